/*
 * Fills the three view fields of TransactionRecordTitleBackView by id from the given root view:
 * the title text, the title layout and the show-more image. unbind clears them again. The binding
 * keeps its target only until unbind, and after that it holds no reference to it.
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

/** Binds the views of TransactionRecordTitleBackView, as ButterKnife's processor would generate it. */
public class TransactionRecordTitleBackView_ViewBinding implements Unbinder {
  private TransactionRecordTitleBackView target;

  public TransactionRecordTitleBackView_ViewBinding(final TransactionRecordTitleBackView target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent or the view is of another type, and puts the field
    // name in the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.transactionTitleLayout = Utils.findRequiredViewAsType(source, R.id.transactionTitleLayout, "field 'transactionTitleLayout'", LinearLayout.class);
    target.showMoreImageView = Utils.findRequiredViewAsType(source, R.id.showMoreImageView, "field 'showMoreImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransactionRecordTitleBackView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // The target's fields are cleared after the binding's own reference is dropped, so the target
    // keeps no views either.
    target.titleTextView = null;
    target.transactionTitleLayout = null;
    target.showMoreImageView = null;
  }
}
