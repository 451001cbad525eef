/*
 * Holds an event's predefined attributes alongside its custom ones, and builds a text form from
 * fixed segments decoded out of a shared char table plus the type name and both attribute sets.
 * Static counters shared by every instance are advanced on each call and decide which branch a
 * method takes.
 */
package com.crashlytics.android.answers;

import java.util.Map;

public abstract class PredefinedEvent<T extends PredefinedEvent> extends AnswersEvent<T> {
    // Rolling state used to pick branches in the methods below
    private static int counter = 0;
    private static int nextCounter = 1;
    private static long key = -2136772131240770653L;
    private static char[] encodedChars = {};
    /**
     * Built with the inherited validator, so each event gets its own attribute store.
     */
    final AnswersAttributes predefinedAttributes = new AnswersAttributes(this.validator);

    abstract String getPredefinedType();

    /**
     * Hands back the store's own attributes map, so callers see later changes to it.
     */
    Map<String, Object> getPredefinedAttributes() {
        int i = counter + 11;
        nextCounter = i % 128;
        Map<String, Object> attributes = this.predefinedAttributes.attributes;
        if (i % 2 == 0) {
            int i1 = 30 / 0;
        }
        int i2 = counter + 93;
        nextCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return attributes;
        }
        int i3 = 94 / 0;
        return attributes;
    }

    @Override
    public String toString() {
        // Segment offsets 0, 7, 30 and 49 each equal the previous offset plus its length (0+7,
        // 7+23, 30+19), so the four pieces read consecutive runs of the table.
        String sb = new StringBuilder().append(decodeString(7, '\u268d', 0).intern()).append(getPredefinedType()).append('\"').append(decodeString(23, '\0', 7).intern()).append(this.predefinedAttributes).append(decodeString(19, '\0', 30).intern()).append(this.customAttributes).append(decodeString(1, '\0', 49).intern()).toString();
        int i = counter + 107;
        nextCounter = i % 128;
        return sb;
    }

    // Decodes a run of encodedChars starting at offset
    private static String decodeString(int length, char key2, int offset) {
        char[] cArr = new char[length];
        int length2 = 0;
        while (length2 < length) {
            int i = counter + 47;
            nextCounter = i % 128;
            if (i % 2 == 0) {
                cArr[length2] = (char) ((int) ((((long) encodedChars[offset * length2]) / (((long) length2) ^ key)) % ((long) key2)));
                length2 += 58;
            } else {
                // For index 2 this is encodedChars[offset+2] XOR 2*key XOR key2, cut to the low 16
                // bits by the char cast.
                cArr[length2] = (char) ((int) (((long) encodedChars[offset + length2]) ^ (((long) length2) * key) ^ ((long) key2)));
                length2++;
            }
        }
        String s = new String(cArr);
        int i2 = nextCounter + 95;
        // Folding nextCounter back into counter makes the next call's branch depend on this one.
        counter = i2 % 128;
        return s;
    }
}
