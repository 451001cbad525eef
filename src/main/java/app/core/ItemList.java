/*
 * Holds an ordered list of SettingsRecord objects with no duplicates, plus locked, mode and label
 * fields, and renders them as text. The copy constructor builds a separate list by copying each
 * record and passing it through addItem, so equal records collapse to one. toString builds its
 * text from fragments returned by decodeString, placed between the field values and each record's
 * own text.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemList {
    private ArrayList<SettingsRecord> items;
    public boolean locked;
    public int mode;
    public String label;

    public ItemList() {
        this.items = new ArrayList<>();
        this.locked = false;
        this.mode = -1;
        this.label = "";
    }

    public ItemList(ItemList other) {
        this.items = new ArrayList<>();
        this.locked = false;
        this.mode = -1;
        this.label = "";
        this.locked = other.locked;
        this.mode = other.mode;
        this.label = other.label;

        // Each record is copied with the SettingsRecord copy constructor, so later edits to the
        // source's records do not reach this list.
        for(Iterator<SettingsRecord> iterator = other.getItems().iterator(); iterator.hasNext(); ) {
            SettingsRecord item = (SettingsRecord)iterator.next();
            SettingsRecord newItem = new SettingsRecord(item);
            this.addItem(newItem);
        }
    }

    public void addItem(SettingsRecord item) {
        // contains uses equals in a linear scan, so a record equal to one already held is ignored
        // and insertion order is kept.
        if (!this.items.contains(item)) {
            this.items.add(item);
        }

    }

    /**
     * Returns the live list rather than a copy, so items added through it skip the duplicate check
     * in addItem.
     */
    public ArrayList<SettingsRecord> getItems() {
        return this.items;
    }

    private static char K0 = '\0';
    private static long K1 = -222601048755416922L;
    private static int K2 = 0;

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        result.append(decodeString(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern());
        result.append(decodeString(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern() + this.locked);

        StringBuilder modeBuilder = new StringBuilder();
        result.append(modeBuilder.append(decodeString(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern()).append(this.mode).toString());

        StringBuilder labelBuilder = new StringBuilder();
        result.append(labelBuilder.append(decodeString(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern()).append(this.label).toString());

        result.append(decodeString(0, new char[]{}, '\ub80c', new char[]{}, new char[]{}).intern());
        // Appends one fragment plus the record's own text for each record, in list order; an empty
        // list adds nothing here.
        for (SettingsRecord item : items) {
            StringBuilder itemBuilder = new StringBuilder();
            result.append(itemBuilder.append(
                    decodeString(0, new char[]{}, '\ue429', new char[]{}, new char[]{}).intern()
            ).append(item.toString()).toString());
        }

        return result.append(decodeString(0, new char[]{}, '\u3be0', new char[]{}, new char[]{}).intern())
                .append(decodeString(0, new char[]{}, '\u4ee2', new char[]{}, new char[]{}).intern())
                .toString();
    }

    // Decodes an obfuscated string: each output char is the masked input char XORed with a rolling key.
    private static String decodeString(
            int keyA,
            char[] dataA,
            char startVal,
            char[] maskA,
            char[] keyB
    ) {
        // Works on clones so that changes made by CharMixer.mix do not touch the caller's arrays.
        char[] keyC = keyB.clone();
        char[] keyD = dataA.clone();

        keyC[0] = (char)(keyC[0] ^ startVal);
        keyD[2] = (char)(keyD[2] + keyA);

        char[] result = new char[maskA.length];
        int index = 0;

        while (index < result.length) {
            CharMixer.mix(keyC, keyD, index);
            // The XOR is evaluated as a long because K1 is a long, and the char cast keeps only
            // its low 16 bits.
            result[index] = (char)(
                    maskA[index] ^
                            (keyC[(index + 3) % 4]) ^
                            K1 ^
                            K2 ^
                            K0
            );
            index++;
        }

        return new String(result);
    }


}
