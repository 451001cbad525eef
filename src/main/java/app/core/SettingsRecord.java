package app.core;

/**
 * A promotion voucher as the voucher list shows it.
 */
public class SettingsRecord {
    /** The region the voucher is listed under. */
    public String region;
    /** The address of the voucher's image. */
    public String user;
    /** The voucher's name. */
    public String host;
    /** The price unit: 2 for points, else money. */
    public int flags;
    /** The price to pay. */
    public int offset;
    /** The price before the discount. */
    public int count;
    /** Nonzero when the voucher can't be had (sold out). */
    public int retries;

    public SettingsRecord() {
    }

    public SettingsRecord(SettingsRecord other) {
        this.region = other.region;
        this.user = other.user;
        this.host = other.host;
        this.flags = other.flags;
        this.offset = other.offset;
        this.count = other.count;
        this.retries = other.retries;
    }

    @Override
    public String toString() {
        return host + " (" + region + ") " + offset + "/" + count;
    }
}
