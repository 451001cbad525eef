package app.core;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ConcurrentModificationException;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import tw.com.galvonex.easyhami.R;

public class MainApplication extends Application {
    private StringBuffer deviceId;
    private boolean notificationsEnabled = false;
    private boolean pendingFlag = false;
    private BroadcastReceiver screenReceiver = new ServiceRestartReceiver(this);
    BroadcastReceiver networkReceiver = new CreditDetectReceiver(this);
    private static MainApplication instance;

    static {
        MainApplication.initDecodeTables();
    }

    public MainApplication() {
        deviceId = new StringBuffer();
        instance = this;
    }

    public static MainApplication getInstance() {
        return instance;
    }

    private void initPreferences() {
        SPUtils.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Default language
        Locale.setDefault(Locale.TAIWAN);

        if (ProxyActivity.isEnabled(getApplicationContext())) {
            Log.i(decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 17,
                            (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0x1158),
                            getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) - 95).intern(),
                    decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x24,
                            (char) (getApplicationInfo().targetSdkVersion - 26),
                            (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 17).intern());
            return;
        }

        Fabric.with(this, new Crashlytics());
        Utils.init(this);
        Registry.register(new LifecycleHook());

        CrashLogger.logInfo(decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) - 65,
                (char) (getPackageName().codePointAt(16) + 0x66c4),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 57).intern());
        initPreferences();

        if (AppPreferences.getInstance(this).hasKey(decryptString(getApplicationInfo().targetSdkVersion - 4,
                (char) (getPackageName().length() + 44873),
                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0) - 4).intern())) {
            syncPreferences();
        }

        if (AppUtils.isTestMode(this)) {
            return;
        }

        AppUtils.getComponent(this);

        registerReceiver(networkReceiver, CreditCardInfoFilter.getFilter());

        CardStore.Factory.create(getApplicationContext()).requestKey(new ConfigCallback(this));

        registerReceiver(screenReceiver, new IntentFilter(decryptString(
                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) - 63,
                (char) (getApplicationInfo().targetSdkVersion - 26),
                getPackageName().length() + 94).intern()));
        ScreenLockHelper.initScreenLock(getApplicationContext());

        Thread initThread = new Thread(InitTask.INSTANCE);
        initThread.start();

        try {
            tracker = Tracker.create(this);
        } catch (Exception e) {
            Crashlytics.logException(new Exception(decryptString(getPackageName().codePointAt(6) + 25,
                    (char) (getApplicationInfo().targetSdkVersion + 0xefe1),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 141).intern() + e.getMessage()));
        }

        Thread deferredTaskThread = new Thread(DeferredTask.INSTANCE);
        deferredTaskThread.start();

        Class<?> pictureTakenTarget;
        try {
            pictureTakenTarget = Class.forName("");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        Intent pictureTakenIntent = new Intent(getApplicationContext(), pictureTakenTarget);
        pictureTakenIntent.putExtra(decryptString(getApplicationInfo().targetSdkVersion - 14,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8) - 95),
                        getApplicationInfo().targetSdkVersion + 190).intern(),
                decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0xfb16),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 217).intern());
        PendingIntent pictureTakenPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, pictureTakenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Alarm System Service
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(decryptString(
                getApplicationInfo().targetSdkVersion - 21,
                (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) - 95),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 230).intern());

        if (alarmManager != null) {
            Random rand = new Random();
            int randInt = rand.nextInt(5);
            int randTime = (randInt + 10) * 100; // first run 1000 to 1400 ms from now
            alarmManager.cancel(pictureTakenPendingIntent);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + randTime, AlarmManager.INTERVAL_HOUR * 6, pictureTakenPendingIntent);
        }

        SessionManager.start(getApplicationContext(), AgreeController.getAgreement());

    }

    static void registerKeys() {
        AppSession appSession = AppSession.getInstance();
        appSession.register(new ApiError.ErrorDetail(
                decryptString(21, '\u1163', 0).intern(),
                decryptString(8, '\0', 806).intern()
        ));
    }

    @Override
    public void onTerminate() {
        unregisterReceiver(networkReceiver);
        unregisterReceiver(screenReceiver);

        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        if (ProxyActivity.isEnabled(getApplicationContext())) {
            Log.i(decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8) - 74,
                            (char) (getPackageName().codePointAt(8) + 0x10fb),
                            getApplicationInfo().targetSdkVersion - 26).intern(),
                    decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 33,
                            (char) (getPackageName().length() + 0xcdaf),
                            (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 235).intern());
            return;
        }

        CrashLogger.logDebug(new StringBuilder()
                .append(decryptString(getApplicationInfo().targetSdkVersion - 7,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                        getApplicationInfo().targetSdkVersion + 257).intern())
                .append(level).toString());

        if (level == TRIM_MEMORY_RUNNING_MODERATE) {
            CrashLogger.logDebug(decryptString(getPackageName().codePointAt(0) - 71,
                    (char) (getApplicationInfo().targetSdkVersion + 0x5520),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3) + 207).intern());
        } else if (level == TRIM_MEMORY_RUNNING_LOW) {
            CrashLogger.logDebug(decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0) - 52,
                    (char) (getApplicationInfo().targetSdkVersion + 17259),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 343).intern());
        } else if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            CrashLogger.logDebug(decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1) - 49,
                    (char) (getApplicationInfo().targetSdkVersion + 0xe93),
                    getPackageName().length() + 371).intern());
        } else if (level == TRIM_MEMORY_COMPLETE) {
            CrashLogger.logDebug(decryptString(getPackageName().length() + 12,
                    (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) - 95),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 432).intern());
        }

        boolean res = false;
        try {
            res = SPUtils.getInstance().getBoolean(decryptString(getApplicationInfo().targetSdkVersion - 5,
                    (char) (getPackageName().length() + 49032),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 456).intern(), false);
        } catch (ConcurrentModificationException e) {
            Crashlytics.logException(new Exception(e.getMessage()));
        }

        switch (level) {
            case TRIM_MEMORY_RUNNING_CRITICAL:
            case TRIM_MEMORY_COMPLETE:
                CrashLogger.logError(decryptString(getApplicationInfo().targetSdkVersion + 26,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) - 95),
                        getPackageName().codePointAt(18) + 383).intern());
                if (!res) {
                    if (AppUtils2.isAppProcessRunning())
                        setNotificationsEnabled(false);
                    else
                        setNotificationsEnabled(true);

                    if (!notificationsEnabled) {
                        pendingFlag = true;
                        CrashLogger.logInfo(decryptString(getPackageName().length() + 62,
                                (char) (getPackageName().codePointAt(12) + 0x2dbd),
                                getApplicationInfo().targetSdkVersion + 572).intern());
                    } else {
                        CrashLogger.logInfo(decryptString(getPackageName().codePointAt(3) - 40,
                                (char) (getApplicationInfo().targetSdkVersion + 0x4075),
                                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 536).intern());
                        AppUtils2.exitApp();
                    }
                }
                break;
        }

        if (level == TRIM_MEMORY_UI_HIDDEN && !res) {
            if (AppUtils2.isAppProcessRunning())
                setNotificationsEnabled(false);
            else
                setNotificationsEnabled(true);
        }
        super.onTrimMemory(level);
    }

    public void setNotificationsEnabled(boolean enabled) {
        CrashLogger.logInfo(new StringBuilder()
                .append(decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 21,
                        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                        getPackageName().length() + 660).intern())
                .append(enabled).toString());
        notificationsEnabled = enabled;

        if (enabled) {
            if (pendingFlag) {
                CrashLogger.logInfo(decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) - 36,
                        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4499),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 693).intern());
                AppUtils2.exitApp();
            }
        }
    }

    // Copies the old preference store into SPUtils and clears it
    private void syncPreferences() {
        CrashLogger.logInfo(decryptString(getPackageName().length() + 20,
                (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 25889),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 759).intern());

        for (Map.Entry<String, ?> entry : AppPreferences.getInstance(this).getPreferences().getAll().entrySet()) {
            if (entry.getValue().getClass().equals(Boolean.class))
                SPUtils.getInstance().put(entry.getKey(), ((Boolean) entry.getValue()).booleanValue(), true);

            if (entry.getValue().getClass().equals(Float.class))
                SPUtils.getInstance().put(entry.getKey(), ((Float) entry.getValue()).floatValue(), true);

            if (entry.getValue().getClass().equals(Long.class))
                SPUtils.getInstance().put(entry.getKey(), ((Long) entry.getValue()).longValue(), true);

            if (entry.getValue().getClass().equals(Integer.class))
                SPUtils.getInstance().put(entry.getKey(), ((Integer) entry.getValue()).intValue(), true);

            if (entry.getValue().getClass().equals(String.class))
                SPUtils.getInstance().put(entry.getKey(), (String) entry.getValue(), true);
        }

        AppPreferences.getInstance(this).clear();
    }

    private static boolean ready;

    @SuppressWarnings("unused")
    public boolean isReady() {
        return ready;
    }

    public void markReady() {
        ready = true;
    }

    public void markNotReady() {
        ready = false;
    }

    private static GlobalTracker globalTracker;

    public synchronized GlobalTracker getGlobalTracker() {
        if (globalTracker == null) {
            if (tracker != null) {
                globalTracker = tracker.load(R.xml.global_tracker_official);
                globalTracker.setActive(true);
                globalTracker.setDebug(true);
            }
        }
        return globalTracker;
    }

    private static Tracker tracker = null;

    public synchronized StringBuffer getDeviceIdBuffer() {
        if (TextUtils.isEmpty(deviceId.toString())) {
            deviceId = new StringBuffer(SPUtils.getInstance().getString(decryptString(getApplicationInfo().targetSdkVersion - 22,
                    (char) (getApplicationInfo().targetSdkVersion + 0xd507),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) + 707).intern(), ""));

            if (TextUtils.isEmpty(deviceId.toString())) {
                deviceId = new StringBuffer(UUID.randomUUID().toString());
                SPUtils.getInstance().put(decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 7,
                                (char) (getApplicationInfo().targetSdkVersion + 0xd507),
                                getPackageName().codePointAt(15) + 698).intern(),
                        deviceId.toString(), true);
            }
        }
        return deviceId;
    }

    private static long xorSeed;
    private static char[] keyChars;

    // Decodes a string from the key table
    private static String decryptString(int appId, char seed, int count) {
        char[] resultChars = new char[appId];

        for (int i = 0; i < appId; ++i)
            resultChars[i] = (char) (keyChars[count + i] ^ i * xorSeed ^ seed);

        return new String(resultChars);
    }

    static void initDecodeTables() {
        xorSeed = -1468345322218187835L;
        keyChars = new char[]{};
    }
}
