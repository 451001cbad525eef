package com.pelvinex.cbp.sdk.facade.data;

/**
 * The two storage keys that the native crypto derives: the data-at-rest key and the sensitive
 * data-at-rest key.
 */
public class StorageKeys {

    private byte[] darBytes;
    private byte[] sdarBytes;

    public byte[] getDarBytes() {
        return darBytes;
    }

    public void setDarBytes(byte[] darBytes) {
        this.darBytes = darBytes;
    }

    public byte[] getSdarBytes() {
        return sdarBytes;
    }

    public void setSdarBytes(byte[] sdarBytes) {
        this.sdarBytes = sdarBytes;
    }

    public StorageKeys() {
    }

    public StorageKeys(byte[] darBytes, byte[] sdarBytes) {
        this.darBytes = darBytes;
        this.sdarBytes = sdarBytes;
    }

}
