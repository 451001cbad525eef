/*
 * Shows the details of one payment bill and lets the user request an e-bill by email. onCreate
 * reads a flag and a JSON record from the launching intent and turns the record into a
 * Transaction. It then parses that record's receipt text, as plain JSON or after Base64 decoding,
 * and fills the fixed views and a list of label/value rows built by addInfoRow. Every intent key,
 * receipt field name, label and comparison value comes from decodeString, using arguments computed
 * from the resource string secure_keyboard_spacebar, the integer viewfinder_border_width, the
 * package name and the target SDK version. The static counters nextState and currentState are
 * shared by every method and advanced at nearly every step. The fromHistory flag set in onCreate
 * decides the toolbar icon and whether navigation or back opens another screen before this one
 * finishes.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.AppToolbar;
import app.core.AppUtils2;
import app.core.BaseActivity2;
import app.core.BillHistoryItemRunnable;
import app.core.ConfigReader;
import app.core.ConfigState;
import app.core.DialogManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.core.SpayBillItemClickListener;
import app.core.ToolbarUtils;
import app.core.Transaction;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;

/**
 * Lifecycle order matters: onCreate must run first, because it binds the views, sets fromHistory
 * and fills billRecord, and the toolbar, click and back handlers all read these.
 */
public class SpayBillHistoryItemActivity extends BaseActivity2 {

    // Rolling counters; their parity picks between equivalent branches.
    private static int nextState = 0;
    /**
     * Every update is a sum of non-negative values reduced with % 128, and both counters start
     * non-negative, so each counter always stays within 0 to 127.
     */
    private static int currentState = 1;

    /**
     * decodeString multiplies this key by each character index. At index 0 the product is 0, so
     * the first output character depends only on the table entry and the char argument.
     */
    private static long decodeKey = -2338227810945774041L;
    private static char[] decodeTable = {};


    @BindView(R.id.B_Check)
    protected Button B_Check;
    @BindView(R.id.ET_Email)
    protected EditText ET_Email;
    @BindView(R.id.LL_Bill_Bank)
    protected LinearLayout LL_Bill_Bank;
    @BindView(R.id.TV_Mode)
    protected TextView TV_Mode;
    @BindView(R.id.TV_Status)
    protected TextView TV_Status;
    @BindView(R.id.LL_EBill)
    protected LinearLayout LL_EBill;
    @BindView(R.id.LL_Info)
    protected LinearLayout LL_Info;
    @BindView(R.id.TV_BillType)
    protected TextView billTypeText;
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.TV_BillAmount)
    TextView TV_BillAmount;
    @BindView(R.id.TV_Time)
    TextView TV_Time;

    /**
     * Built from the intent's JSON extra in onCreate and then read for the amount, time, status,
     * transaction id and order time.
     */
    private Transaction billRecord;


    ToolbarUtils iconProvider;
    DialogManager requestHandler;
    /**
     * Boxed, but onCreate always assigns it from getBooleanExtra with a default of false, so it is
     * non-null once onCreate has run.
     */
    private Boolean fromHistory;

    /**
     * Both helpers are created per instance. requestHandler shows the progress message in
     * confirmAndSend and is dismissed in onDestroy.
     */
    public SpayBillHistoryItemActivity() {
        this.iconProvider = new ToolbarUtils();
        this.requestHandler = new DialogManager();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        int state;
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView fields would have no
        // views to bind to.
        setContentView(R.layout.activity_spay_bill_history_item);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // substring(0, 11) needs the resource string to be at least 11 characters long, or it
        // throws. Its length is then 11, so negLength is -11; many later lengths come from this
        // same 11.
        int negLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // The bit patterns used across this file are sums in disguise: ((a | b) << 1) - (a ^ b),
        // (a ^ b) + ((a & b) << 1) and (a & b) + (a | b) all equal a + b, and a - ~b - 1 also
        // equals a + b. For 5 and 3: (7 << 1) - 6 = 8. Here b is 0, so historyKeyLength is 11.
        int historyKeyLength = ((-negLength | 0) << 1) - (-negLength ^ 0);
        Resources resources = getResources();
        // The counter steps by a constant and is reduced modulo 128. Its parity then selects one
        // of the two branches below.
        state = nextState + 74 - 1;
        currentState = state % 128;
        char historyKeyChar;
        int historyKeyFactor;
        String packageName;
        // The branches derive the decode char and the multiplier for the package-name length
        // differently. The next block uses them to build the intent key for the history flag.
        if (state % 2 == 0) {
            historyKeyChar = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 54).length() % 40737);
            historyKeyFactor = 17;
            packageName = getPackageName();
        } else {
            // In this branch the char is 11 + 40737 = 40748, and the factor -19 later combines
            // with the package-name length as length - 19.
            historyKeyChar = (char) (resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 40737);
            historyKeyFactor = -19;
            packageName = getPackageName();
        }
        // Equals nextState + 0x73, that is, nextState + 115.
        state = (nextState ^ 0x73) + ((nextState & 0x73) << 1);
        currentState = state % 128;
        Intent dataIntent;
        if (state % 2 == 0) {
            fromHistory = intent.getBooleanExtra(decodeString(historyKeyLength, historyKeyChar, historyKeyFactor * packageName.length()).intern(), false);
            dataIntent = getIntent();
        } else {
            // factor - ~length - 1 equals factor + length, so with factor -19 the offset is the
            // package-name length minus 19. The even branch uses 17 times the length.
            fromHistory = intent.getBooleanExtra(decodeString(historyKeyLength, historyKeyChar, historyKeyFactor - ~packageName.length() - 1).intern(), false);
            dataIntent = getIntent();
        }

        // The + 1 - 1 cancels, so the key for the record extra has 11 characters.
        int dataKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 1 - 1;
        Resources dataResources = getResources();
        // Equals currentState + 3.
        state = (currentState & 3) + (currentState | 3);
        nextState = state % 128;
        String dataKey;
        if (state % 2 != 0) {
            int border = dataResources.getInteger(R.integer.viewfinder_border_width);
            // (x ^ 0x75 | x & 0x75) is the same as x | 0x75. That value divided by 11 gives the
            // decode char. The offset below is the target SDK plus 125.
            char keyChar = (char) ((border ^ 0x75 | border & 0x75) / 11);
            int sdk = getApplicationInfo().targetSdkVersion;
            dataKey = decodeString(dataKeyLength, keyChar, (sdk & 0x7d) + (sdk | 0x7d));
        } else {
            // Throughout, the border value with & ~3 has its low two bits cleared; if the integer
            // were 10 it would become 8. Here the char is that value minus 4, and the offset is
            // the target SDK minus 15.
            dataKey = decodeString(dataKeyLength, (char) ((dataResources.getInteger(R.integer.viewfinder_border_width) & ~3) - 3 - 1),
                    getApplicationInfo().targetSdkVersion - 15);
        }
        // intern() returns an equal string, so the lookup behaves as it would with the decoded key
        // itself. The extra must hold a JSON object, because getAsJsonObject is applied to the
        // parsed result.
        String dataString = dataIntent.getStringExtra(dataKey.intern());
        // Transaction.fromRecord converts the parsed object. Its fields drive the rest of
        // onCreate.
        this.billRecord = Transaction.fromRecord(new JsonParser().parse(dataString).getAsJsonObject());
        String PaybarCode;
        // TextUtils.isEmpty is true for both null and "", so the memo is used whenever the
        // extended receipt field is missing or blank.
        if (!TextUtils.isEmpty(this.billRecord.ExtendedForSpayReceipt)) {
            PaybarCode = this.billRecord.ExtendedForSpayReceipt;
        } else {
            state = nextState + 123;
            currentState = state % 128;
            if (state % 2 == 0) {
                PaybarCode = this.billRecord.memo;
                ((Object) null).hashCode();
            } else {
                PaybarCode = this.billRecord.memo;
            }
        }
        // -3 - ~x - 1 equals x - 3, so the prefix length is the cleared border value minus 3 (5 if
        // that value were 8).
        int prefixLength = -3 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        state = nextState + 39;
        currentState = state % 128;
        // The character at index 3 of the 11-character prefix feeds the decode char below. (cp |
        // ~0x5e) + (cp & ~0x5e) equals cp - 95, and the offset works out to the target SDK minus
        // 4.
        int codePoint = spacebar.substring(0, 11).codePointAt(3);
        int negSdk = -getApplicationInfo().targetSdkVersion;
        JsonObject receipt;
        // The receipt is either plain JSON or Base64-encoded JSON.
        if (PaybarCode.startsWith(decodeString(prefixLength, (char) ((codePoint | 0xffffffa1) + (codePoint & ~0x5e)),
                ((-negSdk | 0xfffffffc) << 1) - (-negSdk ^ 0xfffffffc)).intern())) {
            // A receipt that already starts with the decoded prefix is parsed as JSON text
            // straight away.
            receipt = new JsonParser().parse(PaybarCode).getAsJsonObject();
        } else {
            // Any other receipt is Base64-decoded with flags 0, which is Base64.DEFAULT, and the
            // bytes are turned back into text before parsing. getBytes and new String both use the
            // platform default charset.
            String decoded = new String(Base64.decode(PaybarCode.getBytes(), 0));
            receipt = new JsonParser().parse(decoded).getAsJsonObject();
        }

        // The cast to int shows a whole number; if the amount field carries fractions they are
        // dropped, not rounded.
        this.TV_BillAmount.setText("" + (int) this.billRecord.TranxAmount);
        // Only the first ten characters of the time string are shown. A shorter string would make
        // substring throw.
        this.TV_Time.setText(this.billRecord.TranxTime.substring(0, 10));

        TextView statusView = TV_Status;
        String payStatus = this.billRecord.PayStatus;
        int statusSdk = getApplicationInfo().targetSdkVersion;
        int statusLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        String statusText;
        // The decode arguments work out to a length of target SDK - 24, a char of 11 + 0xe2ba =
        // 58053 and an offset of 12 + 11 = 23. A match selects the first status text, and any
        // other status selects the second.
        if (payStatus.equals(decodeString(((statusSdk | 0xffffffe8) << 1) - (statusSdk ^ 0xffffffe8),
                (char) (((0xe2ba | statusLength) << 1) - (statusLength ^ 0xe2ba)),
                12 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()) - 1).intern())) {
            int textSdk = getApplicationInfo().targetSdkVersion;
            // (s ^ ~0x15) + ((s & ~0x15) << 1) equals s - 22, so the text length is the target SDK
            // minus 22.
            int textLength = (textSdk ^ 0xffffffea) + ((textSdk & ~0x15) << 1);
            String textPackageName = getPackageName();
            state = currentState + 86 - 1;
            nextState = state % 128;
            // Needs a package name of at least 16 characters for codePointAt(15).
            char textChar = (char) (textPackageName.codePointAt(15) - 104);
            int textOffsetSdk = getApplicationInfo().targetSdkVersion;
            // (x & ~0) is x and (x | -1) is -1, so the offset is the target SDK minus 1.
            statusText = decodeString(textLength, textChar, (textOffsetSdk & ~0) + (textOffsetSdk | 0xffffffff)).intern();
        } else {
            // Gives length 11 - 7 = 4. The char is the package name's seventh code point minus 46,
            // and the offset is the cleared border value plus 25.
            int textLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 7;
            int negTextCodePoint = -getPackageName().codePointAt(6);
            int textBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            statusText = decodeString(textLength, (char) (((-negTextCodePoint | 0xffffffd2) << 1) - (-negTextCodePoint ^ 0xffffffd2)),
                    (textBorder | 0x19) + (textBorder & 0x19)).intern();
        }
        statusView.setText(statusText);

        TextView modeView = TV_Mode;
        int modeSdk = getApplicationInfo().targetSdkVersion;
        // The mode char is the prefix's tenth code point minus 95. The key length below is the
        // target SDK minus 15, and the offset is the prefix's second code point minus 62.
        char modeChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) - 95);
        int modeNegCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1);
        // The mode line is the receipt value for the decoded key followed by a decoded suffix,
        // whose length is the cleared border value minus 2.
        modeView.setText(ConfigReader.getString(receipt,
                decodeString((modeSdk & ~0xe) + (modeSdk | 0xfffffff1), modeChar,
                        (-modeNegCodePoint & ~0x3d) + (-modeNegCodePoint | 0xffffffc2)).intern())
                + decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 2,
                (char) (getPackageName().length() + 43179), getPackageName().codePointAt(4) - 67).intern());

        TextView billTypeText = this.billTypeText;
        int typeNegCodePoint = -getPackageName().codePointAt(3);
        int typeBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // The key arguments work out to the package name's fourth code point minus 94, the cleared
        // border value minus 4, and the target SDK plus 20.
        billTypeText.setText(ConfigReader.getString(receipt,
                decodeString(((-typeNegCodePoint | 0xffffffa2) << 1) - (-typeNegCodePoint ^ 0xffffffa2),
                        (char) (((typeBorder | 0xfffffffc) << 1) - (typeBorder ^ 0xfffffffc)),
                        getApplicationInfo().targetSdkVersion + 20).intern()));

        // Rows are added to LL_Info in call order, so the order of the addInfoRow calls in this
        // method is the on-screen order.
        String currentPayStatus = this.billRecord.PayStatus;
        int statusKeyLength = getPackageName().length() - 17;
        char statusKeyChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - -58050 - 1);
        int statusKeySdk = getApplicationInfo().targetSdkVersion;
        // The two rows inside this block appear only when PayStatus differs from this decoded
        // value. The key offset is the target SDK minus 3.
        if (!currentPayStatus.equals(decodeString(statusKeyLength, statusKeyChar,
                ((statusKeySdk | 0xfffffffd) << 1) - (statusKeySdk ^ 0xfffffffd)).intern())) {
            state = currentState + 61;
            nextState = state % 128;
            // The label length comes from the package name's twelfth code point minus 97. The char
            // is the package-name length minus 19, and the offset is the cleared border value plus
            // 47.
            int labelLength = getPackageName().codePointAt(11) - 97;
            int negPackageLength = -getPackageName().length();
            String firstLabel = decodeString(labelLength, (char) (((-negPackageLength | 0xffffffed) << 1) - (-negPackageLength ^ 0xffffffed)),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 47).intern();
            int firstNegSdk = -getApplicationInfo().targetSdkVersion;
            // The key length is the target SDK minus 23. The offset below is 11 + 0x2c = 55.
            int firstKeyLength = ((-firstNegSdk | 0xffffffe9) << 1) - (-firstNegSdk ^ 0xffffffe9);
            char firstKeyChar = (char) (getPackageName().length() - 19);
            state = ((nextState | 0x33) << 1) - (nextState ^ 0x33);
            currentState = state % 128;
            int firstLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            addInfoRow(firstLabel, ConfigReader.getString(receipt,
                    decodeString(firstKeyLength, firstKeyChar, (firstLength ^ 0x2c) + ((firstLength & 0x2c) << 1)).intern()));
            int secondKeyLength = getPackageName().codePointAt(11) - 91;
            int secondCodePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(2);
            // Equals currentState + 77.
            state = (currentState & 0x4d) + (currentState | 0x4d);
            nextState = state % 128;
            char secondKeyChar;
            int secondOffset;
            if (state % 2 != 0) {
                secondKeyChar = (char) (((secondCodePoint & 0xa0b4) << 1) + (0xa0b4 ^ secondCodePoint));
                secondOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 5).length() << 3;
            } else {
                // 41140 - ~cp - 1 equals 41140 + cp, the same char as the odd branch's ((cp &
                // 0xa0b4) << 1) + (cp ^ 0xa0b4). The offsets differ: 5 << 3 = 40 in one branch and
                // 11 + 47 = 58 in the other.
                secondKeyChar = (char) (41140 - ~-(-secondCodePoint) - 1);
                secondOffset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 47;
            }
            // ConfigReader.getString returns the receipt's value for the decoded field name. The
            // emptiness test that follows decides whether the fallback text is built.
            String secondValue = ConfigReader.getString(receipt, decodeString(secondKeyLength, secondKeyChar, secondOffset).intern());
            if (TextUtils.isEmpty(secondValue)) {
                // Fall back to another receipt field with a decoded prefix.
                int fallbackCodePoint = getPackageName().codePointAt(2);
                char fallbackKeyChar = (char) (getPackageName().length() - 18 - 1);
                int fallbackPackageLength = getPackageName().length();
                // The fallback key has length equal to the package name's third code point minus
                // 40, a char of the package-name length minus 19, and an offset of the
                // package-name length plus 49.
                String fallbackValue = ConfigReader.getString(receipt,
                        decodeString(((fallbackCodePoint | 0xffffffd8) << 1) - (fallbackCodePoint ^ 0xffffffd8), fallbackKeyChar,
                                (fallbackPackageLength | 0x31) + (fallbackPackageLength & 0x31)).intern());
                StringBuilder builder = new StringBuilder();
                int negBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
                // ((x | 3) << 1) - (x ^ 3) equals x + 3, so the prefix is three characters longer
                // than the cleared border value.
                int fallbackPrefixLength = ((-negBorder | 3) << 1) - (-negBorder ^ 3);
                String spacebarPart = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                state = nextState + 91;
                currentState = state % 128;
                int negSpacebarLength = -spacebarPart.length();
                // The row value becomes the decoded prefix followed by the fallback field's value,
                // with the char 11 + 0xc859 = 51300.
                secondValue = builder.append(decodeString(fallbackPrefixLength,
                        (char) (((-negSpacebarLength | 0xc859) << 1) - (-negSpacebarLength ^ 0xc859)),
                        getPackageName().codePointAt(13) - 41).intern()).append(fallbackValue).toString();
            }
            int secondPackageLength = getPackageName().length();
            // The label length works out to the package-name length minus 16. The offset is 11 +
            // 70 = 81.
            addInfoRow(decodeString((secondPackageLength ^ 0xfffffff0) + ((secondPackageLength & ~0xf) << 1),
                    (char) (getPackageName().length() + 21779),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 70).intern(),
                    secondValue);
        }

        // The five barcode rows take their labels from string resources and their values from
        // receipt fields. addInfoRow leaves out any that are null or empty.
        String barcode1Label = getString(R.string.sp_barcode_1);
        int barcode1KeyLength = getPackageName().codePointAt(0) - 107 - 1;
        char barcode1KeyChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0) + 2418);
        int barcode1Offset = getApplicationInfo().targetSdkVersion;
        state = ((nextState | 0x7b) << 1) - (nextState ^ 0x7b);
        currentState = state % 128;
        barcode1Offset += 59;
        // barcode1Offset is the target SDK plus 59, so the offset passed is the target SDK plus
        // 58.
        addInfoRow(barcode1Label, ConfigReader.getString(receipt, decodeString(barcode1KeyLength, barcode1KeyChar, barcode1Offset - 1).intern()));

        String barcode2Label = getString(R.string.sp_barcode_2);
        int barcode2PackageLength = getPackageName().length();
        // (L & ~0xa) + (L | ~0xa) equals L - 11. The char is the cleared border value plus 0x71ab,
        // and the offset is the package-name length plus 73.
        int barcode2KeyLength = (barcode2PackageLength & ~0xa) + (barcode2PackageLength | 0xfffffff5);
        int barcode2Border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        char barcode2KeyChar = (char) ((barcode2Border ^ 0x71ab) + ((barcode2Border & 0x71ab) << 1));
        String barcode2PackageName = getPackageName();
        int barcode2NameLength = barcode2PackageName.length();
        int barcode2Offset = (barcode2NameLength & 0x49) + (barcode2NameLength | 0x49);
        addInfoRow(barcode2Label, ConfigReader.getString(receipt, decodeString(barcode2KeyLength, barcode2KeyChar, barcode2Offset).intern()));

        String barcode3Label = getString(R.string.sp_barcode_3);
        // 4 - ~x - 1 equals 4 + x, so the key is four characters longer than the cleared border
        // value. The offset adds 96 to the same value.
        int barcode3KeyLength = 4 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1;
        int barcode3Border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        addInfoRow(barcode3Label, ConfigReader.getString(receipt,
                decodeString(barcode3KeyLength, (char) ((0xd20e & barcode3Border) + (barcode3Border | 0xd20e)),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 96).intern()));

        String barcode4Label = getString(R.string.sp_barcode_4);
        int barcode4Border = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        addInfoRow(barcode4Label, ConfigReader.getString(receipt,
                decodeString(((barcode4Border | 4) << 1) - (barcode4Border ^ 4), (char) (getPackageName().length() + 26770),
                        82 - ~-(-getApplicationInfo().targetSdkVersion) - 1).intern()));

        String barcode5Label = getString(R.string.sp_barcode_5);
        // The char is 11 + 0x6460 = 25707, and the offset is the target SDK plus 90.
        int barcode5KeyLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4;
        int barcode5NegLength = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int barcode5Sdk = getApplicationInfo().targetSdkVersion;
        addInfoRow(barcode5Label, ConfigReader.getString(receipt,
                decodeString(barcode5KeyLength, (char) ((-barcode5NegLength & 0x6460) + (-barcode5NegLength | 0x6460)),
                        (barcode5Sdk ^ 0x5a) + ((barcode5Sdk & 0x5a) << 1)).intern()));

        int typeKeyBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int typeCharBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int typeOffsetBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // The payment type read here is tested case-insensitively against several decoded values
        // below, to choose which optional rows appear.
        String paymentType = ConfigReader.getString(receipt,
                decodeString((typeKeyBorder ^ 4) + ((typeKeyBorder & 4) << 1),
                        (char) (((0xde64 | typeCharBorder) << 1) - (typeCharBorder ^ 0xde64)),
                        (typeOffsetBorder ^ 0x78) + ((typeOffsetBorder & 0x78) << 1)).intern());
        int typeCodePoint = getPackageName().codePointAt(17);
        int typeNegSpacebarCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5);
        int typeNegPackageLength = -getPackageName().length();
        // The comparison value has a length of the package name's eighteenth code point minus 104,
        // a char of the prefix's sixth code point minus 95, and an offset of the package-name
        // length plus 113.
        if (paymentType.equalsIgnoreCase(decodeString((typeCodePoint & ~0x67) + (typeCodePoint | 0xffffff98),
                (char) ((-typeNegSpacebarCodePoint ^ 0xffffffa1) + ((-typeNegSpacebarCodePoint & ~0x5e) << 1)),
                (-typeNegPackageLength & 0x71) + (-typeNegPackageLength | 0x71)).intern())) {
            // Inserts decoded separators between the parts of the value.
            int valueCodePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7);
            int valueBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // The raw value must have at least nine characters, or substring(3, 9) below throws.
            String rawValue = ConfigReader.getString(receipt,
                    decodeString((valueCodePoint & ~0x56) + (valueCodePoint | 0xffffffa9),
                            (char) ((valueBorder & ~3) + (valueBorder | 0xfffffffc)),
                            42 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5)) - 1).intern());
            // The label length is the package name's first code point minus 114, and the offset is
            // the target SDK plus 119.
            String rowLabel = decodeString(-114 - ~getPackageName().codePointAt(0) - 1,
                    (char) (getPackageName().codePointAt(12) - 97),
                    getApplicationInfo().targetSdkVersion + 120 - 1).intern();
            StringBuilder builder = new StringBuilder();
            // The value is shown split into groups with a decoded separator between them: index 0,
            // indices 1-2, indices 3-8, then the rest. Example: a 12-character value ABCDEFGHIJKL
            // becomes A, BC, DEFGHI and JKL joined by the separators.
            String head = rawValue.substring(0, 1);
            state = currentState + 8 - 1;
            nextState = state % 128;
            StringBuilder builder1;
            int separatorLength;
            char separatorChar;
            int separatorCodePoint;
            int separatorBase;
            if (state % 2 != 0) {
                builder1 = builder.append(head);
                separatorLength = getPackageName().codePointAt(12) * 27;
                separatorChar = (char) (42 % (getResources().getInteger(R.integer.viewfinder_border_width) & 7));
                separatorCodePoint = getPackageName().codePointAt(14);
                separatorBase = 86;
            } else {
                builder1 = builder.append(head);
                int packageCodePoint = getPackageName().codePointAt(12);
                // (cp ^ ~0x5f) + ((cp & ~0x5f) << 1) equals cp - 96. The char is the cleared
                // border value minus 4, and the offset becomes the package name's fifteenth code
                // point plus 26.
                separatorLength = (packageCodePoint ^ 0xffffffa0) + ((packageCodePoint & ~0x5f) << 1);
                int separatorBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                separatorChar = (char) ((separatorBorder & ~3) + (separatorBorder | 0xfffffffc));
                separatorCodePoint = getPackageName().codePointAt(14);
                separatorBase = 26;
            }
            int negBase = -separatorBase;
            // ((base | cp) << 1) - (cp ^ base) is base + cp, giving the first separator's offset.
            StringBuilder builder2 = builder1.append(decodeString(separatorLength, separatorChar,
                    ((-negBase | separatorCodePoint) << 1) - (separatorCodePoint ^ -negBase)).intern()).append(rawValue.substring(1, 3));
            int negSpacebarCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3);
            int separatorSdk = getApplicationInfo().targetSdkVersion;
            // The second separator uses a length of the prefix's fourth code point minus 94, a
            // char of the target SDK minus 26, and an offset of the package name's seventh code
            // point plus 101.
            StringBuilder builder3 = builder2.append(decodeString((-negSpacebarCodePoint & ~0x5d) + (-negSpacebarCodePoint | 0xffffffa2),
                    (char) ((separatorSdk & ~0x19) + (separatorSdk | 0xffffffe6)),
                    getPackageName().codePointAt(6) + 101).intern()).append(rawValue.substring(3, 9));
            state = currentState + 125;
            nextState = state % 128;
            // -25 - ~sdk - 1 equals the target SDK minus 25.
            int lastSeparatorLength = -25 - ~-(-getApplicationInfo().targetSdkVersion) - 1;
            // 11 - 11 = 0, so XOR with this char leaves the last separator's characters unchanged.
            char lastSeparatorChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11);
            String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
            state = nextState + 90 - 1;
            currentState = state % 128;
            if (state % 2 == 0) {
                addInfoRow(rowLabel, builder3.append(decodeString(lastSeparatorLength, lastSeparatorChar,
                        136 >>> spacebarText.substring(0, 11).length()).intern()).append(rawValue.substring(98)).toString());
            } else {
                int spacebarLength = spacebarText.substring(0, 11).length();
                // (11 & 0x88) + (11 | 0x88) = 8 + 139 = 147 gives the offset, and the tail from
                // index 9 onward completes the value.
                addInfoRow(rowLabel, builder3.append(decodeString(lastSeparatorLength, lastSeparatorChar,
                        (spacebarLength & 0x88) + (spacebarLength | 0x88)).intern()).append(rawValue.substring(9)).toString());
            }
            state = (nextState & 0x6b) + (nextState | 0x6b);
            currentState = state % 128;
        }

        // The key length is the target SDK minus 19, the char is the package name's fifteenth code
        // point plus 4497, and the offset is 11 + 0x89 = 148.
        int extraKeyLength = getApplicationInfo().targetSdkVersion - 19;
        char extraKeyChar = (char) (getPackageName().codePointAt(14) + 4498 - 1);
        int extraLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        state = currentState + 80 - 1;
        nextState = state % 128;
        boolean showExtraRow = paymentType.equalsIgnoreCase(decodeString(extraKeyLength, extraKeyChar,
                ((extraLength & 0x89) << 1) + (extraLength ^ 0x89)).intern());
        // A second decoded value is tried only when the first does not match, so either match
        // shows the extra row.
        if (!showExtraRow) {
            state = nextState + 3;
            currentState = state % 128;
            // The length is the cleared border value itself, the char adds 27312 to it, and the
            // offset adds 151.
            int altKeyLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0;
            char altKeyChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 27313 - 1);
            int altNegBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            showExtraRow = paymentType.equalsIgnoreCase(decodeString(altKeyLength, altKeyChar,
                    ((-altNegBorder | 0x97) << 1) - (-altNegBorder ^ 0x97)).intern());
        }
        if (showExtraRow) {
            int valueKeyLength = getPackageName().codePointAt(9) - 108;
            int valueBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            String extraValue = ConfigReader.getString(receipt,
                    decodeString(valueKeyLength, (char) (((valueBorder | 0xfffffffc) << 1) - (valueBorder ^ 0xfffffffc)),
                            getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 126).intern());
            // -2 - ~x - 1 equals x - 2. The char below is the package name's fifth code point
            // minus 111, and the offset is the target SDK plus 133.
            int labelLength = -2 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1;
            int labelCodePoint = getPackageName().codePointAt(4);
            int labelSdk = getApplicationInfo().targetSdkVersion;
            String extraLabel = decodeString(labelLength, (char) ((labelCodePoint ^ 0xffffff91) + ((labelCodePoint & ~0x6e) << 1)),
                    (labelSdk & 0x85) + (labelSdk | 0x85));
            state = (nextState ^ 0x15) + ((nextState & 0x15) << 1);
            currentState = state % 128;
            addInfoRow(extraLabel.intern(), extraValue);
        }

        // The e-bill block runs when the payment type matches any of three decoded values, tried
        // in turn until one matches.
        int eBillPackageLength = getPackageName().length();
        int eBillSdk = getApplicationInfo().targetSdkVersion;
        int eBillNegBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        boolean showEBill = paymentType.equalsIgnoreCase(decodeString((eBillPackageLength ^ 0xfffffff4) + ((eBillPackageLength & ~0xb) << 1),
                (char) (((0xfaed | eBillSdk) << 1) - (eBillSdk ^ 0xfaed)),
                (-eBillNegBorder & 0x9d) + (-eBillNegBorder | 0x9d)).intern());
        // The second candidate has a length of the target SDK minus 16, a char of 21807 and an
        // offset of the cleared border value plus 164.
        if (!showEBill) {
            int altKeyLength = getApplicationInfo().targetSdkVersion - 16;
            char altKeyChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 21797 - 1);
            int altBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            showEBill = paymentType.equalsIgnoreCase(decodeString(altKeyLength, altKeyChar,
                    (altBorder ^ 0xa4) + ((altBorder & 0xa4) << 1)).intern());
            // The third candidate has a length of the target SDK minus 17 and an offset of 11 +
            // 167 = 178.
            if (!showEBill) {
                String altKey = decodeString(getApplicationInfo().targetSdkVersion - 17,
                        (char) (getPackageName().length() - 19),
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 167);
                showEBill = paymentType.equalsIgnoreCase(altKey.intern());
            }
        }
        if (showEBill) {
            int accountKeyLength = -87 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0)) - 1;
            char accountKeyChar = (char) (getPackageName().length() - 19);
            int accountNegCodePoint = -getPackageName().codePointAt(11);
            // The bill's account value is read once and used both for its row and for the
            // comparison with the signed-in account below.
            String billAccount = ConfigReader.getString(receipt, decodeString(accountKeyLength, accountKeyChar,
                    (-accountNegCodePoint ^ 0x24) + ((-accountNegCodePoint & 0x24) << 1)).intern());
            int accountNegSdk = -getApplicationInfo().targetSdkVersion;
            int accountCodePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4);
            // The label length is the target SDK minus 22, and the offset is the cleared border
            // value plus 183.
            addInfoRow(decodeString((-accountNegSdk ^ 0xffffffea) + ((-accountNegSdk & ~0x15) << 1),
                    (char) ((accountCodePoint ^ 0x728b) + ((accountCodePoint & 0x728b) << 1)),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 183).intern(), billAccount);
            int matchKeyLength = getPackageName().codePointAt(14) - 111;
            char matchKeyChar = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 21796);
            int matchNegCodePoint = -getPackageName().codePointAt(12);
            // A narrower check: only these payment types compare the bill account with the
            // signed-in account. For the other types that reach this block, LL_EBill keeps its
            // layout visibility.
            boolean checkAccount = paymentType.equalsIgnoreCase(decodeString(matchKeyLength, matchKeyChar,
                    (-matchNegCodePoint & 0x47) + (-matchNegCodePoint | 0x47)).intern());
            if (!checkAccount) {
                state = nextState + 83;
                currentState = state % 128;
                String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
                state = (currentState ^ 0x1f) + ((currentState & 0x1f) << 1);
                nextState = state % 128;
                int altKeyLength;
                int altBase;
                if (state % 2 != 0) {
                    altKeyLength = -86 << spacebarText.substring(1, 10).codePointAt(4);
                    altBase = 59;
                } else {
                    // The key length is the prefix's fifth code point minus 86. altBase -4 makes
                    // the char below the cleared border value minus 4, and the offset is the
                    // target SDK plus 152.
                    altKeyLength = spacebarText.substring(0, 11).codePointAt(4) - 86;
                    altBase = -4;
                }
                int altBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                int altNegSdk = -getApplicationInfo().targetSdkVersion;
                checkAccount = paymentType.equalsIgnoreCase(decodeString(altKeyLength,
                        (char) (((altBase | altBorder) << 1) - (altBase ^ altBorder)),
                        (-altNegSdk ^ 0x98) + ((-altNegSdk & 0x98) << 1)).intern());
            }
            // If the account ids match, requestEBill asks the service for this account's e-bill
            // details; if they differ, the section is hidden.
            if (checkAccount) {
                // The e-bill section only stays for the signed-in account.
                if (PnObjectManager.getInstance().getAccountId().equals(billAccount)) {
                    state = nextState + 21;
                    currentState = state % 128;
                    requestEBill(billAccount);
                } else {
                    // GONE also removes the section's space from the layout.
                    LL_EBill.setVisibility(View.GONE);
                }
            }
        }

        // The length works out to the cleared border value plus 6.
        int typeRowNegBorder = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        int typeRowKeyLength = (-typeRowNegBorder & 6) + (-typeRowNegBorder | 6);
        String typeRowSpacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        state = nextState + 75;
        currentState = state % 128;
        char typeRowKeyChar;
        ApplicationInfo applicationInfo;
        if (state % 2 == 0) {
            typeRowKeyChar = (char) (51045 - ~typeRowSpacebar.substring(1, 106).length() - 1);
            applicationInfo = getApplicationInfo();
        } else {
            // 11 + 51045 = 51056 for the char. The comparison offset is the target SDK plus 165.
            typeRowKeyChar = (char) (typeRowSpacebar.substring(0, 11).length() + 51045);
            applicationInfo = getApplicationInfo();
        }
        state = (currentState & 0x3d) + (currentState | 0x3d);
        nextState = state % 128;
        int typeRowSdk = applicationInfo.targetSdkVersion;
        boolean showTypeRow = paymentType.equalsIgnoreCase(decodeString(typeRowKeyLength, typeRowKeyChar,
                (typeRowSdk ^ 0xa5) + ((typeRowSdk & 0xa5) << 1)).intern());
        // The fallback key length is the target SDK plus altBase, that is, plus 5 or minus 19
        // depending on the branch.
        if (!showTypeRow) {
            state = (currentState ^ 0x59) + ((currentState & 0x59) << 1);
            nextState = state % 128;
            int altBase;
            int altSdk;
            if (state % 2 != 0) {
                altBase = 5;
                altSdk = getApplicationInfo().targetSdkVersion;
            } else {
                altBase = -19;
                altSdk = getApplicationInfo().targetSdkVersion;
            }
            state = nextState + 61;
            currentState = state % 128;
            int altNegSdk = -altSdk;
            // ((x | b) << 1) - (b ^ x) is x + b.
            int altKeyLength = ((-altNegSdk | altBase) << 1) - (altBase ^ -altNegSdk);
            int altCodePoint = getPackageName().codePointAt(16);
            int altOffsetCodePoint = getPackageName().codePointAt(16);
            showTypeRow = paymentType.equalsIgnoreCase(decodeString(altKeyLength,
                    (char) ((0xe479 & altCodePoint) + (altCodePoint | 0xe479)),
                    (altOffsetCodePoint ^ 0x68) + ((altOffsetCodePoint & 0x68) << 1)).intern());
        }
        // The row's value key has a length of the target SDK minus 18 and an offset of the cleared
        // border value plus 133. The label's offset, 182 - ~sdk - 1, is the target SDK plus 182.
        if (showTypeRow) {
            String typeRowValue = ConfigReader.getString(receipt,
                    decodeString(getApplicationInfo().targetSdkVersion - 18,
                            (char) (-4 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1),
                            (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 133).intern());
            addInfoRow(decodeString(getPackageName().codePointAt(6) - 42,
                    (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 57107),
                    182 - ~getApplicationInfo().targetSdkVersion - 1).intern(), typeRowValue);
        }

        int tranxNegSdk = -getApplicationInfo().targetSdkVersion;
        // The transaction-id row comes from billRecord rather than the receipt. addInfoRow still
        // leaves it out when the id is null or empty.
        addInfoRow(decodeString((-tranxNegSdk ^ 0xffffffea) + ((-tranxNegSdk & ~0x15) << 1),
                (char) (11377 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1),
                getApplicationInfo().targetSdkVersion + 186).intern(), this.billRecord.TranxId);

        int formattedLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int formattedBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // (11 & ~6) + (11 | ~6) is 11 - 7 = 4 for the label length, and the offset is the package
        // name's eighteenth code point plus 107.
        String formattedLabel = decodeString((formattedLength & ~6) + (formattedLength | 0xfffffff9),
                (char) (((formattedBorder | 0xfffffffc) << 1) - (formattedBorder ^ 0xfffffffc)),
                107 - ~getPackageName().codePointAt(17) - 1).intern();
        int formattedKeyLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 10;
        int formattedSpacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        int formattedKeyBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // The receipt value passes through ConfigState.format before display. Its key uses char 11
        // - 11 = 0 and an offset of the cleared border value plus 216.
        addInfoRow(formattedLabel, ConfigState.format(ConfigReader.getString(receipt,
                decodeString(formattedKeyLength,
                        (char) (((formattedSpacebarLength | 0xfffffff5) << 1) - (formattedSpacebarLength ^ 0xfffffff5)),
                        (formattedKeyBorder ^ 0xd8) + ((formattedKeyBorder & 0xd8) << 1)).intern())));

        int nextLabelLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1;
        int nextLabelBorder = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        int nextLabelOffset = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // The label length is the cleared border value minus 1, and the offset adds 230.
        String nextLabel = decodeString(nextLabelLength, (char) (((nextLabelBorder | 0xfffffffc) << 1) - (nextLabelBorder ^ 0xfffffffc)),
                ((nextLabelOffset | 0xe6) << 1) - (nextLabelOffset ^ 0xe6)).intern();
        int nextKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8) - 93;
        char nextKeyChar = (char) (getApplicationInfo().targetSdkVersion + 990);
        int nextSpacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // The key length is the prefix's ninth code point minus 93. The offset is (11 & 0xe2) +
        // (11 | 0xe2) = 2 + 235 = 237.
        addInfoRow(nextLabel, ConfigReader.getString(receipt, decodeString(nextKeyLength, nextKeyChar,
                (nextSpacebarLength & 0xe2) + (nextSpacebarLength | 0xe2)).intern()));

        // The label length is the target SDK minus 22, and the offset is the prefix's ninth code
        // point plus 144.
        int orderLabelLength = getApplicationInfo().targetSdkVersion - 22;
        char orderLabelChar = (char) (getApplicationInfo().targetSdkVersion + 43688);
        int orderCodePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8);
        String orderLabel = decodeString(orderLabelLength, orderLabelChar, (orderCodePoint & 0x90) + (orderCodePoint | 0x90)).intern();
        String orderTime = this.billRecord.OrderTime;
        int orderPatternLength = -93 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4)) - 1;
        int orderSdk = getApplicationInfo().targetSdkVersion;
        int orderNegCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4);
        // String.replace removes every occurrence of the decoded pattern from the order time, not
        // just the first.
        addInfoRow(orderLabel, orderTime.replace(decodeString(orderPatternLength,
                (char) ((orderSdk ^ 0xffffffe6) + ((orderSdk & ~0x19) << 1)),
                (-orderNegCodePoint & 0x94) + (-orderNegCodePoint | 0x94)).intern(), ""));
        // Runs last so that fromHistory is already set when the navigation icon is chosen.
        setupToolbar();
    }


    /**
     * The dialog is dismissed before the base class finishes its own teardown.
     */
    @Override
    public void onDestroy() {
        int state = (nextState & 0x6b) + (nextState | 0x6b);
        currentState = state % 128;
        if (state % 2 == 0) {
            this.requestHandler.dismiss();
            super.onDestroy();
            ((Object) null).hashCode();
        } else {
            this.requestHandler.dismiss();
            super.onDestroy();
        }
        state = (currentState ^ 0x31) + ((currentState & 0x31) << 1);
        nextState = state % 128;
    }

    /**
     * The icon is picked by fromHistory, and clicks go to SpayBillItemClickListener, which
     * receives this activity.
     */
    private void setupToolbar() {
        int state = (currentState ^ 0x6f) + ((currentState & 0x6f) << 1);
        nextState = state % 128;
        boolean history;
        if (state % 2 != 0) {
            history = this.fromHistory;
            ((Object) null).hashCode();
        } else {
            history = this.fromHistory.booleanValue();
        }
        // History launches get the history icon and other launches the default one.
        if (history) {
            this.toolbar.setNavigationIcon(this.iconProvider.getHistoryNavigationIcon());
            state = ((currentState | 0x21) << 1) - (currentState ^ 0x21);
            nextState = state % 128;
        } else {
            this.toolbar.setNavigationIcon(this.iconProvider.getDefaultNavigationIcon());
        }
        AppToolbar appToolbar = this.toolbar;
        SpayBillItemClickListener spayitemclicklistener = new SpayBillItemClickListener(this);
        state = currentState + 123;
        nextState = state % 128;
        appToolbar.setNavigationOnClickListener(spayitemclicklistener);
        state = ((nextState | 0x1b) << 1) - (nextState ^ 0x1b);
        currentState = state % 128;
        if (state % 2 == 0) {
            int result = 92 / 0;
        }
    }

    /**
     * A screen opened from history just finishes. Otherwise it starts the screen named by the
     * decoded class name and then finishes itself.
     */
    private void openBillCheck(View view) {
        int state = (nextState ^ 0x5f) + ((nextState & 0x5f) << 1);
        currentState = state % 128;
        if (state % 2 == 0) {
            boolean history = this.fromHistory;
            ((Object) null).hashCode();
            if (history) {
                finish();
                return;
            }
        } else if (this.fromHistory) {
            finish();
            return;
        }
        int classCodePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8);
        int classSdk = getApplicationInfo().targetSdkVersion;
        Intent intent;
        try {
            // The class-name length is the package name's ninth code point minus 57, the char is
            // the prefix's ninth code point minus 95, and the offset is the target SDK plus 219.
            intent = new Intent(this, Class.forName(decodeString(getPackageName().codePointAt(8) - 57,
                    (char) (((classCodePoint | 0xffffffa1) << 1) - (classCodePoint ^ 0xffffffa1)),
                    ((classSdk | 0xdb) << 1) - (classSdk ^ 0xdb)).intern()));
        } catch (ClassNotFoundException e) {
            // Passes the lookup failure on unchecked; the throw keyword lets the compiler treat
            // this branch as ending here.
            throw sneakyThrow(e);
        }
        state = nextState + 50 - 1;
        currentState = state % 128;
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the target is
        // brought forward with the activities above it removed.
        intent.addFlags(67108864);
        String string = getResources().getString(R.string.secure_keyboard_spacebar);
        state = nextState + 19;
        currentState = state % 128;
        int keyLength;
        Resources resources;
        if (state % 2 != 0) {
            String s = string.substring(0, 11);
            int length = s.length();
            // ~11 + (11 << 1) = -12 + 22 = 10 for the key length. The char below is 11 + 0xed16 =
            // 60705.
            keyLength = ~length + ((length & ~0) << 1);
            resources = getResources();
        } else {
            keyLength = -1 >> string.substring(0, 124).length();
            resources = getResources();
        }
        int negLength = -resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        char keyChar = (char) (((-negLength | 0xed16) << 1) - (0xed16 ^ -negLength));
        Resources resources1 = getResources();
        state = currentState + 58 - 1;
        nextState = state % 128;
        if (state % 2 != 0) {
            int integer = resources1.getInteger(R.integer.viewfinder_border_width);
            intent.putExtra(decodeString(keyLength, keyChar, (integer & ~0x46 | ~integer & 0x46) + 14485).intern(), false);
        } else {
            int border = resources1.getInteger(R.integer.viewfinder_border_width) & ~3;
            // The extra's key offset and boolean value depend on the branch: the key offset is the
            // cleared border value plus 307 here, and (x ^ 0x46) + 14485 in the other branch.
            intent.putExtra(decodeString(keyLength, keyChar, (border & 0x133) + (border | 0x133)).intern(), true);
        }

        // The new screen is started before this one finishes, so the user moves to it.
        startActivity(intent);
        state = (currentState & 0x53) + (currentState | 0x53);
        nextState = state % 128;
        finish();
    }

    /**
     * Adds a label and a value line to LL_Info, skipping the pair when the value is null or empty.
     * Both views share one WRAP_CONTENT (-2) params object.
     */
    public void addInfoRow(String label, String value) {
        int state = ((currentState | 0x37) << 1) - (currentState ^ 0x37);
        nextState = state % 128;
        if (state % 2 != 0) {
            int result = 60 / 0;
            if (value == null) {
                return;
            }
        } else if (value == null) {
            return;
        }
        if (!value.isEmpty()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            TextView textView = new TextView(this);
            state = ((nextState | 0x57) << 1) - (nextState ^ 0x57);
            currentState = state % 128;
            textView.setLayoutParams(layoutParams);
            // -7829368 is the ARGB value 0xFF888888, a grey label colour; -16777216 below is
            // opaque black for the value.
            textView.setTextColor(-7829368);
            textView.setText(label);
            LL_Info.addView(textView);
            TextView textView2 = new TextView(this);
            state = nextState + 23;
            currentState = state % 128;
            if (state % 2 != 0) {
                textView2.setLayoutParams(layoutParams);
                // The bottom padding, 40 or 107 pixels, separates this row from the next one.
                textView2.setPadding(0, 0, 0, 40);
            } else {
                textView2.setLayoutParams(layoutParams);
                textView2.setPadding(0, 0, 0, 107);
            }
            state = ((currentState | 0x17) << 1) - (currentState ^ 0x17);
            nextState = state % 128;
            LinearLayout layout;
            if (state % 2 == 0) {
                textView2.setText(value);
                textView2.setTextColor(-16777216);
                layout = LL_Info;
            } else {
                textView2.setText(value);
                textView2.setTextColor(-16777216);
                layout = LL_Info;
                ((Object) null).hashCode();
            }
            layout.addView(textView2);
            state = currentState + 50 - 1;
            nextState = state % 128;
        }
    }

    /**
     * Back from a non-history launch returns to the screen named by the decoded class, with
     * CLEAR_TOP. In every case this activity then finishes.
     */
    @Override
    public void onBackPressed() {
        int state = ((currentState | 0xd) << 1) - (currentState ^ 0xd);
        nextState = state % 128;
        boolean history;
        if (state % 2 != 0) {
            history = fromHistory;
            int length = ((Object[]) null).length;
        } else {
            history = fromHistory;
        }
        if (!history) {
            Resources resources = getResources();
            // 43 - ~x - 1 is 43 + x, with x the cleared border value. The char is that value minus
            // 4, and the offset is the target SDK plus 219.
            int classNameLength = 43 - ~(resources.getInteger(R.integer.viewfinder_border_width) & ~3) - 1;
            char classNameChar = (char) (-4 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1);
            int negSdk = -getApplicationInfo().targetSdkVersion;
            Class<?> target;
            try {
                target = Class.forName(decodeString(classNameLength, classNameChar, (-negSdk & 0xdb) + (-negSdk | 0xdb)).intern());
            } catch (ClassNotFoundException e) {
                throw sneakyThrow(e);
            }
            Intent intent = new Intent(this, target);
            state = nextState + 100 - 1;
            currentState = state % 128;
            intent.addFlags(67108864);
            startActivity(intent);
            state = currentState + 53;
            nextState = state % 128;
        }
        finish();
        state = (currentState ^ 0x1b) + ((currentState & 0x1b) << 1);
        nextState = state % 128;
    }

    /**
     * The service's reply goes to the SpayBillHistoryItemActivity$5 callback created here for this
     * activity.
     */
    private void requestEBill(String account) {
        ConfigState service = ConfigState.getInstance();
        SpayBillHistoryItemActivity$5 callback = new SpayBillHistoryItemActivity$5(this);
        int state = (currentState & 0x33) + (currentState | 0x33);
        nextState = state % 128;
        service.dispatchByKey(account, callback);
        state = (currentState & 0x15) + (currentState | 0x15);
        nextState = state % 128;
    }

    private void confirmAndSend(String accountId, String email) {
        int state = nextState + 99;
        currentState = state % 128;
        DialogManager dialogManager;
        int sdk;
        int base;
        if (state % 2 == 0) {
            dialogManager = this.requestHandler;
            sdk = getApplicationInfo().targetSdkVersion;
            base = 115;
        } else {
            dialogManager = this.requestHandler;
            sdk = getApplicationInfo().targetSdkVersion;
            base = -19;
        }
        int negBase = -base;
        // (x & y) + (y | x) is x + y, so the message length is the target SDK plus base: minus 19
        // or plus 115, depending on the branch.
        int messageLength = (-negBase & sdk) + (sdk | -negBase);
        int negSdk = -getApplicationInfo().targetSdkVersion;
        char messageChar = (char) ((-negSdk ^ 0xffffffe6) + ((-negSdk & ~0x19) << 1));
        state = nextState + 95;
        currentState = state % 128;
        // 288 - ~x - 1 equals 288 plus the cleared border value. The char above is the target SDK
        // minus 26.
        int messageOffset = 288 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1;
        state = currentState + 101;
        nextState = state % 128;
        String message = decodeString(messageLength, messageChar, messageOffset).intern();
        // The message is shown before the request is sent, and onDestroy dismisses it if the
        // screen closes.
        dialogManager.show(message);
        // Sends the signed-in account id and the entered address; the reply is handled by the
        // SpayBillHistoryItemActivity$1 callback.
        ConfigState.getInstance().dispatchByPair(accountId, email, new SpayBillHistoryItemActivity$1(this));
        state = (currentState & 0x6d) + (currentState | 0x6d);
        nextState = state % 128;
    }

    /**
     * Trims the entered address and hides the keyboard. A non-empty address that passes
     * AppUtils2.isValidEmail goes to confirmAndSend; any other input runs BillHistoryItemRunnable
     * on the UI thread instead.
     */
    @OnClick
    public void onViewClicked() {
        int state = ((nextState | 0xb) << 1) - (nextState ^ 0xb);
        currentState = state % 128;
        String email;
        if (state % 2 != 0) {
            email = ET_Email.getText().toString().trim();
        } else {
            email = ET_Email.getText().toString().trim();
            int length = ((Object[]) null).length;
        }
        state = (currentState & 0x65) + (currentState | 0x65);
        nextState = state % 128;
        String accountId;
        boolean hasEmail;
        if (state % 2 == 0) {
            accountId = PnObjectManager.getInstance().getAccountId();
            hideKeyboard();
            hasEmail = !TextUtils.isEmpty(email);
        } else {
            PnObjectManager manager = PnObjectManager.getInstance();
            accountId = manager.getAccountId();
            hideKeyboard();
            boolean empty = TextUtils.isEmpty(email);
            int length = ((Object[]) null).length;
            hasEmail = !empty;
        }
        if (hasEmail) {
            state = (currentState ^ 0x4b) + ((currentState & 0x4b) << 1);
            nextState = state % 128;
            if (state % 2 != 0) {
                boolean valid = AppUtils2.isValidEmail(email);
                int length = ((Object[]) null).length;
                if (valid) {
                    confirmAndSend(accountId, email);
                    return;
                }
            } else if (AppUtils2.isValidEmail(email)) {
                confirmAndSend(accountId, email);
                return;
            }
        }
        BillHistoryItemRunnable dialogrunnable = new BillHistoryItemRunnable(this);
        runOnUiThread(dialogrunnable);
        state = nextState + 11;
        currentState = state % 128;
    }

    /**
     * Toast duration 1 is Toast.LENGTH_LONG and 0 is Toast.LENGTH_SHORT; the counter's parity
     * picks between them.
     */
    private void showEmailFormatError() {
        int state = ((nextState | 0x73) << 1) - (nextState ^ 0x73);
        currentState = state % 128;
        if (state % 2 != 0) {
            Toast.makeText(this, getString(R.string.sp_email_format_error_toast), 1).show();
        } else {
            Toast.makeText(this, getString(R.string.sp_email_format_error_toast), 0).show();
        }
    }

    /**
     * Does nothing unless some view has focus, because the window token comes from that focused
     * view.
     */
    private void hideKeyboard() {
        int state;
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            state = ((currentState | 7) << 1) - (currentState ^ 7);
            nextState = state % 128;
            currentFocus.clearFocus();
            int border = getResources().getInteger(R.integer.viewfinder_border_width);
            state = (currentState ^ 0x35) + ((currentState & 0x35) << 1);
            nextState = state % 128;
            int length;
            char c;
            if (state % 2 == 0) {
                // The service-name length is the cleared border value plus 8, the char is the
                // package-name length plus 11656, and the offset is the prefix's seventh code
                // point plus 204.
                length = (border & ~3) + 8;
                c = (char) (getPackageName().length() + 11657 - 1);
            } else {
                length = (border ^ 0xfffffffc) >>> 84;
                c = (char) (getPackageName().length() / 7767);
            }
            String s = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            state = (currentState & 0x63) + (currentState | 0x63);
            nextState = state % 128;
            String serviceName = decodeString(length, c, s.codePointAt(6) + 205 - 1).intern();
            state = (currentState ^ 0x31) + ((currentState & 0x31) << 1);
            nextState = state % 128;
            // The decoded name is passed to getSystemService and the result is cast to
            // InputMethodManager, so the name must identify that service or the cast fails.
            if (state % 2 != 0) {
                ((InputMethodManager) getSystemService(serviceName)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            } else {
                ((InputMethodManager) getSystemService(serviceName)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            state = currentState + 15;
            nextState = state % 128;
            state = ((nextState | 0x69) << 1) - (nextState ^ 0x69);
            currentState = state % 128;
        }
        state = nextState + 77;
        currentState = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
        }
    }


    // Rebuilds a string of length n from decodeTable starting at n2; each char is XOR-ed with its index times decodeKey and with c.
    private static String decodeString(int n, char c, int n2) {
        // n2 + n must not exceed the table length, or indexing throws. When n is 0 the loop does
        // not run and the result is the empty string.
        int state = currentState + 65;
        nextState = state % 128;
        char[] out = new char[n];
        state = currentState + 97;
        nextState = state % 128;
        for (int i = 0; i < n; i++) {
            // decodeKey * i is a long, so the XOR is done in long arithmetic and the cast keeps
            // only the low 16 bits. At i = 0 the key term is 0, so the first character is just the
            // table entry XOR c.
            out[i] = (char) (decodeTable[i + n2] ^ decodeKey * i ^ c);
        }
        return new String(out);
    }

    /**
     * Static entry point that lets code outside this class reach the private showEmailFormatError
     * for a given activity.
     */
    public static void notifyEmailFormatError(SpayBillHistoryItemActivity activity) {
        int state = currentState + 109;
        nextState = state % 128;
        if (state % 2 != 0) {
            activity.showEmailFormatError();
            ((Object) null).hashCode();
        } else {
            activity.showEmailFormatError();
        }
    }

    /**
     * Static entry point, like the one above, that forwards a navigation click to the private
     * openBillCheck.
     */
    public static void handleNavigationClick(SpayBillHistoryItemActivity activity, View view) {
        int state = currentState + 77;
        nextState = state % 128;
        activity.openBillCheck(view);
        state = currentState + 73;
        nextState = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at runtime,
        // so the original checked exception is thrown unchanged.
        throw (T) thrown;
    }

}
