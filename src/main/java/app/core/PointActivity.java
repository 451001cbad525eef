/*
 * Abstract base screen that ties a subclass layout, a local broadcast receiver and one shared
 * DialogManager to the activity lifecycle. onCreate logs through CrashLogger, registers the
 * receiver, sets the layout and then calls onInitViews. onDestroy undoes this: it releases
 * subclass resources, sets the finished flag, dismisses any dialog and unregisters the receiver.
 * Public show methods wrap their arguments in task objects and post them with runOnUiThread, so
 * any thread may call them. The static methods at the end let other classes in the package reach
 * the private handlers, most of which return early once the finished flag is set.
 */
package app.core;

import android.support.v4.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.dialog.CustomDialogView;

public abstract class PointActivity extends BaseActivity2 {
    /**
     * Assigned only in registerStatusReceiver; onDestroy unregisters through it, so it relies on
     * onCreate having run.
     */
    LocalBroadcastManager broadcastManager;
    /**
     * Set by markFinished during onDestroy and never reset here, so every guarded handler stays
     * inert afterwards.
     */
    private boolean finished;
    private DialogManager dialogController;
    /**
     * The same instance is registered in registerStatusReceiver and unregistered in onDestroy,
     * which is what lets the unregister call match.
     */
    BroadcastReceiver receiver;
    /**
     * Mixed into every character built by decodeString, together with charTable and the per-call
     * key.
     */
    private static long seedKey = -7179376812227563036L;
    private static char[] charTable = {};

    /**
     * Called last in onCreate, after the layout is set, so subclass code can look up its views;
     * the bundle is the saved state passed to onCreate.
     */
    protected abstract void onInitViews(Bundle bundle);

    /**
     * Runs first in onDestroy, while the dialog and receiver are still live.
     */
    protected abstract void onReleaseResources();

    protected abstract int getLayoutId();

    public PointActivity() {
        this.dialogController = new DialogManager();
        this.finished = false;
        this.receiver = new ReceiverHolder(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All three arguments derive from the target SDK; with a target of 28 this asks for 27
        // characters starting at table index 2, and a target below 26 gives a negative index.
        String decodeString = decodeString(getApplicationInfo().targetSdkVersion - 1,
                (char) (36531 + getApplicationInfo().targetSdkVersion),
                getApplicationInfo().targetSdkVersion - 26);
        CrashLogger.logCrashWithIds(decodeString.intern());
        super.onCreate(savedInstanceState);
        // The receiver is registered before the subclass gets its layout or initializes views.
        registerStatusReceiver();
        int layoutId = getLayoutId();
        setContentLayout(layoutId);
        onInitViews(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds nothing to the saved state, so the finished flag is not carried across recreation.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        onReleaseResources();
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        // substring(0, 11) requires the resource string to hold at least 11 characters, or it
        // throws.
        int codePoint = string.substring(0, 11).codePointAt(3);
        char c = (char) (codePoint - 95);
        int codePoint2 = getPackageName().codePointAt(1);
        CrashLogger.logCrashWithIds(decodeString(targetSdkVersion, c, codePoint2 - 94).intern());
        // Marked finished before dismissing, so UI tasks still queued for this activity hit the
        // guards and show nothing.
        markFinished();
        this.dialogController.dismissDialog();
        this.broadcastManager.unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    protected void registerStatusReceiver() {
        this.broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        int actionLength = getApplicationInfo().targetSdkVersion + 17;
        // Masking with ~3 clears the two low bits of the resource integer, for example 10 becomes
        // 8.
        char viewfinder_border_width = (char) (32669 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3));
        String string2 = getResources().getString(R.string.secure_keyboard_spacebar);
        // The filter holds exactly one action, built at runtime by decodeString.
        intentFilter.addAction(decodeString(actionLength, viewfinder_border_width, string2.substring(0, 11).codePointAt(1) - 44).intern());
        this.broadcastManager.registerReceiver(this.receiver, intentFilter);
    }

    /**
     * Overridable hook; onCreate routes the layout id through it rather than calling
     * setContentView directly.
     */
    protected void setContentLayout(int resID) {
        setContentView(resID);
    }

    public DialogManager getDialogController() {
        return this.dialogController;
    }

    public void dispatchUiTask() {
        runOnUiThread(new RefreshTask3(this));
    }

    /**
     * Reached through refreshActivity; does nothing once the activity is finished.
     */
    private void dismissDialog() {
        if (this.finished) {
            return;
        }
        this.dialogController.dismissDialog();
    }

    /**
     * Posted to the UI thread, so a worker thread can call it.
     */
    public void showToast(final String message) {
        runOnUiThread(new ToastTask(this, message));
    }

    private void setDialogTitle(final String title) {
        if (this.finished) {
            return;
        }
        this.dialogController.showOnUiThread(title);
    }

    public void showInfoDialog(final boolean isSuccess, final int dialogId, final String message, final String errorCode, final boolean isTriggeredByUser) {
        InfoDialogTask loadTask2 = new InfoDialogTask(this, isSuccess, dialogId, message, errorCode, isTriggeredByUser);
        runOnUiThread(loadTask2);
    }

    /**
     * A true first flag closes the current dialog before the formatted message is shown; the last
     * argument passed on is always null.
     */
    final void showDialogWithButton(final boolean retryBtnVisible, final int dialogId, final String message, final String errorCode, final boolean isTriggeredByUser) {
        if (this.finished) {
            return;
        }
        // With the flag false, the new message is shown without first dismissing what is on
        // screen.
        if (retryBtnVisible) {
            this.dialogController.dismissDialog();
        }
        this.dialogController.showFormattedMessage(dialogId, message, errorCode, isTriggeredByUser, null);
    }

    public void showAlert(boolean retryBtnVisible, String dialogId, String message, String url, boolean clickCancelByUrl, String tables) {
        UpdateTask updateTask = new UpdateTask(this, retryBtnVisible, dialogId, message, url, clickCancelByUrl, tables);
        runOnUiThread(updateTask);
    }

    final void showAlertInternal(final boolean retryBtnVisible, final String triggeredByBarcode, final String messageTitle, final String messageCode, final boolean fixedSize, final String overlayWidth) {
        if (this.finished) {
            return;
        }
        if (retryBtnVisible) {
            this.dialogController.dismissDialog();
        }
        DialogManager mDialogController = this.dialogController;
        mDialogController.showMessageDialog(triggeredByBarcode, messageTitle, messageCode, fixedSize, overlayWidth);
    }

    /**
     * Builds four strings and always calls showAlert with both flags true: a decoded id, the
     * message title resource, dialogId plus a decoded separator plus title, and a decoded prefix
     * plus initialSharing.
     */
    public void showErrorMessage(final String dialogId, final String title, final String initialSharing) {
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        char c = (char) (targetSdkVersion + 61222);
        String decodeString = decodeString(targetSdkVersion - 18, c, getPackageName().length() + 75).intern();
        String string = getString(R.string.str_point_lifeshop_msg_title);
        StringBuilder sb = new StringBuilder().append(dialogId);
        String string2 = getResources().getString(R.string.secure_keyboard_spacebar);
        int decodedLength = string2.substring(0, 11).codePointAt(5) - 93;
        char codePoint = (char) (getPackageName().length() + 63678);
        String decodeString2 = decodeString(decodedLength, codePoint, getApplicationInfo().targetSdkVersion + 76).intern();
        String string3 = sb.append(decodeString2).append(title).toString();
        StringBuilder sb2 = new StringBuilder();
        int extraLength = getApplicationInfo().targetSdkVersion - 19;
        char codePoint2 = (char) (getPackageName().codePointAt(1) + 2814);
        // codePointAt(18) needs a package name of at least 19 characters.
        String decodeString3 = decodeString(extraLength, codePoint2, getPackageName().codePointAt(18) - 1).intern();
        String string4 = sb2.append(decodeString3).append(initialSharing).toString();
        showAlert(true, decodeString, string, string3, true, string4);
    }

    public void showNotice(String message, Event event) {
        // A null event shows nothing at all.
        if (event == null) {
            return;
        }
        int viewfinder_border_width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        String decodeString = decodeString(viewfinder_border_width + 2, (char) (targetSdkVersion + 65150), targetSdkVersion + 85).intern();
        String string = getString(R.string.str_point_lifeshop_msg_title);
        StringBuilder append = new StringBuilder().append(message);
        int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        String decodeString2 = decodeString(length - 9, (char) (viewfinder_border_width + 63693), getApplicationInfo().targetSdkVersion + 76).intern();
        // The message, a decoded separator and the SDK error resource text are joined into one
        // string.
        String string2 = append.append(decodeString2).append(getString(R.string.str_point_lifeshop_sdk_error)).toString();
        StringBuilder sb = new StringBuilder();
        String str3 = decodeString(getApplicationInfo().targetSdkVersion - 23, (char) (viewfinder_border_width + 53643), viewfinder_border_width + 113).intern();
        // The event's detail text follows a decoded prefix in the last showAlert argument.
        StringBuilder append2 = sb.append(str3).append(event.detail);
        showAlert(true, decodeString, string, string2, true, append2.toString());
    }

    public void showDialogAsync(final int dialogId, final String message, final boolean clickCancelByUrl) {
        DeferredNotifyTask notifyTask = new DeferredNotifyTask(this, dialogId, message, clickCancelByUrl);
        runOnUiThread(notifyTask);
    }

    /**
     * Closes any open dialog and titles the new one with the dialogId string resource; the body
     * and buttons depend on which resource id is passed.
     */
    private void showDialogById(int dialogId, String part2, boolean part1) {
        if (this.finished) {
            return;
        }
        this.dialogController.dismissDialog();
        DialogBuilder.Builder dialogBuilder = new DialogBuilder.Builder(this);
        dialogBuilder.title(dialogId);
        switch (dialogId) {
            case R.string.str_point_lifeshop_dialog_not_valid_phone_num:
            case R.string.str_point_lifeshop_info_update_title:
            case R.string.str_point_lifeshop_msg_title:
            case R.string.str_point_lifeshop_no_product:
            case R.string.str_point_lifeshop_not_enough_point:
            case R.string.str_point_mycoupon:
                CustomDialogView customDialogView = new CustomDialogView(this, null);
                customDialogView.setIconVisible(true);
                customDialogView.setIcon(R.drawable.ic_dia_process);
                customDialogView.setCheckboxVisible(false);
                customDialogView.setDesc(part2);
                dialogBuilder.customView(customDialogView, false);
                // With part1 false the dialog gets a single acknowledge button, and only the
                // info-update title also becomes non-cancelable with an ErrorAdapter handler; with
                // part1 true it offers add-card via ResultAdapter plus a later button.
                if (!part1) {
                    if (dialogId == R.string.str_point_lifeshop_info_update_title) {
                        dialogBuilder.cancelable(false);
                        dialogBuilder.onPositive(new ErrorAdapter(this));
                    }
                    dialogBuilder.positiveText(R.string.str_point_lifeshop_dialog_i_know);
                } else {
                    dialogBuilder.onPositive(new ResultAdapter(this));
                    dialogBuilder.positiveText(R.string.str_point_lifeshop_dialog_add_credit_card);
                    dialogBuilder.negativeText(R.string.str_point_lifeshop_dialog_later);
                }
                break;
            case R.string.str_point_lifeshop_notice:
                // Html.fromHtml(String, int) exists from API 24; older devices fall back to the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    dialogBuilder.content(Html.fromHtml(part2, 0));
                } else {
                    dialogBuilder.content(Html.fromHtml(part2));
                }
                dialogBuilder.positiveText(R.string.str_point_lifeshop_dialog_i_know);
                break;
            default:
                // Any other id still shows a dialog, with only the title set.
                break;
        }
        dialogBuilder.build().show();
    }

    private void openActivity(DialogBuilder dialogBuilder, ClientResponse dialogData) throws ClassNotFoundException {
        int viewfinder_border_width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // The target activity class is named by a decoded string and loaded by reflection; a
        // missing class raises ClassNotFoundException to the caller.
        Intent intent = new Intent(this, Class.forName(decodeString(viewfinder_border_width + 43,
                (char) (spacebar.length() + 32838), spacebar.codePointAt(3) + 25).intern()));
        int extraLength = getPackageName().codePointAt(10) - 32;
        char key = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 31084);
        String string3 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // Adds one boolean extra, set to true, under a decoded key.
        intent.putExtra(decodeString(extraLength, key, string3.length() + 156).intern(), true);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing
        // instance of the target.
        intent.setFlags(67108864);
        startActivity(intent);
    }

    /**
     * Ignores both arguments and behaves like the back key.
     */
    private void goBack(DialogBuilder dialogBuilder, ClientResponse dialogData) {
        onBackPressed();
    }

    public void markFinished() {
        this.finished = true;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public float getDensity() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Missing metrics or a zero density fall back to 3.5 so callers never scale by zero.
        if (displayMetrics == null || displayMetrics.density == 0.0f) {
            return 3.5f;
        }
        return displayMetrics.density;
    }

    /**
     * Builds a string of the given length from the encoded character table, starting at offset.
     */
    private static String decodeString(int length, char key, int offset) {
        char[] cArr = new char[length];
        int i3 = 0;
        while (i3 < length) {
            // Character i is charTable[offset + i] XOR (i * seedKey) XOR key, cut to 16 bits; a
            // length of 0 gives an empty string, and offset + length past the table end throws.
            cArr[i3] = (char) (charTable[offset + i3] ^ (i3 * seedKey) ^ key);
            i3++;
        }
        return new String(cArr);
    }

    // Entry points for the dialog callbacks and tasks of this screen.
    static void handleDialogError(PointActivity activity, DialogBuilder dialogBuilder, ClientResponse dialogData) {
        activity.goBack(dialogBuilder, dialogData);
    }

    static void handleDialogResult(PointActivity activity, DialogBuilder dialogBuilder, ClientResponse dialogData) {
        try {
            activity.openActivity(dialogBuilder, dialogData);
        } catch (ClassNotFoundException e) {
            // Rethrows unchecked so dialog callbacks need not declare ClassNotFoundException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * withAction becomes the private method's part1 flag, choosing the add-card buttons over the
     * single acknowledge button.
     */
    static void showDialogById(PointActivity activity, int dialogId, String message, boolean withAction) {
        activity.showDialogById(dialogId, message, withAction);
    }

    /**
     * Only dismisses the current dialog, and only while the activity is not finished.
     */
    static void refreshActivity(PointActivity activity) {
        activity.dismissDialog();
    }
}
