/*
 * Lets the user pick one of two activation methods, SMS or phone call, from two check boxes of
 * which the listeners keep at most one checked, enabling the activate button while one is.
 * Clicking it finishes with RESULT_OK and EXTRA_METHOD set to METHOD_SMS or METHOD_PHONE_CALL,
 * while the back arrow finishes with RESULT_CANCELED. The static methods take the activity as an
 * argument and are what the listeners and outside callers use to show messages, set the button and
 * end the screen. pendingSession is one value shared by every instance, cleared by resetActivity
 * and by a null result in applyResult.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.core.ActivitySelectionClickListener;
import app.core.ApiError;
import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CoBrandedActivateSwitchListener;
import app.core.CoBrandedActivateToggleListener;
import app.core.DialogManager;
import app.core.SessionManager2;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.OTACheckBoxView;

/**
 * How a co-branded card is activated after it was added: by a one-time password sent as SMS, or
 * by a call to the bank. One of the two is chosen, then the activate button answers RESULT_OK
 * with the choice.
 */
public class CoBrandedCardActivateSelectionActivity extends BaseActivity2 {

    /**
     * Key of the int extra in the RESULT_OK intent; its value is METHOD_SMS (1) or
     * METHOD_PHONE_CALL (2).
     */
    public static final String EXTRA_METHOD = "activate_method";
    public static final int METHOD_SMS = 1;
    public static final int METHOD_PHONE_CALL = 2;

    /** The session of the activation, while it runs. */
    private static SessionManager2 pendingSession;

    private final ToolbarUtils iconProvider = new ToolbarUtils();
    private final DialogManager dialogHelper = new DialogManager();
    private AppToolbar toolbar;
    private OTACheckBoxView smsView;
    private OTACheckBoxView phoneCallView;
    private Button activateButton;
    private TextView postfixTextView;

    public static Intent newIntent(Context context) {
        return new Intent(context, CoBrandedCardActivateSelectionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_ota);
        toolbar = (AppToolbar) findViewById(R.id.toolbar);
        smsView = (OTACheckBoxView) findViewById(R.id.smsView);
        phoneCallView = (OTACheckBoxView) findViewById(R.id.phoneCallView);
        activateButton = (Button) findViewById(R.id.sendButton);
        postfixTextView = (TextView) findViewById(R.id.digitizedPostfixTextView);
        // The layout's show-more view is hidden on this screen.
        findViewById(R.id.showMoreView).setVisibility(View.GONE);
        toolbar.setNavigationIcon(iconProvider.getBackArrowPrimary());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetActivity(CoBrandedCardActivateSelectionActivity.this);
            }
        });
        smsView.setCheckedChangeListener(new CoBrandedActivateSwitchListener(this));
        phoneCallView.setCheckedChangeListener(new CoBrandedActivateToggleListener(this));
        activateButton.setOnClickListener(new ActivitySelectionClickListener(this));
        // Nothing is checked yet, so the button starts disabled.
        applyFlag(this, false);
    }

    /** The session of the activation that the next screen continues. */
    public static void processItem(SessionManager2 session) {
        pendingSession = session;
    }

    public static void relayResponse(CoBrandedCardActivateSelectionActivity activity, SessionManager2 session) {
        processItem(session);
        // Keeps the session and derives the button state from the two boxes, so nothing enables it
        // while neither is chosen.
        applyFlag(activity, activity.smsView.isChecked() || activity.phoneCallView.isChecked());
    }

    public static void handleSwitch(CoBrandedCardActivateSelectionActivity activity, CompoundButton button,
                                    boolean checked) {
        // Unchecking the other box keeps the two choices exclusive; unchecking this one leaves the
        // other alone, so both may end up clear.
        if (checked) {
            activity.phoneCallView.setChecked(false);
        }
        applyFlag(activity, activity.smsView.isChecked() || activity.phoneCallView.isChecked());
    }

    public static void handleToggle(CoBrandedCardActivateSelectionActivity activity, CompoundButton button,
                                    boolean checked) {
        if (checked) {
            activity.smsView.setChecked(false);
        }
        applyFlag(activity, activity.smsView.isChecked() || activity.phoneCallView.isChecked());
    }

    public static void applyFlag(CoBrandedCardActivateSelectionActivity activity, boolean enabled) {
        activity.activateButton.setEnabled(enabled);
    }

    /** Answers the chosen way of activation. */
    public static void onActivateButtonClick(CoBrandedCardActivateSelectionActivity activity, View view) {
        // Anything but a checked SMS box yields METHOD_PHONE_CALL, e.g. SMS clear and phone call
        // checked gives 2.
        int method = activity.smsView.isChecked() ? METHOD_SMS : METHOD_PHONE_CALL;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_METHOD, method));
        activity.finish();
    }

    public static void showIndexed(CoBrandedCardActivateSelectionActivity activity, int code, String title,
                                   String message, boolean enabled) {
        // Shows the message under the given code with an empty detail, then sets the button from
        // the caller's flag rather than from the boxes.
        activity.dialogHelper.showMessage(code, 0, title, message, "");
        applyFlag(activity, enabled);
    }

    public static void showText(CoBrandedCardActivateSelectionActivity activity, String text) {
        activity.postfixTextView.setText(text);
    }

    public static void submitWithFlag(CoBrandedCardActivateSelectionActivity activity, String title, String message,
                                      String detail, boolean enabled) {
        // Like showIndexed, but with code 0 and a detail text.
        activity.dialogHelper.showMessage(0, 0, title, message, detail);
        applyFlag(activity, enabled);
    }

    /** The bank's answer: none means the card is activated. */
    public static void applyResult(CoBrandedCardActivateSelectionActivity activity, ApiError.ErrorDetail result) {
        // The session is dropped and RESULT_OK is returned without a method extra; an error leaves
        // the screen open with its action shown.
        if (result == null) {
            pendingSession = null;
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.dialogHelper.showMessage(result.getAction());
        }
    }

    /** Leaves without activating. */
    public static void resetActivity(CoBrandedCardActivateSelectionActivity activity) {
        // Clears the shared session so it does not outlive the cancelled activation.
        pendingSession = null;
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
