/*
 * Runnable that calls SessionManager2.releaseItem with the stored owner and CardData when
 * executed.
 */
package app.core;

class ReleaseTask implements Runnable {
    private final CardData item;
    private final SessionManager2 owner;

    public ReleaseTask(SessionManager2 owner, CardData item) {
        this.owner = owner;
        this.item = item;
    }

    public void run() {
        SessionManager2.releaseItem(owner, item);
    }
}
