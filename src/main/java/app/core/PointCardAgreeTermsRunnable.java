/*
 * Runnable bound to one PointCardAgreePointCardTermsActivity that, when run, calls the static
 * showTerms on it; it holds no other state.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardAgreePointCardTermsActivity;

public class PointCardAgreeTermsRunnable implements Runnable {
    private final PointCardAgreePointCardTermsActivity activity;

    public PointCardAgreeTermsRunnable(PointCardAgreePointCardTermsActivity us) {
        this.activity = us;
    }

    @Override
    public void run() {
        PointCardAgreePointCardTermsActivity.showTerms(activity);
    }
}
