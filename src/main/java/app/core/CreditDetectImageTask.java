/*
 * Holds a Drawable until run(), which hands it to CreditDetectActivity.setImage together with the
 * activity.
 */
package app.core;

import android.graphics.drawable.Drawable;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

/**
 * Task: call CreditDetectActivity.setImage.
 */
public class CreditDetectImageTask implements Runnable {
    private final CreditDetectActivity activity;
    private final Drawable drawable;

    public CreditDetectImageTask(CreditDetectActivity activity, Drawable drawable) {
        this.activity = activity;
        // The reference is stored, not copied, so the callee gets the Drawable in whatever state
        // it has when run() executes.
        this.drawable = drawable;
    }

    @Override
    public void run() {
        CreditDetectActivity.setImage(activity, drawable);
    }
}
