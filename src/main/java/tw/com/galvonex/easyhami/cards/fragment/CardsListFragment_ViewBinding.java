/*
 * Fills CardsListFragment's recycler view field from the layout and clears it in unbind, which
 * throws if called a second time.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import tw.com.galvonex.easyhami.R;

/** Binds the views of CardsListFragment, as ButterKnife's processor would generate it. */
public class CardsListFragment_ViewBinding implements Unbinder {
  private CardsListFragment target;

  public CardsListFragment_ViewBinding(final CardsListFragment target, View source) {
    this.target = target;
    // Throws IllegalStateException if the layout lacks this view.
    target.epoxyCardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxyCardsRecyclerView, "field 'epoxyCardsRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    CardsListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.epoxyCardsRecyclerView = null;
  }
}
