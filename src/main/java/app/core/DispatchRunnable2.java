/*
 * Runnable that captures five arguments now and replays them later as a single
 * SessionManager2.access$5900 call on whichever thread runs it.
 */
package app.core;

class DispatchRunnable2 implements Runnable {
    private final SessionManager2 owner;
    private final ApiError.ErrorDetail request;
    private final Runnable callback;
    private final WalletCallback2 context;
    private final TransactionListener listener;

    /**
     * Each argument is stored as given and not checked, so null values are passed on to the later
     * call.
     */
    public DispatchRunnable2(SessionManager2 sessionManager, ApiError.ErrorDetail detail, Runnable runnable, WalletCallback2 walletCallback, TransactionListener transactionListener) {
        this.owner = sessionManager;
        this.request = detail;
        this.callback = runnable;
        this.context = walletCallback;
        this.listener = transactionListener;
    }

    @Override
    public void run() {
        // The owner goes first, then the other fields in constructor order.
        SessionManager2.access$5900(this.owner, this.request, this.callback, this.context, this.listener);
    }
}
