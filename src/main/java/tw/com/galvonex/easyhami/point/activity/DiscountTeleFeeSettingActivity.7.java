package tw.com.galvonex.easyhami.point.activity;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.widget.TextView;

import butterknife.BindView;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.DiscountTeleFeeMessageRunnable;
import app.core.ToolbarActivity;

import tw.com.galvonex.easyhami.R;

/**
 * Settings screen that shows failure dialogs and the product title; every step is skipped while
 * isLoading() is true.
 */
public class DiscountTeleFeeSettingActivity
        extends ToolbarActivity {
    // Counters stepped on each call; their parity selects the branch taken below.
    static int flowCounter = 0;
    static int flowIndex = 1;
    @BindView(R.id.TX_ProductDesTitle)
    TextView TX_ProductDesTitle;
    String[] options;
    private String[] optionValues;
    String selectedOption;
    private String selectedValue;
    private DialogManager dialogHelper;

    /**
     * Shows the connection-failure dialog unless a load is running; any open dialog is dismissed
     * first.
     */
    private void showConnectFailure() {
        int step = flowIndex + 0x43;
        // With the counters non-negative, % 128 keeps them in 0..127; only their parity picks a
        // branch.
        flowCounter = step % 128;
        if (step % 2 != 0) {
            boolean loading = isLoading();
            // throws NullPointerException on this path
            ((DiscountTeleFeeSettingActivity) null).superHashCode();
            if (loading) {
                return;
            }
        } else if (isLoading()) {
            return;
        }
        step = flowCounter + 33;
        flowIndex = step % 128;
        dialogHelper.dismissDialog();
        DialogManager dialog = dialogHelper;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        if (step % 2 == 0) {
            // throws NullPointerException on this path
            int length = ((Object[]) null).length;
        }
        // The prefix must be at least 11 characters long, or substring throws
        // StringIndexOutOfBoundsException.
        int textOffset = spacebar.substring(0, 11).codePointAt(1) - 83;
        Resources resources = getResources();
        step = flowIndex + 0x6d;
        flowCounter = step % 128;
        // & ~3 clears the two low bits, rounding down to a multiple of 4: a width of 13 becomes
        // 12, so the key below is 8.
        int borderWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        String title = decodeText(textOffset, (char) (borderWidth - 4),
                507 + getPackageName().length()).intern();
        String noInternetTitle = getResources().getString(R.string.str_dialog_cheerpoint_title_no_internet);
        String failedMessage = getResources().getString(R.string.str_point_general_errormsg_failed_connect_555_4F);
        String prefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // The prefix is always 11 characters long here, so offset is 9.
        int offset = prefix.length() - 2;
        int packageCode = getPackageName().codePointAt(9);
        step = flowCounter + 0x5b;
        flowIndex = step % 128;
        char key;
        int length;
        if (step % 2 != 0) {
            key = (char) (packageCode + 0x2040);
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        } else {
            // Java masks an int shift count to its low 5 bits, so >> 64 shifts by 0 and key equals
            // packageCode.
            key = (char) (packageCode >> 64);
            length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 8).length();
        }
        step = flowCounter + 101;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            // length is 11 or 8 from the branch above; in the other branch 11 + 0x20f gives 538.
            dialog.showDialog(title, noInternetTitle, failedMessage,
                    true, decodeText(offset, key, length - 0x60a2).intern());
        } else {
            dialog.showDialog(title, noInternetTitle, failedMessage,
                    true, decodeText(offset, key, length + 0x20f).intern());
        }
    }

    /**
     * Same dialog as above with the 1F failure text; only the counters move while loading.
     */
    private void showDefaultFailure() {
        if (!isLoading()) {
            int step = flowIndex + 0x6d;
            flowCounter = step % 128;
            dialogHelper.dismissDialog();
            DialogManager dialog = dialogHelper;
            Resources resources = getResources();
            if (step % 2 != 0) {
                // throws NullPointerException on this path
                int length = ((Object[]) null).length;
            }
            step = flowIndex + 0x1d;
            flowCounter = step % 128;
            int offset;
            if (step % 2 == 0) {
                // 11 + 9 gives an offset of 20; the other branch gives 6 % 17 = 6.
                offset = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 9;
            } else {
                offset = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 6).length() % 17;
            }
            Resources borderResources = getResources();
            int borderWidth = borderResources.getInteger(R.integer.viewfinder_border_width) & ~3;
            char key = (char) (borderWidth - 4);
            ApplicationInfo applicationInfo = getApplicationInfo();
            step = flowCounter + 0x59;
            flowIndex = step % 128;
            String title = decodeText(offset, key, applicationInfo.targetSdkVersion + 0x1d7).intern();
            String noInternetTitle = getResources().getString(R.string.str_dialog_cheerpoint_title_no_internet);
            step = flowIndex + 63;
            flowCounter = step % 128;
            String failedMessage = getResources().getString(R.string.str_point_general_errormsg_failed_connect_555_1F);
            boolean cancelable;
            int sdkShift;
            // The parity also decides whether the dialog can be cancelled, with sdkShift -17 or
            // 34.
            if (step % 2 == 0) {
                cancelable = true;
                sdkShift = -17;
            } else {
                cancelable = false;
                sdkShift = 34;
            }
            int messageOffset = getApplicationInfo().targetSdkVersion + sdkShift;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            // Always 11, so the decode length is 11 + 0x1fa = 517.
            int length = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            String message = decodeText(messageOffset, (char) (targetSdkVersion + 0x11a4), length + 0x1fa);
            step = flowCounter + 0x3f;
            flowIndex = step % 128;
            dialog.showDialog(title, noInternetTitle, failedMessage, cancelable, message.intern());
        }
        // This runs even when loading skipped the dialog, so the counters still advance.
        int step = flowCounter + 0x61;
        flowIndex = step % 128;
    }

    /**
     * Logs a decoded line, then shows the message through DiscountTeleFeeMessageRunnable on the UI
     * thread.
     */
    private void showFailure(final String message) {
        int step = flowCounter + 0x3d;
        flowIndex = step % 128;
        int shift;
        Resources resources;
        if (step % 2 != 0) {
            shift = -78;
            resources = getResources();
        } else {
            shift = 82;
            resources = getResources();
        }
        step = flowCounter + 0x23;
        flowIndex = step % 128;
        String prefix;
        if (step % 2 == 0) {
            // This branch needs a prefix of at least 29 characters; the other needs 11.
            prefix = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 29);
        } else {
            prefix = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }
        // The code point at index 8 exists in both branches, since each prefix is longer than 8.
        final int offset = shift + prefix.codePointAt(8);
        final String packageName = getPackageName();
        step = flowCounter + 0x29;
        flowIndex = step % 128;
        final char rotCode = (char) (packageName.codePointAt(7) + 52042);
        step = flowIndex + 21;
        flowCounter = step % 128;
        String decoded;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        if (step % 2 == 0) {
            decoded = decodeText(offset, rotCode, targetSdkVersion + 0x169).intern();
        } else {
            decoded = decodeText(offset, rotCode, -targetSdkVersion + 0x169).intern();
        }

        CrashLogger.log(decoded);

        DiscountTeleFeeMessageRunnable task = new DiscountTeleFeeMessageRunnable(this, message);
        step = flowIndex + 0x33;
        flowCounter = step % 128;
        // runOnUiThread runs the task at once if already on the UI thread, otherwise posts it to
        // that thread.
        runOnUiThread(task);
        step = flowCounter + 0x25;
        flowIndex = step % 128;
    }

    private void setProductTitle(String title) {
        int step = flowCounter + 0x19;
        flowIndex = step % 128;
        // While loading, the title is left unchanged.
        if (!isLoading()) {
            step = flowIndex + 61;
            flowCounter = step % 128;
            TX_ProductDesTitle.setText(title);
            step = flowCounter + 0x47;
            flowIndex = step % 128;
        }
    }
}
