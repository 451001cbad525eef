/*
 * Holds a task's title7, priority and level on top of the inherited track fields, offers a copy
 * constructor, and renders all fields as text whose labels are decoded at runtime from one shared
 * char table.
 */
package app.core;

public class TaskRecord extends TrackInfo2 {
    private static long decodeSalt = -4310795655444370276L;
    private static char[] decodeTable = new char[]{};
    public String title7;
    public int priority;
    public int level;

    public TaskRecord() {
        this.title7 = "";
        this.priority = 0;
        this.level = 0;
    }

    /**
     * Sets defaults first, then overwrites them with the source's values after super copies the
     * inherited fields.
     */
    public TaskRecord(TaskRecord other) {
        super(other);
        title7 = "";
        priority = 0;
        level = 0;

        title7 = other.title7;
        priority = other.priority;
        level = other.level;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(128);
        // Each label is a length and offset into decodeTable; each offset is the previous offset
        // plus its length, e.g. 24 then 24+11=35, so labels sit back to back.
        result.append(decodeString(24, (char) 0, 0).intern());
        result.append(decodeString(11, (char) 0, 24).intern() + title);
        result.append(decodeString(12, '\uf51c', 35).intern() + artist);
        result.append(decodeString(18, (char) 0, 47).intern() + url);
        result.append(decodeString(16, (char) 0, 65).intern() + summary);
        result.append(decodeString(12, (char) 5592, 81).intern() + tag);
        result.append(decodeString(18, '\uf97d', 93).intern() + title7);
        result.append(decodeString(19, (char) 0, 111).intern() + priority);
        result.append(decodeString(17, (char) 0, 130).intern() + level);
        return result.append(decodeString(2, '\ue5c4', 147).intern()).toString();
    }

    // Decodes len chars of the table starting at off.
    private static String decodeString(int len, char mask, int off) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            // Each char is XORed with i times decodeSalt and with mask, then cut to its low 16
            // bits by the char cast.
            out[i] = (char) (((long) decodeTable[i + off]) ^ ((long) i * decodeSalt) ^ mask);
        }

        return new String(out);
    }
}
