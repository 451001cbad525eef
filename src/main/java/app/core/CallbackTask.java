/*
 * Adapts a Callback5 to two outcomes. deliver wraps the incoming ApiError, with the stored
 * manager, wallet callback and listener, into a DispatchTask and runs it at once on the calling
 * thread. release only runs the stored Runnable. The static counters are shared by every instance.
 */
package app.core;

class CallbackTask implements Callback5 {
    final SessionManager2 manager;
    final TransactionListener listener;
    final WalletCallback2 walletCallback;
    final Runnable runnable;
    // Parity counters; the branches that depend on them are opaque predicates.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;

    CallbackTask(SessionManager2 sessionManager, TransactionListener privacyDialog, WalletCallback2 walletCallback, Runnable runnable) {
        this.manager = sessionManager;
        this.listener = privacyDialog;
        this.walletCallback = walletCallback;
        this.runnable = runnable;
    }

    @Override
    public void deliver(ApiError error) {
        int i = 2 % 2;
        // The error is handed on unchanged; DispatchTask gets the manager, the error, the wallet
        // callback and the listener in that order.
        DispatchTask dispatchTask = new DispatchTask(this.manager, error, this.walletCallback, this.listener);
        int step = primaryCounter + 117;
        // The modulo keeps the counters in 0..127; starting from primaryCounter 0, the first call
        // gives step 117, so secondaryCounter becomes 117.
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            dispatchTask.run();
            int length = ((Object[]) null).length;
        } else {
            dispatchTask.run();
        }
        step = secondaryCounter + 21;
        primaryCounter = step % 128;
    }

    @Override
    public void release() {
        int i = 2 % 2;
        int step = primaryCounter + 89;
        secondaryCounter = step % 128;
        // release does no work of its own; the Runnable given at construction decides what
        // releasing means, and it runs on the caller's thread.
        this.runnable.run();
        step = primaryCounter + 121;
        secondaryCounter = step % 128;
    }
}
