/*
 * Holds a mutable record with eight fields: a digest and a payload as byte arrays, path, title,
 * label and kind as strings, and size and limit as ints. Each field has a getter and a setter, and
 * none of them checks its input, so null, empty or negative values are stored as given. Every
 * accessor also advances two static counters shared by all instances, so the values one call
 * leaves are where the next call on any object starts. The arrays are stored and returned by
 * reference, so a caller who changes one after a set or get changes the record's contents.
 */
package com.sylatix.mpsdk.core.config;

public final class CacheRecord {
    // Control-flow obfuscation state; some paths dereference null on purpose and throw.
    private static int primaryState = 0;
    /**
     * Both counters start at 0 and 1, and every update takes a sum of non-negative ints modulo
     * 128. They therefore stay within 0 to 127, and the sums never overflow.
     */
    private static int secondaryState = 1;
    private byte[] digest;
    private String path;
    private String title;
    private byte[] payload;
    private int size;
    private int limit;
    private String label;
    private String kind;

    /**
     * Example starting from primaryState 0: step is 117, so secondaryState becomes 117. Then 117 +
     * 79 = 196, and primaryState becomes 196 % 128 = 68. The field value returned is not affected
     * by these updates.
     */
    public final String getPath() {
        int step = primaryState + 117;
        secondaryState = step % 128;
        String result = this.path;
        step = secondaryState + 79;
        primaryState = step % 128;
        return result;
    }

    public final void setPath(String path) {
        int step = secondaryState + 71;
        primaryState = step % 128;
        this.path = path;
        step = primaryState + 43;
        secondaryState = step % 128;
    }

    public final byte[] getDigest() {
        int step = primaryState + 71;
        secondaryState = step % 128;
        byte[] result = this.digest;
        step = secondaryState + 109;
        primaryState = step % 128;
        return result;
    }

    public final void setDigest(byte[] digest) {
        int step = secondaryState + 81;
        primaryState = step % 128;
        this.digest = digest;
        if (step % 2 != 0) {
            ((CacheRecord) null).baseHashCode();
        }
    }

    public final String getTitle() {
        int step = primaryState + 29;
        secondaryState = step % 128;
        String result = this.title;
        if (step % 2 == 0) {
            ((CacheRecord) null).baseHashCode();
        }
        step = secondaryState + 43;
        primaryState = step % 128;
        if (step % 2 != 0) {
            ((CacheRecord) null).baseHashCode();
        }
        return result;
    }

    public final void setTitle(String title) {
        int step = secondaryState + 37;
        primaryState = step % 128;
        this.title = title;
        step = secondaryState + 113;
        primaryState = step % 128;
        if (step % 2 != 0) {
            ((CacheRecord) null).baseHashCode();
        }
    }

    /**
     * Only secondaryState changes here, and the int field is read directly after the update.
     */
    public final int getSize() {
        int step = primaryState + 21;
        secondaryState = step % 128;
        return this.size;
    }

    /**
     * size and limit accept any int, including zero or negative values, and nothing here relates
     * one to the other.
     */
    public final void setSize(int size) {
        int step = primaryState + 99;
        secondaryState = step % 128;
        this.size = size;
    }

    public final int getLimit() {
        int step = primaryState + 71;
        secondaryState = step % 128;
        int result = this.limit;
        step = primaryState + 49;
        secondaryState = step % 128;
        return result;
    }

    public final void setLimit(int limit) {
        int step = primaryState + 109;
        secondaryState = step % 128;
        this.limit = limit;
        if (step % 2 == 0) {
            ((CacheRecord) null).baseHashCode();
        }
    }

    public final String getLabel() {
        int step = secondaryState + 97;
        primaryState = step % 128;
        String result = this.label;
        step = secondaryState + 3;
        primaryState = step % 128;
        return result;
    }

    public final void setLabel(String label) {
        int step = primaryState + 91;
        secondaryState = step % 128;
        this.label = label;
        step = primaryState + 99;
        secondaryState = step % 128;
    }

    /**
     * Returns the same array object that setPayload stored, or null if none was set.
     */
    public final byte[] getPayload() {
        int step = primaryState + 125;
        secondaryState = step % 128;
        byte[] result = this.payload;
        step = primaryState + 31;
        secondaryState = step % 128;
        return result;
    }

    public final void setPayload(byte[] payload) {
        int step = primaryState + 7;
        secondaryState = step % 128;
        this.payload = payload;
        step = secondaryState + 33;
        primaryState = step % 128;
    }

    public final String getKind() {
        int step = primaryState + 41;
        secondaryState = step % 128;
        String result = this.kind;
        step = secondaryState + 111;
        primaryState = step % 128;
        if (step % 2 != 0) {
            ((CacheRecord) null).baseHashCode();
        }
        return result;
    }

    public final void setKind(String kind) {
        int step = primaryState + 13;
        secondaryState = step % 128;
        this.kind = kind;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
