package app.core;

/**
 * A handle that can remove itself from the Dispatcher2 singleton.
 */
public class Subscriber {
    // Counters kept only for their parity; the branch that would throw is never reached.
    private static int seed = 0;
    private static int seedNext = 1;

    public void unsubscribe() {
        // This equals seedNext + 113, because XOR plus the doubled AND is addition.
        int next = (seedNext ^ 113) + ((seedNext & 113) << 1);
        seed = next % 128;
        if (next % 2 != 0) {
        }
        // Unregisters this instance from the shared dispatcher returned by getInstance.
        Dispatcher2.getInstance().unregister(this);
        int after = (seed & 43) + (seed | 43);
        seedNext = after % 128;
        if (after % 2 == 0) {
            ((Subscriber) null).hashCode();
        }
    }
}
