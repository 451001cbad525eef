/*
 * Runs the screen where the user types a six-digit one-time code and submits it with the account,
 * push item and session values passed in through the launching intent. newIntent packs three
 * strings as extras, and onInit reads them back, parses the push item and wires a digit listener
 * that enables the send button only at six digits. While the activity is started it is registered
 * on the event dispatcher, and each subscribed event type hides the loading indicator before
 * branching on a code, type or limit field.
 */
package tw.com.galvonex.easyhami.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonSyntaxException;

import app.core.AppUtils2;
import app.core.BaseActivity;
import app.core.CompactEntry;
import core.CompleteEvent;
import app.core.CrashLogger;
import app.core.Dispatcher2;
import app.core.IntState;
import app.core.ItemRecord2;
import org.greenrobot.eventbus.Subscribe;
import app.core.TaggedItem;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;
import tw.com.galvonex.easyhami.register.view.SixDigitInputLayout;

public class InputOtpActivity extends BaseActivity {

    @BindView(R.id.otp_input_layout)
    SixDigitInputLayout otpInputLayout;

    @BindView(R.id.send_button)
    Button sendButton;

    private String accountId;
    private String sessionKey;
    /**
     * Mixed into every character by decodeString; static and not final, so all instances share
     * whatever value it holds.
     */
    private static long decodeKey = -2706955591526068117L;
    /**
     * Set in onInit only when all three extras are non-empty; otherwise it stays null, as do
     * accountId and sessionKey, and all three are still passed to submitOtp on click.
     */
    private PnObjectManager.PnObject pnItem;

    /**
     * The three values are stored under keys built by decodeString, and onInit reads three extras
     * back under keys built the same way.
     */
    public static Intent newIntent(Context context, String accountId, String pnEventType, String sessionKey) {
        Intent intent = new Intent(context, InputOtpActivity.class);
        intent.putExtra(decodeString(new char[]{}).intern(), accountId);
        intent.putExtra(decodeString(new char[]{}).intern(), pnEventType);
        intent.putExtra(decodeString(new char[]{}).intern(), sessionKey);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_input_otp;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        CrashLogger.logInfo(decodeString(new char[]{}).intern() + getClass().getSimpleName());
        ButterKnife.bind(this);
        // The class to look for is resolved by name at runtime; a ClassNotFoundException is
        // rethrown through sneakyThrow, so onInit need not declare it.
        Class activityClass;
        try {
            activityClass = Class.forName(decodeString(new char[]{}).intern());
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        // If no activity of that class is on the stack, openNextPage runs before any extras are
        // read, and the rest of onInit still executes afterwards.
        if (!ActivityUtils.isActivityExistsInStack(activityClass)) {
            openNextPage();
        }
        String stringExtra = getIntent().getStringExtra(decodeString(new char[]{}).intern());
        String pnObjectExtra = getIntent().getStringExtra(decodeString(new char[]{}).intern());
        String stringExtra2 = getIntent().getStringExtra(decodeString(new char[]{}).intern());
        // All three extras must be non-empty before any field is assigned; if one is missing,
        // nothing is parsed and no error is shown.
        if (!StringUtils.isEmpty(pnObjectExtra)) {
            if (!StringUtils.isEmpty(stringExtra)) {
                if (!StringUtils.isEmpty(stringExtra2)) {
                    this.accountId = stringExtra;
                    this.sessionKey = stringExtra2;
                    try {
                        this.pnItem = PnObjectManager.getInstance().fromJson(pnObjectExtra);
                    } catch (JsonSyntaxException e) {
                        // A parse failure shows the error but does not return, so the key check
                        // below still runs.
                        this.showError();
                    }
                    // The parsed item's key must already be known to the shared PnObjectManager,
                    // or the error is shown.
                    if (!PnObjectManager.getInstance().contains(this.pnItem.key)) {
                        this.showError();
                    }
                }
            }
        }
        this.setupOtpListener();
        // The button starts disabled and is enabled only by the digit listener, so a fresh screen
        // cannot submit.
        this.sendButton.setEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows onStart and removal follows onStop, so the subscribed handlers
        // below receive events only while the activity is started.
        registerBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterBus();
    }

    @OnClick(R.id.send_button)
    public void onViewClicked() {
        String inputText = otpInputLayout.getInputText();
        if (StringUtils.isEmpty(inputText)) {
            return;
        }
        if (inputText.length() == 0) {
            return;
        }
        submitOtp(accountId, pnItem, sessionKey, inputText);
    }

    private void setupOtpListener() {
        this.otpInputLayout.setOnDigitChangedListener(new SixDigitInputLayout.OnDigitChangedListener() {

            @Override
            public void onDigitChanged(String str) {
                // The send button is only usable once all six digits are entered
                if (str.length() == 6) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }

            @Override
            public boolean isValid(String str) {
                // Every string is accepted, so each change reaches onDigitChanged.
                return true;
            }
        });
    }

    protected void registerBus() {
        Dispatcher2.getDefault().register(this);
    }

    protected void unregisterBus() {
        Dispatcher2.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(IntState intState) {
        hideLoading();
        switch (intState.getType()) {
            case 21:
                onResendOtp();
                break;
            case 27:
                onSessionExpired();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(TaggedItem taggedItem) {
        hideLoading();
        String label = taggedItem.getLabel();
        if (label.equals(decodeString(new char[]{}).intern())) {
            String text = taggedItem.getText();
            if (text.contains(decodeString(new char[]{}).intern())) {
                otpInputLayout.clearInput();
            }
        }
    }

    @Subscribe
    public void onEvent(ItemRecord2 itemRecord) {
        hideLoading();
        switch (itemRecord.getLimit()) {
            case 0:
                if (itemRecord.getStep() == 1) {
                    AppUtils2.exitToHome();
                }
                break;
            case 20:
                if (itemRecord.getStep() == 1) {
                    AppUtils2.restartApp();
                } else {
                    AppUtils2.exitToHome();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(CompleteEvent completeEvent) {
        hideLoading();
    }

    @Subscribe
    public void onEvent(CompactEntry compactEntry) {
        hideLoading();
        switch (compactEntry.getCode()) {
            case 2:
                showSendError();
                break;
            case 3:
                resetFlow();
                break;
            case 998:
                handleResult(compactEntry.getEvent(), false);
                break;
            default:
                showSendError();
                break;
        }
    }

    // Decodes an obfuscated string literal: the first char is the per-string seed
    private static String decodeString(char[] cArr) {
        // The result is one character shorter than the input: for a four-char array, positions 1
        // to 3 each become cArr[i] XOR (i times the seed) XOR decodeKey, cut to a char, giving
        // three chars.
        char c = cArr[0];
        char[] cArr2 = new char[cArr.length - 1];
        int i = 1;
        while (i < cArr.length) {
            cArr2[i - 1] = (char) (cArr[i] ^ i * c ^ decodeKey);
            i++;
        }
        return new String(cArr2);
    }

    @Override
    public void initData() {
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
