/*
 * Stateless Runnable calling the static CardListAdapter.access$3600; the shared INSTANCE holds no
 * fields.
 */
package app.core;

class CardDetailRunnable implements Runnable {
    public static final CardDetailRunnable INSTANCE = new CardDetailRunnable();

    public CardDetailRunnable() {
    }

    @Override
    public void run() {
        CardListAdapter.access$3600();
    }
}
