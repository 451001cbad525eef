package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;

import java.util.HashMap;

import core.ApiError;
import app.core.BaseActivity2;
import core.CardInfoAlertViewAdapter;
import core.CardPresenter;
import app.core.HceHelper;
import app.core.ResourceMap;
import app.core.Subscribe;
import core.TimeUtils;

import tw.com.galvonex.easyhami.R;

/**
 * Event handler for card application results. Two static counters are shared by every instance and
 * stepped on every pass, so their parity depends on all earlier calls, not just this one.
 */
public class CreditCardAllTermsActivity extends BaseActivity2 {

    // Counters stepped on every pass; their parity drives the integrity traps below.
    private static int flowCounter = 0;

    private static int flowState = 1;

    private CardInfoAlertViewAdapter adapterHelper;

    private CardPresenter cardPresenter;

    private long lastClickTime = 0L;

    private Context context;

    private boolean cardSubmitted = false;

    private HashMap<Integer, String> cardLabels;

    private boolean resumed;

    private boolean alertPending;

    private boolean alertSpecialCase;

    // Logs the card application result and reacts to its result code.
    @Subscribe
    public void onEvent(ResourceMap event) {
        // Needs the secure_keyboard_spacebar string to have at least 11 characters, or substring
        // throws. Later lookups use offsets 1, 3, 4, 7, 9 and 10 of this prefix, so the fixed
        // length of 11 keeps them in range.
        String spacebarPrefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        // Clearing the low two bits makes the width a multiple of 4, for example 10 & ~3 = 8.
        // Later expressions that add or mask with ~3 depend on those bits being zero.
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int targetSdk = getApplicationInfo().targetSdkVersion;
        String packageName = getPackageName();
        // Later lookups read packageName at offsets 0, 2, 3, 5, 8, 12 and 17, so the package name
        // must be at least 18 characters long.
        int packageLength = packageName.length();

        // Always 26, because the prefix length is fixed at 11.
        int tagLength = spacebarPrefix.length() + 15;
        char tagSeed = (char) (spacebarPrefix.codePointAt(9) - -44992 - 1);
        int negatedWidth = -borderWidth;
        // The third argument is (x ^ -4) + ((x & -4) << 1), which equals x - 4, with x equal to
        // borderWidth. This tag is reused by every ErrorDetail below.
        String detailTag = xorDecode(tagLength, tagSeed,
                (-negatedWidth ^ 0xfffffffc) + ((-negatedWidth & ~3) << 1)).intern();
        int spacebarChar = spacebarPrefix.codePointAt(4);
        // The result is interned and discarded. Only the call itself happens here.
        xorDecode((borderWidth & 0x20) + (borderWidth | 0x20),
                (char) ((spacebarChar & ~0x5e) + (spacebarChar | 0xffffffa1)),
                (targetSdk & 0x1bd) + (targetSdk | 0x1bd)).intern();
        int negatedChar = -spacebarPrefix.codePointAt(10);
        ApiError.ErrorDetail eventDetail = new ApiError.ErrorDetail(detailTag,
                xorDecode((-negatedChar ^ 0xffffffc5) + ((-negatedChar & ~0x3a) << 1),
                        (char) (((borderWidth | 0xfffffffc) << 1) - (borderWidth ^ 0xfffffffc)),
                        (packageLength ^ 0x1c4) + ((packageLength & 0x1c4) << 1)).intern());

        // (a | b) * 2 - (a ^ b) equals a + b, so this is flowState + 0x35. Only the value mod 128
        // is kept.
        int step = ((flowState | 0x35) << 1) - (flowState ^ 0x35);
        flowCounter = step % 128;
        int code = event.getLimit();
        int packageChar = packageName.codePointAt(5);
        String format = xorDecode(((packageChar | 0xffffffa1) << 1) - (packageChar ^ 0xffffffa1),
                (char) (packageLength + 15143 - 1),
                (targetSdk & 0x1e1) + (targetSdk | 0x1e1)).intern();
        // The format string takes two arguments: the integer result code, then lastClickTime
        // formatted by TimeUtils.
        Object[] formatArgs = new Object[2];
        step = flowState + 89;
        flowCounter = step % 128;
        formatArgs[0] = code;
        formatArgs[1] = TimeUtils.format(xorDecode(targetSdk + 11, (char) (targetSdk - 25 - 1),
                spacebarPrefix.codePointAt(1) + 427 - 1).intern(), lastClickTime);
        HceHelper.notifyCardEvent(eventDetail, String.format(format, formatArgs));

        // getOptions must return non-null, because getDetail and getDescription are called on it
        // without a check.
        ApiError error = event.getOptions();
        StringBuilder builder = new StringBuilder();
        // (t & ~0xd) + (t | ~0xd) equals t - 14.
        int detailLength = (targetSdk & ~0xd) + (targetSdk | 0xfffffff2);
        step = (flowState & 0x15) + (flowState | 0x15);
        flowCounter = step % 128;
        HceHelper.notifyCardEvent(eventDetail,
                builder.append(xorDecode(detailLength,
                        (char) ((borderWidth ^ 0xfffffffc) + ((borderWidth & ~3) << 1)),
                        (borderWidth ^ 0x22a) + ((borderWidth & 0x22a) << 1)).intern())
                        .append(error.getDetail())
                        .toString());
        String description = error.getDescription();
        // This is flowCounter + 0x4b. The trap below fires when that sum is even, which means
        // whenever flowCounter is odd at this point.
        step = ((flowCounter | 0x4b) << 1) - (flowCounter ^ 0x4b);
        flowState = step % 128;
        if (step % 2 == 0) {
            // Integrity trap: throws NullPointerException.
            int trapLength = ((Object[]) null).length;
        }

        // Codes 3, 4, 5, 7, 9, 10 and 13 each have their own branch. Any other code is reported
        // through reportCardError and shows no dialog.
        switch (code) {
            case 3: {
                int negatedLength = -packageName.length();
                int packageChar8 = packageName.codePointAt(8);
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        xorDecode(((-negatedLength | 0x2c) << 1) - (-negatedLength ^ 0x2c),
                                (char) (((packageChar8 | 0xffffff98) << 1) - (packageChar8 ^ 0xffffff98)),
                                604 - ~packageName.codePointAt(3) - 1).intern());
                // 6 - ~n - 1 equals 6 + n, so this is 17 with the 11-character prefix.
                int messageLength = 6 - ~spacebarPrefix.length() - 1;
                int caseStep = flowCounter + 19;
                flowState = caseStep % 128;
                char messageSeed = (char) (((0xc4b5 | borderWidth) << 1) - (borderWidth ^ 0xc4b5));
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                caseStep = ((flowState | 0x3b) << 1) - (flowState ^ 0x3b);
                flowCounter = caseStep % 128;
                // Both branches log to the same detail. They differ only in the offset argument.
                if (caseStep % 2 == 0) {
                    int negatedPrefixLength = -spacebar.substring(0, 11).length();
                    HceHelper.notifyCardEvent(detail, xorDecode(messageLength, messageSeed,
                            (-negatedPrefixLength & 0x2f3) + (-negatedPrefixLength | 0x2f3)).intern());
                } else {
                    HceHelper.notifyCardEvent(detail, xorDecode(messageLength, messageSeed,
                            755 >> spacebar.substring(1, 112).length()).intern());
                }
                // Case 3 is the only case that starts the OTA activity. It forwards the event's
                // forward and label values.
                startOtaActivity(event.getForward(), event.getLabel());
                break;
            }

            case 4: {
                int negatedPrefixLength = -spacebarPrefix.length();
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        xorDecode((borderWidth & 0x2d) + (borderWidth | 0x2d),
                                (char) ((-negatedPrefixLength ^ 0xe337) + ((-negatedPrefixLength & 0xe337) << 1)),
                                borderWidth + 566).intern());
                int negatedPackageLength = -packageName.length();
                HceHelper.notifyCardEvent(detail,
                        xorDecode((-negatedPackageLength ^ 0xfffffff5) + ((-negatedPackageLength & ~0xa) << 1),
                                (char) ((targetSdk & 0x6eb6) + (targetSdk | 0x6eb6)),
                                (borderWidth ^ 0x267) + ((borderWidth & 0x267) << 1)).intern());
                int negatedSdk = -targetSdk;
                // The final false is the only difference in showAlert arguments from case 13,
                // which passes true.
                showAlert(
                        xorDecode((-negatedSdk & ~1) + (-negatedSdk | 0xfffffffe),
                                (char) ((-negatedWidth ^ 0x73cb) + ((-negatedWidth & 0x73cb) << 1)),
                                ((targetSdk | 0x147) << 1) - (targetSdk ^ 0x147)).intern(),
                        getString(R.string.str_dialog_error_title_default),
                        description,
                        false
                );
                HceHelper.notifyCardEvent(detail,
                        xorDecode(spacebarPrefix.codePointAt(3) - 82, (char) (targetSdk - 25 - 1),
                                ((borderWidth | 0x26f) << 1) - (borderWidth ^ 0x26f)).intern() + error.getCode());
                break;
            }

            case 5: {
                int packageChar0 = packageName.codePointAt(0);
                HceHelper.notifyCardEvent(
                        new ApiError.ErrorDetail(detailTag,
                                xorDecode(((packageChar0 | 0xffffffbb) << 1) - (packageChar0 ^ 0xffffffbb),
                                        (char) (spacebarPrefix.length() + 4137 - 1),
                                        ((spacebarChar | 0x2b0) << 1) - (spacebarChar ^ 0x2b0)).intern()),
                        xorDecode(targetSdk - 11 - 1, (char) (-4 - ~-(-borderWidth) - 1),
                                735 - ~-(-spacebarChar) - 1).intern());
                // Case 5 uses a fixed success title and content. The event description is not
                // shown.
                showMessage(130, 1,
                        getString(R.string.str_application_view_dialog_info_addcreditcard_success_title),
                        getString(R.string.str_application_view_dialog_info_addcreditcard_success_content)
                );
                break;
            }

            case 7: {
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        xorDecode((-negatedWidth & 0x2d) + (-negatedWidth | 0x2d),
                                (char) (-4 - ~borderWidth - 1),
                                packageName.codePointAt(12) + 543).intern());
                // (p | -5) * 2 - (p ^ -5) equals p - 5, so an 18-character package name gives 13.
                int messageLength = ((packageLength | 0xfffffffb) << 1) - (packageLength ^ 0xfffffffb);
                int caseStep = flowCounter + 13;
                flowState = caseStep % 128;
                char messageSeed;
                int messageOffset;
                if (caseStep % 2 == 0) {
                    // The shift count is taken mod 32, so (width | 0x6c) shifts by at least 12
                    // bits.
                    messageSeed = (char) (-4 << (getResources().getInteger(R.integer.viewfinder_border_width) | 0x6c));
                    messageOffset = 11833;
                } else {
                    messageSeed = (char) (borderWidth - 4);
                    messageOffset = 580;
                }
                caseStep = ((flowCounter | 0x51) << 1) - (flowCounter ^ 0x51);
                flowState = caseStep % 128;
                String message = xorDecode(messageLength, messageSeed,
                        messageOffset - ~packageName.codePointAt(17) - 1).intern();
                caseStep = ((flowState | 0xd) << 1) - (flowState ^ 0xd);
                flowCounter = caseStep % 128;
                HceHelper.notifyCardEvent(detail, message);
                // Auth failure handling runs before the trap check, so it has already happened
                // even if the trap below throws.
                goToAuthFail(error);
                // Parity comes from flowState + 0xd computed just above.
                if (caseStep % 2 != 0) {
                    // Integrity trap: throws NullPointerException.
                    int trapLength = ((Object[]) null).length;
                }
                caseStep = flowState + 82 - 1;
                flowCounter = caseStep % 128;
                break;
            }

            case 9: {
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        xorDecode((targetSdk ^ 0x24) + ((targetSdk & 0x24) << 1),
                                (char) (borderWidth - 3 - 1),
                                spacebarPrefix.codePointAt(1) + 842).intern());
                int packageChar2 = packageName.codePointAt(2);
                HceHelper.notifyCardEvent(detail,
                        xorDecode(targetSdk - 1,
                                (char) (((0x924d | packageChar2) << 1) - (packageChar2 ^ 0x924d)),
                                targetSdk + 973).intern());
                // Same as case 10 apart from the id and the title. The server description is used
                // as the body.
                showMessage(132, 0,
                        getString(R.string.str_cards_info_dialog_cobrandedcard_creditcardok_but_ticketfail_title),
                        description
                );
                break;
            }

            case 10: {
                int negatedSdk = -targetSdk;
                int spacebarChar7 = spacebarPrefix.codePointAt(7);
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        xorDecode(((-negatedSdk | 0x2a) << 1) - (-negatedSdk ^ 0x2a),
                                (char) ((spacebarChar7 ^ 0xffffffa1) + ((spacebarChar7 & ~0x5e) << 1)),
                                ((borderWidth | 0x348) << 1) - (borderWidth ^ 0x348)).intern());
                int caseStep = (flowState & 0x69) + (flowState | 0x69);
                flowCounter = caseStep % 128;
                // (t & ~0) + (t | -1) equals t - 1.
                int messageLength = (targetSdk & ~0) + (targetSdk | 0xffffffff);
                caseStep = flowState + 113;
                flowCounter = caseStep % 128;
                char messageSeed;
                int messageOffset;
                // The parity of flowState + 113 selects the seed and offset pair, so the decoded
                // text depends on earlier calls.
                if (caseStep % 2 != 0) {
                    messageSeed = (char) ((packageLength & ~0x12) + (packageLength | 0xffffffed));
                    messageOffset = 14933;
                } else {
                    messageSeed = (char) ((packageLength ^ 0xffffffed) + ((packageLength & ~0x12) << 1));
                    messageOffset = 886;
                }
                HceHelper.notifyCardEvent(detail,
                        xorDecode(messageLength, messageSeed, messageOffset + targetSdk).intern());
                caseStep = flowCounter + 25;
                flowState = caseStep % 128;
                showMessage(133, 1,
                        getString(R.string.str_application_view_dialog_info_addcreditcard_success_title),
                        description
                );
                // The trap runs after the dialog has been requested, so the message is shown even
                // when the trap throws.
                if (caseStep % 2 == 0) {
                    // Integrity trap: throws NullPointerException.
                    ((CreditCardAllTermsActivity) null).superHashCode();
                }
                break;
            }

            case 13: {
                int prefixLength = spacebarPrefix.length();
                ApiError.ErrorDetail detail = new ApiError.ErrorDetail(detailTag,
                        xorDecode((prefixLength & 0x33) + (prefixLength | 0x33),
                                (char) (((0xf086 | prefixLength) << 1) - (prefixLength ^ 0xf086)),
                                1020 - ~-(-borderWidth) - 1).intern());
                int caseStep = (flowCounter & 0x45) + (flowCounter | 0x45);
                flowState = caseStep % 128;
                int reasonLength;
                int reasonSeedOffset;
                if (caseStep % 2 == 0) {
                    // Integer division 55 / 50 always gives 1, given the string is long enough for
                    // substring(1, 51).
                    reasonLength = 55 / getResources().getString(R.string.secure_keyboard_spacebar)
                            .substring(1, 51).length();
                    reasonSeedOffset = 8861;
                } else {
                    // 7 - ~n - 1 with n = -(-len) equals 7 + len, which is 18.
                    reasonLength = 7 - ~-(-spacebarPrefix.length()) - 1;
                    reasonSeedOffset = 28446;
                }
                String reason = xorDecode(reasonLength, (char) (packageLength - ~-(-reasonSeedOffset) - 1),
                        targetSdk + 1060).intern();
                StringBuilder detailBuilder = new StringBuilder();
                caseStep = (flowCounter ^ 0x25) + ((flowCounter & 0x25) << 1);
                flowState = caseStep % 128;
                HceHelper.notifyCardEvent(detail,
                        detailBuilder.append(xorDecode(-24 - ~-(-targetSdk) - 1,
                                (char) (packageLength + 18163), targetSdk + 1078).intern())
                                .append(reason)
                                .toString());
                // The constructed ApiError is not kept.
                new ApiError(detail, 602, reason);
                caseStep = (flowState ^ 0x61) + ((flowState & 0x61) << 1);
                flowCounter = caseStep % 128;
                int negatedPackageChar = -packageName.codePointAt(17);
                showAlert(
                        xorDecode(targetSdk - 1 - 1, (char) (29628 - ~-(-packageLength) - 1),
                                ((-negatedPackageChar | 0xf4) << 1) - (-negatedPackageChar ^ 0xf4)).intern(),
                        getString(R.string.str_dialog_error_title_default),
                        description,
                        true
                );
                break;
            }

            default: {
                StringBuilder messageBuilder = new StringBuilder();
                int caseStep = ((flowState | 0x67) << 1) - (flowState ^ 0x67);
                flowCounter = caseStep % 128;
                int messageLength;
                if (caseStep % 2 != 0) {
                    // One of two length formulas is chosen by counter parity. The else branch
                    // computes c - 85 from the code point.
                    messageLength = packageName.codePointAt(3) / 121;
                } else {
                    int packageChar3 = packageName.codePointAt(3);
                    messageLength = ((packageChar3 | 0xffffffab) << 1) - (packageChar3 ^ 0xffffffab);
                }
                // This evaluates to borderWidth + 0xe6ff, truncated to a char.
                char messageSeed = (char) (((-negatedWidth | 0xe6ff) << 1) - (0xe6ff ^ -negatedWidth));
                int messageOffset = 1087 - ~packageLength - 1;
                messageBuilder.append(xorDecode(messageLength, messageSeed, messageOffset).intern()).append(code);
                caseStep = flowCounter + 4 - 1;
                flowState = caseStep % 128;
                // Unknown codes are reported with the numeric code appended so they can still be
                // traced.
                HceHelper.reportCardError(eventDetail, messageBuilder.toString());
                if (caseStep % 2 == 0) {
                    // Integrity trap: throws ArithmeticException.
                    int trapQuotient = 12 / 0;
                }
                break;
            }
        }

        // flowState is stepped by 0x27 after every path. This changes the parity seen by the next
        // call.
        step = (flowCounter ^ 0x27) + ((flowCounter & 0x27) << 1);
        flowState = step % 128;
    }

}
