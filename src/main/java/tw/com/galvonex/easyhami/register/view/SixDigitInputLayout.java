/*
 * A six-box digit entry view in which a hidden EditText holds the real text and six DigitView
 * boxes show it, one character per box. init inflates and binds the layout, builds the ordered box
 * list, shows every box unmasked, then attaches a SixDigitTextWatcher and a
 * SixDigitEditorActionListener to the hidden field. Each edit flows from the field through the
 * watcher into the boxes and then to the optional listener. The done action reaches onEditorAction
 * through the static handleEditorAction bridge.
 */
package tw.com.galvonex.easyhami.register.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

import app.core.SixDigitEditorActionListener;

import tw.com.galvonex.easyhami.R;

/**
 * 六位數 digit input 盒子 layout。
 */
public class SixDigitInputLayout extends FrameLayout {
    /**
     * Set by the host; onDigitChanged receives the whole current text after every edit, and
     * isValid decides whether the done action is consumed.
     */
    public interface OnDigitChangedListener {
        void onDigitChanged(String input);
        boolean isValid(String input);
    }

    private static long multiplier = 7388018672141063615L;
    private static char[] encodedChars = {};

    @BindView(R.id.digit_view_1) DigitView digitView1;
    @BindView(R.id.digit_view_2) DigitView digitView2;
    @BindView(R.id.digit_view_3) DigitView digitView3;
    @BindView(R.id.digit_view_4) DigitView digitView4;
    @BindView(R.id.digit_view_5) DigitView digitView5;
    @BindView(R.id.digit_view_6) DigitView digitView6;
    @BindView(R.id.invisible_edit_text) EditText invisibleEditText;

    /**
     * Ordered so that index i is the box for character i; the watcher indexes it by edit position.
     */
    List<DigitView> digitViews;

    /**
     * Package-private so the watcher can read it; it may be null, and both callers check for that.
     */
    OnDigitChangedListener listener;

    public SixDigitInputLayout(Context context) {
        super(context);
        init(null);
    }

    public SixDigitInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SixDigitInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @SuppressWarnings("unchecked")
    private void init(AttributeSet attrs) {
        // The system service name is decoded at runtime by decodeEscape.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(decodeEscape(15, '\u71e8', 0).intern());
        // Inflating with this as root attaches the layout to this frame, and binding must happen
        // first because the box fields stay null until then.
        ButterKnife.bind(inflater.inflate(R.layout.layout_otp_input, this));
        Object[] views;
        try {
            // The element class of the array is resolved by name at runtime.
            views = (Object[]) Array.newInstance(Class.forName(decodeEscape(43, '\u8292', 15).intern()), 6);
        } catch (ClassNotFoundException e) {
            // Rethrows the checked exception unchecked; the throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
        views[0] = digitView1;
        views[1] = digitView2;
        views[2] = digitView3;
        views[3] = digitView4;
        views[4] = digitView5;
        views[5] = digitView6;
        // Arrays.asList gives a fixed-size list backed by the array, and the double cast is needed
        // to reach List<DigitView> from Object[].
        digitViews = (List<DigitView>) (List<?>) Arrays.asList(views);
        makeDigitsVisible();
        invisibleEditText.addTextChangedListener(new SixDigitTextWatcher(this));
        invisibleEditText.setOnEditorActionListener(new SixDigitEditorActionListener(this));
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6 && listener != null) {
            // Returning true consumes the action when the listener accepts the text; without a
            // listener, false leaves default handling in place.
            return listener.isValid(v.getText().toString());
        }
        return false;
    }

    private void makeDigitsVisible() {
        for (DigitView view : digitViews) {
            view.setSecure(false);
        }
    }

    public void setOnDigitChangedListener(OnDigitChangedListener onDigitChangedListener) {
        listener = onDigitChangedListener;
    }

    public void clearInput() {
        // This fires the watcher, which clears only box 0 and reports "" to the listener, so the
        // loop clears the remaining boxes.
        invisibleEditText.setText("");
        for (DigitView view : digitViews) {
            view.clearDigit();
        }
    }

    public String getInputText() {
        return invisibleEditText.getText().toString();
    }

    /**
     * Decodes {@code length} characters of {@link #encodedChars} starting at {@code offset} with the given key.
     */
    private static String decodeEscape(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * multiplier ^ key);
        }
        return new String(chars);
    }

    /**
     * Lets SixDigitEditorActionListener, a class outside this one, reach the private
     * onEditorAction.
     */
    public static boolean handleEditorAction(SixDigitInputLayout layout, TextView v, int actionId, KeyEvent event) {
        return layout.onEditorAction(v, actionId, event);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
