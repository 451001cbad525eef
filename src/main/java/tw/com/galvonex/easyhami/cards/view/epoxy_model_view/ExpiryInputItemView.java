/*
 * A compound input row for an expiry value. It inflates a layout, binds a TextInputLayout, a
 * numeric edit text and an inner LinearLayout with ButterKnife, and passes each text change to a
 * BufferWriter. The length filter and the focus, touch and text watchers are installed only when
 * setEditTextListener is called. The required flag is read by that watcher on each edit, so the
 * required error appears only after both calls.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.BufferWriter;
import android.support.design.widget.TextInputLayout;
import app.core.SuggestionTextView;

import tw.com.galvonex.easyhami.R;

public class ExpiryInputItemView
        extends LinearLayout {
    private BufferWriter editTextListener;
    @BindView(R.id.textInputLayout)
    TextInputLayout textInputLayout;
    @BindView(R.id.editText)
    SuggestionTextView editText;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * This is false by default, so no required error appears until setRequired(true) is called.
     */
    boolean required;

    public ExpiryInputItemView(final Context context, final AttributeSet attrs) {
        super(context,attrs);
        this.required = false;
        this.initViews();
    }

    private void initViews() {
        // Inflating attaches the layout to this view, so the bind that follows can find the
        // children by id. Binding first would leave the fields null.
        inflate(this.getContext(), R.layout.view_input_edit_item, this);
        ButterKnife.bind(this);
        // Input type 2 is the number class, so the soft keyboard offers digits.
        this.editText.setInputType(2);
    }

    public void setHint(final int hintId) {
        this.textInputLayout.setHint(this.getContext().getString(hintId));
    }

    /**
     * A null value is shown as an empty field.
     */
    public void setText(final StringBuffer text) {
        if (text == null) {
            this.editText.setText("");
        } else {
            this.editText.setText(text);
        }
    }

    public void setEditTextListener(final BufferWriter editTextListener) {
        this.editTextListener = editTextListener;
        // setFilters replaces any earlier filter array, so input is capped at five characters.
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        this.editText.setOnFocusChangeListener(new ExpiryInputItemView$4(this));
        this.editText.setOnTouchListener(new ExpiryInputItemView$2(this));
        // Each call adds another watcher, so calling this method twice reports every change twice.
        this.editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {
                // When the field is required, empty or null text shows the required error and any
                // non-empty text clears it. When it is not required, the error state is left as it
                // is.
                if (required) {
                    if (s != null) {
                        if (!s.toString().equals("")) {
                            textInputLayout.setErrorEnabled(false);
                        } else {
                            textInputLayout.setErrorEnabled(true);
                            textInputLayout.setError(getContext().getString(R.string.required));
                        }
                    } else {
                        textInputLayout.setErrorEnabled(true);
                        textInputLayout.setError(getContext().getString(R.string.required));
                    }
                }
                if (editTextListener != null) {
                    // The listener gets a new StringBuffer copy of the current text on every
                    // change, whether or not an error is shown.
                    editTextListener.write(new StringBuffer(editText.getText()));
                }
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }
        });
    }

    /**
     * Only the watcher, with required set, clears this error, on the next non-empty edit.
     */
    public void setError(final String error) {
        this.textInputLayout.setErrorEnabled(true);
        this.textInputLayout.setError(error);
    }

    public void setRequired(final boolean required) {
        this.required = required;
    }
}
