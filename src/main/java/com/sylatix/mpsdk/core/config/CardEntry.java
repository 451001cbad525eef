/*
 * Holds a mutable entry of two strings, number and expiry, and two byte arrays, front and back.
 * Each has a getter and a setter that store or return the reference unchanged and check nothing.
 * Each accessor also advances two static counters shared by all instances. The counters start at 0
 * and 1 and stay within 0 to 127, because every update is a non-negative sum modulo 128.
 */
package com.sylatix.mpsdk.core.config;

public final class CardEntry {
    // Control-flow obfuscation state; some paths dereference null on purpose and throw.
    private static int primaryState = 0;
    private static int secondaryState = 1;
    private byte[] back;
    private byte[] front;
    private String number;
    private String expiry;

    /**
     * Example from primaryState 0: adding 85 sets secondaryState to 85, then 0 + 3 overwrites it
     * with 3, because both steps read primaryState.
     */
    public final String getNumber() {
        int step = primaryState + 85;
        secondaryState = step % 128;
        String result = this.number;
        step = primaryState + 3;
        secondaryState = step % 128;
        return result;
    }

    public final void setNumber(String number) {
        int step = secondaryState + 43;
        primaryState = step % 128;
        this.number = number;
        step = secondaryState + 75;
        primaryState = step % 128;
        if (step % 2 != 0) {
            ((CardEntry) null).baseHashCode();
        }
    }

    public final byte[] getBack() {
        int step = secondaryState + 53;
        primaryState = step % 128;
        byte[] result = this.back;
        step = primaryState + 65;
        secondaryState = step % 128;
        if (step % 2 == 0) {
            ((CardEntry) null).baseHashCode();
        }
        return result;
    }

    public final void setBack(byte[] back) {
        int step = primaryState + 29;
        secondaryState = step % 128;
        this.back = back;
        if (step % 2 == 0) {
            ((CardEntry) null).baseHashCode();
        }
    }

    public final String getExpiry() {
        int step = primaryState + 121;
        secondaryState = step % 128;
        String result = this.expiry;
        step = secondaryState + 43;
        primaryState = step % 128;
        return result;
    }

    /**
     * Both updates in setExpiry read primaryState and write secondaryState, so only the second
     * one, primaryState + 57, is kept.
     */
    public final void setExpiry(String expiry) {
        int step = primaryState + 33;
        secondaryState = step % 128;
        this.expiry = expiry;
        step = primaryState + 57;
        secondaryState = step % 128;
    }

    public final byte[] getFront() {
        int step = primaryState + 101;
        secondaryState = step % 128;
        byte[] result = this.front;
        step = secondaryState + 1;
        primaryState = step % 128;
        return result;
    }

    public final void setFront(byte[] front) {
        int step = secondaryState + 19;
        primaryState = step % 128;
        this.front = front;
        if (step % 2 != 0) {
            ((CardEntry) null).baseHashCode();
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
