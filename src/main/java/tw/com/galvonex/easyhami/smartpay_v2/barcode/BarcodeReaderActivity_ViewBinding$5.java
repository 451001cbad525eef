/*
 * Debounced click handler that calls BarcodeReaderActivity.onViewClicked with the clicked view. It
 * holds the binding and the target activity.
 */
package tw.com.galvonex.easyhami.smartpay_v2.barcode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BarcodeReaderActivity_ViewBinding$5 extends DebouncingOnClickListener {
  /* synthetic */ final BarcodeReaderActivity_ViewBinding this$0;

  final BarcodeReaderActivity val$target;

  private static int seed = 0;

  private static int nextSeed = 1;

  BarcodeReaderActivity_ViewBinding$5(BarcodeReaderActivity_ViewBinding binding, BarcodeReaderActivity activity) {
    this.this$0 = binding;

    this.val$target = activity;
  }

  @Override
  public void doClick(View view) {
    // With nextSeed 1 this stores 32 in seed.
    int index = nextSeed + 31;
    seed = index % 128;
    val$target.onViewClicked(view);
    // The expression equals nextSeed + 0x2d. With nextSeed 1 that is 46, which is even, so the
    // branch below does not run.
    index = (nextSeed ^ 0x2d) + ((nextSeed & 0x2d) << 1);
    seed = index % 128;
    if (index % 2 != 0) {
      int len = 10 / 0;
    }
  }
}
