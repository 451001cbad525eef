package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import core.ApiError;
import app.core.BaseActivity2;
import app.core.Dispatcher2;
import app.core.HceHelper;
import core.RequestCallback;
import core.ServiceRequest;
import core.ServiceResultEvent;
import app.core.SessionManager2;
import app.core.Subscribe;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

/**
 * 信用卡┅客戶服務
 */
public class CreditCardCallCustomerServiceActivity extends BaseActivity2 {

    // Counters stepped by the parity checks spread through this class.
    private static int modStep = 0;
    private static int stepSeed = 1;
    private static long decryptKey = -914448250166053618L;

    private SessionManager2 contractDataHelper;
    private Dispatcher2 cardDataHelper;
    private ToolbarUtils cardRepository;

    private Context context;

    private String callLabel, callNumberExtra;
    private boolean confirmed;
    private Integer pendingCode;

    /**
     * Clears the callback on the given request and then advances the shared step counters; the
     * counters are kept in the range 0 to 127 by the modulo.
     */
    private static void clearCallback(ServiceRequest request) {
        int flow = stepSeed + 63;
        modStep = flow % 128;
        request.setCallback((RequestCallback) null);
        if (flow % 2 != 0) {
            int guard = 21 / 0;
        }
        int seed = stepSeed;
        // ((a | b) << 1) - (a ^ b) equals a + b, so this is stepSeed + 15. For example, a stepSeed
        // of 1 gives a modStep of 16.
        int step = ((seed | 0xf) << 1) - (seed ^ 0xf);
        modStep = step % 128;
    }

    @Subscribe
    public void onEvent(ServiceResultEvent serviceEvent) {
        // Handles a service result by logging the event code and error code, then choosing a
        // dialog from the event value. The final default branch reports the event as a card error
        // instead of showing a dialog.
        int seed = stepSeed;
        // (a & b) + (a | b) also equals a + b, so this is stepSeed + 0x77.
        int step = (seed & 0x77) + (seed | 0x77);
        modStep = step % 128;
        // 18 - ~x - 1 equals 18 + x, so a package name of 20 characters gives an offset of 38.
        int nameOffset = 18 - ~getPackageName().length() - 1;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        String str = decryptString(nameOffset, (char) (((targetSdkVersion | 0xffffffe6) << 1) - (targetSdkVersion ^ 0xffffffe6)), 57 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1).intern();
        seed = stepSeed;
        step = (seed & 0xb) + (seed | 0xb);
        modStep = step % 128;
        int sdkOffset = getApplicationInfo().targetSdkVersion - 24;
        // codePointAt(9) needs a package name of at least 10 characters. The later calls at 12, 15
        // and 16 need at least 17, or they throw StringIndexOutOfBoundsException.
        int codePointAt = getPackageName().codePointAt(9);
        char c = (char) ((codePointAt & ~0x73) + (codePointAt | 0xffffff8c));
        // substring(0, 11) needs the resource string to be at least 11 characters long, or it
        // throws.
        int codePointAt1 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7);
        seed = modStep;
        step = ((seed | 0x4f) << 1) - (seed ^ 0x4f);
        stepSeed = step % 128;
        int negated = -codePointAt1;
        String intern = decryptString(sdkOffset, c, ((-negated | 0x1e9) << 1) - (-negated ^ 0x1e9)).intern();
        int length = getPackageName().length();
        int negatedSdk = -getApplicationInfo().targetSdkVersion;
        int codePointAt2 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9);
        decryptString((length & 0x11) + (length | 0x11), (char) (((-negatedSdk | 0xffffffe6) << 1) - (-negatedSdk ^ 0xffffffe6)), (codePointAt2 & 0x179) + (codePointAt2 | 0x179)).intern();
        String intern2 = decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 32, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), 361 - ~-(-getPackageName().codePointAt(4)) - 1).intern();
        // Every case builds its own detail with the same first value, str. Only the default branch
        // reuses this detail.
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(str, intern2);
        // The event value chosen here drives the switch below and is appended to the first log
        // message.
        int event = serviceEvent.getLimit();
        int codeLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5;
        int negatedSdk2 = -getApplicationInfo().targetSdkVersion;
        int codePointAt3 = getPackageName().codePointAt(12);
        HceHelper.notifyCardEvent(detail, decryptString(codeLength, (char) ((-negatedSdk2 ^ 0xffffffe6) + ((-negatedSdk2 & ~0x19) << 1)), (codePointAt3 ^ 0x19b) + ((codePointAt3 & 0x19b) << 1)).intern() + event);
        // error is dereferenced without a null check, so getOptions must return a value for every
        // event, including those that reach the default branch.
        ApiError error = serviceEvent.getOptions();
        int errorCodeLength = getApplicationInfo().targetSdkVersion - 14;
        // & ~3 clears the two low bits, so a border width of 7 becomes 4. Every decode that uses
        // this value depends on the resource keeping those bits unchanged.
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        HceHelper.notifyCardEvent(detail, decryptString(errorCodeLength, (char) (((borderWidth | 0xfffffffc) << 1) - (borderWidth ^ 0xfffffffc)), getPackageName().codePointAt(7) + 419 - 1).intern() + error.getErrorCode());
        String errorText = error.getMessage();

        // Events 4, 5, 6, 7, 9 and 10 each log a type and text through detail2, then show their
        // own dialog. Any other value falls to the default branch.
        switch (event) {
            case 4: {
                int sdkA = getApplicationInfo().targetSdkVersion;
                char key = (char) (49886 - ~getApplicationInfo().targetSdkVersion - 1);
                int sdkB = getApplicationInfo().targetSdkVersion;
                String eventType = decryptString((sdkA & 0x17) + (sdkA | 0x17), key, ((sdkB | 0x1f7) << 1) - (sdkB ^ 0x1f7)).intern();
                ApiError.ErrorDetail detail2 = new ApiError.ErrorDetail(str, eventType);
                int flow = modStep + 86 - 1;
                stepSeed = flow % 128;
                int textLength;
                char textKey;
                int integer;
                // Both branches assign all three decode inputs, so the decode at line 113 always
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
                // The error text shown here is the message from the incoming error, and the last
                // argument passes false for this dialog.
                showErrorDialog(decryptString(titleLength, titleKey, (-negatedLength & 0x157) + (-negatedLength | 0x157)).intern(),
                        getString(R.string.str_dialog_error_title_default), errorText, false);
                // The description line is logged only after the dialog is requested, so it follows
                // the dialog call in the log.
                StringBuilder builder = new StringBuilder();
                int detailLength = -84 - ~getPackageName().codePointAt(16) - 1;
                seed = stepSeed;
                step = (seed ^ 0x19) + ((seed & 0x19) << 1);
                modStep = step % 128;
                int packageChar = getPackageName().codePointAt(15);
                int negatedSdkD = -getApplicationInfo().targetSdkVersion;
                StringBuilder builder1 = builder.append(decryptString(detailLength,
                        (char) ((packageChar & ~0x67) + (packageChar | 0xffffff98)),
                        (-negatedSdkD & 0x230) + (-negatedSdkD | 0x230)).intern());
                int flow2 = stepSeed + 60 - 1;
                modStep = flow2 % 128;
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
                String eventType = decryptString(((width | 0x2b) << 1) - (width ^ 0x2b), key, (packageLength ^ 0x2bb) + ((packageLength & 0x2bb) << 1)).intern();
                ApiError.ErrorDetail detail2 = new ApiError.ErrorDetail(str, eventType);
                int labelLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int labelKeyBase = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int sdk = getApplicationInfo().targetSdkVersion;
                String eventText = decryptString((labelLength | 0xfffffffd) + (labelLength & ~2), (char) ((labelKeyBase & ~0xa) + (labelKeyBase | 0xfffffff5)), ((sdk | 0x2e3) << 1) - (sdk ^ 0x2e3)).intern();
                HceHelper.notifyCardEvent(detail2, intern + eventText);
                new ApiError(detail2, 602, eventText);
                seed = modStep;
                step = (seed & 0x5b) + (seed | 0x5b);
                stepSeed = step % 128;
                // The parity of the step counter selects which request code and mode are passed to
                // the dialog. Both choices use the same title and content.
                if (step % 2 == 0) {
                    showServiceDialog(2017, 0, getString(R.string.str_application_view_dialog_info_addcreditcard_success_title), getString(R.string.str_application_view_dialog_info_addcreditcard_success_content));
                } else {
                    showServiceDialog(130, 1, getString(R.string.str_application_view_dialog_info_addcreditcard_success_title), getString(R.string.str_application_view_dialog_info_addcreditcard_success_content));
                }
                seed = modStep;
                step = (seed ^ 0x7d) + ((seed & 0x7d) << 1);
                stepSeed = step % 128;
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
                // Asks the user to confirm the call to bank customer service, using request code
                // 132.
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
                int flow = modStep + 113;
                stepSeed = flow % 128;
                String eventText = decryptString(textLength, (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11), getApplicationInfo().targetSdkVersion + 622).intern();
                HceHelper.notifyCardEvent(detail2, intern + eventText);
                new ApiError(detail2, 602, eventText);
                // Passes the whole error through, not only its message.
                showAuthFailure(error);
                break;
            }
            case 9: {
                int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                String eventType = decryptString(((width | 0x3a) << 1) - (width ^ 0x3a), (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 38149), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 853).intern();
                ApiError.ErrorDetail detail2 = new ApiError.ErrorDetail(str, eventType);
                int flow = modStep + 42 - 1;
                stepSeed = flow % 128;
                int labelLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                char key = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2) + 15470);
                int width2 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                String eventText = decryptString((labelLength & 0xc) + (labelLength | 0xc), key, (width2 & 0x39a) + (width2 | 0x39a)).intern();
                HceHelper.notifyCardEvent(detail2, intern + eventText);
                new ApiError(detail2, 602, eventText);
                // Cases 9 and 10 show the same title with the error message, but they pass
                // different request codes and modes (132/0 and 133/1).
                showServiceDialog(132, 0, getString(R.string.str_cards_info_dialog_cobrandedcard_creditcardok_but_ticketfail_title), errorText);
                seed = stepSeed;
                step = (seed ^ 0x53) + ((seed & 0x53) << 1);
                modStep = step % 128;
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
                showServiceDialog(133, 1, getString(R.string.str_cards_info_dialog_cobrandedcard_creditcardok_but_ticketfail_title), errorText);
                break;
            }
            default: {
                StringBuilder builder = new StringBuilder();
                ApplicationInfo applicationInfo = getApplicationInfo();
                // The counter updates are interleaved with computing the decode inputs, so moving
                // them changes the parity tested at line 243.
                int flow = stepSeed + 107;
                modStep = flow % 128;
                int textLength = applicationInfo.targetSdkVersion - 12;
                char key = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3 - 1);
                int flow2 = modStep + 62 - 1;
                stepSeed = flow2 % 128;
                String prefix = decryptString(textLength, key, getApplicationInfo().targetSdkVersion + 923);
                seed = stepSeed;
                step = ((seed | 0x6d) << 1) - (seed ^ 0x6d);
                modStep = step % 128;
                String message = builder.append(prefix.intern()).append(event).toString();
                if (step % 2 != 0) {
                    int guard = 38 / 0;
                }
                HceHelper.reportCardError(detail, message);
                break;
            }
        }
    }

    /**
     * Builds a string of the given length from emptyChars, starting at offset. Each char is
     * table[offset + i] XOR (i * decryptKey) XOR key, with the result truncated to 16 bits. offset
     * + length must not exceed the table size, or an ArrayIndexOutOfBoundsException is thrown. A
     * negative length throws NegativeArraySizeException, and a length of 0 returns an empty
     * string.
     */
    private static String decryptString(int length, char key, int offset) {
        char[] decryptedChars = new char[length];
        for (int i = 0; i < length; i++) {
            // i * decryptKey is computed as a long and may overflow. Only the low 16 bits survive
            // the cast to char.
            decryptedChars[i] = (char) (int) (emptyChars[offset + i] ^ i * decryptKey ^ key);
            // The counter is rewritten on every character, so only the value from the last
            // iteration matters.
            int flow = stepSeed + 59;
            modStep = flow % 128;
        }
        String result = new String(decryptedChars);
        int flow = stepSeed + 3;
        modStep = flow % 128;
        if (flow % 2 != 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

}
