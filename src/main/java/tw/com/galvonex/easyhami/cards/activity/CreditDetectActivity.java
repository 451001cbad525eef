/*
 * Runs a timed wait for a card and shows its outcome. onCreate registers on the event bus and
 * posts a CreditDetectTaskA; startDetect resets the state and schedules pollStatus every second.
 * Each poll posts a runCheck until a stored card is found or 30 polls pass and failure is shown.
 * Every path that ends the wait goes through stopScanning, which drops everything pending on the
 * main-thread handler, so work that must survive is posted after it. A card chosen on the
 * selection screen arrives as a TargetHolder event, and the choose button either starts that
 * card's flow or opens the selection screen.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

import app.core.ApiError;
import app.core.AppToolbar;
import app.core.AsyncRequestTask;
import app.core.BaseActivity2;
import app.core.CreditDetectBackClickListener;
import app.core.CreditDetectButtonListener;
import app.core.CreditDetectCheckRunnable;
import app.core.CreditDetectImageTask;
import app.core.CreditDetectMessageRunnable;
import app.core.CreditDetectPollTask;
import app.core.CreditDetectResultTask;
import app.core.CreditDetectTaskA;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.MainApplication;
import app.core.TargetHolder;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

/**
 * Shown when the NFC reader reports a credit card (a CREDIT_CARD_INFO broadcast that
 * MainApplication hands on): it waits for the card, shows whether it was read, and lets the user
 * choose the card to use from the stored ones.
 */
public class CreditDetectActivity extends BaseActivity2 {

    /** How often the screen checks again while it waits for the card. */
    private static final long POLL_INTERVAL_MS = 1000L;
    /** After this many checks without a card the detection counts as failed. */
    private static final int MAX_POLLS = 30;

    AppToolbar toolbar;
    ImageView creditCardImageView;
    ImageView nfcPayImageView;
    TextView nfcPayMsgTextView;
    TextView nfcPayDetailMsgTextView;
    Button chooseButton;

    /**
     * Every delayed step runs on this main-thread handler, and stopScanning clears all of it at
     * once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ToolbarUtils iconProvider = new ToolbarUtils();
    private final DialogManager dialogHelper = new DialogManager();
    /**
     * Registered in onCreate and unregistered in onDestroy, so events stop reaching a destroyed
     * screen.
     */
    private Dispatcher2 bus;
    /**
     * Text from the starting intent, shown as the waiting message.
     */
    private String action;
    /**
     * The card read or chosen; while it is null, the choose button opens the selection screen
     * instead.
     */
    private AsyncRequestTask card;
    /**
     * Checked by pollStatus so a poll already queued ends once the wait is over.
     */
    private boolean scanning;
    /**
     * Polls done in the current wait, reset by startDetect.
     */
    private int polls;

    /** The intent that starts this screen from a broadcast; it is started outside an activity. */
    public static Intent createIntent(String action) {
        // Built on the application context, so FLAG_ACTIVITY_NEW_TASK is required to start the
        // activity.
        Intent intent = new Intent(MainApplication.getInstance(), CreditDetectActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_detect);
        ButterKnife.bind(this);
        action = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        toolbar.setNavigationIcon(iconProvider.getBackArrowPrimary());
        toolbar.setNavigationOnClickListener(new CreditDetectBackClickListener(this));
        chooseButton.setOnClickListener(new CreditDetectButtonListener(this));
        bus = Dispatcher2.getInstance();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        // Posted rather than run directly, so it runs only after onCreate has returned.
        handler.post(new CreditDetectTaskA(this));
    }

    @Override
    protected void onDestroy() {
        // Cancels pending polls and tasks before the views go away.
        stopScanning(this);
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        dialogHelper.dismissDialog();
        super.onDestroy();
    }

    /** The card chosen on the selection screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardSelected(TargetHolder holder) {
        // Events without a target are ignored; the result is handled in a posted task, not inside
        // the event call.
        if (holder != null && holder.getTarget() != null) {
            handler.post(new CreditDetectResultTask(this, holder.getTarget()));
        }
    }

    /** Starts waiting for the card. */
    public static void startDetect(CreditDetectActivity activity) {
        activity.scanning = true;
        activity.polls = 0;
        // Forgets any earlier card, so the button falls back to the selection screen until a new
        // one is found.
        activity.card = null;
        activity.nfcPayImageView.setImageDrawable(null);
        activity.nfcPayMsgTextView.setText(activity.action != null ? activity.action : "");
        activity.nfcPayDetailMsgTextView.setText("");
        // Stays disabled during the wait; showResult enables it on both success and failure.
        activity.chooseButton.setEnabled(false);
        // The first poll comes one interval after the start.
        activity.handler.postDelayed(new CreditDetectPollTask(activity), POLL_INTERVAL_MS);
    }

    /** One check while waiting; checks again later until the card is there or time is up. */
    public static void pollStatus(CreditDetectActivity activity) {
        // A poll queued before stopScanning, or one that reaches a finishing screen, ends here
        // without rescheduling.
        if (!activity.scanning || activity.isFinishing()) {
            return;
        }
        activity.polls++;
        // With a 1000 ms interval and 30 polls, the wait gives up about 30 seconds after
        // startDetect; checks run on polls 1 to 29 only.
        if (activity.polls >= MAX_POLLS) {
            showResult(activity, null, null, null, false);
            return;
        }
        // The check is posted to run now and the next poll one second later, both on the same
        // handler.
        activity.handler.post(new CreditDetectCheckRunnable(activity));
        activity.handler.postDelayed(new CreditDetectPollTask(activity), POLL_INTERVAL_MS);
    }

    /** Compares the card the reader reported with the stored ones. */
    public static void runCheck(CreditDetectActivity activity) {
        AsyncRequestTask found = activity.card;
        // Nothing happens until a card is set and matches a stored card; the wait continues
        // meanwhile.
        if (found != null && found.hasStoredCard()) {
            handleResult(activity, found);
        }
    }

    public static void stopScanning(CreditDetectActivity activity) {
        activity.scanning = false;
        // Removes every callback and message on the handler, not only polls, including posted
        // image, message and result tasks.
        activity.handler.removeCallbacksAndMessages(null);
    }

    /** The card was found: show it and let the user confirm it. */
    public static void handleResult(CreditDetectActivity activity, AsyncRequestTask result) {
        activity.card = result;
        // The icon task is posted only after showResult, because showResult's own stopScanning
        // would otherwise remove it.
        stopScanning(activity);
        showResult(activity, result.getTitle(), result.getSubtitle(), result.getDisplayText(), true);
        Drawable icon = result.getIcon();
        if (icon != null) {
            activity.handler.post(new CreditDetectImageTask(activity, icon));
        }
    }

    public static void setImage(CreditDetectActivity activity, Drawable drawable) {
        activity.creditCardImageView.setImageDrawable(drawable);
    }

    /** Shows the outcome: title and detail lines, and the done or failed mark. */
    public static void showResult(CreditDetectActivity activity, String title, String subtitle, String detail,
                                  boolean success) {
        stopScanning(activity);
        // The done or failed mark follows the success flag alone.
        activity.nfcPayImageView.setImageResource(success ? R.drawable.ic_detect_done : R.drawable.ic_detect_falied);
        activity.nfcPayMsgTextView.setText(title != null ? title : "");
        // Joins subtitle and detail with a line break only when both have text: subtitle A with
        // detail B gives A, a break, then B; an empty detail leaves just A; a null subtitle leaves
        // just B.
        StringBuilder text = new StringBuilder();
        if (subtitle != null) {
            text.append(subtitle);
        }
        if (detail != null && !detail.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(detail);
        }
        activity.nfcPayDetailMsgTextView.setText(text);
        // Enabled after a failure too, when with no card it opens the selection screen.
        activity.chooseButton.setEnabled(true);
    }

    public static void showMessage(CreditDetectActivity activity, String message) {
        activity.nfcPayDetailMsgTextView.setText(message);
    }

    public static void showError(CreditDetectActivity activity, ApiError error) {
        // A null error shows the failed mark with empty texts.
        showResult(activity, null, null, error != null ? error.getMessage() : null, false);
    }

    /** Reports the error and shows it on the screen. */
    public static void reportError(CreditDetectActivity activity, ApiError error) {
        if (error != null) {
            activity.handler.post(new CreditDetectMessageRunnable(activity, error.getMessage()));
        }
        showError(activity, error);
    }

    /** The choose button: with a card read, use it; else pick one of the stored cards. */
    public static void handleButtonClick(CreditDetectActivity activity, View view) {
        // With a card, its flow starts and the screen closes; otherwise the selection screen opens
        // and this screen stays, waiting for a TargetHolder event.
        if (activity.card != null) {
            activity.card.startCardFlow(activity);
            finishDetect(activity);
        } else {
            activity.startActivity(CreditDetectSelectionActivity.createIntent(activity));
        }
    }

    public static void handleClick(CreditDetectActivity activity, View view) {
        handleButtonClick(activity, view);
    }

    public static void handleTap(CreditDetectActivity activity, View view) {
        // Taps do nothing until a card is known.
        if (activity.card != null) {
            activity.card.openCardScreen(activity);
        }
    }

    public static void handleNextClick(CreditDetectActivity activity, View view) {
        handleButtonClick(activity, view);
    }

    public static void handleRetryClick(CreditDetectActivity activity, View view) {
        runReset(activity);
    }

    public static void handleHelpClick(CreditDetectActivity activity, View view) {
        activity.startActivity(CreditDetectSelectionActivity.createIntent(activity));
    }

    public static void handleBackClick(CreditDetectActivity activity, View view) {
        finishDetect(activity);
    }

    public static void handleCancelClick(CreditDetectActivity activity, View view) {
        finishDetect(activity);
    }

    public static void runStart(CreditDetectActivity activity) {
        startDetect(activity);
    }

    /** Starts over: forgets the card read and waits again. */
    public static void runReset(CreditDetectActivity activity) {
        // Also clears the card image, since startDetect resets only the status mark and texts.
        stopScanning(activity);
        activity.creditCardImageView.setImageDrawable(null);
        startDetect(activity);
    }

    public static void runUpdate(CreditDetectActivity activity) {
        refreshView(activity);
    }

    public static void runRefresh(CreditDetectActivity activity) {
        refreshView(activity);
    }

    /** Shows the card read so far again. */
    public static void refreshView(CreditDetectActivity activity) {
        // Rerunning handleResult also stops any wait in progress.
        if (activity.card != null) {
            handleResult(activity, activity.card);
        }
    }

    public static void runShow(CreditDetectActivity activity) {
        // The loading dialog repeats the current status text.
        activity.dialogHelper.showLoadingDialog(activity, activity.nfcPayMsgTextView.getText().toString());
    }

    public static void runHide(CreditDetectActivity activity) {
        activity.dialogHelper.dismissDialog();
    }

    public static void runDismiss(CreditDetectActivity activity) {
        activity.dialogHelper.dismissDialog();
    }

    public static void runClose(CreditDetectActivity activity) {
        finishDetect(activity);
    }

    public static void finishDetect(CreditDetectActivity activity) {
        // Stops polling first so no queued task touches the screen as it finishes.
        stopScanning(activity);
        activity.finish();
    }
}
