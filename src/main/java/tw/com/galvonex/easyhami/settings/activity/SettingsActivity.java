/*
 * Runs the settings screen. onCreate binds the views, registers SettingsActivity$2 for one decoded
 * local broadcast action, builds the adapter, recycler view and toolbar, and registers with
 * Dispatcher2 for events. onStart snapshots a boolean preference, and onStop compares it with the
 * current value, sending one of two decoded messages through TaskQueue only when it changed. The
 * @Subscribe handlers refresh status and may rebuild the list, or clear data and delete a database
 * before a delayed runnable runs. onDestroy undoes both registrations, and the static call*
 * methods let the separate listener and runnable classes reach private helpers.
 */
package tw.com.galvonex.easyhami.settings.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;

import app.core.AppToolbar;
import app.core.AppUtils2;
import app.core.BaseActivity2;
import app.core.BlockCipher;
import android.support.v4.content.LocalBroadcastManager;
import app.core.CrashLogger;
import app.core.Dispatcher2;
import app.core.DialogManager;
import app.core.ItemRecord2;
import app.core.SettingsActionRunnable;
import app.core.SettingsClickListener;
import app.core.SettingsRefreshTask;
import app.core.SettingsRunnable;
import app.core.SettingsTaskRunnable;
import org.greenrobot.eventbus.Subscribe;
import app.core.TaggedItem;
import app.core.TaskQueue;
import app.core.ToolbarUtils;

import org.greenrobot.eventbus.ThreadMode;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.entry.activity.LandingActivity;
import tw.com.galvonex.easyhami.settings.adapter.SettingsAdapter;

public class SettingsActivity extends BaseActivity2 {
    // Key for decoding the embedded strings.
    private static int[] stringKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    SettingsAdapter adapter;
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    private ToolbarUtils iconProvider = new ToolbarUtils();
    private DialogManager dialogHelper = new DialogManager();
    /**
     * Created during field initialisation with this activity, so it exists before onCreate
     * registers it.
     */
    BroadcastReceiver settingsReceiver = new SettingsActivity$2(this);
    LocalBroadcastManager broadcastManager;
    /**
     * Stays null until checkPermission runs in onCreate; ensurePermission relies on that null to
     * skip unregistering.
     */
    private Dispatcher2 permissionChecker;
    /**
     * Preference value captured in onStart, used by onStop to detect a change made while the
     * screen was visible.
     */
    private boolean notificationEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The kept length of the log text is computed from the app's targetSdkVersion at run time.
        CrashLogger.log(decode(getApplicationInfo().targetSdkVersion - 18,
                new int[]{1788354443, 929954269, 2005706774, -672847958}).intern());
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        // The & ~3 clears the two low bits before the offset is added, so a border width of 10
        // gives 8 + 39 = 47 kept chars.
        intentFilter.addAction(decode((borderWidth & ~3) + 39,
                new int[]{-1250641486, 1587890097, -125265528, 1155824440, -1521546366, -1907117102,
                1151720656, 675200254, 1397478027, 1029338254, -1699248855, -144685621, -125118266,
                1206394891, -304125183, 1596906120, 2037249073, 1282333478, -1463734521, -1044630707,
                -1447941710, -447970657}).intern());
        // Must stay paired with unregisterReceiver in onDestroy, or the local broadcast manager
        // keeps a reference to this activity.
        broadcastManager.registerReceiver(settingsReceiver, intentFilter);
        setupAdapter();
        setupRecyclerView();
        setupToolbar();
        checkPermission();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Defaults to true when the preference key is absent.
        notificationEnabled = SPUtils.getInstance().getBoolean(decode(getPackageName().codePointAt(18) - 77,
                new int[]{-379813537, 1465200676, -2101167887, -1700246510, -1904128257, -1729540516,
                -338168932, -157556982, -981832006, -1322142573, -229305196, 980171625, -1507033095,
                1107328516}).intern(), true);
    }

    @Override
    public void onStop() {
        // Decodes the same key data as onStart, so the read now reflects any toggle the user made
        // on this screen.
        boolean value = SPUtils.getInstance().getBoolean(decode(getApplicationInfo().targetSdkVersion + 2,
                new int[]{-379813537, 1465200676, -2101167887, -1700246510, -1904128257, -1729540516,
                -338168932, -157556982, -981832006, -1322142573, -229305196, 980171625, -1507033095,
                1107328516}).intern(), true);
        if (value != notificationEnabled) {
            // Both candidate payloads are two ints, that is four chars, trimmed to the same
            // computed length; the branch picks one by the new value.
            TaskQueue.getInstance().send(value
                    ? decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3,
                            new int[]{1470676679, -845363855}).intern()
                    : decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3,
                            new int[]{-1814184525, -1181388607}).intern());
        }
        // The change check completes before super.onStop is called.
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Drops the event subscription before the receiver; both were set up in onCreate.
        ensurePermission();
        broadcastManager.unregisterReceiver(settingsReceiver);
        super.onDestroy();
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(iconProvider.getBackArrowPrimary());
        toolbar.setNavigationOnClickListener(new SettingsClickListener(this));
        toolbar.setTitle(R.string.str_settings_activity_settings_title);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void setupAdapter() {
        adapter = new SettingsAdapter(this);
        // The model build is requested before the callback is attached.
        adapter.requestModelBuild();
        adapter.setCallback(new SettingsActivity$5(this));
    }

    private void setupRecyclerView() {
        CrashLogger.logCrashWithIds(decode(getApplicationInfo().targetSdkVersion - 7,
                new int[]{1240271503, 1504375988, 957884497, -1650594114, 1076080150, -1490763956, 1691210519,
                141737029, -1471334552, 122300524}).intern());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The recycler view takes the inner adapter from getAdapter, not the SettingsAdapter
        // itself.
        recyclerView.setAdapter(adapter.getAdapter());
    }

    /**
     * Posting through runOnUiThread lets callers on any thread trigger UI work.
     */
    final void showMessage(int tag, String title, String tips) {
        runOnUiThread(new SettingsTaskRunnable(this, tag, title, tips));
    }

    final void showDialog(String msg, String title, String tips) {
        runOnUiThread(new SettingsActionRunnable(this, msg, title, tips));
    }

    /**
     * Differs from showConfirmDialog in the int tag, the dialog method and passing false instead
     * of true as the fourth argument.
     */
    private void showAlert(int tag, String title, String tips) {
        dialogHelper.showConfirmDialog(tag, title, tips, false, null);
    }

    private void showConfirmDialog(String tag, String title, String tips) {
        dialogHelper.showTextDialog(tag, title, tips, true, null);
    }

    private void refreshStatus() {
        runOnUiThread(new SettingsRefreshTask(this));
    }

    private void checkPermission() {
        permissionChecker = Dispatcher2.getDefault();
        // The isRegistered check prevents registering twice with the same dispatcher.
        if (!permissionChecker.isRegistered(this))
            permissionChecker.register(this);
    }

    private void releaseResources() {
        // Releases the dialog helper if it is present.
        if (dialogHelper != null)
            dialogHelper.release();
    }

    private void ensurePermission() {
        // permissionChecker is null when onCreate never reached checkPermission, so there is
        // nothing to unregister.
        if (permissionChecker == null)
            return;
        if (permissionChecker.isRegistered(this))
            permissionChecker.unregister(this);
    }

    private void openLandingPage() {
        AppUtils2.launch(this, LandingActivity.createIntent(this));
    }

    /**
     * No thread mode is given here, which is why the UI work in refreshStatus is posted through
     * runOnUiThread.
     */
    @Subscribe
    public void onEvent(ItemRecord2 record) {
        refreshStatus();
        // Only a record of type 4 with result 1 clears app data and deletes the database; every
        // record still triggers a status refresh.
        if (record.getType() == 4) {
            if (record.getResult() == 1) {
                AppUtils2.clearData();
                deleteDatabase(decode((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 28,
                        new int[]{-169558966, 1402349665, 1134770650, 506769013, 70826847,
                        1298688458, -1467549857, 338938411, -981832006, -1322142573, 1652460947,
                        -656233275, 481262489, 1022357954, -1128744478, 1826930948}).intern());
                // SettingsRunnable runs after a 1000 ms delay on a Handler built on the current
                // thread's looper.
                new Handler().postDelayed(new SettingsRunnable(this), 1000);
            }
        }
    }

    /**
     * Runs on the main thread, so the adapter can be rebuilt directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedItem event) {
        refreshStatus();
        String tag = event.getLabel();
        // A null label would throw here, since equals is called on the label itself.
        if (tag.equals(decode(getApplicationInfo().targetSdkVersion - 12,
                new int[]{985757295, -1987504000, -125121659, 2083690397, 984232330, 296254783, -1201812054,
                486670083}).intern())) {
            adapter.requestModelBuild();
        }
    }

    // Decodes a string stored as enciphered int pairs; length is the number of characters kept.
    private static String decode(int length, int[] data) {
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        int[] key = (int[]) stringKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockCipher.apply(block, key, false);
            chars[i << 1] = block[0];
            chars[(i << 1) + 1] = block[1];
            chars[(i << 1) + 2] = block[2];
            chars[(i << 1) + 3] = block[3];
        }
        return new String(chars, 0, length);
    }

    /**
     * Static bridges like this one let helper classes call private instance methods without
     * widening their visibility.
     */
    public static void callReleaseResources(SettingsActivity activity) {
        activity.releaseResources();
    }

    public static void callOpenLandingPage(SettingsActivity activity) {
        activity.openLandingPage();
    }

    public static void callOnBackClicked(SettingsActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void callShowConfirmDialog(SettingsActivity activity, String tag, String title, String tips) {
        activity.showConfirmDialog(tag, title, tips);
    }

    public static void callShowAlert(SettingsActivity activity, int tag, String title, String tips) {
        activity.showAlert(tag, title, tips);
    }
}
