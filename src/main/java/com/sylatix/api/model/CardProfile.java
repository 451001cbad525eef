/*
 * Read-only view of a card profile: numbers, aliases, two Flags sets and byte arrays.
 */
package com.sylatix.api.model;

public interface CardProfile {
    int getVersion();
    Flags getFlags();
    String[] getAliases();
    byte[] getRawKey();
    int getRevision();
    byte[] getDigest();
    Flags getStatusFlags();
    byte[] getBlob();
}
