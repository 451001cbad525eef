/*
 * Lets the user pick how the bank confirms a card, then starts that confirmation. onCreate reads
 * the method map from the intent, shows only the choices it holds, and disables the send button.
 * handleCheckedChange and handleSwitch keep SMS and call mutually exclusive and enable sending
 * while either is checked. Sending by SMS opens the password screen for a result; its RESULT_OK,
 * like a null bank error in applyOtaResult, ends in completeOta. The card lives in a static field
 * that must be set through handleCard before onCreate for its last digits to appear, and
 * completeOta clears it.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.HashMap;

import butterknife.ButterKnife;

import app.core.ApiError;
import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CardInfo;
import app.core.CreditCardOtaCheckChangeListener;
import app.core.CreditCardOtaClickListener;
import app.core.CreditOtaClickListener;
import app.core.CreditOtaSwitchListener;
import app.core.DialogManager;
import app.core.MainApplication;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CreditCardOTAMoreChoiceView;
import tw.com.galvonex.easyhami.cards.view.OTACheckBoxView;

/**
 * How the bank confirms a newly added credit card: by a one-time password sent as SMS, or by a
 * call to its customer service. The bank's choices come with the intent: method → the number it
 * uses (1 the SMS number, 2 the service number).
 */
public class CreditCardOTAActivity extends BaseActivity2 {

    /**
     * Intent extra keys, read back in onCreate and handleClick.
     */
    public static final String EXTRA_METHODS = "ota_methods";
    public static final String EXTRA_TERMS_URL = "terms_url";
    /**
     * Keys of the methods map; each choice's view is shown only when its key is present.
     */
    static final int METHOD_SMS = 1;
    static final int METHOD_PHONE_CALL = 2;
    /**
     * Request code for the password screen, matched in onActivityResult.
     */
    private static final int REQUEST_OTP = 1;

    /** The card being confirmed. */
    private static CardInfo pendingCard;

    /**
     * Package-visible so ButterKnife.bind in onCreate can fill these views; they are null before
     * that call.
     */
    AppToolbar toolbar;
    OTACheckBoxView smsView;
    OTACheckBoxView phoneCallView;
    CreditCardOTAMoreChoiceView showMoreView;
    Button sendButton;
    TextView digitizedPostfixTextView;

    private final ToolbarUtils iconProvider = new ToolbarUtils();
    private final DialogManager dialogHelper = new DialogManager();
    /**
     * Method number to its SMS or service number; stays empty when the intent has no map, which
     * leaves both choices hidden.
     */
    private HashMap<Integer, String> methods = new HashMap<>();

    /** Started from the terms screen, outside an activity task of its own. */
    public static Intent createIntent(HashMap<Integer, String> methods, String termsUrl) {
        // Built on the application context, which is why FLAG_ACTIVITY_NEW_TASK is added: Android
        // requires it when an activity is started from outside an activity.
        Intent intent = new Intent(MainApplication.getInstance(), CreditCardOTAActivity.class);
        intent.putExtra(EXTRA_METHODS, methods);
        intent.putExtra(EXTRA_TERMS_URL, termsUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_ota);
        // Must run before any view field below is used.
        ButterKnife.bind(this);
        Object extra = getIntent().getSerializableExtra(EXTRA_METHODS);
        // A missing extra, or one of another type, keeps the empty map rather than failing the
        // cast.
        if (extra instanceof HashMap) {
            methods = (HashMap<Integer, String>) extra;
        }
        toolbar.setNavigationIcon(iconProvider.getBackArrowPrimary());
        toolbar.setNavigationOnClickListener(new CreditCardOtaClickListener(this));
        smsView.setCheckedChangeListener(new CreditCardOtaCheckChangeListener(this));
        phoneCallView.setCheckedChangeListener(new CreditOtaSwitchListener(this));
        showMoreView.setOnClickShowMoreListener(new CreditOtaClickListener(this));
        // get returns null for an absent method, so a hidden view gets a null subtitle.
        smsView.setVisibility(methods.containsKey(METHOD_SMS) ? View.VISIBLE : View.GONE);
        smsView.setSubtitle(methods.get(METHOD_SMS));
        phoneCallView.setVisibility(methods.containsKey(METHOD_PHONE_CALL) ? View.VISIBLE : View.GONE);
        phoneCallView.setSubtitle(methods.get(METHOD_PHONE_CALL));
        // The static card outlives earlier screens, so a card handed over through handleCard shows
        // its last digits now.
        if (pendingCard != null) {
            handleResult(this, pendingCard);
        }
        // Sending stays off until one method is checked; handleCheckedChange and handleSwitch turn
        // it back on.
        setOtaFlag(this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed password (RESULT_OK) completes; cancelling the password screen leaves
        // the user here to choose again.
        if (requestCode == REQUEST_OTP && resultCode == Activity.RESULT_OK) {
            completeOta(this);
        }
    }

    /** The send button: the password by SMS, or the call to the bank. */
    void onViewClicked() {
        // SMS takes precedence if both are checked; with neither checked nothing is started.
        if (smsView.isChecked()) {
            // Without a pending card the password screen gets a null card id.
            String cardId = pendingCard == null ? null : pendingCard.getCardCode();
            startActivityForResult(CreditCardInputOTPActivity.createIntent(this, cardId), REQUEST_OTP);
        } else if (phoneCallView.isChecked()) {
            // ACTION_DIAL only fills the dialer with the service number; the user still places the
            // call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + methods.get(METHOD_PHONE_CALL))));
        }
    }

    /**
     * Stores the card for the next onCreate or handleResult; it stays until completeOta clears it.
     */
    public static void handleCard(CardInfo card) {
        pendingCard = card;
    }

    /** Shows the last digits of the card being confirmed. */
    public static void handleResult(CreditCardOTAActivity activity, CardInfo card) {
        handleCard(card);
        activity.digitizedPostfixTextView.setText(card == null ? null : card.getTailCode());
    }

    /** SMS was chosen or dropped; the two ways exclude each other. */
    public static void handleCheckedChange(CreditCardOTAActivity activity, CompoundButton button, boolean checked) {
        // Only checking clears the other choice; unchecking leaves it as is, so both may end up
        // unchecked and the button disabled.
        if (checked) {
            activity.phoneCallView.setChecked(false);
        }
        setOtaFlag(activity, activity.smsView.isChecked() || activity.phoneCallView.isChecked());
    }

    /**
     * Mirror of handleCheckedChange for the call choice: checking it unchecks SMS, then the button
     * follows whether either is checked.
     */
    public static void handleSwitch(CreditCardOTAActivity activity, CompoundButton button, boolean checked) {
        if (checked) {
            activity.smsView.setChecked(false);
        }
        setOtaFlag(activity, activity.smsView.isChecked() || activity.phoneCallView.isChecked());
    }

    /** The back arrow closes the screen; "more" shows the terms of the confirmation. */
    public static void handleClick(CreditCardOTAActivity activity, View view) {
        // Matches the show-more view itself, or a descendant found by the clicked view's id; a
        // view without an id can only match directly. Any other view, such as the toolbar arrow,
        // finishes the screen.
        boolean showMore = view == activity.showMoreView
                || (view.getId() != View.NO_ID && activity.showMoreView.findViewById(view.getId()) == view);
        if (!showMore) {
            activity.finish();
            return;
        }
        String url = activity.getIntent().getStringExtra(EXTRA_TERMS_URL);
        // No title is passed, so the terms screen keeps its layout's title.
        activity.startActivity(ShowPointCardTermsActivity.createIntent(activity, null, url));
    }

    public static void setOtaFlag(CreditCardOTAActivity activity, boolean enabled) {
        activity.sendButton.setEnabled(enabled);
    }

    /**
     * Shows a dialog with the given code and an empty reference, then sets whether sending is
     * enabled.
     */
    public static void showOtaDialog(CreditCardOTAActivity activity, int code, String title, String message,
                                     boolean enabled) {
        activity.dialogHelper.showMessage(code, 0, title, message, "");
        setOtaFlag(activity, enabled);
    }

    public static void showMessage(CreditCardOTAActivity activity, String message) {
        activity.dialogHelper.showMessage(message);
    }

    /**
     * Like showOtaDialog, but with code 0 and the given reference instead of an empty one.
     */
    public static void handleSubmit(CreditCardOTAActivity activity, String title, String message, String reference,
                                    boolean enabled) {
        activity.dialogHelper.showMessage(0, 0, title, message, reference);
        setOtaFlag(activity, enabled);
    }

    /** The bank's answer: none means the card is confirmed. */
    public static void applyOtaResult(CreditCardOTAActivity activity, ApiError.ErrorDetail result) {
        // A non-null detail shows its action text as a message and keeps the screen open.
        if (result == null) {
            completeOta(activity);
        } else {
            showMessage(activity, result.getAction());
        }
    }

    /**
     * Clears the static card first so a later screen does not show it, then answers RESULT_OK to
     * the caller.
     */
    public static void completeOta(CreditCardOTAActivity activity) {
        pendingCard = null;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
