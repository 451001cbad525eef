/*
 * Runnable that keeps a fragment and a text string, both fixed at construction, and when run
 * passes them unchanged to the static PointFragment.handleText.
 */
package app.core;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

/**
 * 執行時將 String 文本交給 PointFragment 處理。
 */
public class PointFragmentStringRunnable implements Runnable {
    private final PointFragment fragment;
    private final String text;

    public PointFragmentStringRunnable(PointFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        PointFragment.handleText(fragment, text);
    }
}
