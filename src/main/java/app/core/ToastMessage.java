package app.core;

import android.widget.Toast;

/**
 * A short message shown as a toast over whatever screen is open.
 */
public class ToastMessage {
    private final CharSequence text;

    public ToastMessage(CharSequence text) {
        this.text = text;
    }

    public void show() {
        Toast.makeText(MainApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
