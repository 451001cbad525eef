package app.core;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Makes pages cross-fade in place rather than slide across the pager.
 */
public class IntroPageTransformer implements ViewPager.PageTransformer {
    /* Fades the page out as it moves away from the centre position. */
    private static final float computeAlpha(float f) {
        // Positions near zero stay opaque; f = 0.5 gives 0.75, and f = ±1 gives 0.
        return 1.0f - (f * f);
    }

    @Override
    public final void transformPage(View view, float f) {
        int width = view.getWidth();
        if (f < -0.999f) {
            // Page is fully off to the left: hide it.
            view.setAlpha(0.0f);
            // 8 is View.GONE; the thresholds at ±0.999 hide pages before float error could leave
            // them faintly visible.
            view.setVisibility(8);
            view.setTranslationX((float) width);
        } else if (f <= 0.999f) {
            // Keep the page in place while it fades.
            view.setAlpha(IntroPageTransformer.computeAlpha(f));
            // Cancels the pager's own sliding offset, e.g. f = 0.5 on a 400 px page shifts it by
            // -200.
            view.setTranslationX(((float) width) * (-f));
            view.setVisibility(0);
        } else {
            // Page is fully off to the right: hide it.
            view.setAlpha(0.0f);
            view.setVisibility(8);
            view.setTranslationX((float) (-width));
        }
    }
}
