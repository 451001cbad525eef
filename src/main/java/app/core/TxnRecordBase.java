/*
 * Holds the fields shared by TransitTxn and TransitRecharge. pid, sid and locationName start as
 * empty strings rather than null, and the amounts and timestamp start at zero.
 */
package app.core;

import java.util.Date;

public class TxnRecordBase {
    public long dateInMillis = 0L;
    private transient Date createdDate = null;
    public int txnAmount = 0;
    public int afterTxn = 0;
    public String pid;
    public String sid;
    public String locationName;

    public TxnRecordBase() {
        this.pid = "";
        this.sid = "";
        this.locationName = "";
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
