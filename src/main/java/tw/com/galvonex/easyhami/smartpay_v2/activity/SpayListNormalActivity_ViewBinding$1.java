/*
 * Forwards a debounced click on the pay button view to the activity's onViewClicked, passing the
 * clicked view; it keeps the binding that created it alongside the target activity.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpayListNormalActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final SpayListNormalActivity_ViewBinding this$0;

  final SpayListNormalActivity val$target;

  SpayListNormalActivity_ViewBinding$1(SpayListNormalActivity_ViewBinding binding, SpayListNormalActivity activity) {
    super();
    this.this$0 = binding;
    this.val$target = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity decides what to do from the passed view, since this handler does no filtering
    // of its own.
    val$target.onViewClicked(view);
  }
}
