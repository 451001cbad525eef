/*
 * Looks up the fragment's RecyclerView by id in the given root view and stores it in the
 * fragment's recyclerView field; unbind clears that field again.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import tw.com.galvonex.easyhami.R;

/** Binds the views of PointCardTransactionFragment, as ButterKnife's processor would generate it. */
public class PointCardTransactionFragment_ViewBinding implements Unbinder {
  private PointCardTransactionFragment target;

  public PointCardTransactionFragment_ViewBinding(final PointCardTransactionFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view isn't a RecyclerView, and
    // names the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_trasaction_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointCardTransactionFragment target = this.target;
    if (target == null) {
      // unbind may run only once, because the first call sets target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.recyclerView = null;
  }
}
