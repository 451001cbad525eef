/*
 * Binds the three child views of a CustomDialogView by id when it is built, and clears them again
 * on unbind. The constructor looks up each view in the source view through ViewFinder, passing a
 * description string decoded by decrypt, and stores the result in the matching field of the
 * target. unbind may succeed only once, because it nulls target and a second call throws.
 */
package tw.com.galvonex.easyhami.application.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CheckBoxView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CustomDialogView_ViewBinding implements Unbinder {
  // Counters for the opaque branch checks
  private static int stateA = 0;
  private static int stateB = 1;
  // Key material for the encoded field descriptions
  private static long keySeed = 3112557405509906893L;
  private static char[] keyData = {};
  private CustomDialogView target;

  public CustomDialogView_ViewBinding(CustomDialogView target, View source) {
    this.target = target;

    // The three descriptions come from keyData slices starting at offsets 0, 16 and 36, with
    // lengths 16, 20 and 16 and a different key for each.
    target.iconView = ViewFinder.findRequiredViewAsType(source, R.id.IV_dialogIcon, decrypt(16, '\0', 0).intern(), ImageView.class);
    target.descTextView = ViewFinder.findRequiredViewAsType(source, R.id.descTextView, decrypt(20, '\ubdea', 16).intern(), TextView.class);
    target.checkBox = ViewFinder.findRequiredViewAsType(source, R.id.checkBox, decrypt(16, '\u09c7', 36).intern(), CheckBoxView.class);
  }

  // Decodes length chars of keyData starting at offset
  private static String decrypt(int length, char key, int offset) {
    char[] chars = new char[length];
    // stateA and stateB are static, so every call shares them and keeps them in the range 0 to
    // 127.
    stateB = (stateA + 1) % 128;
    for (int i = 0; i < length; i++) {
      stateA = (stateB + 107) % 128;
      // Each output char is the stored char XOR (i times keySeed) XOR key, narrowed to 16 bits.
      chars[i] = (char) (keyData[offset + i] ^ i * keySeed ^ key);
    }
    return new String(chars);
  }

  @Override
  public void unbind() {
    CustomDialogView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind fail instead of quietly nulling the
    // fields again.
    this.target = null;
    target.iconView = null;
    target.descTextView = null;
    target.checkBox = null;
  }
}
