/*
 * Base checked exception whose instances carry no stack trace, because fillInStackTrace returns
 * null without recording frames. Subclasses also get a shared empty StackTraceElement array. A
 * static initializer sets four char keys, then looks up a system property whose name comes from
 * the private pair-wise decoder. Whether that property exists is kept in the protected flag ˏ. The
 * counters ᐝ and ʻ are stepped modulo 128 on calls, and in the decoder their parity picks the
 * starting layout.
 */
package com.google.zxing;

import app.core.CipherUtil;

public abstract class ReaderException extends Exception {

   private static char ʽ;
   private static char ˊ;
   private static char ˎ;
   private static char ॱ;
   private static int ᐝ = 0;
   private static int ʻ = 1;
   protected static final boolean ˏ;
   /**
    * Single shared zero-length array available to subclasses.
    */
   protected static final StackTraceElement[] ˋ = new StackTraceElement[0];


   ReaderException(Throwable cause) {
      super(cause);
   }

   ReaderException() {
   }

   // No stack trace is recorded
   @Override
   public final synchronized Throwable fillInStackTrace() {
      int step = ᐝ + 35;
      ʻ = step % 128;
      step = ʻ + 79;
      ᐝ = step % 128;
      return null;
   }

   // Decodes an obfuscated string two chars at a time; the first decoded char holds the length
   private static String ˋ(char[] encoded) {
      int step = ʻ + 67;
      ᐝ = step % 128;
      char[] decoded;
      int pos;
      char[] pair;
      // The step's parity picks the layout: an even step starts at index 0 with a two-char buffer,
      // an odd step starts at index 1.
      if(step % 2 == 0) {
         decoded = new char[encoded.length];
         pos = 0;
         pair = new char[2];
      } else {
         decoded = new char[encoded.length];
         pos = 1;
         pair = new char[3];
      }

      while(pos < encoded.length) {
         pair[0] = encoded[pos];
         pair[1] = encoded[pos + 1];
         // Each pair is decoded in place using the four static keys, so ˋ() must have run before
         // this loop.
         CipherUtil.decrypt(pair, ˎ, ॱ, ˊ, ʽ);
         decoded[pos] = pair[0];
         decoded[pos + 1] = pair[1];
         pos += 2;
      }

      String result = new String(decoded, 1, decoded[0]);
      step = ᐝ + 23;
      ʻ = step % 128;
      return result;
   }

   /**
    * Sets the four keys passed to CipherUtil.decrypt; the static initializer calls this before its
    * first decode.
    */
   static void ˋ() {
      ॱ = '\u6e5c';
      ʽ = '\u67f3';
      ˊ = '\u7d0a';
      ˎ = '\u0e0a';
   }

   static {
      ˋ();
      boolean propertySet;
      if(System.getProperty(ˋ(new char[0]).intern()) != null) {
         propertySet = true;
         ʻ = (ᐝ + 61) % 128;
      } else {
         propertySet = false;
         ʻ = (ᐝ + 105) % 128;
      }

      // True only when the looked-up property is defined, whatever its value.
      ˏ = propertySet;
   }
}
