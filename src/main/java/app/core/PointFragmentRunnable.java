/*
 * Runnable bound to one PointFragment; each run calls the static PointFragment.performUpdate with
 * it, so that call can be handed anywhere a Runnable is accepted.
 */
package app.core;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

/**
 * 執行時轉呼 PointFragment 的內部流程。
 */
public class PointFragmentRunnable implements Runnable {
    private final PointFragment fragment;

    public PointFragmentRunnable(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PointFragment.performUpdate(fragment);
    }
}
