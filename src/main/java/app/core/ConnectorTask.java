/*
 * Adapts a deferred Connector call to the Command interface: execute passes the stored Connector,
 * TransactionListener, SessionManager2 and ApiError.ErrorDetail to Connector.access$3300, in
 * constructor order.
 */
package app.core;

class ConnectorTask extends Object implements Command {
    public ConnectorTask(Connector outer, TransactionListener state, SessionManager2 owner, ApiError.ErrorDetail listener) {
        this.outer = outer;
        this.state = state;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void execute() {
        Connector.access$3300(this.outer, this.state, this.owner, this.listener);
    }

    private final Connector outer;

    private final TransactionListener state;

    private final SessionManager2 owner;

    private final ApiError.ErrorDetail listener;
}
