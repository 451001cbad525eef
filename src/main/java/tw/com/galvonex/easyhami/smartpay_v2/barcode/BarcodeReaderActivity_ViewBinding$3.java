/*
 * Click handler that passes each debounced click to BarcodeReaderActivity.onViewClicked. It keeps
 * the binding and the activity given at construction.
 */
package tw.com.galvonex.easyhami.smartpay_v2.barcode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BarcodeReaderActivity_ViewBinding$3 extends DebouncingOnClickListener {
  /* synthetic */ final BarcodeReaderActivity_ViewBinding this$0;

  final BarcodeReaderActivity val$target;

  private static int seed = 0;

  private static int nextSeed = 1;

  BarcodeReaderActivity_ViewBinding$3(BarcodeReaderActivity_ViewBinding binding, BarcodeReaderActivity activity) {
    this.this$0 = binding;

    this.val$target = activity;
  }

  @Override
  public void doClick(View view) {
    // (seed & 0x15) + (seed | 0x15) always equals seed + 0x15. With seed 0 that gives 21.
    int index = (seed & 0x15) + (seed | 0x15);
    nextSeed = index % 128;
    val$target.onViewClicked(view);
    // This sum equals seed + 0x49, which is 73 when seed is 0. That is odd, so the branch below is
    // skipped.
    index = (seed ^ 0x49) + ((seed & 0x49) << 1);
    nextSeed = index % 128;
    if (index % 2 == 0) {
      ((BarcodeReaderActivity_ViewBinding$3) null).superHashCode();
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
