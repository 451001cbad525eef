/*
 * Keeps a first/count/limit triple, an ordered list of unique names split from delimited text, and
 * a map from name tokens to entries. loadNames and addEntry split with the same separator string,
 * which decodeText rebuilds from the static char table, and addEntry also uses decodeText for the
 * key of nameless entries. The list and the map are both created lazily, so callers never see them
 * as null.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

public class PageCache {
    /**
     * Sole source for decodeText, so changing any element alters every separator and key derived
     * from it.
     */
    private static char[] charTable = new char[]{'7', 'q', 'p', 'l', '^', 24};
    /**
     * Read it through getEntries, which creates the map on first use.
     */
    HashMap<String, BarcodeFormats.Entry> entries;
    int limit;
    int first;
    int count;
    /**
     * Holds tokens in order of first appearance, without duplicates.
     */
    ArrayList<String> names;

    public PageCache(int first, int count, int limit, String names) {
        this.setFirst(first);
        this.setCount(count);
        this.setLimit(limit);
        this.loadNames(names);
    }

    public void setFirst(int value) {
        this.first = value;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public void setLimit(int value) {
        this.limit = value;
    }

    public void loadNames(String text) {
        String skipValue;
        String[] parts;
        int index;
        // Creating the list before the early returns keeps names non-null after any call, even
        // with null text.
        if (this.names == null) {
            this.names = new ArrayList();
        }

        if (text == null) return;
        skipValue = decodeText(false, new byte[]{0, 1, 1, 0}, new int[]{0, 4, 0, 0}).intern();
        // Text equal to the decoded skip value, or empty text, adds nothing.
        if (skipValue.equals(text)) return;
        if ("".equals(text)) return;
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty tokens.
        parts = text.split(decodeText(false, new byte[]{0}, new int[]{4, 1, 144, 0}).intern());

        for (index = 0; index < parts.length; ++index) {
            // Skips tokens already present, whether from this call or an earlier one.
            if (!this.names.contains(parts[index])) {
                this.names.add(parts[index]);
            }
        }

    }

    public HashMap<String, BarcodeFormats.Entry> getEntries() {
        if (this.entries == null) {
            this.entries = new HashMap<>();
        }
        return this.entries;
    }

    public void addEntry(BarcodeFormats.Entry entry) {
        // The entry and its header must be non-null, or this throws NullPointerException.
        if (!"".equals(entry.getHeader().getName())) {
            String[] parts = entry.getHeader().getName().split(decodeText(false, new byte[]{0}, new int[]{4, 1, 144, 0}).intern());

            int index;
            for (index = 0; index < parts.length; ++index) {
                // The first entry to claim a token keeps it, and later entries sharing that token
                // are ignored.
                if (!this.getEntries().containsKey(parts[index])) {
                    this.getEntries().put(parts[index], entry);
                }
            }

        } else {
            // Unlike the token branch, this put overwrites, so the last nameless entry wins.
            this.getEntries().put(decodeText(false, new byte[]{0}, new int[]{5, 1, 0, 1}).intern(), entry);
        }
    }

    // Builds a string from a slice of the char table: optional running-delta step,
    // rotation, reversal and a subtracted offset, driven by params {start, length, offset, rotation}.
    private static String decodeText(boolean reverse, byte[] steps, int[] params) {
        // start plus length must fit within charTable, or System.arraycopy throws.
        int start = params[0];
        int length = params[1];
        int offset = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(charTable, start, chars, 0, length);
        if (steps != null) {
            char[] stepped = new char[length];
            char previous = 0;

            for (int i = 0; i < length; ++i) {
                // Each output is twice the input char, plus one where steps is 1, minus the
                // previous output. For inputs 10 and 20 with steps {1, 0}, that gives 21, then 40
                // - 21 = 19.
                stepped[i] = (char) ((steps[i] == 1 ? (chars[i] << 1) + 1 - previous : (chars[i] << 1) - previous) & '\uffff');
                previous = stepped[i];
            }

            chars = stepped;
        }

        int i;
        // Rotates left: for length 4 and rotation 1, "abcd" becomes "bcda".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }

        if (reverse) {
            char[] reversed = new char[length];

            for (i = 0; i < length; ++i) {
                reversed[i] = chars[length - i - 1];
            }

            chars = reversed;
        }

        // Subtraction wraps modulo 65536 when cast back to char.
        if (offset > 0) {
            i = 0;

            while (i < length) {
                chars[i] = (char) (chars[i] - params[2]);
                ++i;
            }
        }

        return new String(chars);
    }
}
