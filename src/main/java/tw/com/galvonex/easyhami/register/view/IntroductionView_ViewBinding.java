/*
 * Binds four child views of an introduction screen into fields of an IntroductionView and clears
 * them again on unbind. The constructor looks up each view with ViewFinder.find, passing its R.id,
 * its expected class and a string that decodeString builds from the static byteTable. unbind must
 * follow construction and may run only once, because it drops the held target.
 */
package tw.com.galvonex.easyhami.register.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ContainerView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class IntroductionView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private IntroductionView target;

  private static int seedKey = 1688633801;
  private static int shiftOffset = 4;
  private static int keyOffset = 1034179210;
  private static int decodeIndex = 0;
  private static byte[] byteTable = new byte[]{17, -80, 18, -4, 19, -15, -2, 6, -12, 36, -38, 8, -8, 3, 69, 7, -68, -8, 7, -4, 3, 17, -80, 18, -4, 19, -30, -4, 19, 17, -17, -7, -8, 11, -11, 77, 7, -68, -8, 7, -4, 3, 16, -80, 18, -4, 19, -30, -4, 19, 17, -15, -16, 14, 1, 61, 7, -68, -8, 7, -4, 3, 15, -80, 18, -4, 19, -24, 5, 8, -19, 6, -1, 12, 60, 7, -68, -8, 7, -4, 3};
  private static int decodeState = 1;
  private static short[] shortTable = null;

  public IntroductionView_ViewBinding(IntroductionView target, View source) {
    this.target = target;

    // Each call passes keyStart -5, so with shiftOffset 4 the sum is -1 and the string length is
    // read from the table. keyOffset plus keyLen picks where the run starts: 0 here, then 21, 42
    // and 62 for the next three fields.
    target.logoImageView = ViewFinder.find(source, R.id.logoImageView, decodeString((byte) 0, -1688633699, (short) 0, -1034179210, -5).intern(), ImageView.class);
    target.titleTextView = ViewFinder.find(source, R.id.titleTextView, decodeString((byte) 0, -1688633699, (short) 0, -1034179189, -5).intern(), TextView.class);
    target.descTextView = ViewFinder.find(source, R.id.descTextView, decodeString((byte) 0, -1688633699, (short) 0, -1034179168, -5).intern(), TextView.class);
    target.containView = ViewFinder.find(source, R.id.containView, decodeString((byte) 0, -1688633699, (short) 0, -1034179148, -5).intern(), ContainerView.class);
  }

  @Override
  public void unbind() {
    IntroductionView target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind fails here and does
    // not touch the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.titleTextView = null;
    target.descTextView = null;
    target.containView = null;
  }

  // Builds a string from the byte (or short) table, walking it backwards from the computed index
  private static String decodeString(byte seedValue, int offset, short deltaShort, int keyLen, int keyStart) {
    int parity = 2 % 2;
    StringBuilder sb = new StringBuilder();
    int actualLength = shiftOffset + keyStart;
    // A sum of -1 means the length is read from the table instead
    boolean lengthFromTable = actualLength == -1;
    if (lengthFromTable) {
      decodeState = (decodeIndex + 53) % 128;
      int step = decodeIndex + 119;
      decodeState = step % 128;
      if (step % 2 == 0) {
        int trap = ((Object[]) null).length;
      }

      if (byteTable != null) {
        // The length entry sits at the start of the run, at keyOffset + keyLen, and shiftOffset is
        // added to it.
        actualLength = (byte) (shiftOffset + byteTable[keyOffset + keyLen]);
        decodeState = (decodeIndex + 115) % 128;
      } else {
        actualLength = (short) (shiftOffset + shortTable[keyOffset + keyLen]);
      }
    }

    // A length of zero or less yields an empty string.
    if (actualLength > 0) {
      decodeIndex = (decodeState + 85) % 128;
      if (lengthFromTable) {
        decodeIndex = (decodeState + 61) % 128;
      } else {
        decodeState = (decodeIndex + 19) % 128;
      }

      // When the length comes from the table, the index starts at runStart + actualLength - 1. The
      // loop then reads actualLength - 1 entries, walking back to runStart + 1, so it never
      // rereads the length entry.
      int index = keyLen + actualLength - 2 + keyOffset + (lengthFromTable ? 1 : 0);

      // The first character does not come from the table: seedKey + offset, cut to 16 bits, seeds
      // it, and every later character is built on the one before.
      char current = (char) (seedKey + offset);
      sb.append(current);

      for (int position = 1; position < actualLength; ++position) {
        decodeState = (decodeIndex + 63) % 128;

        short decryptionValue;
        if (byteTable != null) {
          decodeState = (decodeIndex + 117) % 128;
          decryptionValue = (byte) (byteTable[index--] + deltaShort);
        } else {
          decryptionValue = (short) (shortTable[index--] + deltaShort);
        }

        // Each step adds the table entry plus deltaShort, XORed with seedValue, to the previous
        // character. With seedValue and deltaShort both 0, as in the constructor's calls, this
        // just adds the signed entry.
        int charValue = current + (decryptionValue ^ seedValue);
        current = (char) charValue;
        sb.append(current);
      }
    }

    return sb.toString();
  }
}
