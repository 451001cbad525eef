/*
 * Runs the launch sequence behind a splash screen with a progress bar. onCreate posts a start
 * message that the main-thread handler gets one second later, and startLoading starts a PageLoader
 * over a fixed list of steps. onStep handles the remote update check, the phone-state permission,
 * the login check and the application load, and marks every other step finished directly. Each
 * finished step sends the loader's progress to the UI thread, and the application load is handed a
 * destination chosen from the login status. A 30-second Timer reruns the sequence through
 * LandingRetryTask; pause cancels it, resume schedules it again, and mClosed blocks further steps
 * and navigation once the page is leaving.
 */
package tw.com.galvonex.easyhami.entry.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.ApiError;
import app.core.ApplicationLoader;
import app.core.BaseActivity;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.EntryMode;
import app.core.Event;
import app.core.EventSource;
import app.core.GrantedCallback;
import app.core.DeniedCallback;
import app.core.IntState;
import app.core.ItemRecord2;
import app.core.LandingCloseTask;
import app.core.LandingDestroyTask;
import app.core.LandingDialogTask;
import app.core.LandingDisplayTask;
import app.core.LandingDoneCallback;
import app.core.LandingErrorCallback;
import app.core.LandingPauseTask;
import app.core.LandingResumeTask;
import app.core.LandingRetryTask;
import app.core.LandingUpdateTask;
import app.core.LoginManager;
import app.core.PageLoader;
import app.core.RemoteRequest;
import app.core.TagBuilder;
import app.core.ViewToggler;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;
import tw.com.galvonex.easyhami.register.activity.AgreeAppTermsActivity;
import tw.com.galvonex.easyhami.register.activity.InputMobileActivity;
import tw.com.galvonex.easyhami.settings.activity.SettingsActivity;

/**
 * The launcher screen: a splash with the loading progress and a tip. After a short delay it runs
 * its loading steps one after another (see {@link PageLoader}): the update check, the permissions,
 * the login state and the application's own loading, then it opens home, login, register or the
 * settings. A timer restarts the loading when it takes too long.
 */
public class LandingActivity extends BaseActivity implements PageLoader.Listener {

    /** Where the landing page goes once it has loaded. */
    enum Destination {
        HOME,
        LOGIN,
        REGISTER,
        SETTINGS
    }

    /** How the login step ended. */
    enum LandingStep {
        STARTED,
        COMPLETED,
        RESULT,
        MESSAGE
    }

    /** Whether a message of the login step was shown already. */
    enum State {
        WAITING,
        RECEIVED,
        DONE
    }

    private static final int MSG_START_LOADING = 10001;
    private static final long SPLASH_DELAY_MILLIS = 1000L;
    /**
     * Counted from startLoading or from resume; cleanup and pause cancel the timer while it is
     * still pending.
     */
    private static final long LOADING_TIMEOUT_MILLIS = 30000L;

    // dialog codes, as the update check and the account listener show them
    private static final int DIALOG_FORCE_UPDATE = 6;
    /**
     * This code and DIALOG_SUGGEST_UPDATE_ALT get the same update-or-continue handling in
     * onEvent(ItemRecord2).
     */
    private static final int DIALOG_SUGGEST_UPDATE = 7;
    private static final int DIALOG_SUGGEST_UPDATE_ALT = 127;
    /**
     * onEvent(IntState) leads to login only when this code arrives.
     */
    private static final int DIALOG_INPUT_MOBILE = 24;

    /** Broadcast that closes the landing page. */
    public static final String ACTION_CLOSE = "tw.com.galvonex.easyhami.action.CLOSE_LANDING";

    ProgressBar mProgressBar;
    TextView mCurrentProgressTv;
    TextView mProgressTip;

    /**
     * Bound to the main looper, so its callback runs on the UI thread. onDestroy removes all of
     * its messages, so a pending start can't arrive after the page is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new LandingActivity$1(this));
    /**
     * These are handed out through access$3400 and access$4500, so the inner classes share one
     * flag and one state object with the activity; navigate sets the state to DONE.
     */
    private final AtomicBoolean mUpdateHandled = new AtomicBoolean(false);
    private final AtomicReference<State> mMessageState = new AtomicReference<>(State.WAITING);
    private final DialogManager mDialogManager = new DialogManager();
    private final LandingActivity$4 mCloseReceiver = new LandingActivity$4(this);
    private final EventSource.ResultListener2 mEventListener = new LandingActivity$3(this);
    /**
     * Fixed at DEFAULT; getDestination's outer switch takes the same branch for every mode anyway.
     */
    private final EntryMode mEntryMode = EntryMode.DEFAULT;
    private Unbinder mUnbinder;
    private ViewToggler mToggler;
    private PageLoader mPageLoader;
    private Timer mTimeoutTimer;
    private LandingStep mLandingStep = LandingStep.STARTED;
    /**
     * Set by navigate and onDestroy. Once it is true, onStep, navigate, resume and
     * onLoadingTimeout do nothing and isReady returns false.
     */
    private boolean mClosed;

    public static Intent createIntent(Context context) {
        return new Intent(context, LandingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        mUnbinder = ButterKnife.bind(this);
        mToggler = new ViewToggler(mProgressBar);
        mPageLoader = new PageLoader(this);
        // Registered here and unregistered in onDestroy, so the close broadcast can reach the page
        // for its whole life, even while it is stopped.
        registerReceiver(mCloseReceiver, new IntentFilter(ACTION_CLOSE));
        // Replaced with null in onDestroy, so the manager holds no listener of a destroyed page.
        PnObjectManager.getInstance().setListener(new LandingActivity$13(this));
        // Loading waits for the one-second splash; until this message is handled, onResume skips
        // its resume task.
        mHandler.sendEmptyMessageDelayed(MSG_START_LOADING, SPLASH_DELAY_MILLIS);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are delivered only while the page is started; onStop undoes both registrations in
        // reverse order.
        Dispatcher2.getInstance().register(this);
        EventSource.register(mEventListener);
    }

    @Override
    protected void onStop() {
        EventSource.unregister(mEventListener);
        Dispatcher2.getInstance().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the start message is still pending, loading hasn't begun, so there is nothing for
        // the resume task to pick up.
        if (!mHandler.hasMessages(MSG_START_LOADING)) {
            runOnUiThread(new LandingResumeTask(this));
        }
    }

    @Override
    protected void onPause() {
        runOnUiThread(new LandingPauseTask(this));
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Set first, so a step or a navigation that arrives during teardown does nothing.
        mClosed = true;
        // A null token removes every message and callback, including a start that is still
        // pending.
        mHandler.removeCallbacksAndMessages(null);
        PnObjectManager.getInstance().setListener(null);
        unregisterReceiver(mCloseReceiver);
        // Cancels the timer and quits the loader; mPageLoader is already set, since onCreate made
        // it.
        cleanup(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /** Starts the loading steps, with the timer that restarts them when they take too long. */
    private void startLoading() {
        mToggler.setState(true);
        mTimeoutTimer = new Timer();
        // Each call makes a fresh Timer. retry runs cleanup first, so two timers are never pending
        // from the same run.
        mTimeoutTimer.schedule(new LandingActivity$8(this), LOADING_TIMEOUT_MILLIS);
        mPageLoader.start(PageLoader.LoadState.ERROR, PageLoader.LoadState.SKIPPABLE_FIRST,
                PageLoader.LoadState.SKIPPABLE_SECOND, PageLoader.LoadState.SKIPPABLE_THIRD,
                PageLoader.LoadState.LOADED, PageLoader.LoadState.DEFAULT, PageLoader.LoadState.COMPLETED,
                PageLoader.LoadState.LAST_STEP);
    }

    @Override
    public void onStep(PageLoader.LoadState step) {
        // Steps that arrive after the page has closed are dropped without being finished, so the
        // progress stops where it was.
        if (mClosed) {
            return;
        }
        switch (step) {
            case ERROR:
                // the update check: LandingActivity$9 finishes the step or asks to update
                new RemoteRequest().execute(new LandingActivity$9(this));
                break;
            case LOADED:
                // Both callbacks finish LOADED, so a denied permission doesn't hold up the
                // sequence.
                requestPermissions(new LandingDoneCallback(this), new LandingErrorCallback(this));
                break;
            case DEFAULT:
                LoginManager.getInstance().check(new LandingActivity$10(this));
                break;
            case COMPLETED:
                // getDestination is evaluated when the step begins, from the login status at that
                // moment, and the result is carried into the loader's callback.
                new ApplicationLoader().load(new LandingActivity$7(this, getDestination()));
                break;
            default:
                // the update's own steps, skipped once no update is needed, and the last step
                finishStep(step);
                break;
        }
    }

    private void requestPermissions(final GrantedCallback granted, final DeniedCallback denied) {
        // Only READ_PHONE_STATE is requested. PermissionUtils reports through the anonymous
        // callback, which forwards to whichever of the two given callbacks matches.
        PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        granted.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        denied.onDenied();
                    }
                })
                .request();
    }

    /** The screen that the login state leads to. */
    private Destination getDestination() {
        // The case numbers are the values that LandingActivity$5's tables give for each enum
        // constant, not the constants' ordinals.
        switch (LandingActivity$5.$SwitchMap$app$core$EntryMode[mEntryMode.ordinal()]) {
            case 1:
            default:
                LoginManager.Status status = LoginManager.getInstance().getStatus();
                // A missing status leads to registration, the same as table value 3. Value 1 leads
                // home, 2 and 4 lead to login, and any other value leads to settings.
                if (status == null) {
                    return Destination.REGISTER;
                }
                switch (LandingActivity$5.$SwitchMap$app$core$LoginManager$Status[status.ordinal()]) {
                    case 1:
                        return Destination.HOME;
                    case 2:
                    case 4:
                        return Destination.LOGIN;
                    case 3:
                        return Destination.REGISTER;
                    default:
                        return Destination.SETTINGS;
                }
        }
    }

    /** Marks the step finished and shows the progress. */
    private void finishStep(PageLoader.LoadState step) {
        mPageLoader.finish(step);
        // The progress is read after finish, so it already counts this step; the value and the
        // step go to LandingUpdateTask on the UI thread.
        runOnUiThread(new LandingUpdateTask(this, mPageLoader.getProgress(), step));
    }

    private void restartStep(PageLoader.LoadState step) {
        // Starts one step again without replacing the loader, unlike retry; the inner classes
        // reach it through access$4200.
        mPageLoader.start(step);
    }

    /** Whether the page still shows and takes results. */
    public boolean isReady() {
        // False once navigate or onDestroy has closed the page, or once finish has been called.
        return !mClosed && !isFinishing();
    }

    public ViewToggler getToggler() {
        return mToggler;
    }

    public void setLoadState(PageLoader.LoadState step) {
        finishStep(step);
    }

    public void handleError(Event event) {
        // Errors go through the same result handling, with closeLoading false.
        handleResult(event, false);
    }

    /** Drops the kept login, so that the page leads to the registration again. */
    public void resetSession() {
        LoginManager.getInstance().reset();
    }

    public void showMessage(String message) {
        // The title is the app name and the extra is empty; the dialog is shown from the UI
        // thread.
        runOnUiThread(new LandingDisplayTask(this, getString(R.string.app_name), message, ""));
    }

    private void showTip(final String tip) {
        // Posted with runOnUiThread, which runs it at once when already on the UI thread.
        runOnUiThread(() -> mProgressTip.setText(tip));
    }

    private void showDialog(int code, int style, String title, String message, String extra) {
        runOnUiThread(new LandingDialogTask(this, code, style, title, message, extra));
    }

    /** The loading took too long: start it again. */
    private void onLoadingTimeout() {
        // A timeout that arrives after the page has closed is ignored; otherwise the rerun is
        // posted to the UI thread.
        if (!mClosed) {
            runOnUiThread(new LandingRetryTask(this));
        }
    }

    /** The update check is through: the update's own steps are not needed. */
    private void onUpdateChecked() {
        mPageLoader.skip();
    }

    private void navigate(Destination destination) {
        // A second navigation, or one after destroy, is dropped, because mClosed is set further
        // down before the next screen starts.
        if (mClosed) {
            return;
        }
        Intent intent;
        // The case numbers follow LandingActivity$5's table for Destination; any value outside 1
        // to 3 opens the settings.
        switch (LandingActivity$5.$SwitchMap$tw$com$cht$easyhami$entry$activity$LandingActivity$Destination[destination.ordinal()]) {
            case 1:
                intent = new Intent(this, MainActivity.class);
                break;
            case 2:
                intent = InputMobileActivity.createIntent(this);
                break;
            case 3:
                intent = AgreeAppTermsActivity.createIntent(this);
                break;
            default:
                intent = new Intent(this, SettingsActivity.class);
                break;
        }
        mMessageState.set(State.DONE);
        // mClosed is set before startActivity, so any step or navigation that races this one does
        // nothing. The page then finishes itself through LandingCloseTask.
        mClosed = true;
        startActivity(intent);
        runOnUiThread(new LandingCloseTask(this));
    }

    private void openStore() {
        // Opens this app's own listing through the market scheme, built from the running package's
        // name.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    /** The buttons of the update dialogs: update now, or (if it may wait) go on loading. */
    @Subscribe
    public void onEvent(ItemRecord2 event) {
        // The dialog's code comes from getLimit and the pressed button from getStep.
        int code = event.getLimit();
        if (code == DIALOG_FORCE_UPDATE) {
            // A forced update opens the store and leaves the app through LandingDestroyTask,
            // whatever button was pressed.
            openStore();
            runOnUiThread(new LandingDestroyTask(this));
        } else if (code == DIALOG_SUGGEST_UPDATE || code == DIALOG_SUGGEST_UPDATE_ALT) {
            // The positive button opens the store and closes the page. Any other button finishes
            // the update check step and skips the update's own steps, so loading continues.
            if (event.getStep() == DialogManager.BUTTON_POSITIVE) {
                openStore();
                runOnUiThread(new LandingCloseTask(this));
            } else {
                finishStep(PageLoader.LoadState.ERROR);
                onUpdateChecked();
            }
        }
    }

    /** The dialog that asks for a mobile number leads to the login. */
    @Subscribe
    public void onEvent(IntState event) {
        // Any other code is ignored.
        if (event.getCode() == DIALOG_INPUT_MOBILE) {
            navigate(Destination.LOGIN);
        }
    }

    // Steps that the tasks in app.core run on the UI thread

    public static void update(LandingActivity activity, int progress, PageLoader.LoadState step) {
        // The same int fills the bar and the label: a progress of 40 shows as 40%.
        activity.mProgressBar.setProgress(progress);
        activity.mCurrentProgressTv.setText(progress + "%");
    }

    public static void showDialog(LandingActivity activity, int code, int style, String title, String body, String link) {
        // Skipped once the activity is finishing, since a dialog shown then would belong to a
        // window that is going away.
        if (!activity.isFinishing()) {
            activity.mDialogManager.showCustomDialog(code, style, title, body, link);
        }
    }

    public static void display(LandingActivity activity, String title, String body, String link) {
        // Code 0 and style 0 give a plain message dialog.
        showDialog(activity, 0, 0, title, body, link);
    }

    /** The permissions are granted. */
    public static void onDone(LandingActivity activity) {
        activity.finishStep(PageLoader.LoadState.LOADED);
    }

    /** A permission is denied: the app goes on, and asks again where it needs it. */
    public static void onError(LandingActivity activity) {
        // Gives the same result as onDone, so the sequence moves on whether or not the permission
        // was granted.
        activity.finishStep(PageLoader.LoadState.LOADED);
    }

    /** Starts the loading again from the first step. */
    public static void retry(LandingActivity activity) {
        // Cleanup comes first, so the old timer and loader are stopped before a new loader and
        // timer start from the first step.
        cleanup(activity);
        activity.mPageLoader = new PageLoader(activity);
        activity.startLoading();
    }

    public static void close(LandingActivity activity) {
        activity.finish();
    }

    public static void cleanup(LandingActivity activity) {
        if (activity.mTimeoutTimer != null) {
            activity.mTimeoutTimer.cancel();
            activity.mTimeoutTimer = null;
        }
        // Quits the current loader; retry replaces it right after with a new one.
        activity.mPageLoader.quit();
    }

    /** Stops the timeout while the page is not shown. */
    public static void pause(LandingActivity activity) {
        // Only the timer is cancelled; the loader keeps its steps, and resume schedules a full 30
        // seconds again.
        if (activity.mTimeoutTimer != null) {
            activity.mTimeoutTimer.cancel();
            activity.mTimeoutTimer = null;
        }
    }

    /** Starts the timeout again once the page shows. */
    public static void resume(LandingActivity activity) {
        // Nothing is scheduled after the page has closed, and a second timer is never added while
        // one is pending.
        if (activity.mTimeoutTimer == null && !activity.mClosed) {
            activity.mTimeoutTimer = new Timer();
            activity.mTimeoutTimer.schedule(new LandingActivity$8(activity), LOADING_TIMEOUT_MILLIS);
        }
    }

    public static void start(LandingActivity activity) {
        activity.startLoading();
    }

    public static void stop(LandingActivity activity) {
        cleanup(activity);
    }

    /** Shows the progress of the steps. */
    public static void refresh(LandingActivity activity) {
        // Passes null as the step, since update shows only the progress.
        update(activity, activity.mPageLoader.getProgress(), null);
    }

    public static void reload(LandingActivity activity) {
        retry(activity);
    }

    /** Leaves the app. */
    public static void destroy(LandingActivity activity) {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        activity.finishAffinity();
    }

    /** Shows an update dialog, whose buttons come back as {@link ItemRecord2}. */
    public static void notifyResult(LandingActivity activity, int code, String title, String message) {
        // The code identifies the dialog again when its buttons come back.
        activity.mDialogManager.showMessage(code, title, message, false);
    }

    public static void applyResult(LandingActivity activity, Event response, boolean closeLoading, String tip) {
        activity.handleResult(response, closeLoading);
        // A null or empty tip leaves the current tip in place; the text is set directly, so this
        // must run on the UI thread.
        if (tip != null && !tip.isEmpty()) {
            activity.mProgressTip.setText(tip);
        }
    }

    public static void bind(LandingActivity activity, ApiError error) {
        // Only the error's message reaches the dialog, with the app name as its title.
        activity.showMessage(error.getMessage());
    }

    /** The licence check's result goes to the crash log. */
    public static void load(LandingActivity activity, TagBuilder result, String tag) {
        // The tag is prefixed directly to the rendered result, with no separator.
        CrashLogger.logInfo(tag + result.render());
    }

    public static void processBuffer(StringBuffer buffer) {
        CrashLogger.logInfo(buffer.toString());
    }

    // Accessors for the inner classes

    static void access$3300(LandingActivity activity) {
        activity.onLoadingTimeout();
    }

    static AtomicBoolean access$3400(LandingActivity activity) {
        return activity.mUpdateHandled;
    }

    static void access$3500(LandingActivity activity) {
        activity.onUpdateChecked();
    }

    static void access$3600(LandingActivity activity, String tip) {
        activity.showTip(tip);
    }

    static ViewToggler access$3700(LandingActivity activity) {
        return activity.mToggler;
    }

    static void access$3900(LandingActivity activity) {
        activity.startLoading();
    }

    static void access$4100(LandingActivity activity, LandingStep step) {
        // The only place where mLandingStep is written.
        activity.mLandingStep = step;
    }

    static void access$4200(LandingActivity activity, PageLoader.LoadState step) {
        activity.restartStep(step);
    }

    static boolean access$4300(LandingActivity activity) {
        return activity.mClosed;
    }

    static AtomicReference<State> access$4500(LandingActivity activity) {
        // The inner classes read and change the message state through this shared reference;
        // navigate sets it to DONE.
        return activity.mMessageState;
    }

    static void access$4600(LandingActivity activity, int code, int style, String title, String message, String extra) {
        activity.showDialog(code, style, title, message, extra);
    }

    static void access$4700(LandingActivity activity, String message) {
        activity.showMessage(message);
    }

    static void access$4800(LandingActivity activity, PageLoader.LoadState step) {
        activity.finishStep(step);
    }

    static void access$4900(LandingActivity activity, Event event, boolean closeLoading) {
        activity.handleResult(event, closeLoading);
    }

    static void access$5000(LandingActivity activity, Destination destination) {
        // The inner classes leave the page only through navigate, so its mClosed check covers them
        // too.
        activity.navigate(destination);
    }

    static DialogManager access$5100(LandingActivity activity) {
        return activity.mDialogManager;
    }
}
