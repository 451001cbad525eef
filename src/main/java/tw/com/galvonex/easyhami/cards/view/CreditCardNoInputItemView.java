/*
 * Card number input row: a LinearLayout that inflates a numeric text field limited to maxLength
 * digits and attaches a focus listener and the CreditCardNoInputItemView$3 watcher. Both listeners
 * feed the entered digits to validate. validate checks the length, then an issuer message from
 * CardValidator2, then optionally the stored prefix through checkCardNumber, then the Luhn check
 * digit. The first failure is reported through a ResourceEntry built with an error title and
 * message. cardNumber is shared with the watcher so each new six-digit prefix is looked up once,
 * and setData binds the YearRange that receives the typed text.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;

import app.core.ApiError;
import app.core.CardValidator;
import app.core.CardValidator2;
import app.core.HceHelper;
import android.support.design.widget.TextInputLayout;
import app.core.ResourceEntry;
import app.core.SuggestionTextView;
import app.core.YearRange;

import tw.com.galvonex.easyhami.R;

public class CreditCardNoInputItemView extends LinearLayout {

    /**
     * Mixed with each table entry and its index by decodeString.
     */
    private static long decodeKey = -1044866060568924272L;
    private static char[] decodeTable = {};

    @BindView(R.id.text_input_layout)
    TextInputLayout textInputLayout;
    @BindView(R.id.edit_text)
    SuggestionTextView editText;

    YearRange inputData;
    private final String label;

    /**
     * 16 digits; it drives the input filter, the watcher's full-length branch and the length check
     * in validate.
     */
    final Integer maxLength = 16;

    public CreditCardNoInputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Computed once per instance; checkCardNumber computes the same value again locally.
        label = decodeString(25, '\u0a13', 0).intern();
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_input_edit_item, this);
        ButterKnife.bind(this);

        int titleResId = R.string.str_cards_activity_input_credit_card_card_number;

        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        textInputLayout.setHint(getResources().getString(titleResId));
        // The LengthFilter stops input past maxLength, so the watcher never sees more than 16
        // digits.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength)});

        setupListeners();
    }

    public void setData(YearRange data) {
        this.inputData = data;

        // The data is stored even when it is null or has no prefix; only the prefill is skipped.
        if (inputData == null || inputData.getPrefix() == null)
            return;

        editText.setText(inputData.getPrefix());
    }

    public void setText(StringBuffer text) {
        if (text != null) {
            editText.setText(text);
        } else {
            editText.setText("");
        }
    }

    /**
     * The last six-digit prefix checked. It stays empty until six digits are typed and is reset
     * when the field is cleared.
     */
    String cardNumber= "";

    private void setupListeners() {
        editText.setOnFocusChangeListener(new NumberFocusListener());
        editText.addTextChangedListener(new CreditCardNoInputItemView$3(this));
    }

    // Shows an error dialog when the number fails a check; the buffer is emptied afterwards when clear is set.
    public boolean validate(boolean checkLuhn, StringBuffer s, boolean clear) {
        // The finally block empties s on every exit, including exceptions, when clear is true,
        // which is why callers pass copies.
        try {
            // A wrong length is reported before any issuer or check-digit test; a 15-digit entry
            // fails here.
            if (StringUtils.length(s) != maxLength) {
                new ResourceEntry(decodeString(31, '\u538f', 25).intern(),
                        getResources().getString(R.string.str_cards_dialog_error_input_credit_card_data_format_error_title),
                        getResources().getString(R.string.str_cards_dialog_error_input_credit_card_number_format_failed_desc), true)
                        .unregister();
                return false;
            }

            // A non-empty message from the issuer check counts as a failure and is shown as given.
            String m = CardValidator2.resolveIssuerMessage(new ApiError.ErrorDetail(label, decodeString(11, '\0', 56).intern()), s);

            if (!TextUtils.isEmpty(m)) {
                ResourceEntry error = new ResourceEntry(decodeString(31, '\u538f', 25).intern(),
                        getResources().getString(R.string.str_cards_dialog_error_input_credit_card_data_format_error_title),
                        m, true);
                error.unregister();
                return false;
            }

            // With checkLuhn true this runs the prefix lookup on the stored cardNumber rather than
            // on s; the Luhn test below runs either way.
            if (checkLuhn && !checkCardNumber(cardNumber)) {
                return false;
            }

            // 4111111111111111 has a Luhn sum of 30, a multiple of 10, so it passes and returns
            // true.
            if (CardValidator2.isLuhnValid(s)) {
                return true;
            }

            new ResourceEntry(decodeString(31, '\u538f', 25).intern(),
                    getResources().getString(R.string.str_cards_dialog_error_input_credit_card_data_format_error_title),
                    getResources().getString(R.string.str_cards_dialog_error_input_credit_card_number_format_failed_desc), true)
                    .unregister();
            return false;
        } finally {
            if (s != null && clear) {
                s.delete(0, s.length());
            }
        }
    }

    /** Leaving the field checks the whole number (format, issuer and check digit). */
    private class NumberFocusListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs only when focus is lost, on a copy of the text, with checkLuhn false, so the
            // stored prefix is not looked up again.
            if (!hasFocus) {
                validate(false, new StringBuffer(editText.getText()), true);
            }
        }
    }

    public void setError(String error) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(error);
    }

    final boolean checkCardNumber(String cardNumber) {
        final String label = decodeString(25, '\u0a13', 0).intern();
        final String category = decodeString(10, '\0', 67).intern();
        HceHelper.logDebug(label, category, new StringBuilder().append(decodeString(12, '\uf912', 77).intern()).append(cardNumber).toString());
        ApiError.ErrorDetail errDetail = new ApiError.ErrorDetail(decodeString(25, '\u0a13', 0).intern(), decodeString(10, '\0', 67).intern());
        // The lookup result is a response code, and the detail built above is passed to the lookup
        // and to any resulting ApiError.
        int responseCode = CardValidator.lookupBin(errDetail, cardNumber);

        // Codes 0 and -1 both pass. Any other code becomes an ApiError whose message is reported,
        // and the method returns false.
        if (responseCode == 0 || responseCode == -1) {
            return true;
        }

        ApiError error = new ApiError(errDetail, responseCode);

        ResourceEntry entry = new ResourceEntry(decodeString(31, '\u538f', 25).intern(),
                getResources().getString(R.string.str_cards_dialog_error_input_credit_card_data_format_error_title),
                error.getMessage(), true);
        entry.unregister();

        return false;
    }

    // Decodes an obfuscated string from the static table.
    private static String decodeString(int length, char key, int offset) {
        // Each char is decodeTable[offset + i] XOR i times decodeKey XOR key, narrowed to 16 bits,
        // so offset + length must stay within decodeTable.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (decodeTable[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }
}
