/*
 * Binds the views of a CreditDetectActivity layout into that activity's fields, and clears them
 * again on unbind. The constructor finds each view by resource id through ViewFinder and casts it
 * to the field's widget type. It passes along a description string built by decodeText. The static
 * fields hold shared state that decodeText reads and rewrites across calls. unbind must come after
 * construction, and only once.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CreditDetectActivity_ViewBinding implements Unbinder {
  private CreditDetectActivity target;
  
  public CreditDetectActivity_ViewBinding(CreditDetectActivity target, View source) {
    this.target = target;
    
    // useByte starts true and nothing here changes it, so decodeText takes its byte branch and
    // never reads the null char and code arrays passed here.
    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, decodeText(127, new byte[] {  }, null, null).intern(), AppToolbar.class);
    target.creditCardImageView = ViewFinder.findViewAsType(source, R.id.creditCardImageView, decodeText(127, new byte[] {  }, null, null).intern(), ImageView.class);
    target.nfcPayImageView = ViewFinder.findViewAsType(source, R.id.nfcPayImageView, decodeText(127, new byte[] {  }, null, null).intern(), ImageView.class);
    target.nfcPayMsgTextView = ViewFinder.findViewAsType(source, R.id.nfcPayMsgTextView, decodeText(127, new byte[] {  }, null, null).intern(), TextView.class);
    target.nfcPayDetailMsgTextView = ViewFinder.findViewAsType(source, R.id.nfcPayDetailMsgTextView, decodeText(127, new byte[] {  }, null, null).intern(), TextView.class);
    target.chooseButton = ViewFinder.findViewAsType(source, R.id.chooseButton, decodeText(127, new byte[] {  }, null, null).intern(), Button.class);
  }
  
  private static int offset = 0;
  private static int nextOffset = 1;
  private static char[] alphabet = new char[] {  };
  private static int keyShift = 129;
  private static boolean useChar = true;
  private static boolean useByte = true;
  
  // Decodes an obfuscated string literal from whichever code array the flags select.
  private static String decodeText(int shift, byte[] bytes, char[] chars, int[] codes) {
    int padding = 2 % 2;
    char[] table = alphabet;
    int key = keyShift;
    if (useByte) {
      int length = bytes.length;
      char[] out = new char[length];
      for (int n = 0; n < length; n++) {
        int counter = offset + 21;
        nextOffset = counter % 128;
        if (counter % 2 == 0) {
        }
        // The bytes are read back to front: out[0] comes from bytes[length-1], so for three bytes
        // the order is bytes[2], bytes[1], bytes[0]. Each byte plus shift indexes table, and key
        // is subtracted from the char found there.
        out[n] = (char) (table[bytes[length - 1 - n] + shift] - key);
      }
      return new String(out);
    }
    if (useChar) {
      int length = chars.length;
      char[] out = new char[length];
      int n = 0;
      int charPadding = 2 % 2;
      while (n < length) {
        int counter = offset + 53;
        nextOffset = counter % 128;
        if (counter % 2 != 0) {
          out[n] = (char) (table[chars[length - 1 - n] - shift] - key);
          n++;
        } else {
          out[n] = (char) (table[chars[length >> n] << shift] - key);
          n += 39;
        }
      }
      return new String(out);
    }
    int length = codes.length;
    char[] out = new char[length];
    for (int n = 0; n < length; n++) {
      out[n] = (char) (table[codes[length - 1 - n] - shift] - key);
    }
    // This branch is reached only when both useByte and useChar are false, and it is the only one
    // that writes offset.
    String result = new String(out);
    int counter = nextOffset + 43;
    offset = counter % 128;
    if (counter % 2 != 0) {
      // always throws ArithmeticException on this branch
      int trap = 96 / 0;
      return result;
    }
    return result;
  }

    @Override
    public void unbind() {
        CreditDetectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind fails at the null check above.
        // Nulling each view drops this binding's references to it.
        this.target = null;
        target.toolbar = null;
        target.creditCardImageView = null;
        target.nfcPayImageView = null;
        target.nfcPayMsgTextView = null;
        target.nfcPayDetailMsgTextView = null;
        target.chooseButton = null;
    }
}
