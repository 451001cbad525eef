/*
 * Runnable that hands the StringBuffer given at construction to the static
 * LandingActivity.processBuffer when run; no activity instance is involved.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingBufferTask implements Runnable {
    private final StringBuffer buffer;

    public LandingBufferTask(StringBuffer object) {
        this.buffer = object;
    }

    @Override
    public void run() {
        LandingActivity.processBuffer(this.buffer);
    }
}
