package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.res.Resources;
import butterknife.OnClick;

import java.util.HashMap;

import core.ApiError;
import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.CardTracker;
import app.core.Dispatcher2;
import app.core.HceHelper;
import app.core.IntState;
import app.core.ItemRecord2;
import app.core.AppUtils2;
import app.core.CreditCardTermsItemTask;
import app.core.SessionManager2;
import core.EventHandler;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class CreditCardAllTermsActivity extends BaseActivity2 {

    // Counters that pick the branch taken at several points of the class
    private static int flowIndex = 0;
    private static int flowOffset = 1;
    private boolean accepted = false;
    private boolean cardSubmitted = false;
    private boolean busy = false;
    private Context context;
    private CardActionPresenter cardDataManager;
    private Dispatcher2 cardPresenter;
    private ToolbarUtils creditCardTermsItemAdapterHelper;
    private HashMap<Integer, String> termTexts;

    @SuppressWarnings("unused")
    @EventHandler
    public void onEvent(ItemRecord2 creditCardTermsItem) {
        int current = flowIndex;
        // (current & 7) + (current | 7) equals current + 7; e.g. 3 gives 3 + 7 = 10. The % 128
        // keeps the stored value in 0..127 while the counters stay non-negative.
        int state = (current & 7) + (current | 7);
        flowOffset = state % 128;
        // The busy flag is cleared on every event, whichever branch the switch takes.
        busy = false;
        // Only limits 130, 131 and 106 are handled; any other value leaves the screen unchanged
        // apart from the counters.
        switch (creditCardTermsItem.getLimit()) {
            case 130:
                if (creditCardTermsItem.getStep() == 1) {
                    // NFC settings use request code 1 and the payment intent uses 0, so the two
                    // results can be told apart when they return.
                    startActivityForResult(HceHelper.createNfcSettingsIntent(), 1);
                } else if (creditCardTermsItem.getStep() == 2) {
                    current = flowOffset;
                    // (x ^ y) + ((x & y) << 1) equals x + y, so this is flowOffset + 0x3f; e.g. 10
                    // gives 73.
                    state = (current ^ 0x3f) + ((current & 0x3f) << 1);
                    flowIndex = state % 128;
                    showWalletPrompts();
                    if (state % 2 != 0) {
                        // deliberately dereferences null on this branch
                        int length = ((Object[]) null).length;
                    }
                }
                break;
            case 131:
                if (creditCardTermsItem.getStep() == 1) {
                    startActivityForResult(HceHelper.createPaymentIntent(), 0);
                } else if (creditCardTermsItem.getStep() == 2) {
                    current = flowOffset;
                    // Same sum identity: flowOffset + 0x33.
                    state = (current ^ 0x33) + ((current & 0x33) << 1);
                    flowIndex = state % 128;
                    showWalletPrompts();
                    if (state % 2 != 0) {
                        // deliberately dereferences null on this branch
                        ((CreditCardAllTermsActivity) null).hashCode();
                    }
                }
                break;
            case 106:
                if (creditCardTermsItem.getStep() == 1) {
                    state = flowOffset + 57;
                    flowIndex = state % 128;
                    showTips(getResources().getString(R.string.str_cards_view_dialog_tips_digitize_credit_card));
                    cardSubmitted = true;
                    // The chained assignment stores the new presenter in the field and registers
                    // the same object as the session callback.
                    CardActionPresenter presenter = cardDataManager = new CardActionPresenter(2);
                    SessionManager2.setCallback(presenter);
                    state = flowIndex + 40 - 1;
                    flowOffset = state % 128;
                }
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unused")
    @EventHandler
    public void onEvent(IntState event) {
        int current = flowOffset;
        // ((x | y) << 1) - (x ^ y) equals x + y, so this is flowOffset + 0x59.
        int state = ((current | 0x59) << 1) - (current ^ 0x59);
        flowIndex = state % 128;
        busy = false;
        // States 132, 133 and 130 all lead to the wallet prompts; other states only clear busy.
        switch (event.getState()) {
            case 132:
            case 133:
            case 130:
                showWalletPrompts();
                state = flowIndex + 63;
                flowOffset = state % 128;
                break;
            default:
                break;
        }
    }

    @OnClick
    public void onViewClicked() {
        int state = flowOffset + 105;
        flowIndex = state % 128;
        int textKey;
        int charBase;
        if (state % 2 == 0) {
            int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(10);
            textKey = (codePoint ^ 0xffffffae) + ((codePoint & ~0x51) << 1);
            charBase = 8049;
        } else {
            textKey = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 43).codePointAt(10) * 69;
            charBase = 3932;
        }
        state = flowOffset + 90 - 1;
        flowIndex = state % 128;
        Resources resources = getResources();
        // & ~3 clears the two low bits, so borderWidth is rounded down to a multiple of 4; e.g. 6
        // becomes 4.
        int borderWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        // ((a & b) << 1) + (a ^ b) equals a + b, so textChar is charBase + borderWidth truncated
        // to 16 bits.
        char textChar = (char) (((charBase & borderWidth) << 1) + (charBase ^ borderWidth));
        String spacebarLabel = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int negatedCodePoint = -spacebarLabel.codePointAt(9);
        decodeText(textKey, textChar, (-negatedCodePoint ^ 0xe4) + ((-negatedCodePoint & 0xe4) << 1)).intern();
        int labelLength;
        int packageCodePoint;
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(
                decodeText((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 23 - 1,
                        (char) ((0xb013 ^ (labelLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).length())) + ((labelLength & 0xb013) << 1)),
                        ((packageCodePoint = getPackageName().codePointAt(7)) & ~0x62)
                                + (packageCodePoint | 0xffffff9d)).intern(),
                decodeText(getPackageName().codePointAt(0) - 103,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(7) + 7959 - 1), 304 - ~getPackageName().length() - 1).intern());
        // Progress is hidden before the tip is shown and the background task is started.
        toggleProgress(false);
        showTips(getString(R.string.str_cards_view_dialog_tips_digitize_credit_card));
        // The task runs on its own thread and is given this activity and the error detail built
        // above.
        Thread thread = new Thread(new CreditCardTermsItemTask(this, errorDetail));
        int current = flowIndex;
        state = (current & 0x79) + (current | 0x79);
        flowOffset = state % 128;
        thread.start();
        state = flowOffset + 106 - 1;
        flowIndex = state % 128;
        if (state % 2 != 0) {
            // deliberately dereferences null on this branch
            int length = ((Object[]) null).length;
        }
    }

    private void handleDigitizeRequest(ApiError.ErrorDetail creditCardTermsItem) {
        String message;
        try {
            // Only the online path registers a new presenter and reports the tracking event.
            if (AppUtils2.isNetworkAvailable()) {
                SessionManager2.setCallback(cardDataManager = new CardActionPresenter(2));
                int current = flowIndex;
                int state = (current & 0x75) + (current | 0x75);
                flowOffset = state % 128;
                CardTracker.reportCardEvent(R.string.page_tracking_add_card_category, R.string.page_tracking_add_card_credit_card_terms);
                state = flowOffset + 92 - 1;
                flowIndex = state % 128;
            } else {
                int current = flowIndex;
                int state = ((current | 0x21) << 1) - (current ^ 0x21);
                flowOffset = state % 128;
                // sdkAdjust is either -17 or 0, chosen by the parity of the counter.
                int sdkAdjust = state % 2 != 0 ? -17 : 0;
                int targetSdk = getApplicationInfo().targetSdkVersion;
                int negatedAdjust = -sdkAdjust;
                // This is targetSdk + sdkAdjust, so it equals targetSdkVersion or targetSdkVersion
                // - 17.
                int textKey = ((targetSdk & -negatedAdjust) << 1) + (-negatedAdjust ^ targetSdk);
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                current = flowOffset;
                state = (current & 0x5d) + (current | 0x5d);
                flowIndex = state % 128;
                char textChar;
                int textOffset;
                if (state % 2 == 0) {
                    // Same sum identity: targetSdkVersion + 0x3129, truncated to a char.
                    textChar = (char) (((targetSdkVersion | 0x3129) << 1) - (targetSdkVersion ^ 0x3129));
                    textOffset = 1025;
                } else {
                    // The product can exceed 16 bits and is truncated by the char cast.
                    textChar = (char) (targetSdkVersion * 12585);
                    textOffset = 25608;
                }
                message = decodeText(textKey, textChar,
                        textOffset + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(3)).intern();
                String title = getString(R.string.str_dialog_connect_failed_title);
                ApiError apiError = new ApiError(creditCardTermsItem, 401);
                current = flowIndex;
                state = (current ^ 0x77) + ((current & 0x77) << 1);
                flowOffset = state % 128;
                // The offline alert passes true as its last argument, while the exception alert
                // below passes false.
                showAlert(message, title, apiError.getCode(), true);
                toggleProgress(true);
                // Returning here skips the trailing counter update, which runs only after the
                // online path or the catch block.
                return;
            }
        } catch (Exception e) {
            // The exception is wrapped together with the request detail so the report and the
            // alert can both use its message and code.
            CreditCardException creditCardTermsException = CreditCardException.wrap(e,
                    creditCardTermsItem);
            int packageLength = getPackageName().length();
            int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            int packageCodePoint = getPackageName().codePointAt(15);
            HceHelper.reportCardError(creditCardTermsItem,
                    decodeText((packageLength & ~1) + (packageLength | 0xfffffffe),
                            (char) ((borderWidth & ~3) + (borderWidth | 0xfffffffc)),
                            ((packageCodePoint | 0x401) << 1) - (packageCodePoint ^ 0x401)).intern()
                            + creditCardTermsException.buildMessage());
            int negatedCodePoint = -getPackageName().codePointAt(9);
            int secondCodePoint = getPackageName().codePointAt(11);
            // -negatedCodePoint is the original code point, and the expression adds 0xffffffa4,
            // i.e. it subtracts 92.
            message = decodeText(((-negatedCodePoint | 0xffffffa4) << 1) - (-negatedCodePoint ^ 0xffffffa4),
                    (char) (((secondCodePoint | 0x736a) << 1) - (secondCodePoint ^ 0x736a)),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                            + 342).intern();
            showAlert(message, getString(R.string.str_dialog_error_title_default),
                    creditCardTermsException.getDetail().getCode(), false);
        }
        // Same sum identity: flowIndex + 0x2b.
        int current = flowIndex;
        int state = (current ^ 0x2b) + ((current & 0x2b) << 1);
        flowOffset = state % 128;
        if (state % 2 == 0) {
            // deliberately dereferences null on this branch
            int length = ((Object[]) null).length;
        }
    }
}
