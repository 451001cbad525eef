/*
 * Assigns the toolbar and two text views of a CreditCardCallCustomerServiceActivity from its view
 * tree, and unbind nulls them again so the activity holds no views after teardown.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.TextView;
import app.core.AppToolbar;
import tw.com.galvonex.easyhami.R;

/** Binds the views of CreditCardCallCustomerServiceActivity, as ButterKnife's processor would generate it. */
public class CreditCardCallCustomerServiceActivity_ViewBinding implements Unbinder {
  private CreditCardCallCustomerServiceActivity target;

  public CreditCardCallCustomerServiceActivity_ViewBinding(final CreditCardCallCustomerServiceActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view is not of the given type, so a layout
    // mismatch surfaces when the screen is created.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.digitizedPostfix4Txt = Utils.findRequiredViewAsType(source, R.id.textDigitizedPostfix4, "field 'digitizedPostfix4Txt'", TextView.class);
    target.infoTitleTxt = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'infoTitleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditCardCallCustomerServiceActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled the first
    // time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.toolbar = null;
    target.digitizedPostfix4Txt = null;
    target.infoTitleTxt = null;
  }
}
