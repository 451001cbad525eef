/*
 * A Runnable that holds an activity and a raw item list. Running it passes both to
 * CreditCardChangeActivity.updateCardList.
 */
package app.core;

import java.util.List;

class ListUpdateTask implements Runnable {
    private final CreditCardChangeActivity owner;
    private final List items;

    public ListUpdateTask(CreditCardChangeActivity owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        CreditCardChangeActivity.updateCardList(this.owner, this.items);
    }
}
