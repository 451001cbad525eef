/*
 * Declares no constants and carries only the int codes FIRST and SECOND plus a table of codes,
 * which getValues hands out as a fresh copy.
 */
package com.sylatix.text.codec.mode;

@SuppressWarnings("unused")
public enum Mode {

  ;

  private static int stateCounter = 0;
  private static int lastState = 1;
  /**
   * FIRST and SECOND are compile-time constants, so this table is {1, 2, 3} even though they are
   * declared further down.
   */
  private static final int[] VALUES = { Mode.FIRST, Mode.SECOND, 3 };

  static {
    lastState = (stateCounter + 95) % 128;
    switch (lastState % 2 == 0 ? 1 : 98) {
      case 1:
        ((Mode) null).superHashCode();
        break;
      default:
        break;
    }
  }

  public static int[] getValues() {
    int[] VALUES_;
    // Only the static block writes lastState, setting it to 95, so stateCounter here is 108 and
    // later 36. The plain clone and return branches are therefore the ones taken, and callers may
    // change the returned copy without touching VALUES.
    stateCounter = (lastState + 13) % 128;
    switch (stateCounter % 2 != 0 ? 0 : 1) {
      case 0:
        VALUES_ = VALUES.clone();
        ((Mode) null).superHashCode();
        break;
      default:
        VALUES_ = VALUES.clone();
    }
    stateCounter = (lastState + 69) % 128;
    switch (stateCounter % 2 != 0 ? 33 : 53) {
      case 33:
        return VALUES_;
      default:
        return VALUES_;
    }
  }

  public static final int FIRST = 1;
  public static final int SECOND = 2;

  /**
   * Invoked on a null receiver as a deliberate trap.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
