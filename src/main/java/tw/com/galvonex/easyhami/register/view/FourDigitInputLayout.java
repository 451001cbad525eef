/*
 * A four-digit entry widget: one hidden EditText holds the typed text, and four DigitView cells
 * mirror it one character per cell. A TextWatcher copies each edit into the cell at the same index
 * and passes the whole text to an optional OnDigitChangedListener. That listener also decides
 * whether the Done editor action counts as handled. The XML attributes set the hint text and the
 * secure flag, which initView pushes into every cell after the layout has been inflated and bound.
 */
package tw.com.galvonex.easyhami.register.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

import app.core.BlockCipher;
import app.core.FourDigitEditorActionListener;

import tw.com.galvonex.easyhami.R;

public class FourDigitInputLayout extends FrameLayout {

    // Key for decodeString; placeholder values.
    private static int[] keyTable = new int[18];

    /**
     * May be null; every use checks it first.
     */
    OnDigitChangedListener digitListener;

    @BindView(R.id.invisibleEditText)
    EditText invisibleEditText;
    @BindView(R.id.digitView1)
    DigitView digitView1;
    @BindView(R.id.digitView2)
    DigitView digitView2;
    @BindView(R.id.digitView3)
    DigitView digitView3;
    @BindView(R.id.digitView4)
    DigitView digitView4;
    @BindView(R.id.hintTextView)
    TextView hintTextView;

    private boolean secure;

    /**
     * Index i is the cell for character i of the hidden field's text.
     */
    List<DigitView> digitViews;

    public FourDigitInputLayout(Context context) {
        super(context);

        initView(null);
    }

    public FourDigitInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(attrs);
    }

    public FourDigitInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(attrs);
    }

    private void initView(AttributeSet attrs) {

        // Decoded text is passed to getSystemService as the service name, and the result is cast
        // to LayoutInflater.
        String LAYOUT_INFLATER_SERVICE = decodeString(15, new int[]{477533373, 559789869, -1899177234, -1622166144, 1611108742, -2085624467, 1874967767, -1972933996}).intern();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_digit_input, this);

        ButterKnife.bind(view);

        String name;
        // Without attrs, the hint keeps its layout value and secure stays false.
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.FourDigitInputLayout, 0, 0);

            try {
                // Apply any required attributes.
                name = a.getString(0);
                hintTextView.setText(name);

                secure = a.getBoolean(1, false);

            } finally {
                // This runs in finally so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle();
            }
        }

        Object[] views;
        try {
            // A four-element array whose element type comes from a decoded class name; it is then
            // filled with the four bound cells in display order.
            views = (Object[]) Array.newInstance(Class.forName(decodeString(43, new int[]{1890167405, 809638020, -1238955230, 2043005488, -662238798, 1215868795, -1881061420, 2010831387, 1460478866, 1013019615, 877134128, 1006423214, -532561982, 1516370853, 1902562107, 1650480001, 1610065355, -477043298, 273597912, 1551841602, 1566304225, -1712758148}).intern()), 4);
        } catch (ClassNotFoundException e) {
            // sneakyThrow never returns; its return type only lets this be written as a throw, so
            // the ClassNotFoundException propagates unchanged.
            throw sneakyThrow(e);
        }
        views[0] = digitView1;
        views[1] = digitView2;
        views[2] = digitView3;
        views[3] = digitView4;
        digitViews = (List) Arrays.asList(views);

        // Runs after the attributes are read so the cells get the configured secure value.
        applySecureToDigits();

        invisibleEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only single-character edits are handled, and start must be 0 to 3. For example,
                // deleting the last of "123" gives start 2 and count 0, which clears cell 3.
                // Typing "7" after "12" gives start 2 and count 1, which puts "7" in cell 3.
                if (count == 0) {
                    digitViews.get(start).clearDigit();
                } else {
                    DigitView digitView = digitViews.get(start);
                    String valueOf = String.valueOf(s.charAt(start));
                    digitView.setDigit(valueOf);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called after every edit, including partial entries such as "1".
                if (digitListener != null) {
                    digitListener.onDigitChanged(s.toString());
                }

            }
        });

        invisibleEditText.setOnEditorActionListener(new FourDigitEditorActionListener(this));

    }

    private void applySecureToDigits() {
        for (DigitView digitView : digitViews) {
            digitView.setSecure(secure);
        }
    }

    public void toggleKeyboard(Context context) {
        // Decoded text is the service name, and the result is cast to InputMethodManager. The
        // toggle uses the hidden field's window token with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(decodeString(12, new int[]{-986329652, -579788952, -452360114, 1537651292, 457428915, 484457280}).intern());
        imm.toggleSoftInputFromWindow(invisibleEditText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    public void setOnDigitChangedListener(OnDigitChangedListener listener) {
        this.digitListener = listener;
    }

    public void setHint(String text) {
        hintTextView.setText(text);
    }

    public String getDigits() {
        // May hold fewer than four characters.
        return invisibleEditText.getText().toString();
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {

        boolean handled;

        if (actionId != EditorInfo.IME_ACTION_DONE) {
            handled = false;
        } else {
            // Returns true only for Done, and only when a listener exists and accepts the current
            // text.
            handled = digitListener != null && digitListener.isDigitValid(v.getText().toString());
        }

        return handled;
    }

    public void setSecure(boolean secure) {
        // Only stores the flag; applySecureToDigits is what copies it into the cells.
        this.secure = secure;
    }

    /**
     * Each int supplies two chars (high 16 bits, then low 16 bits), so each pair of ints forms a
     * four-char block for BlockCipher.transform. dest must have an even length, and length may not
     * exceed twice that. For example, 8 ints give 16 chars, and length 15 keeps the first 15.
     */
    private static String decodeString(int length, int[] dest) {
        int srcIndex;
        int destIndex;

        char[] block = new char[4];
        char[] des = new char[dest.length << 1];

        // A copy is passed so the shared table keeps its values whatever transform does to the
        // array.
        int[] key = keyTable.clone();

        for (srcIndex = 0, destIndex = 0; srcIndex < dest.length; srcIndex += 2) {
            block[0] = (char) (dest[srcIndex] >> 16);
            block[1] = (char) (dest[srcIndex]);
            block[2] = (char) (dest[srcIndex + 1] >> 16);
            block[3] = (char) (dest[srcIndex + 1]);

            BlockCipher.transform(block, key, false);

            des[destIndex++] = block[0];
            des[destIndex++] = block[1];
            des[destIndex++] = block[2];
            des[destIndex++] = block[3];
        }

        return new String(des, 0, length);
    }

    /**
     * A static entry point to the private handler that takes the layout as an explicit argument.
     */
    public static boolean dispatchEditorAction(FourDigitInputLayout layout, TextView v, int actionId, KeyEvent event) {
        return layout.handleEditorAction(v, actionId, event);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface OnDigitChangedListener {
        void onDigitChanged(String digits);

        boolean isDigitValid(String digits);
    }
}
