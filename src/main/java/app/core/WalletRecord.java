/*
 * Plain mutable holder of public fields describing one wallet record.
 */
package app.core;

public final class WalletRecord {
    public String address;
    public int index;
    public String revision;
    public String secret;
    public String title;
}
