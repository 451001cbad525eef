package tw.com.galvonex.easyhami.cards.activity;

import android.content.res.Resources;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import app.core.DialogManager;
import app.core.ToolbarUtils;
import app.core.AppUtils2;
import app.core.PointCardSimpleFocusListener;
import app.core.PointCardSimpleInputListener;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;
import tw.com.galvonex.easyhami.register.view.EditTextInputLayout;

/**
 * Card registration form. The field setup and the focus handling both share the static
 * flipCounter/flipIndex pair, whose parity decides which branches run.
 */
public class PointCardSimpleRegisterActivity extends BaseActivity2 {

    @BindView
    EditTextInputLayout phoneEditTextView;
    @BindView
    EditTextInputLayout nameEditTextView;
    @BindView
    EditTextInputLayout idEditTextView;
    @BindView
    EditTextInputLayout birthdayYearEditTextView;
    @BindView
    EditTextInputLayout birthdayMonthEditTextView;
    @BindView
    EditTextInputLayout birthdayDayEditTextView;
    @BindView
    EditTextInputLayout emailEditTextView;
    @BindView
    EditTextInputLayout addressEditTextView;

    /**
     * These are static, so their values carry over between instances of this activity and across
     * calls, and every branch below reads them.
     */
    private static int flipCounter = 0;
    private static int flipIndex = 1;

    private int cardType;
    private int cardSubType;
    private ToolbarUtils cardHelper;
    private String pendingValue;
    private DialogManager dialogHelper;

    /**
     * Sets the hint, input type, length limit and next-focus target of each field in form order.
     * Some steps also advance flipCounter/flipIndex, and the branches that follow test their
     * parity.
     */
    private void setupInputFields() {
        phoneEditTextView.setHint(R.string.card_simple_register_input_phone);
        phoneEditTextView.setText(PnObjectManager.getInstance().getPhoneNumber());
        phoneEditTextView.setInputType(InputType.TYPE_CLASS_PHONE);
        // (flipCounter & 0x4b) + (flipCounter | 0x4b) equals flipCounter + 0x4b, so from 0 this
        // gives 75; the % 128 keeps both static counters in 0..127.
        flipIndex = ((flipCounter & 0x4b) + (flipCounter | 0x4b)) % 128;
        phoneEditTextView.setTextMaxLength(10);
        phoneEditTextView.setNextFocusView(R.id.ET_birthday_year);
        nameEditTextView.setHint(R.string.card_simple_register_input_name);
        nameEditTextView.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        nameEditTextView.setNextFocusView(R.id.ET_id);
        idEditTextView.setHint(R.string.card_simple_register_input_id);
        idEditTextView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        idEditTextView.setNextFocusView(R.id.ET_birthday_year);
        idEditTextView.setInnerOnFocusChangeListener(new PointCardSimpleFocusListener(this));
        birthdayYearEditTextView.setHint(R.string.card_simple_register_input_birthday_year);
        birthdayYearEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        birthdayYearEditTextView.setNextFocusView(R.id.ET_birthday_month);
        birthdayYearEditTextView.setTextMaxLength(4);
        // (x | 47) + (x & 47) equals x + 47; for example, x = 75 gives 122.
        int yearStep = (flipCounter | 47) + (flipCounter & 47);
        flipIndex = yearStep % 128;
        birthdayMonthEditTextView.setHint(R.string.card_simple_register_input_birthday_month);
        birthdayMonthEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        birthdayMonthEditTextView.setNextFocusView(R.id.ET_birthday_day);
        birthdayMonthEditTextView.setTextMaxLength(2);
        birthdayDayEditTextView.setHint(R.string.card_simple_register_input_birthday_day);
        birthdayDayEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        birthdayDayEditTextView.setNextFocusView(R.id.ET_email);
        birthdayDayEditTextView.setTextMaxLength(2);
        PointCardSimpleInputListener inputListener = new PointCardSimpleInputListener(this);
        // From flipIndex = 122 this gives 161, so flipCounter becomes 33. The odd emailStep then
        // selects the first branch.
        int emailStep = (flipIndex + 40) - 1;
        flipCounter = emailStep % 128;
        emailEditTextView.setEditorActionListener(inputListener);
        // The permission to check is decoded at runtime
        String[] permissions;
        int permissionIndex;
        int keyStart;
        int keyLength;
        // The two branches must agree on the array size and the slot written at line 102, which is
        // written as permissions[permissionIndex].
        if (emailStep % 2 != 0) {
            permissions = new String[0];
            permissionIndex = 1;
            keyStart = 4 % getApplicationInfo().targetSdkVersion;
            keyLength = 4;
        } else {
            permissions = new String[1];
            permissionIndex = 0;
            keyStart = 5 - ~getApplicationInfo().targetSdkVersion - 1;
            keyLength = 5;
        }
        char keySeed = (char) (getApplicationInfo().targetSdkVersion + 63112);
        Resources resources = getResources();
        // offset is always 11 once substring(0, 11) succeeds. A resource string shorter than 11
        // chars throws here.
        int offset = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        // (keyLength | offset) + (offset & keyLength) equals keyLength + offset, which is 15 or
        // 16.
        permissions[permissionIndex] = decryptString(keyStart, keySeed, (keyLength | offset) + (offset & keyLength)).intern();
        // Prefill the email from the account name only when the permission is granted. Otherwise
        // focus the email field so the user types it in.
        if (PermissionUtils.isGranted(permissions)) {
            int grantedStep = (flipCounter & 81) + (flipCounter | 81);
            flipIndex = grantedStep % 128;
            String accountName = AppUtils2.getAccountName();
            emailEditTextView.setText(accountName);
            if (grantedStep % 2 == 0) {
                // deliberately throws
                int length = ((Object[]) null).length;
            }
            // When no account name is found, a fallback value replaces the empty text set at line
            // 107.
            if (TextUtils.isEmpty(accountName)) {
                int fallbackStep = (flipIndex ^ 9) + ((flipIndex & 9) << 1);
                flipCounter = fallbackStep % 128;
                int nameLength = getPackageName().length();
                if (fallbackStep % 2 != 0) {
                    // deliberately throws
                    int trap = 43 / 0;
                }
                // The fallback start offset is the package-name length minus 18.
                nameLength -= 18;
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                int seedStep = flipCounter + 11;
                flipIndex = seedStep % 128;
                char seed;
                int extra;
                if (seedStep % 2 == 0) {
                    seed = (char) (-26 % targetSdkVersion);
                    extra = 80;
                } else {
                    int negated = -targetSdkVersion;
                    seed = (char) ((-negated & ~0x19) + (-negated | 0xffffffe6));
                    extra = 21;
                }
                int sdkVersion = getApplicationInfo().targetSdkVersion;
                emailEditTextView.setText(decryptString(nameLength, seed, (sdkVersion | extra) + (sdkVersion & extra)).intern());
            }
        } else {
            emailEditTextView.requestFocus();
            emailEditTextView.setText(decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 3,
                    (char) (-19 - ~-(-getPackageName().length()) - 1),
                    getApplicationInfo().targetSdkVersion + 22 - 1).intern());
        }
        // The hint and input type are set after the text, so they apply whatever branch filled the
        // field.
        emailEditTextView.setHint(R.string.card_simple_register_input_email);
        emailEditTextView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailEditTextView.setNextFocusView(R.id.ET_address);
        // (x | 63) + (x & 63) equals x + 63.
        int addressStep = (flipCounter | 63) + (flipCounter & 63);
        flipIndex = addressStep % 128;
        addressEditTextView.setHint(R.string.card_simple_register_input_address);
        if (addressStep % 2 == 0) {
            // deliberately throws
            ((PointCardSimpleRegisterActivity) null).superHashCode();
        }
        addressEditTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        int endStep = (flipIndex + 100) - 1;
        flipCounter = endStep % 128;
        if (endStep % 2 != 0) {
            // deliberately throws
            ((PointCardSimpleRegisterActivity) null).superHashCode();
        }
    }

    /**
     * Shows the raw ID while the field has focus. On focus loss it keeps the trimmed entry in
     * pendingValue and, if valid, shows the composed form instead.
     */
    private void onIdFocusChanged(View v, boolean hasFocus) {
        int focusStep = (flipIndex | 119) + (flipIndex & 119);
        flipCounter = focusStep % 128;
        if (focusStep % 2 != 0) {
            // deliberately throws
            int length = ((Object[]) null).length;
        }
        if (hasFocus) {
            // Show the raw value again while editing
            if (!TextUtils.isEmpty(pendingValue)) {
                int restoreStep = (flipIndex ^ 67) + ((flipIndex & 67) << 1);
                flipCounter = restoreStep % 128;
                idEditTextView.setText(pendingValue);
                if (restoreStep % 2 != 0) {
                    // deliberately throws
                    ((PointCardSimpleRegisterActivity) null).superHashCode();
                }
            }
            return;
        }
        // This is saved before validation, so even an invalid entry is restored on the next focus.
        pendingValue = idEditTextView.getText().trim();
        // ((x | 43) << 1) - (x ^ 43) equals x + 43.
        int saveStep = ((flipCounter | 43) << 1) - (flipCounter ^ 43);
        flipIndex = saveStep % 128;
        boolean valid = AppUtils2.isValidTaxCode(pendingValue);
        if (saveStep % 2 == 0) {
            // deliberately throws
            int length = ((Object[]) null).length;
        }
        // An invalid entry stays as typed; only a valid one is replaced.
        if (!valid) {
            return;
        }
        String composed = composeKey(pendingValue);
        int composeStep = (flipCounter + 48) - 1;
        flipIndex = composeStep % 128;
        idEditTextView.setText(composed);
        flipCounter = (((flipIndex | 1) << 1) - (flipIndex ^ 1)) % 128;
    }

    /**
     * The keyboard is hidden only for card type 1.
     */
    private void setupEmailField() {
        // (x ^ 0x65) + ((x & 0x65) << 1) equals x + 0x65, that is x + 101.
        int typeStep = (flipIndex ^ 0x65) + ((flipIndex & 0x65) << 1);
        flipCounter = typeStep % 128;
        if (cardType == 1) {
            int hideStep = (flipIndex ^ 0x57) + ((flipIndex & 0x57) << 1);
            flipCounter = hideStep % 128;
            emailEditTextView.hideKeyboard(getApplicationContext());
            if (hideStep % 2 != 0) {
                // deliberately throws
                int trap = 78 / 0;
            }
        }
        int endStep = flipCounter + 109;
        flipIndex = endStep % 128;
        if (endStep % 2 == 0) {
            // deliberately throws
            int trap = 64 / 0;
        }
    }

}
