/*
 * Holds an ordered list of TrackInfo entries together with an active flag, a count and a label,
 * and renders them as text. The copy constructor rebuilds the list from another instance by
 * creating a new TrackInfo for each entry. toString joins strings produced by decode with the
 * fields and each entry's own toString. Every method advances the static counters mixState and
 * mixCounter, which are shared by all instances, and the parity of those counters selects which
 * branch runs.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemList2 {

    // Rolling state shared by all methods; its parity selects the branches below.
    private static int mixState = 0;
    /**
     * Each update sets one counter from the other plus a constant, modulo 128, so a non-negative
     * counter stays within 0 to 127.
     */
    private static int mixCounter = 1;
    /**
     * decode reads this array as its lookup table, indexed by input values combined with the
     * shift.
     */
    private static char[] keyTable = {};
    /**
     * useByteInput is checked first in decode; only when it is false does this flag choose between
     * the char and int inputs.
     */
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    private static int keyOffset = 274;

    /**
     * getItems returns this same list rather than a copy, so changes a caller makes to it change
     * this object.
     */
    private ArrayList<TrackInfo> items;
    public boolean active;
    public int count;
    public String label;

    public ItemList2() {
        items = new ArrayList<>();
        active = false;
        count = 0;
        label = "";
    }

    /**
     * Scalar fields are copied directly, and every source entry is wrapped in a new TrackInfo
     * before it is added here.
     */
    public ItemList2(ItemList2 itemList) {
        items = new ArrayList<>();
        active = false;
        count = 0;
        label = "";
        active = itemList.active;
        count = itemList.count;
        label = itemList.label;
        // The source list is obtained through getItems, so reading it also advances the shared
        // counters.
        Iterator<TrackInfo> iterator = itemList.getItems().iterator();
        while (iterator.hasNext()) {
            // Example: with mixState 0, mixed is 109, which is odd, so the branch at the next
            // check is skipped.
            int mixed = mixState + 0x6d;
            mixCounter = mixed % 128;
            TrackInfo info = iterator.next();
            if (mixed % 2 == 0) {
                // fails with ArithmeticException on this parity
                int trap = 90 / 0;
            }
            TrackInfo item2 = new TrackInfo(info);
            int step = mixState + 54 - 1;
            mixCounter = step % 128;
            items.add(item2);
            // mixState is recomputed after each entry, so the parity seen by the next iteration
            // can differ.
            int next = mixCounter + 0x59;
            mixState = next % 128;
        }
        int done = mixState + 0x65;
        mixCounter = done % 128;
    }

    public void addItem(TrackInfo trackInfo) {
        int mixed = mixState + 69;
        mixCounter = mixed % 128;
        // The entry is stored before the parity check, so it is in the list whichever branch runs.
        items.add(trackInfo);
        if (mixed % 2 == 0) {
            // fails with NullPointerException on this parity
            ((ItemList2) null).superHashCode();
        }
    }

    public ArrayList<TrackInfo> getItems() {
        int mixed = mixCounter + 87;
        mixState = mixed % 128;
        ArrayList<TrackInfo> list = items;
        if (mixed % 2 != 0) {
            // fails with ArithmeticException on this parity
            int trap = 73 / 0;
        }
        int next = mixCounter + 0x43;
        mixState = next % 128;
        if (next % 2 != 0) {
            // fails with NullPointerException on this parity
            int length = ((Object[]) null).length;
        }
        return list;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The text is built in order: a header, the active flag, the count, the label, a
        // separator, then each entry with a prefix and suffix, then a closing suffix.
        builder.append(decode(127, new byte[]{}, null, null).intern());
        StringBuilder activeBuilder = new StringBuilder();
        String activeLabel = decode(127, new byte[]{}, null, null);
        int mixed = mixCounter + 39;
        mixState = mixed % 128;
        builder.append(activeBuilder.append(activeLabel.intern()).append(active).toString());
        StringBuilder countBuilder = new StringBuilder()
                .append(decode(127, new byte[]{}, null, null).intern());
        builder.append(countBuilder.append(count).toString());
        StringBuilder labelBuilder = new StringBuilder()
                .append(decode(127, new byte[]{}, null, null).intern()).append(label);
        int labelMix = mixCounter + 35;
        mixState = labelMix % 128;
        builder.append(labelBuilder.toString());
        // labelMix parity selects shift 127 when even and 103 when odd.
        if (labelMix % 2 == 0) {
            builder.append(decode(127, new byte[]{}, null, null).intern());
        } else {
            builder.append(decode(103, new byte[]{}, null, null).intern());
        }
        Iterator<TrackInfo> iterator = items.iterator();
        while (iterator.hasNext()) {
            TrackInfo info = iterator.next();
            StringBuilder line = new StringBuilder();
            int lineMix = mixState + 45;
            mixCounter = lineMix % 128;
            String prefix = decode(127, new byte[]{}, null, null).intern();
            int keyMix = mixState + 0x41;
            mixCounter = keyMix % 128;
            line.append(prefix).append(info.toString());
            // Example: if keyMix is 66, it is even, so the suffix is decoded with shift 39; 67
            // would give 127.
            int key = keyMix % 2 == 0 ? 39 : 127;
            int suffixMix = mixCounter + 98 - 1;
            mixState = suffixMix % 128;
            line.append(decode(key, new byte[]{}, null, null).intern());
            if (suffixMix % 2 != 0) {
                // fails with NullPointerException on this parity
                ((ItemList2) null).superHashCode();
            }
            int after = mixState + 0x1f;
            mixCounter = after % 128;
            builder.append(line.toString());
        }
        String suffix = decode(127, new byte[]{}, null, null).intern();
        int endMix = mixState + 0x79;
        mixCounter = endMix % 128;
        return builder.append(suffix).toString();
    }

    // Maps the encoded indices through keyTable and keyOffset, reading them in reverse order.
    private static String decode(int shift, byte[] bytes, char[] chars, int[] ints) {
        // Exactly one input array is read, chosen by the two static flags, and each output
        // character comes from keyTable shifted by keyOffset.
        int mixed = mixState + 59;
        mixCounter = mixed % 128;
        char[] table = keyTable;
        int offset = keyOffset;
        if (mixed % 2 == 0) {
            // fails with NullPointerException on this parity
            ((ItemList2) null).superHashCode();
        }
        // When this flag is set, only the byte array is read, and the char and int arguments are
        // ignored.
        if (useByteInput) {
            int start = mixState + 125;
            mixCounter = start % 128;
            int length = bytes.length;
            char[] out = new char[length];
            int index = 0;
            while (index < length) {
                int step = mixState + 95;
                mixCounter = step % 128;
                if (step % 2 == 0) {
                    out[index] = (char) (table[bytes[length << 0 >>> index] << shift] + offset);
                    index += 121;
                } else {
                    // Input is read from the end: with length 3, index 0 reads bytes[2], so the
                    // output is reversed.
                    out[index] = (char) (table[bytes[length - 1 - index] + shift] - offset);
                    index++;
                }
            }
            return new String(out);
        }
        // The int array is read only when both flags are false.
        if (!useCharInput) {
            int length = ints.length;
            char[] out = new char[length];
            for (int index = 0; index < length; index++) {
                out[index] = (char) (table[ints[length - 1 - index] - shift] - offset);
            }
            return new String(out);
        }
        int length = chars.length;
        char[] out = new char[length];
        int index = 0;
        while (index < length) {
            int step = mixCounter + 123;
            mixState = step % 128;
            out[index] = (char) (table[chars[length - 1 - index] - shift] - offset);
            index++;
        }
        String result = new String(out);
        int end = mixState + 15;
        mixCounter = end % 128;
        return result;
    }

    /**
     * Returns the hash code from Object's implementation.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
