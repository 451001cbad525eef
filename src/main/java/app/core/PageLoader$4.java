package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

class PageLoader$4 extends Handler {
  // counters that steer the alternate code paths
  private static int lastSequence = 0;
  private static int usageCount = 1;
  final PageLoader this$0;

  PageLoader$4(PageLoader pageLoader, Looper looper) {
    super(looper);
    this.this$0 = pageLoader;
  }

  @Override
  public void handleMessage(Message message) {
    int next = usageCount + 67;
    lastSequence = next % 128;
    switch (message.what) {
      case 0:
        // take the loader for the state in arg1 and start it
        int seq = message.arg1;
        try {
          PageLoader.access$3500(this.this$0).acquire();
          next = lastSequence + 75;
          usageCount = next % 128;
          if (((AtomicInteger) PageLoader.access$3600(this.this$0).get(seq)).getAndSet(1) == 2) {
            // the state had already finished: put it back and free the loader again
            next = usageCount + 69;
            lastSequence = next % 128;
            AtomicInteger state = (AtomicInteger) PageLoader.access$3600(this.this$0).get(seq);
            next = lastSequence + 5;
            usageCount = next % 128;
            state.set(2);
            PageLoader.access$3500(this.this$0).release();
            next = lastSequence + 65;
            usageCount = next % 128;
          }
          PageLoader.access$2300(this.this$0, seq);
        } catch (InterruptedException localInterruptedException) {
          localInterruptedException.printStackTrace();
        }
        return;
      default:
        return;
    }
  }
}
