/*
 * A LinearLayout that inflates a single text field inside a TextInputLayout for a card expiry and
 * mirrors each edit into the YearRange given through setData. A text watcher parses the whole text
 * with CardValidator2 on every change and inserts the separator after two digits. Losing focus
 * runs validate. That method checks the length, then that both parsed years exist, then that the
 * range is not expired. setData must come before any typing, setText or validate, because each of
 * these reads data.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.CardValidator2;
import android.support.design.widget.TextInputLayout;
import app.core.ResourceEntry;
import app.core.SuggestionTextView;
import app.core.YearRange;

import tw.com.galvonex.easyhami.R;

public class CreditCardExpiryInputItemView extends LinearLayout {
    private static long decodeKey = -7375889634221721199L;

    @BindView(R.id.etInput)
    SuggestionTextView editText;
    @BindView(R.id.textInputLayout)
    TextInputLayout textInputLayout;

    /**
     * Five characters fit exactly "MM/YY". The same value is the input filter's cap and the exact
     * length validate requires.
     */
    final Integer maxLength;

    private final String tag;
    YearRange data;

    public CreditCardExpiryInputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxLength = 5;
        this.tag = decode(new char[]{}).intern();
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_input_edit_item, this);
        ButterKnife.bind(this);
        this.textInputLayout.setHint(getResources().getString(R.string.str_cards_activity_input_credit_card_expiry));
        // Input type 2 is the plain number class, so the keyboard offers no slash; the watcher
        // adds it.
        this.editText.setInputType(2);
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        bindListeners();
    }

    public void setData(YearRange data) {
        this.data = data;
    }

    /**
     * Null clears the field. Either branch fires the watcher, so data is re-parsed from the new
     * text.
     */
    public void setText(StringBuffer text) {
        if (text == null) {
            this.editText.setText("");
        } else {
            this.editText.setText(text);
        }
    }

    private void bindListeners() {
        this.editText.setOnFocusChangeListener(new ExpiryFocusListener());
        this.editText.addTextChangedListener(new ExpiryTextWatcher());
    }

    /** Leaving the field checks the expiry. */
    private class ExpiryFocusListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                validate();
            }
        }
    }

    /**
     * Keeps the expiry as MM/YY: the separator follows the two month digits as they are typed, and
     * the month and the full year go into the card data on every change.
     */
    private class ExpiryTextWatcher implements TextWatcher {
        private boolean deleting;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // A backspace replaces one character with none (count 1, after 0), so deleting is
            // true. This keeps afterTextChanged from re-adding a slash the user just removed.
            deleting = count > after;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            StringBuffer value = new StringBuffer(s);
            // The whole current text is parsed, not just the changed part, so partial input such
            // as "1" also updates data.
            data.setYears(CardValidator2.parseIntBeforeSeparator(value), CardValidator2.parseYearSuffix(value));
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, typing "0" then "3" gives "03", which becomes "03/". The append fires
            // the watcher again, but then the length is 3, so no second slash is added. Deleting
            // back from "03/" to "03" leaves deleting true and skips the append.
            if (!deleting && s.length() == 2 && TextUtils.isDigitsOnly(s)) {
                s.append('/');
            }
            // Any non-empty text hides an error shown earlier through setError.
            if (s.length() > 0 && textInputLayout != null) {
                textInputLayout.setError(null);
                textInputLayout.setErrorEnabled(false);
            }
        }
    }

    /**
     * Error display is enabled before the message is set, and afterTextChanged turns it off again.
     */
    public void setError(String error) {
        this.textInputLayout.setErrorEnabled(true);
        this.textInputLayout.setError(error);
    }

    public boolean validate() {
        int length = this.editText.getText().length();
        // A short entry such as "03/2" (length 4) fails here before any year check.
        if (length != this.maxLength.intValue()) {
            // On failure, validate builds a ResourceEntry from the format-error title and
            // description strings, calls unregister on it, and returns false.
            new ResourceEntry(decode(new char[]{}).intern(),
                    getResources().getString(R.string.str_cards_dialog_error_input_credit_card_data_format_error_title),
                    getResources().getString(R.string.str_cards_dialog_error_input_credit_card_expiry_format_failed_desc),
                    true)
                    .unregister();
            return false;
        }
        // Both years must have parsed before the expiry is compared. Null years mean the text was
        // malformed, not out of range.
        if (this.data.getMinYear() != null && this.data.getMaxYear() != null) {
            if (!CardValidator2.isNotExpired(this.data)) {
                new ResourceEntry(decode(new char[]{}).intern(),
                        getResources().getString(R.string.str_cards_dialog_error_input_credit_card_data_format_error_title),
                        getResources().getString(R.string.str_cards_dialog_error_input_credit_card_expiry_out_of_range_desc),
                        true)
                        .unregister();
                return false;
            }
            return true;
        }
        // Reached when the length is right but a year could not be parsed, so the format message
        // is used.
        new ResourceEntry(decode(new char[]{}).intern(),
                getResources().getString(R.string.str_cards_dialog_error_input_credit_card_data_format_error_title),
                getResources().getString(R.string.str_cards_dialog_error_input_credit_card_expiry_format_failed_desc),
                true)
                .unregister();
        return false;
    }

    // The first char is the seed; each following char is XORed with its index times the seed and the key.
    private static String decode(char[] encoded) {
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; i++) {
            decoded[i - 1] = (char) (encoded[i] ^ i * seed ^ decodeKey);
        }
        return new String(decoded);
    }
}
