/*
 * Holds the click listener that the binding puts on the refresh icon. Each click that reaches
 * doClick is passed, along with its view, to the activity's onViewClicked.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleCardDetailActivity_ViewBinding$2 extends DebouncingOnClickListener {
  private static int flowState = 0;
  private static int flowCheck = 1;

  final SingleCardDetailActivity_ViewBinding this$0;

  /**
   * The activity whose onViewClicked handles refresh-icon clicks. The binding's constructor fixes
   * it.
   */
  final SingleCardDetailActivity val$target;

  SingleCardDetailActivity_ViewBinding$2(SingleCardDetailActivity_ViewBinding construtor,
      SingleCardDetailActivity parameter) {
    super();
    this.this$0 = construtor;
    this.val$target = parameter;
  }

  @Override
  public void doClick(View param1View) {
    int i = flowState;
    i += 75;
    flowCheck = i % 128;
    // The clicked view is passed on unchanged. It is the same View object the binding stored as
    // refreshIconView.
    this.val$target.onViewClicked(param1View);
    int j = flowCheck;
    int k = (j ^ 0x63) + ((j & 0x63) << 1);
    flowState = k % 128;
    // Opaque check; the null access below is not reached in practice.
    if (k % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }
}
