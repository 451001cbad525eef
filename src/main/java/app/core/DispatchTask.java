/*
 * Runnable that hands its stored ApiError to one receiver when run: WalletCallback2.onCancel if a
 * callback was given, otherwise TransactionListener.onResult, and nothing when both are null.
 */
package app.core;

class DispatchTask implements Runnable {
    final WalletCallback2 callback;
    final TransactionListener listener;
    final SessionManager2 manager;
    /**
     * counter and step are static, so every DispatchTask instance shares and overwrites them.
     */
    private static int counter = 0;
    private static int step = 1;
    private ApiError response;

    DispatchTask(SessionManager2 manager, ApiError response, WalletCallback2 callback, TransactionListener listener) {
        this.manager = manager;
        this.callback = callback;
        this.listener = listener;
        this.response = response;
    }

    public void run() {
        int i = counter + 97;
        step = i % 128;
        if (i % 2 == 0) {
            int crash = 38 / 0;
        }
        // The callback takes precedence; the listener is only told when there is no callback.
        if (callback != null) {
            callback.onCancel(response);
            int i2 = step;
            // This equals (step + 39) % 128, because xor plus the doubled and-bits adds two
            // numbers; step 10 gives 45 + 4 = 49.
            counter = ((i2 ^ 39) + ((i2 & 39) << 1)) % 128;
            return;
        }
        if (listener != null) {
            int i3 = step;
            // Likewise (step + 91) % 128: step 10 gives (91 << 1) = 182 minus 81, which is 101.
            counter = (((i3 | 91) << 1) - (i3 ^ 91)) % 128;
            listener.onResult(response);
            int i5 = step + 109;
            counter = i5 % 128;
        }
    }
}
