/*
 * Holds two byte arrays, first and second, stored and returned by reference without copying or
 * null checks. Each accessor advances two static counters shared by every instance.
 */
package com.sylatix.mpsdk.core.config;

public final class StoredEntry {
    // Control-flow obfuscation state; some paths dereference null on purpose and throw.
    private static int primaryState = 0;
    private static int secondaryState = 1;
    private byte[] second;
    private byte[] first;

    public final byte[] getSecond() {
        int step = primaryState + 117;
        secondaryState = step % 128;
        byte[] result = this.second;
        step = primaryState + 51;
        secondaryState = step % 128;
        return result;
    }

    public final void setSecond(byte[] second) {
        int step = secondaryState + 55;
        primaryState = step % 128;
        this.second = second;
        if (step % 2 != 0) {
            ((StoredEntry) null).baseHashCode();
        }
    }

    /**
     * With primaryState at 0, secondaryState ends as 57: the first update writes 51, and the
     * second, also read from primaryState, replaces it.
     */
    public final byte[] getFirst() {
        int step = primaryState + 51;
        secondaryState = step % 128;
        byte[] result = this.first;
        step = primaryState + 57;
        secondaryState = step % 128;
        return result;
    }

    /**
     * Like the getters, setFirst leaves primaryState unchanged.
     */
    public final void setFirst(byte[] first) {
        int step = primaryState + 67;
        secondaryState = step % 128;
        this.first = first;
        step = primaryState + 5;
        secondaryState = step % 128;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
