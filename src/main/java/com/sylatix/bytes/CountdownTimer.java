/*
 * Counts down from a starting value on a java.util.Timer and calls a listener once the count runs
 * out. Each call to start cancels any earlier Timer, builds a new one and resets the count, and
 * stop cancels the current Timer.
 */
package com.sylatix.bytes;

import com.sylatix.codec.CryptoContext;
import com.sylatix.sdk.Marker;
import java.util.Timer;
import java.util.TimerTask;

public final class CountdownTimer {
    private final Marker clock;
    private final String label;
    private Timer timer;
    private int initialTicks;
    private int remainingTicks;
    private final OnFinishListener listener;
    private final long periodMillis;

    public CountdownTimer(final String label, final int initialTicks, final long periodMillis, final OnFinishListener listener) {
        this.label = label;
        this.initialTicks = initialTicks;
        this.listener = listener;
        this.periodMillis = periodMillis;
        this.clock = CryptoContext.getInstance();
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        remainingTicks = initialTicks;

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Each run subtracts periodMillis, so initialTicks acts as milliseconds: 3000 with
                // a period of 1000 reaches 0 on the third run, about 3000 ms after start.
                remainingTicks -= periodMillis;
                if (remainingTicks <= 0) {
                    if (listener != null) {
                        listener.onFinish();
                        cancel();
                    }
                }
            }
        }, periodMillis, periodMillis);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
