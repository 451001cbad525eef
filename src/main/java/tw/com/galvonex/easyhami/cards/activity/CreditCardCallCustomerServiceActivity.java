/*
 * Runs a screen that checks wallet prerequisites, reacts to results arriving on the event bus, and
 * then hands off to a next activity resolved at run time. The @Subscribe handlers receive dialog
 * choices (ItemRecord2, IntState), request results (WalletRequest2, TaggedItem) and service
 * outcomes (ResourceMap). Several of them re-enter checkWalletSetup, which asks once for the
 * default-wallet setting and once for NFC before it calls navigateToNextActivity. Dialog ids tie
 * the parts together: an id passed to showConfirmation or showServiceDialog comes back as the
 * limit or value of a later event. Two static counters, callCounter and callParity, are stepped
 * throughout the class, and their parity picks branches, some of which throw. Strings such as the
 * target class name, log labels and report texts are built at run time by decryptString from a
 * static table.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.widget.TextView;
import butterknife.BindView;
import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.ToolbarUtils;
import tw.com.galvonex.easyhami.R;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import app.core.ApiError;
import app.core.HceHelper;
import app.core.CreditCardCallServiceCardRunnable;
import app.core.IntState;
import app.core.ItemRecord2;
import app.core.SessionManager2;
import org.greenrobot.eventbus.Subscribe;
import app.core.TaggedItem;
import app.core.WalletRequest2;
import core.RequestCallback;
import core.ServiceRequest;
import app.core.ResourceMap;
import android.view.View;

/**
 * Instance fields hold the one-shot prompt flags and the current presenter. callCounter and
 * callParity are static, so every instance of this activity reads and steps the same pair.
 */
public class CreditCardCallCustomerServiceActivity extends BaseActivity2 {

    // Step counters advanced around each call; their parity picks the deliberate crash paths.
    // Counters stepped by the parity checks spread through this class.
    // step counters: callCounter stays even and callParity odd, so the parity checks below
    // only throw once that pattern is broken
    // Rolling step counters shared by the whole class; their parity picks the branch taken
    // State shared with the encoded-string helpers
    private static int callCounter = 0;
    /**
     * Starting from callCounter 0 and callParity 1, resetState computes step 114, takes its plain
     * branch, and leaves callParity at 57.
     */
    private static int callParity = 1;
    /**
     * decryptString multiplies this by each character index and mixes the product into that
     * character. Only the low 16 bits of the product reach the output.
     */
    private static long encodedSeed = -914448250166053618L;
    /**
     * decryptString indexes this table by offset plus position. Every decoded string in the class
     * reads from it, so its size bounds every offset-plus-length used here.
     */
    private static char[] encodedChars = {};

    /**
     * Butter Knife assigns these annotated fields when the activity binds its views, so they are
     * null before binding. They must not be private, or the generated binder cannot reach them.
     */
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.textDigitizedPostfix4)
    TextView digitizedPostfix4Txt;
    @BindView(R.id.textTitle)
    TextView infoTitleTxt;
    /**
     * Read as the package context for the intents built in navigateToNextActivity and
     * showAuthFailure.
     */
    private Context context;
    private ToolbarUtils cardRepository;
    private DialogManager actionHelper;
    // --- Helper classes ---
    private Dispatcher2 cardDataHelper = new Dispatcher2();

    private Integer pendingCode = -1;
    /**
     * Number handed to dialNumber when dialog 132 reports step 1.
     */
    private String callNumberExtra = null;
    private String payload = null;
    /**
     * Replaced by a CardActionPresenter built with 11 when dialog 106 is confirmed. The
     * WalletRequest2 handler asks it whether an event is already handled.
     */
    private CardActionPresenter dialogState = new CardActionPresenter();
    private boolean decodedResult = false;

    private boolean finished = false;

    private boolean emptyBytes = false;
    private boolean keyOffset = false;

    // --- State variables ---
    private boolean isDestroyed;
    /**
     * isCallInProgress, together with isDestroyed above, works as an asked-once flag for
     * checkWalletSetup: isDestroyed for the default-wallet prompt and isCallInProgress for the NFC
     * prompt. Nothing in this class sets either back to false.
     */
    private boolean isCallInProgress;

    /**
     * Both branches call endSession and then refreshView. The odd-step branch then dereferences
     * null and throws. With callParity odd the step is even, so only the plain branch runs. The
     * closing update keeps callParity odd whenever callCounter is even: 114 + 71 = 185, and 185 %
     * 128 = 57.
     */
    private void resetState() {
        int step = callParity + 113;
        callCounter = step % 128;
        if (step % 2 != 0) {
            endSession();
            refreshView();
            ((CreditCardCallCustomerServiceActivity) null).superHashCode();
        } else {
            endSession();
            refreshView();
        }
        callParity = (callCounter + 71) % 128;
    }

    // --- Cancel card dialog ---
    private void showCancelCardDialog() {
        // Both branches use the same title; only the dialog id differs. When callCounter is even
        // the step is odd and the id is 106. For example, callCounter 0 gives step 87, and
        // callParity becomes 87 before the dialog is shown.
        int step = callCounter + 87;
        callParity = step % 128;
        int dialogId;
        String title;
        if (step % 2 == 0) {
            dialogId = 20;
            title = getString(R.string.str_cards_cancel_adding_card_confirm);
        } else {
            dialogId = 106;
            title = getString(R.string.str_cards_cancel_adding_card_confirm);
        }
        String message = getString(R.string.str_cards_cancel_adding_card_confirm_description);
        Boolean showButton = true;
        // Id 106 is handled by the ItemRecord2 handler, which starts the card presenter on step 1.
        // Id 20 has no case there, so a choice on that dialog reaches no handler in this class.
        showConfirmation(dialogId, title, message, showButton);
        callParity = (callCounter + 61) % 128;
    }

    // --- Navigate to next activity ---
    private void navigateToNextActivity() {
        Intent intent;
        // Any failure while resolving the target is rethrown unchecked through sneakyThrow,
        // including ClassNotFoundException from Class.forName. The method therefore declares no
        // checked exception, yet the error still propagates.
        try {
            Context context = this.context;
            ApplicationInfo applicationInfo = getApplicationInfo();
            // Length, key and offset for the class name come only from targetSdkVersion and the
            // viewfinder_border_width integer. Changing either resource or the target SDK changes
            // the name that Class.forName receives.
            int nameLength = applicationInfo.targetSdkVersion + 21;
            Resources resources = getResources();
            char nameKey = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
            ApplicationInfo applicationInfo1 = getApplicationInfo();
            int targetSdkVersion = applicationInfo1.targetSdkVersion;
            // Target activity is resolved by its encoded class name
            Class<?> target = Class.forName(decryptString(nameLength, nameKey, targetSdkVersion + 0xc5).intern());
            intent = new Intent(context, target);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT. When callCounter is even the step is
        // odd and the second branch runs. The first branch ends in an ArithmeticException after
        // startActivity and before finish.
        int step = callCounter + 107;
        callParity = step % 128;
        if (step % 2 == 0) {
            intent.addFlags(131072);
            // resetState runs before startActivity, so endSession and refreshView have completed
            // before the next activity is requested.
            resetState();
            startActivity(intent);
            int trap = 91 / 0;
        } else {
            intent.addFlags(131072);
            resetState();
            startActivity(intent);
        }
        // finish comes after startActivity, so this screen leaves the stack only once the target
        // launch has been requested.
        finish();
        callParity = (callCounter + 89) % 128;
    }

    // --- Show auth failed dialog ---
    private void showAuthFailure(ApiError error) {
        // Opens CreditCardAuthFailActivity with the error message stored under a decoded extra
        // name, then finishes this screen. The name depends on the seventh code point of the
        // package name, so a package name shorter than seven characters makes codePointAt throw
        // StringIndexOutOfBoundsException.
        int step = callCounter + 49;
        callParity = step % 128;
        Intent intent = CreditCardAuthFailActivity.createIntent(context);
        Resources resources = getResources();
        // Entered when callCounter was odd on entry. The null array access then throws before any
        // intent is started.
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        step = callParity + 91;
        callCounter = step % 128;
        int keyLength = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 16;
        step = callParity + 37;
        callCounter = step % 128;
        int codePoint = getPackageName().codePointAt(6);
        int keyValue = codePoint + 0x4994;
        step = callParity + 43;
        callCounter = step % 128;
        char key = (char) keyValue;
        int keyOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 266;
        String extraName = decryptString(keyLength, key, keyOffset).intern();
        // error must be non-null here. A null message is stored as a null String extra.
        intent.putExtra(extraName, error.getMessage());
        resetState();
        startActivity(intent);
        step = callParity + 59;
        callCounter = step % 128;
        // finish runs on both branches before the odd-step branch throws, so the activity is
        // already finishing when that exception leaves.
        if (step % 2 != 0) {
            finish();
            int length = ((Object[]) null).length;
        } else {
            finish();
        }
    }

    // --- Check wallet setup ---
    private void checkWalletSetup() {
        // Checks prerequisites in a fixed order and stops at the first prompt still due: the
        // default-wallet prompt first, then NFC. It navigates on only when neither prompt is due.
        // Each flag is set as its prompt is shown, so a later call, after the user returns from
        // settings, skips that prompt and moves to the next check.
        int step = callCounter + 97;
        callParity = step % 128;
        boolean hceReady;
        if (step % 2 == 0) {
            hceReady = HceHelper.isHceReady();
            int length = ((Object[]) null).length;
        } else {
            hceReady = HceHelper.isHceReady();
        }

        // Ask once to make this app the default HCE wallet
        if (hceReady) {
            step = callParity + 53;
            callCounter = step % 128;
            if (!isDestroyed) {
                String title = getResources().getString(R.string.str_cards_set_default_hce_wallet);
                step = callCounter + 15;
                callParity = step % 128;
                // When callParity is odd, callCounter becomes even above, so this step is odd and
                // dialog 131 is shown with its flag set to false.
                if (step % 2 != 0) {
                    Resources resources = getResources();
                    String message = resources.getString(R.string.str_cards_set_default_hce_wallet_description);
                    showConfirmation(131, title, message, Boolean.valueOf(false));
                } else {
                    showConfirmation(131, title,
                            getResources().getString(R.string.str_cards_set_default_hce_wallet_description),
                            Boolean.valueOf(true));
                }
                step = callCounter + 99;
                callParity = step % 128;
                // Set before returning so the next call skips this prompt, whether it comes from
                // onActivityResult or from step 2 of dialog 131, even if HceHelper.isHceReady
                // still returns true.
                isDestroyed = true;
                return;
            }
        }

        // Ask once to turn on NFC
        if (HceHelper.isReady()) {
            step = callParity + 43;
            callCounter = step % 128;
            // An odd step dereferences null and throws. With callParity odd the step is even and
            // execution continues.
            if (step % 2 != 0) {
                ((CreditCardCallCustomerServiceActivity) null).superHashCode();
            }
            if (!isCallInProgress) {
                step = callParity + 39;
                callCounter = step % 128;
                showConfirmation(130, getResources().getString(R.string.str_cards_turn_on_nfc),
                        getResources().getString(R.string.str_cards_turn_on_nfc_description),
                        Boolean.valueOf(false));
                isCallInProgress = true;
                return;
            }
        }

        // Reached when the first block did not return, meaning HCE was not ready or isDestroyed
        // was set, and the second block did not return, meaning NFC was not ready or
        // isCallInProgress was set.
        navigateToNextActivity();
        step = callParity + 89;
        callCounter = step % 128;
        if (step % 2 != 0) {
            ((CreditCardCallCustomerServiceActivity) null).superHashCode();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the request and result codes through HceHelper.log, using a decoded tag, a decoded
        // method label and a decoded format string. It then re-runs checkWalletSetup for request
        // codes 0 and 1, the codes used for the payment and NFC settings screens.
        super.onActivityResult(requestCode, resultCode, data);
        int tagLength = getApplicationInfo().targetSdkVersion + 11;
        int step = callCounter + 55;
        callParity = step % 128;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        char tagKey = (char) (borderWidth - 4);
        // The package name needs at least 17 characters, or codePointAt(16) throws. The
        // secure_keyboard_spacebar string needs at least 29 characters for the odd branch below
        // and 11 for the even one.
        int tagCodePoint = getPackageName().codePointAt(16);
        step = callParity + 27;
        callCounter = step % 128;

        String tag;
        int methodBase;
        String spacebarPart;
        // When callCounter is even on entry, callParity becomes odd above, and every later step
        // adds an odd constant to it. Each check here therefore sees an even step and takes the
        // else branch. That branch uses methodBase 5 and an 11-character prefix, so methodLength
        // is 5 + 11 = 16, the key is width - 4, and the offset is 264 plus targetSdkVersion.
        if (step % 2 != 0) {
            int tagOffset = -36 >>> tagCodePoint;
            tag = decryptString(tagLength, tagKey, tagOffset).intern();
            methodBase = 4;
            spacebarPart = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 29);
        } else {
            tag = decryptString(tagLength, tagKey, tagCodePoint - 36).intern();
            methodBase = 5;
            spacebarPart = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }

        step = callParity + 77;
        callCounter = step % 128;
        int methodLength;
        char methodKey;
        int methodOffset;
        if (step % 2 != 0) {
            methodLength = methodBase << spacebarPart.length();
            methodKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & 0x50) * 67);
            methodOffset = 12571;
        } else {
            methodLength = methodBase + spacebarPart.length();
            int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            methodKey = (char) (width - 4);
            methodOffset = 264;
        }
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        String method = decryptString(methodLength, methodKey, methodOffset + targetSdkVersion).intern();

        int borderValue = getResources().getInteger(R.integer.viewfinder_border_width);
        step = callParity + 37;
        callCounter = step % 128;
        int formatLength;
        char formatKey;
        int formatOffset;
        if (step % 2 == 0) {
            formatLength = (borderValue & ~3) + 27;
            int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            formatKey = (char) (width - 4);
            formatOffset = 191;
        } else {
            formatLength = (borderValue & 0x1c) + 58;
            Resources resources = getResources();
            formatKey = (char) ((resources.getInteger(R.integer.viewfinder_border_width) ^ 0x33) >> 24);
            formatOffset = 3326;
        }

        step = callParity + 89;
        callCounter = step % 128;
        String format;
        Object[] formatArgs;
        int requestIndex;
        // Under the same pattern this step is even. The result is a two-element argument array
        // with requestCode at index 0 and resultCode at index 1; request 1 with result -1 gives
        // the arguments [1, -1].
        if (step % 2 != 0) {
            int packageCodePoint = getPackageName().codePointAt(13);
            format = decryptString(formatLength, formatKey, formatOffset - packageCodePoint).intern();
            formatArgs = new Object[4];
            requestIndex = 1;
        } else {
            int packageCodePoint = getPackageName().codePointAt(13);
            format = decryptString(formatLength, formatKey, formatOffset + packageCodePoint).intern();
            formatArgs = new Object[2];
            requestIndex = 0;
        }
        formatArgs[requestIndex] = requestCode;
        formatArgs[1] = resultCode;
        // String.format throws an IllegalFormatException subclass if the decoded format asks for
        // more arguments than the array holds.
        String message = String.format(format, formatArgs);
        // Log request and result code
        HceHelper.log(tag, method, message);

        // Any other request code is only logged.
        switch (requestCode) {
            case 0:
            case 1:
                checkWalletSetup();
                break;
            default:
                break;
        }

        step = callParity + 73;
        callCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private boolean confirmed;

    private boolean _txnBusy;
    private Integer _waiting4TxnCmpltTask;

    private static final int REQUEST_CODE_WALLET_SETUP = 1;
    private static final int REQUEST_CODE_PAYMENT = 0;

    @Subscribe
    public void onEvent(final TaggedItem taggedItem) {
        // _txnBusy is cleared before any step that can throw, so the busy flag is released even
        // when a later check fails.
        _txnBusy = false;

        int prefixLength = getPackageName().length() - 2;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        callParity = (callCounter + 81) % 128;
        char prefixKey = (char) ((borderWidth & ~3) + 0x6a86);
        int prefixCodePoint = getPackageName().codePointAt(8);
        callCounter = (callParity + 51) % 128;
        // message and detail are built for every event but are used only when the tag matches.
        String message = decryptString(prefixLength, prefixKey, prefixCodePoint + 0xe9).intern() + taggedItem.getTag();
        ApiError.Detail detail = new ApiError.Detail(decryptString(getApplicationInfo().targetSdkVersion + 11,
                (char) (getPackageName().length() - 19), getApplicationInfo().targetSdkVersion + 35).intern(), message);

        // With callParity odd and 35 odd, step is even, so the throw below is not
        // reached while the pattern holds.
        int step = callParity + 35;
        callCounter = step % 128;
        String tag = taggedItem.getTag();
        // getTag must return non-null here, or hashCode throws NullPointerException. The
        // concatenation above would instead have turned a null tag into the text null.
        int tagHash = tag.hashCode();
        if (step % 2 != 0) {
            throw new NullPointerException();
        }

        // compare the tag against the expected result code
        boolean matched = false;
        // The hash comparison is a cheap pre-filter, and equals then confirms the match, since
        // different strings can share a hash. The expected value is decoded only for tags that
        // pass the hash test.
        if (tagHash == -840673243) {
            int keyLength = getPackageName().length() + 5;
            step = callParity + 109;
            callCounter = step % 128;
            String spacebar;
            // With callParity odd this step is even, so the 11-character prefix is used. The odd
            // branch would need a string of at least 69 characters.
            if (step % 2 != 0) {
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 69);
            } else {
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            }
            char key = (char) (spacebar.length() - 11);
            Resources resources = getResources();
            step = callParity + 89;
            callCounter = step % 128;
            String expected;
            if (step % 2 != 0) {
                expected = decryptString(keyLength, key,
                        (resources.getInteger(R.integer.viewfinder_border_width) & 0x37) % 31923).intern();
            } else {
                expected = decryptString(keyLength, key,
                        (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 350).intern();
            }
            step = callCounter + 55;
            callParity = step % 128;
            // Under the pattern callCounter is even here, so adding 55 gives an odd step and the
            // comparison runs.
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            matched = tag.equals(expected);
        }

        if (matched) {
            Resources resources = getResources();
            String spacebar = resources.getString(R.string.secure_keyboard_spacebar);
            int keyLength = spacebar.substring(0, 11).codePointAt(6) - 80;
            int keyCode = getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).codePointAt(7) + 0x6a35;
            step = callCounter + 51;
            callParity = step % 128;
            // step is callCounter plus an odd number, so it is odd under the pattern and offset is 367.
            int offset = step % 2 == 0 ? 3671 : 367;
            String decoded = decryptString(keyLength, (char) keyCode,
                    offset + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length());
            step = callCounter + 55;
            callParity = step % 128;
            // The report is issued before navigateToNextActivity, so it still goes out if
            // resolving the next activity fails.
            HceHelper.report(detail, decoded.intern());
            navigateToNextActivity();
            if (step % 2 == 0) {
                throw new ArithmeticException();
            }
        }

        // Leaves callCounter even when callParity is odd, which is the state the other handlers
        // expect on entry.
        callCounter = (callParity + 71) % 128;
    }

    @Subscribe
    public void onEvent(final ItemRecord2 itemRecord) {
        // Routes a dialog choice by dialog id (getLimit) and by step (getStep). Only steps 1 and 2
        // are acted on; any other id or step returns without effect beyond the counters.
        _txnBusy = false;

        switch (itemRecord.getLimit()) {
            case 106: {
                // Id 106 is the dialog from showCancelCardDialog. Step 1 sets confirmed, which
                // later lets the WalletRequest2 handler start the session thread. It also runs a
                // presenter built with 11, the request id that handler accepts when callParity is
                // odd.
                if (itemRecord.getStep() == 1) {
                    showProgressDialog(getResources().getString(R.string.str_cards_view_dialog_tips_digitize_credit_card));
                    confirmed = true;
                    CardActionPresenter presenter = new CardActionPresenter(11);
                    int step = callCounter + 89;
                    callParity = step % 128;
                    dialogState = presenter;
                    SessionManager2.execute(presenter);
                    if (step % 2 == 0) {
                        throw new NullPointerException();
                    }
                }
                return;
            }
            case 130: {
                if (itemRecord.getStep() == 1) {
                    // Request code 1 brings the user back through onActivityResult, which re-runs
                    // checkWalletSetup. isCallInProgress is already true by then, so the NFC
                    // prompt is not shown again.
                    startActivityForResult(HceHelper.createNfcSettingsIntent(), REQUEST_CODE_WALLET_SETUP);
                } else if (itemRecord.getStep() == 2) {
                    int step = callCounter + 33;
                    callParity = step % 128;
                    // Step 2 re-checks without opening settings. The prompt flag is already set,
                    // so checkWalletSetup moves to the next condition.
                    checkWalletSetup();
                    if (step % 2 == 0) {
                        throw new NullPointerException();
                    }
                }
                return;
            }
            case 131: {
                if (itemRecord.getStep() == 1) {
                    callCounter = (callParity + 11) % 128;
                    // Request code 0 also returns through onActivityResult. isDestroyed is already
                    // set by then, so the default-wallet prompt is skipped.
                    startActivityForResult(HceHelper.createPaymentIntent(), REQUEST_CODE_PAYMENT);
                } else if (itemRecord.getStep() == 2) {
                    int step = callCounter + 97;
                    callParity = step % 128;
                    checkWalletSetup();
                    if (step % 2 == 0) {
                        throw new ArithmeticException();
                    }
                }
                return;
            }
            case 132: {
                if (itemRecord.getStep() == 1) {
                    callParity = (callCounter + 25) % 128;
                    // Id 132 comes from the ResourceMap handler: the call-bank confirmation in
                    // case 6 and the service dialog in case 9.
                    dialNumber(callNumberExtra);
                    callParity = (callCounter + 47) % 128;
                }
                return;
            }
            default:
                return;
        }
    }

    @Subscribe
    public void onEvent(final IntState actionEvent) {
        // Values 130, 132 and 133 match the ids passed to showServiceDialog in the ResourceMap
        // handler. Any of them re-runs checkWalletSetup; other values only step the counters.
        callParity = (callCounter + 125) % 128;
        _txnBusy = false;

        switch (actionEvent.getValue()) {
            case 130:
            case 132:
            case 133:
                checkWalletSetup();
                callCounter = (callParity + 121) % 128;
                break;
            default:
                break;
        }

        // This throws only when callCounter is odd at this point, since an odd number plus 91 is
        // even.
        int step = callCounter + 91;
        callParity = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    @Subscribe
    public void onEvent(final WalletRequest2 requestResponseEvent) {
        // Accepts only the request id picked by the counter parity. When callParity is odd the id
        // must be 11, matching the CardActionPresenter built with 11 for dialog 106; otherwise it
        // must be 60. Any other id returns at once.
        int step = callParity + 39;
        callCounter = step % 128;
        if (step % 2 != 0 ? requestResponseEvent.getRequestId() != 60 : requestResponseEvent.getRequestId() != 11) {
            return;
        }

        // If dialogState.isHandledBy returns true, the handler stops here and the status below is
        // not examined.
        if (dialogState.isHandledBy(cardDataHelper, CreditCardCallCustomerServiceActivity.this)) {
            step = callCounter + 125;
            callParity = step % 128;
            if (step % 2 == 0) {
                throw new ArithmeticException();
            }
            return;
        }

        // Only status 1 is acted on. A null session leads to a tracked event and then navigation.
        // A non-null session starts CreditCardCallServiceCardRunnable on a new thread, but only
        // when dialog 106 was confirmed; otherwise nothing happens.
        switch (requestResponseEvent.getStatus()) {
            case 1: {
                SessionManager2 session = requestResponseEvent.getSession();
                if (session == null) {
                    int length1 = getApplicationInfo().targetSdkVersion + 11;
                    String packageName = getPackageName();
                    step = callCounter + 93;
                    callParity = step % 128;
                    String first;
                    if (step % 2 != 0) {
                        // The 15th and 9th code points of the package name feed these inputs, so
                        // the package name needs at least 15 characters.
                        first = decryptString(length1, (char) (packageName.codePointAt(14) - 121),
                                getPackageName().codePointAt(8) - 43);
                    } else {
                        first = decryptString(length1, (char) (-121 << packageName.codePointAt(14)),
                                118 % getPackageName().codePointAt(8));
                    }
                    String s1 = first.intern();

                    int length2 = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 50;
                    callParity = (callCounter + 19) % 128;
                    char key2 = (char) (getPackageName().length() - 19);
                    int packageLength = getPackageName().length();
                    callCounter = (callParity + 39) % 128;
                    String s2 = decryptString(length2, key2, packageLength + 374).intern();

                    int length3 = getApplicationInfo().targetSdkVersion - 1;
                    step = callCounter + 11;
                    callParity = step % 128;
                    char key3;
                    if (step % 2 == 0) {
                        key3 = (char) (77 - getPackageName().codePointAt(1));
                    } else {
                        key3 = (char) (getPackageName().codePointAt(1) - 119);
                    }
                    Resources resources = getResources();
                    int codePoint = resources.getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(7);
                    callParity = (callCounter + 79) % 128;

                    HceHelper.trackEvent(s1, s2, decryptString(length3, key3, codePoint + 352).intern());

                    navigateToNextActivity();
                    step = callCounter + 53;
                    callParity = step % 128;
                    if (step % 2 == 0) {
                        throw new NullPointerException();
                    }
                } else {
                    if (confirmed) {
                        // The thread is started and never joined, and navigation follows at once.
                        // The runnable therefore runs alongside the move to the next screen.
                        Thread thread = new Thread(new CreditCardCallServiceCardRunnable(session));
                        callParity = (callCounter + 1) % 128;
                        thread.start();
                        navigateToNextActivity();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
/**
 * 信用卡┅客戶服務
 */


    private SessionManager2 contractDataHelper;

    /**
     * Sets the request's callback to null; request must be non-null.
     */
    private static void clearCallback(ServiceRequest request) {
        int flow = callParity + 63;
        callCounter = flow % 128;
        request.setCallback((RequestCallback) null);
        if (flow % 2 != 0) {
            int guard = 21 / 0;
        }
        int seed = callParity;
        // ((a | b) << 1) - (a ^ b) equals a + b, so this is callParity + 15. For example, a callParity
        // of 1 gives a callCounter of 16.
        int step = ((seed | 0xf) << 1) - (seed ^ 0xf);
        callCounter = step % 128;
    }

    @Subscribe
    public void onEvent(ResourceMap serviceEvent) {
        // Handles a service outcome. It builds an ErrorDetail, reports the event code and the
        // error code through notifyCardEvent, then branches on the event code to report a
        // case-specific text and show the matching dialog. Codes 4, 5, 6, 7, 9 and 10 have their
        // own cases; any other code, 8 included, goes to the default case.
        int seed = callParity;
        // (a & b) + (a | b) also equals a + b, so this is callParity + 0x77.
        int step = (seed & 0x77) + (seed | 0x77);
        callCounter = step % 128;
        // 18 - ~n - 1 equals n + 18, because ~n is -n - 1. The same pattern recurs below; for
        // example, 361 - ~-(-c) - 1 works out to c + 361.
        int nameOffset = 18 - ~getPackageName().length() - 1;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        // The key is targetSdkVersion + 0xffffffe6, that is targetSdkVersion - 26, so a target SDK
        // of 30 gives char 4. The offset reduces to the masked border width plus 57.
        String str = decryptString(nameOffset, (char) (((targetSdkVersion | 0xffffffe6) << 1) - (targetSdkVersion ^ 0xffffffe6)), 57 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1).intern();
        seed = callParity;
        step = (seed & 0xb) + (seed | 0xb);
        callCounter = step % 128;
        int sdkOffset = getApplicationInfo().targetSdkVersion - 24;
        int codePointAt = getPackageName().codePointAt(9);
        // 0xffffff8c is ~0x73, and (a & ~b) + (a | ~b) equals a - b - 1. The key is therefore the
        // code point minus 0x74, so 120 gives 4.
        char c = (char) ((codePointAt & ~0x73) + (codePointAt | 0xffffff8c));
        int codePointAt1 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7);
        seed = callCounter;
        step = ((seed | 0x4f) << 1) - (seed ^ 0x4f);
        callParity = step % 128;
        int negated = -codePointAt1;
        String intern = decryptString(sdkOffset, c, ((-negated | 0x1e9) << 1) - (-negated ^ 0x1e9)).intern();
        int length = getPackageName().length();
        int negatedSdk = -getApplicationInfo().targetSdkVersion;
        int codePointAt2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9);
        decryptString((length & 0x11) + (length | 0x11), (char) (((-negatedSdk | 0xffffffe6) << 1) - (-negatedSdk ^ 0xffffffe6)), (codePointAt2 & 0x179) + (codePointAt2 | 0x179)).intern();
        String intern2 = decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 32, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), 361 - ~-(-getPackageName().codePointAt(4)) - 1).intern();
        // Both notifyCardEvent calls just below use this first detail. Each case then builds its
        // own ErrorDetail that shares the first argument, str.
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(str, intern2);
        int event = serviceEvent.getLimit();
        int codeLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5;
        int negatedSdk2 = -getApplicationInfo().targetSdkVersion;
        int codePointAt3 = getPackageName().codePointAt(12);
        HceHelper.notifyCardEvent(detail, decryptString(codeLength, (char) ((-negatedSdk2 ^ 0xffffffe6) + ((-negatedSdk2 & ~0x19) << 1)), (codePointAt3 ^ 0x19b) + ((codePointAt3 & 0x19b) << 1)).intern() + event);
        // getOptions must return a non-null ApiError, since getErrorCode and getMessage are read
        // from it unconditionally.
        ApiError error = serviceEvent.getOptions();
        int errorCodeLength = getApplicationInfo().targetSdkVersion - 14;
        // & ~3 clears the two low bits, so a border width of 7 becomes 4. Every decryptString that uses
        // this value depends on the resource keeping those bits unchanged.
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        HceHelper.notifyCardEvent(detail, decryptString(errorCodeLength, (char) (((borderWidth | 0xfffffffc) << 1) - (borderWidth ^ 0xfffffffc)), getPackageName().codePointAt(7) + 419 - 1).intern() + error.getErrorCode());
        String errorText = error.getMessage();

        switch (event) {
            case 4: {
                int sdkA = getApplicationInfo().targetSdkVersion;
                // 49886 - ~s - 1 equals 49886 + s. Likewise, the length below is targetSdkVersion
                // + 23 and the offset is targetSdkVersion + 503.
                char key = (char) (49886 - ~getApplicationInfo().targetSdkVersion - 1);
                int sdkB = getApplicationInfo().targetSdkVersion;
                String eventType = decryptString((sdkA & 0x17) + (sdkA | 0x17), key, ((sdkB | 0x1f7) << 1) - (sdkB ^ 0x1f7)).intern();
                ApiError.ErrorDetail detail2 = new ApiError.ErrorDetail(str, eventType);
                // This is callCounter + 85. When callCounter is even the sum is odd, so the else
                // branch runs with textLength targetSdkVersion - 20 and key targetSdkVersion - 26.
                int flow = callCounter + 86 - 1;
                callParity = flow % 128;
                int textLength;
                char textKey;
                int integer;
                // Both branches assign all three decryptString inputs, so the decryptString at line 113 always
                // has defined arguments whichever parity flow has.
                if (flow % 2 == 0) {
                    textLength = 102 >>> getApplicationInfo().targetSdkVersion;
                    textKey = (char) (104 >> getApplicationInfo().targetSdkVersion);
                    integer = getResources().getInteger(R.integer.viewfinder_border_width);
                } else {
                    int sdkC = getApplicationInfo().targetSdkVersion;
                    textLength = ((sdkC | 0xffffffec) << 1) - (sdkC ^ 0xffffffec);
                    int negatedSdkC = -getApplicationInfo().targetSdkVersion;
                    textKey = (char) (((-negatedSdkC | 0xffffffe6) << 1) - (-negatedSdkC ^ 0xffffffe6));
                    integer = getResources().getInteger(R.integer.viewfinder_border_width);
                }
                String eventText = decryptString(textLength, textKey, (integer & ~3) + 575 - 1).intern();
                HceHelper.notifyCardEvent(detail2, intern + eventText);
                new ApiError(detail2, 602, eventText);
                int titleLength = getApplicationInfo().targetSdkVersion - 2;
                char titleKey = (char) (getApplicationInfo().targetSdkVersion - 25 - 1);
                int negatedLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                showErrorDialog(decryptString(titleLength, titleKey, (-negatedLength & 0x157) + (-negatedLength | 0x157)).intern(),
                        getString(R.string.str_dialog_error_title_default), errorText, false);
                StringBuilder builder = new StringBuilder();
                int detailLength = -84 - ~getPackageName().codePointAt(16) - 1;
                seed = callParity;
                step = (seed ^ 0x19) + ((seed & 0x19) << 1);
                callCounter = step % 128;
                int packageChar = getPackageName().codePointAt(15);
                int negatedSdkD = -getApplicationInfo().targetSdkVersion;
                StringBuilder builder1 = builder.append(decryptString(detailLength,
                        (char) ((packageChar & ~0x67) + (packageChar | 0xffffff98)),
                        (-negatedSdkD & 0x230) + (-negatedSdkD | 0x230)).intern());
                int flow2 = callParity + 60 - 1;
                callCounter = flow2 % 128;
                // error.getDescription is appended as it is, so a null description appears as the
                // text null in the report.
                HceHelper.notifyCardEvent(detail2, builder1.append(error.getDescription()).toString());
                if (flow2 % 2 != 0) {
                    ((Object) null).hashCode();
                }
                break;
            }
            case 5: {
                int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                char key = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
                int packageLength = getPackageName().length();
                // The length is width + 0x2b and the offset is packageLength + 0x2bb, written with
                // the same sum identities used above.
                String eventType = decryptString(((width | 0x2b) << 1) - (width ^ 0x2b), key, (packageLength ^ 0x2bb) + ((packageLength & 0x2bb) << 1)).intern();
                ApiError.ErrorDetail detail2 = new ApiError.ErrorDetail(str, eventType);
                int labelLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int labelKeyBase = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int sdk = getApplicationInfo().targetSdkVersion;
                // The length is labelLength - 3 by the same identity, so an 11-character prefix
                // gives 8.
                String eventText = decryptString((labelLength | 0xfffffffd) + (labelLength & ~2), (char) ((labelKeyBase & ~0xa) + (labelKeyBase | 0xfffffff5)), ((sdk | 0x2e3) << 1) - (sdk ^ 0x2e3)).intern();
                HceHelper.notifyCardEvent(detail2, intern + eventText);
                new ApiError(detail2, 602, eventText);
                seed = callCounter;
                step = (seed & 0x5b) + (seed | 0x5b);
                callParity = step % 128;
                // When callCounter is even this step is odd, so dialog 130 is shown with second
                // argument 1, and the IntState handler maps 130 back to checkWalletSetup. The even
                // branch uses id 2017, which no handler in this class matches.
                if (step % 2 == 0) {
                    showServiceDialog(2017, 0, getString(R.string.str_application_view_dialog_info_addcreditcard_success_title), getString(R.string.str_application_view_dialog_info_addcreditcard_success_content));
                } else {
                    showServiceDialog(130, 1, getString(R.string.str_application_view_dialog_info_addcreditcard_success_title), getString(R.string.str_application_view_dialog_info_addcreditcard_success_content));
                }
                seed = callCounter;
                step = (seed ^ 0x7d) + ((seed & 0x7d) << 1);
                callParity = step % 128;
                break;
            }
            case 6: {
                int typeLength = getPackageName().length() + 33;
                int packageChar = getPackageName().codePointAt(9);
                String eventType = decryptString(typeLength, (char) (((packageChar | 0xffffff8c) << 1) - (packageChar ^ 0xffffff8c)), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 652).intern();
                ApiError.ErrorDetail detail2 = new ApiError.ErrorDetail(str, eventType);
                int textLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 7 - 1;
                int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                String eventText = decryptString(textLength, (char) (((0x8ce4 | width) << 1) - (width ^ 0x8ce4)), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 704).intern();
                HceHelper.notifyCardEvent(detail2, intern + eventText);
                new ApiError(detail2, 602, eventText);
                // Id 132 sends the user's choice to the ItemRecord2 handler, whose step 1 dials
                // callNumberExtra.
                showConfirmation(132, getString(R.string.str_cards_ask_dialog_callbankcs_confirm), getString(R.string.str_cards_ask_dialog_callbankcs_confirm_desc), Boolean.valueOf(true));
                break;
            }
            case 7: {
                int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
                int targetSdkVersion3 = getApplicationInfo().targetSdkVersion;
                String eventType = decryptString((targetSdkVersion1 ^ 0x17) + ((targetSdkVersion1 & 0x17) << 1), (char) (((targetSdkVersion2 | 0x19) << 1) - (targetSdkVersion2 ^ 0x19)), (targetSdkVersion3 ^ 0x23d) + ((targetSdkVersion3 & 0x23d) << 1)).intern();
                ApiError.ErrorDetail detail2 = new ApiError.ErrorDetail(str, eventType);
                int packageChar = getPackageName().codePointAt(15);
                int textLength = (packageChar & ~0x5f) + (packageChar | 0xffffffa0);
                Resources resources = getResources();
                int flow = callCounter + 113;
                callParity = flow % 128;
                String eventText = decryptString(textLength, (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11), getApplicationInfo().targetSdkVersion + 622).intern();
                HceHelper.notifyCardEvent(detail2, intern + eventText);
                new ApiError(detail2, 602, eventText);
                // showAuthFailure starts the auth-fail screen and finishes this one, so nothing
                // after the switch relies on this screen staying open.
                showAuthFailure(error);
                break;
            }
            case 9: {
                int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                String eventType = decryptString(((width | 0x3a) << 1) - (width ^ 0x3a), (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 38149), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 853).intern();
                ApiError.ErrorDetail detail2 = new ApiError.ErrorDetail(str, eventType);
                int flow = callCounter + 42 - 1;
                callParity = flow % 128;
                int labelLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                char key = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2) + 15470);
                int width2 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                String eventText = decryptString((labelLength & 0xc) + (labelLength | 0xc), key, (width2 & 0x39a) + (width2 | 0x39a)).intern();
                HceHelper.notifyCardEvent(detail2, intern + eventText);
                new ApiError(detail2, 602, eventText);
                // Id 132 also appears in the IntState handler, which re-runs checkWalletSetup when
                // that value arrives.
                showServiceDialog(132, 0, getString(R.string.str_cards_info_dialog_cobrandedcard_creditcardok_but_ticketfail_title), errorText);
                seed = callParity;
                step = (seed ^ 0x53) + ((seed & 0x53) << 1);
                callCounter = step % 128;
                break;
            }
            case 10: {
                int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
                int typeLength = (targetSdkVersion1 & 0x2a) + (targetSdkVersion1 | 0x2a);
                int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                char key = (char) ((width & ~3) + (width | 0xfffffffc));
                int negatedSdk10 = -getApplicationInfo().targetSdkVersion;
                int typeOffset = ((-negatedSdk10 | 0x2eb) << 1) - (-negatedSdk10 ^ 0x2eb);
                String eventType = decryptString(typeLength, key, typeOffset).intern();
                ApiError.ErrorDetail detail2 = new ApiError.ErrorDetail(str, eventType);
                int negatedWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                int packageLength = getPackageName().length();
                String eventText = decryptString(((-negatedWidth | 0x13) << 1) - (-negatedWidth ^ 0x13), (char) ((packageLength ^ 0x13f6) + ((packageLength & 0x13f6) << 1)), getPackageName().length() + 823 - 1).intern();
                HceHelper.notifyCardEvent(detail2, intern + eventText);
                new ApiError(detail2, 602, eventText);
                // Same title as case 9, but with id 133 and second argument 1. The IntState
                // handler treats 133 like 132.
                showServiceDialog(133, 1, getString(R.string.str_cards_info_dialog_cobrandedcard_creditcardok_but_ticketfail_title), errorText);
                break;
            }
            default: {
                // Unlisted codes get no dialog. They are only reported with reportCardError, using
                // the first detail built above rather than a per-case one.
                StringBuilder builder = new StringBuilder();
                ApplicationInfo applicationInfo = getApplicationInfo();
                // The counter updates are interleaved with computing the decryptString inputs, so moving
                // them changes the parity tested at line 243.
                int flow = callParity + 107;
                callCounter = flow % 128;
                int textLength = applicationInfo.targetSdkVersion - 12;
                char key = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3 - 1);
                int flow2 = callCounter + 62 - 1;
                callParity = flow2 % 128;
                String prefix = decryptString(textLength, key, getApplicationInfo().targetSdkVersion + 923);
                seed = callParity;
                step = ((seed | 0x6d) << 1) - (seed ^ 0x6d);
                callCounter = step % 128;
                String message = builder.append(prefix.intern()).append(event).toString();
                // This throws only when callParity was even on entry to this branch. With
                // callParity odd, callCounter becomes even, callParity stays odd, and this step is
                // even.
                if (step % 2 != 0) {
                    int guard = 38 / 0;
                }
                HceHelper.reportCardError(detail, message);
                break;
            }
        }
    }

    /**
     * Builds a string of the given length from encodedChars, starting at offset. Each char is
     * table[offset + i] XOR (i * encodedSeed) XOR key, with the result truncated to 16 bits. offset
     * + length must not exceed the table size, or an ArrayIndexOutOfBoundsException is thrown. A
     * negative length throws NegativeArraySizeException, and a length of 0 returns an empty
     * string.
     */
    private static String decryptString(int length, char key, int offset) {
        char[] decryptedChars = new char[length];
        for (int i = 0; i < length; i++) {
            // i * encodedSeed is computed as a long and may overflow. Only the low 16 bits survive
            // the cast to char.
            decryptedChars[i] = (char) (int) (encodedChars[offset + i] ^ i * encodedSeed ^ key);
            // callParity does not change inside the loop, so every pass stores the same value.
            // callCounter ends as (callParity + 59) % 128 whatever the length, including 0.
            int flow = callParity + 59;
            callCounter = flow % 128;
        }
        String result = new String(decryptedChars);
        int flow = callParity + 3;
        callCounter = flow % 128;
        // callParity is not changed in this method, so the outcome is fixed on entry: an odd
        // callParity gives an even step and the string is returned. For example, 57 + 3 = 60.
        if (flow % 2 != 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

    /**
     * The call runs first, then throws ArithmeticException from division by zero when
     * callParity is even, because even plus 17 is odd. From the starting value of 1, 1 +
     * 17 = 18 is even, so the first call returns normally.
     */
    public static void showMessage(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity, int i, String str, String str2, Boolean bool) {
        try {
            // The first parity test has an empty body, so only callCounter moves before
            // submitRequest runs.
            int i2 = callParity + 43;
            callCounter = i2 % 128;
            if (i2 % 2 == 0) {
            }
            creditCardCallCustomerServiceActivity.submitRequest(i, str, str2, bool);
            int i3 = callParity + 17;
            callCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int i5 = 49 / 0;
            }
        } catch (Exception e) {
            // The catch rethrows the same exception unchanged, so callers see exactly what was
            // thrown above.
            throw e;
        }
    }

    /**
     * The session is cleared before the parity check, so a NullPointerException here comes after
     * clearSession has already run. It fires when callCounter is odd, since odd plus 33 is even.
     */
    public static void onResult(SessionManager2 sessionManager2) {
        int i = 2 % 2;
        try {
            // For callCounter 5, (5 + 123) % 128 is 0, so callParity becomes 0 before clearSession
            // runs.
            int i2 = (callCounter + 123) % 128;
            callParity = i2;
            if (i2 % 2 == 0) {
            }
            clearSession(sessionManager2);
            int i3 = callCounter + 33;
            callParity = i3 % 128;
            if (i3 % 2 == 0) {
                ((CreditCardCallCustomerServiceActivity) null).hashCode();
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Delegates to startCallService with all four arguments in order. Neither parity test has a
     * body, so only the two counters move around the call, and the catch rethrows unchanged.
     */
    public static void startCall(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity, int i, int i2, String str, String str2) {
        int i3 = 2 % 2;
        try {
            int i4 = (callCounter + 9) % 128;
            callParity = i4;
            if (i4 % 2 == 0) {
            }
            creditCardCallCustomerServiceActivity.startCallService(i, i2, str, str2);
            int i5 = (callParity + 11) % 128;
            callCounter = i5;
            if (i5 % 2 != 0) {
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Forwards the view to onServiceClick, stepping the counters before and after. Both catch
     * blocks rethrow the same exception, so no error is altered or hidden.
     */
    public static void onViewClick(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity, View view) {
        try {
            int i = 2 % 2;
            int i2 = (callParity + 25) % 128;
            callCounter = i2;
            if (i2 % 2 != 0) {
            }
            try {
                creditCardCallCustomerServiceActivity.onServiceClick(view);
                int i3 = (callCounter + 75) % 128;
                callParity = i3;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Both branches call closePresenter. When callCounter is odd (odd plus 39 is even), a null array
     * access then throws NullPointerException after the presenter is closed.
     */
    public static void refreshState(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity) {
        int i = 2 % 2;
        // For callCounter 89, (89 + 39) % 128 is 0, which is even, so the second branch runs. For
        // callCounter 2 the result is 41, and only closePresenter runs.
        int i2 = (callCounter + 39) % 128;
        callParity = i2;
        if (i2 % 2 != 0) {
            creditCardCallCustomerServiceActivity.closePresenter();
        } else {
            creditCardCallCustomerServiceActivity.closePresenter();
            int length = ((Object[]) null).length;
        }
    }

    /**
     * dialNumber2 always runs first. A NullPointerException follows when callCounter is odd, because
     * odd plus 123 is even.
     */
    public static void onTextInput(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity, String str) {
        int i = 2 % 2;
        // The first test has an empty body. If dialNumber2 leaves callCounter at 2, the second
        // step is 125, which is odd, and no exception follows.
        int i2 = (callCounter + 45) % 128;
        callParity = i2;
        if (i2 % 2 != 0) {
        }
        creditCardCallCustomerServiceActivity.dialNumber2(str);
        int i3 = (callCounter + 123) % 128;
        callParity = i3;
        if (!(i3 % 2 == 0)) {
        } else {
            ((CreditCardCallCustomerServiceActivity) null).hashCode();
        }
    }

    /**
     * Passes the three strings and the flag to reportStatus unchanged. Both parity tests are
     * empty, so only callParity changes around the call.
     */
    public static void submitForm(CreditCardCallCustomerServiceActivity creditCardCallCustomerServiceActivity, String str, String str2, String str3, boolean z) {
        int i = 2 % 2;
        int i2 = (callCounter + 63) % 128;
        callParity = i2;
        if (i2 % 2 != 0) {
        }
        creditCardCallCustomerServiceActivity.reportStatus(str, str2, str3, z);
        int i3 = (callCounter + 33) % 128;
        callParity = i3;
        if (i3 % 2 == 0) {
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the compiler treats the throw as unchecked. The cast
        // is erased at run time, and the original throwable propagates unchanged. Callers write
        // throw sneakyThrow(t) so the compiler sees that the path ends there.
        throw (T) thrown;
    }
}
