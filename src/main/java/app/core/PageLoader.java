package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the landing page's loading steps one after another: a started step waits on a worker thread
 * until the step before it has finished, then its listener runs it on the UI thread. A step's state
 * is 0 (waiting), 1 (running) or 2 (finished); each step's time is logged as it finishes.
 */
public class PageLoader {

    /** The steps, in the order they run. */
    public enum LoadState {
        ERROR,
        SKIPPABLE_FIRST,
        SKIPPABLE_SECOND,
        SKIPPABLE_THIRD,
        LOADED,
        FAILED,
        RETRY,
        DEFAULT,
        COMPLETED,
        LAST_STEP
    }

    /** Runs a step once it is its turn; the step ends with {@link #finish}. */
    public interface Listener {
        void onStep(LoadState step);
    }

    private static final int MSG_START = 0;
    private static final int MSG_FINISHED = 1;
    private static final int MSG_SKIP = 2;

    private final Listener listener;
    private final Semaphore semaphore = new Semaphore(1);
    private final ArrayList<AtomicInteger> states = new ArrayList<>();
    private final ArrayList<Long> startTimes = new ArrayList<>();
    private long startTime;
    private final HandlerThread workerThread = new HandlerThread("PageLoader");
    private final Handler startHandler;
    private final Handler finishHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PageLoader(Listener listener) {
        this.listener = listener;
        for (int i = 0; i < LoadState.values().length; i++) {
            states.add(new AtomicInteger(0));
            startTimes.add(null);
        }
        workerThread.start();
        startHandler = new PageLoader$4(this, workerThread.getLooper());
        finishHandler = new PageLoader$1(this, Looper.getMainLooper());
    }

    /** Queues the steps; each runs after the ones queued before it have finished. */
    public void start(LoadState... steps) {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        for (LoadState step : steps) {
            startHandler.obtainMessage(MSG_START, step.ordinal(), 0).sendToTarget();
        }
    }

    public void finish(LoadState step) {
        finishHandler.obtainMessage(MSG_FINISHED, step.ordinal(), 0).sendToTarget();
    }

    /** Marks the skippable steps finished. */
    public void skip() {
        finishHandler.sendEmptyMessage(MSG_SKIP);
    }

    /** The share of finished steps, in percent. */
    public int getProgress() {
        int finished = 0;
        for (AtomicInteger state : states) {
            if (state.get() == 2) {
                finished++;
            }
        }
        return finished * 100 / states.size();
    }

    public void quit() {
        workerThread.quitSafely();
    }

    private void runStep(int seq) {
        synchronized (startTimes) {
            startTimes.set(seq, System.currentTimeMillis());
        }
        if (states.get(seq).get() == 2) {
            return;
        }
        final LoadState step = LoadState.values()[seq];
        mainHandler.post(() -> listener.onStep(step));
    }

    static void access$2300(PageLoader loader, int seq) {
        loader.runStep(seq);
    }

    static ArrayList<Long> access$3300(PageLoader loader) {
        return loader.startTimes;
    }

    static long access$3400(PageLoader loader) {
        return loader.startTime;
    }

    static Semaphore access$3500(PageLoader loader) {
        return loader.semaphore;
    }

    static ArrayList<AtomicInteger> access$3600(PageLoader loader) {
        return loader.states;
    }
}
