/*
 * Holds a name, label, URL, enabled flag and note, read back through getters that each also step
 * two static counters shared by every instance. Each step adds a constant and reduces modulo 128,
 * keeping the counters in 0..127, and the parity of the stepped value picks whether a branch runs.
 */
package app.core;

/**
 * The guard/phase counters are stepped on each call; on some parities a call
 * ends in a NullPointerException.
 */
public class DetailedEntry extends BaseTask
{
    /**
     * The start values 0 and 1 fix the parities that the first getter calls meet.
     */
    private static int guard = 0;
    private static int phase = 1;
    private boolean enabled;
    private String label;
    private String name;
    private String note;
    private String url;
    
    public DetailedEntry(final int n) {
        super(n);
    }
    
    /**
     * Stores every argument as given and passes the fixed type code 2400 to BaseTask; the int
     * constructor leaves these fields at their defaults.
     */
    public DetailedEntry(final String name, final String label, final String url, final boolean enabled, final String note) {
        super(2400);
        this.name = name;
        this.label = label;
        this.url = url;
        this.enabled = enabled;
        this.note = note;
    }
    
    public String getName() {
        final int a = DetailedEntry.guard;
        // From the starting guard of 0, b is 121, so phase becomes 121; the finally block then
        // writes phase again after the return value is fixed.
        final int b = a + 122 - 1;
        DetailedEntry.phase = b % 128;
        if (b % 2 == 0) {}
        try {
            return this.name;
        }
        finally {
            final int c = DetailedEntry.guard;
            // (c & k) + (c | k) always equals c + k, so with guard 0 this gives 0 + 73 = 73.
            final int d = (c & 0x49) + (c | 0x49);
            DetailedEntry.phase = d % 128;
            if (d % 2 == 0) {}
        }
    }
    
    public String getLabel() {
        final int a = DetailedEntry.phase;
        final int b = a + 27;
        DetailedEntry.guard = b % 128;
        final String label = this.label;
        // With the starting phase of 1, b is 28 and even, so label is returned; an odd b reaches
        // the null-array dereference instead.
        if (b % 2 != 0) {
            final int c = ((Object[]) null).length;
        }
        final int d = DetailedEntry.guard;
        final int e = d + 49;
        DetailedEntry.phase = e % 128;
        if (e % 2 == 0) {}
        return label;
    }
    
    public String getUrl() {
        final int a = DetailedEntry.phase;
        final int b = a + 85;
        DetailedEntry.guard = b % 128;
        if (b % 2 != 0) {}
        final String url = this.url;
        final int c = DetailedEntry.guard;
        final int d = c + 96 - 1;
        DetailedEntry.phase = d % 128;
        if (d % 2 == 0) {
            final int e = ((Object[]) null).length;
        }
        return url;
    }
    
    public boolean isEnabled() {
        final int a = DetailedEntry.guard;
        // By the same identity, b is guard + 123; from guard 0 that is 123, odd, so the null
        // branch is skipped.
        final int b = (a & 0x7B) + (a | 0x7B);
        DetailedEntry.phase = b % 128;
        final boolean enabled = this.enabled;
        if (b % 2 == 0) {
            final int c = ((Object[]) null).length;
        }
        final int d = DetailedEntry.phase;
        final int e = (d & 0x7B) + (d | 0x7B);
        DetailedEntry.guard = e % 128;
        if (e % 2 == 0) {}
        return enabled;
    }
    
    public String getNote() {
        final int a = DetailedEntry.guard;
        // (a ^ k) + ((a & k) << 1) also equals a + k, since XOR adds without carries and the
        // shifted AND supplies them; guard 0 gives b = 45, odd.
        final int b = (a ^ 0x2D) + ((a & 0x2D) << 1);
        DetailedEntry.phase = b % 128;
        final String note = this.note;
        if (b % 2 == 0) {
            ((DetailedEntry) null).hashCode();
        }
        final int e = DetailedEntry.guard;
        final int f = (e ^ 0x71) + ((e & 0x71) << 1);
        DetailedEntry.phase = f % 128;
        if (f % 2 == 0) {}
        return note;
    }
}
