package tw.com.galvonex.easyhami.cards.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

import app.core.BaseActivity2;
import app.core.ConfigStore;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.IndexedRecord;
import app.core.AsyncRequestTask;
import app.core.PanelController;
import app.core.SingleCardFinishTask;
import app.core.Subscribe;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class SingleCardDetailActivity extends BaseActivity2 {
    /**
     * guardC and guardB are shared static counters. Every write reduces them modulo 128, so they
     * stay in 0..127. Their parity selects branches in the methods below. Updates are plain static
     * writes with no synchronization.
     */
    static int guardC = 0;
    static int guardB = 1;
    // Key mixed into every character read from charBuffer
    private static long obfuscationKey = -1528354757646972388L;

    private final int requestCode;
    private boolean hasPendingLoad = false;
    ActivityHandler handler;
    private boolean actionCompleted = false;
    PanelController cardInfo;
    TimerTask refreshTask;
    private CardDetailEpoxyController epoxyController;
    private CardDetailTransactionController transactionController;
    private Dispatcher2 cardManager;
    private ToolbarUtils alertManager;
    private DialogManager dialogHelper;
    private int cardIndex2;

    @Subscribe
    public void onEvent(IndexedRecord message) {
        int l = guardB + 81;
        guardC = l % 128;
        // The code is read before the switch, so only the event's code decides whether the finish
        // task runs.
        int code = message.getCode();
        if (l % 2 != 0) {
            int a = 31 / 0;
        }

        switch (code) {
            case 996:
                // The finish task is posted through runOnUiThread because a subscribed event is
                // not guaranteed to arrive on the main thread.
                runOnUiThread(new SingleCardFinishTask(this));
                break;
            // Any code other than 996 returns here, so the trailing guardB update runs only for
            // 996.
            default:
                return;
        }

        int m = guardC + 11;
        guardB = m % 128;
    }


    /**
     * This static entry point forwards to the instance method, so ctx must be non-null.
     */
    public static void refreshCardDetail(SingleCardDetailActivity ctx) {
        int l = guardB + 91;
        guardC = l % 128;
        if (l % 2 != 0) {
            ctx.updateCardDetail();
            int a = 62 / 0;
        } else {
            ctx.updateCardDetail();
        }

        int m = guardB + 15;
        guardC = m % 128;
    }

    private void showPointLockedDialog() {
        int q = guardB + 83;
        guardC = q % 128;
        if (q % 2 != 0) {
        }

        // showPointLockedDialog2 runs before the custom dialog is shown, so its effects come
        // first.
        showPointLockedDialog2();
        int r = guardB + 107;
        guardC = r % 128;
        if (r % 2 != 0) {
        }

        dialogHelper.showCustomDialog(
                136, 0,
                getString(R.string.str_cards_activity_single_card_point_locked_title),
                getString(R.string.str_cards_activity_single_card_point_locked_desc), "");
        int m = guardB + 97;
        guardC = m % 128;
        if (m % 2 != 0) {
        }

    }

    // Decodes a string from the shared character table
    private static String decodeString(int length, char xorKey, int skip) {
        int m = guardB + 37;
        guardC = m % 128;
        if (m % 2 != 0) {
        }

        // A length of 0 returns an empty string, and a negative length throws
        // NegativeArraySizeException.
        char[] out = new char[length];
        int n = guardC + 111;
        guardB = n % 128;
        if (n % 2 == 0) {
        }

        int i = 0;
        // skip + length must stay within charBuffer, or the read throws
        // ArrayIndexOutOfBoundsException.
        while (i < length) {
            out[i] = (char) (charBuffer[skip + i] ^ (i * obfuscationKey) ^ xorKey);
            i = i + 1;
        }
        return new String(out);
    }

    /**
     * reportTimestamp runs before the parity check, so the task is always reported first.
     */
    public static void handleResult(AsyncRequestTask task) {
        int c = guardC + 41;
        guardB = c % 128;

        reportTimestamp(task);
        if (c % 2 == 0) {
            ((Object) null).hashCode();
        }

        int k = guardB + 27;
        guardC = k % 128;
        if (k % 2 != 0) {
        }

    }

    /**
     * Hands the thread to logAndQuitThread on the given activity, which must be non-null.
     */
    public static void setWorkerThread(SingleCardDetailActivity activity, HandlerThread thread) {
        int i = guardC + 47;
        guardB = i % 128;
        if (i % 2 == 0) {
        }

        activity.logAndQuitThread(thread);
        int j = guardC + 99;
        guardB = j % 128;
        if (j % 2 == 0) {
        }

    }

    /**
     * hideDialog is called on every path before the counters are updated.
     */
    public static void cancelTasks(SingleCardDetailActivity ctx) {
        int l = guardB + 11;
        guardC = l % 128;
        ctx.hideDialog();
        if (l % 2 != 0) {
            int a = 54 / 0;
        }

        int r = guardB + 101;
        guardC = r % 128;
        if (r % 2 != 0) {
            ctx = null;
            ctx.hashCode();
        }

    }

    /**
     * Forwards code, style, title and message unchanged to displayDialog.
     */
    public static void showMessageDialog(SingleCardDetailActivity ctx, int code, int style, String title, String msg) {
        int n = guardB + 69;
        guardC = n % 128;
        if (n % 2 != 0) {
        }

        ctx.displayDialog(code, style, title, msg);
        int o = guardB + 25;
        guardC = o % 128;
        if (o % 2 != 0) {
        }

    }

    /**
     * Forwards all four arguments unchanged to showDialog. The Bundle may carry extra data for the
     * dialog.
     */
    public static void handleCallback(SingleCardDetailActivity ctx, int type, String msg, String content, Bundle data) {
        int p = guardB + 59;
        guardC = p % 128;
        if (p % 2 != 0) {
        }

        ctx.showDialog(type, msg, content, data);
        int l = guardC + 77;
        guardB = l % 128;
        if (l % 2 == 0) {
        }

    }

    /**
     * Routes a view click to onBackClicked on the given activity.
     */
    public static void onViewClicked4(SingleCardDetailActivity activity, View v) {

        int l = guardB + 61;
        guardC = l % 128;
        if (l % 2 != 0) {
        }

        activity.onBackClicked(v);

        int n = guardC + 17;
        guardB = n % 128;
        if (n % 2 == 0) {
            activity = null;
            activity.hashCode();
        }
    }

    /**
     * resetSlidingState runs on both branches, so the sliding state is reset whichever way parity
     * falls.
     */
    public static void reloadData(SingleCardDetailActivity ctx) {

        int b = guardB + 123;
        guardC = b % 128;
        switch (b % 2 != 0 ? 67 : 72) {
            case 67:


                ctx.resetSlidingState();
                ctx = null;
                ctx.hashCode();
                break;
            default:

                ctx.resetSlidingState();
                break;
        }


        int o = guardC + 45;
        guardB = o % 128;
        if (o % 2 == 0) {
        }

    }

    /**
     * showDeleteConfirm receives the position, task and view exactly as given.
     */
    public static void onItemClicked(SingleCardDetailActivity ctx, Integer pos, AsyncRequestTask item, View v) {
        int m = guardB + 27;
        guardC = m % 128;
        switch (m % 2 != 0 ? 32 : 12) {
            case 32:
                ctx.showDeleteConfirm(pos, item, v);
                ctx = null;
                ctx.hashCode();
                break;
            default:
                ctx.showDeleteConfirm(pos, item, v);
                break;
        }

        int n = guardC + 123;
        guardB = n % 128;
        if (n % 2 == 0) {
        }

    }

    /**
     * setDefaultCard runs with the view and the flag before any further guard handling.
     */
    public static void setViewEnabled(SingleCardDetailActivity activity, View v, boolean show) {
        int h = guardC + 59;
        guardB = h % 128;
        switch (h % 2 == 0 ? 31 : 41) {
            case 31:
                activity.setDefaultCard(v, show);
                ((Object) null).toString();
                break;
            default:
                activity.setDefaultCard(v, show);
                int q = guardB + 31;
                guardC = q % 128;
                switch (q % 2 == 0 ? 'G' : '=') {
                    case '=':
                        ((Object) null).toString();
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    public static void showErrorMessage(SingleCardDetailActivity ctx, String msg) {
        int g = guardC + 41;
        guardB = g % 128;
        if (g % 2 == 0) {
        }

        ctx.showAlert(msg);
        int m = guardB + 71;
        guardC = m % 128;
        if (m % 2 != 0) {
        }

    }

    /**
     * Despite the name, this only calls showEmptyState.
     */
    public static void updateTransactions(SingleCardDetailActivity ctx) {
        int m = guardB + 107;
        guardC = m % 128;
        if (m % 2 == 0) {
        }

        ctx.showEmptyState();

        int n = guardC + 87;
        guardB = n % 128;
        if (n % 2 == 0) {
        }

    }

    /**
     * showDragView is invoked on both branches.
     */
    public static void displayDragView(SingleCardDetailActivity ctx) {
        int q = guardC + 3;
        guardB = q % 128;
        switch (q % 2 == 0 ? '4' : 'N') {
            case '4':
                ctx.showDragView();
                int a = 89 / 0;
                break;
            default:

                ctx.showDragView();

                break;
        }

    }

    /**
     * launchWebPage receives the clicked view.
     */
    public static void onButtonClick(SingleCardDetailActivity ctx, View v) {
        int l = guardB + 61;
        guardC = l % 128;
        switch (l % 2 != 0 ? 0 : 1) {
            case 0:
                ctx.launchWebPage(v);
                ctx = null;
                ctx.hashCode();
                break;
            default:

                ctx.launchWebPage(v);
                int m = guardC + 93;
                guardB = m % 128;
                break;
        }

    }

    /**
     * Despite the name, the message is passed to dispatchRequest.
     */
    public static void showToast(SingleCardDetailActivity ctx, String msg) {
        int l = guardB + 119;
        guardC = l % 128;
        if (l % 2 != 0) {
        }

        ctx.dispatchRequest(msg);
        int m = guardB + 101;
        guardC = m % 128;
        if (m % 2 != 0) {
        }

    }

    public static void presentErrorDialog(SingleCardDetailActivity ctx, String title, String msg, String tag) {
        int h = guardC + 41;
        guardB = h % 128;
        if (h % 2 == 0) {
        }

        ctx.showErrorDialog(title, msg, tag);

        int g = guardB + 5;
        guardC = g % 128;
        if (g % 2 == 0) {
        }

    }

    public static void bindItem(SingleCardDetailActivity activity, ConfigStore item, View triggerView) {
        int q = guardC + 33;
        guardB = q % 128;
        if (q % 2 == 0) {
        }

        activity.handleCardAction(item, triggerView);
        int o = guardB + 63;
        guardC = o % 128;
        if (o % 2 != 0) {
        }

    }

    /**
     * Despite the name, this starts the refresh timer on both branches.
     */
    public static void hideProgress(SingleCardDetailActivity ctx) {
        int q = guardC + 93;
        guardB = q % 128;
        switch (q % 2 == 0 ? 34 : 78) {
            case 34:
                ctx.startRefreshTimer();
                int a = 54 / 0;
                break;
            default:

                ctx.startRefreshTimer();

                break;
        }

    }

    /**
     * Delegates to checkDefaultCardStatus.
     */
    public static void loadCardDetails(SingleCardDetailActivity ctx) {

        int l = guardC + 125;
        guardB = l % 128;
        if (l % 2 == 0) {
        }

        ctx.checkDefaultCardStatus();
        int m = guardB + 3;
        guardC = m % 128;
        if (m % 2 != 0) {
        }

    }

    /**
     * Each branch calls showPointLockedDialog once on the given activity.
     */
    public static void triggerPointLockedDialog(SingleCardDetailActivity ctx) {
        int p = guardC + 67;
        guardB = p % 128;
        switch (p % 2 == 0 ? '7' : 'd') {
            case '7':
                ctx.showPointLockedDialog();
                ctx = null;
                ctx.hashCode();
                break;
            default:

                ctx.showPointLockedDialog();

                break;
        }

        int q = guardC + 109;
        guardB = q % 128;
        switch (q % 2 == 0 ? '-' : (char) 0) {
            case '-':
                ((Object) null).hashCode();
                break;
            default:

                break;
        }

    }

    static class ActivityHandler extends Handler {
        private static int handlerCounter = 0;
        private static int handlerSeed = 1;

        private final WeakReference<SingleCardDetailActivity> activityRef;

        ActivityHandler(SingleCardDetailActivity activity) {
            // The handler holds the activity weakly, so queued messages do not keep a finished
            // activity from being collected.
            this.activityRef = new WeakReference<SingleCardDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int r = handlerSeed + 55;
            handlerCounter = r % 128;

            // get() returns null once the activity has been collected. In that case the message is
            // dropped without acting.
            SingleCardDetailActivity activity = activityRef.get();
            if (r % 2 != 0) {
                ((Object) null).hashCode();
            }

            switch (activity != null ? '7' : 'F') {
                case 'F':
                    break;
                default:
                    // Only message 1 triggers a refresh, and any other what value is ignored.
                    switch (msg.what) {
                        case 1:
                            SingleCardDetailActivity.handleRefreshMessage(activity);
                            break;
                        default:
                    }
                    break;
            }

            int n = handlerSeed + 111;
            handlerCounter = n % 128;
            if (n % 2 != 0) {
            }

        }
    }
}
