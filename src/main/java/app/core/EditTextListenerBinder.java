package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Binds a screen's input fields to the keyboard they open: while one of them holds the focus the
 * input stays with it. Back and leaving the screen release it (the focus goes and the keyboard
 * closes) before the screen itself acts.
 */
public class EditTextListenerBinder {

    private final Activity activity;
    private final View[] fields;

    public EditTextListenerBinder(Activity activity, View... fields) {
        this.activity = activity;
        this.fields = fields;
    }

    /**
     * Releases the input when one of the bound fields holds the focus; true when it did, so that
     * the caller takes a back press as handled.
     */
    public boolean tryStopLockTask() {
        for (View field : fields) {
            if (field == null || !field.hasFocus()) {
                continue;
            }
            View focused = field.findFocus();
            if (focused == null) {
                focused = field;
            }
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
            focused.clearFocus();
            return true;
        }
        return false;
    }

    /** Releases the input, if a bound field holds it (the screen goes to the background). */
    public void stopLockTaskMode() {
        tryStopLockTask();
    }
}
