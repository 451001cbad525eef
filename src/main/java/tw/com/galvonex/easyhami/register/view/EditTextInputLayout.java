package tw.com.galvonex.easyhami.register.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.DelegatingFocusListener;
import app.core.EditTextFocusListener;
import app.core.EditTextInputEditorActionListener;

/**
 * One input field of a form: a hint line above the text field. The hint turns red to tell what
 * is wrong with the input, and the Enter key can move on to the next field or finish the form.
 */
public class EditTextInputLayout extends LinearLayout {

    /** Told when Enter (or the keyboard's done action) is pressed in the field. */
    public interface EnterListener {
        void onEnter();
    }

    private static final int HINT_COLOR = Color.GRAY;
    private static final int ERROR_COLOR = Color.RED;
    private static final int FOCUS_COLOR = Color.DKGRAY;

    private final TextView hintView;
    private final EditText editText;
    private View.OnFocusChangeListener innerFocusListener;

    public EditTextInputLayout(Context context) {
        this(context, null);
    }

    public EditTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintView = new TextView(context);
        hintView.setTextColor(HINT_COLOR);
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.setOnFocusChangeListener(new EditTextFocusListener(this, 0));
    }

    public void setHint(int resId) {
        hintView.setText(resId);
        editText.setHint(resId);
    }

    /** Shows the hint again in its normal colour, after an error was shown. */
    public void setHintColor(int resId) {
        hintView.setText(resId);
        hintView.setTextColor(HINT_COLOR);
    }

    /** Shows what is wrong with the input in place of the hint. */
    public void setErrorHint(int resId) {
        hintView.setText(resId);
        hintView.setTextColor(ERROR_COLOR);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public String getText() {
        return editText.getText().toString();
    }

    /** The input without surrounding blanks. */
    public String getInputText() {
        return editText.getText().toString().trim();
    }

    public void setTextMaxLength(int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** Enter moves on to the view with this id. */
    public void setNextFocusView(int viewId) {
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setNextFocusDownId(viewId);
        editText.setNextFocusForwardId(viewId);
    }

    /** Enter finishes the form: the listener is told. */
    public void setEditorActionListener(EnterListener listener) {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new EditTextInputEditorActionListener(listener));
    }

    public void setInnerOnFocusChangeListener(View.OnFocusChangeListener listener) {
        innerFocusListener = listener == null ? null : new DelegatingFocusListener(listener);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return editText.requestFocus(direction, previouslyFocusedRect);
    }

    public void clearInputFocus() {
        editText.clearFocus();
    }

    public void hideKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** The field got or lost the focus: the hint shows it, then the inner listener is told. */
    public static void handleFocusChange(EditTextInputLayout layout, int index, View view, boolean hasFocus) {
        if (layout.hintView.getCurrentTextColor() != ERROR_COLOR) {
            layout.hintView.setTextColor(hasFocus ? FOCUS_COLOR : HINT_COLOR);
        }
        if (layout.innerFocusListener != null) {
            layout.innerFocusListener.onFocusChange(view, hasFocus);
        }
    }

    public static void delegateFocusChange(View.OnFocusChangeListener delegate, View view, boolean hasFocus) {
        if (delegate != null) {
            delegate.onFocusChange(view, hasFocus);
        }
    }

    public static boolean handleTouch(View.OnTouchListener delegate, View view, MotionEvent event) {
        return delegate != null && delegate.onTouch(view, event);
    }

    /** The done action or the Enter key tells the listener; other actions go on as usual. */
    public static boolean handleEditorAction(EnterListener listener, TextView view, int actionId, KeyEvent event) {
        boolean enter = actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN);
        if (enter && listener != null) {
            listener.onEnter();
            return true;
        }
        return false;
    }
}
