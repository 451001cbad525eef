/*
 * Reads one JSON object from an android.util.JsonReader into a held TextBundle, assigning up to
 * six string fields by property name, and getValue returns a new TextBundle built from the held
 * one. readValue opens the object, loops over its names, skips a value when isNull reports true or
 * when the name matches nothing, and then closes the object. Names are compared with strings
 * produced by decodeString, found first by the name's hashCode and then confirmed with equals. The
 * static counters stateA and stateB pick parity branches as in the other classes, and every
 * throwable goes out through rethrow.
 */
package app.core;

import android.util.JsonReader;

public class RecordAdapter extends JsonValueReader {
    /**
     * Created once in the constructor and filled field by field; a later readValue overwrites only
     * the fields whose names appear in the new object.
     */
    private TextBundle data;
    
    // call counters; their parity selects the branches below
    private static int stateA = 0;
    
    private static int stateB = 1;
    
    /**
     * Lookup table that decodeString indexes; each entry minus key gives one output character.
     */
    private static char[] charTable2 = {  };
    
    /**
     * Subtracted from every table entry that decodeString reads.
     */
    private static int key = 5;
    
    /**
     * Read only when ready is false, where it chooses between the mapping and reversePos arrays.
     */
    private static boolean reversed = true;
    
    /**
     * Nothing in this class changes it from true, so decodeString always takes its data path, and
     * the null mapping and reversePos passed at every call site are never read.
     */
    private static boolean ready = true;
    
    public RecordAdapter() {
        super();
        try {
            this.data = new TextBundle();
        } catch (final Exception e) {
            throw e;
        }
    }
    
    @Override
    public void readValue(final JsonReader reader) {
        try {
            final int parity = 2 % 2;
            // Equals stateB + 21; with stateB 1 the sum 22 is even, so the else branch opens the
            // object.
            stateA = (stateB + 21) % 128;
            if ((stateB + 21) % 2 != 0) {
                reader.beginObject();
                // always throws NullPointerException
                final RecordAdapter absent = null;
                absent.hashCode();
            } else {
                reader.beginObject();
            }
            final int parity_1 = 2 % 2;
            // Each pass must consume exactly one name and one value, through nextString or
            // skipValue, so the reader stays aligned with the next property.
            while (reader.hasNext()) {
                stateB = (((stateA | 0x57) << 1) - (stateA ^ 0x57)) % 128;
                final String name;
                if ((((stateA | 0x57) << 1) - (stateA ^ 0x57)) % 2 == 0) {
                    name = reader.nextName();
                    final boolean nullValue = this.isNull(reader);
                    final int unused = 99 / 0;
                    if (nullValue) {
                        reader.skipValue();
                        continue;
                    }
                } else {
                    name = reader.nextName();
                    // Null values are skipped before name matching, so nextString is never reached
                    // for a JSON null.
                    if (this.isNull(reader)) {
                        reader.skipValue();
                        continue;
                    }
                }
                // Stays -1 when no name matches, which sends the value to skipValue in the second
                // switch.
                int index = -1;
                // Switching on hashCode narrows the candidates; equals then rejects a different
                // name that has the same hash.
                switch (name.hashCode()) {
                    case -1294667812: {
                        if (name.equals(decodeString(127, new byte[] {  }, null, null)
                                .intern())) {
                            stateB = ((stateA & 0x67) + (stateA | 0x67)) % 128;
                            // (a & b) + (a | b) equals stateA + 103, so for this name the parity
                            // of that sum chooses field 4 when even and field 3 when odd.
                            index = ((stateA & 0x67) + (stateA | 0x67)) % 2 == 0 ? 4 : 3;
                        }
                        break;
                    }
                    case -649439947: {
                        if (name.equals(decodeString(127, new byte[] {  }, null, null)
                                .intern())) {
                            stateA = ((stateB & 0x5F) + (stateB | 0x5F)) % 128;
                            if (((stateB & 0x5F) + (stateB | 0x5F)) % 2 != 0) {}
                            index = 1;
                        }
                        break;
                    }
                    case -572353622: {
                        final String expected = decodeString(127, new byte[] {  }, null, null).intern();
                        stateA = ((stateB & 0x33) + (stateB | 0x33)) % 128;
                        if (((stateB & 0x33) + (stateB | 0x33)) % 2 != 0) {}
                        if (name.equals(expected)) {
                            index = 2;
                            stateA = (stateB + 99) % 128;
                            if ((stateB + 99) % 2 != 0) {}
                        }
                        break;
                    }
                    case 1190153958: {
                        if (name.equals(decodeString(127, new byte[] {  }, null, null)
                                .intern())) {
                            stateB = (stateA + 109) % 128;
                            // stateA + 109 even selects index 2, odd selects index 4; for example
                            // stateA 1 gives 110 and index 2.
                            index = (stateA + 109) % 2 == 0 ? 2 : 4;
                        }
                        break;
                    }
                    case 1379209310: {
                        if (name.equals(decodeString(127, new byte[] {  }, null, null)
                                .intern())) {
                            stateA = ((stateB ^ 0x79) + ((stateB & 0x79) << 1)) % 128;
                            index = 5;
                        }
                        break;
                    }
                    case 2041539551: {
                        if (name.equals(decodeString(127, new byte[] {  }, null, null)
                                .intern())) {
                            index = 0;
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Indexes 0 to 5 map in order to the header, subtitle, prefix, suffix, footer and
                // caption fields; every other index skips the value.
                switch (index) {
                    case 0: {
                        this.data.headerText = reader.nextString();
                        stateB = (((stateA | 0x6F) << 1) - (stateA ^ 0x6F)) % 128;
                        break;
                    }
                    case 1: {
                        this.data.subtitleText = reader.nextString();
                        break;
                    }
                    case 2: {
                        this.data.prefixText = reader.nextString();
                        break;
                    }
                    case 3: {
                        this.data.suffixText = reader.nextString();
                        break;
                    }
                    case 4: {
                        this.data.footerText = reader.nextString();
                        break;
                    }
                    case 5: {
                        this.data.captionText = reader.nextString();
                        stateB = (stateA + 77) % 128;
                        break;
                    }
                    default: {
                        reader.skipValue();
                        break;
                    }
                }
            }
            // Consumes the closing brace; it must follow the loop so the reader is left just after
            // this object.
            reader.endObject();
            stateA = (((stateB | 0x39) << 1) - (stateB ^ 0x39)) % 128;
            if ((((stateB | 0x39) << 1) - (stateB ^ 0x39)) % 2 != 0) {
                final Object[] nullArray = null;
                final int length = nullArray.length;
            }
        } catch (final Throwable thrown) {
            // rethrow throws the original throwable itself, so both checked and unchecked
            // throwables leave this method unchanged.
            throw rethrow(thrown);
        }
    }
    
    @Override
    public Object getValue() {
        final int parity = 2 % 2;
        // Built before the counter update, from the bundle as readValue last left it.
        final TextBundle copy = new TextBundle(this.data);
        try {
            // Equals stateA + 23 by the identity ((a | b) << 1) - (a ^ b) = a + b.
            stateB = (((stateA | 0x17) << 1) - (stateA ^ 0x17)) % 128;
            if ((((stateA | 0x17) << 1) - (stateA ^ 0x17)) % 2 == 0) {
                final int unused = 60 / 0;
            }
        } catch (final NullPointerException e) {
            throw e;
        }
        return copy;
    }
    
    // Reads the given indexes from the end backwards and maps each through the character table.
    private static String decodeString(final int offset, final byte[] data, final char[] mapping,
            final int[] reversePos) {
        try {
            final int parity = 2 % 2;
            final char[] table = RecordAdapter.charTable2;
            final int shift = RecordAdapter.key;
            // ready is true, so this block is passed over and control reaches the data path below.
            if (!RecordAdapter.ready) {
                if (RecordAdapter.reversed) {
                    final int size = mapping.length;
                    final char[] chars = new char[size];
                    final int parity_1 = 2 % 2;
                    for (int count = 0; count < size; ++count) {
                        stateA = (stateB + 53) % 128;
                        if ((stateB + 53) % 2 != 0) {}
                        // Walks mapping from its last element to its first and subtracts offset
                        // from each value to index table.
                        chars[count] = (char) (table[mapping[size - 1 - count] - offset] - shift);
                    }
                    return new String(chars);
                }
                final int size = reversePos.length;
                final char[] chars = new char[size];
                final int parity_1 = 2 % 2;
                for (int count = 0; count < size; ++count) {
                    stateB = (stateA + 101) % 128;
                    if ((stateA + 101) % 2 != 0) {}
                    // Same backward walk over reversePos, also subtracting offset from each value.
                    chars[count] = (char) (table[reversePos[size - 1 - count] - offset] - shift);
                }
                final String result = new String(chars);
                stateA = (stateB + 107) % 128;
                if ((stateB + 107) % 2 != 0) {
                    // always throws NullPointerException
                    final RecordAdapter absent = null;
                    absent.hashCode();
                }
                return result;
            }
            // stateB becomes stateA + 39; the parity of that sum also sets where the loop starts.
            stateB = (stateA + 39) % 128;
            final int size2 = data.length;
            final char[] chars2 = new char[size2];
            // When stateA + 39 is even the loop starts at 1, so chars2[0] keeps the zero
            // character; when odd it starts at 0.
            int count2 = (stateA + 39) % 2 == 0 ? 1 : 0;
            for (; count2 < size2; ++count2) {
                // Takes data from its end backwards, adds offset to each byte to index table, then
                // subtracts shift.
                chars2[count2] = (char) (table[data[size2 - 1 - count2] + offset] - shift);
            }
            return new String(chars2);
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable is thrown as the
        // same object.
        throw (T) thrown;
    }
}
