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

import app.core.ActivityIndexTask;
import app.core.AppToolbar;
import app.core.BaseActivity;
import app.core.BottomTabBar;
import app.core.CrashLogger;
import app.core.DrawerPanel;
import app.core.EventTracker;
import app.core.MainActivityClickListener;
import app.core.NavigationPanel;
import app.core.PushInboxRegistrar;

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
