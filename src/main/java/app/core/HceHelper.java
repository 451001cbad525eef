/*
 * Checks whether the device can run the app's DefaultHceService through Android NFC host card
 * emulation, and helps make that service the preferred or default payment handler. Capability
 * checks build on each other: a system-feature lookup via PackageManager, then the NfcAdapter,
 * then a second feature lookup, then a CardEmulation instance, with the adapter and emulation
 * cached in static fields. A separate latch-based exchange lets getResultBuffer reset the shared
 * resultText, run a task under a 90-second timeout, and read back whatever setResultAndRelease
 * stored before counting the latch down. Log tags, format strings, categories, intent actions and
 * result messages all come from decode, which reads slices of one shared character table.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tw.com.galvonex.easyhami.application.service.DefaultHceService;
import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class HceHelper {
    /**
     * Mixed into every decoded character as i * xorKey. Only the low 16 bits of that product
     * survive the cast to char.
     */
    private static long xorKey;
    /**
     * Holds every encoded string back to back. Each decode call reads the slice that starts at its
     * seed.
     */
    private static char[] decodeChars;
    private static char[] hexDigits;
    /**
     * Lazily cached by getNfcAdapter. It stays null until a lookup returns an adapter, so a null
     * result is retried on the next call.
     */
    private static NfcAdapter nfcAdapter;
    /**
     * Lazily cached by getCardEmulation. Like nfcAdapter, it is reset to null whenever creating it
     * throws.
     */
    private static CardEmulation cardEmulation;
    // Filled in by the latch callback before the latch is released.
    private static String resultText;

    static {
        // decode reads xorKey and decodeChars, so both must be set during class initialization
        // before any method can decode.
        initDecodeKey();
        char[] tempHexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        hexDigits = tempHexDigits;
        nfcAdapter = null;
        cardEmulation = null;
        resultText = "";
    }

    /**
     * Returns false instead of throwing when the context or PackageManager cannot be obtained. A
     * failed reflective call is the only thing that can throw, and then only when its cause is an
     * Error.
     */
    private static boolean hasNfcFeature() {
        Context context;
        try {
            context = getContext();
        } catch (Exception e) {
            return false;
        }
        PackageManager manager;
        try {
            // The PackageManager is fetched by invoking a no-argument Context method found by
            // reflection. InvocationTargetException wraps the real failure, which is why the cause
            // is examined below.
            String method = decode(17, '\0', 0).intern();
            manager = (PackageManager) Context.class.getMethod(method).invoke(context);
        } catch (Throwable t) {
            // Failures of the reflective call are judged by their cause.
            Throwable cause = t.getCause() != null ? t.getCause() : t;
            // Errors are rethrown so that conditions such as OutOfMemoryError are not reported as
            // a missing feature. Any other exception means the feature is treated as absent.
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            return false;
        }
        try {
            return manager.hasSystemFeature(decode(20, '\0', 17).intern());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Follows the same steps as hasNfcFeature and differs only in the feature name passed to
     * hasSystemFeature.
     */
    private static boolean hasHceFeature() {
        Context context;
        try {
            context = getContext();
        } catch (Exception e) {
            return false;
        }
        PackageManager manager;
        try {
            String method = decode(17, '\0', 0).intern();
            manager = (PackageManager) Context.class.getMethod(method).invoke(context);
        } catch (Throwable t) {
            // Failures of the reflective call are judged by their cause.
            Throwable cause = t.getCause() != null ? t.getCause() : t;
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            return false;
        }
        try {
            return manager.hasSystemFeature(decode(24, '\u24b7', 37).intern());
        } catch (Exception e) {
            return false;
        }
    }

    private static NfcAdapter getNfcAdapter() {
        try {
            if (nfcAdapter == null) {
                // getDefaultAdapter returns null on a device without NFC. In that case the field
                // stays null and the lookup runs again on the next call.
                nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());
            }
            return nfcAdapter;
        } catch (Exception e) {
            nfcAdapter = null;
            return null;
        }
    }

    private static CardEmulation getCardEmulation() {
        try {
            if (cardEmulation == null) {
                // If the adapter is null or getInstance throws, the catch below clears the cache
                // and returns null.
                cardEmulation = CardEmulation.getInstance(getNfcAdapter());
            }
            return cardEmulation;
        } catch (Exception e) {
            cardEmulation = null;
            return null;
        }
    }

    private static boolean isNfcReady() {
        if (!hasNfcFeature()) {
            return false;
        }
        return getNfcAdapter() != null;
    }

    /**
     * Each stage runs only if the previous one passed: NFC feature and adapter, then the HCE
     * feature, then a CardEmulation instance. A false result does not say which stage failed.
     */
    private static boolean isHceAvailable() {
        if (!isNfcReady()) {
            return false;
        }
        if (!hasHceFeature()) {
            return false;
        }
        return getCardEmulation() != null;
    }

    private static boolean isNfcEnabled() {
        if (!isNfcReady()) {
            return false;
        }
        // isNfcReady has just confirmed a non-null adapter, and the cached field returns that same
        // adapter, so isEnabled is not called on null.
        NfcAdapter adapter = getNfcAdapter();
        return adapter.isEnabled();
    }

    private static boolean isDefaultPaymentService() {
        if (!isHceAvailable()) {
            return false;
        }
        CardEmulation emulation = getCardEmulation();
        ComponentName serviceName = DefaultHceService.getComponentName();
        // The same category string (length 7, seed 61) is used here, in categoryAllowsForeground
        // and in createPaymentIntent, so all three refer to one category.
        String category = decode(7, '\0', 61);
        return emulation.isDefaultServiceForCategory(serviceName, category.intern());
    }

    private static boolean categoryAllowsForeground() {
        if (!isHceAvailable()) {
            return false;
        }
        CardEmulation emulation = getCardEmulation();
        String category = decode(7, '\0', 61);
        return emulation.categoryAllowsForegroundPreference(category.intern());
    }

    /**
     * A null error is logged with empty source and action strings instead of failing.
     */
    static void logCardError(ApiError.ErrorDetail error, String message) {
        if (error != null) {
            String source = error.getSource();
            String action = error.getAction();
            logError(source, action, message);
        } else {
            logError("", "", message);
        }
    }

    public static void logError(String source, String action, String message) {
        String tag = decode(13, '\ue624', 68).intern();
        // The format takes three arguments in this order: source, action and message. logInfo and
        // reportError use the same format but a different tag.
        String format = decode(10, '\0', 81).intern();
        Log.e(tag, String.format(format, source, action, message));
    }

    static void runWithTimeout(long timeoutSeconds, Runnable runner, CountDownLatch latch)
            throws InterruptedException, ExecutionException, TimeoutException {
        // A fresh single-thread executor is created for each call, so a task that hangs never
        // holds up a later call.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        LatchedRunnable task = new LatchedRunnable(runner, latch);
        Future<?> future = executor.submit(task);
        // Calling shutdown right after submit lets the submitted task run but rejects any further
        // work, so the pool's thread can end once the task finishes.
        executor.shutdown();
        try {
            // An ExecutionException from the task, or an interrupt of the waiting thread,
            // propagates to the caller unchanged.
            future.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            // cancel(true) interrupts the worker before the TimeoutException is rethrown. For
            // example, a task still running after 90 seconds in getResultBuffer is interrupted and
            // the caller logs the timeout.
            future.cancel(true);
            throw e;
        } finally {
            // Runs on every path, including timeout and failure, and forces the pool down if the
            // task has not yet finished.
            if (!executor.isTerminated()) {
                executor.shutdownNow();
            }
        }
    }

    /**
     * The runner executes on the calling thread, which then blocks until something counts the
     * latch down to zero.
     */
    static void runAndAwait(Runnable runner, CountDownLatch latch) {
        runner.run();
        try {
            // An interrupt ends the wait early and the method returns normally, so callers cannot
            // tell a released latch from an interrupted one.
            latch.await();
        } catch (InterruptedException e) {
            // an interrupted wait ends without a result
        }
    }

    /**
     * Locking on the class ensures that only one call at a time resets and reads resultText.
     * Overlapping calls would otherwise overwrite each other's result.
     */
    static StringBuffer getResultBuffer() {
        synchronized (HceHelper.class) {
            decode(30, '\0', 91).intern();
            String source = decode(7, '\u7615', 121).intern();
            String action = decode(30, '\0', 91).intern();
            ApiError.ErrorDetail error = new ApiError.ErrorDetail(source, action);
            try {
                CountDownLatch latch = new CountDownLatch(1);
                // Cleared before the task starts. If the task times out or fails without calling
                // setResultAndRelease, the returned buffer is empty.
                resultText = "";
                LatchReleaser2 latchReleaser = new LatchReleaser2(latch);
                // Waits at most 90 seconds. Any exception is wrapped with the error detail above
                // and logged, and the method still returns the current text.
                runWithTimeout(90L, latchReleaser, latch);
            } catch (Exception e) {
                CreditCardException wrapped = CreditCardException.wrap(e, error);
                logCardError(error, decode(17, '\0', 128).intern() + wrapped.buildMessage());
            }
            decode(7, '\u2254', 145).intern();
            String str = resultText;
            return new StringBuffer(str);
        }
    }

    static void runOnMainThread(CountDownLatch latch) {
        // Hands a LatchListener built around the latch to AppUtils2.requestValue and returns
        // without waiting for the latch.
        LatchListener latchListener = new LatchListener(latch);
        AppUtils2.requestValue(latchListener);
    }

    /**
     * The text must be stored before countDown, so that a thread waiting on the latch reads the
     * new value once it is released.
     */
    static void setResultAndRelease(CountDownLatch latch, String text) {
        resultText = text;
        latch.countDown();
    }

    static boolean canUseHce() {
        if (!isHceReady()) {
            return false;
        }
        // True only when HCE works, this app is not yet the default payment service, and the
        // category accepts a foreground preference.
        return categoryAllowsForeground();
    }

    // Returns null when the service was set as preferred, otherwise a result string.
    static String requestPreferredService(Activity activity) {
        if (activity == null) {
            // The null-activity and HCE-unavailable messages are the same decoded strings returned
            // by clearPreferredService.
            return decode(16, '\0', 152).intern();
        }
        if (!isHceAvailable()) {
            return decode(15, '\0', 168).intern();
        }
        // The service component passed here is the same one used for the default-service check and
        // in the payment intent.
        if (getCardEmulation().setPreferredService(activity, DefaultHceService.getComponentName())) {
            return null;
        }
        return decode(26, '\ue52d', 183).intern();
    }

    // Returns null when the preferred service was cleared, otherwise a result string.
    static String clearPreferredService(Activity activity) {
        if (activity == null) {
            return decode(16, '\0', 152).intern();
        }
        if (!isHceAvailable()) {
            return decode(15, '\0', 168).intern();
        }
        // No component is passed here. unsetPreferredService clears whatever preference this
        // activity set.
        if (getCardEmulation().unsetPreferredService(activity)) {
            return null;
        }
        return decode(28, '\0', 209).intern();
    }

    public static Context getContext() {
        return MainApplication.getInstance().getApplicationContext();
    }

    public static void logInfo(String source, String action, String message) {
        String tag = decode(10, '\0', 237).intern();
        String format = decode(10, '\0', 81).intern();
        Log.i(tag, String.format(format, source, action, message));
    }

    /**
     * Same as logCardError, except the message goes through reportError, which uses logInfo's tag
     * at error level.
     */
    public static void reportCardError(ApiError.ErrorDetail error, String message) {
        if (error != null) {
            String source = error.getSource();
            String action = error.getAction();
            reportError(source, action, message);
        } else {
            reportError("", "", message);
        }
    }

    public static void reportError(String source, String action, String message) {
        String tag = decode(10, '\0', 237).intern();
        String format = decode(10, '\0', 81).intern();
        Log.e(tag, String.format(format, source, action, message));
    }

    // The names under which callers log through this helper.
    public static void d(String source, String action, String message) {
        logInfo(source, action, message);
    }

    public static void log(String source, String action, String message) {
        logInfo(source, action, message);
    }

    public static void logFormatted(String source, String action, String message) {
        logInfo(source, action, message);
    }

    public static void trackEvent(String source, String action, String message) {
        logInfo(source, action, message);
    }

    public static void notifyError(String source, String action, String message) {
        reportError(source, action, message);
    }

    public static void notifyCardEvent(ApiError.ErrorDetail error, String message) {
        reportCardError(error, message);
    }

    public static void report(ApiError.ErrorDetail error, String message) {
        reportCardError(error, message);
    }

    public static void logDetail(ApiError.ErrorDetail error, String message) {
        logCardError(error, message);
    }

    // True when NFC is present but switched off.
    public static boolean isReady() {
        // A device without NFC also returns false, so false on its own does not mean NFC is
        // switched on.
        if (!isNfcReady()) {
            return false;
        }
        return !isNfcEnabled();
    }

    // True when HCE is available but this app is not yet the default payment service.
    public static boolean isHceReady() {
        if (!isNfcReady()) {
            return false;
        }
        // isHceAvailable repeats the NFC check, so the result depends only on HCE availability and
        // the default-service check.
        if (!isHceAvailable()) {
            return false;
        }
        return !isDefaultPaymentService();
    }

    public static Intent createNfcSettingsIntent() {
        // The intent carries only an action, with no component or flags. Callers starting it from
        // a non-activity context need to add a new-task flag themselves.
        String action = decode(29, '\ufdad', 247).intern();
        Intent setting = new Intent(action);
        return setting;
    }

    public static Intent createPaymentIntent() {
        Intent intent = new Intent();
        Intent intentSetAction = intent.setAction(decode(54, '\0', 276).intern());
        String componentKey = decode(9, '\0', 330).intern();
        // The component key and the category key are separate decoded strings. The category value
        // matches the one used in isDefaultPaymentService.
        Intent withComponent = intentSetAction.putExtra(componentKey, DefaultHceService.getComponentName());
        String categoryKey = decode(8, '\0', 339).intern();
        String category = decode(7, '\0', 61).intern();
        return withComponent.putExtra(categoryKey, category);
    }

    public static void startHceSetup() {
        decode(25, '\0', 347).intern();
        String source = decode(7, '\u7615', 121).intern();
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(source, decode(25, '\0', 347).intern());
        try {
            if (!isHceReady()) {
                return;
            }
            SPUtils preferences = SPUtils.getInstance();
            String key = decode(24, '\u41d4', 372);
            // The payment settings are opened only once.
            if (preferences.getBoolean(key.intern(), false)) {
                return;
            }
            // The flag is committed synchronously before startActivity. If starting the activity
            // then throws, the flag stays set and the screen is not offered again.
            SPUtils.getInstance().put(decode(24, '\u41d4', 372).intern(), true, true);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required because the activity is
            // started from the application context.
            Intent intent = createPaymentIntent().addFlags(268435456);
            getContext().startActivity(intent);
        } catch (Exception e) {
            CreditCardException e2 = CreditCardException.wrap(e, errorDetail);
            logCardError(errorDetail, decode(17, '\0', 128).intern() + e2.buildMessage());
        }
    }

    public static void startMainActivity(Context context) {
        decode(24, '\uab5a', 396).intern();
        String source = decode(7, '\u7615', 121).intern();
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(source, decode(24, '\uab5a', 396).intern());
        try {
            boolean isMainApp = AppUtils2.isMainApp();
            boolean isScreenActive = false;
            Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity != null) {
                Class<?> topClass = topActivity.getClass();
                String className = decode(47, '\0', 420);
                // isAssignableFrom is true when the named class is the same as, or a subclass of,
                // the top activity's class. With no top activity, the flag stays false.
                isScreenActive = topClass.isAssignableFrom(Class.forName(className.intern()));
            }
            decode(44, '\0', 467).intern();
            Object[] objArr = new Object[2];
            objArr[0] = isMainApp;
            objArr[1] = isScreenActive;
            // Nothing is started unless AppUtils2 reports the main app and the top-activity check
            // passed. A missing class is caught below and logged.
            if (!isMainApp) {
                return;
            }
            if (isScreenActive) {
                Class<?> activityClass = Class.forName(decode(47, '\0', 420).intern());
                Intent intent = new Intent(context, activityClass);
                intent.setFlags(268435456);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            CreditCardException e2 = CreditCardException.wrap(e, errorDetail);
            logCardError(errorDetail, decode(17, '\0', 128).intern() + e2.buildMessage());
        }
    }

    // Decodes a string from the shared character table.
    private static String decode(int length, char key, int seed) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (decodeChars[seed + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Assigns both fields that decode reads. It is called from the static initializer.
     */
    static void initDecodeKey() {
        xorKey = -5482184778127301L;
        decodeChars = new char[]{};
    }

    /**
     * Forwards to runAndAwait, so the caller's thread runs the runnable and then blocks until the
     * latch is released or interrupted.
     */
    static void access$2300(Runnable runnable, CountDownLatch latch) {
        runAndAwait(runnable, latch);
    }

    static void logTrace(String source, String action, String message) {
    }

    /**
     * Forwards to runOnMainThread, which hands the latch to a listener and returns without
     * waiting.
     */
    static void access$3300(CountDownLatch latch) {
        runOnMainThread(latch);
    }

    public static void logDebug(String source, String action, String message) {
    }

    public static void notifyCardError(ApiError.ErrorDetail error, String message) {
    }

    public static void logNotice(String source, String action, String message) {
    }

    static void handleCardEvent(ApiError.ErrorDetail error, String message) {
    }

    /**
     * Forwards to setResultAndRelease, which stores the text before releasing any thread waiting
     * on the latch.
     */
    static void access$3400(CountDownLatch latch, String text) {
        setResultAndRelease(latch, text);
    }

    static void reportCardEvent(ApiError.ErrorDetail error, String message) {
    }

    public static void handleCardError(ApiError.ErrorDetail error, String message) {
    }

    public static void logWarning(String source, String action, String message) {
    }
}
