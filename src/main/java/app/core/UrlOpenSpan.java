/*
 * A link span whose click logs the target URL through CrashLogger, then starts an Intent carrying
 * that URL as its data through ActivityUtils. The log prefix and the intent action both come from
 * decodeText, which maps index arrays through a static character table.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

public class UrlOpenSpan extends URLSpan {
   private static char[] key = {};
   private static int keyOffset = 48;
   private static boolean DEBUG = true;
   private static boolean JAR_MODE = true;

   public UrlOpenSpan(String url) {
      super(url);
   }

   @Override
   public void onClick(View view) {
      String url = this.getURL();
      StringBuilder builder = new StringBuilder();
      // The prefix is decoded again on every click and interned, so repeated clicks share one
      // String instance.
      String prefix = decodeText(127, new byte[]{}, null, null).intern();
      CrashLogger.logError(builder.append(prefix).append(url).toString());
      // Uri.parse takes the raw span URL; the action string comes from the same decoder.
      Intent intent = new Intent(decodeText(127, new byte[]{}, null, null).intern(), Uri.parse(url));
      ActivityUtils.startActivity(intent);
   }

   // Each input index, read back to front, selects a character from the key table.
   private static String decodeText(int offset, byte[] bytes, char[] chars, int[] ints) {
      char[] table = key;
      int shift = keyOffset;
      // The static flags pick which input array is read, so only that one array needs to be
      // non-null.
      if (DEBUG) {
         int length = bytes.length;
         char[] out = new char[length];
         for (int i = 0; i < length; i++) {
            // Byte indices are raised by offset, while the char and int branches subtract it; for
            // a byte of -120 and offset 127 the table index is 7.
            out[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
         }
         return new String(out);
      }

      if (JAR_MODE) {
         int length = chars.length;
         char[] out = new char[length];
         for (int i = 0; i < length; i++) {
            out[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
         }
         return new String(out);
      }

      int length = ints.length;
      char[] out = new char[length];
      for (int i = 0; i < length; i++) {
         out[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
      }
      return new String(out);
   }
}
