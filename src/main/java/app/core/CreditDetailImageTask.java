/*
 * Carries a Drawable to CreditDetectDetailActivity.invokeSetCardImage for one activity.
 */
package app.core;

import android.graphics.drawable.Drawable;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectDetailActivity;

/**
 * Task: call CreditDetectDetailActivity.invokeSetCardImage.
 */
public class CreditDetailImageTask implements Runnable {
    private final CreditDetectDetailActivity activity;
    private final Drawable drawable;

    public CreditDetailImageTask(CreditDetectDetailActivity activity, Drawable drawable) {
        this.activity = activity;
        // Only the reference is stored, so any changes made to the Drawable between construction
        // and run() are what the callee sees.
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // A null drawable is not filtered here and reaches the callee as null.
        CreditDetectDetailActivity.invokeSetCardImage(activity, drawable);
    }
}
