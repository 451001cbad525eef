/*
 * Connects ItemDoActivity to its layout. The constructor stores the toolbar and three text views
 * found in source into the activity's fields, and unbind nulls all four again; unbind may run only
 * once.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.TextView;
import app.core.AppToolbar;
import tw.com.galvonex.easyhami.R;

/** Binds the views of ItemDoActivity, as ButterKnife's processor would generate it. */
public class ItemDoActivity_ViewBinding implements Unbinder {
  private ItemDoActivity target;

  public ItemDoActivity_ViewBinding(final ItemDoActivity target, View source) {
    this.target = target;
    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_toolbar_title, "field 'toolbarTitleTextView'", TextView.class);
    target.pointTextName = Utils.findRequiredViewAsType(source, R.id.tv_poi_item_name, "field 'pointTextName'", TextView.class);
    target.pointTextView = Utils.findRequiredViewAsType(source, R.id.tv_poi_item_point, "field 'pointTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemDoActivity target = this.target;
    // A second call to unbind throws here, because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.pointTextName = null;
    target.pointTextView = null;
  }
}
