/*
 * Holds one string that is built once, when the class loads, from the stored characters.
 */
package app.core;

final class StringTable3 {
  private static char[] encoded;
  private static long mask;
  private static String decodedValue;

  static {
    // Initialize and decode the string constant.
    initTables();
    decodedValue = decodeSlice(9, '\u07fb', 0).intern();
  }

  /**
   * Must run before decodeSlice, which reads both encoded and mask.
   */
  static void initTables() {
    mask = -5961541473373425145L;
    encoded = new char[]{};
  }

  private static String decodeSlice(int length, char key, int offset) {
    char[] retC = new char[length];

    int i = 0;
    // Each output char is encoded[offset+i] XOR i*mask XOR key, worked out in long arithmetic and
    // then cut to its low 16 bits.
    while (i < length) {
      // decode source to retC
      retC[i] = (char) (encoded[offset + i] ^ i * mask ^ key);
      i++;
    }

    String strRet = new String(retC);
    return strRet;
  }

  static String getDecodedValue() {
    return decodedValue;
  }
}
