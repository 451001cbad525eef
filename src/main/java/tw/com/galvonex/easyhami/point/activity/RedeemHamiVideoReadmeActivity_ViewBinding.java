/*
 * Connects RedeemHamiVideoReadmeActivity to its layout. The constructor stores the toolbar and
 * three text views found in source into the activity's fields, and unbind nulls all four again;
 * unbind may run only once.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.TextView;
import app.core.AppToolbar;
import tw.com.galvonex.easyhami.R;

/** Binds the views of RedeemHamiVideoReadmeActivity, as ButterKnife's processor would generate it. */
public class RedeemHamiVideoReadmeActivity_ViewBinding implements Unbinder {
  private RedeemHamiVideoReadmeActivity target;

  public RedeemHamiVideoReadmeActivity_ViewBinding(final RedeemHamiVideoReadmeActivity target, View source) {
    this.target = target;
    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTextView, "field 'toolbarTitleTextView'", TextView.class);
    target.pointTextView = Utils.findRequiredViewAsType(source, R.id.pointTextView, "field 'pointTextView'", TextView.class);
    target.pointTextName = Utils.findRequiredViewAsType(source, R.id.pointTextName, "field 'pointTextName'", TextView.class);
  }

  @Override
  public void unbind() {
    RedeemHamiVideoReadmeActivity target = this.target;
    if (target == null) {
      // A second call to unbind throws here, because the first call cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.pointTextView = null;
    target.pointTextName = null;
  }
}
