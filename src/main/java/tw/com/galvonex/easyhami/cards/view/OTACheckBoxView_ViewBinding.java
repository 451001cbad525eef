/*
 * Assigns the four child views of an OTACheckBoxView from the source view and clears them on
 * unbind. Each view is looked up by resource id through ViewFinder, together with a string from
 * decodeString and the expected type. Unbind nulls those fields and the stored target, so it can
 * succeed only once.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.StringCipher;
import app.core.CheckBoxView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class OTACheckBoxView_ViewBinding implements Unbinder {
  /**
   * Key used both by the permutation step and by the per-character mixing in decodeString.
   */
  private static long cipherKey = 1542438018614456668L;
  private OTACheckBoxView target;

  public OTACheckBoxView_ViewBinding(OTACheckBoxView target, View source) {
    this.target = target;
    target.checkBox = ViewFinder.findRequiredViewAsType(source, R.id.checkBox, tw.com.galvonex.easyhami.cards.view.OTACheckBoxView_ViewBinding.decodeString(new char[] {}).intern(), CheckBoxView.class);
    target.titleTextView = ViewFinder.findRequiredViewAsType(source, R.id.titleTextView, tw.com.galvonex.easyhami.cards.view.OTACheckBoxView_ViewBinding.decodeString(new char[] {}).intern(), TextView.class);
    target.subtitleTextView = ViewFinder.findRequiredViewAsType(source, R.id.subtitleTextView, tw.com.galvonex.easyhami.cards.view.OTACheckBoxView_ViewBinding.decodeString(new char[] {}).intern(), TextView.class);
    target.otaItemLayout = ViewFinder.findRequiredViewAsType(source, R.id.otaItemLayout, tw.com.galvonex.easyhami.cards.view.OTACheckBoxView_ViewBinding.decodeString(new char[] {}).intern(), LinearLayout.class);
  }

  // The first four decoded chars serve as key material and are not part of the result.
  private static String decodeString(char[] cc) {
    char[] cc3 = StringCipher.permute(cipherKey, cc);
    int i = 4;
    while(i < cc3.length) {
      // From index 4 on, each char is XORed with one of the first four chars, chosen by i%4, and
      // with (i-4)*cipherKey. For example, i=6 uses cc3[2] and 2*cipherKey, and &0xffff keeps the
      // low 16 bits.
      cc3[i]=(char)((cc3[i]^ cc3[i%4] ^ (i-4)*cipherKey)&0xffff);
      i++;
    }
    return new String(cc3, 4, cc3.length - 4);
  }

    @Override
    public void unbind() {
        OTACheckBoxView target = this.target;
        // A second call finds target already null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.checkBox = null;
        target.titleTextView = null;
        target.subtitleTextView = null;
        target.otaItemLayout = null;
    }
}
