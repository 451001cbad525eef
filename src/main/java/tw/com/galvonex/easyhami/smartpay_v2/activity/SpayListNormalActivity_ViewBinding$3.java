/*
 * Forwards a debounced click on the back arrow view to the activity's onViewClicked, passing the
 * clicked view; it keeps the binding that created it alongside the target activity.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpayListNormalActivity_ViewBinding$3 extends DebouncingOnClickListener {
  final SpayListNormalActivity_ViewBinding this$0;

  final SpayListNormalActivity val$target;

  SpayListNormalActivity_ViewBinding$3(SpayListNormalActivity_ViewBinding binding, SpayListNormalActivity activity) {
    super();
    this.this$0 = binding;
    this.val$target = activity;
  }

  @Override
  public void doClick(View view) {
    // Same call as the pay button handler, so onViewClicked must tell the two views apart by the
    // view it receives.
    val$target.onViewClicked(view);
  }
}
