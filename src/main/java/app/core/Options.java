/*
 * Holds a count, an enabled flag and a locked flag, with chainable setters and getters for count
 * and enabled, and a register method that passes the instance to Dispatcher2.getInstance().post.
 * The constructor sets enabled and locked to false, and count keeps its default of zero. As in
 * DirtyTracker, each method steps the static counters guardA and guardB, shared by all Options
 * instances, modulo 128 and branches on the parity of the result. The catch clauses rethrow what
 * they catch unchanged.
 */
package app.core;

public class Options {
    /**
     * Zero until setCount runs, because the constructor leaves it unset.
     */
    private int count;
    
    private boolean enabled;
    
    // call counters; their parity selects the branches below
    private static int guardA = 0;
    /**
     * Starts at 1; like guardA it is static, so calls on any instance move the same pair of
     * counters.
     */
    private static int guardB = 1;
    
    private boolean locked;
    
    public Options() {
        super();
        try {
            this.enabled = false;
            this.locked = false;
        } catch (final RuntimeException e) {
            throw e;
        }
    }
    
    public void register() {
        final int parity = 2 % 2;
        // guardA + 68 - 1 is guardA + 67; with guardA 0, guardB becomes 67.
        guardB = (guardA + 68 - 1) % 128;
        if ((guardA + 68 - 1) % 2 == 0) {}
        // The post happens whatever the parity, after the first counter update and before the
        // second.
        Dispatcher2.getInstance().post(this);
        try {
            // (a & b) + (a | b) equals a + b, so this is guardA + 31; with guardA 0 the result is
            // 31, which is odd.
            guardB = ((guardA & 0x1F) + (guardA | 0x1F)) % 128;
            if (((guardA & 0x1F) + (guardA | 0x1F)) % 2 == 0) {
                // always throws NullPointerException
                final Options absent = null;
                absent.hashCode();
            }
        } catch (final IndexOutOfBoundsException e) {
            throw e;
        } catch (final NullPointerException e) {
            throw e;
        }
    }
    
    public int getCount() {
        final int parity = 2 % 2;
        try {
            // Equals guardA + 31 by the identity ((a | b) << 1) - (a ^ b) = a + b.
            guardB = (((guardA | 0x1F) << 1) - (guardA ^ 0x1F)) % 128;
            if ((((guardA | 0x1F) << 1) - (guardA ^ 0x1F)) % 2 == 0) {
                try {
                    final int unused = 95 / 0;
                } catch (final Throwable t) {
                    throw t;
                }
            }
            // Read between the two counter updates; the value is whatever setCount last stored, or
            // 0.
            final int result = this.count;
            // Equals guardB + 13; for example guardB 31 gives 44, which is even.
            guardA = ((guardB ^ 0xD) + ((guardB & 0xD) << 1)) % 128;
            if (((guardB ^ 0xD) + ((guardB & 0xD) << 1)) % 2 != 0) {
                final int unused = 23 / 0;
            }
            return result;
        } catch (final ClassCastException e) {
            throw e;
        } catch (final UnsupportedOperationException e) {
            throw e;
        } catch (final IllegalStateException e) {
            throw e;
        } catch (final RuntimeException e) {
            throw e;
        }
    }
    
    public Options setCount(final int count) {
        final int parity = 2 % 2;
        // guardA + 21 is odd when guardA is even, so with guardA 0 the else branch stores the
        // count.
        guardB = (guardA + 21) % 128;
        if ((guardA + 21) % 2 == 0) {
            try {
                this.count = count;
                final Object[] nullArray = null;
                final int length = nullArray.length;
            } catch (final Throwable t) {
                throw t;
            }
        } else {
            try {
                this.count = count;
            } catch (final NullPointerException e) {
                throw e;
            } catch (final UnsupportedOperationException e) {
                throw e;
            }
        }
        // For example guardB 21 gives guardA = 26; this update runs after the count has been
        // stored.
        guardA = (guardB + 5) % 128;
        if ((guardB + 5) % 2 != 0) {}
        return this;
    }
    
    public boolean isEnabled() {
        final int parity = 2 % 2;
        try {
            // Equals guardA + 97; the branch that follows is empty, so only the counter changes.
            guardB = ((guardA & 0x61) + (guardA | 0x61)) % 128;
            if (((guardA & 0x61) + (guardA | 0x61)) % 2 == 0) {}
            // Read before the second counter update, so the result reflects the last setEnabled
            // call, or false from the constructor.
            final boolean result = this.enabled;
            guardB = (guardA + 33) % 128;
            if ((guardA + 33) % 2 == 0) {
                try {
                    // always throws NullPointerException
                    final Options absent = null;
                    absent.hashCode();
                } catch (final Throwable t) {
                    throw t;
                }
            }
            return result;
        } catch (final IndexOutOfBoundsException e) {
            throw e;
        } catch (final ClassCastException e) {
            throw e;
        } catch (final NullPointerException e) {
            throw e;
        } catch (final RuntimeException e) {
            throw e;
        }
    }
    
    public Options setEnabled(final boolean enabled) {
        final int parity = 2 % 2;
        try {
            // Equals guardB + 51; with guardB 0 the result 51 is odd and the first branch stores
            // the flag.
            guardA = (((guardB | 0x33) << 1) - (guardB ^ 0x33)) % 128;
            if ((((guardB | 0x33) << 1) - (guardB ^ 0x33)) % 2 != 0) {
                this.enabled = enabled;
                final Object[] nullArray = null;
                final int length = nullArray.length;
            } else {
                try {
                    this.enabled = enabled;
                } catch (final NumberFormatException e) {
                    throw e;
                } catch (final ArrayStoreException e) {
                    throw e;
                }
            }
            // guardB + 46 - 1 is guardB + 45.
            guardA = (guardB + 46 - 1) % 128;
            if ((guardB + 46 - 1) % 2 != 0) {
                final int unused = 56 / 0;
            }
        } catch (final IllegalArgumentException e) {
            throw e;
        } catch (final Throwable t) {
            throw t;
        }
        // Returns the same instance so calls can be chained.
        return this;
    }
}
