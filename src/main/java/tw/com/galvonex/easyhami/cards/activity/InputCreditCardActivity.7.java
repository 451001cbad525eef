package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import app.core.ApiError;
import app.core.BaseActivity2;
import app.core.CrashLogger;
import app.core.EditTextListenerBinder;
import app.core.HceHelper;
import app.core.ResourceMap;
import app.core.Subscribe;
import app.core.ToolbarUtils;
import app.core.YearRange;

import tw.com.galvonex.easyhami.R;

/**
 * Handles the result event for a credit card entry and picks a log line and dialog per result
 * code. Many values are built from resource and package data through bit-level sums that reduce to
 * plain additions. For example (a & b) + (a | b), (a ^ b) + ((a & b) << 1) and ((a | b) << 1) - (a
 * ^ b) all equal a + b.
 */
public class InputCreditCardActivity extends BaseActivity2 {
    // Counters that are stepped on every pass and pick between equivalent branches.
    private static int cycleIndex = 0;
    /**
     * Kept in the range 0 to 127 by the "% 128" steps below. Its parity picks the branch at
     * several forks.
     */
    private static int callState = 1;
    private ToolbarUtils cardDataStore;
    private YearRange cardData;
    private Context context;
    private EditTextListenerBinder cardPresenter;
    private long lastActionTime;

    /**
     * Called through the event bus with the outcome of a card request. resourceMap must not be
     * null, because its limit, options and message are read without checks.
     */
    @Subscribe
    public void onEvent(ResourceMap resourceMap) {
        int sdkForCount = getApplicationInfo().targetSdkVersion;
        int sdkForKey = getApplicationInfo().targetSdkVersion;
        // Clearing the two low bits rounds the border width down to a multiple of 4, so a width of
        // 10 becomes 8. The negation here is undone by the later uses of -negTagBorder.
        int negTagBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        // 0xfffffffd is ~2, so (x & ~2) + (x | ~2) works out to x - 3. With a target SDK of 30 the
        // count is 27.
        String tag = decode((sdkForCount & ~2) + (sdkForCount | 0xfffffffd),
                (char) ((sdkForKey ^ 0xffffffe6) + ((sdkForKey & ~0x19) << 1)),
                (-negTagBorder ^ 0x12) + ((-negTagBorder & 0x12) << 1)).intern();
        String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
        // substring(0, 11) throws if the string resource has fewer than 11 characters. Every later
        // use of the prefix relies on that length, so changing the resource can break this method.
        String spacebarPrefix = spacebarText.substring(0, 11);
        int negPrefixLength = -spacebarPrefix.length();
        int preloadCount = ((-negPrefixLength | 0x19) << 1) - (-negPrefixLength ^ 0x19);
        String packageName = getPackageName();
        // Throws if the package name is 9 characters or shorter. Indexes 0, 2, 3, 6, 8, 9 and 17
        // are read in this method, so the name must be at least 18 characters long.
        int packageChar = packageName.codePointAt(9);
        char preloadKey = (char) ((packageChar ^ 0xffffff8c) + ((packageChar & ~0x73) << 1));
        Resources resources = getResources();
        int preloadOffset = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 431;
        String preloaded = decode(preloadCount, preloadKey, preloadOffset);
        preloaded.intern();
        int packageLength = getPackageName().length();
        int borderKey = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int borderOffset = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // This detail is the tag for the summary log lines and for the default-case error report.
        // Each switch case builds its own detail with the same tag.
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(tag,
                decode((packageLength & 0x11) + (packageLength | 0x11),
                        (char) (((borderKey | 0xfffffffc) << 1) - (borderKey ^ 0xfffffffc)),
                        (borderOffset & 0x1af) + (borderOffset | 0x1af)).intern());
        // Example: with cycleIndex at 0, (0 & 0x2d) + (0 | 0x2d) = 45, so callState becomes 45.
        int counter = cycleIndex;
        int next = (counter & 0x2d) + (counter | 0x2d);
        callState = next % 128;
        // The limit doubles as the result code that drives the switch below, and it is also the
        // first value written into the formatted log line.
        int resultCode = resourceMap.getLimit();
        int formatCount = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 4
                - 1;
        int packageChar17 = getPackageName().codePointAt(17);
        String format = decode(formatCount, (char) (((packageChar17 | 0xffffff93) << 1) - (packageChar17 ^ 0xffffff93)),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 467).intern();
        Object[] formatArgs = new Object[2];
        formatArgs[0] = resultCode;
        int elapsedPackageLength = getPackageName().length();
        char elapsedKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .length() - 11);
        int negElapsedLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // The second format argument is the time since lastActionTime, as formatted by the crash
        // logger.
        formatArgs[1] = CrashLogger.formatElapsed(decode((elapsedPackageLength ^ 6) + ((elapsedPackageLength & 6) << 1),
                elapsedKey, ((-negElapsedLength | 0x1da) << 1) - (-negElapsedLength ^ 0x1da)).intern(), lastActionTime);
        HceHelper.notifyCardEvent(detail, String.format(format, formatArgs));
        // error is dereferenced for its code, detail and description without a null check. The
        // event must carry options for every result code.
        ApiError error = resourceMap.getOptions();
        StringBuilder builder = new StringBuilder();
        // Holds only while the target SDK is above 14. Otherwise the count passed to decode is
        // zero or negative.
        int codeCount = getApplicationInfo().targetSdkVersion - 14;
        next = cycleIndex + 81;
        callState = next % 128;
        HceHelper.notifyCardEvent(detail,
                builder.append(decode(codeCount, (char) (31311 - ~getPackageName().codePointAt(2) - 1),
                getPackageName().length() + 491).intern()).append(error.getCode()).toString());
        String errorDetail = error.getDetail();
        // The entered card data is reset before any branch runs, so every result code, including
        // unknown ones, clears the form.
        cardData.reset();
        counter = cycleIndex;
        next = (counter ^ 0x3b) + ((counter & 0x3b) << 1);
        callState = next % 128;
        int resultCount = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(7) - 84 - 1;
        char resultKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 56548);
        int resultBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        HceHelper.notifyCardEvent(detail,
                decode(resultCount, resultKey, ((resultBorder | 0x206) << 1) - (resultBorder ^ 0x206)).intern());
        // Result codes 1, 2, 4, 6, 8 and 11 have their own handling. Any other code falls through
        // to the default branch, which only reports an error.
        switch (resultCode) {
            // Code 1 shows a busy-processing prompt that names the card from the event. The two
            // arms of the parity fork differ only in the decode offset and the count shift.
            case 1: {
                int sdk = getApplicationInfo().targetSdkVersion;
                int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int prefixChar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(4);
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decode((sdk & 0x17) + (sdk | 0x17),
                                (char) (((prefixLength | 0xfffffff5) << 1) - (prefixLength ^ 0xfffffff5)),
                                (prefixChar ^ 0x1b5) + ((prefixChar & 0x1b5) << 1)).intern());
                int negChar = -getPackageName().codePointAt(9);
                int count = (-negChar & ~0x65) + (-negChar | 0xffffff9a);
                String keyText = getResources().getString(R.string.secure_keyboard_spacebar);
                counter = cycleIndex;
                next = ((counter | 0x5d) << 1) - (counter ^ 0x5d);
                callState = next % 128;
                int keyChar = keyText.substring(0, 11).codePointAt(8);
                char key = (char) (((keyChar | 0xffffffa1) << 1) - (keyChar ^ 0xffffffa1));
                String offsetText = getResources().getString(R.string.secure_keyboard_spacebar);
                next = cycleIndex + 51;
                callState = next % 128;
                int dialogPackageLength;
                int dialogShift;
                // Both arms log through the same detail and then feed different shifts into the
                // dialog title count. Keep the two arms in step when editing either one.
                if (next % 2 == 0) {
                    HceHelper.notifyCardEvent(caseDetail,
                            decode(count, key, offsetText.substring(0, 63).length() * 570).intern());
                    dialogPackageLength = getPackageName().length();
                    dialogShift = 77;
                } else {
                    int offsetLength = offsetText.substring(0, 11).length();
                    HceHelper.notifyCardEvent(caseDetail,
                            decode(count, key, (offsetLength ^ 0x23a) + ((offsetLength & 0x23a) << 1)).intern());
                    dialogPackageLength = getPackageName().length();
                    dialogShift = 11;
                }
                int dialogCount = dialogPackageLength + dialogShift;
                int dialogSdkKey = getApplicationInfo().targetSdkVersion;
                int dialogSdkOffset = getApplicationInfo().targetSdkVersion;
                // The last argument false is passed the same way by every showPrompt call in this
                // method.
                showPrompt(decode(dialogCount, (char) ((dialogSdkKey & 0x943) + (dialogSdkKey | 0x943)),
                        ((dialogSdkOffset | 0x239) << 1) - (dialogSdkOffset ^ 0x239)).intern(),
                        getString(R.string.str_cards_dialog_error_credit_card_busy_processing_title),
                        getString(R.string.str_cards_dialog_error_credit_card_busy_processing_desc,
                        resourceMap.getName()), false);
                counter = callState;
                next = (counter & 0x35) + (counter | 0x35);
                cycleIndex = next % 128;
                break;
            }
            // Code 2 logs a line and then shows the message carried by the event.
            case 2: {
                int prefixChar = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(3);
                int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decode((prefixChar ^ 0xffffffd1) + ((prefixChar & ~0x2e) << 1),
                                (char) (((border | 0xfffffffc) << 1) - (border ^ 0xfffffffc)),
                                getApplicationInfo().targetSdkVersion + 819 - 1).intern());
                next = callState + 42 - 1;
                cycleIndex = next % 128;
                String countText = getResources().getString(R.string.secure_keyboard_spacebar);
                next = cycleIndex + 1;
                callState = next % 128;
                int count;
                int keyShift;
                String keyPackage;
                // Three different character counts are possible here: 11 / 3 = 3 on the even arm
                // and 11 + 3 = 14 on the odd arm.
                if (next % 2 == 0) {
                    count = countText.substring(0, 11).length() / 3;
                    keyShift = 123;
                    keyPackage = getPackageName();
                } else {
                    count = countText.substring(0, 11).length() + 3;
                    keyShift = -46;
                    keyPackage = getPackageName();
                }
                // The key is the seventh package-name character shifted by +123 or -46, depending
                // on the arm, and then narrowed to char.
                char key = (char) (keyShift + keyPackage.codePointAt(6));
                int messagePackageLength = getPackageName().length();
                String message = decode(count, key,
                        ((messagePackageLength | 0x369) << 1) - (messagePackageLength ^ 0x369));
                counter = callState;
                next = ((counter | 0x11) << 1) - (counter ^ 0x11);
                cycleIndex = next % 128;
                if (next % 2 != 0) {
                    HceHelper.notifyCardEvent(caseDetail, message.intern());
                    showMessage(resourceMap.getMessage());
                    int failure = 44 / 0;
                } else {
                    HceHelper.notifyCardEvent(caseDetail, message.intern());
                    showMessage(resourceMap.getMessage());
                }
                counter = callState;
                next = (counter & 0x59) + (counter | 0x59);
                cycleIndex = next % 128;
                break;
            }
            // Code 4 shows the generic error prompt with the detail text from the error, then logs
            // the description.
            case 4: {
                int packageChar0 = getPackageName().codePointAt(0);
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decode((packageChar0 ^ 0xffffffbd) + ((packageChar0 & ~0x42) << 1),
                                (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                .substring(0, 11).codePointAt(3) + 8585 - 1),
                                getApplicationInfo().targetSdkVersion + 599).intern());
                counter = cycleIndex;
                next = ((counter | 0x37) << 1) - (counter ^ 0x37);
                callState = next % 128;
                int count;
                int keyShift;
                String keyText;
                if (next % 2 == 0) {
                    // On this arm the count is 5 shifted right by the border bits masked with
                    // 0x12. substring(0, 66) requires the resource string to be at least 66
                    // characters long.
                    count = 5 >>> (getResources().getInteger(R.integer.viewfinder_border_width) & 0x12);
                    keyShift = 7;
                    keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 66);
                } else {
                    // 4 - ~-(-w) - 1 reduces to 4 + w, where w is the rounded border width.
                    count = 4 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1;
                    keyShift = -95;
                    keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                }
                char key = (char) (keyShift + keyText.codePointAt(3));
                int sdk = getApplicationInfo().targetSdkVersion;
                HceHelper.notifyCardEvent(caseDetail,
                        decode(count, key, ((sdk | 0x288) << 1) - (sdk ^ 0x288)).intern());
                String dialogPackage = getPackageName();
                counter = cycleIndex;
                next = ((counter | 0xd) << 1) - (counter ^ 0xd);
                callState = next % 128;
                int dialogCount;
                char dialogKey;
                int dialogShift;
                String dialogText;
                if (next % 2 == 0) {
                    // -80 - ~-(-c) - 1 reduces to c - 80, where c is the ninth package-name
                    // character. substring(0, 92) on this arm needs a string of at least 92
                    // characters.
                    dialogCount = -80 - ~-(-dialogPackage.codePointAt(8)) - 1;
                    dialogKey = (char) (getApplicationInfo().targetSdkVersion * 78);
                    dialogShift = 27332;
                    dialogText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 92);
                } else {
                    int packageChar8 = dialogPackage.codePointAt(8);
                    dialogCount = (packageChar8 & ~0x4f) + (packageChar8 | 0xffffffb0);
                    int negSdk = -getApplicationInfo().targetSdkVersion;
                    dialogKey = (char) ((-negSdk & ~0x19) + (-negSdk | 0xffffffe6));
                    dialogShift = 306;
                    dialogText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                }
                int negTextLength = -dialogText.length();
                showPrompt(decode(dialogCount, dialogKey,
                        ((dialogShift & -negTextLength) << 1) + (-negTextLength ^ dialogShift)).intern(),
                        getString(R.string.str_dialog_error_title_default), errorDetail, false);
                StringBuilder caseBuilder = new StringBuilder();
                int logSdk = getApplicationInfo().targetSdkVersion;
                counter = callState;
                next = (counter & 0x3b) + (counter | 0x3b);
                cycleIndex = next % 128;
                int logCount;
                char logKey;
                int logShift;
                Resources logResources;
                if (next % 2 != 0) {
                    logCount = logSdk / 13;
                    logKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(1, 104).length() * 50126);
                    logShift = 20153;
                    logResources = getResources();
                } else {
                    logCount = ((logSdk | 0xfffffff3) << 1) - (logSdk ^ 0xfffffff3);
                    logKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(0, 11).length() + 50126);
                    logShift = 678;
                    logResources = getResources();
                }
                HceHelper.notifyCardEvent(caseDetail,
                        caseBuilder.append(decode(logCount, logKey,
                        logShift - ~(logResources.getInteger(R.integer.viewfinder_border_width) & ~3) - 1)
                        .intern()).append(error.getDescription()).toString());
                break;
            }
            // Code 6 logs a line and then moves on to the next screen. No dialog is shown.
            case 6: {
                int negPackageLength = -getPackageName().length();
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decode(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(1) - 43, (char) (getPackageName().codePointAt(9) - 115 - 1),
                                ((-negPackageLength | 0x377) << 1) - (-negPackageLength ^ 0x377)).intern());
                next = callState + 124 - 1;
                cycleIndex = next % 128;
                int border;
                if (next % 2 != 0) {
                    border = getResources().getInteger(R.integer.viewfinder_border_width) & 0x2b;
                } else {
                    border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                }
                // (border | 4) + (border & 4) equals border + 4.
                int count = (border | 4) + (border & 4);
                String keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                next = callState + 120 - 1;
                cycleIndex = next % 128;
                char key;
                int offsetBase;
                ApplicationInfo applicationInfo;
                if (next % 2 != 0) {
                    key = (char) (keyText.codePointAt(7) << 126);
                    offsetBase = 13556;
                    applicationInfo = getApplicationInfo();
                } else {
                    int keyChar = keyText.codePointAt(7);
                    key = (char) (((keyChar | 0xffffffa1) << 1) - (keyChar ^ 0xffffffa1));
                    offsetBase = 932;
                    applicationInfo = getApplicationInfo();
                }
                int sdk = applicationInfo.targetSdkVersion;
                HceHelper.notifyCardEvent(caseDetail,
                        decode(count, key, (offsetBase | sdk) + (offsetBase & sdk)).intern());
                openNextScreen();
                break;
            }
            // Code 8 logs a line and then opens the failure dialog with the capacity, the priority
            // and the error detail.
            case 8: {
                int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int sdkKey = getApplicationInfo().targetSdkVersion;
                int sdkOffset = getApplicationInfo().targetSdkVersion;
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decode((prefixLength & 0x31) + (prefixLength | 0x31),
                                (char) ((sdkKey ^ 0xffffffe6) + ((sdkKey & ~0x19) << 1)),
                                (sdkOffset & 0x2e7) + (sdkOffset | 0x2e7)).intern());
                int count = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                counter = callState;
                next = (counter ^ 0x63) + ((counter & 0x63) << 1);
                cycleIndex = next % 128;
                String keyText;
                if (next % 2 != 0) {
                    // On the odd arm the count is the rounded border width times 11. On the even
                    // arm it is the width plus 11. substring(0, 16) needs at least 16 characters.
                    count *= 11;
                    keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 16);
                } else {
                    count += 11;
                    keyText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                }
                int keyChar = keyText.codePointAt(6);
                char key = (char) ((keyChar ^ 0xffffffa1) + ((keyChar & ~0x5e) << 1));
                String offsetText = getResources().getString(R.string.secure_keyboard_spacebar);
                counter = callState;
                next = (counter & 0x2d) + (counter | 0x2d);
                cycleIndex = next % 128;
                HceHelper.notifyCardEvent(caseDetail,
                        decode(count, key, offsetText.substring(0, 11).length() + 819 - 1).intern());
                next = cycleIndex + 15;
                callState = next % 128;
                showFailureDialog(resourceMap.getCapacity(), resourceMap.getPriority(), errorDetail);
                break;
            }
            // Code 11 logs twice around the generic error prompt. The second log line ends with
            // the error description.
            case 11: {
                int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                ApiError.ErrorDetail caseDetail = new ApiError.ErrorDetail(tag,
                        decode(getApplicationInfo().targetSdkVersion + 36 - 1,
                                (char) (((prefixLength | 0xfffffff5) << 1) - (prefixLength ^ 0xfffffff5)),
                                (-negBorder & 0x2b3) + (-negBorder | 0x2b3)).intern());
                HceHelper.notifyCardEvent(caseDetail,
                        decode(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .length() + 2,
                                (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3 - 1),
                                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 752)
                        .intern());
                int dialogLength = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).length();
                int dialogChar = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).codePointAt(6);
                showPrompt(decode(((dialogLength | 0xd) << 1) - (dialogLength ^ 0xd),
                        (char) (((dialogChar | 0xffffffa1) << 1) - (dialogChar ^ 0xffffffa1)),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .codePointAt(8) + 222).intern(),
                        getString(R.string.str_dialog_error_title_default), errorDetail, false);
                int negPackageChar = -getPackageName().codePointAt(3);
                int keyLength = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).length();
                HceHelper.notifyCardEvent(caseDetail,
                        decode((-negPackageChar & ~0x55) + (-negPackageChar | 0xffffffaa),
                                (char) (((0xc3ce | keyLength) << 1) - (keyLength ^ 0xc3ce)),
                                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(9) + 587).intern() + error.getDescription());
                break;
            }
            // For unknown result codes, this reports an error whose text ends with the numeric
            // result code. No dialog is shown.
            default: {
                StringBuilder caseBuilder = new StringBuilder();
                Resources countResources = getResources();
                next = callState + 70 - 1;
                cycleIndex = next % 128;
                int border = countResources.getInteger(R.integer.viewfinder_border_width) & ~3;
                int count = (border ^ 0xa) + ((border & 0xa) << 1);
                counter = cycleIndex;
                next = ((counter | 0x25) << 1) - (counter ^ 0x25);
                callState = next % 128;
                char key;
                Resources offsetResources;
                if (next % 2 == 0) {
                    // The even arm divides by the target SDK, which is nonzero for any installed
                    // app. The odd arm's 41842 - ~s - 1 equals 41842 + s.
                    key = (char) (41842 / getApplicationInfo().targetSdkVersion);
                    offsetResources = getResources();
                } else {
                    key = (char) (41842 - ~getApplicationInfo().targetSdkVersion - 1);
                    offsetResources = getResources();
                }
                int offset = offsetResources.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                        .length();
                next = callState + 84 - 1;
                cycleIndex = next % 128;
                StringBuilder message;
                if (next % 2 != 0) {
                    // Java masks an int shift distance to its low five bits, so >>> -69 shifts by
                    // 27. With an offset of 11 the result is 0.
                    message = caseBuilder.append(decode(count, key, offset >>> -69).intern()).append(resultCode);
                } else {
                    offset += 955;
                    message = caseBuilder.append(decode(count, key, offset).intern()).append(resultCode);
                }
                HceHelper.reportCardError(detail, message.toString());
                break;
            }
        }
        next = callState + 75;
        cycleIndex = next % 128;
        if (next % 2 != 0) {
            int failure = ((Object[]) null).length;
        }
    }
}
