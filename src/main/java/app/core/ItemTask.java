/*
 * Runnable that calls ClickDelegate2.access$5800 with its owner and the Book captured at
 * construction.
 */
package app.core;

class ItemTask implements Runnable {
    private final ClickDelegate2 owner;
    private final Book item;

    public ItemTask(ClickDelegate2 owner, Book item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        ClickDelegate2.access$5800(owner, item);
    }
}
