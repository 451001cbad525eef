/*
 * Holds the click listener that the binding puts on the info button. Each click that reaches
 * doClick is forwarded, with the clicked view, to the activity's onViewClicked.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleCardDetailActivity_ViewBinding$5 extends DebouncingOnClickListener {
  private static int flowState = 0;
  private static int flowCheck = 1;

  final SingleCardDetailActivity_ViewBinding this$0;

  /**
   * The activity that handles info-button clicks. The binding's constructor sets it once.
   */
  final SingleCardDetailActivity val$target;

  SingleCardDetailActivity_ViewBinding$5(SingleCardDetailActivity_ViewBinding construtor,
      SingleCardDetailActivity parameter) {
    super();
    this.this$0 = construtor;
    this.val$target = parameter;
  }

  @Override
  public void doClick(View param1View) {
    int i = flowCheck;
    int j = (i & 0x1b) + (i | 0x1b);
    flowState = j % 128;
    // Hands over the view that was clicked. For this listener that is the same object as
    // infoButtonView in the binding.
    this.val$target.onViewClicked(param1View);
    int k = flowState;
    int l = (k & 0x57) + (k | 0x57);
    flowCheck = l % 128;
    // Opaque check; the null access below is not reached in practice.
    if (l % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }
}
