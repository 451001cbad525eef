/*
 * A custom LinearLayout that inflates a text-input row and binds its text field, hint container
 * and outer layout. Callers configure it through setters for hint, text, right-hand icon, input
 * type, maximum length and the required flag, then attach a listener with setEditTextListener.
 * When a required field loses focus while empty, an error is shown; typing clears it again. Every
 * focus change is also published through Dispatcher2 along with the outer layout.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.BlockCipher;
import app.core.BufferWriter;
import app.core.ContainerHolder;
import app.core.Dispatcher2;
import android.support.design.widget.TextInputLayout;
import app.core.SuggestionTextView;

import tw.com.galvonex.easyhami.R;

public class InputItemView extends LinearLayout {

    /**
     * Shared key; decodeString clones it so each call starts from the same values even if crypt
     * alters the array it gets.
     */
    private static int[] stringKey = new int[18]; // placeholder

    boolean required;

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.text_input_layout)
    TextInputLayout textInputLayout;
    @BindView(R.id.edit_text)
    SuggestionTextView editText;

    public InputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        required = false;
        // The bound fields stay null until inflation and binding run, so every setter depends on
        // this call.
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_input_edit_item, this);
        ButterKnife.bind(this);
    }

    public void setHint(int hint) {
        textInputLayout.setHint(getContext().getString(hint));
    }

    public void setText(StringBuffer text) {
        if (text != null) {
            editText.setText(text);
        } else {
            editText.setText("");
        }
    }

    public void setDrawableRight(Drawable icon) {
        if (icon != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so a fixed 80 by 60 pixel
            // box is set first; a null icon clears the right-hand slot.
            icon.setBounds(0,0,80 ,60);
            if(editText == null) return;
            editText.setCompoundDrawables(null,null,icon,null);
        } else {
            if(editText == null) return;
            editText.setCompoundDrawables(null,null,null,null);
        }
    }

    public void setKeyboardInputType(int type) {
        editText.setInputType(type);
    }

    public void setEditTextListener(BufferWriter listener) {
        // On every focus gain or loss, whether or not the field is required, a holder with the
        // outer layout and visible equal to hasFocus is dispatched.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (required) {
                    if (editText.getText().length() == 0) {
                        if (!hasFocus) {
                            // The message is produced by decodeString and is shown only when focus
                            // leaves a required, empty field.
                            setError(decodeString(4, new int[]{-1298679394, 616926284}).intern());
                        }
                    }
                }
                ContainerHolder holder = new ContainerHolder();
                holder.setVisible(hasFocus);
                holder.setContainer(linearLayout);
                Dispatcher2.getInstance().dispatch(holder);
            }
        });
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editText.requestFocus();
                // Returning false lets the text field still handle the touch itself after focus is
                // requested.
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change is copied into a new StringBuffer; a null listener is skipped.
                if (listener != null) listener.write(new StringBuffer(s));

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error as soon as a required field has text again.
                if (required)
                    if (editText.getText().length() > 0) {
                        if (textInputLayout == null) return;
                        textInputLayout.setError(null);
                        textInputLayout.setErrorEnabled(false);
                    }
            }
        });
    }

    public void setError(String errorInfo) {
        // The error display is switched on before the message is set.
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(errorInfo);
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setMaxLength(int maxLength) {
        // Zero or negative values are ignored and keep any earlier filter; a positive value
        // replaces all existing filters.
        if(maxLength > 0) {
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
    }

    // Unpacks an embedded string: each pair of ints holds four chars that are run through the cipher.
    private static String decodeString(int length, int[] data) {
        char[] block = new char[4];
        // Each int yields two chars (high and low 16 bits), so two ints fill one four-char block;
        // for example, two ints give four chars.
        char[] chars = new char[data.length << 1];
        int[] key = stringKey.clone();
        int index = 0;
        while (index < data.length) {
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            BlockCipher.crypt(block, key, false);
            chars[index << 1] = block[0];
            chars[(index << 1) + 1] = block[1];
            chars[(index << 1) + 2] = block[2];
            chars[(index << 1) + 3] = block[3];
            index += 2;
        }
        // Keeps only the first length chars; for example, length 4 with two ints keeps all four.
        return new String(chars, 0, length);
    }
}
