/*
 * Runnable that defers the owner's postUpdate, passing the Call payload and position fixed at
 * construction unchanged on each run.
 */
package app.core;

class RefreshTask5 implements Runnable {
    private final PointCardController owner;
    private final Call payload;
    private final int position;

    public RefreshTask5(PointCardController owner, Call payload, int position) {
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public void run() {
        owner.postUpdate(payload, position);
    }
}
