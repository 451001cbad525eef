/*
 * Shows a payment-amount screen. onCreate reads an upper limit, a lower limit, a car number, an
 * ID, a fee and a sum from the launching Intent, fills the bound views, and presets the amount
 * field to the minimum. onViewClicked then checks the typed amount and either starts the next
 * activity or shows a message. The pay button stays disabled until refreshPayState turns the radio
 * button on. Every intent key, title and message is built at run time by decodeString. Two static
 * counters, updated modulo 128 by the methods, choose between branches by parity, so a call's path
 * depends on the calls before it.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.ConfigState;
import com.google.gson.JsonObject;
import app.core.SpayListEtagClickListener;
import app.core.SpayListEtagFocusListener;
import app.core.SpayListEtagRunnable;
import app.core.EtagListClickListener;
import app.core.DialogManager;
import app.core.BaseActivity2;
import app.core.ToolbarUtils;
import app.core.AppToolbar;

import tw.com.galvonex.easyhami.R;

public class SpayListEtagActivity extends BaseActivity2 {
    // 決定各分支走向的狀態值，執行過程中持續更新
    private static int sBranchIndex = 0;
    /**
     * After each update the two counters are kept in 0..127 by % 128. Because they are static,
     * every instance shares them. The parity of each newly computed step selects a branch, so one
     * activity's calls shift the branches taken by the next.
     */
    private static int sBranchSeed = 1;
    // 字串解碼用的金鑰與編碼資料
    private static long sCipherKey = -4015177790038643656L;
    /**
     * decodeString reads indices offset through offset + length - 1 of this table; an index
     * outside it throws ArrayIndexOutOfBoundsException.
     */
    private static char[] sCipherData = {};

    @BindView(R.id.radioButton)
    RadioButton radioButton;//按鈕

    @BindView(R.id.input)
    EditText inputEditText;//金額欄位

    @BindView(R.id.lower)
    TextView lowerTextView;

    @BindView(R.id.upper)
    TextView upperTextView;

    @BindView(R.id.carno)
    TextView carnoTextView;//車號

    @BindView(R.id.id)
    TextView idTextView;//ID

    @BindView(R.id.fee)
    TextView feeTextView;

    @BindView(R.id.sum)
    TextView sumTextView;

    @BindView(R.id.toolbar)
    AppToolbar toolbar;//頂端

    @BindView(R.id.option_pay)
    Button payButton;

    @BindView(R.id.input_note)
    TextView inputNoteTextView;

    private String carNumber;//車號
    /**
     * Starts false, so the pay button disabled in onCreate stays disabled until refreshPayState
     * flips this flag to true.
     */
    private boolean radioChecked;//按鈕狀態
    /**
     * Set in onCreate from intent extras or from fallback values. onViewClicked then uses them for
     * the inclusive range check and to build the out-of-range message.
     */
    private int minAmount, maxAmount;//最大、最小金額

    /**
     * Supplies the white back-arrow drawable that setupToolbar places on the toolbar as its
     * navigation icon.
     */
    ToolbarUtils iconProvider;
    /**
     * Shows the amount-failure dialog in showAmountFailure and is asked to dismiss it in
     * onDestroy.
     */
    DialogManager sessionController;

    /**
     * Creates both helpers at construction, so they already exist when onCreate, onDestroy and the
     * listeners use them.
     */
    public SpayListEtagActivity() {
        this.iconProvider = new ToolbarUtils();
        this.sessionController = new DialogManager();
    }

    /**
     * Builds the screen in a fixed order: decode the amount format, bind views, disable pay, then
     * read the maximum, minimum, car number, car text, ID, fee and sum extras. It then presets the
     * input, writes the note, attaches listeners and finally sets up the toolbar. amountFormat is
     * decoded first because every amount shown afterwards passes through ConfigState.formatAmount
     * with it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With sBranchSeed at its initial 1, step is 54, so sBranchIndex becomes 54 and the even
        // branch runs. There, & ~3 clears the two low bits of the resource integer.
        int step = sBranchSeed + 53;
        sBranchIndex = step % 128;
        int borderWidth;
        int shift;
        if (step % 2 == 0) {
            borderWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            shift = -2;
        } else {
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            // (integer & 0x1a) | (integer ^ 0x1a) equals integer | 0x1a, so this branch sets those
            // bits instead of clearing the low two.
            borderWidth = integer & 0x1a | integer ^ 0x1a;
            shift = 101;
        }
        // The negation cancels out in the next call. -negShift is shift again, and (x ^ b) + ((b &
        // x) << 1) equals x + b, so the length argument is shift + borderWidth.
        int negShift = -shift;
        String amountFormat = decodeString((-negShift ^ borderWidth) + ((borderWidth & -negShift) << 1),
                (char) (getPackageName().length() + 8935),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 10).intern();

        // super.onCreate runs only after amountFormat is ready. setContentView and
        // ButterKnife.bind must follow before any bound view is used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spay_list_etag);
        ButterKnife.bind(this);
        // Payment starts off. Only refreshPayState enables this button again, and only when the
        // radio button becomes checked.
        payButton.setEnabled(false);

        // 解析傳遞參數的部分
        Intent intent = this.getIntent();
        // (sdk & ~0xf) + (sdk | 0xfffffff0) is sdk + 0xfffffff0, that is targetSdkVersion - 16.
        // For example, an SDK level of 33 gives a key length of 17.
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int upperKeyLength = (targetSdkVersion & ~0xf) + (targetSdkVersion | 0xfffffff0);
        // (seed & 0x19) + (seed | 0x19) equals seed + 25. The same "sum written as bitwise parts"
        // pattern recurs in most step updates below.
        step = (sBranchSeed & 0x19) + (sBranchSeed | 0x19);
        sBranchIndex = step % 128;
        int upperMask;
        String spacebarText;
        // The odd branch needs the spacebar string to be at least 25 characters long and the even
        // branch at least 11; substring throws StringIndexOutOfBoundsException otherwise.
        if (step % 2 != 0) {
            upperMask = 29508;
            spacebarText = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 25);
        } else {
            upperMask = 22479;
            spacebarText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }
        // sBranchIndex + 92 - 1 is sBranchIndex + 91. The result is stored in sBranchSeed, so each
        // counter keeps feeding the other.
        step = sBranchIndex + 92 - 1;
        sBranchSeed = step % 128;
        char upperKeyMask;
        int upperKeyOffset;
        if (step % 2 == 0) {
            int codePoint = spacebarText.codePointAt(6);
            // (a | b) + (a & b) equals a + b, so the mask is upperMask plus the seventh code point
            // of spacebarText, cut to 16 bits by the char cast.
            upperKeyMask = (char) ((upperMask | codePoint) + (upperMask & codePoint));
            upperKeyOffset = 30 >>> getPackageName().length();
        } else {
            int negCodePoint = -spacebarText.codePointAt(6);
            upperKeyMask = (char) ((upperMask | -negCodePoint) + (-negCodePoint & upperMask));
            int negLength = -getPackageName().length();
            upperKeyOffset = ((-negLength | 0xffffffed) << 1) - (-negLength ^ 0xffffffed);
        }
        // This extra is the upper limit. If it is missing or empty, maxAmount falls back to 9900
        // and the label shows decoded text; otherwise the extra is parsed and also shown through
        // formatAmount.
        String str = intent.getStringExtra(decodeString(upperKeyLength, upperKeyMask, upperKeyOffset).intern());
        if (TextUtils.isEmpty(str)) {
            // The fallback 9900 is itself a multiple of 100, so it can be typed and accepted at
            // the top of the range.
            this.maxAmount = 9900;
            // ((x | 0xffffffea) << 1) - (x ^ 0xffffffea) equals x + 0xffffffea, so length is
            // targetSdkVersion - 22.
            int negSdk = -getApplicationInfo().targetSdkVersion;
            int length = ((-negSdk | 0xffffffea) << 1) - (-negSdk ^ 0xffffffea);
            Resources resources = getResources();
            step = sBranchIndex + 85;
            sBranchSeed = step % 128;
            char mask;
            if (step % 2 == 0) {
                mask = (char) (55716 << (resources.getInteger(R.integer.viewfinder_border_width) & 0x32));
            } else {
                int negWidth = -(resources.getInteger(R.integer.viewfinder_border_width) & ~3);
                mask = (char) (((-negWidth | 0xd9a4) << 1) - (-negWidth ^ 0xd9a4));
            }
            // The substring has 11 characters, so offset is 10 whenever the resource string is
            // long enough.
            int offset = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 1;
            this.upperTextView.setText(ConfigState.formatAmount(decodeString(length, mask, offset).intern(), amountFormat));
            step = (sBranchIndex & 0x63) + (sBranchIndex | 0x63);
            sBranchSeed = step % 128;
        } else {
            // Integer.parseInt throws NumberFormatException when the extra is not a plain int; the
            // label shows the same text unparsed.
            this.maxAmount = Integer.parseInt(str);
            step = (sBranchIndex ^ 0x79) + ((sBranchIndex & 0x79) << 1);
            sBranchSeed = step % 128;
            this.upperTextView.setText(ConfigState.formatAmount(str, amountFormat));
        }

        // 解析傳遞參數的部分
        int lowerNegCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(1);
        int lowerNegLength = -getPackageName().length();
        int lowerWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        // Reads the lower-limit extra under its own decoded key, in the same way as the upper
        // limit above.
        String str2 = getIntent().getStringExtra(decodeString(
                ((-lowerNegCodePoint | 0xffffffab) << 1) - (-lowerNegCodePoint ^ 0xffffffab),
                (char) (((-lowerNegLength | 0x5246) << 1) - (-lowerNegLength ^ 0x5246)),
                (lowerWidth & 0xc) + (lowerWidth | 0xc)).intern());

        // With no lower-limit extra, minAmount becomes 100 on an even step and 117 on an odd one,
        // and the lower label shows decoded text instead of the number.
        if (TextUtils.isEmpty(str2)) {
            step = ((sBranchSeed | 0x7d) << 1) - (sBranchSeed ^ 0x7d);
            sBranchIndex = step % 128;
            int base;
            if (step % 2 == 0) {
                this.minAmount = 100;
                base = -106;
            } else {
                this.minAmount = 117;
                base = 65;
            }
            String packageName = getPackageName();
            step = sBranchSeed + 84 - 1;
            sBranchIndex = step % 128;
            int length = base + packageName.codePointAt(5);
            int mask = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(0) + 5285;
            step = (sBranchSeed & 0x55) + (sBranchSeed | 0x55);
            sBranchIndex = step % 128;
            String lowerText;
            if (step % 2 != 0) {
                // targetSdkVersion * 0 gives offset 0, while targetSdkVersion + 0 offsets by the
                // SDK level, so the two branches read different table positions.
                lowerText = decodeString(length, (char) mask, getApplicationInfo().targetSdkVersion * 0).intern();
            } else {
                lowerText = decodeString(length, (char) mask, getApplicationInfo().targetSdkVersion + 0).intern();
            }
            this.lowerTextView.setText(ConfigState.formatAmount(lowerText, amountFormat));
        } else {
            // If the parsed minimum is above maxAmount, no input passes the range test in
            // onViewClicked, and each press of pay ends in the range message.
            this.minAmount = Integer.parseInt(str2);
            step = (sBranchSeed & 0x53) + (sBranchSeed | 0x53);
            sBranchIndex = step % 128;
            this.lowerTextView.setText(ConfigState.formatAmount(str2, amountFormat));
            if (step % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            step = (sBranchIndex & 0x23) + (sBranchIndex | 0x23);
            sBranchSeed = step % 128;
        }

        // 解析傳遞參數的部分
        int carKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) - 92 - 1;
        ApplicationInfo applicationInfo = getApplicationInfo();
        step = sBranchIndex + 64 - 1;
        sBranchSeed = step % 128;
        this.carNumber = getIntent().getStringExtra(decodeString(carKeyLength,
                (char) (applicationInfo.targetSdkVersion - 26),
                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 25).intern());

        step = (sBranchSeed & 0x33) + (sBranchSeed | 0x33);
        sBranchIndex = step % 128;
        int carnoKeyLength;
        if (step % 2 == 0) {
            carnoKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) - 90;
        } else {
            carnoKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 10).codePointAt(4) << 85;
        }
        char carnoKeyMask = (char) (62373
                + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9));
        int packageLength = getPackageName().length();
        // (n ^ 0xc) + ((n & 0xc) << 1) equals n + 12, so this offset is the package-name length
        // plus 12.
        int carnoKeyOffset = (packageLength ^ 0xc) + ((packageLength & 0xc) << 1);
        step = sBranchIndex + 70 - 1;
        sBranchSeed = step % 128;
        // carnoTextView is filled from its own extra, not from carNumber, so the shown car text
        // and the forwarded value come from different keys.
        this.carnoTextView.setText(getIntent().getStringExtra(decodeString(carnoKeyLength, carnoKeyMask, carnoKeyOffset).intern()));

        // 解析傳遞參數的部分
        int idKeyLength;
        int idKeyBase;
        // The step tested here was computed just above as sBranchIndex + 69 and stored in
        // sBranchSeed.
        if (step % 2 == 0) {
            idKeyLength = getApplicationInfo().targetSdkVersion - 6 - 1;
            idKeyBase = 26254;
        } else {
            int sdk = getApplicationInfo().targetSdkVersion;
            idKeyLength = ((sdk | 0xffffffe9) << 1) - (sdk ^ 0xffffffe9);
            idKeyBase = 13021;
        }
        step = (sBranchIndex & 0x1b) + (sBranchIndex | 0x1b);
        sBranchSeed = step % 128;
        String idKey;
        if (step % 2 == 0) {
            // Here codePointAt(4) divides idKeyBase with integer division, while the odd branch
            // adds the code point instead.
            idKey = decodeString(idKeyLength, (char) (idKeyBase / getPackageName().codePointAt(4)),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 33).length() - 45);
        } else {
            char mask = (char) (idKeyBase + getPackageName().codePointAt(4));
            int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            idKey = decodeString(idKeyLength, mask, (spacebarLength ^ 0x19) + ((spacebarLength & 0x19) << 1));
        }
        this.idTextView.setText(getIntent().getStringExtra(idKey.intern()));

        // The lower label is read back after the minimum block has written it. If it equals a
        // particular decoded text, it is replaced below, so this check must follow that block.
        String currentLower = this.lowerTextView.getText().toString();
        int checkLength = -39 - ~getPackageName().codePointAt(2) - 1;
        char checkMask = (char) (getApplicationInfo().targetSdkVersion - 25 - 1);
        int checkNegLength = -getPackageName().length();
        if (currentLower.equals(decodeString(checkLength, checkMask,
                (-checkNegLength ^ 0x14) + ((-checkNegLength & 0x14) << 1)).intern())) {
            step = (sBranchSeed & 0x51) + (sBranchSeed | 0x51);
            sBranchIndex = step % 128;
            int length;
            int base;
            if (step % 2 != 0) {
                int negSdk = -getApplicationInfo().targetSdkVersion;
                length = (-negSdk ^ 0x6a) + ((-negSdk & 0x6a) << 1);
                base = 108;
            } else {
                length = getApplicationInfo().targetSdkVersion - 20;
                base = -97;
            }
            char mask = (char) (base + getPackageName().codePointAt(16));
            step = (sBranchSeed & 0x5b) + (sBranchSeed | 0x5b);
            sBranchIndex = step % 128;
            String replacement;
            if (step % 2 != 0) {
                int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                replacement = decodeString(length, mask, 42 % (integer ^ 0x17 | integer & 0x17));
            } else {
                replacement = decodeString(length, mask,
                        42 - ~(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 1);
            }
            // Only the label text changes here; minAmount keeps the value chosen earlier.
            this.lowerTextView.setText(replacement.intern());
            step = (sBranchIndex ^ 0x2d) + ((sBranchIndex & 0x2d) << 1);
            sBranchSeed = step % 128;
        }

        // 解析傳遞參數的部分
        int feeSpacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        char feeMask = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()
                - -45389 - 1);
        int feePackageLength = getPackageName().length();
        // If the fee extra is missing, getStringExtra returns null and that null is passed into
        // formatAmount.
        this.feeTextView.setText(ConfigState.formatAmount(getIntent().getStringExtra(
                decodeString((feeSpacebarLength ^ 0xfffffffb) + ((feeSpacebarLength & ~4) << 1), feeMask,
                        (feePackageLength & 0x21) + (feePackageLength | 0x21)).intern()), amountFormat));

        // 解析傳遞參數的部分
        int sumNegLength = -getPackageName().length();
        this.sumTextView.setText(ConfigState.formatAmount(getIntent().getStringExtra(
                decodeString(((-sumNegLength | 0xfffffff3) << 1) - (-sumNegLength ^ 0xfffffff3),
                        (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3 - 1),
                        (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 54).intern()), amountFormat));

        // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the soft keyboard offers digits.
        // onEditorAction(6) sends EditorInfo.IME_ACTION_DONE to the field.
        this.inputEditText.setInputType(2);
        this.inputEditText.onEditorAction(6);
        // The field is preset to the minimum, so pressing pay without typing submits it. For
        // example, 100 passes both checks, but 117 passes the range and then gets the
        // multiple-of-100 message.
        this.inputEditText.setText("" + this.minAmount);

        int noteWidth = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0;
        int notePackageLength = getPackageName().length();
        int noteSpacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // The note is a decoded prefix, then minAmount, then a decoded suffix, so it repeats the
        // same minimum the field was preset to.
        String notePrefix = decodeString(noteWidth,
                (char) ((notePackageLength & ~0x12) + (notePackageLength | 0xffffffed)),
                (noteSpacebarLength & 0x35) + (noteSpacebarLength | 0x35)).intern();
        int noteAmount = this.minAmount;
        int noteNegCodePoint = -getPackageName().codePointAt(17);
        int noteNegLength = -getPackageName().length();
        int noteSdk = getApplicationInfo().targetSdkVersion;
        this.inputNoteTextView.setText(notePrefix + noteAmount
                + decodeString(((-noteNegCodePoint | 0xffffff9c) << 1) - (-noteNegCodePoint ^ 0xffffff9c),
                (char) ((-noteNegLength & ~0x12) + (-noteNegLength | 0xffffffed)),
                (noteSdk & 0x2a) + (noteSdk | 0x2a)).intern());

        // Both listeners receive this activity. The static methods at the end of the class let
        // code outside it call the private keyboard, pay-state, finish and dialog methods.
        this.inputEditText.setOnFocusChangeListener(new SpayListEtagFocusListener(this));

        this.radioButton.setOnClickListener(new SpayListEtagClickListener(this));

        // Runs last, after every view has been bound and filled.
        setupToolbar();
    }

    /**
     * 控制鍵盤
     *
     * @param v
     * @param show
     */
    private void toggleKeyboard(View v, boolean show) {
        // When show is true, the keyboard is shown through toggleSoftInputFromWindow; otherwise it
        // is hidden through hideSoftInputFromWindow. The service name passed to getSystemService
        // is decoded again on each call.
        int step;
        if (show) {
            step = ((sBranchSeed | 0x37) << 1) - (sBranchSeed ^ 0x37);
            sBranchIndex = step % 128;
            int serviceLength;
            if (step % 2 != 0) {
                // The two branches give different lengths for the same SDK level. For example, 33
                // yields 33 with % 48 but 19 with - 14.
                serviceLength = getApplicationInfo().targetSdkVersion % 48;
            } else {
                serviceLength = getApplicationInfo().targetSdkVersion - 14;
            }
            int codePoint = getPackageName().codePointAt(8);
            step = ((sBranchSeed | 0x4b) << 1) - (sBranchSeed ^ 0x4b);
            sBranchIndex = step % 128;
            // ((c | 0xffffff98) << 1) - (c ^ 0xffffff98) equals c - 104, where c is the ninth
            // package-name code point, then cast to char.
            char serviceMask = (char) (((codePoint | 0xffffff98) << 1) - (codePoint ^ 0xffffff98));
            String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
            step = (sBranchSeed & 3) + (sBranchSeed | 3);
            sBranchIndex = step % 128;
            int length = spacebarText.substring(0, 11).length();
            // In the call below, flag 2 is InputMethodManager.SHOW_FORCED, with 0 for hide flags,
            // and the token is the field's application window token.
            step = (sBranchIndex ^ 0x19) + ((sBranchIndex & 0x19) << 1);
            sBranchSeed = step % 128;
            ((InputMethodManager) getSystemService(decodeString(serviceLength, serviceMask,
                    ((length | 0xcd) << 1) - (length ^ 0xcd)).intern()))
                    .toggleSoftInputFromWindow(inputEditText.getApplicationWindowToken(), 2, 0);
            step = sBranchSeed + 90 - 1;
            sBranchIndex = step % 128;
        } else {
            int serviceLength = getPackageName().codePointAt(10) - 34;
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            step = (sBranchSeed ^ 0x2f) + ((sBranchSeed & 0x2f) << 1);
            sBranchIndex = step % 128;
            char serviceMask;
            int start;
            if (step % 2 != 0) {
                serviceMask = (char) (-4 >> (integer & 3 | ~integer & ~3));
                start = 1;
            } else {
                serviceMask = (char) ((integer & ~3) - 4);
                start = 0;
            }
            String serviceName = decodeString(serviceLength, serviceMask,
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(start, 11).length() + 205);
            step = sBranchSeed + 41;
            sBranchIndex = step % 128;
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(serviceName.intern());
            if (step % 2 != 0) {
                int trap = 99 / 0;
            }
            step = (sBranchSeed & 0x53) + (sBranchSeed | 0x53);
            sBranchIndex = step % 128;
            // Uses the field's own window token with no flags, closing the soft keyboard attached
            // to that window.
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
        // Runs after either branch, so each toggleKeyboard call advances the shared counters once
        // more.
        step = (sBranchSeed ^ 0x35) + ((sBranchSeed & 0x35) << 1);
        sBranchIndex = step % 128;
    }

    /**
     * 並設置是否選擇的畫面
     *
     * @param v
     */
    private void refreshPayState(View v) {
        // Flips radioChecked, then copies the new value into the radio button and the pay button,
        // so pay is enabled only while the radio shows checked.
        int step = sBranchSeed + 56 - 1;
        sBranchIndex = step % 128;
        boolean state;
        if (step % 2 != 0) {
            boolean checked = radioChecked;
            int trap = 19 / 0;
            state = !checked;
        } else {
            state = !radioChecked;
        }

        // Setting the RadioButton explicitly keeps it matching radioChecked, since a RadioButton
        // by itself does not uncheck on a second click.
        radioChecked = state;
        radioButton.setChecked(radioChecked);
        step = (sBranchIndex ^ 0x2b) + ((sBranchIndex & 0x2b) << 1);
        sBranchSeed = step % 128;
        // Enabling follows radioChecked directly, so a second click on the radio disables payment
        // again.
        this.payButton.setEnabled(radioChecked);
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        step = ((sBranchSeed | 0x53) << 1) - (sBranchSeed ^ 0x53);
        sBranchIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 18 / 0;
        }
    }

    /**
     * 設置顯示的名稱和返回功能
     */
    private void setupToolbar() {
        // Sets a decoded title, the white back-arrow icon and an EtagListClickListener for
        // navigation clicks. It relies on toolbar already being bound by ButterKnife in onCreate.
        int step = ((sBranchIndex | 0x21) << 1) - (sBranchIndex ^ 0x21);
        sBranchSeed = step % 128;
        // base is 71 on an even step and -5 on an odd one. With the 11-character substring, the
        // title length becomes 82 or 6.
        int base = step % 2 == 0 ? 71 : -5;
        int titleLength = base
                + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        step = (sBranchSeed ^ 0x33) + ((sBranchSeed & 0x33) << 1);
        sBranchIndex = step % 128;
        String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        step = sBranchSeed + 21;
        sBranchIndex = step % 128;
        int negCodePoint = -spacebarText.codePointAt(6);
        // ((c | 0xa10d) << 1) - (c ^ 0xa10d) is c + 0xa10d, cut to 16 bits by the char cast.
        char titleMask = (char) (((-negCodePoint | 0xa10d) << 1) - (-negCodePoint ^ 0xa10d));
        Resources resources = getResources();
        step = (sBranchIndex & 1) + (sBranchIndex | 1);
        sBranchSeed = step % 128;
        int width = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        // (w & 0x49) + (w | 0x49) equals w + 73, so the title starts 73 entries past the
        // bit-cleared resource integer.
        String title = decodeString(titleLength, titleMask, (width & 0x49) + (width | 0x49)).intern();
        step = sBranchIndex + 65;
        sBranchSeed = step % 128;
        this.toolbar.setTitle(title);

        Drawable icon = this.iconProvider.getBackArrowWhite();
        this.toolbar.setNavigationIcon(icon);

        EtagListClickListener listener = new EtagListClickListener(this);
        step = sBranchIndex + 37;
        sBranchSeed = step % 128;
        // Navigation-icon clicks go to the EtagListClickListener created with this activity.
        this.toolbar.setNavigationOnClickListener(listener);
        step = sBranchSeed + 17;
        sBranchIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    private void finishScreen(View v) {
        // Ends this activity with finish(); code outside the class reaches it through
        // finishFromListener.
        int step = ((sBranchIndex | 0x59) << 1) - (sBranchIndex ^ 0x59);
        sBranchSeed = step % 128;
        finish();
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * 關閉時清除dialog
     */
    @Override
    public void onDestroy() {
        // Dismisses the dialog before super.onDestroy, so one opened by showAmountFailure is not
        // left attached to a finished activity's window.
        int step = (sBranchIndex ^ 0x6b) + ((sBranchIndex & 0x6b) << 1);
        sBranchSeed = step % 128;
        sessionController.dismissDialog();
        super.onDestroy();
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * 按鈕點擊事件
     */
    @OnClick(value = {R.id.option_pay, R.id.backarrow, R.id.innerFrame})
    public void onViewClicked(View view) {
        // Dispatches on the clicked id. innerFrame moves focus to the amount field, backarrow
        // starts SpayWebviewActivity, and any other bound id, here option_pay, checks the amount.
        // Each case returns, so only one runs per click.
        int step = (sBranchSeed ^ 0x11) + ((sBranchSeed & 0x11) << 1);
        sBranchIndex = step % 128;
        boolean innerFrame;
        if (step % 2 != 0) {
            int id = view.getId();
            int trap = ((Object[]) null).length;
            innerFrame = id == R.id.innerFrame;
        } else {
            innerFrame = view.getId() == R.id.innerFrame;
        }
        if (innerFrame) {
            // Only focus is requested; no value or state of this activity changes.
            this.inputEditText.requestFocus();
            step = (sBranchSeed ^ 0x31) + ((sBranchSeed & 0x31) << 1);
            sBranchIndex = step % 128;
            return;
        }

        // backarrow is one of the three ids in @OnClick and is separate from the toolbar
        // navigation icon, which has its own listener.
        if (view.getId() == R.id.backarrow) {
            step = sBranchIndex + 97;
            sBranchSeed = step % 128;
            // The intent gets one extra whose key and value are both decoded, and then it is
            // started.
            Intent intent = SpayWebviewActivity.createIntent(this);
            int packageLength = getPackageName().length();
            int keyLength = ((packageLength | 0xfffffff4) << 1) - (packageLength ^ 0xfffffff4);
            char keyMask = (char) (getApplicationInfo().targetSdkVersion - 25 - 1);
            step = sBranchSeed + 27;
            sBranchIndex = step % 128;
            String spacebarText;
            if (step % 2 != 0) {
                // The odd branch needs at least 72 characters in the resource string; the even
                // branch needs 11.
                spacebarText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 72);
            } else {
                spacebarText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            }
            int codePoint = spacebarText.codePointAt(1);
            String key = decodeString(keyLength, keyMask, ((codePoint | 0xfffffff4) << 1) - (codePoint ^ 0xfffffff4))
                    .intern();
            int width = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // ((w | 0) << 1) - (w ^ 0) is 2w - w, so valueLength is just the bit-cleared resource
            // integer.
            int valueLength = ((width | 0) << 1) - (width ^ 0);
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            step = sBranchSeed + 126 - 1;
            sBranchIndex = step % 128;
            int negWidth = -(integer & ~3);
            char valueMask = (char) (((-negWidth | 0xb02) << 1) - (-negWidth ^ 0xb02));
            int valuePackageLength = getPackageName().length();
            step = sBranchSeed + 89;
            sBranchIndex = step % 128;
            startActivity(intent.putExtra(key, decodeString(valueLength, valueMask,
                    (valuePackageLength ^ 0x47) + ((valuePackageLength & 0x47) << 1)).intern()));
            step = sBranchSeed + 86 - 1;
            sBranchIndex = step % 128;
            return;
        }

        // Empty input shows a message and returns. Otherwise Integer.parseInt reads the text,
        // which throws NumberFormatException for digit strings beyond the int range, such as
        // 3000000000.
        String code = this.inputEditText.getText().toString();
        if (TextUtils.isEmpty(code)) {
            int codePoint = getPackageName().codePointAt(3);
            step = sBranchIndex + 72 - 1;
            sBranchSeed = step % 128;
            int messageLength;
            char messageMask;
            if (step % 2 != 0) {
                messageLength = ((codePoint & ~0x5b) << 1) + (codePoint ^ 0xffffffa4);
                messageMask = (char) (getPackageName().length() + 31993);
            } else {
                messageLength = codePoint >> -92;
                messageMask = (char) (getPackageName().length() >> 91);
            }
            int packageLength = getPackageName().length();
            String message = decodeString(messageLength, messageMask, (packageLength ^ 0x4b) + ((packageLength & 0x4b) << 1));
            step = sBranchIndex + 7;
            sBranchSeed = step % 128;
            // The message goes out through showMessage, and the method returns without parsing
            // anything.
            showMessage(message.intern());
            step = sBranchSeed + 123;
            sBranchIndex = step % 128;
            return;
        }

        int amount = Integer.parseInt(code);
        // Both limits are inclusive. With min 100 and max 9900, 100 and 9900 pass, while 99 and
        // 9901 fall through to the range message at the end.
        if (amount <= this.maxAmount && amount >= this.minAmount) {
            // Amounts must be whole hundreds. For example, 1250 gets a message and returns, while
            // 1200 goes on to launch the next activity.
            if (amount % 100 != 0) {
                // 當輸入的金額不是100整數
                step = sBranchIndex + 43;
                sBranchSeed = step % 128;
                int messageLength;
                if (step % 2 != 0) {
                    int sdk = getApplicationInfo().targetSdkVersion;
                    messageLength = (sdk ^ 0xfffffff1) + ((sdk & ~0xe) << 1);
                } else {
                    messageLength = getApplicationInfo().targetSdkVersion % 44;
                }
                String packageName = getPackageName();
                char messageMask = (char) (packageName.codePointAt(16) - -64775 - 1);
                Resources resources = getResources();
                step = sBranchSeed + 17;
                sBranchIndex = step % 128;
                int codePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6);
                // Only a message is shown, so the user can correct the field and press pay again.
                showMessage(decodeString(messageLength, messageMask, (codePoint & 0x10) + (codePoint | 0x10)).intern());
                step = (sBranchSeed & 0x57) + (sBranchSeed | 0x57);
                sBranchIndex = step % 128;
                return;
            }

            // The next activity's class is looked up by name at run time with Class.forName. A
            // ClassNotFoundException is rethrown unchecked through sneakyThrow.
            int negWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            Class<?> targetClass;
            try {
                targetClass = Class.forName(decodeString(
                        getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 57,
                        (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) - 95),
                        (-negWidth & 0x76) + (-negWidth | 0x76)).intern());
            } catch (ClassNotFoundException e) {
                throw SpayListEtagActivity.<RuntimeException>sneakyThrow(e);
            }
            // In order, the intent gets a decoded constant value, carNumber, an extra copied from
            // the launching intent, a JSON object holding the typed amount, and one more copied
            // extra.
            Intent intent = new Intent(this, targetClass);

            // 解析傳遞參數的部分
            int firstKeyLength = -87 - ~-(-getResources().getString(R.string.secure_keyboard_spacebar)
                    .substring(0, 11).codePointAt(9)) - 1;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            int firstWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            String firstKey = decodeString(firstKeyLength,
                    (char) ((targetSdkVersion ^ 0x7037) + ((targetSdkVersion & 0x7037) << 1)),
                    (firstWidth ^ 0xba) + ((firstWidth & 0xba) << 1)).intern();
            int firstValueLength = getApplicationInfo().targetSdkVersion - 22;
            int firstSpacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            step = (sBranchSeed ^ 0x5b) + ((sBranchSeed & 0x5b) << 1);
            sBranchIndex = step % 128;
            int negSpacebarLength = -firstSpacebarLength;
            intent.putExtra(firstKey, decodeString(firstValueLength,
                    (char) ((-negSpacebarLength ^ 0xafb) + ((-negSpacebarLength & 0xafb) << 1)),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 80 - 1).intern());

            // 解析傳遞參數的部分
            int carCodePoint = getPackageName().codePointAt(2);
            int carKeyLength = (carCodePoint & ~0x2b) + (carCodePoint | 0xffffffd4);
            char carKeyMask = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 10 - 1);
            String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);
            step = ((sBranchSeed | 0x27) << 1) - (sBranchSeed ^ 0x27);
            sBranchIndex = step % 128;
            int carSpacebarLength = spacebarText.substring(0, 11).length();
            // carNumber is null if the launching intent lacked its extra, and putExtra then stores
            // null under this key.
            intent.putExtra(decodeString(carKeyLength, carKeyMask, (carSpacebarLength & 0x12) + (carSpacebarLength | 0x12)).intern(),
                    this.carNumber);

            int forwardWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            char forwardMask = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) + 45304);
            int forwardPackageLength = getPackageName().length();
            String forwardKey = decodeString((forwardWidth & 2) + (forwardWidth | 2), forwardMask,
                    (forwardPackageLength ^ 0x21) + ((forwardPackageLength & 0x21) << 1)).intern();
            int sourceWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            // getStringExtra returns null when the incoming intent lacks the extra, so the copied
            // value may be null.
            intent.putExtra(forwardKey, getIntent().getStringExtra(decodeString((sourceWidth ^ 2) + ((sourceWidth & 2) << 1),
                    (char) (45373 - ~-(-getApplicationInfo().targetSdkVersion) - 1),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 48).intern()));

            // 解析傳遞參數的部分
            JsonObject formBuilder = new JsonObject();
            int formKeyLength = getPackageName().codePointAt(18) - 98 - 1;
            int formCodePoint = getPackageName().codePointAt(11);
            step = sBranchSeed + 86 - 1;
            sBranchIndex = step % 128;
            char formKeyMask = (char) (-101 - ~formCodePoint - 1);
            int negSdk = -getApplicationInfo().targetSdkVersion;
            // The typed text, not the parsed int, goes into the JSON, so leading zeros are kept.
            // For example, 0500 passes as 500 but is sent as "0500".
            formBuilder.addProperty(decodeString(formKeyLength, formKeyMask, (-negSdk & 0x20) + (-negSdk | 0x20)).intern(), code);

            int negFormCodePoint = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8);
            int formValueCodePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8);
            // formBuilder.toString() serializes the object, so this extra is a JSON string holding
            // that single property.
            intent.putExtra(decodeString((-negFormCodePoint & ~0x59) + (-negFormCodePoint | 0xffffffa6),
                    (char) (((formValueCodePoint | 0x31e4) << 1) - (formValueCodePoint ^ 0x31e4)),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 187).intern(),
                    formBuilder.toString());

            // 解析傳遞參數的部分
            int lastKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 2;
            int lastSdk = getApplicationInfo().targetSdkVersion;
            String lastKeyText = decodeString(lastKeyLength,
                    (char) ((lastSdk & ~0x19) + (lastSdk | 0xffffffe6)),
                    getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) + 108);
            step = (sBranchSeed ^ 0x67) + ((sBranchSeed & 0x67) << 1);
            sBranchIndex = step % 128;
            String lastKey = lastKeyText.intern();
            int lastLength = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 9;
            int negLastWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
            int lastWidth = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
            intent.putExtra(lastKey, getIntent().getStringExtra(decodeString(lastLength,
                    (char) ((-negLastWidth & ~3) + (-negLastWidth | 0xfffffffc)),
                    ((lastWidth | 0xc7) << 1) - (lastWidth ^ 0xc7)).intern()));

            // This screen is not finished here, so it remains open beneath the started activity.
            startActivity(intent);
            step = sBranchSeed + 29;
            sBranchIndex = step % 128;
            return;
        }

        // Builds the out-of-range message as piece, minAmount, piece, maxAmount, piece. For
        // example, limits of 100 and 9900 put those two numbers into the text.
        StringBuilder stringBuilder = new StringBuilder();
        int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9);
        codePoint -= 87;
        int firstLength = codePoint - 1;
        char textMask = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11);
        Resources resources = getResources();
        step = ((sBranchSeed | 0x67) << 1) - (sBranchSeed ^ 0x67);
        sBranchIndex = step % 128;
        int secondBase;
        if (step % 2 != 0) {
            stringBuilder.append(decodeString(firstLength, textMask,
                    resources.getString(R.string.secure_keyboard_spacebar).substring(0, 99).length() * 87).intern())
                    .append(this.minAmount);
            secondBase = 54;
        } else {
            int spacebarLength = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
            stringBuilder.append(decodeString(firstLength, textMask,
                    (spacebarLength ^ 0x5a) + ((spacebarLength & 0x5a) << 1)).intern())
                    .append(this.minAmount);
            secondBase = -94;
        }
        step = ((sBranchIndex | 0x37) << 1) - (sBranchIndex ^ 0x37);
        sBranchSeed = step % 128;
        int secondCodePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8);
        // ((a & b) << 1) + (a ^ b) equals a + b, so secondLength is secondBase plus the ninth code
        // point of the substring.
        int secondLength = ((secondBase & secondCodePoint) << 1) + (secondBase ^ secondCodePoint);
        Resources secondResources = getResources();
        step = ((sBranchSeed | 0x5f) << 1) - (sBranchSeed ^ 0x5f);
        sBranchIndex = step % 128;
        stringBuilder.append(decodeString(secondLength,
                (char) (secondResources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11),
                getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6) + 13).intern())
                .append(this.maxAmount);
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        step = (sBranchSeed & 0x3d) + (sBranchSeed | 0x3d);
        sBranchIndex = step % 128;
        int thirdLength;
        char thirdMask;
        int thirdBase;
        String spacebarText;
        if (step % 2 != 0) {
            thirdLength = targetSdkVersion >> -24;
            thirdMask = (char) (24123 >>> getApplicationInfo().targetSdkVersion);
            thirdBase = 31;
            spacebarText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 20);
        } else {
            thirdLength = ((targetSdkVersion & ~0x17) << 1) + (targetSdkVersion ^ 0xffffffe8);
            thirdMask = (char) (getApplicationInfo().targetSdkVersion + 18398);
            thirdBase = 98;
            spacebarText = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        }
        // showMessage posts the finished text toward the UI thread; nothing else happens for an
        // out-of-range amount.
        showMessage(stringBuilder.append(decodeString(thirdLength, thirdMask, thirdBase + spacebarText.length()).intern())
                .toString());
        step = (sBranchSeed & 5) + (sBranchSeed | 5);
        sBranchIndex = step % 128;
    }

    /**
     * 顯示訊息
     *
     * @param str 訊息內容
     */
    private void showMessage(String str) {
        // Wraps the text in a SpayListEtagRunnable and hands it to runOnUiThread, which runs it at
        // once when already on the UI thread and otherwise queues it.
        runOnUiThread(new SpayListEtagRunnable(this, str));
        int step = sBranchSeed + 75;
        sBranchIndex = step % 128;
    }

    /**
     * 顯示金額錯誤的對話框
     *
     * @param money 金額
     */
    private void showAmountFailure(String money) {
        // Opens a dialog through sessionController with the sp_etag_amount_failed_title string,
        // the given money text and an empty final argument. The first two arguments switch between
        // two pairs of constants by step parity.
        int step = sBranchIndex + 73;
        sBranchSeed = step % 128;
        int dialogType;
        int dialogStyle;
        if (step % 2 == 0) {
            dialogType = 3177;
            dialogStyle = 5;
        } else {
            dialogType = 355;
            dialogStyle = 2;
        }
        Resources resources = getResources();
        step = (sBranchSeed & 3) + (sBranchSeed | 3);
        sBranchIndex = step % 128;
        sessionController.showCustomDialog(dialogType, dialogStyle,
                resources.getString(R.string.sp_etag_amount_failed_title), money, "");
        step = sBranchIndex + 90 - 1;
        sBranchSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 12 / 0;
        }
    }

    // 將編碼資料解碼成字串
    private static String decodeString(int length, char mask, int offset) {
        // Builds length characters. Character i is table entry offset + i, XORed with i *
        // sCipherKey and with mask, then narrowed to char, which keeps the low 16 bits. A length
        // of 0 returns an empty string, and a negative length throws NegativeArraySizeException.
        // The same arguments give the same text, which callers then intern.
        int step = sBranchSeed + 111;
        sBranchIndex = step % 128;
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (sCipherData[offset + i] ^ i * sCipherKey ^ mask);
            step = sBranchSeed + 115;
            sBranchIndex = step % 128;
        }
        return new String(chars);
    }

    /**
     * Static entry point taking the activity explicitly, so code outside the class can reach the
     * private finishScreen; it also advances the shared counters.
     */
    public static void finishFromListener(SpayListEtagActivity activity, View v) {
        int step = sBranchIndex + 23;
        sBranchSeed = step % 128;

        activity.finishScreen(v);

        step = sBranchSeed + 43;
        sBranchIndex = step % 128;
    }

    /**
     * Lets an outside caller flip the pay state through the private refreshPayState.
     */
    public static void refreshFromListener(SpayListEtagActivity activity, View v) {
        int step = sBranchSeed + 49;
        sBranchIndex = step % 128;
        activity.refreshPayState(v);
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Passes show or hide through to toggleKeyboard; a flag of true shows the keyboard.
     */
    public static void toggleKeyboardFromListener(SpayListEtagActivity activity, View v, boolean flag) {
        int step = sBranchSeed + 53;
        sBranchIndex = step % 128;
        activity.toggleKeyboard(v, flag);
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Passes the money text through to the private showAmountFailure.
     */
    public static void showAmountFailureFromListener(SpayListEtagActivity activity, String money) {
        int step = sBranchIndex + 81;
        sBranchSeed = step % 128;
        activity.showAmountFailure(money);
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    // 不宣告即拋出受檢例外
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked ones included, leaves
        // without a throws clause. Declaring a RuntimeException return lets the caller write throw
        // sneakyThrow(e), which ends that path for the definite assignment of targetClass.
        throw (T) thrown;
    }
}
