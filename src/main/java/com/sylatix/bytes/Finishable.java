/*
 * Callback contract for objects that take a single finish signal.
 */
package com.sylatix.bytes;

public interface Finishable {
    void finish();
}
