/*
 * Runnable that captures a dialog manager, an activity and a CreditCardException, and when run
 * forwards them to CardActionPresenter.callShowCardError.
 */
package app.core;

import android.app.Activity;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

class CreditCardErrorTask implements Runnable {
    private final DialogManager presenter;
    private final Activity activity;
    private final CreditCardException error;

    public CreditCardErrorTask(DialogManager presenter, Activity activity, CreditCardException error) {
        this.presenter = presenter;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // The exception given to the constructor is passed on as is, with no wrapping.
        CardActionPresenter.callShowCardError(presenter, activity, error);
    }
}
