/*
 * Shared transaction fields for TxnItem and TxnSummary, all zero after construction. toString is
 * final and keeps Object's default form.
 */
package app.core;

import java.util.Date;

public class TxnBase {
    public long dateInMillisec;
    private transient Date date;
    public int txnAmt;
    public int afterTxn;
    public int pid;
    public int sid;

    public TxnBase() {
        this.dateInMillisec = 0L;
        this.date = null;
        this.txnAmt = 0;
        this.afterTxn = 0;
        this.pid = 0;
        this.sid = 0;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
