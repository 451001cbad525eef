/*
 * Binds the co-branded card detail screen for the enclosing activity. bindView asks the activity,
 * through access$3400, whether to skip. If not, it wraps this listener in a
 * CoBrandedCardDetailTask and posts it to the UI thread. Hiding the drag panel is a separate path:
 * it sets the panel controller to HIDDEN and takes dragView out of the layout. The static step and
 * seed counters are shared by every instance.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;
import android.widget.LinearLayout;

import app.core.CoBrandedCardDetailTask;
import app.core.EventConstants;
import app.core.ViewListener;

public class CoBrandedCardDetailActivity$2 implements ViewListener {
    // 交替更新的計數器，決定下列方法走哪個分支
    private static int step = 0;
    private static int seed = 1;
    final CoBrandedCardDetailActivity this$0;

    CoBrandedCardDetailActivity$2(CoBrandedCardDetailActivity coBrandedCardDetailActivity) {
        try {
            this.this$0 = coBrandedCardDetailActivity;
        } finally {
        }
    }

    /**
     * Ignores both the view and the position. It only moves seed, so per-item binding has no
     * visible effect here.
     */
    @Override
    public void bindViewAt(View view, int i) {
        try {
            int i3 = 2 % 2;
            int i2 = step;
            int i4 = (i2 ^ 0x79) + ((i2 & 0x79) << 1);
            seed = i4 % 128;
            int i5 = i4 % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void bindView(View view) {
        try {
            int i2 = 2 % 2;
            int i4 = seed + 104 - 1;
            step = i4 % 128;
            boolean skip;
            switch (i4 % 2 != 0 ? 19 : 68) {
                case 68:
                    skip = CoBrandedCardDetailActivity.access$3400(this.this$0);
                    break;
                default:
                    skip = CoBrandedCardDetailActivity.access$3400(this.this$0);
                    int length = ((Object[]) null).length;
                    break;
            }
            // When access$3400 reports true, no task is built and nothing is posted; only the
            // counter advances.
            if (skip) {
                int i5 = seed + 21;
                step = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
            CoBrandedCardDetailActivity activity = this.this$0;
            // The task is given this listener rather than the activity itself.
            CoBrandedCardDetailTask task = new CoBrandedCardDetailTask(this);
            int i3 = step;
            int i7 = ((i3 | 0x3d) << 1) - (i3 ^ 0x3d);
            seed = i7 % 128;
            switch (i7 % 2 == 0 ? 1 : 0) {
                case 0:
                    // runOnUiThread runs the task at once if the caller is already on the main
                    // thread, and otherwise queues it on the main looper.
                    activity.runOnUiThread(task);
                    break;
                default:
                    activity.runOnUiThread(task);
                    int i8 = 50 / 0;
                    break;
            }
            int i5 = seed;
            int i9 = (i5 ^ 0x1d) + ((i5 & 0x1d) << 1);
            step = i9 % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    private void hideDragView() {
        try {
            int i = 2 % 2;
            int i2 = seed;
            int i3 = (i2 & 0x4f) + (i2 | 0x4f);
            step = i3 % 128;
            switch (i3 % 2 != 0 ? 78 : 75) {
                case 75:
                    // The panel controller returned by access$2300 is switched to HIDDEN first.
                    // The drag view itself is hidden a few lines below.
                    CoBrandedCardDetailActivity.access$2300(this.this$0).applyPanelState(EventConstants.Mode.HIDDEN);
                    break;
                default:
                    CoBrandedCardDetailActivity.access$2300(this.this$0).applyPanelState(EventConstants.Mode.HIDDEN);
                    int i4 = 62 / 0;
                    break;
            }
            LinearLayout linearLayout = this.this$0.dragView;
            // 8 is View.GONE, so unlike INVISIBLE the drag view also gives up its layout space.
            linearLayout.setVisibility(8);
            int i5 = step;
            int i6 = (i5 ^ 0x25) + ((i5 & 0x25) << 1);
            seed = i6 % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Static entry into the private hideDragView for callers outside this class. A null argument
     * raises NullPointerException, which the catch rethrows unchanged.
     */
    public static void requestHideDragView(CoBrandedCardDetailActivity$2 coBrandedCardDetailActivity$2) {
        try {
            coBrandedCardDetailActivity$2.hideDragView();
        } catch (RuntimeException e) {
            throw e;
        }
    }
}
