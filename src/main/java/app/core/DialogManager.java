package app.core;

import tw.com.galvonex.easyhami.application.view.dialog.CustomDialogView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;

import tw.com.galvonex.easyhami.R;

/**
 * Shows the app's dialogs over the activity on top: a progress dialog, and message dialogs whose
 * buttons are reported on the {@link Dispatcher2} bus, so that the screen that asked can react:
 * <ul>
 * <li>a custom (information) dialog posts an {@link IntState} with its code when confirmed;</li>
 * <li>a confirmation dialog posts an {@link ItemRecord2} with its code as limit, the pressed
 * button as step (1 positive, 2 negative, 3 neutral) and the asking screen's class name as title;
 * the extras are kept for the screen to read back;</li>
 * <li>a failure dialog posts a {@link TaggedItem} with its tag, flag and detail text.</li>
 * </ul>
 */
public class DialogManager {

    public static final int BUTTON_POSITIVE = 1;
    public static final int BUTTON_NEGATIVE = 2;
    public static final int BUTTON_NEUTRAL = 3;

    private static Bundle lastExtras;

    private ProgressDialog progressDialog;
    private DialogBuilder dialog;

    /** The extras that were given with the last confirmation dialog. */
    public static Bundle getLastExtras() {
        return lastExtras;
    }

    private static Activity topActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    private static String screenName() {
        Activity activity = ActivityUtils.getTopActivity();
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    private static int step(ClientResponse response) {
        if (response == ClientResponse.POSITIVE) {
            return BUTTON_POSITIVE;
        }
        return response == ClientResponse.NEGATIVE ? BUTTON_NEGATIVE : BUTTON_NEUTRAL;
    }

    private static int step(int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            return BUTTON_POSITIVE;
        }
        return which == DialogInterface.BUTTON_NEGATIVE ? BUTTON_NEGATIVE : BUTTON_NEUTRAL;
    }

    private static String join(String message, String detail) {
        if (TextUtils.isEmpty(detail)) {
            return message;
        }
        return TextUtils.isEmpty(message) ? detail : message + "\n" + detail;
    }

    // Progress

    public void showOnUiThread(final String message) {
        final Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(activity, message);
            }
        });
    }

    public void showProgress(String message) {
        showOnUiThread(message);
    }

    public void show(String message) {
        showOnUiThread(message);
    }

    public void showMessage(String message) {
        showOnUiThread(message);
    }

    public void showLoadingDialog(Activity activity, String message) {
        dismissProgress();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /** Closes the progress dialog. */
    public void dismissDialog() {
        dismissProgress();
    }

    /** Closes the progress dialog and the message dialog. */
    public void dismiss() {
        dismissProgress();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public void release() {
        dismiss();
    }

    private void present(final DialogBuilder.Builder builder) {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = builder.show();
            }
        });
    }

    // Custom (information) dialogs: IntState(code) on confirm

    /**
     * Shows title and message with the success icon for style 1 and the process icon otherwise; style
     * 2 adds a cancel button. A non-empty extra is shown below the message.
     */
    public void showCustomDialog(int code, int style, String title, String message, String extra) {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        CustomDialogView view = new CustomDialogView(activity, null);
        view.setCheckboxVisible(false);
        view.setIconVisible(true);
        view.setIcon(style == 1 ? R.drawable.ic_dia_success : R.drawable.ic_dia_process);
        view.setDesc(join(message, extra));
        DialogBuilder.Builder builder = new DialogBuilder.Builder(activity)
                .title(title)
                .customView(view, false)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .onPositive(new CustomDialogCallback(code, view))
                .tag(code);
        if (style == 2) {
            builder.negativeText(android.R.string.cancel);
        }
        present(builder);
    }

    public void showInfoDialog(int code, int style, String title, String message, String extra) {
        showCustomDialog(code, style, title, message, extra);
    }

    public void showDialog(int code, int style, String title, String message, String extra) {
        showCustomDialog(code, style, title, message, extra);
    }

    public void show(int code, int style, String title, String message, String extra) {
        showCustomDialog(code, style, title, message, extra);
    }

    public void showMessage(int code, int style, String title, String message, String extra) {
        showCustomDialog(code, style, title, message, extra);
    }

    /** The button of a custom dialog: posts the dialog's code. */
    static void setDontShowAgain(int code, CustomDialogView view, DialogBuilder dialog, ClientResponse response) {
        dialog.dismiss();
        if (response == ClientResponse.POSITIVE) {
            Dispatcher2.getInstance().post(new IntState(code));
        }
    }

    // Confirmation dialogs: ItemRecord2(code, button)

    public void showFormattedMessage(int code, String title, String message, boolean cancelable, Bundle extras) {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        lastExtras = extras;
        CodeResultCallback callback = new CodeResultCallback(code);
        present(new DialogBuilder.Builder(activity)
                .title(title)
                .content(message)
                .cancelable(cancelable)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(callback)
                .onNegative(callback)
                .tag(code));
    }

    public void showConfirmDialog(int code, String title, String message, boolean cancelable, Bundle extras) {
        showFormattedMessage(code, title, message, cancelable, extras);
    }

    public void show(int code, String title, String message, boolean cancelable, Bundle extras) {
        showFormattedMessage(code, title, message, cancelable, extras);
    }

    /** A confirmation dialog that is built with the platform's dialog and its button listeners. */
    public void showMessage(final int code, final String title, final String message, final boolean cancelable) {
        final Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                IndexClickListener listener = new IndexClickListener(code);
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(cancelable)
                        .setPositiveButton(android.R.string.ok, listener)
                        .setNegativeButton(android.R.string.cancel, listener)
                        .show();
            }
        });
    }

    /** The button of a confirmation dialog: posts the code and the pressed button. */
    static void trackEvent(int code, DialogBuilder dialog, ClientResponse response) {
        dialog.dismiss();
        new ItemRecord2(code, step(response)).setTitle(screenName()).register();
    }

    /** The button of a platform confirmation dialog: posts the code and the pressed button. */
    static void onDialogDismissed(int code, DialogInterface dialog, int which) {
        dialog.dismiss();
        new ItemRecord2(code, step(which)).setTitle(screenName()).register();
    }

    // Failure dialogs: TaggedItem(tag, flag) with the detail as text

    /** Shows title and message with the detail (e.g. an error code) below it. */
    public void showFailure(String tag, String title, String message, boolean flag, String detail) {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        present(new DialogBuilder.Builder(activity)
                .title(title)
                .content(join(message, detail))
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .onPositive(new ResultCallbackAdapter(tag, flag, detail))
                .tag(tag));
    }

    public void showDialog(String tag, String title, String message, boolean flag, String detail) {
        showFailure(tag, title, message, flag, detail);
    }

    public void showError(String tag, String title, String message, boolean flag, String detail) {
        showFailure(tag, title, message, flag, detail);
    }

    public void showErrorDialog(String tag, String title, String message, boolean flag, String detail) {
        showFailure(tag, title, message, flag, detail);
    }

    public void showMessageDialog(String tag, String title, String message, boolean flag, String detail) {
        showFailure(tag, title, message, flag, detail);
    }

    public void showTextDialog(String tag, String title, String message, boolean flag, String detail) {
        showFailure(tag, title, message, flag, detail);
    }

    public void showResult(String tag, String title, String message, boolean flag, String detail) {
        showFailure(tag, title, message, flag, detail);
    }

    /** The button of a failure dialog: posts its tag, flag and detail. */
    static void sendAnalytics(String tag, boolean flag, String detail, DialogBuilder dialog, ClientResponse response) {
        dialog.dismiss();
        new TaggedItem(tag, flag).setText(detail).register();
    }

    // List dialogs

    /** Shows the labels as a list; a choice posts the given code with the chosen position. */
    public void showChoices(String title, String[] labels, int code) {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title);
        builder.setItems(labels, new ChoiceClickListener(labels, activity, code));
        builder.show();
    }

    static void onListItemClick(String[] labels, Activity activity, int code, DialogInterface dialog, int position) {
        dialog.dismiss();
        new ItemRecord2(code, position).setTitle(activity.getClass().getSimpleName()).register();
    }

    // Permissions

    /** Asks whether a permission request should be made again. */
    public void showPermissionRationale(PermissionUtils.OnRationaleListener.ShouldRequest request) {
        Activity activity = topActivity();
        if (activity == null) {
            request.again(false);
            return;
        }
        RationaleCallback callback = new RationaleCallback(request);
        present(new DialogBuilder.Builder(activity)
                .title(R.string.str_entry_activity_landing_dialog_info_permission_need_title)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(callback)
                .onNegative(callback));
    }

    static void requestAgain(PermissionUtils.OnRationaleListener.ShouldRequest request, DialogBuilder dialog, ClientResponse response) {
        dialog.dismiss();
        request.again(response == ClientResponse.POSITIVE);
    }

    /** Asks the user to open the app's settings to grant a permission that was denied for good. */
    public void showPermissionSettings(int requestCode, String title, String message) {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        PermissionCallbackAdapter callback = new PermissionCallbackAdapter(requestCode, activity);
        present(new DialogBuilder.Builder(activity)
                .title(title)
                .content(message)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(callback)
                .onNegative(callback));
    }

    static void trackScreen(int requestCode, Activity activity, DialogBuilder dialog, ClientResponse response) {
        dialog.dismiss();
        if (response == ClientResponse.POSITIVE) {
            AppUtils.launchAppDetailsSettings(activity, requestCode);
        }
    }

    /** Shown when a permission was denied for good: offers the app's settings. */
    static void showDeniedForever() {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_entry_activity_landing_dialog_ask_permission_not_allowed_title)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, DismissClickListener.INSTANCE)
                .setNegativeButton(android.R.string.cancel, CancelClickListener.INSTANCE)
                .show();
    }

    static void openAppSettings(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.launchAppDetailsSettings();
    }

    static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
