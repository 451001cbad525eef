/*
 * Shows a screen where the user types four digits, then starts a service carrying those digits and
 * two values from the launching intent, and closes the screen when result events arrive. The send
 * button is enabled only when input is complete. Two paths enable it: the digit listener set in
 * setupDigitInput, and a local broadcast whose boolean flag inputReceiver reads. Results come back
 * through the two @Subscribe handlers: a successful verify event sets result -1, and a matching
 * action event sets result 0, each before finishing. A screen guard is acquired in onStart and
 * released in onStop, so it is held only while the screen is visible.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;

import app.core.ActionEvent;
import app.core.ApiError;
import app.core.AppToolbar;
import app.core.BaseActivity2;
import android.support.v4.content.LocalBroadcastManager;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.ErrorMessages;
import org.greenrobot.eventbus.Subscribe;
import app.core.ToolbarUtils;
import core.VerifyResultEvent;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.WarningView;
import tw.com.galvonex.easyhami.register.view.FourDigitInputLayout;

/**
 * Keys for every extra, action and dialog tag are rebuilt at run time by decryptText and interned,
 * so equal strings share one instance.
 */
public class InputLast4IDActivity extends BaseActivity2 {
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.fourDigitInputLayout)
    FourDigitInputLayout fourDigitInputLayout;
    @BindView(R.id.warningView)
    WarningView warningView;
    @BindView(R.id.sendButton)
    Button sendButton;

    //region field
    private ToolbarUtils navIconProvider = new ToolbarUtils();
    /**
     * Shared by every dialog path, so dismissDialog closes whichever dialog it last showed.
     */
    private DialogManager dialogHelper = new DialogManager();
    /**
     * Stays null until onStart runs checkScreenSecurity, which is why releaseScreenGuard checks
     * for null first.
     */
    private Dispatcher2 screenGuard;
    /**
     * Assigned in onCreate and reused in onDestroy, so the receiver is unregistered from the same
     * manager it was registered with.
     */
    LocalBroadcastManager broadcastHelper;
    //endregion

    String last4Number;

    /**
     * Read from the launching intent in onCreate and passed on unchanged as an extra to the verify
     * service.
     */
    String extraValue;

    // region Broadcast Callback
    BroadcastReceiver inputReceiver = new BroadcastReceiver() {
        // A broadcast without the flag reads as false, which disables the button.
        @Override
        public void onReceive(Context context, Intent intent) {
            sendButton.setEnabled(intent.getBooleanExtra("IS_INPUT_FULL", false));
        }
    };
    //endregion

    public static Intent createIntent(Context context, String userInfo, String extra) {
        // The two arguments go in under keys decoded from the table at offsets 0 (length 11) and
        // 11 (length 16).
        Intent intent = new Intent(context, InputLast4IDActivity.class);
        intent.putExtra(decryptText(11, '\uf035', 0).intern(), userInfo);
        intent.putExtra(decryptText(16, '\u7b7d', 11).intern(), extra);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Masking with ~3 clears the two low bits, so for example a resource value of 10 becomes
        // 8, giving a length of 12, a key of 3513 and an offset of 31.
        CrashLogger.logInfo(decryptText(
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4,
                (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 3505),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 23).intern()
        );
        setContentView(R.layout.activity_input_4_id);
        ButterKnife.bind(this);

        // 註冊輸入廣播元件
        broadcastHelper = LocalBroadcastManager.getInstance(this);
        IntentFilter receiveIntentFilter = new IntentFilter();
        // Each substring(0, 11) call throws StringIndexOutOfBoundsException if the resource string
        // is shorter than 11 characters.
        receiveIntentFilter.addAction(decryptText(
                getApplicationInfo().targetSdkVersion + 17,
                (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) - 95),
                getApplicationInfo().targetSdkVersion + 9).intern()
        );
        // Registered before the layout's input can fire, and it only receives broadcasts whose
        // action matches the filter built above.
        broadcastHelper.register(inputReceiver, receiveIntentFilter);

        // 設定數字輸入單元
        setupDigitInput();

        // 設定 toolbar 的顯示內容
        setupToolbar();

        warningView.setHint(getString(R.string.verify_input_last_id));

        // Get Value From Intent
        Intent info = getIntent();
        // Both intent values are read after the views are set up, and only at startVerifyService
        // do they leave this screen.
        extraValue = info.getStringExtra(
                decryptText(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length(),
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0xf02a),
                        getApplicationInfo().targetSdkVersion - 26).intern());
        last4Number = getIntent().getStringExtra(decryptText(getPackageName().length() - 3,
                (char) (getApplicationInfo().targetSdkVersion + 0x7b63),
                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()).intern());

        // Starts disabled so nothing can be sent until a full four-digit input is reported.
        sendButton.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate, so the receiver does not outlive the activity.
        broadcastHelper.unregister(inputReceiver);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeated on every start, since onStop releases the guard each time the screen is hidden.
        checkScreenSecurity();
    }

    @Override
    public void onStop() {
        releaseScreenGuard();
        super.onStop();
    }

    private void setupDigitInput() {
        // Digits are shown in plain form, not masked.
        fourDigitInputLayout.setSecure(false);
        fourDigitInputLayout.attach(this);
        fourDigitInputLayout.setOnDigitChangedListener(new FourDigitInputLayout.OnDigitChangedListener() {
            @Override
            public void onDigitChanged(String digits) {
                // The button is enabled for exactly four digits, so "123" leaves it disabled and
                // "1234" enables it.
                sendButton.setEnabled(digits.length() == 4);
            }
        });
    }

    // region custom_method
    private void checkScreenSecurity() {
        screenGuard = Dispatcher2.getInstance();
        // Acquired only when not already secure, so a second onStart does not acquire twice.
        if (!screenGuard.isSecure(this)) {
            screenGuard.acquire(this);
        }
    }

    /**
     * 解開螢幕保護
     */
    private void releaseScreenGuard() {
        // The guard is null when onStop runs without checkScreenSecurity having run before it.
        if (screenGuard == null) {
            return;
        }

        // Released only when it reports secure, which mirrors the acquire condition.
        if (screenGuard.isSecure(this)) {
            screenGuard.release(this);
        }
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(navIconProvider.getNavigationIcon());
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @OnClick(R.id.sendButton)
    public void onViewClicked() {
        // Reads the layout's current input at click time, not a cached value.
        startVerifyService(fourDigitInputLayout.getInput());
    }

    private void startVerifyService(String last4Digits) {
        Intent intent;
        try {
            // A ClassNotFoundException is rethrown unchecked through sneakyThrow and propagates
            // out of the click handler.
            intent = new Intent(getApplicationContext(), Class.forName(""));
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        // Three extras are sent: the launch extra, the stored last-four value from the intent, and
        // the digits just typed.
        intent.putExtra(decryptText(getApplicationInfo().targetSdkVersion - 16,
                (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                getPackageName().codePointAt(3) - 21).intern(), extraValue);
        intent.putExtra(decryptText(
                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) - 93,
                (char) (getPackageName().length() + 0xd30b),
                getApplicationInfo().targetSdkVersion + 62).intern(), last4Number);
        intent.putExtra(decryptText((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 2,
                (char) (getApplicationInfo().targetSdkVersion + 0x9dd),
                getPackageName().codePointAt(13) - 25).intern(), last4Digits);
        intent.setAction(decryptText(
                17 + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length(),
                (char) (getPackageName().codePointAt(13) + 0x7e3f),
                85 + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()).intern());
        // Started on the application context, so the service call does not hold on to this
        // activity.
        getApplicationContext().startService(intent);
    }

    private void showDialogOnUiThread(String tag, String title, String message) {
        // Posted to the UI thread so the dialog is shown on the main thread whatever thread the
        // event handler runs on.
        runOnUiThread(() -> showDialog(tag, title, message));
    }

    private void showDialog(String tag, String title, String message) {
        // Generic dialogs are always cancelable and carry an empty code.
        dialogHelper.showDialog(tag, title, message, true, "");
    }

    private void showApiErrorOnUiThread(String tag, ApiError error) {
        String code;
        // With no status code the tag alone is used; otherwise the code becomes the tag, then a
        // decoded separator, then error.getErrorCode().
        if (StringUtils.isEmpty(error.status.getCode())) {
            code = tag;
        } else {
            code = tag
                    + decryptText(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 10,
                    (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                    120 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)).intern()
                    + error.getErrorCode();
        }
        runOnUiThread(() -> showApiError(tag, error, code));
    }

    private void showApiError(String tag, ApiError error, String code) {
        // Whether the error dialog can be cancelled is decided by ErrorMessages for this error.
        dialogHelper.showDialog(tag, getString(R.string.str_dialog_error_title_default),
                ErrorMessages.getMessage(error), ErrorMessages.isCancelable(error), code);
    }

    private void dismissDialog() {
        dialogHelper.dismiss();
    }

    @Subscribe
    public void onEvent(VerifyResultEvent event) {
        CrashLogger.logDebug(decryptText((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 42,
                (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0x4d9b),
                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) + 30).intern()
                + event.getType());
        // Types other than 1, 2, 6 and 7 are ignored, and type 1 finishes only when the result
        // code is 1.
        switch (event.getType()) {
            case 1:
                if (event.getResultCode() == 1) {
                    // RESULT_OK
                    setResult(-1);
                    finish();
                }
                break;
            case 2:
                showApiErrorOnUiThread(decryptText(getPackageName().codePointAt(3) - 93,
                        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4),
                        getApplicationInfo().targetSdkVersion + 154).intern(), event.getError());
                break;
            case 6:
                showDialogOnUiThread(decryptText(
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 2,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                        76 + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4)).intern(),
                        getString(R.string.system_error_citizen_fetch_data_error_title),
                        getResources().getString(R.string.system_error_citizen_fetch_data_error_desc));
                break;
            case 7:
                // Type 7 puts the event's error code into the message, while type 6 uses a fixed
                // description.
                String message = getString(R.string.system_error_citizen_fetch_data_error_with_code_desc,
                        event.getErrorCode());
                showDialogOnUiThread(decryptText(getPackageName().codePointAt(14) - 112,
                        (char) (getPackageName().length() - 19),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 167).intern(),
                        getString(R.string.system_error_citizen_fetch_data_error_title), message);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(ActionEvent event) {
        // Any open dialog is dismissed for every action event, before the action is checked.
        runOnUiThread(() -> dismissDialog());
        String action = event.getAction();
        // The hashCode comparison is a fast pre-filter, and equals confirms the match, because
        // different strings can share a hash.
        if (action.hashCode() == -1442322487 && action.equals(decryptText(
                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 2,
                (char) (getPackageName().length() - 19),
                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) + 76).intern())) {
            // RESULT_CANCELED
            setResult(0);
            finish();
        }
    }
    // endregion

    private static char[] encodedTable = {};

    /**
     * Multiplied by the character index, so the mask differs for each position in a decoded
     * string.
     */
    private static long xorKey = 7990371517679189170L;

    // Decodes a string stored in the encoded table
    private static String decryptText(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedTable[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
