package tw.com.galvonex.easyhami.entry.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Arrays;

import app.core.ActivityIndexTask;
import app.core.ApiError;
import app.core.AppToolbar;
import app.core.BaseActivity;
import app.core.BottomTabBar;
import app.core.ClientResponse;
import app.core.ConfigBuilder;
import app.core.CrashLogger;
import app.core.DialogBuilder;
import app.core.DrawerPanel;
import app.core.Event;
import app.core.EventTracker;
import app.core.MainActivityClickListener;
import app.core.NavigationPanel;
import app.core.PageInfo;
import app.core.PushInboxRegistrar;
import app.core.TagBuilder;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.home_page.fragment.HomePageFragment;

/**
 * The app's shell after the landing page: toolbar, drawer with its navigation, the content frame
 * and the tabs at the bottom. The content frame shows the home page first; a tab shows the page
 * at its position. It binds the tracking service, listens for pending in-app payments and closes
 * the app when asked to.
 */
public class MainActivity extends BaseActivity {

    /** Broadcast that leaves the app. */
    public static final String ACTION_EXIT = "tw.com.galvonex.easyhami.action.EXIT";

    /** The position of the home page, the page shown first. */
    static final int PAGE_HOME = 0;

    private static final String TAG = MainActivity.class.getSimpleName();

    AppToolbar mToolbar;
    DrawerPanel mDrawer;
    NavigationPanel mNavigationView;
    BottomTabBar mBottomBar;
    AppBarLayout appBarLayout;
    FrameLayout contentMainLayout;
    View fakeStatusBar;
    FrameLayout mHomePageTutorialView;

    private final ServiceConnection mTrackerConnection = new MainActivity$2(this);
    private final BroadcastReceiver mExitReceiver = new MainActivity$4(this);
    private Unbinder mUnbinder;
    private boolean mTrackerBound;
    private EventTracker mEventTracker;
    private boolean mPaymentChecked;
    private int mCurrentPage = -1;

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mUnbinder = ButterKnife.bind(this);
        setActionBarToolbar(mToolbar);
        mToolbar.setNavigationOnClickListener(new MainActivityClickListener(this));
        mBottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                runOnUiThread(new ActivityIndexTask(MainActivity.this, item.getOrder()));
                return true;
            }
        });
        if (savedInstanceState == null) {
            selectPage(this, PAGE_HOME);
        }
        registerReceiver(mExitReceiver, new IntentFilter(ACTION_EXIT));
        bindService(new Intent(this, EventTracker.class), mTrackerConnection, Context.BIND_AUTO_CREATE);
        PushInboxRegistrar.registerInboxListener(this, new MainActivity$5(this));
    }

    @Override
    protected void onDestroy() {
        if (mTrackerBound) {
            unbindService(mTrackerConnection);
            mTrackerBound = false;
        }
        unregisterReceiver(mExitReceiver);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /** The page at the given tab position, or null where there is none. */
    private static Fragment createPage(int position) {
        return position == PAGE_HOME ? HomePageFragment.newInstance() : null;
    }

    /** Shows the page at the given tab position in the content frame. */
    public static void selectPage(MainActivity activity, int position) {
        if (activity.isFinishing() || position == activity.mCurrentPage) {
            return;
        }
        Fragment page = createPage(position);
        if (page == null) {
            return;
        }
        activity.mCurrentPage = position;
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.FL_contentMain, page)
                .commitAllowingStateLoss();
    }

    /** Shows the page on screen again with the current data. */
    public static void refresh(MainActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.FL_contentMain);
        if (page instanceof HomePageFragment) {
            HomePageFragment.runRefresh((HomePageFragment) page);
        }
    }

    /** The toolbar's navigation button opens the drawer, or closes it when it is open. */
    public static void onViewClick(MainActivity activity, View view) {
        if (activity.mDrawer.isDrawerOpen(GravityCompat.START)) {
            activity.mDrawer.closeDrawer(GravityCompat.START);
        } else {
            activity.mDrawer.openDrawer(GravityCompat.START);
        }
    }

    /** Takes the home page's tutorial off the screen. */
    public static void hideSplash(MainActivity activity) {
        activity.mHomePageTutorialView.setVisibility(View.GONE);
    }

    public static void showMessage(MainActivity activity, String message) {
        activity.showMessageDialog(0, 0, activity.getString(R.string.app_name), message, "");
    }

    public static void onDialog(MainActivity activity, int code, String title, String body, boolean cancelable) {
        activity.showConfirmDialog(code, title, body, cancelable);
    }

    public static void close(MainActivity activity) {
        activity.finish();
    }

    public static void reload(MainActivity activity) {
        activity.recreate();
    }

    /** Runs the task on the main thread. */
    public static void runOnMain(Runnable task) {
        sMainHandler.post(task);
    }

    /** Runs the task; a failure is logged and does not reach the caller. */
    public static void runSafely(Runnable task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            CrashLogger.logError(String.valueOf(e));
        }
    }

    /** Shows the first page, the home page. */
    public static void initialize(MainActivity activity) {
        selectPage(activity, PAGE_HOME);
    }

    /** Shows the home page afresh, whatever page was shown. */
    public static void reset(MainActivity activity) {
        activity.mCurrentPage = -1;
        selectPage(activity, PAGE_HOME);
    }

    public static void refreshUi(MainActivity activity) {
        refresh(activity);
    }

    /** Shows the current page with the current data. */
    public static void start(MainActivity activity) {
        refresh(activity);
    }

    /** Setting up is over: the home page's tutorial leaves the screen. */
    public static void finishSetup(MainActivity activity) {
        hideSplash(activity);
    }

    public static void onStartTask(MainActivity activity) {
        start(activity);
    }

    public static void onResumeTask(MainActivity activity) {
        refresh(activity);
    }

    public static void onRefreshTask(MainActivity activity) {
        refresh(activity);
    }

    /** The wait for a call is over. */
    public static void onCall(MainActivity activity) {
        activity.refreshState();
    }

    public static void onPauseTask(MainActivity activity) {
        pause(activity);
    }

    /** The progress dialog does not outlive the screen's time in front. */
    public static void pause(MainActivity activity) {
        activity.hideLoading();
    }

    public static void onStopTask(MainActivity activity) {
        activity.hideLoading();
    }

    public static void onFinishTask(MainActivity activity) {
        close(activity);
    }

    /** Shows the home page again with the stored settings. */
    public static void init() {
        HomePageFragment.refreshFromPreferences();
    }

    public static void resume() {
        HomePageFragment.refreshFromPreferences();
    }

    public static void startMain() {
        HomePageFragment.refreshFromPreferences();
    }

    /** Shows the progress dialog with the given text. */
    public static void onText(MainActivity activity, String text) {
        activity.showLoading(text);
    }

    public static void onCode(MainActivity activity, int code, int style, String title, String message, String extra) {
        activity.showMessageDialog(code, style, title, message, extra);
    }

    public static void onPairText(MainActivity activity, String title, String message) {
        activity.showMessageDialog(0, 0, title, message, "");
    }

    public static void onCallbackMessage(MainActivity activity, String message) {
        showMessage(activity, message);
    }

    public static void onErrorMessage(MainActivity activity, String message) {
        activity.showFailureDialog(TAG, activity.getString(R.string.app_name), message, false, null);
    }

    public static void onFlagged(MainActivity activity, String title, String message, boolean cancelable) {
        activity.showConfirmDialog(0, title, message, cancelable);
    }

    public static void onConnection(MainActivity activity, String title, String message, ApiError error) {
        activity.showFailureDialog(TAG, title, message, false, error == null ? null : error.getErrorCode());
    }

    public static void onInfo(MainActivity activity, String tag, String title, TagBuilder status, String detail) {
        activity.showFailureDialog(tag, title, status == null ? null : status.getText(), false, detail);
    }

    /**
     * Ends the wait for an API call: an unsuccessful event shows its message, or the given text
     * where it has none, in a failure dialog.
     */
    public static void onEntry(MainActivity activity, Event event, String fallback) {
        activity.hideLoading();
        if (event == null || event.code == Event.ApiErrorCode.SUCCESS) {
            return;
        }
        activity.showFailureDialog(TAG, activity.getString(R.string.app_name),
                event.message != null ? event.message : fallback, false, event.errorCode);
    }

    /** Runs the first task while the screen is up, else the second. */
    public static void onPairTask(MainActivity activity, Runnable successTask, Runnable failureTask) {
        Runnable task = activity.isFinishing() ? failureTask : successTask;
        if (task != null) {
            task.run();
        }
    }

    /** Runs the step's follow-up on the UI thread while the screen is up. */
    public static void onStep(MainActivity activity, ApiError.ErrorDetail step, Runnable doneTask) {
        if (!activity.isFinishing() && doneTask != null) {
            activity.runOnUiThread(doneTask);
        }
    }

    public static void onStepDone(MainActivity activity, ApiError.ErrorDetail step) {
        activity.hideLoading();
    }

    /** Takes the pending-payment check from the first flag. */
    public static void applyFlags(MainActivity activity, boolean[] flags) {
        if (flags != null && flags.length > 0) {
            activity.mPaymentChecked = flags[0];
        }
    }

    public static void resetFlags(MainActivity activity, boolean[] flags) {
        if (flags != null) {
            Arrays.fill(flags, false);
        }
        activity.mPaymentChecked = false;
    }

    /** Posts the event while the screen is up. */
    public static void onActivityHolder(MainActivity activity, ConfigBuilder holder) {
        if (!activity.isFinishing()) {
            holder.send();
        }
    }

    public static void onHolder(ConfigBuilder holder) {
        holder.send();
    }

    public static void onHolderAlt(ConfigBuilder holder) {
        holder.commit();
    }

    public static void onHolderOnly(ConfigBuilder holder) {
        holder.build();
    }

    /** A dialog's button closes it; the message it was shown for is logged. */
    public static void handleDialog(MainActivity activity, String message, DialogBuilder dialog, ClientResponse response) {
        dialog.dismiss();
        CrashLogger.logInfo(message + " " + response);
    }

    /** On success the task runs after the given delay in milliseconds; a failure is logged. */
    public static void onTimedComplete(long delay, Runnable task, boolean success, ApiError error) {
        if (success) {
            sMainHandler.postDelayed(task, delay);
        } else if (error != null) {
            CrashLogger.logError(error.getMessage());
        }
    }

    public static void onMessage(String message) {
        CrashLogger.logInfo(message);
    }

    /** A page joins the dispatcher when it is enabled. */
    public static void updatePage(PageInfo page, boolean enabled) {
        if (enabled) {
            page.attach();
        }
    }

    /** Runs the task now on the main thread, or posts it there from another thread. */
    public static void sync(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sMainHandler.post(task);
        }
    }

    /** Drops the task where it is still waiting to run on the main thread. */
    public static void cleanup(Runnable task) {
        sMainHandler.removeCallbacks(task);
    }

    // Accessors for the inner classes

    static void access$2300(MainActivity activity, boolean checked) {
        activity.mPaymentChecked = checked;
    }

    static void access$3300(MainActivity activity, int code, String title, String message, boolean cancelable) {
        activity.showConfirmDialog(code, title, message, cancelable);
    }

    static void access$3400(MainActivity activity, boolean bound) {
        activity.mTrackerBound = bound;
    }

    static void access$3500(MainActivity activity, EventTracker tracker) {
        activity.mEventTracker = tracker;
    }
}
