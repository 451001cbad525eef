/*
 * Click handler that forwards a debounced click to BarcodeReaderActivity.onViewClicked. It keeps
 * the binding and the activity it was built with.
 */
package tw.com.galvonex.easyhami.smartpay_v2.barcode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BarcodeReaderActivity_ViewBinding$2 extends DebouncingOnClickListener {
  /* synthetic */ final BarcodeReaderActivity_ViewBinding this$0;

  final BarcodeReaderActivity val$target;

  private static int seed = 0;

  private static int nextSeed = 1;

  BarcodeReaderActivity_ViewBinding$2(BarcodeReaderActivity_ViewBinding binding, BarcodeReaderActivity activity) {
    this.this$0 = binding;

    this.val$target = activity;
  }

  @Override
  public void doClick(View view) {
    // The expression equals seed + 0x79. With seed 0 it is 121, which is odd, so the else branch
    // handles the click.
    int index = (seed ^ 0x79) + ((seed & 0x79) << 1);
    nextSeed = index % 128;
    if (index % 2 == 0) {
      val$target.onViewClicked(view);
      int length = ((Object[]) null).length;
    } else {
      val$target.onViewClicked(view);
    }
    // Updates the shared static seed, which the next click reads.
    index = nextSeed + 63;
    seed = index % 128;
  }
}
