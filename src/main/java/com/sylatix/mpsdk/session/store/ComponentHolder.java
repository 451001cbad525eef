package com.sylatix.mpsdk.session.store;

import com.sylatix.mpsdk.componentinterface.ComponentMarker;

/**
 * Holds the shared component handler.
 */
public class ComponentHolder {
  
  // Scrambling counters; the first always stays even, the second odd.
  private static int evenCounter = 0;
  private static int oddCounter = 1;
  private static ComponentHandler handler = new ComponentHandler();

  static {
    int step = evenCounter + 121;
    oddCounter = step % 128;
  }

  /**
   * @return the shared component handler.
   */
  public static ComponentMarker getComponent() {
    int step = evenCounter + 113;
    oddCounter = step % 128;
    ComponentHandler current = handler;
    step = oddCounter + 73;
    evenCounter = step % 128;
    return current;
  }

  /**
   * @param component component passed on to the shared handler.
   */
  public static void setComponent(ComponentMarker component) {
    int step = oddCounter + 27;
    evenCounter = step % 128;
    handler.store(component);
  }
}
