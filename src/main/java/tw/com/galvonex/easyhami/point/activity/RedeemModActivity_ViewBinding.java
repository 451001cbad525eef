/*
 * Connects RedeemModActivity to its layout. The constructor looks up nine required views under a
 * given root and stores each in a field of the activity, and unbind sets those fields back to
 * null. The two calls are made once each and in that order, and a second unbind is refused. No
 * click listeners are attached, so taps on these views are handled elsewhere.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import app.core.CheckBoxView;
import tw.com.galvonex.easyhami.R;

/** Binds the views of RedeemModActivity, as ButterKnife's processor would generate it. */
public class RedeemModActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays non-null from construction until unbind, and null afterwards
   * marks the binding as already cleared.
   */
  private RedeemModActivity target;

  /**
   * source is the root that is searched. Each lookup throws if the id is absent or the view is not
   * of the given class, and the quoted text names the field in that error.
   */
  public RedeemModActivity_ViewBinding(final RedeemModActivity target, View source) {
    this.target = target;
    target.ED_modnum = Utils.findRequiredViewAsType(source, R.id.ED_modnum, "field 'ED_modnum'", EditText.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", Button.class);
    // CheckBoxView is the app's own class, so the view under R.id.checkBox must be of that type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBoxView.class);
    target.modGrid = Utils.findRequiredViewAsType(source, R.id.modGrid, "field 'modGrid'", GridView.class);
    target.TX_exchange_mod_readme_title = Utils.findRequiredViewAsType(source, R.id.TX_exchange_mod_readme_title, "field 'TX_exchange_mod_readme_title'", TextView.class);
    target.TX_modnum_notice_head = Utils.findRequiredViewAsType(source, R.id.TX_modnum_notice_head, "field 'TX_modnum_notice_head'", TextView.class);
    target.TX_modnum_notice_click = Utils.findRequiredViewAsType(source, R.id.TX_modnum_notice_click, "field 'TX_modnum_notice_click'", TextView.class);
    target.TX_exchange_mod_readme_title_click = Utils.findRequiredViewAsType(source, R.id.TX_exchange_mod_readme_title_click, "field 'TX_exchange_mod_readme_title_click'", TextView.class);
    target.TX_ProductDesTitle = Utils.findRequiredViewAsType(source, R.id.TX_ProductDesTitle, "field 'TX_ProductDesTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RedeemModActivity target = this.target;
    if (target == null) {
      // A second call finds target already null and fails here, so the fields are never cleared
      // twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.ED_modnum = null;
    target.actionButton = null;
    target.checkBox = null;
    target.modGrid = null;
    target.TX_exchange_mod_readme_title = null;
    target.TX_modnum_notice_head = null;
    target.TX_modnum_notice_click = null;
    target.TX_exchange_mod_readme_title_click = null;
    target.TX_ProductDesTitle = null;
  }
}
