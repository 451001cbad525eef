/*
 * Sets up the app's main screen in onCreate and tears it down in onDestroy. onCreate inflates the
 * layout, binds its views, hands the toolbar to the base activity, registers for the exit
 * broadcast, binds the EventTracker service and registers an inbox listener. onDestroy undoes the
 * service binding, the receiver and the view binding, in that order, before the base class runs.
 * The static access methods let code outside an instance set the bound flag, the tracker and the
 * payment flag, or show this activity's confirm dialog.
 */
package tw.com.galvonex.easyhami.entry.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.BaseActivity;
import app.core.BottomTabBar;
import app.core.DrawerPanel;
import app.core.EventTracker;
import app.core.NavigationPanel;
import app.core.PushInboxRegistrar;

import tw.com.galvonex.easyhami.R;

/**
 * The app's shell after the landing page: toolbar, drawer with its navigation, the content frame
 * and the tabs at the bottom. It binds the tracking service, listens for pending in-app payments
 * and closes the app when asked to.
 */
public class MainActivity extends BaseActivity {

    /** Broadcast that leaves the app. */
    public static final String ACTION_EXIT = "tw.com.galvonex.easyhami.action.EXIT";

    AppToolbar mToolbar;
    DrawerPanel mDrawer;
    NavigationPanel mNavigationView;
    BottomTabBar mBottomBar;
    AppBarLayout appBarLayout;
    FrameLayout contentMainLayout;
    View fakeStatusBar;
    FrameLayout mHomePageTutorialView;

    /**
     * Held in a final field because unbindService must get the same connection object that
     * bindService got.
     */
    private final ServiceConnection mTrackerConnection = new MainActivity$2(this);
    /**
     * Final for the same reason: unregisterReceiver needs the instance that was registered.
     */
    private final BroadcastReceiver mExitReceiver = new MainActivity$4(this);
    private Unbinder mUnbinder;
    /**
     * Set through access$3400. onDestroy unbinds only while it is true, because unbindService
     * throws IllegalArgumentException for a connection that is not bound.
     */
    private boolean mTrackerBound;
    private EventTracker mEventTracker;
    private boolean mPaymentChecked;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the views are looked up in the layout it inflated;
        // the Unbinder is kept for onDestroy.
        mUnbinder = ButterKnife.bind(this);
        setActionBarToolbar(mToolbar);
        registerReceiver(mExitReceiver, new IntentFilter(ACTION_EXIT));
        // BIND_AUTO_CREATE starts the service if it is not running, and it stays bound until
        // onDestroy.
        bindService(new Intent(this, EventTracker.class), mTrackerConnection, Context.BIND_AUTO_CREATE);
        PushInboxRegistrar.registerInboxListener(this, new MainActivity$5(this));
    }

    @Override
    protected void onDestroy() {
        if (mTrackerBound) {
            unbindService(mTrackerConnection);
            // Reset so that a second pass through this code does not unbind again.
            mTrackerBound = false;
        }
        // Unregistered on every destroy, because onCreate registers it on every create.
        unregisterReceiver(mExitReceiver);
        // Null when onCreate never reached the bind call.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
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
