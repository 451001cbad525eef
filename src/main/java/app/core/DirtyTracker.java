/*
 * Holds one dirty flag per instance, with a chainable setter and a getter, and passes the tracker
 * itself to Dispatcher2.getInstance().post when register is called. Each method also updates the
 * static counters stateA and stateB, which all instances share, and branches on the parity of the
 * new value. Every catch block rethrows what it caught unchanged.
 */
package app.core;

public class DirtyTracker {
    /**
     * Starts false by Java default because the constructor never assigns it.
     */
    private boolean dirty;
    
    // call counters; their parity selects the branches below
    private static int stateA = 0;
    
    /**
     * Every update is taken modulo 128 from non-negative sums, so both counters stay in 0..127.
     */
    private static int stateB = 1;
    
    public DirtyTracker() {
        super();
    }
    
    public void register() {
        final int parity = 2 % 2;
        try {
            // With stateA at 0, stateB becomes 87, which is odd, so the first branch posts; the
            // else branch posts the same way.
            stateB = (stateA + 87) % 128;
            if ((stateA + 87) % 2 != 0) {
                final Dispatcher2 client = Dispatcher2.getInstance();
                try {
                    client.post(this);
                } catch (final ArrayStoreException e) {
                    throw e;
                }
            } else {
                final Dispatcher2 client = Dispatcher2.getInstance();
                client.post(this);
            }
            try {
                // ((a | b) << 1) - (a ^ b) equals a + b, so this is stateA + 65; with stateA 0 it
                // gives 65, which is odd.
                stateB = (((stateA | 0x41) << 1) - (stateA ^ 0x41)) % 128;
                if ((((stateA | 0x41) << 1) - (stateA ^ 0x41)) % 2 == 0) {
                    final int unused = 90 / 0;
                }
            } catch (final Throwable t) {
                throw t;
            }
        } catch (final NumberFormatException e) {
            throw e;
        } catch (final NullPointerException e) {
            throw e;
        } catch (final ClassCastException e) {
            throw e;
        } catch (final ArrayStoreException e) {
            throw e;
        }
    }
    
    public DirtyTracker setDirty(final boolean dirty) {
        final int parity = 2 % 2;
        try {
            // (b ^ 0x3D) + ((b & 0x3D) << 1) equals b + 61; with stateB 87, stateA becomes 148 %
            // 128 = 20, and 148 is even, so the first branch stores the flag.
            stateA = ((stateB ^ 0x3D) + ((stateB & 0x3D) << 1)) % 128;
        } catch (final ArrayStoreException e) {
            throw e;
        }
        try {
            if (((stateB ^ 0x3D) + ((stateB & 0x3D) << 1)) % 2 == 0) {
                this.dirty = dirty;
            } else {
                try {
                    this.dirty = dirty;
                } catch (final ArrayStoreException e) {
                    throw e;
                } catch (final NumberFormatException e) {
                    throw e;
                }
                try {
                    final int unused = 6 / 0;
                } catch (final Throwable t) {
                    throw t;
                }
            }
        } catch (final NumberFormatException e) {
            throw e;
        }
        // Returning this lets setter calls be chained.
        return this;
    }
    
    public boolean isDirty() {
        final int parity = 2 % 2;
        try {
            // This equals stateB + 7 by the same identity; the flag read next is whatever setDirty
            // last stored.
            stateA = ((stateB ^ 7) + ((stateB & 7) << 1)) % 128;
            if (((stateB ^ 7) + ((stateB & 7) << 1)) % 2 != 0) {}
            final boolean result = this.dirty;
            try {
                stateB = (stateA + 51) % 128;
                if ((stateA + 51) % 2 == 0) {
                    try {
                        final Object[] nullArray = null;
                        final int length = nullArray.length;
                    } catch (final Throwable t) {
                        throw t;
                    }
                }
            } catch (final ClassCastException e) {
                throw e;
            }
            return result;
        } catch (final RuntimeException e) {
            throw e;
        }
    }
}
