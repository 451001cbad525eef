/*
 * Base activity that ties a shared dialog helper, an HTTP client and a local broadcast receiver to
 * the activity lifecycle, and leaves the layout, state restore and cleanup to subclasses. Any
 * thread may call the public show and notify methods: each packs its arguments into a task object
 * and posts it with runOnUiThread. The private handlers behind the static access$ bridges do the
 * dialog and reporting work. The finished flag, set in onDestroy, makes each handler that checks
 * it return early, and nulling the client stops request dispatch and call lookup.
 */
package app.core;

import android.support.v4.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.core.HttpClient.Dispatcher;

/**
 * Subclasses supply getLayoutId, restoreState and releaseResources; onCreate calls the first two
 * after the receiver is registered, and onDestroy calls releaseResources before anything else is
 * torn down.
 */
public abstract class AppActivity extends BaseActivity2 {

    /**
     * Dialog helper shared by every handler; most handlers dismiss its current dialog before
     * showing a new one.
     */
    private DialogManager logger;
    /**
     * Becomes true in markFinished and is never reset, so handlers that run after destruction do
     * nothing.
     */
    private boolean finished;
    /**
     * Base client from which dispatchRequest builds a client for each request; onDestroy sets it
     * to null, after which dispatchRequest and findHandlers return without work.
     */
    private HttpClient serviceRegistry;
    private String name;
    /**
     * Assigned in setupReceiver; onDestroy uses it to unregister, so setupReceiver must have run
     * first.
     */
    LocalBroadcastManager broadcastRegistry;
    BroadcastReceiver receiver;
    /**
     * Source characters for decodeString; each call copies the slice that its params select.
     */
    private static char[] charTable=new char[]{};

    /**
     * The receiver is bound to this activity at construction, before any lifecycle callback, and
     * the name stays empty until onCreate sets it.
     */
    public AppActivity() {

        this.name = "";
        this.logger = new DialogManager();
        this.serviceRegistry = new HttpClient();
        this.finished = false;
        this.receiver = new ActionReceiver(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        CrashLogger.logInfo(AppActivity.this.decodeString(true, new byte[]{}, new int[]{}).intern());
        super.onCreate(savedInstanceState);
        setName(AppActivity.this.decodeString(true, new byte[]{}, new int[]{}).intern());
        // Registration comes before the subclass hooks, so restoreState can rely on the receiver
        // already being in place.
        setupReceiver();
        final int layoutId = getLayoutId();
        showLayout(layoutId);
        // restoreState runs last, after setContentView, so subclasses can look up views while
        // restoring; on a fresh start Android passes null here.
        restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {

        // Subclass cleanup runs while the client, the receiver and the dialog helper are still
        // intact.
        releaseResources();
        CrashLogger.logInfo(AppActivity.this.decodeString(true, new byte[]{}, new int[]{}).intern());
        // The flag is set before the dismiss and the nulling, so any task still queued on the UI
        // thread sees it and returns instead of touching the dialog helper.
        markFinished();
        logger.dismissDialog();
        serviceRegistry = null;
        // Pairs with the registration in setupReceiver; after this the receiver gets no more local
        // broadcasts.
        broadcastRegistry.unregisterReceiver(receiver);
        super.onDestroy();
    }

    protected void setupReceiver() {

        broadcastRegistry = LocalBroadcastManager.getInstance(this);
        IntentFilter filter;
        filter = new IntentFilter();
        // The action string is decoded with reverse set to false, unlike the reversed decodes used
        // for log text.
        String _stringValue = decodeString(false, new byte[]{}, new int[]{}).intern();
        filter.addAction(_stringValue);
        broadcastRegistry.registerReceiver(receiver, filter);
    }

    protected void showLayout(int layoutId) {

        setContentView(layoutId);
    }

    /**
     * Like the other public show methods, this only queues a task, so callers need not be on the
     * UI thread.
     */
    public void postUiTask() {

        ShowTask task;
        task = new ShowTask(this);
        runOnUiThread(task);
    }

    protected abstract void restoreState(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected abstract void releaseResources();

    private void releaseLogger() {

        // Skips the dismiss once finished, because onDestroy dismisses the dialog itself.
        if (!finished) {
            logger.dismissDialog();
        }
    }

    public void showMessage(String message) {

        final NameTask task;
        task = new NameTask(this, message);
        runOnUiThread(task);
    }

    private void logEvent(String message) {

        if (!finished) {
            logger.showOnUiThread(message);
        }
    }

    public void logStatus(boolean success, int resultCode, String timestamp, String error, boolean closeDialog) {

        final VisibilityTask task;
        task = new VisibilityTask(this, success, resultCode, timestamp, error, closeDialog);
        runOnUiThread(task);
    }

    /**
     * When success is true the current dialog is closed first, then a formatted message for code
     * is shown with null as the last argument; a finished activity skips both steps.
     */
    private void recordEvent(boolean success, int code, String routineName, String providerId, boolean forceClose) {

        if (finished) {
            return;
        }
        if (success) {
            logger.dismissDialog();
        }
        logger.showFormattedMessage(code, routineName, providerId, forceClose, null);
    }

    public void notifyResult(boolean success, String errorMessage, String routineName, String providerId, boolean forceClose, String resultMessage) {

        final PreferenceTask task;
        task = new PreferenceTask(this, success, errorMessage, routineName, providerId, forceClose, resultMessage);
        runOnUiThread(task);
    }

    /**
     * Follows the same pattern as recordEvent but passes errorMessage and resultMessage to
     * showResult instead of a numeric code.
     */
    private void logDetailed(boolean success, String errorMessage, String routineName, String providerId, boolean forceClose, String resultMessage) {

        if (finished) {
            return;
        }
        if (success) {
            logger.dismissDialog();
        }
        logger.showResult(errorMessage, routineName, providerId, forceClose, resultMessage);
    }

    public void showDialog(boolean forceClose, int code, int style, String title, String message, String identifier) {

        final ThemeTask task;
        task = new ThemeTask(this, forceClose, code, style, title, message, identifier);
        runOnUiThread(task);
    }

    /**
     * Here forceClose, not success, decides whether the open dialog is dismissed before the custom
     * dialog is shown.
     */
    private void logDialog(boolean forceClose, int code, int buttonCount, String title, String message, String identifier) {

        if (finished) {
            return;
        }
        if (forceClose) {
            logger.dismissDialog();
        }
        logger.showCustomDialog(code, buttonCount, title, message, identifier);
    }

    public void showError(String routineName, Exception exception) {

        final ErrorTask task;
        task = new ErrorTask(this, routineName, exception);
        runOnUiThread(task);
    }

    final void logError(String routineName, Exception exception) {

        if (finished) {
            return;
        }
        // Unlike the handlers gated on success, error reporting always closes the current dialog.
        logger.dismissDialog();
        final String key = AppActivity.this.decodeString(true, new byte[]{}, new int[]{}).intern();
        final String suffix = AppActivity.this.decodeString(false, new byte[]{}, new int[]{}).intern();
        // The tag is a decoded prefix followed by routineName; the message is whatever getMessage
        // returns, which is null for exceptions built without one.
        final String logTag = new StringBuilder().append(suffix).append(routineName).toString();
        final String message = exception.getMessage();
        ErrorReporter.log(key, logTag, message);
    }

    public void showStatus(String timestamp, String errorMessage) {

        final LoadTask task;
        task = new LoadTask(this, timestamp, errorMessage);
        runOnUiThread(task);
    }

    private void reportStatus(String timestamp, String errorMessage) {

        if (finished) {
            return;
        }
        // Closes the dialog without condition, then reports timestamp and errorMessage under a
        // decoded key.
        logger.dismissDialog();
        final String deviceInfo;
        deviceInfo = AppActivity.this.decodeString(true, new byte[]{}, new int[]{}).intern();
        ErrorReporter.log(deviceInfo, timestamp, errorMessage);
    }

    public void dispatchRequest(final Request request, Callback callback) {

        // A null client means onDestroy has run, so the request is dropped and the callback is
        // never handed on.
        if (serviceRegistry == null) {
            return;
        }
        final HttpClient.Builder builder;
        // Each request gets a fresh client derived from the base one, with 30-second connect, read
        // and write timeouts and retry on connection failure, and the request is then enqueued
        // with the given callback.
        builder = serviceRegistry.newBuilder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        final HttpClient httpClient = builder.build();
        httpClient.newCall(request).enqueue(callback);
    }

    public void setName(String name) {

        this.name = name;
    }

    public String getName() {

        return name;
    }

    public void notifyHandlers(String userAgent) {

        // Null when the client is gone or has no dispatcher, in which case nothing is cancelled.
        final Dispatcher dispatcher = this.findHandlers();
        if (dispatcher == null) {
            return;
        }
        final Iterator<Call> iterator;
        // Running calls are checked before ready ones, and deliverTo receives every call in both
        // lists.
        iterator = dispatcher.getRunningCalls().iterator();
        while (iterator.hasNext()) {
            this.deliverTo(iterator.next(), userAgent);
        }
        final Iterator<Call> iterator2 = dispatcher.getReadyCalls().iterator();
        while (iterator2.hasNext()) {
            this.deliverTo(iterator2.next(), userAgent);
        }
    }

    private Dispatcher findHandlers() {

        if (this.serviceRegistry == null) {
            return null;
        }
        // This check only passes on the dispatcher's own null; either way, callers get null when
        // no dispatcher exists.
        final Dispatcher dispatcher = this.serviceRegistry.getDispatcher();
        if (dispatcher == null) {
            return null;
        }
        return dispatcher;
    }

    // Cancels the call when its request matches the given value.
    private void deliverTo(final Call call, final String lock) {

        final Object host = call.request().getTag();
        // Requests without a tag are never cancelled; matching uses the tag's own equals against
        // lock.
        if (host == null) {
            return;
        }
        if (!host.equals(lock)) {
            return;
        }
        final String stringValue = AppActivity.this.decodeString(true, new byte[]{}, new int[]{}).intern();
        // The matching tag is logged after a decoded prefix, and only then is the call cancelled.
        CrashLogger.logInfo(new StringBuilder().append(stringValue).append(host).toString());
        call.cancel();
    }

    /**
     * These static bridges let other classes in this package reach the private handlers; each
     * forwards its arguments unchanged.
     */
    static void access$2300(AppActivity activity, String message) {
        activity.logEvent(message);
    }

    static void access$3300(AppActivity activity, String timestamp, String errorMessage) {
        activity.reportStatus(timestamp, errorMessage);
    }

    static void access$3400(AppActivity activity) {
        activity.releaseLogger();
    }

    static void access$3500(AppActivity activity, boolean success, int code, String routineName, String providerId,
            boolean forceClose) {
        activity.recordEvent(success, code, routineName, providerId, forceClose);
    }

    static void access$3600(AppActivity activity, boolean forceClose, int code, int buttonCount, String title,
            String message, String identifier) {
        activity.logDialog(forceClose, code, buttonCount, title, message, identifier);
    }

    static void access$3700(AppActivity activity, boolean success, String errorMessage, String routineName,
            String providerId, boolean forceClose, String resultMessage) {
        activity.logDetailed(success, errorMessage, routineName, providerId, forceClose, resultMessage);
    }

    static void access$3800(AppActivity activity, String routineName, Exception exception) {
        activity.logError(routineName, exception);
    }

    /**
     * Public, so code other than onDestroy can also stop the handlers; nothing resets the flag.
     */
    public void markFinished() {

        finished = true;
    }

    // Decodes a string from the shared character table using the given flags and parameters.
    private static String decodeString(boolean reverse, byte[] flags, int[] params) {

        // params holds, in order, the start index into charTable, the slice length, the shift to
        // subtract and the rotation offset.
        int _start = params[0];
        int _length = params[1];
        int _shiftVal = params[2];
        int _offsetVal = params[3];

        char[] _src = charTable;
        char[] _dst = new char[_length];
        System.arraycopy(_src, _start, _dst, 0, _length);

        // With flags present, each char becomes twice its value plus its flag bit minus the
        // previous result, so values chain: inputs 3 and 5 with flags 1 and 0 give 6+1-0=7, then
        // 10-7=3.
        if (flags != null) {
            char[] _temp = new char[_length];
            char _last = 0;
            for (int _i = 0; _i < _length; _i++) {
                if (flags[_i] == 1) {
                    _temp[_i] = (char) ((_dst[_i] << 1) + 1 - _last);
                } else {
                    _temp[_i] = (char) ((_dst[_i] << 1) - _last);
                }
                _last = _temp[_i];
            }
            _dst = _temp;
        }

        // A positive offset rotates left: with length 5 and offset 2, a,b,c,d,e becomes c,d,e,a,b,
        // because the first two chars are copied to the tail and the rest to the front.
        if (_offsetVal > 0) {
            char[] _temp = new char[_length];
            System.arraycopy(_dst, 0, _temp, 0, _length);
            System.arraycopy(_temp, 0, _dst, _length - _offsetVal, _offsetVal);
            System.arraycopy(_temp, _offsetVal, _dst, 0, _length - _offsetVal);
        }

        // Reversal comes after rotation, and for a nonzero offset the two steps give different
        // results if swapped.
        if (reverse) {
            char[] _reversed = new char[_length];
            for (int _idx = 0; _idx < _length; _idx++) {
                _reversed[_idx] = _dst[_length - _idx - 1];
            }
            _dst = _reversed;
        }

        // The shift is subtracted last, from every char, and only when positive; char arithmetic
        // wraps modulo 65536.
        if (_shiftVal > 0) {
            for (int _j = 0; _j < _length; _j++) {
                _dst[_j] -= params[2];
            }
        }
        return new String(_dst);
    }

}
