/*
 * Binds the views of a credit-card confirmation screen to the fields of its activity and routes
 * clicks on the button view to the activity's onViewClicked. The constructor looks up each
 * required view by resource id and passes a string built by decode as that view's description.
 * unbind clears every bound field and the click listener, and can succeed only once per binding.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import butterknife.internal.DebouncingOnClickListener;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SpayConfirmCreditCardActivity_ViewBinding implements Unbinder {
  /**
   * Mixed into each character by decode after being multiplied by that character's position.
   */
  private static long stringKey = 2128548806249740168L;
  private static char[] stringData = {};

  /**
   * The activity that receives the views; unbind sets it to null to mark the binding as cleared.
   */
  private SpayConfirmCreditCardActivity target;

  /**
   * Kept so that unbind can still remove the button's listener after the activity's fields are
   * nulled.
   */
  private View view64;

  public SpayConfirmCreditCardActivity_ViewBinding(final SpayConfirmCreditCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.ItemText1 = ViewFinder.findRequiredViewAsType(source, R.id.ItemText1, decode(17, '\u535c', 0).intern(), EditText.class);
    target.ItemText2 = ViewFinder.findRequiredViewAsType(source, R.id.ItemText2, decode(17, '\ua979', 17).intern(), EditText.class);
    target.ItemText3 = ViewFinder.findRequiredViewAsType(source, R.id.ItemText3, decode(17, '\0', 34).intern(), EditText.class);
    target.ItemText4 = ViewFinder.findRequiredViewAsType(source, R.id.ItemText4, decode(17, '\0', 51).intern(), EditText.class);
    target.ItemText5 = ViewFinder.findRequiredViewAsType(source, R.id.ItemText5, decode(17, '\0', 68).intern(), EditText.class);
    target.ItemText6 = ViewFinder.findRequiredViewAsType(source, R.id.ItemText6, decode(17, '\0', 85).intern(), EditText.class);
    target.titleTextView = ViewFinder.findRequiredViewAsType(source, R.id.titleTextView, decode(21, '\0', 102).intern(), TextView.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, decode(15, '\ue9eb', 123).intern(), AppToolbar.class);
    // The button is fetched as a plain View so that castView, view64 and the listener registration
    // all share one reference.
    view = ViewFinder.findRequiredView(source, R.id.button, decode(41, '\0', 138).intern());
    target.button = ViewFinder.castView(view, R.id.button, decode(14, '\u59c7', 179).intern(), Button.class);
    view64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleIconView = ViewFinder.findRequiredViewAsType(source, R.id.titleIconView, decode(21, '\0', 193).intern(), ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable while this.target is cleared, so a second unbind
    // call sees null and throws.
    SpayConfirmCreditCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemText1 = null;
    target.ItemText2 = null;
    target.ItemText3 = null;
    target.ItemText4 = null;
    target.ItemText5 = null;
    target.ItemText6 = null;
    target.titleTextView = null;
    target.toolbar = null;
    target.button = null;
    target.titleIconView = null;

    // Removing the listener drops the anonymous class's hold on target.
    view64.setOnClickListener(null);
    view64 = null;
  }

  // Rebuilds a string from the encoded table, XOR-ing each char with its position times the key and the given seed.
  private static String decode(int length, char seed, int offset) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      // The (char) cast keeps the low 16 bits of the XOR; for i = 0 the product is zero, so only
      // seed changes the char.
      chars[i] = (char) (int) ((long) stringData[offset + i] ^ (long) i * stringKey ^ seed);
    }
    return new String(chars);
  }
}
