/*
 * Collects a six-digit password in a SixDigitInputLayout, and onOtpTextChanged enables the send
 * button only when exactly six digits are entered. Sending finishes the screen with RESULT_OK and
 * an intent carrying the card id it was started with plus the digits; handleTap finishes with
 * RESULT_FIRST_USER instead. The static methods take the activity as an argument and are how
 * listeners, posted runnables and outside callers show messages, set the button and end the
 * screen, while pendingCard is one value shared by every instance.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import app.core.BaseActivity2;
import app.core.CardInfo;
import app.core.CreditCardInputOtpButtonListener;
import app.core.CreditCardInputOtpFlagRunnable;
import app.core.CreditCardInputOtpStartRunnable;
import app.core.DialogManager;
import app.core.ApiError;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.register.view.SixDigitInputLayout;

/**
 * The one-time password that the card's bank sent when a credit card is added: the six digits
 * are entered and handed back to the screen that asked for them, which verifies them with the
 * bank.
 */
public class CreditCardInputOTPActivity extends BaseActivity2 {

    public static final String EXTRA_CARD_ID = "card_id";
    public static final String EXTRA_OTP = "otp";
    /**
     * Digits needed before sending; each enable check compares the entered text's length with it.
     */
    private static final int OTP_LENGTH = 6;

    /** The card the password is for, while a screen waits for it. */
    private static CardInfo pendingCard;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DialogManager dialogHelper = new DialogManager();
    private SixDigitInputLayout otpInputLayout;
    private Button sendButton;
    /**
     * Starts empty rather than null so the length checks work before any digit is typed.
     */
    private String otp = "";

    public static Intent createIntent(Context context, String cardId) {
        return new Intent(context, CreditCardInputOTPActivity.class).putExtra(EXTRA_CARD_ID, cardId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_input_otp);
        otpInputLayout = (SixDigitInputLayout) findViewById(R.id.otp_input_layout);
        sendButton = (Button) findViewById(R.id.send_button);
        sendButton.setOnClickListener(new CreditCardInputOtpButtonListener(this));
        otpInputLayout.setOnDigitChangedListener(new SixDigitInputLayout.OnDigitChangedListener() {
            @Override
            public void onDigitChanged(String text) {
                onOtpTextChanged(CreditCardInputOTPActivity.this, text);
            }

            @Override
            public boolean isValid(String text) {
                // Every text passes the layout's own check; the six-digit rule is applied in
                // onOtpTextChanged through the button state.
                return true;
            }
        });
        // Posted, so the start work runs on the main thread after onCreate has finished.
        handler.post(new CreditCardInputOtpStartRunnable(this));
    }

    @Override
    protected void onDestroy() {
        // Drops posts still queued so none runs against a destroyed screen, and closes any open
        // dialog.
        handler.removeCallbacksAndMessages(null);
        dialogHelper.dismissDialog();
        super.onDestroy();
    }

    /** The card that the next password is for. */
    public static void handleCard(CardInfo card) {
        pendingCard = card;
    }

    public static void runStart(CreditCardInputOTPActivity activity) {
        activity.handler.post(new CreditCardInputOtpFlagRunnable(activity, false));
    }

    public static void runInputOtp(CreditCardInputOTPActivity activity) {
        onOtpTextChanged(activity, activity.otpInputLayout.getInputText());
    }

    /** The send button is usable once all six digits are there. */
    public static void onOtpTextChanged(CreditCardInputOTPActivity activity, String text) {
        // Null counts as empty; e.g. "12345" leaves the button off, "123456" turns it on, and any
        // other length turns it off.
        activity.otp = text == null ? "" : text;
        applyFlag(activity, activity.otp.length() == OTP_LENGTH);
    }

    public static void applyFlag(CreditCardInputOTPActivity activity, boolean enabled) {
        activity.sendButton.setEnabled(enabled);
    }

    public static void handleButtonClick(CreditCardInputOTPActivity activity, View view) {
        // A click with fewer digits does nothing; a full entry is handed back with no message and
        // enabled true, so the result is RESULT_OK.
        if (activity.otp.length() == OTP_LENGTH) {
            handleSubmit(activity, null, null, activity.otp, true);
        }
    }

    public static void handlePrimaryClick(CreditCardInputOTPActivity activity, View view) {
        handleButtonClick(activity, view);
    }

    /** Asks the bank for a new password: the screen that asked starts over. */
    public static void handleTap(CreditCardInputOTPActivity activity, View view) {
        // RESULT_FIRST_USER keeps this outcome apart from both success and cancellation for the
        // caller.
        activity.setResult(Activity.RESULT_FIRST_USER);
        activity.finish();
    }

    /** Hands the entered password back; with a message, it is shown first. */
    public static void handleSubmit(CreditCardInputOTPActivity activity, String title, String message, String reference,
                                    boolean enabled) {
        if (message != null) {
            showMessage(activity, message);
        }
        // The card id is copied from the starting intent, so the caller gets back the one it
        // passed in; the extras are set even when the result is RESULT_CANCELED.
        Intent result = new Intent()
                .putExtra(EXTRA_CARD_ID, activity.getIntent().getStringExtra(EXTRA_CARD_ID))
                .putExtra(EXTRA_OTP, reference);
        activity.setResult(enabled ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        activity.finish();
    }

    /** A request failed: its message is shown and the digits can be entered again. */
    public static void handleRequest(CreditCardInputOTPActivity activity, int code, int index, String title,
                                     String message) {
        activity.dialogHelper.showMessage(code, 0, title, message, "");
        // After the error, the button follows the digits already entered, so a full entry can be
        // sent again without retyping.
        applyFlag(activity, activity.otp.length() == OTP_LENGTH);
    }

    public static void handleResponse(CreditCardInputOTPActivity activity, int code, String title, String message,
                                      Boolean enabled) {
        activity.dialogHelper.showMessage(code, 0, title, message, "");
        // A null flag counts as false, keeping the button off.
        applyFlag(activity, enabled != null && enabled);
    }

    public static void handleResult(CreditCardInputOTPActivity activity, ApiError.ErrorDetail detail, CardInfo card) {
        handleCard(card);
        handleStatus(activity, detail);
    }

    /** The bank accepted the password for the card. */
    public static void handleComplete(CreditCardInputOTPActivity activity, ApiError.ErrorDetail detail, CardInfo card) {
        // Clears the shared card; RESULT_OK here carries no extras, unlike handleSubmit.
        pendingCard = null;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public static void handleStatus(CreditCardInputOTPActivity activity, ApiError.ErrorDetail detail) {
        // Enabled only with no error detail and a full entry, e.g. an error with six digits
        // entered still leaves it off.
        applyFlag(activity, detail == null && activity.otp.length() == OTP_LENGTH);
    }

    public static void showMessage(CreditCardInputOTPActivity activity, String message) {
        activity.dialogHelper.showMessage(message);
    }
}
