/*
 * Defers a call with a SessionManager2, a CardData request and a CardAction2 fragment; run passes
 * them, in that order, to SessionManager2.access$8200.
 */
package app.core;

class FragmentTask extends Object implements Runnable {
    public FragmentTask(SessionManager2 owner, CardData request, CardAction2 fragment) {
        this.owner = owner;
        this.request = request;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SessionManager2.access$8200(this.owner, this.request, this.fragment);
    }

    private final CardData request;

    private final SessionManager2 owner;

    private final CardAction2 fragment;
}
