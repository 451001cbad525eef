package app.core;

import android.widget.Toast;

/**
 * Shows a point screen's message as a toast; posted to the UI thread.
 */
final class ToastTask implements Runnable {
    private final PointActivity activity;
    private final String message;

    ToastTask(PointActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
