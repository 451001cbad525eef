/*
 * Maps long keys to values in two parallel arrays kept sorted by key, so lookups and inserts
 * locate slots by binary search. A slot whose value is the shared tombstone object counts as
 * empty. When needsGc is set and the arrays are full, put calls gc to drop those slots before it
 * decides whether to grow. put overwrites a key it finds, reuses a tombstoned slot at the
 * insertion point, or shifts the tail right and grows the arrays through ContainerHelpers. copy
 * and clone return an instance whose key and value arrays are cloned, so structural changes to one
 * do not affect the other, while the stored values themselves are shared.
 */
package tw.com.norvato.lib.token.utils;

public class LongSparseArray<E> implements Cloneable {
    private static int magic;
    private static byte[] stringTable = null;
    // Counters that feed the opaque branch predicates.
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Sentinel for an empty slot, compared by identity, so no value a caller stores can be
     * mistaken for it.
     */
    private static final Object tombstone;
    /**
     * Only when this is true and the arrays are full does put run gc.
     */
    private boolean needsGc = false;
    private long[] keys;
    private Object[] values;
    /**
     * Count of leading slots in use, tombstoned ones included until gc runs; searches only look
     * below this index.
     */
    private int size;

    static {
        flowCounter = 0;
        flowToggle = 1;
        // Fills the byte table read by decodeString; it must run before any decodeString call.
        initStringTable();
        tombstone = new Object();
        int step = flowToggle + 115;
        flowCounter = step % 128;
    }

    public LongSparseArray() {
        this(10);
    }

    public LongSparseArray(int initialCapacity) {
        // The requested capacity is rounded by ContainerHelpers, so the arrays may be larger than
        // asked.
        int initialCapacity2 = ContainerHelpers.idealLongArraySize(initialCapacity);
        this.keys = new long[initialCapacity2];
        this.values = new Object[initialCapacity2];
        this.size = 0;
    }

    public LongSparseArray<E> copy() {
        try {
            int step = flowCounter + 103;
            flowToggle = step % 128;
            LongSparseArray clone = null;
            CloneNotSupportedException failure;
            try {
                // super.clone copies the fields shallowly, so both arrays are cloned next to keep
                // the copy's layout independent.
                clone = (LongSparseArray) super.clone();
                clone.keys = (long[]) this.keys.clone();
                clone.values = (Object[]) this.values.clone();
                return clone;
            } catch (CloneNotSupportedException e) {
                failure = e;
            }
            // Reached only when cloning fails: a no-argument method named by decoded table bytes
            // is invoked on the caught exception, and an invocation's cause is rethrown so the
            // underlying error propagates; if nothing is thrown, clone is still null here.
            try {
                Class.forName(decodeString((byte) stringTable[27], (byte) stringTable[15], (byte) stringTable[27]))
                        .getMethod(decodeString((byte) stringTable[15], (byte) stringTable[27], (byte) stringTable[15]), null)
                        .invoke(failure, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            step = flowCounter + 105;
            flowToggle = step % 128;
            return clone;
        } catch (Throwable t) {
            // rethrow lets checked throwables leave a method that does not declare them.
            throw rethrow(t);
        }
    }

    // Compacts the arrays by dropping entries that hold the tombstone.
    private void gc() {
        int step = flowToggle + 1;
        flowCounter = step % 128;
        // Two-index pass: identical visits each slot and build marks the next write position, so
        // surviving entries keep their sorted order; values [a, tombstone, b] with size 3 end as
        // [a, b] with size 2.
        int end = this.size;
        int build = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        int identical = 0;
        while (identical < end) {
            step = flowCounter + 23;
            flowToggle = step % 128;
            Object value = values[identical];
            if (value != tombstone) {
                if (identical != build) {
                    keys[build] = keys[identical];
                    values[build] = value;
                    // Nulls the vacated slot so a moved value is not held twice.
                    values[identical] = null;
                }
                build++;
                step = flowCounter + 125;
                flowToggle = step % 128;
            }
            identical++;
        }
        this.needsGc = false;
        this.size = build;
    }

    public E get(long key) {
        int step = flowCounter + 9;
        flowToggle = step % 128;
        return (E) get(key, null);
    }

    public E get(long key, E valueIfKeyNotFound) {
        // A non-negative index means the key is present; a hit on a tombstone is treated as absent
        // and returns the default.
        int index = binarySearch(this.keys, 0, this.size, key);
        if (index >= 0) {
            int step = flowCounter + 125;
            flowToggle = step % 128;
            if (this.values[index] != tombstone) {
                return (E) this.values[index];
            }
        }
        int step = flowToggle + 99;
        flowCounter = step % 128;
        return valueIfKeyNotFound;
    }

    public void put(long key, E value) {
        int step = flowToggle + 1;
        flowCounter = step % 128;
        int index = binarySearch(this.keys, 0, this.size, key);
        if (index >= 0) {
            this.values[index] = value;
            step = flowCounter + 63;
            flowToggle = step % 128;
            return;
        }
        // For a missing key binarySearch returns the complement of the insertion point, so ~index
        // recovers it; -3 gives slot 2.
        int insertAt = ~index;
        // The new key still sorts correctly in a tombstoned slot at the insertion point, so it is
        // reused in place without shifting.
        if (insertAt < this.size && this.values[insertAt] == tombstone) {
            step = flowToggle + 91;
            flowCounter = step % 128;
            this.keys[insertAt] = key;
            this.values[insertAt] = value;
            return;
        }
        // Compaction moves entries, so the insertion point is searched again afterwards.
        if (this.needsGc && this.size >= this.keys.length) {
            step = flowCounter + 31;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                gc();
                insertAt = binarySearch(this.keys, 1, this.size, key) & ~0;
            } else {
                gc();
                insertAt = ~binarySearch(this.keys, 0, this.size, key);
            }
        }
        if (this.size >= this.keys.length) {
            int n = ContainerHelpers.idealLongArraySize(this.size + 1);
            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
            this.keys = nkeys;
            this.values = nvalues;
            step = flowToggle + 99;
            flowCounter = step % 128;
        }
        // Shifts the tail one slot right to open insertAt, which keeps keys sorted.
        if (this.size - insertAt != 0) {
            System.arraycopy(this.keys, insertAt, this.keys, insertAt + 1, this.size - insertAt);
            System.arraycopy(this.values, insertAt, this.values, insertAt + 1, this.size - insertAt);
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
        this.size++;
    }

    @Override
    public Object clone() {
        int step = flowCounter + 59;
        flowToggle = step % 128;
        return copy();
    }

    private static int binarySearch(long[] array, int start, int len, long key) {
        // low and high are exclusive bounds over start to start + len; high ends at the first key
        // not less than key. For keys [2, 5, 9] and key 6, high becomes 2, array[2] is 9, and ~2
        // is returned.
        int high = start + len;
        int low = start - 1;
        while (high - low > 1) {
            int guess = (high + low) / 2;
            if (array[guess] < key) {
                int step = flowToggle + 19;
                flowCounter = step % 128;
                low = guess;
            } else {
                high = guess;
            }
        }
        // high at the range end means every key is smaller, so the insertion point lies past the
        // last entry.
        if (high == start + len) {
            int step = flowCounter + 87;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                return start >>> len & ~0;
            }
            return ~(start + len);
        }
        if (array[high] == key) {
            return high;
        }
        return ~high;
    }

    private static void initStringTable() {
        stringTable = new byte[]{85, -81, -75, -64, -11, 19, -23, -53, 60, -13, 11, -9, -59, 19, 39, 1, -3, -11, -25, 31, 3, -35, 32, -7, -2, -3, 1, 0, -17, -3, -33, 49, -23, 0, 9, 2, -13, 4, -3, 0, -11, 3, 4, -35, 31, -21, 0, 6, -25, 28, -19, 0, 0};
        magic = 138;
    }

    // Decodes a string from the obfuscated string table.
    private static String decodeString(byte valueSeed, byte offsetSeed, byte lengthSeed) {
        // Writes a start value derived from valueSeed, then for each further byte steps to the
        // next table entry and adds it plus 2; offsetSeed and lengthSeed set the table position
        // and output length, and each byte becomes one char with a zero high byte.
        int index = 0;
        byte[] table = stringTable;
        int offset = 38 - offsetSeed * 35;
        int value = valueSeed * 6 + 106;
        int length = 36 - lengthSeed * 21;
        byte[] out = new byte[length];
        if (table == null) {
            value = offset + length + 2;
        }
        while (true) {
            out[index] = (byte) value;
            if (++index == length) {
                return new String(out, 0);
            }
            offset++;
            value = value + table[offset] + 2;
        }
    }

    /**
     * The cast to the inferred type parameter lets checked throwables pass through unchecked; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
