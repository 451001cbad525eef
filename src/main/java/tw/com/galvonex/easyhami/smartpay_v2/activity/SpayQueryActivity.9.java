package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.RadioButton;

import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.SpayQueryMessageRunnable;
import app.core.SpayQueryStopRunnable;
import app.core.SpayQueryTextRunnable;
import app.core.SpayQueryUpdateRunnable;

import tw.com.galvonex.easyhami.R;

public class SpayQueryActivity extends BaseActivity2 {

    // Shared counters used by other parts of this class
    static int flowCounter = 0;
    static int flowSeed = 1;

    // UI references
    RadioButton radioButton;
    ImageView logoImage;
    private DialogManager dialogHelper;

    // Fields
    private boolean mode;
    String expectedCode;

    /**
     * Posts a message runnable to the UI thread.
     *
     * @param title   not used
     * @param message first text handed to the runnable
     * @param content second text handed to the runnable
     */
    final void showDialog(final String title, final String message, final String content) {
        // The title is never passed on; only message and content reach the runnable.
        SpayQueryMessageRunnable messageRunnable = new SpayQueryMessageRunnable(this, message, content);
        runOnUiThread(messageRunnable);
    }

    /**
     * Shows the query failure dialog.
     *
     * @param title   text shown in the dialog
     * @param message text appended to the decoded prefix
     */
    private void showBillMessage(String title, String message) {
        DialogManager dialog = dialogHelper;
        // substring(0, 11) throws StringIndexOutOfBoundsException if this string resource is
        // shorter than 11 characters.
        String keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int offset = keyText.codePointAt(2) - 86;
        String keyText2 = getResources().getString(R.string.secure_keyboard_spacebar);
        char key = (char) (keyText2.substring(0, 11).codePointAt(8) + 0xf30d);
        Resources resources = getResources();
        String dialogTag = decryptString(offset, key,
                386 + (resources.getInteger(R.integer.viewfinder_border_width) & ~3)).intern();
        String failedTitle = getResources().getString(R.string.sp_query_failed_title);

        StringBuilder builder = new StringBuilder();
        // codePointAt(16) needs a package name of at least 17 characters, or it throws.
        int prefixOffset = getPackageName().codePointAt(16) - 94;
        char prefixKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 58532);
        // The decoded prefix goes first in the builder, and the caller's message is appended after
        // it when the dialog is shown.
        builder.append(decryptString(prefixOffset, prefixKey, getPackageName().codePointAt(12) + 302).intern());

        dialog.showFailure(
                dialogTag,
                failedTitle,
                title,
                true,
                builder.append(message).toString()
        );
    }

    /**
     * Posts a text runnable to the UI thread.
     *
     * @param text text handed to the runnable
     */
    private void showAlert(String text) {
        SpayQueryTextRunnable textRunnable = new SpayQueryTextRunnable(this, text);
        runOnUiThread(textRunnable);
    }

    /**
     * Displays an error if arguments are invalid.
     *
     * @param message error text to show
     */
    private void showArgumentError(String message) {
        DialogManager dialogHelper = this.dialogHelper;
        Resources res = getResources();

        // Unlike the no-bill dialogs, which pass null, this call passes an empty string as the
        // last argument.
        dialogHelper.showCustomDialog(
                355,
                2,
                res.getString(R.string.sp_query_argument_error_title),
                message,
                ""
        );
    }

    /**
     * Triggers the update runnable on the UI thread.
     */
    final void updateView() {
        runOnUiThread(new SpayQueryUpdateRunnable(this));
    }

    /**
     * Determines what dialog to show based on bill status.
     */
    private void checkBillStatus() {
        int offset = getApplicationInfo().targetSdkVersion - 21;
        // Clearing the low two bits rounds the integer down to a multiple of 4, so 7 becomes 4 and
        // 8 stays 8.
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;

        String expectedString = decryptString(
                offset,
                (char) (7066 + borderWidth),
                39 + getApplicationInfo().targetSdkVersion
        ).intern();

        // expectedCode is called as the argument, so a null expectedCode gives false and falls
        // through to the next-bill dialog.
        if (expectedString.equals(expectedCode)) {
            // No water bill dialog
            DialogManager dialog = dialogHelper;
            String tTitle = getString(R.string.sp_query_no_bill_title);
            String tMessage = getString(R.string.sp_query_no_water_bill_message);
            // The second argument tells the two no-bill dialogs apart: 0 here, 1 in the other
            // branch, and 2 for the argument error.
            dialog.showCustomDialog(355, 0, tTitle, tMessage, null);
        } else {
            // Next bill dialog
            DialogManager dialog = dialogHelper;
            String tTitle = getString(R.string.sp_query_no_bill_title);
            dialog.showCustomDialog(355, 1, tTitle, getString(R.string.sp_query_enter_next_bill_message), null);
        }
    }

    /**
     * Lifecycle: Activity start.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Dispatcher2 hears of the start only after super.onStart() has run, so it always sees an
        // activity the framework already treats as started.
        releaseHelper();
    }

    /**
     * Lifecycle: Activity stop.
     */
    @Override
    public void onStop() {
        // Dispatcher2 hears of the stop before super.onStop(), while the activity is still in its
        // started state.
        registerHelper();
        super.onStop();
    }

    /**
     * Notifies the dispatcher that this activity started.
     */
    private void releaseHelper() {
        Dispatcher2.getInstance().onActivityStart(this);
    }

    /**
     * Notifies the dispatcher that this activity stopped.
     */
    private void registerHelper() {
        Dispatcher2.getInstance().onActivityStop(this);
    }

    /**
     * Triggers the stop runnable on the UI thread.
     */
    final void updateDisplay() {
        runOnUiThread(new SpayQueryStopRunnable(this));
    }
}
