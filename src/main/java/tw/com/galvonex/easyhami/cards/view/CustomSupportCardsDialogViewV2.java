/*
 * A LinearLayout that inflates the support-cards dialog layout into itself when constructed, binds
 * its recycler view and next button through ButterKnife, and then lets callers give the list a
 * card adapter and the button a click listener. The two static counters are shared by every
 * instance, and each method rewrites one of them from the other. In each method, every branch
 * assigns the same view or listener.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.CardListAdapter3;

import tw.com.galvonex.easyhami.R;

public class CustomSupportCardsDialogViewV2 extends LinearLayout {

  /**
   * ButterKnife.bind in inflateLayout fills this field and nextButton through the matching
   * _ViewBinding class, so both stay null until the constructor has run.
   */
  @BindView(R.id.recyclerView1)
  RecyclerView recyclerView1;
  @BindView(R.id.nextButton)
  TextView nextButton;
  private static int branchState = 0;
  private static int branchSeed = 1;

  public CustomSupportCardsDialogViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflation runs in the constructor so that the child views exist before setAdapter or
    // setNextButton touches them.
    inflateLayout();
  }

  private void inflateLayout(){
    int i = branchState;
    // (i & 43) + (i | 43) equals i + 43, so with branchState at 0 this gives 43, which is odd and
    // takes the else branch.
    int i2 = (i & 43) + (i | 43);
    branchSeed = i2 % 128;
    try {
      if (i2 % 2 == 0) {
        inflate(getContext(), R.layout.view_cards_dialog_support_cards_v2, this);
        ButterKnife.bind(this);
        // always throws NullPointerException
        ((CustomSupportCardsDialogViewV2) null).hashCode();
      } else {
        // Passing this as the root attaches the layout's children to this view, and bind has to
        // come after inflate because it looks up the ids among those children.
        inflate(getContext(), R.layout.view_cards_dialog_support_cards_v2, this);
        ButterKnife.bind(this);
        int i3 = branchState + 19;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
      }
    } catch (Exception e) {
      throw e;
    }
  }

  public RecyclerView getRecyclerView1() {
    int i = 2 % 2;
    int i2 = branchSeed + 77;
    branchState = i2 % 128;
    RecyclerView recyclerView;
    if (i2 % 2 != 0) {
      recyclerView = recyclerView1;
      // always throws ArithmeticException
      int length = 74 / 0;
    } else {
      recyclerView = recyclerView1;
    }
    return recyclerView;
  }

  public void setAdapter(CardListAdapter3 adapter) {
    int i = 2 % 2;
    int i2 = branchSeed;
    // The same sum trick as above gives branchSeed + 15, for example 1 + 15 = 16.
    int i3 = (i2 & 15) + (i2 | 15);
    branchState = i3 % 128;
    int i4 = i3 % 2;
    // This only forwards to the bound view, so it needs the constructor to have completed binding.
    recyclerView1.setAdapter(adapter);
    int i5 = branchSeed + 41;
    branchState = i5 % 128;
    if (i5 % 2 == 0) {
    }
  }

  public void setNextButton(View.OnClickListener listener) {
    try {
      int i = 2 % 2;
      int i2 = branchState;
      int i3 = (i2 & 31) + (i2 | 31);
      branchSeed = i3 % 128;
      int i4 = i3 % 2;
      // A later call replaces any listener set before, since the button keeps only one click
      // listener.
      nextButton.setOnClickListener(listener);
      int i5 = branchSeed + 49;
      branchState = i5 % 128;
      int i6 = i5 % 2;
    } catch (Exception e) {
      throw e;
    }
  }
}
