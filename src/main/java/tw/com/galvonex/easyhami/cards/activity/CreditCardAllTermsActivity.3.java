package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import common.ApiError;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.HceHelper;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class CreditCardAllTermsActivity extends BaseActivity2 {
    // Running counters that every method of the class steps and reads back
    private static int sequenceIndex = 0;
    private static int counterSecond = 1;

    private ToolbarUtils adapterHelper;
    private Context context;
    private HashMap<Integer,String> termTexts;
    private Dispatcher2 cardPresenter;
    private DialogManager cardSettings;

    private void showCancelConfirm() {
        // Same as sequenceIndex + 75: xor plus doubled and-bits is addition. From 0 this gives 75,
        // and % 128 keeps it at 75.
        int midA = (sequenceIndex ^ 75) + ((sequenceIndex & 75) << 1);
        int midB = midA % 128;
        // Both counters always stay in 0..127, because they start non-negative, only grow by
        // positive sums, and are reduced % 128.
        counterSecond = midB;
        String confirmTitle = getString(R.string.str_cards_cancel_adding_card_confirm);
        String confirmBody = getString(R.string.str_cards_cancel_adding_card_confirm_description);
        // Same as counterSecond + 107. For 75 that is 182, and 182 % 128 = 54.
        int offsetA = (counterSecond & 107) + (counterSecond | 107);
        sequenceIndex = offsetA % 128;
        // The dialog is requested with id 106; the counter updates around it do not affect what it
        // shows.
        this.showDialog(106, confirmTitle, confirmBody, true);
        int offsetC = counterSecond + 45;
        int totalC = offsetC % 128;
        sequenceIndex = totalC;
    }

    private void navigateToNextActivity() {
        // substring(0, 11) throws StringIndexOutOfBoundsException if this resource is shorter than
        // 11 characters.
        int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5);
        int targetSdk = getApplicationInfo().targetSdkVersion;
        Class<?> nextActivity;
        try {
            // the target activity's class name is decoded at runtime
            nextActivity = Class.forName(decodeString(getApplicationInfo().targetSdkVersion + 21,
                    (char) ((0xe6d3 & codePoint) + (codePoint | 0xe6d3)),
                    (targetSdk & 0x73) + (targetSdk | 0x73)).intern());
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
        // The class resolved above becomes the intent target, so a failed lookup ends the method
        // before any navigation.
        Intent intent = new Intent(context, nextActivity);
        int nVal = (counterSecond & 91) + (counterSecond | 91);
        sequenceIndex = nVal % 128;
        // REORDER_TO_FRONT brings an existing instance of the target forward instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // State is reset before the next screen starts and before this one finishes.
        resetAndRefresh();
        int pVal5 = sequenceIndex + 90 - 1;
        counterSecond = pVal5 % 128;
        startActivity(intent);
        finish();
        int pVal6 = (counterSecond ^ 99) + ((counterSecond & 99) << 1);
        sequenceIndex = pVal6 % 128;
    }

    /**
     * If mode is not a key of termTexts, the second extra and the formatted log argument are null.
     */
    private void openTermDetail(Integer mode) {
        int qVal = sequenceIndex + 2 - 1;
        int rVal = qVal % 128;
        counterSecond = rVal;
        Intent intent = CreditCardTermsActivity.createIntent(this.context);
        // Clearing the two low bits rounds the integer down to a multiple of 4, e.g. 7 becomes 4.
        int tVal = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        char keyChar = (char)((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 64543);
        int span = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // extra keys are decoded at runtime
        intent.putExtra(decodeString((tVal ^ 5) + ((tVal & 5) << 1), keyChar,
                (-span ^ 177) + ((-span & 177) << 1)).intern(), mode);
        int xIdx = this.getPackageName().length();
        int zIdx = sequenceIndex + 92 - 1;
        int aVal2 = zIdx % 128;
        counterSecond = aVal2;
        int valueKeyOffset = (xIdx ^ 0xfffffff9) + ((xIdx & ~6) << 1);
        int valueSpan = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        char valueKeyChar = (char) ((-valueSpan & 0xc46e) + (-valueSpan | 0xc46e));
        int valueKeyLength = getPackageName().length() + 179 - 1;
        String finalKey = decodeString(valueKeyOffset, valueKeyChar, valueKeyLength).intern();
        intent.putExtra(finalKey, termTexts.get(mode));

        int lenA = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1);
        int tagOffset = (lenA & ~68) + (lenA | 0xffffffbb);
        int offA = ((sequenceIndex | 119) << 1) - (sequenceIndex ^ 119);
        counterSecond = offA % 128;
        int pkgSum = getApplicationInfo().targetSdkVersion;
        int borderVal = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        String key2 = decodeString(tagOffset, (char) (((0xb004 | pkgSum) << 1) - (pkgSum ^ 0xb004)),
                ((-borderVal | 0xfffffffc) << 1) - (-borderVal ^ 0xfffffffc)).intern();

        // Requires a package name of at least 10 characters, or codePointAt throws.
        int codePtA = getPackageName().codePointAt(9);
        int offB = sequenceIndex + 31;
        counterSecond = offB % 128;
        String argKey;
        int formatOffset;
        // The branch depends only on the parity of sequenceIndex + 31, so it alternates between
        // calls as the counter moves.
        if (offB % 2 == 0) {
            int argOffset = ((codePtA & ~90) << 1) + (codePtA ^ 0xffffffa5);
            // A shift distance of 126 on an int is masked to 30, so any targetSdkVersion below
            // 2^30 yields char 0.
            char ch20 = (char) (getApplicationInfo().targetSdkVersion >> 126);
            int argLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 20).length();
            argKey = decodeString(argOffset, ch20,
                    ((argLength | 0xffff96dd) << 1) - (argLength ^ 0xffff96dd)).intern();
            formatOffset = 2;
        } else {
            codePtA -= 90;
            char ch20 = (char) (getApplicationInfo().targetSdkVersion - 25 - 1);
            int argLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            argKey = decodeString(codePtA - 1, ch20, (argLength ^ 198) + ((argLength & 198) << 1)).intern();
            formatOffset = 3;
        }

        int pkgLen = -getPackageName().length();
        int border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // (a | b) + (a & b) equals a + b, so the offset is formatOffset plus the package name
        // length.
        String key = decodeString((formatOffset | -pkgLen) + (-pkgLen & formatOffset),
                (char) ((0xb637 ^ border) + ((border & 0xb637) << 1)),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 231 - 1);
        int offF = sequenceIndex + 38 - 1;
        counterSecond = offF % 128;
        HceHelper.logDebug(key2, argKey,
                String.format(key.intern(), mode, termTexts.get(mode)));

        // Request code 2 identifies this launch when the result comes back.
        this.startActivityForResult(intent, 2);
        int parVal7 = sequenceIndex;
        int offG = (parVal7 ^ 53) + ((parVal7 & 53) << 1);
        counterSecond = offG % 128;
    }

    private void goToAuthFail(ApiError apiError) {
        int mVal2 = sequenceIndex + 17;
        int nVal2 = mVal2 % 128;
        counterSecond = nVal2;
        Intent authIntent;
        int keyBase;
        // Both branches build the same intent; only keyBase differs, 8 or -6.
        if (mVal2 % 2 == 0) {
            authIntent = CreditCardAuthFailActivity.createIntent(this.context);
            keyBase = 8;
        } else {
            authIntent = CreditCardAuthFailActivity.createIntent(this.context);
            keyBase = -6;
        }
        // keyBase - ~t - 1 equals keyBase + t. For target SDK 33 this is 41 or 27.
        int authIdx = keyBase - ~getApplicationInfo().targetSdkVersion - 1;
        String packageName = getPackageName();
        int charIdx = counterSecond + 6 - 1;
        sequenceIndex = charIdx % 128;
        char charPart;
        if (charIdx % 2 == 0) {
            // 12865 - ~c - 1 equals 12865 + c, the same value the else branch computes with xor
            // and and. The package name needs at least 7 characters.
            charPart = (char) (12865 - ~packageName.codePointAt(6) - 1);
        } else {
            int nameIdx = -packageName.codePointAt(6);
            charPart = (char) ((nameIdx ^ 12865) + ((nameIdx & 12865) << 1));
        }
        int lenPkg = getPackageName().length();
        // (n | 237) + (n & 237) equals n + 237. For a 20-character name this is 257.
        int doubledLen = (lenPkg | 237) + (lenPkg & 237);
        String authKey = decodeString(authIdx, charPart, doubledLen);
        authKey = authKey.intern();

        // apiError must be non-null here.
        String msg = apiError.getMessage();
        int checkPoint = sequenceIndex;
        int nextCheck = ((checkPoint | 103) << 1) - (checkPoint ^ 103);
        counterSecond = nextCheck % 128;
        authIntent.putExtra(authKey, msg);
        // Reset happens before the auth-fail screen starts, matching the order in the other
        // navigation methods.
        resetAndRefresh();
        startActivity(authIntent);
        int auxIdx = (counterSecond ^ 47) + ((counterSecond & 47) << 1);
        sequenceIndex = auxIdx % 128;

        finish();
        int valNext2 = sequenceIndex + 65;
        int xValue4 = valNext2 % 128;
        counterSecond = xValue4;
        if (valNext2 % 2 == 0) {
            // deliberately raises a NullPointerException on this path
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The OTA screen receives the response map and terms URL as given, then this activity
     * finishes.
     */
    private void startOtaActivity(HashMap<Integer, String> apiResponse, String termsUrl) {
        int pVal9 = sequenceIndex;
        int vVal = (pVal9 & 27) + (pVal9 | 27);
        counterSecond = vVal % 128;
        Intent intent = CreditCardOTAActivity.createIntent(apiResponse, termsUrl);

        this.resetAndRefresh();

        this.startActivity(intent);

        int logCounter = counterSecond;
        logCounter = (logCounter & 111) + (logCounter | 111);
        sequenceIndex = logCounter % 128;

        this.finish();
        if (logCounter % 2 != 0) {
            // deliberately raises an ArithmeticException on this path
            int quotient = 90 / 0;
        }

        int xVal7 = counterSecond + 6 - 1;
        sequenceIndex = xVal7 % 128;
        if (xVal7 % 2 != 0) {
            // deliberately raises an ArithmeticException on this path
            int quotient = 88 / 0;
        }
    }

    private boolean hasTermsEntry() {
        int yValue2 = sequenceIndex + 92 - 1;
        counterSecond = yValue2 % 128;
        // Only key 11 is checked; the stored text may still be null.
        boolean hasExtra = this.termTexts.containsKey(11);
        int yValue4 = counterSecond;
        yValue4 = (yValue4 ^ 123) + ((yValue4 & 123) << 1);
        sequenceIndex = yValue4 % 128;

        return hasExtra;
    }

    // true when any of the entries 43, 41 or 42 is present
    private boolean isTermsAccepted() {
        // Key 43 is checked first; 41 and 42 are consulted only when 43 is absent.
        int zCounter = sequenceIndex + 33;
        counterSecond = zCounter % 128;
        boolean result = true;
        if (!termTexts.containsKey(Integer.valueOf(43))) {
            int zSlot2 = sequenceIndex;
            int zSlot3 = (zSlot2 ^ 105) + ((zSlot2 & 105) << 1);
            counterSecond = zSlot3 % 128;
            if (!termTexts.containsKey(41) && !termTexts.containsKey(Integer.valueOf(42))) {
                result = false;
                int zSlot4 = (counterSecond ^ 113) + ((counterSecond & 113) << 1);
                sequenceIndex = zSlot4 % 128;
            }
        }
        if (result) {
            int zSlot5 = ((sequenceIndex | 111) << 1) - (sequenceIndex ^ 111);
            counterSecond = zSlot5 % 128;
        }

        // Adding 100 - 1 is adding 99. From 10 this gives 109.
        int fallCounter = counterSecond + 100 - 1;
        sequenceIndex = fallCounter % 128;

        return result;
    }
}
