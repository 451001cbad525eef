/*
 * Shows the held message as a short toast through the context from
 * ContextHolder.currentEnvironment, after updating a static counter.
 */
package tw.com.norvato.lib.token.utils.device;

import android.content.Context;
import android.widget.Toast;

final class ContextHolder$4 implements Runnable {

    private static int sourceCounter = 0;
    private static int targetCounter = 1;
    String val$message;

    @Override
    public void run() {
        int step = sourceCounter + 5;
        // With sourceCounter still 0, this stores 5, since (0 + 5) % 128 is 5.
        targetCounter = step % 128;
        // A duration of 0 selects Toast.LENGTH_SHORT.
        Toast.makeText((Context) ContextHolder.currentEnvironment(), this.val$message, 0).show();
    }
}
