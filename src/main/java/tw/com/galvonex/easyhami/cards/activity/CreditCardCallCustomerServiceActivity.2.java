package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import core.ApiError;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.HceHelper;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class CreditCardCallCustomerServiceActivity
        extends BaseActivity2 {

    // Rolling step counters shared by the whole class; their parity picks the branch taken
    private static int cursor = 0;
    /**
     * Both counters stay in 0..127 because every update is taken modulo 128, so adding a small
     * constant can never overflow.
     */
    private static int alternateStepCounter = 1;

    // --- Helper classes ---
    private Dispatcher2 cardDataHelper;

    private Context context;

    private ToolbarUtils cardRepository;

    private DialogManager ॱ;

    private Integer pendingCode;

    // --- State variables ---
    private boolean isDestroyed;
    private boolean isCallInProgress;

    /**
     * Ends the current session and refreshes the view. It runs before leaving the screen, so state
     * is cleared before the next activity starts.
     */
    private void resetState() {
        int step = alternateStepCounter + 113;
        cursor = step % 128;
        if (step % 2 != 0) {
            endSession();
            refreshView();
            ((CreditCardCallCustomerServiceActivity) null).superHashCode();
        } else {
            endSession();
            refreshView();
        }
        alternateStepCounter = (cursor + 71) % 128;
    }

    // --- Cancel card dialog ---
    private void showCancelCardDialog() {
        int step = cursor + 87;
        alternateStepCounter = step % 128;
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
        // Passing true for the last argument shows the button on the cancel dialog. The title and
        // message are the same whichever dialog id is chosen.
        showConfirmation(dialogId, title, message, showButton);
        alternateStepCounter = (cursor + 61) % 128;
    }

    // --- Navigate to next activity ---
    private void navigateToNextActivity() {
        Intent intent;
        try {
            Context context = this.context;
            ApplicationInfo applicationInfo = getApplicationInfo();
            int nameLength = applicationInfo.targetSdkVersion + 21;
            Resources resources = getResources();
            char nameKey = (char) ((resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 4);
            ApplicationInfo applicationInfo1 = getApplicationInfo();
            int targetSdkVersion = applicationInfo1.targetSdkVersion;
            // Target activity is resolved by its encoded class name
            Class<?> target = Class.forName(decode(nameLength, nameKey, targetSdkVersion + 0xc5).intern());
            intent = new Intent(context, target);
        } catch (Throwable thrown) {
            // Any failure while resolving the target class is rethrown unchecked. No intent is
            // ever started without a resolved target.
            throw sneakyThrow(thrown);
        }
        int step = cursor + 107;
        alternateStepCounter = step % 128;
        if (step % 2 == 0) {
            // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT. An existing instance of the target
            // is brought forward instead of a second copy being stacked.
            intent.addFlags(131072);
            resetState();
            startActivity(intent);
            int trap = 91 / 0;
        } else {
            intent.addFlags(131072);
            resetState();
            startActivity(intent);
        }
        // Finishing after startActivity removes this screen from the back stack, so Back does not
        // return here.
        finish();
        alternateStepCounter = (cursor + 89) % 128;
    }

    // --- Show auth failed dialog ---
    private void showAuthFailure(ApiError error) {
        int step = cursor + 49;
        alternateStepCounter = step % 128;
        Intent intent = CreditCardAuthFailActivity.createIntent(context);
        Resources resources = getResources();
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        step = alternateStepCounter + 91;
        cursor = step % 128;
        int keyLength = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 16;
        step = alternateStepCounter + 37;
        cursor = step % 128;
        // codePointAt(6) needs a package name of at least 7 characters; a shorter name throws
        // StringIndexOutOfBoundsException.
        int codePoint = getPackageName().codePointAt(6);
        int keyValue = codePoint + 0x4994;
        step = alternateStepCounter + 43;
        cursor = step % 128;
        char key = (char) keyValue;
        int keyOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 266;
        String extraName = decode(keyLength, key, keyOffset).intern();
        // The error text travels as an extra to the failure screen. If getMessage() returns null,
        // the extra is stored as null.
        intent.putExtra(extraName, error.getMessage());
        resetState();
        // This screen is finished after the failure screen starts, so the user cannot navigate
        // back to it.
        startActivity(intent);
        step = alternateStepCounter + 59;
        cursor = step % 128;
        if (step % 2 != 0) {
            finish();
            int length = ((Object[]) null).length;
        } else {
            finish();
        }
    }

    // --- Check wallet setup ---
    private void checkWalletSetup() {
        int step = cursor + 97;
        alternateStepCounter = step % 128;
        boolean hceReady;
        if (step % 2 == 0) {
            // Both branches make the same readiness query; only the counter bookkeeping differs.
            hceReady = HceHelper.isHceReady();
            int length = ((Object[]) null).length;
        } else {
            hceReady = HceHelper.isHceReady();
        }

        // Ask once to make this app the default HCE wallet
        if (hceReady) {
            step = alternateStepCounter + 53;
            cursor = step % 128;
            if (!isDestroyed) {
                String title = getResources().getString(R.string.str_cards_set_default_hce_wallet);
                step = cursor + 15;
                alternateStepCounter = step % 128;
                if (step % 2 != 0) {
                    Resources resources = getResources();
                    String message = resources.getString(R.string.str_cards_set_default_hce_wallet_description);
                    showConfirmation(131, title, message, Boolean.valueOf(false));
                } else {
                    showConfirmation(131, title,
                            getResources().getString(R.string.str_cards_set_default_hce_wallet_description),
                            Boolean.valueOf(true));
                }
                step = cursor + 99;
                alternateStepCounter = step % 128;
                // After this flag is set, later calls skip the default-wallet prompt, so it is
                // shown at most once per activity instance.
                isDestroyed = true;
                // Returns without navigating. The flow resumes only when this method runs again,
                // for example from onActivityResult.
                return;
            }
        }

        // Ask once to turn on NFC
        if (HceHelper.isReady()) {
            step = alternateStepCounter + 43;
            cursor = step % 128;
            if (step % 2 != 0) {
                ((CreditCardCallCustomerServiceActivity) null).superHashCode();
            }
            if (!isCallInProgress) {
                step = alternateStepCounter + 39;
                cursor = step % 128;
                showConfirmation(130, getResources().getString(R.string.str_cards_turn_on_nfc),
                        getResources().getString(R.string.str_cards_turn_on_nfc_description),
                        Boolean.valueOf(false));
                // Like the wallet prompt, the NFC prompt is shown at most once. The next pass
                // falls through to navigation.
                isCallInProgress = true;
                return;
            }
        }

        // Reached only when neither prompt is pending: both checks failed, or both prompts were
        // already shown.
        navigateToNextActivity();
        step = alternateStepCounter + 89;
        cursor = step % 128;
        if (step % 2 != 0) {
            ((CreditCardCallCustomerServiceActivity) null).superHashCode();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int tagLength = getApplicationInfo().targetSdkVersion + 11;
        int step = cursor + 55;
        alternateStepCounter = step % 128;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        char tagKey = (char) (borderWidth - 4);
        // codePointAt(16) needs a package name of at least 17 characters.
        int tagCodePoint = getPackageName().codePointAt(16);
        step = alternateStepCounter + 27;
        cursor = step % 128;

        String tag;
        int methodBase;
        String spacebarPart;
        if (step % 2 != 0) {
            int tagOffset = -36 >>> tagCodePoint;
            tag = decode(tagLength, tagKey, tagOffset).intern();
            methodBase = 4;
            // substring(1, 29) needs the spacebar string to be at least 29 characters long,
            // otherwise it throws.
            spacebarPart = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 29);
        } else {
            tag = decode(tagLength, tagKey, tagCodePoint - 36).intern();
            methodBase = 5;
            // substring(0, 11) needs at least 11 characters in the spacebar string.
            spacebarPart = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }

        step = alternateStepCounter + 77;
        cursor = step % 128;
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
        String method = decode(methodLength, methodKey, methodOffset + targetSdkVersion).intern();

        int borderValue = getResources().getInteger(R.integer.viewfinder_border_width);
        step = alternateStepCounter + 37;
        cursor = step % 128;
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

        step = alternateStepCounter + 89;
        cursor = step % 128;
        String format;
        Object[] formatArgs;
        int requestIndex;
        if (step % 2 != 0) {
            // codePointAt(13) needs a package name of at least 14 characters.
            int packageCodePoint = getPackageName().codePointAt(13);
            format = decode(formatLength, formatKey, formatOffset - packageCodePoint).intern();
            formatArgs = new Object[4];
            requestIndex = 1;
        } else {
            int packageCodePoint = getPackageName().codePointAt(13);
            format = decode(formatLength, formatKey, formatOffset + packageCodePoint).intern();
            formatArgs = new Object[2];
            requestIndex = 0;
        }
        formatArgs[requestIndex] = requestCode;
        formatArgs[1] = resultCode;
        // The request code and result code are formatted into one message, which the next line
        // writes to the log.
        String message = String.format(format, formatArgs);
        // Log request and result code
        HceHelper.log(tag, method, message);

        // Request codes 0 and 1 run the setup check again, which either shows the next pending
        // prompt or moves on to the next activity. Any other code is only logged.
        switch (requestCode) {
            case 0:
            case 1:
                checkWalletSetup();
                break;
            default:
                break;
        }

        step = alternateStepCounter + 73;
        cursor = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
