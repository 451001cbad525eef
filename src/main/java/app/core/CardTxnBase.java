/*
 * Holds the fields shared by CardTxn and CardRecharge. pid and sid start as empty strings rather
 * than null, and the amounts and timestamp start at zero.
 */
package app.core;

import java.util.Date;

public class CardTxnBase {
    public long dateInMillis = 0L;
    private transient Date createdDate = null;
    public int txnAmount = 0;
    public int afterTxn = 0;
    public String pid;
    public String sid;

    public CardTxnBase() {
        this.pid = "";
        this.sid = "";
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
