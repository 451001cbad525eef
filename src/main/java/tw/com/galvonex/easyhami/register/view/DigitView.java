/*
 * A custom LinearLayout that shows one digit slot: a text view for the digit, an image that masks
 * it in secure mode, and an underline whose color marks filled versus empty. Each constructor
 * funnels into initView, which inflates the layout into this view, binds the three children and
 * reads the styled attributes. setDigit checks the secure flag to show either the text or the
 * mask. clearDigit resets the slot, and setSecure only changes the flag, so it takes effect on the
 * next setDigit call.
 */
package tw.com.galvonex.easyhami.register.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ColorResolver;

import tw.com.galvonex.easyhami.R;

public class DigitView extends LinearLayout {

    // Subtracted from every character while decoding strings
    private static int decodeKey = 43;

    /**
     * These three are null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.digitTextView) TextView digitTextView;
    @BindView(R.id.secureView) ImageView secureView;
    @BindView(R.id.underlineView) View underlineView;

    /**
     * Set only when attributes are supplied; with the one-argument constructor it stays 0, a fully
     * transparent color.
     */
    private int underlineColor;
    private boolean secure;

    public DigitView(Context context) {
        super(context);
        initView(null);
    }

    public DigitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public DigitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        Context context = getContext();
        // The decoded text is interned and used as the system service name.
        String input = decodeString(1, true, 15,
                new char[]{}, 150);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(input.intern());
        // Passing this as root attaches the inflated children directly to this layout.
        View view = inflater.inflate(R.layout.view_digit, this);
        ButterKnife.bind(view);
        if (attrs != null) {
            // Indices 0, 1 and 2 below are positions in the DigitView styleable array.
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DigitView, 0, 0);
            try {
                String digit = ta.getString(1);
                digitTextView.setText(digit);
                int defaultColor = ColorResolver.getColor(getContext(), R.color.editTextControlActivated);
                underlineColor = ta.getColor(0, defaultColor);
                digitTextView.setText(digit);
                secure = ta.getBoolean(2, false);
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                ta.recycle();
            }
        }
    }

    public void setDigit(String digit) {
        if (!secure) {
            secureView.setVisibility(8);
            digitTextView.setVisibility(0);
            digitTextView.setText(digit);
            underlineView.setBackgroundColor(underlineColor);
        } else {
            // Secure mode shows the mask image instead of the digit
            secureView.setVisibility(0);
            // INVISIBLE rather than GONE keeps the text's space, so the slot width does not change
            // when masked.
            digitTextView.setVisibility(4);
            underlineView.setBackgroundColor(underlineColor);
        }
    }

    public void clearDigit() {
        secureView.setVisibility(8);
        digitTextView.setText("");
        // Text visibility is not restored here; after a secure setDigit it stays hidden until the
        // next non-secure setDigit.
        underlineView.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.editTextControlNormal));
    }

    public void setSecure(boolean isSecure) {
        secure = isSecure;
    }

    // Shifts each character, rotates the result left by 'rotation' and optionally reverses it
    private static String decodeString(int rotation, boolean reverse, int length, char[] encoded, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Net shift per character is offset minus decodeKey.
            chars[i] = (char) (offset + encoded[i]);
            chars[i] -= decodeKey;
        }
        // Rotation must not exceed length; for "abcde" with rotation 1, copy[0] lands at chars[4],
        // giving "bcdea", and reversing then gives "aedcb".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }
}
