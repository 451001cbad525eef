package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.text.TextUtils;

import app.core.ActivityCallbacks;
import app.core.BaseActivity2;
import app.core.ConfigReader;
import app.core.DialogManager;
import app.core.JsonConverter;
import app.core.JsonElement;
import app.core.JsonNull;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.Transaction;

import tw.com.galvonex.easyhami.R;

/**
 * Screen that builds a transaction record from the account chosen by the user and the intent data,
 * then opens the next screen with that record as JSON.
 */
public class SpayBankAccountAddActivity extends BaseActivity2 implements ActivityCallbacks.ResultCallback {
    /**
     * Shared by every instance because it is static. It is always reduced modulo 128, so it stays
     * in 0..127.
     */
    static int flowCounter = 0;
    /**
     * Updated in turn with flowCounter. Each step adds a constant and reduces modulo 128. The
     * even/odd result picks which of two branches runs.
     */
    static int flowToggle = 1;
    String bankCode;
    private String accountExtra;
    private String actionType;
    JsonObject accountStore;
    String accountName;
    DialogManager dialogHelper;

    // Builds the transaction record from the intent data and starts the next activity;
    // keys, values and the target class name are decoded at run time.
    private void modifyAccount() {
        // Every throwable from this block is caught once at the end and rethrown through
        // sneakyRethrow, so the method declares no checked exceptions.
        try {
            int spare = 2 % 2;
            int length;
            int targetSdkVersion;
            Intent intent = new Intent(this,
                    Class.forName(decode(((length = getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).length()) & 0x39) + (length | 0x39),
                    (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                    ((targetSdkVersion = getApplicationInfo().targetSdkVersion) ^ 0x40)
                    + ((targetSdkVersion & 0x40) << 1)).intern()));
            Intent sourceIntent = getIntent();
            int extraOffset = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            char extraKey = (char) (getPackageName().codePointAt(3) - 99);
            int extraLength = -getApplicationInfo().targetSdkVersion;
            // The string extra read here must hold a JSON object. Line 51 calls getAsJsonObject on
            // the parsed result.
            String dataExtra = sourceIntent.getStringExtra(decode((-extraOffset & 9) + (-extraOffset | 9), extraKey,
                    (-extraLength ^ 0x24) + ((-extraLength & 0x24) << 1)).intern());
            JsonObject data = new JsonParser().parse(dataExtra).getAsJsonObject();
            int recordSdk;
            int recordLength;
            // The record starts from Transaction.createSample. The fields set further down (memo,
            // TranxAmount, TranxDescription, PayStatus, TranxId) overwrite whatever the sample
            // holds.
            Transaction record = Transaction.createSample(new StringBuffer(decode(((recordSdk = getApplicationInfo().targetSdkVersion) & ~0x17)
                    + (recordSdk | 0xffffffe8), (char) (getApplicationInfo().targetSdkVersion + 19183),
                    ((recordLength = getPackageName().length()) & 0x8b) + (recordLength | 0x8b)).intern()));
            JsonObject memo = new JsonObject();
            int typeOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 5;
            char typeKey = (char) (30716
                    - ~getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 1);
            int typeLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            // This comparison is case-sensitive (equals). Every later accountName check uses
            // equalsIgnoreCase. On a match the actionType field is replaced; otherwise it keeps
            // its current value.
            if (decode(typeOffset, typeKey, (typeLength ^ 0x95) + ((typeLength & 0x95) << 1)).intern().equals(accountName)) {
                int negLength = -getPackageName().length();
                actionType = decode((-negLength & ~0x11) + (-negLength | 0xffffffee),
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                        + 16106 - 1), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 166 - 1)
                        .intern();
            }
            // Set only by the catch blocks below. Reaching the throw at 798 requires one of the
            // labelled breaks out of pendingBlock.
            Exception pending;
            pendingBlock: {
                RuntimeException pendingRuntime;
                // An empty or null actionType takes case 0, which assigns a default. Case 0 has no
                // break, so execution falls through into the default block. The memo therefore
                // always gets an action value.
                switch (TextUtils.isEmpty(actionType) ? 0 : 1) {
                    case 0:
                        {
                            int widthMask = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            int codePointAt = getPackageName().codePointAt(11);
                            actionType = decode(((widthMask | 2) << 1) - (widthMask ^ 2),
                                    (char) (((codePointAt | 0xffffff9b) << 1) - (codePointAt ^ 0xffffff9b)),
                                    getApplicationInfo().targetSdkVersion + 144).intern();
                            int state;
                            try {
                                state = flowToggle;
                            } catch (IllegalStateException caught) {
                                pending = caught;
                                break pendingBlock;
                            }
                            // (a & b) + (a | b) equals a + b. With flowToggle = 1 this gives 1 +
                            // 75 = 76, so flowCounter becomes 76.
                            int next = (state & 0x4b) + (state | 0x4b);
                            int nextCounter = next % 128;
                            try {
                                flowCounter = nextCounter;
                                int parity = next % 2;
                            } catch (ArrayStoreException caught) {
                                pendingRuntime = caught;
                                break;
                            }
                            int parity = 2 % 2;
                        }
                    // Reached directly when actionType is non-empty, or by fall-through from case
                    // 0. The block always ends in the return at 793 unless something throws.
                    default:
                        {
                            int actionKeyOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 2;
                            int actionKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length();
                            // The memo keys are decoded at run time. Each memo property is written
                            // once here, except the payment and card values, which are settled
                            // later.
                            memo.addProperty(decode(actionKeyOffset, (char) ((actionKeyLength ^ 0xfffffff5) + ((actionKeyLength & ~0xa) << 1)),
                                    getApplicationInfo().targetSdkVersion + 151 - 1).intern(), actionType);
                            int nameKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length();
                            // (a & ~2) + (a | ~2) equals a - 1.
                            int nameOffset = (nameKeyLength & ~2) + (nameKeyLength | 0xfffffffd);
                            int negFirstChar = -getPackageName().codePointAt(0);
                            char nameKey = (char) ((-negFirstChar & 0x9606) + (-negFirstChar | 0x9606));
                            Resources resources = getResources();
                            int nameFlow = flowCounter;
                            // (a ^ b) + ((a & b) << 1) equals a + b. This pattern and ((a | b) <<
                            // 1) - (a ^ b) are both plain additions.
                            int nameFlowNext = (nameFlow ^ 0x19) + ((nameFlow & 0x19) << 1);
                            flowToggle = nameFlowNext % 128;
                            if (nameFlowNext % 2 == 0) {}
                            int nameWidth = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
                            memo.addProperty(decode(nameOffset, nameKey, (nameWidth & ~1) + (nameWidth | 0xfffffffe)).intern(), accountName);
                            int codeSdk = getApplicationInfo().targetSdkVersion;
                            int codeFlow = flowCounter;
                            int codeFlowNext = (codeFlow ^ 0x45) + ((codeFlow & 0x45) << 1);
                            flowToggle = codeFlowNext % 128;
                            int codeOffset;
                            char codeKey;
                            String keyboardLabel;
                            // The two branches compute codeOffset by different formulas. The
                            // result depends on the parity of the counter, which is shared and
                            // changes on every call.
                            if (codeFlowNext % 2 == 0) {
                                codeOffset = codeSdk / -15;
                                codeKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(1, 11).length() + 67);
                                keyboardLabel = getResources().getString(R.string.secure_keyboard_spacebar);
                            } else {
                                codeOffset = ((codeSdk | 0xfffffff1) << 1) - (codeSdk ^ 0xfffffff1);
                                codeKey = (char) (-11 - ~getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).length() - 1);
                                keyboardLabel = getResources().getString(R.string.secure_keyboard_spacebar);
                            }
                            int labelSecondChar = keyboardLabel.substring(0, 11).codePointAt(1);
                            // bankCode is stored unchanged. A null field is passed through to
                            // addProperty as null.
                            memo.addProperty(decode(codeOffset, codeKey, (labelSecondChar ^ 0x53) + ((labelSecondChar & 0x53) << 1)).intern(), bankCode);
                            // Both strings start empty. They stay empty in the memo if accountName
                            // matches none of the checks below.
                            String paymentString = "";
                            String cardString = "";
                            // The checks that follow run in order and each match overwrites
                            // paymentString and cardString. If more than one constant matches, the
                            // last match wins, so reordering the blocks changes the result.
                            String accountLoginName = accountName;
                            int loginFlow = flowToggle;
                            int loginFlowNext = (loginFlow & 0x1b) + (loginFlow | 0x1b);
                            flowCounter = loginFlowNext % 128;
                            if (loginFlowNext % 2 != 0) {}
                            int packageLength = getPackageName().length();
                            int loginOffset = (packageLength & ~8) + (packageLength | 0xfffffff7);
                            char loginKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length() - 11);
                            int loginCheckFlow = flowCounter;
                            int loginCheckNext = (loginCheckFlow ^ 0x67) + ((loginCheckFlow & 0x67) << 1);
                            flowToggle = loginCheckNext % 128;
                            // Both parity paths compare accountName, ignoring case, with a decoded
                            // constant. A mismatch breaks out of the label without touching
                            // paymentString or cardString.
                            loginCheck: {
                                if (loginCheckNext % 2 == 0) {
                                    switch (accountLoginName.equalsIgnoreCase(decode(loginOffset, loginKey,
                                            getResources().getString(R.string.secure_keyboard_spacebar)
                                            .substring(0, 100).length() << 3).intern()) ? 1 : 0) {
                                        case 1:
                                            break;
                                        default:
                                            break loginCheck;
                                    }
                                } else if (!accountLoginName.equalsIgnoreCase(decode(loginOffset, loginKey,
                                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                        .length() + 179 - 1).intern())) {
                                    break loginCheck;
                                }
                                int firstSdk = getApplicationInfo().targetSdkVersion;
                                paymentString = decode((firstSdk ^ 0xffffffeb) + ((firstSdk & ~0x14) << 1),
                                        (char) (-26 - ~getApplicationInfo().targetSdkVersion - 1),
                                        getPackageName().length() + 180).intern();
                                int firstCardOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 3 - 1;
                                int firstCardWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                // The card value comes from the intent data object. At 206 it
                                // comes instead from accountStore.
                                cardString = ConfigReader.getString(data,
                                        decode(firstCardOffset, (char) ((firstCardWidth & ~3) + (firstCardWidth | 0xfffffffc)),
                                        109 - ~getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).codePointAt(2) - 1).intern());
                                int firstSpare = 2 % 2;
                            }
                            String secondName = accountName;
                            int secondSdk = getApplicationInfo().targetSdkVersion;
                            int secondKeySdk = getApplicationInfo().targetSdkVersion;
                            // Only a match (value 1) enters the default block. Case 0 leaves the
                            // earlier values in place.
                            switch (secondName.equalsIgnoreCase(decode((secondSdk ^ 0xffffffef)
                                    + ((secondSdk & ~0x10) << 1),
                                    (char) ((secondKeySdk ^ 0x7841) + ((secondKeySdk & 0x7841) << 1)),
                                    134 - ~getApplicationInfo().targetSdkVersion - 1).intern()) ? 1 : 0) {
                                case 0:
                                    break;
                                default:
                                    {
                                        int secondOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                                + 1;
                                        char secondKey = (char) (-26 - ~getApplicationInfo().targetSdkVersion - 1);
                                        int secondNegLength = -getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length();
                                        paymentString = decode(secondOffset, secondKey, ((-secondNegLength | 0xbc) << 1) - (-secondNegLength ^ 0xbc)).intern();
                                        JsonObject store = accountStore;
                                        String label = getResources().getString(R.string.secure_keyboard_spacebar);
                                        int secondFlow = flowToggle;
                                        int secondFlowNext = ((secondFlow | 0x45) << 1) - (secondFlow ^ 0x45);
                                        flowCounter = secondFlowNext % 128;
                                        if (secondFlowNext % 2 != 0) {}
                                        int labelLength = label.substring(0, 11).length();
                                        char secondCardKey = (char) ((getResources().getInteger(R.integer.viewfinder_border_width)
                                                & ~3) + 17748);
                                        int secondCardLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length();
                                        // This branch is the only one that reads the card value
                                        // from accountStore rather than from the intent data.
                                        cardString = ConfigReader.getString(store,
                                                decode((labelLength & ~1) + (labelLength | 0xfffffffe), secondCardKey,
                                                (secondCardLength ^ 0xc7) + ((secondCardLength & 0xc7) << 1)).intern());
                                        break;
                                    }
                            }
                            String thirdName = accountName;
                            Resources thirdResources = getResources();
                            int thirdFlow = flowCounter + 89;
                            flowToggle = thirdFlow % 128;
                            if (thirdFlow % 2 == 0) {}
                            int thirdOffset = 6 - ~(thirdResources.getInteger(R.integer.viewfinder_border_width) & ~3) - 1;
                            int thirdWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            int thirdLength = getPackageName().length();
                            // The boolean is mapped to 77/71 purely for the switch. 77 means the
                            // name matched.
                            switch (thirdName.equalsIgnoreCase(decode(thirdOffset, (char) ((thirdWidth ^ 0x524f) + ((thirdWidth & 0x524f) << 1)),
                                    ((thirdLength | 0xc8) << 1) - (thirdLength ^ 0xc8)).intern()) ? 77 : 71) {
                                case 77:
                                    {
                                        int thirdMatchFlow = flowToggle;
                                        int thirdMatchNext = (thirdMatchFlow & 0x3f) + (thirdMatchFlow | 0x3f);
                                        flowCounter = thirdMatchNext % 128;
                                        if (thirdMatchNext % 2 != 0) {}
                                        int thirdTypeOffset = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(1) - 91;
                                        int thirdTypeSdk = getApplicationInfo().targetSdkVersion;
                                        paymentString = decode(thirdTypeOffset,
                                                (char) (((thirdTypeSdk | 0x3b69) << 1)
                                                - (thirdTypeSdk ^ 0x3b69)),
                                                203 - ~getApplicationInfo().targetSdkVersion - 1).intern();
                                        int thirdCardChar = getPackageName().codePointAt(8);
                                        int thirdCardSdk = getApplicationInfo().targetSdkVersion;
                                        int thirdCardLengthSdk = getApplicationInfo().targetSdkVersion;
                                        cardString = ConfigReader.getString(data,
                                                decode((thirdCardChar & ~0x61) + (thirdCardChar | 0xffffff9e),
                                                (char) ((thirdCardSdk & ~0x19) + (thirdCardSdk | 0xffffffe6)),
                                                (thirdCardLengthSdk ^ 0xcf) + ((thirdCardLengthSdk & 0xcf) << 1)).intern());
                                        break;
                                    }
                                default:
                                    break;
                            }
                            String fourthName = accountName;
                            int fourthWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            int fourthSdk = getApplicationInfo().targetSdkVersion;
                            // The mapping is inverted here: case 0 means the name matched.
                            switch (fourthName.equalsIgnoreCase(decode(((fourthWidth | 1) << 1) - (fourthWidth ^ 1),
                                    (char) (((fourthSdk | 0xa2d) << 1) - (fourthSdk ^ 0xa2d)),
                                    120 - ~getPackageName().codePointAt(1) - 1).intern()) ? 0 : 1) {
                                case 0:
                                    {
                                        int fourthLength = getPackageName().length();
                                        int fourthOffset = (fourthLength ^ 0xfffffff2) + ((fourthLength & ~0xd) << 1);
                                        char fourthKey = (char) (getApplicationInfo().targetSdkVersion - 26);
                                        Resources fourthResources = getResources();
                                        int fourthFlow = flowCounter;
                                        int fourthFlowNext = ((fourthFlow | 0x4f) << 1) - (fourthFlow ^ 0x4f);
                                        flowToggle = fourthFlowNext % 128;
                                        String fourthType;
                                        switch (fourthFlowNext % 2 == 0 ? 0 : 1) {
                                            case 0:
                                                fourthType = decode(fourthOffset, fourthKey,
                                                        fourthResources.getString(R.string.secure_keyboard_spacebar)
                                                        .substring(0, 113).length() + 233);
                                                break;
                                            default:
                                                {
                                                    int fourthLabelLength = fourthResources.getString(R.string.secure_keyboard_spacebar)
                                                            .substring(0, 11).length();
                                                    fourthType = decode(fourthOffset, fourthKey, (fourthLabelLength ^ 0xe9) + ((fourthLabelLength & 0xe9) << 1));
                                                    break;
                                                }
                                        }
                                        paymentString = fourthType.intern();
                                        String fourthLabel = getResources().getString(R.string.secure_keyboard_spacebar);
                                        String fourthPrefix;
                                        // An IndexOutOfBoundsException from substring(0, 11) is
                                        // rethrown at once. This means a label shorter than 11
                                        // characters ends the method here.
                                        try {
                                            fourthPrefix = fourthLabel.substring(0, 11);
                                        } catch (IndexOutOfBoundsException caught) {
                                            pendingRuntime = caught;
                                            throw pendingRuntime;
                                        }
                                        int fourthPrefixLength;
                                        try {
                                            fourthPrefixLength = fourthPrefix.length();
                                        } catch (ArrayStoreException caught) {
                                            pending = caught;
                                            break pendingBlock;
                                        }
                                        int fourthCardOffset = (fourthPrefixLength ^ 0xfffffffc) + ((fourthPrefixLength & ~3) << 1);
                                        int fourthCardSdk = getApplicationInfo().targetSdkVersion;
                                        char fourthCardKey = (char) ((fourthCardSdk ^ 0xffffffe6)
                                                + ((fourthCardSdk & ~0x19) << 1));
                                        int fourthCardChar = getPackageName().codePointAt(9);
                                        int fourthCardFlow = flowCounter + 23;
                                        flowToggle = fourthCardFlow % 128;
                                        // Both cases look up a data key built from the same offset
                                        // and key. Only the length argument is computed
                                        // differently.
                                        switch (fourthCardFlow % 2 == 0 ? 62 : 85) {
                                            case 85:
                                                cardString = ConfigReader.getString(data,
                                                        decode(fourthCardOffset, fourthCardKey, (fourthCardChar | 0x85) + (fourthCardChar & 0x85))
                                                        .intern());
                                                break;
                                            default:
                                                fourthCardChar += 29738;
                                                cardString = ConfigReader.getString(data, decode(fourthCardOffset, fourthCardKey, fourthCardChar).intern());
                                                break;
                                        }
                                        break;
                                    }
                                default:
                                    break;
                            }
                            String fifthName = accountName;
                            int fifthWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            char fifthKey = (char) (getApplicationInfo().targetSdkVersion + 32790);
                            int fifthLength = getPackageName().length();
                            // Inverted mapping again: the default block runs on a match, case 1 on
                            // a mismatch.
                            switch (fifthName.equalsIgnoreCase(decode((fifthWidth ^ 3) + ((fifthWidth & 3) << 1), fifthKey,
                                    (fifthLength ^ 0xed) + ((fifthLength & 0xed) << 1)).intern()) ? 0 : 1) {
                                case 1:
                                    break;
                                default:
                                    {
                                        int fifthPackageLength = getPackageName().length();
                                        int flagOffset = (fifthPackageLength ^ 0xfffffff1) + ((fifthPackageLength & ~0xe) << 1);
                                        char flagKey = (char) (getApplicationInfo().targetSdkVersion + 46569);
                                        String packageName = getPackageName();
                                        int flagFlow = flowToggle;
                                        int flagFlowNext = ((flagFlow | 0x4d) << 1) - (flagFlow ^ 0x4d);
                                        flowCounter = flagFlowNext % 128;
                                        if (flagFlowNext % 2 != 0) {}
                                        int flagChar = packageName.codePointAt(8);
                                        // A lookup in the intent data whose value decides whether
                                        // a suffix is appended to paymentString at 357.
                                        String firstFlag = ConfigReader.getString(data,
                                                decode(flagOffset, flagKey, ((flagChar | 0x9f) << 1) - (flagChar ^ 0x9f))
                                                .intern());
                                        int negSdk = -getApplicationInfo().targetSdkVersion;
                                        int expectedOffset = (-negSdk ^ 0xffffffee) + ((-negSdk & ~0x11) << 1);
                                        ApplicationInfo applicationInfo = getApplicationInfo();
                                        int expectedFlow = flowCounter;
                                        int expectedFlowNext = (expectedFlow ^ 0x23) + ((expectedFlow & 0x23) << 1);
                                        flowToggle = expectedFlowNext % 128;
                                        if (expectedFlowNext % 2 == 0) {}
                                        char expectedKey = (char) (applicationInfo.targetSdkVersion + 12538 - 1);
                                        Resources flagResources = getResources();
                                        int lengthFlow = flowToggle + 122 - 1;
                                        flowCounter = lengthFlow % 128;
                                        int expectedLength = lengthFlow % 2 != 0
                                                ? 256 >> flagResources.getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 76).length()
                                                : flagResources.getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length() + 256;
                                        int compareFlow = flowCounter + 104 - 1;
                                        flowToggle = compareFlow % 128;
                                        if (compareFlow % 2 == 0) {}
                                        // paymentString is built up: one optional part is appended
                                        // for each matching flag value.
                                        if (firstFlag.equals(decode(expectedOffset, expectedKey, expectedLength).intern())) {
                                            int suffixWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                            int suffixSdk = getApplicationInfo().targetSdkVersion;
                                            paymentString = paymentString + decode((suffixWidth & ~0) + (suffixWidth | 0xffffffff),
                                                    (char) ((suffixSdk ^ 0xffffffe6)
                                                    + ((suffixSdk & ~0x19) << 1)),
                                                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                                    + 271).intern();
                                            int suffixSpare = 2 % 2;
                                        }
                                        int secondFlagWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        int secondFlagKeyWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        int secondFlagChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(8);
                                        String secondFlag = ConfigReader.getString(data,
                                                decode((secondFlagWidth & 0) + (secondFlagWidth | 0), (char) ((0xb5ff & secondFlagKeyWidth) + (secondFlagKeyWidth | 0xb5ff)),
                                                (secondFlagChar & 0xa8) + (secondFlagChar | 0xa8)).intern());
                                        int secondExpectedSdk = getApplicationInfo().targetSdkVersion;
                                        char secondExpectedKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length() - 11);
                                        int secondExpectedChar = -getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(8);
                                        // The second optional suffix depends on a different data
                                        // field. Both suffixes can apply, in this order.
                                        if (secondFlag.equals(decode((secondExpectedSdk ^ 0xffffffee)
                                                + ((secondExpectedSdk & ~0x11) << 1), secondExpectedKey, (-secondExpectedChar & 0xb7) + (-secondExpectedChar | 0xb7))
                                                .intern())) {
                                            int suffixLength = getPackageName().length();
                                            paymentString = paymentString + decode((suffixLength ^ 0xfffffff0) + ((suffixLength & ~0xf) << 1),
                                                    (char) ((getResources()
                                                    .getInteger(R.integer.viewfinder_border_width) & ~3) - 3 - 1),
                                                    getResources().getString(R.string.secure_keyboard_spacebar)
                                                    .substring(0, 11).codePointAt(7) + 191).intern();
                                        }
                                        int tailOffset = -1 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width)
                                                & ~3)) - 1;
                                        char tailKey = (char) (getPackageName().codePointAt(11) - 101);
                                        int tailWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        // This suffix is appended every time this block runs,
                                        // after any optional parts.
                                        paymentString = paymentString + decode(tailOffset, tailKey, ((tailWidth | 0x11d) << 1) - (tailWidth ^ 0x11d)).intern();
                                        int cardLength = getPackageName().length();
                                        int cardOffset = ((cardLength | 0xfffffff2) << 1) - (cardLength ^ 0xfffffff2);
                                        String cardLabel = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11);
                                        int cardFlow;
                                        try {
                                            cardFlow = flowCounter;
                                        } catch (Exception caught) {
                                            pending = caught;
                                            break pendingBlock;
                                        }
                                        int cardFlowNext = (cardFlow & 0x21) + (cardFlow | 0x21);
                                        int cardToggle = cardFlowNext % 128;
                                        try {
                                            flowToggle = cardToggle;
                                            int cardParity = cardFlowNext % 2;
                                        } catch (Exception caught) {
                                            pending = caught;
                                            break pendingBlock;
                                        }
                                        int negLabelChar = -cardLabel.codePointAt(6);
                                        int negCardSdk = -getApplicationInfo().targetSdkVersion;
                                        cardString = ConfigReader.getString(data,
                                                decode(cardOffset, (char) ((-negLabelChar ^ 0xaff9) + ((-negLabelChar & 0xaff9) << 1)),
                                                ((-negCardSdk | 0x10a) << 1) - (-negCardSdk ^ 0x10a)).intern());
                                        break;
                                    }
                            }
                            String sixthName = accountName;
                            int sixthOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0;
                            int widthValue = getResources().getInteger(R.integer.viewfinder_border_width);
                            int sixthFlow = flowToggle + 119;
                            flowCounter = sixthFlow % 128;
                            char sixthKey;
                            String sixthPackage;
                            if (sixthFlow % 2 != 0) {
                                sixthKey = (char) ((widthValue ^ 0x4d) / 31579);
                                sixthPackage = getPackageName();
                            } else {
                                int maskedWidth = widthValue & ~3;
                                sixthKey = (char) ((maskedWidth & 0x4edb) + (maskedWidth | 0x4edb));
                                sixthPackage = getPackageName();
                            }
                            int sixthChar = sixthPackage.codePointAt(6);
                            // The parity of the shared counter decides how sixthKey is derived
                            // before the comparison.
                            switch (sixthName.equalsIgnoreCase(decode(sixthOffset, sixthKey,
                                    (sixthChar ^ 0xfb) + ((sixthChar & 0xfb) << 1)).intern()) ? 1 : 0) {
                                case 0:
                                    break;
                                default:
                                    {
                                        int sixthTypeWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        char sixthTypeKey = (char) (31574
                                                - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                                - 1);
                                        int sixthTypeChar = -getPackageName().codePointAt(1);
                                        paymentString = decode((sixthTypeWidth & 2) + (sixthTypeWidth | 2), sixthTypeKey, (-sixthTypeChar & 0xb6) + (-sixthTypeChar | 0xb6)).intern();
                                        int sixthCardOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                                + 1;
                                        int sixthCardLength = getPackageName().length();
                                        cardString = ConfigReader.getString(data,
                                                decode(sixthCardOffset, (char) ((0xb045 ^ sixthCardLength) + ((sixthCardLength & 0xb045) << 1)),
                                                getPackageName().length() + 273).intern());
                                        break;
                                    }
                            }
                            String seventhName = accountName;
                            int seventhChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(8);
                            int seventhSdk = getApplicationInfo().targetSdkVersion;
                            int seventhLength = getPackageName().length();
                            // The default block runs when the name matches. It rebuilds
                            // paymentString from up to three optional parts, each controlled by a
                            // field in the intent data.
                            switch (seventhName.equalsIgnoreCase(decode(((seventhChar | 0xffffffa8) << 1)
                                    - (seventhChar ^ 0xffffffa8),
                                    (char) (((seventhSdk | 0xffffffe6) << 1) - (seventhSdk ^ 0xffffffe6)),
                                    ((seventhLength | 0x120) << 1) - (seventhLength ^ 0x120)).intern()) ? 0 : 1) {
                                case 1:
                                    break;
                                default:
                                    {
                                        int seventhFlow = flowToggle;
                                        int seventhFlowNext = (seventhFlow & 0x43) + (seventhFlow | 0x43);
                                        flowCounter = seventhFlowNext % 128;
                                        int seventhTypeOffset;
                                        if (seventhFlowNext % 2 != 0) {
                                            int labelChar = getResources()
                                                    .getString(R.string.secure_keyboard_spacebar).substring(0, 62)
                                                    .codePointAt(4);
                                            seventhTypeOffset = ((labelChar | 0xffffff8d) << 1) - (labelChar ^ 0xffffff8d);
                                        } else {
                                            int labelChar = getResources()
                                                    .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                                    .codePointAt(4);
                                            seventhTypeOffset = (labelChar ^ 0xffffffa7) + ((labelChar & ~0x58) << 1);
                                        }
                                        int seventhKeyChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(3);
                                        int seventhTypeFlow = flowCounter;
                                        int seventhTypeNext = (seventhTypeFlow ^ 0x41) + ((seventhTypeFlow & 0x41) << 1);
                                        flowToggle = seventhTypeNext % 128;
                                        if (seventhTypeNext % 2 == 0) {}
                                        paymentString = decode(seventhTypeOffset, (char) (((seventhKeyChar | 0x5915) << 1) - (seventhKeyChar ^ 0x5915)),
                                                getApplicationInfo().targetSdkVersion + 289 - 1).intern();
                                        int negPackageLength = -getPackageName().length();
                                        int firstCheckSdk = getApplicationInfo().targetSdkVersion;
                                        int firstCheckLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length();
                                        String firstCheck = ConfigReader.getString(data,
                                                decode(((-negPackageLength | 0xfffffff5) << 1) - (-negPackageLength ^ 0xfffffff5),
                                                (char) ((firstCheckSdk ^ 0xffffffe6)
                                                + ((firstCheckSdk & ~0x19) << 1)),
                                                (firstCheckLength & 0x135) + (firstCheckLength | 0x135)).intern());
                                        int firstExpectedOffset = getPackageName().length() - 11;
                                        char firstExpectedKey = (char) (-95 - ~-(-getResources()
                                                .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                                .codePointAt(2)) - 1);
                                        String firstExpectedLabel = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11);
                                        int firstExpectedFlow = flowToggle + 62 - 1;
                                        flowCounter = firstExpectedFlow % 128;
                                        // Each parity path compares against a decoded constant
                                        // built with a different length argument.
                                        if (firstExpectedFlow % 2 != 0 ? firstCheck.equals(decode(firstExpectedOffset, firstExpectedKey, firstExpectedLabel.codePointAt(10) % 22345).intern())
                                                : firstCheck.equals(decode(firstExpectedOffset, firstExpectedKey, firstExpectedLabel.codePointAt(10) + 234 - 1).intern())) {
                                            // Optional parts are appended in a fixed order: this
                                            // one, then those at 541 and 579.
                                            StringBuilder builder = new StringBuilder().append(paymentString);
                                            int suffixWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                            paymentString = builder.append(decode(((suffixWidth | 0xffffffff) << 1) - ~suffixWidth,
                                                    (char) (-4 - ~(getResources()
                                                    .getInteger(R.integer.viewfinder_border_width) & ~3) - 1),
                                                    getResources().getString(R.string.secure_keyboard_spacebar)
                                                    .substring(0, 11).length() + 325).intern()).toString();
                                        }
                                        int secondCheckOffset = getApplicationInfo().targetSdkVersion - 17 - 1;
                                        int negSecondCheckChar = -getPackageName().codePointAt(16);
                                        int secondCheckLength = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length();
                                        String secondCheck = ConfigReader.getString(data,
                                                decode(secondCheckOffset, (char) ((-negSecondCheckChar & ~0x60) + (-negSecondCheckChar | 0xffffff9f)),
                                                (secondCheckLength & 0x135) + (secondCheckLength | 0x135)).intern());
                                        int secondExpectedChar = getPackageName().codePointAt(1);
                                        char secondExpectedKey = (char) (getApplicationInfo().targetSdkVersion - 26);
                                        int secondExpectedLength = getPackageName().length();
                                        if (secondCheck.equals(decode(((secondExpectedChar | 0xffffff91) << 1)
                                                - (secondExpectedChar ^ 0xffffff91), secondExpectedKey,
                                                (secondExpectedLength ^ 0x140) + ((secondExpectedLength & 0x140) << 1)).intern())) {
                                            int suffixOffset = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
                                                    + 1 - 1;
                                            char suffixKey = (char) (getPackageName().codePointAt(10) - 46);
                                            int suffixChar = getResources()
                                                    .getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                                    .codePointAt(0);
                                            paymentString = paymentString + decode(suffixOffset, suffixKey, ((suffixChar | 0xfc) << 1) - (suffixChar ^ 0xfc))
                                                    .intern();
                                        }
                                        int thirdCheckChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(7);
                                        int thirdCheckOffset = (thirdCheckChar & ~0x56) + (thirdCheckChar | 0xffffffa9);
                                        int negThirdCheckChar = -getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(8);
                                        char thirdCheckKey = (char) ((-negThirdCheckChar & ~0x5e) + (-negThirdCheckChar | 0xffffffa1));
                                        int negThirdCheckPackageChar = -getPackageName().codePointAt(14);
                                        int thirdCheckLength = ((-negThirdCheckPackageChar | 0xc7) << 1) - (-negThirdCheckPackageChar ^ 0xc7);
                                        int thirdCheckFlow = flowCounter;
                                        int thirdCheckNext = (thirdCheckFlow ^ 0x2b) + ((thirdCheckFlow & 0x2b) << 1);
                                        flowToggle = thirdCheckNext % 128;
                                        String thirdCheck;
                                        Resources thirdCheckResources;
                                        switch (thirdCheckNext % 2 == 0 ? 1 : 0) {
                                            case 1:
                                                thirdCheck = ConfigReader.getString(data, decode(thirdCheckOffset, thirdCheckKey, thirdCheckLength).intern());
                                                thirdCheckResources = getResources();
                                                try {
                                                    int trap = 47 / 0;
                                                    break;
                                                } catch (Throwable caught) {
                                                    throw caught;
                                                }
                                            default:
                                                thirdCheck = ConfigReader.getString(data, decode(thirdCheckOffset, thirdCheckKey, thirdCheckLength).intern());
                                                thirdCheckResources = getResources();
                                                break;
                                        }
                                        int thirdExpectedOffset = thirdCheckResources.getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length() - 2 - 1;
                                        int thirdExpectedSdk = getApplicationInfo().targetSdkVersion;
                                        if (thirdCheck.equals(decode(thirdExpectedOffset,
                                                (char) ((thirdExpectedSdk ^ 0xffffffe6)
                                                + ((thirdExpectedSdk & ~0x19) << 1)),
                                                getApplicationInfo().targetSdkVersion + 325).intern())) {
                                            paymentString = paymentString + decode(getPackageName().length() - 14,
                                                    (char) ((getResources()
                                                    .getInteger(R.integer.viewfinder_border_width) & ~3) + 42167),
                                                    getPackageName().length() + 340).intern();
                                            int suffixSpare = 2 % 2;
                                        }
                                        int seventhCardOffset = getApplicationInfo().targetSdkVersion - 20;
                                        int seventhCardLength = getPackageName().length();
                                        int seventhCardWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        cardString = ConfigReader.getString(data,
                                                decode(seventhCardOffset, (char) ((seventhCardLength & ~0x12) + (seventhCardLength | 0xffffffed)),
                                                ((seventhCardWidth | 0xc8) << 1) - (seventhCardWidth ^ 0xc8)).intern());
                                        break;
                                    }
                            }
                            String eighthName = accountName;
                            int eighthOffset = getPackageName().codePointAt(13) - 105;
                            char eighthKey = (char) (getApplicationInfo().targetSdkVersion - 26);
                            int negEighthWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                            // A match replaces both paymentString and cardString. Any value set by
                            // an earlier block is discarded.
                            if (eighthName.equalsIgnoreCase(decode(eighthOffset, eighthKey, ((-negEighthWidth | 0x168) << 1) - (-negEighthWidth ^ 0x168)).intern())) {
                                int eighthTypeWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                int eighthTypeOffset = (eighthTypeWidth & ~0) + (eighthTypeWidth | 0xffffffff);
                                int eighthTypeSdk = getApplicationInfo().targetSdkVersion;
                                char eighthTypeKey = (char) ((eighthTypeSdk & ~0x19) + (eighthTypeSdk | 0xffffffe6));
                                String eighthLabel = getResources().getString(R.string.secure_keyboard_spacebar);
                                int eighthFlow = flowToggle + 126 - 1;
                                flowCounter = eighthFlow % 128;
                                if (eighthFlow % 2 != 0) {
                                    paymentString = decode(eighthTypeOffset, eighthTypeKey, 363 >> eighthLabel.substring(1, 66).length()).intern();
                                } else {
                                    paymentString = decode(eighthTypeOffset, eighthTypeKey, eighthLabel.substring(0, 11).length() + 363).intern();
                                }
                                int eighthCardOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                        .codePointAt(4) - 83;
                                char eighthCardKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).length() - 10 - 1);
                                Resources eighthResources = getResources();
                                String eighthPrefix;
                                // Failures reading the label leave through pendingBlock and are
                                // rethrown at 798.
                                try {
                                    eighthPrefix = eighthResources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                                } catch (Exception caught) {
                                    pending = caught;
                                    break pendingBlock;
                                }
                                int eighthPrefixChar;
                                try {
                                    try {
                                        eighthPrefixChar = eighthPrefix.codePointAt(1);
                                    } catch (Exception caught) {
                                        pending = caught;
                                        break pendingBlock;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    pending = caught;
                                    break pendingBlock;
                                }
                                cardString = ConfigReader.getString(data, decode(eighthCardOffset, eighthCardKey, eighthPrefixChar + 282).intern());
                                int eighthSpare = 2 % 2;
                            }
                            String ninthName = accountName;
                            int ninthWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            // 22 marks a match and 52 a mismatch. Only 22 reaches the default
                            // block.
                            switch (ninthName.equalsIgnoreCase(decode((ninthWidth & 3) + (ninthWidth | 3),
                                    (char) (getPackageName().length() + 26243),
                                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 385).intern())
                                    ? 22 : 52) {
                                case 52:
                                    break;
                                default:
                                    {
                                        paymentString = decode(getApplicationInfo().targetSdkVersion - 19 - 1,
                                                (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).length() - 11),
                                                getApplicationInfo().targetSdkVersion + 370).intern();
                                        int ninthCardOffset = -87 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar)
                                                .substring(0, 11).codePointAt(3)) - 1;
                                        int ninthCardLength = getPackageName().length();
                                        int ninthCardWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                                        cardString = ConfigReader.getString(data,
                                                decode(ninthCardOffset, (char) ((ninthCardLength ^ 0x3df6) + ((ninthCardLength & 0x3df6) << 1)),
                                                (ninthCardWidth & 0x18e) + (ninthCardWidth | 0x18e)).intern());
                                        break;
                                    }
                            }
                            int paymentPropOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length() - 6;
                            char paymentPropKey = (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).length() + 51826);
                            int paymentPropChar = getPackageName().codePointAt(4);
                            // Only from this point are the final paymentString and cardString
                            // written into the memo.
                            memo.addProperty(decode(paymentPropOffset, paymentPropKey, ((paymentPropChar | 0x12b) << 1) - (paymentPropChar ^ 0x12b)).intern(), paymentString);
                            int cardPropOffset = -18 - ~getApplicationInfo().targetSdkVersion - 1;
                            int negCardPropLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length();
                            int cardPropSdk = getApplicationInfo().targetSdkVersion;
                            memo.addProperty(decode(cardPropOffset, (char) (((-negCardPropLength | 0xfffffff5) << 1) - (-negCardPropLength ^ 0xfffffff5)),
                                    (cardPropSdk ^ 0x185) + ((cardPropSdk & 0x185) << 1)).intern(), cardString);
                            int storePropOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .codePointAt(1) - 80 - 1;
                            int negStorePropWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                            String storeProperty = decode(storePropOffset, (char) ((-negStorePropWidth ^ 0x71bd) + ((-negStorePropWidth & 0x71bd) << 1)),
                                    getApplicationInfo().targetSdkVersion + 397).intern();
                            JsonObject storeData = accountStore;
                            int negStoreValueWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                            char storeValueKey = (char) (getApplicationInfo().targetSdkVersion + 29096 - 1);
                            int storeValueChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(1);
                            // This value comes from accountStore, so that field must be set before
                            // this method runs.
                            memo.addProperty(storeProperty,
                                    ConfigReader.getString(storeData,
                                    decode(((-negStoreValueWidth | 0xa) << 1) - (-negStoreValueWidth ^ 0xa), storeValueKey,
                                    (storeValueChar ^ 0x148) + ((storeValueChar & 0x148) << 1)).intern()));
                            Intent currentIntent = getIntent();
                            int listExtraChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(0);
                            char listExtraKey = (char) (getApplicationInfo().targetSdkVersion - 26);
                            int listExtraPackageChar = getPackageName().codePointAt(6);
                            // Optional list extra. When it is missing or empty it becomes JsonNull
                            // instead of being parsed.
                            String listExtra = currentIntent.getStringExtra(decode((listExtraChar ^ 0xffffffaa)
                                    + ((listExtraChar & ~0x55) << 1), listExtraKey,
                                    ((listExtraPackageChar | 0x187) << 1) - (listExtraPackageChar ^ 0x187)).intern());
                            JsonElement listElement;
                            if (TextUtils.isEmpty(listExtra)) {
                                listElement = new JsonNull();
                            } else {
                                listElement = new JsonParser().parse(listExtra);
                                int listSpare = 2 % 2;
                            }
                            // memo is serialized here. Nothing below changes it, so later steps do
                            // not affect the stored memo.
                            record.memo = memo.toString();
                            JsonObject amountSource = accountStore;
                            int amountChar = getPackageName().codePointAt(16);
                            int amountKeyWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            int amountLengthWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                            // The amount comes first from accountStore. For one account name it is
                            // replaced from another accountStore field at 718.
                            String amount = ConfigReader.getString(amountSource,
                                    decode((amountChar & ~0x5a) + (amountChar | 0xffffffa5),
                                    (char) ((amountKeyWidth ^ 0x6d7e) + ((amountKeyWidth & 0x6d7e) << 1)),
                                    (amountLengthWidth ^ 0x1ba) + ((amountLengthWidth & 0x1ba) << 1)).intern());
                            int negAmountChar = -getPackageName().codePointAt(9);
                            switch (decode((-negAmountChar ^ 0xffffff95) + ((-negAmountChar & ~0x6a) << 1),
                                    (char) (getApplicationInfo().targetSdkVersion + 30785),
                                    getApplicationInfo().targetSdkVersion + 134).intern().equals(accountName) ? 0 : 1) {
                                case 0:
                                    {
                                        amount = ConfigReader.getString(accountStore,
                                                decode(getPackageName().length() - 15,
                                                (char) (18998 - ~-(-getPackageName().codePointAt(15)) - 1),
                                                426 - ~getApplicationInfo().targetSdkVersion - 1).intern());
                                        int amountFlow = flowCounter;
                                        int amountFlowNext = (amountFlow ^ 0x5f) + ((amountFlow & 0x5f) << 1);
                                        flowToggle = amountFlowNext % 128;
                                        if (amountFlowNext % 2 == 0) {}
                                        int amountSpare = 2 % 2;
                                        break;
                                    }
                                default:
                                    break;
                            }
                            // When accountStore gives no amount, the first element of the list
                            // extra is used. That extra must then hold a non-empty JSON array,
                            // because a JsonNull or an empty array cannot supply element 0.
                            if (TextUtils.isEmpty(amount)) {
                                int emptyFlow = flowToggle + 109;
                                flowCounter = emptyFlow % 128;
                                if (emptyFlow % 2 != 0) {}
                                JsonObject firstEntry = listElement.getAsJsonArray().get(0).getAsJsonObject();
                                int negEntryWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                                amount = ConfigReader.getString(firstEntry,
                                        decode((-negEntryWidth ^ 2) + ((-negEntryWidth & 2) << 1),
                                        (char) (getResources().getString(R.string.secure_keyboard_spacebar)
                                        .substring(0, 11).codePointAt(8) + 27939), getPackageName().length() + 428 - 1)
                                        .intern());
                            }
                            switch (TextUtils.isEmpty(amount) ? 1 : 0) {
                                case 1:
                                    {
                                        int defaultFlow = flowCounter + 54 - 1;
                                        flowToggle = defaultFlow % 128;
                                        if (defaultFlow % 2 == 0) {}
                                        // When no amount is found anywhere, the record gets the
                                        // fixed value 999999.0.
                                        record.TranxAmount = 999999.0F;
                                        int defaultSpare = 2 % 2;
                                        break;
                                    }
                                default:
                                    // The amount must be a whole number in int range. A value such
                                    // as "12.5" makes parseInt throw NumberFormatException, which
                                    // leaves through the catch at 799.
                                    record.TranxAmount = Integer.parseInt(amount);
                                    break;
                            }
                            String descriptionName = accountName;
                            int descriptionOffset = -20 - ~getApplicationInfo().targetSdkVersion - 1;
                            char descriptionKey = (char) (getPackageName().length() - 19);
                            int descriptionLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length();
                            // The description is the account name, then a decoded separator, then
                            // the bank code.
                            record.TranxDescription = descriptionName
                                    + decode(descriptionOffset, descriptionKey, ((descriptionLength | 0x1bd) << 1) - (descriptionLength ^ 0x1bd)).intern() + bankCode;
                            int statusLength = getPackageName().length();
                            int negStatusChar = -getPackageName().codePointAt(6);
                            int statusLabelLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length();
                            record.PayStatus = decode(((statusLength | 0xffffffef) << 1) - (statusLength ^ 0xffffffef),
                                    (char) ((-negStatusChar ^ 0xefa5) + ((-negStatusChar & 0xefa5) << 1)),
                                    (statusLabelLength ^ 0x1c3) + ((statusLabelLength & 0x1c3) << 1)).intern();
                            // The transaction id is taken from accountExtra without change.
                            record.TranxId = accountExtra;
                            // The record is serialized only after every field has been set, so the
                            // JSON sent on matches the final state.
                            String recordJson = new JsonConverter().toJson(record);
                            int extraNameChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(6);
                            int extraNameOffset = (extraNameChar ^ 0xffffffac) + ((extraNameChar & ~0x53) << 1);
                            int extraNameKeyChar = getResources().getString(R.string.secure_keyboard_spacebar)
                                    .substring(0, 11).codePointAt(4);
                            char extraNameKey = (char) ((extraNameKeyChar & ~0x5e) + (extraNameKeyChar | 0xffffffa1));
                            String extraLabel = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                            int extraFlow = flowCounter;
                            int extraFlowNext = ((extraFlow | 0x4b) << 1) - (extraFlow ^ 0x4b);
                            flowToggle = extraFlowNext % 128;
                            // Both parity paths attach the same JSON under a decoded extra name
                            // and start the same target activity. Only the argument used to decode
                            // the name is computed differently.
                            if (extraFlowNext % 2 == 0) {
                                intent.putExtra(decode(extraNameOffset, extraNameKey, extraLabel.length() % 17547).intern(), recordJson);
                                startActivity(intent);
                            } else {
                                int extraLabelLength = extraLabel.length();
                                intent.putExtra(decode(extraNameOffset, extraNameKey, (extraLabelLength ^ 0x1c5) + ((extraLabelLength & 0x1c5) << 1)).intern(),
                                        recordJson);
                                startActivity(intent);
                            }
                            return;
                        }
                }
                // Reached only by the plain break in the catch at 92, which leaves the switch with
                // pendingRuntime set.
                throw pendingRuntime;
            }
            // Reached only by a labelled break from one of the catch blocks that set pending.
            throw pending;
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }
}
