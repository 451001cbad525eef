package app.core;

import java.util.HashMap;

public class ResourceMap {
  private int priority;

  private String name;

  private HashMap<Integer, String> forward;

  private HashMap<Integer, String> reverse;

  private String label;

  private int capacity;

  private ApiError options;

  private int limit;

  /**
   * Key mixed into each character when decoding string literals.
   */
  private static long DECODE_KEY = 111005693068730219L;

  /**
   * Encoded characters of the string literals.
   */
  private static char[] ENCODED_CHARS = { };

  public ResourceMap(int limit) {
    this.options = new ApiError(
        new ApiError.ErrorDetail(lookupString(36, '\u6518', 0).intern(), lookupString(13, (char) 0, 36).intern()),
        -1);
    this.limit = limit;
  }

  public void register() {
    Dispatcher2.getInstance().dispatch(this);
  }

  public int getLimit() {
    return limit;
  }

  public HashMap<Integer, String> getReverse() {
    return reverse;
  }

  public ResourceMap setReverse(HashMap<Integer, String> reverse) {
    this.reverse = reverse;
    return this;
  }

  public HashMap<Integer, String> getForward() {
    return forward;
  }

  public ResourceMap setForward(HashMap<Integer, String> forward) {
    this.forward = forward;
    return this;
  }

  public String getName() {
    return name;
  }

  public ApiError getOptions() {
    return options;
  }

  public ResourceMap setOptions(ApiError options) {
    this.options = options;
    return this;
  }

  public int getCapacity() {
    return capacity;
  }

  public ResourceMap setCapacity(int capacity) {
    this.capacity = capacity;
    return this;
  }

  public int getPriority() {
    return priority;
  }

  public ResourceMap setPriority(int priority) {
    this.priority = priority;
    return this;
  }

  public String getLabel() {
    return label;
  }

  public ResourceMap setLabel(String label) {
    this.label = label;
    return this;
  }

  /**
   * Decodes {@code length} characters starting at {@code offset} of the encoded table.
   */
  private static String lookupString(int length, char key, int offset) {

    char[] decoded;

    decoded = new char[length];

    for (int i = 0; i < length; i++) {

      decoded[i] =

          (char) (int) (ENCODED_CHARS[offset + i] ^ i * DECODE_KEY ^ key);

    }

    return new String(decoded);

  }
}
