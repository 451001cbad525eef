/*
 * A Runnable that holds an activity and a card number string. Running it calls
 * SelectCardActivity.showToastFor with both, so the toast can be posted later.
 */
package app.core;

import tw.com.galvonex.easyhami.pi.SelectCardActivity;

public class SelectCardSetTask implements Runnable {
    private final SelectCardActivity activity;
    private final String cardNumber;

    public SelectCardSetTask(SelectCardActivity activity, String cardNumber) {
        this.activity = activity;
        this.cardNumber = cardNumber;
    }

    @Override
    public void run() {
        SelectCardActivity.showToastFor(this.activity, this.cardNumber);
    }
}
