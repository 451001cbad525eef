package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.res.Resources;

import common.ApiError;
import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.CreditCardCallServiceCardRunnable;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.HceHelper;
import app.core.IntState;
import app.core.ItemRecord2;
import app.core.SessionManager2;
import app.core.Subscribe;
import app.core.TaggedItem;
import app.core.ToolbarUtils;
import app.core.WalletRequest2;

import tw.com.galvonex.easyhami.R;

/**
 * Screen that reacts to bus events during a card call-service flow: it shows dialogs, opens NFC
 * and payment settings, dials the number and moves on to the next activity.
 */
public class CreditCardCallCustomerServiceActivity extends BaseActivity2 {


    private Context context;

    private String callNumberExtra;
    private boolean confirmed;
    private CardActionPresenter dialogState;
    private DialogManager actionHelper;
    private ToolbarUtils cardRepository;
    private Dispatcher2 cardDataHelper;

    /**
     * Cleared at the start of most event handlers, so a response of any kind ends the
     * pending-transaction state.
     */
    private boolean _txnBusy;
    private Integer _waiting4TxnCmpltTask;

    private static final int REQUEST_CODE_WALLET_SETUP = 1;
    private static final int REQUEST_CODE_PAYMENT = 0;

    // step counters: cursor stays even and alternateStepCounter odd, so the parity checks below
    // only throw once that pattern is broken
    private static int cursor = 0;
    private static int alternateStepCounter = 1;

    @Subscribe
    public void onEvent(final TaggedItem taggedItem) {
        _txnBusy = false;

        int prefixLength = getPackageName().length() - 2;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        // Each update adds an odd constant mod 128 to the other counter, flipping parity and
        // keeping the pattern: 0+81 gives 81, 81+51=132 gives 4.
        alternateStepCounter = (cursor + 81) % 128;
        char prefixKey = (char) ((borderWidth & ~3) + 0x6a86);
        int prefixCodePoint = getPackageName().codePointAt(8);
        cursor = (alternateStepCounter + 51) % 128;
        String message = decodeString(prefixLength, prefixKey, prefixCodePoint + 0xe9).intern() + taggedItem.getTag();
        ApiError.Detail detail = new ApiError.Detail(decodeString(getApplicationInfo().targetSdkVersion + 11,
                (char) (getPackageName().length() - 19), getApplicationInfo().targetSdkVersion + 35).intern(), message);

        // With alternateStepCounter odd and 35 odd, step is even, so the throw below is not
        // reached while the pattern holds.
        int step = alternateStepCounter + 35;
        cursor = step % 128;
        String tag = taggedItem.getTag();
        int tagHash = tag.hashCode();
        if (step % 2 != 0) {
            throw new NullPointerException();
        }

        // compare the tag against the expected result code
        boolean matched = false;
        if (tagHash == -840673243) {
            int keyLength = getPackageName().length() + 5;
            step = alternateStepCounter + 109;
            cursor = step % 128;
            String spacebar;
            // The taken branch depends only on counter parity, so under the pattern it is fixed
            // for every call.
            if (step % 2 != 0) {
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 69);
            } else {
                spacebar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            }
            char key = (char) (spacebar.length() - 11);
            Resources resources = getResources();
            step = alternateStepCounter + 89;
            cursor = step % 128;
            String expected;
            if (step % 2 != 0) {
                expected = decodeString(keyLength, key,
                        (resources.getInteger(R.integer.viewfinder_border_width) & 0x37) % 31923).intern();
            } else {
                expected = decodeString(keyLength, key,
                        (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 350).intern();
            }
            step = cursor + 55;
            alternateStepCounter = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            // matched stays false for any tag whose hash differs, so nothing below runs for those
            // tags.
            matched = tag.equals(expected);
        }

        // Reports first, then leaves the screen. The report has to come before navigation so that
        // it is sent with the detail built above.
        if (matched) {
            Resources resources = getResources();
            String spacebar = resources.getString(R.string.secure_keyboard_spacebar);
            int keyLength = spacebar.substring(0, 11).codePointAt(6) - 80;
            int keyCode = getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).codePointAt(7) + 0x6a35;
            step = cursor + 51;
            alternateStepCounter = step % 128;
            // step is cursor plus an odd number, so it is odd under the pattern and offset is 367.
            int offset = step % 2 == 0 ? 3671 : 367;
            String decoded = decodeString(keyLength, (char) keyCode,
                    offset + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length());
            step = cursor + 55;
            alternateStepCounter = step % 128;
            HceHelper.report(detail, decoded.intern());
            navigateToNextActivity();
            if (step % 2 == 0) {
                throw new ArithmeticException();
            }
        }

        cursor = (alternateStepCounter + 71) % 128;
    }

    @Subscribe
    public void onEvent(final ItemRecord2 itemRecord) {
        _txnBusy = false;

        // getLimit() selects the action and getStep() the phase within it. Unknown limits and
        // steps are ignored.
        switch (itemRecord.getLimit()) {
            case 106: {
                if (itemRecord.getStep() == 1) {
                    showProgressDialog(getResources().getString(R.string.str_cards_view_dialog_tips_digitize_credit_card));
                    // Set before the presenter runs, so the later WalletRequest2 response with a
                    // session can start the card thread.
                    confirmed = true;
                    CardActionPresenter presenter = new CardActionPresenter(11);
                    int step = cursor + 89;
                    alternateStepCounter = step % 128;
                    // Stored so that the WalletRequest2 handler can ask it whether the response is
                    // already handled.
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
                    // The request code lets the result be told apart from the payment screen
                    // opened under limit 131.
                    startActivityForResult(HceHelper.createNfcSettingsIntent(), REQUEST_CODE_WALLET_SETUP);
                } else if (itemRecord.getStep() == 2) {
                    int step = cursor + 33;
                    alternateStepCounter = step % 128;
                    checkWalletSetup();
                    if (step % 2 == 0) {
                        throw new NullPointerException();
                    }
                }
                return;
            }
            case 131: {
                if (itemRecord.getStep() == 1) {
                    cursor = (alternateStepCounter + 11) % 128;
                    startActivityForResult(HceHelper.createPaymentIntent(), REQUEST_CODE_PAYMENT);
                } else if (itemRecord.getStep() == 2) {
                    int step = cursor + 97;
                    alternateStepCounter = step % 128;
                    checkWalletSetup();
                    if (step % 2 == 0) {
                        throw new ArithmeticException();
                    }
                }
                return;
            }
            case 132: {
                if (itemRecord.getStep() == 1) {
                    alternateStepCounter = (cursor + 25) % 128;
                    // A null callNumberExtra is passed through unchanged.
                    dialNumber(callNumberExtra);
                    alternateStepCounter = (cursor + 47) % 128;
                }
                return;
            }
            default:
                return;
        }
    }

    @Subscribe
    public void onEvent(final IntState actionEvent) {
        alternateStepCounter = (cursor + 125) % 128;
        _txnBusy = false;

        // 130, 132 and 133 share one re-check of the wallet setup. Other values only clear the
        // busy flag.
        switch (actionEvent.getValue()) {
            case 130:
            case 132:
            case 133:
                checkWalletSetup();
                cursor = (alternateStepCounter + 121) % 128;
                break;
            default:
                break;
        }

        int step = cursor + 91;
        alternateStepCounter = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    @Subscribe
    public void onEvent(final WalletRequest2 requestResponseEvent) {
        int step = alternateStepCounter + 39;
        cursor = step % 128;
        // Only one request id is accepted, and which one depends on counter parity. With the
        // pattern kept, step is odd and 60 is the id.
        if (step % 2 != 0 ? requestResponseEvent.getRequestId() != 60 : requestResponseEvent.getRequestId() != 11) {
            return;
        }

        // Relies on dialogState having been set by limit 106. If it is still null, this line
        // throws for any accepted response.
        if (dialogState.isHandledBy(cardDataHelper, CreditCardCallCustomerServiceActivity.this)) {
            step = cursor + 125;
            alternateStepCounter = step % 128;
            if (step % 2 == 0) {
                throw new ArithmeticException();
            }
            return;
        }

        // Only status 1 leads anywhere; every other status is ignored.
        switch (requestResponseEvent.getStatus()) {
            case 1: {
                SessionManager2 session = requestResponseEvent.getSession();
                // A missing session is tracked as an event and still navigates on, so the user is
                // not left on this screen.
                if (session == null) {
                    int length1 = getApplicationInfo().targetSdkVersion + 11;
                    String packageName = getPackageName();
                    step = cursor + 93;
                    alternateStepCounter = step % 128;
                    String first;
                    if (step % 2 != 0) {
                        first = decodeString(length1, (char) (packageName.codePointAt(14) - 121),
                                getPackageName().codePointAt(8) - 43);
                    } else {
                        first = decodeString(length1, (char) (-121 << packageName.codePointAt(14)),
                                118 % getPackageName().codePointAt(8));
                    }
                    String s1 = first.intern();

                    int length2 = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 50;
                    alternateStepCounter = (cursor + 19) % 128;
                    char key2 = (char) (getPackageName().length() - 19);
                    int packageLength = getPackageName().length();
                    cursor = (alternateStepCounter + 39) % 128;
                    String s2 = decodeString(length2, key2, packageLength + 374).intern();

                    int length3 = getApplicationInfo().targetSdkVersion - 1;
                    step = cursor + 11;
                    alternateStepCounter = step % 128;
                    char key3;
                    if (step % 2 == 0) {
                        key3 = (char) (77 - getPackageName().codePointAt(1));
                    } else {
                        key3 = (char) (getPackageName().codePointAt(1) - 119);
                    }
                    Resources resources = getResources();
                    int codePoint = resources.getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).codePointAt(7);
                    alternateStepCounter = (cursor + 79) % 128;

                    HceHelper.trackEvent(s1, s2, decodeString(length3, key3, codePoint + 352).intern());

                    navigateToNextActivity();
                    step = cursor + 53;
                    alternateStepCounter = step % 128;
                    if (step % 2 == 0) {
                        throw new NullPointerException();
                    }
                } else {
                    // Without the earlier confirmation a session is ignored and the screen stays
                    // open.
                    if (confirmed) {
                        // The session work runs on its own thread so the event callback is not
                        // blocked before navigation.
                        Thread thread = new Thread(new CreditCardCallServiceCardRunnable(session));
                        alternateStepCounter = (cursor + 1) % 128;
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

}
