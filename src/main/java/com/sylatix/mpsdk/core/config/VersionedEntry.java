/*
 * Mutable record of a name, signature bytes, an integer version, a title and content bytes, each
 * with a getter and a setter; EntryList holds and searches these entries. Fields start as null,
 * and version as 0, until set. Getters return the stored references directly, so arrays are shared
 * with callers.
 */
package com.sylatix.mpsdk.core.config;

/**
 * Class VersionedEntry
 *
 * Stores a name, signature, version, title, and content.
 */
public final class VersionedEntry {
    // Counters updated on every call; they never change a result.
    private static int opStep = 1;
    private static int opCounter = 0;
    private String name;
    private byte[] signature;
    private int version;
    private String title;
    private byte[] content;

    public final String getName() {
        opCounter = (opStep + 61) % 128;
        String string = name;
        opStep = (opCounter + 99) % 128;
        return string;
    }

    /**
     * EntryList.findByName matches on this value at lookup time, so renaming an entry already in a
     * list changes which name finds it. A null name makes that lookup throw once this entry is
     * compared.
     */
    public final void setName(String s) {
        opCounter = (opStep + 43) % 128;
        name = s;
        opStep = (opCounter + 75) % 128;
    }

    public final byte[] getSignature() {
        opStep = (opCounter + 75) % 128;
        byte[] byArray = signature;
        opCounter = (opStep + 7) % 128;
        return byArray;
    }

    public final void setSignature(byte[] byArray) {
        opStep = (opCounter + 75) % 128;
        signature = byArray;
    }

    public final int getVersion() {
        opStep = (opCounter + 23) % 128;
        int n = version;
        opCounter = (opStep + 5) % 128;
        return n;
    }

    /**
     * Any int is accepted, including negatives; nothing here compares versions.
     */
    public final void setVersion(int n) {
        opStep = (opCounter + 103) % 128;
        version = n;
        opCounter = (opStep + 83) % 128;
    }

    public final String getTitle() {
        opStep = (opCounter + 63) % 128;
        String string = title;
        return string;
    }

    public final void setTitle(String s) {
        opCounter = (opStep + 15) % 128;
        title = s;
        opCounter = (opStep + 105) % 128;
    }

    public final byte[] getContent() {
        opStep = (opCounter + 47) % 128;
        byte[] byArray = content;
        opStep = (opCounter + 85) % 128;
        return byArray;
    }

    public final void setContent(byte[] byArray) {
        opStep = (opCounter + 41) % 128;
        content = byArray;
        opCounter = (opStep + 77) % 128;
    }
}
