package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import app.core.BankAccountAdapter;
import app.core.BaseActivity2;
import app.core.ConfigReader;
import app.core.ConfigState;
import app.core.DialogManager;
import app.core.ScreenLockHelper;
import app.core.Lp;
import app.core.Lt;
import app.core.Lx;

import tw.com.galvonex.easyhami.R;

public class SpayBankAccountListActivity extends BaseActivity2 {
    String bankCode;
    String accountName;
    BankAccountAdapter accountAdapter;
    Lx account;
    DialogManager dataManager;
    int accountType;
    boolean isPaying;
    View rootView;
    private String currentBankName;
    // Counters stirred on every call; some of their parities deliberately throw.
    static int accessCounter = 0;
    static int counterB = 1;

    public void processAccount(int type, Lx accountJson) {
        // The expression equals accessCounter + 0x39. For example, 0 gives 57, which is odd and
        // takes the first branch. Either branch only picks how the lookup key for the bank name is
        // built.
        int keyBranch = ((accessCounter | 0x39) << 1) - (accessCounter ^ 0x39);
        counterB = keyBranch % 128;
        String nameKey;
        if (keyBranch % 2 != 0) {
            int offset = getPackageName().codePointAt(18) - 96 - 1;
            int targetSdk = getApplicationInfo().targetSdkVersion;
            nameKey = decodeText(offset, (char) ((targetSdk ^ 0xffffffe6) + ((targetSdk & ~0x19) << 1)),
                    getPackageName().length() + 20 - 1).intern();
        } else {
            nameKey = decodeText(getPackageName().codePointAt(18) - 79,
                    (char) (52 - ~-getApplicationInfo().targetSdkVersion - 1), getPackageName().length() >> 119)
                    .intern();
        }
        // The name and type are stored before the dialog is shown, so a later dialog callback can
        // read them from the fields.
        this.currentBankName = ConfigReader.getString(accountJson, nameKey);
        this.accountType = type;
        Bundle bundle = new Bundle();
        // Clearing the two low bits rounds the border width down to a multiple of 4. For example,
        // 13 becomes 12. Every later use of this resource in the class masks it the same way.
        int borderMask = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String summaryKey = decodeText((borderMask & 7) + (borderMask | 7),
                (char) (-4 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1),
                getPackageName().codePointAt(12) - 51).intern();
        StringBuilder stringBuilder = new StringBuilder();
        int packageLength = getPackageName().length();
        // Each decoded key here is built from package and SDK values. Changing the package name or
        // targetSdkVersion changes every key this method asks for.
        int firstOffset = (packageLength & ~0xc) + (packageLength | 0xfffffff3);
        ApplicationInfo applicationInfo = getApplicationInfo();
        counterB = (((accessCounter | 0x2f) << 1) - (accessCounter ^ 0x2f)) % 128;
        // The summary value is two account fields joined with no separator.
        StringBuilder firstPart = stringBuilder.append(ConfigReader.getString(accountJson,
                decodeText(firstOffset, (char) (applicationInfo.targetSdkVersion + 16595 - 1),
                        getPackageName().length() + 39 - 1).intern()));
        int secondOffset = getPackageName().length() - 11;
        String packageName = getPackageName();
        counterB = (accessCounter + 24 - 1) % 128;
        bundle.putString(summaryKey, firstPart.append(ConfigReader.getString(accountJson,
                decodeText(secondOffset, (char) (-19 - ~-(-packageName.length()) - 1),
                        getApplicationInfo().targetSdkVersion + 38 - 1).intern())).toString());
        int targetSdk = getApplicationInfo().targetSdkVersion;
        // This equals targetSdk + 0xfffffff4, which is targetSdk - 12 in int arithmetic.
        int tokenOffset = ((targetSdk | 0xfffffff4) << 1) - (targetSdk ^ 0xfffffff4);
        accessCounter = ((counterB & 0x53) + (counterB | 0x53)) % 128;
        // substring(0, 11) always has length 11, so prefixLength is a constant 11 whenever the
        // string is that long.
        int prefixLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int tokenMask = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String tokenKey = decodeText(tokenOffset, (char) ((prefixLength ^ 0xfffffff5) + ((prefixLength & ~0xa) << 1)),
                (tokenMask & 0x43) + (tokenMask | 0x43)).intern();
        int targetSdkForSource = getApplicationInfo().targetSdkVersion;
        char sourceChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 54624);
        int sourceMask = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        String sourceKey = decodeText((targetSdkForSource ^ 0xfffffff1) + ((targetSdkForSource & ~0xe) << 1),
                sourceChar, (sourceMask ^ 0x51) + ((sourceMask & 0x51) << 1));
        // This equals accessCounter + 0x23. An even sum shows the dialog with code 9347 and false.
        // An odd sum uses code 353 and true. The bundle content is the same in both cases.
        int dialogBranch = (accessCounter & 0x23) + (accessCounter | 0x23);
        counterB = dialogBranch % 128;
        if (dialogBranch % 2 == 0) {
            bundle.putString(tokenKey, ConfigState.extractKey(ConfigReader.getString(accountJson, sourceKey.intern())));
            dataManager.showFormattedMessage(9347, getString(R.string.sp_delete_account_title),
                    getString(R.string.sp_delete_account_message), false, bundle);
        } else {
            bundle.putString(tokenKey, ConfigState.extractKey(ConfigReader.getString(accountJson, sourceKey.intern())));
            DialogManager dialogManager = this.dataManager;
            dialogManager.showFormattedMessage(353, getString(R.string.sp_delete_account_title),
                    getString(R.string.sp_delete_account_message), true, bundle);
        }
        // The counters change on every call, so whether the later division runs depends on earlier
        // calls, not on the account.
        int exitCheck = counterB + 47;
        accessCounter = exitCheck % 128;
        if (exitCheck % 2 != 0) {
            // throws ArithmeticException on purpose
            int trap = 13 / 0;
        }
    }

    @TargetApi(23)
    private void verifyLock() {
        // This equals counterB + 0x41. Only request code 9990 is handled in onActivityResult, so a
        // result for 8890 starts no payment.
        int codeBranch = ((counterB | 0x41) << 1) - (counterB ^ 0x41);
        accessCounter = codeBranch % 128;
        if (codeBranch % 2 == 0) {
            ScreenLockHelper.launchVerify(this, 9990);
        } else {
            ScreenLockHelper.launchVerify(this, 8890);
        }
        int exitCheck = (counterB & 0x13) + (counterB | 0x13);
        accessCounter = exitCheck % 128;
        if (exitCheck % 2 != 0) {
            // throws ArithmeticException on purpose
            int trap = 41 / 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // super runs first so the base class sees every result before this switch.
        accessCounter = ((counterB ^ 0x5b) + ((counterB & 0x5b) << 1)) % 128;
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 9990:
                // -1 is Activity.RESULT_OK. A cancelled or failed lock check leaves payment
                // unstarted.
                if (resultCode == -1) {
                    accessCounter = ((counterB & 0x1b) + (counterB | 0x1b)) % 128;
                    startPayment();
                    accessCounter = ((counterB & 0x4b) + (counterB | 0x4b)) % 128;
                }
                break;
            default:
                break;
        }
        int exitCheck = counterB + 114 - 1;
        accessCounter = exitCheck % 128;
        if (exitCheck % 2 != 0) {
            // throws NullPointerException on purpose
            ((SpayBankAccountListActivity) null).callSuperHashCode();
        }
    }

    /**
     * This shows the wait message, copies list entries from the launch intent into account, then
     * queries the balance with a callback.
     */
    private void startPayment() {
        String waitMessage = getResources().getString(R.string.sp_paying_please_wait);
        counterB = (accessCounter + 103) % 128;
        showMessage(waitMessage);
        // The flag is set before the balance query starts, so the callback can tell a payment is
        // in progress.
        this.isPaying = true;
        Intent intent = getIntent();
        int lengthBranch = ((accessCounter | 0x6f) << 1) - (accessCounter ^ 0x6f);
        counterB = lengthBranch % 128;
        String keyboardText;
        int prefixEnd;
        if (lengthBranch % 2 != 0) {
            keyboardText = getResources().getString(R.string.secure_keyboard_spacebar);
            prefixEnd = 11;
        } else {
            keyboardText = getResources().getString(R.string.secure_keyboard_spacebar);
            prefixEnd = 57;
        }
        // Taking the negative and negating it again leaves the prefix length, 11 or 57. Length 57
        // needs a string at least that long.
        int negativeLength = -keyboardText.substring(0, prefixEnd).length();
        int extraOffset = ((-negativeLength | 2) << 1) - (-negativeLength ^ 2);
        char extraChar = (char) (21298 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1);
        int maskBranch = counterB + 48 - 1;
        accessCounter = maskBranch % 128;
        int borderWidth;
        int mask;
        if (maskBranch % 2 == 0) {
            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            mask = -4;
        } else {
            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
            mask = 97;
        }
        // Mask -4 equals ~3, the same rounding used elsewhere. Mask 97 keeps other bits and gives
        // a different key.
        int negativeMasked = -(borderWidth & mask);
        String extra = intent.getStringExtra(decodeText(extraOffset, extraChar,
                ((-negativeMasked | 0x5c) << 1) - (-negativeMasked ^ 0x5c)).intern());
        counterB = (accessCounter + 45) % 128;
        // A null or empty extra skips the copy, but the balance query below still runs with
        // account as it stands.
        if (!TextUtils.isEmpty(extra)) {
            // The extra is parsed as JSON text into an object.
            Lx parsed = new Lt().ॱ(extra).ॱˊ();
            counterB = ((accessCounter & 0x25) + (accessCounter | 0x25)) % 128;
            int targetSdk = getApplicationInfo().targetSdkVersion;
            // This equals targetSdk + 0xffffffee, which is targetSdk - 18.
            int listOffset = (targetSdk & ~0x11) + (targetSdk | 0xffffffee);
            accessCounter = ((counterB ^ 0x53) + ((counterB & 0x53) << 1)) % 128;
            String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
            int charBranch = counterB + 80 - 1;
            accessCounter = charBranch % 128;
            char listChar;
            int listBase;
            if (charBranch % 2 == 0) {
                int prefixLength = spacebarText.substring(0, 11).length();
                listChar = (char) ((prefixLength & ~0xa) + (prefixLength | 0xfffffff5));
                listBase = 14;
            } else {
                listChar = (char) (spacebarText.substring(0, 11).length() * 110);
                listBase = 29;
            }
            counterB = ((accessCounter ^ 0x23) + ((accessCounter & 0x23) << 1)) % 128;
            int negativePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(8);
            String listKey = decodeText(listOffset, listChar, (listBase | -negativePoint) + (-negativePoint & listBase))
                    .intern();
            counterB = ((accessCounter & 0x33) + (accessCounter | 0x33)) % 128;
            Lp items = ConfigReader.getHandle(parsed, listKey);
            // A missing list leaves account unchanged.
            if (items != null) {
                int index = 0;
                // copies every list entry into the account under a numbered name
                while (index < items.ˏ()) {
                    int itemCheck = accessCounter + 80 - 1;
                    counterB = itemCheck % 128;
                    String value = items.ˋ(index).ˋ();
                    Lx target = this.account;
                    if (itemCheck % 2 == 0) {
                        // throws ArithmeticException on purpose
                        int trap = 36 / 0;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    Resources resources = getResources();
                    int pointBranch = (counterB ^ 5) + ((counterB & 5) << 1);
                    accessCounter = pointBranch % 128;
                    int codePoint;
                    if (pointBranch % 2 == 0) {
                        codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                .codePointAt(5);
                    } else {
                        codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(1, 57)
                                .codePointAt(5);
                    }
                    // Subtracting 87 and then 1 turns the code point into an offset. For example,
                    // 'z' (122) gives 34.
                    codePoint -= 87;
                    int nameOffset = codePoint - 1;
                    int negativeMask = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                    char nameChar = (char) ((-negativeMask & 0x5af3) + (-negativeMask | 0x5af3));
                    int targetSdkForName = getApplicationInfo().targetSdkVersion;
                    accessCounter = ((counterB ^ 0x77) + ((counterB & 0x77) << 1)) % 128;
                    StringBuilder entryName = stringBuilder.append(decodeText(nameOffset, nameChar,
                            ((targetSdkForName & 0x5b) << 1) + (targetSdkForName ^ 0x5b)).intern())
                            .append((index & 1) + (index | 1));
                    accessCounter = (((counterB | 0x73) << 1) - (counterB ^ 0x73)) % 128;
                    // A value from the list overwrites any existing field in account with the same
                    // name.
                    target.ˊ(entryName.toString(), value);
                    // This advances the index by one, using the same identity as the suffix.
                    index = (index & 1) + (index | 1);
                    counterB = (((accessCounter | 0x35) << 1) - (accessCounter ^ 0x35)) % 128;
                }
            }
        }
        // bankCode, accountName and account are read here, so they must be set before a payment
        // starts.
        ConfigState.getInstance().queryBalance(this.bankCode, this.accountName, this.account, new BalanceCallback(this));
        int exitCheck = accessCounter + 71;
        counterB = exitCheck % 128;
        if (exitCheck % 2 == 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
    }
}
