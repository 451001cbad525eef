/*
 * A LinearLayoutManager whose canScrollVertically result is taken from a private flag rather than
 * from the orientation check alone.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.support.v7.widget.LinearLayoutManager;

public class DragLayoutManager extends LinearLayoutManager {
    private boolean verticalScrollEnabled;
    private static int branchState = 0;
    private static int branchSeed = 1;

    /**
     * LinearLayoutManager(Context) does not use its context, so null is accepted here and the
     * orientation stays vertical; being protected, this constructor is reachable only from
     * subclasses or this package.
     */
    protected DragLayoutManager() {
        super(null);
    }

    @Override
    public boolean canScrollVertically() {
      int i = 2 % 2;
      // From branchState 0 this gives 59, which is odd, so the else branch runs.
      int i2 = branchState + 60 - 1;
      branchSeed = i2 % 128;
      if (i2 % 2 == 0) {
        boolean z = verticalScrollEnabled;
        // always throws NullPointerException
        int length = ((Object[]) null).length;
        return z;
      } else {
        try {
          // verticalScrollEnabled defaults to false, so vertical scrolling stays off unless the
          // flag is set.
          boolean z = verticalScrollEnabled;
          int i3 = (((branchSeed | 111) << 1) - (branchSeed ^ 111)) % 128;
          try {
            branchState = i3;
            if (i3 % 2 != 0) {
              int length = ((Object[]) null).length;
            }
            return z;
          } catch (IllegalArgumentException e) {
            throw e;
          }
        } catch (RuntimeException e) {
          throw e;
        }
      }
    }
}
