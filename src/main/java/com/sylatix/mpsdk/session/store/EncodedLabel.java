package com.sylatix.mpsdk.session.store;

import com.sylatix.mpsdk.componentinterface.ComponentMarker;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import app.core.CipherUtil;

/**
 * Caches labels built around a given name from decoded parts.
 */

public class EncodedLabel {
  
  private static char[] table;
  private static char fourthKey;
  private static char secondKey;
  private static char firstKey;
  private static char thirdKey;
  // Scrambling counters; the "even" ones always stay even, the "odd" ones odd.
  private static int primaryEven;
  private static int primaryOdd;
  private static int secondaryEven;
  private static int secondaryOdd;
  private static ComponentMarker component;
  private static Map<String, EncodedLabel> labels;
  
  static {
    primaryEven = 0;
    primaryOdd = 1;
    initKeys();
    secondaryEven = 0;
    secondaryOdd = 1;
    initTable();
    component = ComponentHolder.getComponent();
    labels = new HashMap<>();
    int step = primaryEven + 39;
    primaryOdd = step % 128;
    step = secondaryEven + 109;
    secondaryOdd = step % 128;
    if (step % 2 == 0) {
      int inner = primaryOdd + 7;
      primaryEven = inner % 128;
    }
  }
  
  private final String label;
  private final String encodedValue;
  private final String secureLabel;

  /**
   * Builds the labels based on the absolute string (naming) value.
   * @param absoluteLbl Label with no prefixes.
   */
  private EncodedLabel(String absoluteLbl) {
    label = new StringBuilder(decode(unpackChars(new char[]{}).intern(), new int[]{}, true).intern()).append(absoluteLbl).append(decode(unpackChars(new char[]{}).intern(), new int[]{}, true).intern()).toString();
    encodedValue = new StringBuilder(decode(unpackChars(new char[]{}).intern(), new int[]{}, true).intern()).append(absoluteLbl).append(decode(unpackChars(new char[]{}).intern(), new int[]{}, true).intern()).toString();
    secureLabel = new StringBuilder(decode(unpackChars(new char[]{}).intern(), new int[]{}, true).intern()).append(absoluteLbl).append(decode(unpackChars(new char[]{}).intern(), new int[]{}, false).intern()).toString();
  }
  
  /**
   * Get or create the label.
   * @param absoluteLbl label with no prefixes.
   * @return a new label, or an existing one if previously created.
   */
  public static synchronized EncodedLabel getOrCreate(String absoluteLbl){
    int step = primaryEven + 73;
    primaryOdd = step % 128;
    if (step % 2 == 0) {
      int shifted = secondaryEven >> 67;
      secondaryOdd = shifted >>> 87;
      if (shifted << 3 == 0) {
        int inner = primaryEven + 71;
        primaryOdd = inner % 128;
      }
    } else {
      int second = secondaryEven + 89;
      secondaryOdd = second % 128;
      if (second % 2 == 0) {
        int inner = primaryEven + 71;
        primaryOdd = inner % 128;
      }
    }
    EncodedLabel result = labels.get(absoluteLbl);
    if (result == null) {
      result = new EncodedLabel(absoluteLbl);
      labels.put(absoluteLbl, result);
      step = primaryEven + 57;
      primaryOdd = step % 128;
    }
    step = secondaryOdd + 75;
    secondaryEven = step % 128;
    return result;
  }

  /**
   * Decodes a slice of the character table.
   * @param base string whose bytes pick the low bit of each character, or null.
   * @param encoding table offset, length, value subtracted and rotation.
   * @param swapped whether the characters are reversed.
   * @return the decoded string.
   */
  private static String decode(String base, int[] encoding, boolean swapped){
    byte[] bytes;
    try {
      bytes = base != null ? base.getBytes(unpackChars(new char[]{}).intern()) : null;
    } catch (UnsupportedEncodingException e) {
      throw rethrow(e);
    }

    int start = encoding[0];
    int len = encoding[1];
    int prefix = encoding[2];
    int suffix = encoding[3];

    //running value chained into the next character
    char b = 0;

    //copy the slice of the table
    char[] encoded = new char[len];
    System.arraycopy(table, start, encoded, 0, len);

    if(bytes != null){
      //decode buffer
      char[] decoded = new char[len];

      for(int i = 0 ; i < len ; i++){

        if(bytes[i] == 1) {
          decoded[i] = (char)((encoded[i] << 1) + 1 - b);
        } else {
          decoded[i] = (char)((encoded[i] << 1) - b);
        }

        b = decoded[i];
      }

      encoded = decoded;
    }

    //rotate when needed
    if(suffix > 0){

      char[] copy = new char[len];
      System.arraycopy(encoded, 0, copy, 0, len);
      System.arraycopy(copy, 0, encoded, len-suffix, suffix);
      System.arraycopy(copy, suffix, encoded, 0, len-suffix);
    }

    //reverse when needed
    if(swapped){
      char[] swap = new char[len];

      for(int i = 0 ; i < len ; i++)
        swap[i] = encoded[len - i - 1];

      encoded = swap;
    }

    //substract prefix
    if(prefix > 0)
      for(int i = 0 ; i < len ; i++)
        encoded[i] -= encoding[2];

    //return final value
    return new String(encoded);
  }

  /**
   * Decrypts the characters pairwise; the first result character holds the length.
   */
  private static String unpackChars(char[] packed){
    char[] copy = new char[packed.length];

    char[] swap = new char[2];
    for(int i = 0 ; i < packed.length ; i+=2){
      swap[0] = packed[i];
      swap[1] = packed[i+1];
      CipherUtil.transform(swap, firstKey, secondKey, thirdKey, fourthKey);
      copy[i] = swap[0];
      copy[i+1] = swap[1];
    }

    return new String(copy, 1, copy[0]);
  }

  /**
   * Init table with constants.
   */
  static void initTable(){
    int step = primaryEven + 11;
    primaryOdd = step % 128;
    table = new char[]{};
    // never taken: the counter is always odd here
    if (step % 2 == 0) {
      ((EncodedLabel) null).hashCode();
    }
    step = primaryEven + 9;
    primaryOdd = step % 128;
    // never taken: the counter is always odd here
    if (step % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  static void initKeys(){
    secondKey = '\u6f6c';
    fourthKey = '\u2763';
    thirdKey = '\u5256';
    firstKey = '\u3bf0';
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
