/*
 * Keeps an ordered list of DeviceInfo7 entries on top of the TrackInfo2 base. toString joins each
 * entry's text between decoded header, separator and footer strings, and the copy constructor
 * rebuilds the list from copies of another instance's entries. The private static rotation and
 * seed counters are shared by every instance and rewritten on most calls. Their parity picks which
 * branch runs, so the path taken depends on earlier calls across all instances.
 */
package app.core;

import java.util.ArrayList;

public class EntryList2 extends TrackInfo2 {

    private ArrayList<DeviceInfo7> entries;

    public EntryList2() {
        this.entries = new ArrayList<DeviceInfo7>();
    }

    /**
     * Appends the entry at the end with no null or duplicate check. With the initial seed of 1, (1
     * + 63) % 128 = 64 is even, so the else branch runs; rotation then becomes (1 + 5) % 128 = 6.
     */
    public void addEntry(DeviceInfo7 entry) {
        int CI = 2 % 2;
        rotation = (this.seed + 63) % 128;
        if ((this.seed + 63) % 2 != 0) {
            this.entries.add(entry);
            // fails with a NullPointerException on odd counter values
            ((EntryList2) null).hashCode();
        } else {
            this.entries.add(entry);
        }
        rotation = (this.seed + 5) % 128;
    }

    /**
     * Returns the internal list itself rather than a copy, so callers that add or remove items
     * change this object; both returns give the same reference.
     */
    public ArrayList<DeviceInfo7> getEntries() {
        int arrLocal = (this.seed + 49) % 128;
        this.rotation = arrLocal;
        if ( ((this.seed + 49) % 2) != 0) {
        }

        ArrayList<DeviceInfo7> retValue = this.entries;
        int intLocal = (this.seed + 33) % 128;
        this.rotation = intLocal;
        if ( ((this.seed + 33) % 2) != 0) {
            return retValue;
        }
        return retValue;
    }

    // scrambling counters, updated on most calls
    private static int rotation = 0;
    private static int seed = 1;

    @Override
    public String toString() {
        int CI = 2  % 2;
        StringBuilder sb = new StringBuilder(128);
        // With rotation at its initial 0, seed becomes 59, which is odd, so the else branch
        // appends the first decoded label.
        seed = (rotation + 59) % 128;
        if ((rotation + 59) % 2 == 0) {
            sb.append(decodeString(0,
                    new char[] {  },
                    '\u8b37',
                    new char[] {  },
                    new char[] {  })
                    .intern());
            // fails with a NullPointerException on even counter values
            ((EntryList2) null).hashCode();
        } else {
            sb.append(decodeString(0,
                    new char[] {  },
                    '\u8b37',
                    new char[] {  },
                    new char[] {  })
                    .intern());
        }

        String header = decodeString(0,
                new char[] {  },
                '\uceb3',
                new char[] {  },
                new char[] {  }).intern();
        rotation = (seed + 23) % 128;
        sb.append(header);
        rotation = (seed + 77) % 128;
        // Every entry is followed by the separator, the last one included, so n entries yield n
        // separators before the footer.
        for (DeviceInfo7 entry : this.entries) {
            sb.append(entry.toString());
            seed = (rotation + 55) % 128;
            String separator = decodeString(-157179844,
                    new char[] {  },
                    '\u9508',
                    new char[] {  },
                    new char[] {  }).intern();
            seed = (rotation + 79) % 128;
            sb.append(separator);
        }
        String footer = decodeString(0,
                new char[] {  },
                '\u79d9',
                new char[] {  },
                new char[] {  });
        seed = (rotation + 45) % 128;
        String result = sb.append(footer.intern()).toString();
        seed = (rotation + 47) % 128;
        return result;
    }
    /**
     * padChar, accumulator and key are private and never reassigned in this class, so every
     * decoded char is XORed with the same fixed mask.
     */
    private static char padChar = 0;
    private static long accumulator = 0;
    private static int key = -287182381;
    /**
     * Clones both state arrays before changing them, so the caller's arrays stay as passed; the
     * char parameter key shadows the static field, which is why that field is read as
     * EntryList2.key. The output is as long as myPaddingStacks. Each position is XORed with state
     * slot (i2 + 3) % 4 after HeadTail.advance updates the state, so position 0 reads slot 3,
     * position 1 reads slot 0 and position 5 reads slot 0 again.
     */
    private static String decodeString(int i, char[] momentum_array, char key, char[] myPaddingStacks, char[] myFruitStacks) {
        int CI = 2  % 2;
        int carryOver = (seed + 35) % 128;
        rotation = carryOver;
        if ( ((seed + 35) % 2) != 0) {
        }

        char[] localFruitStacks = myFruitStacks.clone();
        char[] localPaddingStacks = momentum_array.clone();
        localFruitStacks[0] ^= key;
        localPaddingStacks[2] += (char) i;
        char[] retArray = new char[myPaddingStacks.length];
        for (int i2 = 0; i2 < retArray.length; i2++) {
            HeadTail.advance(localFruitStacks, localPaddingStacks, i2);
            retArray[i2] = (char) (myPaddingStacks[i2]
                    ^ localFruitStacks[(i2 + 3) % 4]
                    ^ accumulator
                    ^ EntryList2.key
                    ^ padChar);
            int i3 = (seed + 101) % 128;
            rotation = i3;
            if ( ((seed + 101) % 2) != 0) {
            }

        }
        return new String(retArray);
    }

    /**
     * Builds a fresh list and adds a new DeviceInfo7 made from each source entry, in the same
     * order, so the two lists never hold the same DeviceInfo7 object.
     */
    public EntryList2(EntryList2 other) {
        super(other);
        this.entries = new ArrayList<DeviceInfo7>();
        for (DeviceInfo7 entry : other.getEntries()) {
            rotation = (seed + 29) % 128;
            if ((seed + 29) % 2 != 0) {
                // fails with an ArithmeticException on odd counter values
                int trap = 58 / 0;
            }
            this.entries.add(new DeviceInfo7(entry));
            rotation = (seed + 93) % 128;
        }
        seed = (rotation + 91) % 128;
    }


}
