package app.core;

import android.os.Bundle;

/**
 * The base of the registration screens: shows progress and message dialogs through a
 * {@link DialogManager}, always on the UI thread and never once the screen is finishing.
 */
public class BaseActivity extends BaseActivity2 {

    private final DialogManager dialogManager = new DialogManager();

    /** Shows the screen's layout (when it names one), then lets the screen set itself up. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = getLayoutId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }
        onInit(savedInstanceState);
        initData();
    }

    /** The layout of the screen; 0 where the screen sets its own content. */
    public int getLayoutId() {
        return 0;
    }

    /** Sets up the views once the layout is shown. */
    public void onInit(Bundle savedInstanceState) {
    }

    /** Loads the screen's data once its views are set up. */
    public void initData() {
    }

    /** The back key ends the screen's own way. */
    @Override
    public void onBackPressed() {
        onBackAction();
    }

    /** Handles the back key as the platform does; screens that end their own way override it. */
    public void onBackAction() {
        super.onBackPressed();
    }

    /** Brings the screen up to date after an event arrives: the wait for it is over. */
    public void refreshState() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        dialogManager.dismiss();
        super.onDestroy();
    }

    private boolean isClosing() {
        return isFinishing();
    }

    /** Shows the progress dialog with the given message. */
    public void showLoading(String message) {
        runOnUiThread(new DeferredStringTask(this, message));
    }

    /** Closes the progress dialog. */
    public void hideLoading() {
        runOnUiThread(new ControllerRunnable(this));
    }

    /** Shows an information dialog; its code is posted when it is confirmed. */
    public void showMessageDialog(int code, int style, String title, String message, String extra) {
        runOnUiThread(new DeferredIntStringTask(this, code, style, title, message, extra));
    }

    /** Shows a confirmation dialog; the pressed button is posted with its code. */
    public void showConfirmDialog(int code, String title, String message, boolean cancelable) {
        runOnUiThread(new DeferredIntTask(this, code, title, message, cancelable));
    }

    /** Shows a failure dialog; its tag, flag and detail are posted when it is closed. */
    public void showFailureDialog(String tag, String title, String message, boolean flag, String detail) {
        runOnUiThread(new DeferredInvokeTask(this, tag, title, message, flag, detail));
    }

    /**
     * Ends the wait for an API call: closes the progress dialog and, for an unsuccessful event,
     * shows its message (or the given fallback) in a failure dialog.
     */
    public void handleResult(Event event, boolean closeLoading) {
        runOnUiThread(new DeferredEventTask(this, event, closeLoading, null));
    }

    private void doShowLoading(String message) {
        if (!isClosing()) {
            dialogManager.showLoadingDialog(this, message);
        }
    }

    private void doHideLoading() {
        dialogManager.dismissDialog();
    }

    private void doShowMessageDialog(int code, int style, String title, String message, String extra) {
        if (!isClosing()) {
            dialogManager.showCustomDialog(code, style, title, message, extra);
        }
    }

    private void doShowConfirmDialog(int code, String title, String message, boolean cancelable) {
        if (!isClosing()) {
            dialogManager.showConfirmDialog(code, title, message, cancelable, null);
        }
    }

    private void doShowFailureDialog(String tag, String title, String message, boolean flag, String detail) {
        if (!isClosing()) {
            dialogManager.showFailure(tag, title, message, flag, detail);
        }
    }

    private void doHandleResult(Event event, boolean closeLoading, String fallback) {
        if (closeLoading) {
            dialogManager.dismissDialog();
        }
        if (isClosing() || event == null || event.code == Event.ApiErrorCode.SUCCESS) {
            return;
        }
        String message = event.message != null ? event.message : fallback;
        dialogManager.showFailure(getClass().getSimpleName(), getTitle() == null ? "" : getTitle().toString(),
                message, false, event.errorCode);
    }

    static void access$2300(BaseActivity activity, String message) {
        activity.doShowLoading(message);
    }

    static void access$3300(BaseActivity activity) {
        activity.doHideLoading();
    }

    static void access$3400(BaseActivity activity, int code, int style, String title, String message, String extra) {
        activity.doShowMessageDialog(code, style, title, message, extra);
    }

    static void access$3500(BaseActivity activity, int code, String title, String message, boolean cancelable) {
        activity.doShowConfirmDialog(code, title, message, cancelable);
    }

    static void access$3600(BaseActivity activity, String tag, String title, String message, boolean flag, String detail) {
        activity.doShowFailureDialog(tag, title, message, flag, detail);
    }

    static void access$3700(BaseActivity activity, Event event, boolean closeLoading, String fallback) {
        activity.doHandleResult(event, closeLoading, fallback);
    }
}
