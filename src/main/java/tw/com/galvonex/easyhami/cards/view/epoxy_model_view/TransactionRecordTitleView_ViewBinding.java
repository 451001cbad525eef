/*
 * Fills the three view fields of TransactionRecordTitleView by id from the given root view: the
 * title layout, the title text and the show-more image. unbind nulls them again. The target is
 * held only from construction until the first unbind.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.com.galvonex.easyhami.R;

/** Binds the views of TransactionRecordTitleView, as ButterKnife's processor would generate it. */
public class TransactionRecordTitleView_ViewBinding implements Unbinder {
  private TransactionRecordTitleView target;

  public TransactionRecordTitleView_ViewBinding(final TransactionRecordTitleView target, View source) {
    this.target = target;
    // Each required lookup throws if the id is absent or the view has another type, and names the
    // field in the message.
    target.transactionTitleLayout = Utils.findRequiredViewAsType(source, R.id.transactionTitleLayout, "field 'transactionTitleLayout'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.showMoreImageView = Utils.findRequiredViewAsType(source, R.id.showMoreImageView, "field 'showMoreImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransactionRecordTitleView target = this.target;
    if (target == null) {
      // The binding can be cleared only once; a repeated unbind finds target already null and
      // throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // The fields are cleared in the same order in which the constructor bound them.
    target.transactionTitleLayout = null;
    target.titleTextView = null;
    target.showMoreImageView = null;
  }
}
