package tw.com.galvonex.easyhami.point.activity;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import java.util.ArrayList;

import app.core.DialogManager;
import app.core.ToolbarActivity;

import tw.com.galvonex.easyhami.R;

/**
 * Redeem result dialogs for the video product. Each dialog is shown only while isReady() returns
 * false.
 */
public class RedeemHamiVideoActivity extends ToolbarActivity {

    private String productTitle;
    private ArrayList<String> videoTitles;
    // Counters that select the branches taken below
    private static int flowSeed = 0;
    /**
     * Both counters stay in 0..127: they start non-negative, only non-negative amounts are added,
     * and every update is reduced % 128.
     */
    private static int flowState = 1;
    private DialogManager dialogHelper;

    private void showRedeemSuccess() {
        int i = 2 % 2;
        int seed = flowSeed;
        // (a & b) + (a | b) equals a + b, so next is flowSeed + 9. Its parity picks the branch
        // below.
        int next = (seed & 9) + (seed | 9);
        flowState = next % 128;
        boolean ready;
        if (next % 2 == 0) {
            ready = isReady();
            int length = ((Object[]) null).length;
        } else {
            ready = isReady();
        }
        // The success dialog is skipped entirely when isReady() is true. Both branches show the
        // same title and message and differ only in dialog id and type.
        if (!ready) {
            int state = flowState;
            int sum = (state & 0x33) + (state | 0x33);
            flowSeed = sum % 128;
            DialogManager dialogManager;
            int dialogId;
            int dialogType;
            String title;
            if (sum % 2 != 0) {
                dialogManager = dialogHelper;
                dialogId = 6787;
                dialogType = 0;
                title = getString(R.string.str_point_redeem_mod_success);
            } else {
                dialogManager = dialogHelper;
                dialogId = 220;
                dialogType = 1;
                title = getString(R.string.str_point_redeem_mod_success);
            }
            dialogManager.showCustomDialog(dialogId, dialogType, title, getString(R.string.str_point_activity_redeem_hv_success_msg), "");
            int afterState = flowState;
            // (a ^ b) + ((a & b) << 1) is a + b, so this adds 0x6b to flowState.
            int afterSum = (afterState ^ 0x6b) + ((afterState & 0x6b) << 1);
            flowSeed = afterSum % 128;
            int i2 = 2 % 2;
        }
        int exitSum = flowSeed + 70 - 1;
        flowState = exitSum % 128;
        if (exitSum % 2 == 0) {
            ((RedeemHamiVideoActivity) null).superHashCode();
        }
    }

    /**
     * Returns without showing anything when isReady() is true, whichever parity branch runs.
     */
    private void showRedeemFailure() {
        int i = 2 % 2;
        int next = flowState + 9;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            boolean ready = isReady();
            int length = ((Object[]) null).length;
            if (ready) {
                return;
            }
        } else if (isReady()) {
            return;
        }
        int state = flowState;
        int sum = (state ^ 0x33) + ((state & 0x33) << 1);
        flowSeed = sum % 128;
        DialogManager dialogManager = dialogHelper;
        // substring(0, 11) throws if the resource string is shorter than 11 characters. Otherwise
        // the length is always 11.
        int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // ~x + (x << 1) equals x - 1, so with x = 11 titleLength is 10.
        int titleLength = ~spacebarLength + ((spacebarLength & ~0) << 1);
        int packageNameLength = getPackageName().length();
        int stepped = flowState + 114 - 1;
        flowSeed = stepped % 128;
        // 0xffffffed is ~0x12, so this is packageNameLength - 19, truncated to a char. For
        // example, a 25-character package name gives 6.
        char titleKey = (char) ((packageNameLength ^ 0xffffffed) + ((packageNameLength & ~0x12) << 1));
        Resources resources = getResources();
        int borderWidth = resources.getInteger(R.integer.viewfinder_border_width);
        int seed = flowSeed;
        int seedSum = (seed ^ 0x5f) + ((seed & 0x5f) << 1);
        flowState = seedSum % 128;
        // (borderWidth & ~3) clears the two low bits first, so a width of 6 gives 4 + 488 = 492.
        String title = decryptString(titleLength, titleKey, (borderWidth & ~3) + 488).intern();
        String heading = getString(R.string.str_point_redeem_mod_failed);
        int seedAgain = flowSeed;
        int seedAgainSum = (seedAgain ^ 0x5f) + ((seedAgain & 0x5f) << 1);
        flowState = seedAgainSum % 128;
        String message = getString(R.string.str_point_hv_errmsg_redeem_failed);
        int borderWidthAgain = getResources().getInteger(R.integer.viewfinder_border_width);
        int current = flowState;
        // ((a | b) << 1) - (a ^ b) is also a + b, here flowState + 0x67.
        int currentSum = ((current | 0x67) << 1) - (current ^ 0x67);
        flowSeed = currentSum % 128;
        int extraLength;
        char extraKey;
        if (currentSum % 2 == 0) {
            int masked = borderWidthAgain & ~3;
            // This adds 9 to the masked width. For a width of 6, that is 4 + 9 = 13.
            extraLength = (masked ^ 9) + ((masked & 9) << 1);
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            // targetSdkVersion + 0xa37, cast to a char.
            extraKey = (char) ((targetSdkVersion ^ 0xa37) + ((targetSdkVersion & 0xa37) << 1));
        } else {
            // Int shifts use only the low five bits of the distance, so >>> 68 shifts by 4.
            extraLength = (borderWidthAgain & ~3) >>> 68;
            ApplicationInfo applicationInfo = getApplicationInfo();
            extraKey = (char) (27291 >>> applicationInfo.targetSdkVersion);
        }
        int pick = flowState + 115;
        flowSeed = pick % 128;
        String extra;
        if (pick % 2 != 0) {
            String packageName = getPackageName();
            // The shift distance is the third code point of the package name, taken modulo 32.
            int extraOffset = 25911 >>> packageName.codePointAt(2);
            extra = decryptString(extraLength, extraKey, extraOffset);
        } else {
            extra = decryptString(extraLength, extraKey, getPackageName().codePointAt(2) + 456);
        }
        String extraText = extra.intern();
        // The failure dialog is shown with its boolean argument fixed to true.
        dialogManager.showFailure(title, heading, message, true, extraText);
        int i2 = 2 % 2;
    }

    /**
     * Shows the server connection error dialog with id 220 and type 2. Both parity branches pass
     * the same text.
     */
    private void showServerConnectionError() {
        try {
            int i = 2 % 2;
            int state = flowState;
            int next = ((state | 0x79) << 1) - (state ^ 0x79);
            flowSeed = next % 128;
            if (!isReady()) {
                int current = flowState;
                int sum = (current ^ 0x7b) + ((current & 0x7b) << 1);
                flowSeed = sum % 128;
                DialogManager dialogManager = dialogHelper;
                String title = getString(R.string.str_point_redeem_mod_failed);
                int step = flowSeed + 51;
                flowState = step % 128;
                if (step % 2 != 0) {
                    String message = getString(R.string.str_point_activity_server_connection_error);
                    dialogManager.showCustomDialog(220, 2, title, message, "");
                } else {
                    dialogManager.showCustomDialog(220, 2, title,
                            getString(R.string.str_point_activity_server_connection_error), "");
                    int length = ((Object[]) null).length;
                }
                int i2 = 2 % 2;
            }
            int exit = flowSeed + 7;
            flowState = exit % 128;
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones, is propagated unchanged.
            throw sneakyRethrow(thrown);
        }
    }

    private void showRedeemErrorDetail() {
        try {
            int i = 2 % 2;
            int seed = flowSeed;
            int next = (seed ^ 0x19) + ((seed & 0x19) << 1);
            flowState = next % 128;
            if (!isReady()) {
                int state = flowState;
                int sum = ((state | 0x4f) << 1) - (state ^ 0x4f);
                flowSeed = sum % 128;
                DialogManager dialogManager = dialogHelper;
                String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
                int current = flowSeed;
                int currentSum = (current & 0x17) + (current | 0x17);
                flowState = currentSum % 128;
                String spacebarPrefix = spacebar.substring(0, 11);
                // With the 11-character prefix, titleLength is 10.
                int titleLength = spacebarPrefix.length() + 0 - 1;
                Resources resources = getResources();
                String spacebarAgain = resources.getString(R.string.secure_keyboard_spacebar);
                int step = flowState + 66 - 1;
                flowSeed = step % 128;
                char titleKey;
                int titleBase;
                if (step % 2 == 0) {
                    // 11 - 10 - 1 makes this key 0.
                    titleKey = (char) (spacebarAgain.substring(0, 11).length() - 10 - 1);
                    titleBase = 466;
                } else {
                    // substring(1, 30) needs at least 30 characters. Its length of 29, shifted by
                    // 123 & 31 = 27, also gives 0.
                    titleKey = (char) (spacebarAgain.substring(1, 30).length() >>> 123);
                    titleBase = 2802;
                }
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                String title = decryptString(titleLength, titleKey,
                        (titleBase | targetSdkVersion) + (titleBase & targetSdkVersion)).intern();
                String heading = getString(R.string.str_point_redeem_mod_failed);
                int headingStep = flowSeed + 74 - 1;
                flowState = headingStep % 128;
                String message;
                boolean z;
                int extraBase;
                int codePointAt;
                // The two branches load the same message. They differ only in the flag passed to
                // showFailure and in the base used for the extra text.
                if (headingStep % 2 == 0) {
                    message = getString(R.string.str_point_hv_errmsg_redeem_failed);
                    z = false;
                    extraBase = 98;
                    // codePointAt(7) throws if the package name has fewer than 8 characters.
                    codePointAt = getPackageName().codePointAt(7);
                } else {
                    message = getString(R.string.str_point_hv_errmsg_redeem_failed);
                    z = true;
                    extraBase = -86;
                    codePointAt = getPackageName().codePointAt(7);
                }
                int extraStep = flowState + 112 - 1;
                flowSeed = extraStep % 128;
                int extraLength;
                char extraKey;
                int extraOffset;
                if (extraStep % 2 == 0) {
                    // -(-c) is c and ~c is -c - 1, so this reduces to extraBase + codePointAt.
                    extraLength = extraBase - ~-(-codePointAt) - 1;
                    int packageNameLength = getPackageName().length();
                    // packageNameLength + 0xa3e, cast to a char.
                    extraKey = (char) ((packageNameLength ^ 0xa3e) + ((packageNameLength & 0xa3e) << 1));
                    extraOffset = 491;
                } else {
                    extraLength = extraBase / codePointAt;
                    extraKey = (char) (getPackageName().length() / 2193);
                    extraOffset = 19343;
                }
                int latest = flowState;
                int latestSum = latest + 57;
                flowSeed = latestSum % 128;
                int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar)
                        .substring(0, 11).length();
                int finalStep = flowSeed + 38 - 1;
                flowState = finalStep % 128;
                if (finalStep % 2 != 0) {
                    dialogManager.showFailure(title, heading, message, z,
                            decryptString(extraLength, extraKey,
                                    ((extraOffset & spacebarLength) << 1) + (extraOffset ^ spacebarLength)).intern());
                } else {
                    dialogManager.showFailure(title, heading, message, z,
                            decryptString(extraLength, extraKey, extraOffset << spacebarLength).intern());
                }
                int i2 = 2 % 2;
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

}
