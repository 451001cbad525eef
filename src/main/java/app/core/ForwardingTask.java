/*
 * Turns a Listener2 event into a DispatchTask run. onEvent builds a report for the ServiceError
 * with an ErrorReporter created with 999, and processes it. It then wraps the stored ErrorDetail
 * and the service error into a new ApiError and runs a DispatchTask with the manager, wallet
 * callback and listener, all on the calling thread. onClose only runs the stored Runnable.
 */
package app.core;

class ForwardingTask implements Listener2 {
    final SessionManager2 manager;
    final Runnable runnable;
    final TransactionListener listener;
    final WalletCallback2 walletCallback;
    final ApiError.ErrorDetail errorDetail;
    // Parity counters; the branches that depend on them are opaque predicates.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;

    ForwardingTask(SessionManager2 sessionManager, Runnable runnable, TransactionListener privacyDialog, WalletCallback2 walletCallback, ApiError.ErrorDetail detail) {
        this.manager = sessionManager;
        this.runnable = runnable;
        this.listener = privacyDialog;
        this.walletCallback = walletCallback;
        this.errorDetail = detail;
    }

    @Override
    public void onEvent(ServiceError error) {
        int i = 2 % 2;
        ErrorReporter reporter = new ErrorReporter(999);
        ErrorReport report = reporter.createReport(error);
        // The report is processed before the dispatch, so it is done before any listener sees the
        // error.
        report.process();
        // The stored detail tags the service error here, giving the ApiError that CallbackTask
        // receives already built.
        DispatchTask dispatchTask = new DispatchTask(this.manager, new ApiError(this.errorDetail, error), this.walletCallback, this.listener);
        int step = secondaryCounter + 49;
        primaryCounter = step % 128;
        dispatchTask.run();
        step = primaryCounter + 67;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            ((ForwardingTask) null).hashCode();
        }
    }

    @Override
    public void onClose() {
        int i = 2 % 2;
        int step = primaryCounter + 29;
        secondaryCounter = step % 128;
        // Closing does nothing else; the Runnable supplied at construction carries all the close
        // handling.
        this.runnable.run();
        step = secondaryCounter + 115;
        primaryCounter = step % 128;
    }
}
