/*
 * Connects StoreDiscountActivity to four required views: two text views, a label and the app
 * toolbar. The constructor fills the activity's fields from the layout, and unbind sets them back
 * to null once.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.TextView;
import app.core.AppToolbar;
import tw.com.galvonex.easyhami.R;

/** Binds the views of StoreDiscountActivity, as ButterKnife's processor would generate it. */
public class StoreDiscountActivity_ViewBinding implements Unbinder {
  private StoreDiscountActivity target;

  /**
   * Every lookup throws if the id is missing under source or the view has another class, so the
   * layout must contain all four.
   */
  public StoreDiscountActivity_ViewBinding(final StoreDiscountActivity target, View source) {
    this.target = target;
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTextView, "field 'toolbarTitleTextView'", TextView.class);
    target.pointTextView = Utils.findRequiredViewAsType(source, R.id.pointTextView, "field 'pointTextView'", TextView.class);
    target.pointTextName = Utils.findRequiredViewAsType(source, R.id.pointTextName, "field 'pointTextName'", TextView.class);
    // The toolbar must be an AppToolbar, not a platform Toolbar, or the cast check fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
  }

  @Override
  public void unbind() {
    StoreDiscountActivity target = this.target;
    // A null target means unbind already ran, and it may not run again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.toolbarTitleTextView = null;
    target.pointTextView = null;
    target.pointTextName = null;
    target.toolbar = null;
  }
}
