/*
 * Command form of a deferred Connector call that carries six values: the Connector, a
 * TransactionListener, an ApiError, a SessionManager2, an ApiError.ErrorDetail and an
 * AsyncRequestTask. Execute forwards them unchanged, in that order, to Connector.access$3400.
 */
package app.core;

class SessionTask extends Object implements Command {
    public SessionTask(Connector outer, TransactionListener state, ApiError session, SessionManager2 owner, ApiError.ErrorDetail listener, AsyncRequestTask handler) {
        this.outer = outer;
        this.state = state;
        this.session = session;
        this.owner = owner;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void execute() {
        Connector.access$3400(this.outer, this.state, this.session, this.owner, this.listener, this.handler);
    }

    private final Connector outer;

    private final TransactionListener state;

    private final ApiError session;

    private final SessionManager2 owner;

    private final ApiError.ErrorDetail listener;

    private final AsyncRequestTask handler;
}
