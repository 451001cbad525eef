/*
 * Turns a list of transaction maps into the inherited config row list, one QueryTransactionItem
 * per map. For each map, buildRows reads fields under keys that decodeText rebuilds from
 * charTable. It then combines them into a reference, a date-time, a title and an optional memo.
 * The static counters stepA and stepB are stepped both by buildRows and by every decodeText call,
 * so their values depend on how many strings have been decoded.
 */
package app.core;

import java.util.HashMap;
import java.util.List;

public class TransactionListBuilder extends BaseCardAdapter2 {
    // Counters feeding opaque branch conditions; some of those branches fail on purpose.
    private static int stepA = 0;
    private static int stepB = 1;
    /**
     * decodeText multiplies it by the character index, so the first character of each string is
     * unaffected by it.
     */
    private static long keySeed = -7761438157649461628L;
    /**
     * Read by decodeText as slices given by offset and length; the calls in buildRows cover all 43
     * entries end to end.
     */
    private static char[] charTable = {'\uff26', '\uc1a7', '\u822b', '\u44bb', '\u0539', '\uc7a7', 'S', '\u3ed1', '\u7d4a', '\ubbdc', '\ufa5e', '\u38c0', '0', '\u889f', '\u9ac9', '\u3c5b', '\u02d3', '\u4143', '\u87c2', '\uc64b', '\u04de', 'T', '\u3edc', '\u7d5c', '\ubbc5', '\ufa5d', '\u38d1', '/', ' ', ':', 'R', '\u3ec1', '\u7d45', '\ubbcd', '\ufa42', '\u38df', '\ua942', '\u97c8', '\ud459', '\u12c3', '\u5350', '\u91d8', '\ude5c'};

    public void buildRows(List<HashMap<String, Object>> list) {
        try {
            int event_id = 2 % 2;
            // Clearing first makes each call replace the rows rather than append; an empty list
            // leaves no rows.
            this.config.clear();
            int i = 0;
            while (true) {
                // The loop ends, and the method returns, once i reaches list.size().
                switch (i < list.size() ? 'R' : '\u001f') {
                    case '\u001f':
                        return;
                    default:
                        try {
                            HashMap<String, Object> hashMap = list.get(i);
                            // ((x | k) << 1) - (x ^ k) equals x + k, so stepB becomes (stepA + 3)
                            // % 128; this and the forms (x ^ k) + ((x & k) << 1) and (x & k) + (x
                            // | k) recur throughout.
                            int i3 = ((stepA | 3) << 1) - (stepA ^ 3);
                            stepB = i3 % 128;
                            // Each get(...).toString() throws NullPointerException if the map
                            // lacks that key; only the memo key is checked for null first.
                            String obj = hashMap.get(decodeText(6, '\uff67', 0).intern()).toString();
                            if (i3 % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            String obj2 = list.get(i).get(decodeText(6, (char) 0, 6).intern()).toString();
                            int i4 = stepA + 125;
                            stepB = i4 % 128;
                            boolean useObj2;
                            // The first field is parsed as a float, so a non-numeric value throws
                            // NumberFormatException; comparing it to the constant in the taken
                            // branch decides how the reference is built.
                            if (i4 % 2 == 0) {
                                decodeText(1, (char) 0, 12).intern();
                                useObj2 = Float.parseFloat(obj) == 2.0F;
                            } else {
                                decodeText(1, (char) 0, 12).intern();
                                useObj2 = Float.parseFloat(obj) == 0.0F;
                            }
                            String str;
                            // No match gives a one-character prefix plus the first field; a match
                            // gives a different one-character prefix plus the second field.
                            if (!useObj2) {
                                str = new StringBuilder().append(decodeText(1, '\u88b4', 13).intern()).append(obj).toString();
                                int i5 = stepA + 1;
                                stepB = i5 % 128;
                                if (i5 % 2 == 0) {
                                    int length = ((Object[]) null).length;
                                }
                            } else {
                                int i5 = stepB + 68 - 1;
                                stepA = i5 % 128;
                                str = new StringBuilder().append(decodeText(1, '\u9ae4', 14).intern()).append(obj2).toString();
                                if (i5 % 2 != 0) {
                                    ((TransactionListBuilder) null).superHashCode();
                                }
                                int i7 = (stepA & 0xf) + (stepA | 0xf);
                                stepB = i7 % 128;
                            }
                            String obj3 = list.get(i).get(decodeText(6, '\u3c0f', 15).intern()).toString();
                            String obj4 = list.get(i).get(decodeText(6, (char) 0, 21).intern()).toString();
                            // Needs obj3 of at least 8 characters and obj4 of at least 6; with
                            // obj3 "ABCDEFGH" and obj4 "UVWXYZ" the groups are ABCD, EF, GH then
                            // UV, WX, YZ, each joined by a decoded separator.
                            StringBuilder builder = new StringBuilder().append(obj3.substring(0, 4))
                                    .append(decodeText(1, (char) 0, 27).intern()).append(obj3.substring(4, 6))
                                    .append(decodeText(1, (char) 0, 27).intern()).append(obj3.substring(6, 8))
                                    .append(decodeText(1, (char) 0, 28).intern()).append(obj4.substring(0, 2));
                            builder.append(decodeText(1, (char) 0, 29).intern());
                            builder.append(obj4.substring(2, 4));
                            String separator = decodeText(1, (char) 0, 29);
                            int i6 = ((stepA | 0x61) << 1) - (stepA ^ 0x61);
                            stepB = i6 % 128;
                            String dateTime;
                            if (i6 % 2 == 0) {
                                dateTime = builder.append(separator.intern()).append(obj4.substring(3, 91)).toString();
                            } else {
                                dateTime = builder.append(separator.intern()).append(obj4.substring(4, 6)).toString();
                            }
                            // The memo stays empty when the map has no value under the memo key.
                            String str3 = "";
                            int i8 = (stepA & 0x51) + (stepA | 0x51);
                            stepB = i8 % 128;
                            if (list.get(i).get(decodeText(6, (char) 0, 30).intern()) != null) {
                                int i10 = (stepA & 0x19) + (stepA | 0x19);
                                stepB = i10 % 128;
                                HashMap<String, Object> hashMap2 = list.get(i);
                                int i12 = (stepB & 0x69) + (stepB | 0x69);
                                stepA = i12 % 128;
                                str3 = hashMap2.get(decodeText(6, (char) 0, 30).intern()).toString();
                                int i13 = stepB + 15;
                                stepA = i13 % 128;
                            }
                            List rows = this.config;
                            QueryTransactionItem item = new QueryTransactionItem();
                            HashMap<String, Object> row = list.get(i);
                            int i9 = stepB + 35;
                            stepA = i9 % 128;
                            String titleKey = decodeText(7, '\ua901', 36).intern();
                            int i10 = stepB + 87;
                            stepA = i10 % 128;
                            // The title key is the 7-character slice at offset 36; the setters
                            // return QueryTransactionItem, so the calls are chained.
                            QueryTransactionItem titled = item.setTitle(row.get(titleKey).toString()).setMemo(str3);
                            if (i10 % 2 != 0) {
                                ((TransactionListBuilder) null).superHashCode();
                            }
                            // The reference goes to setReference and the formatted date-time to
                            // setStatus.
                            QueryTransactionItem filled = titled.setReference(str).setStatus(dateTime);
                            // Each row gets its own listener, holding this builder as owner.
                            TransactionItemClickListener listener = new TransactionItemClickListener(this);
                            int i12 = (stepB ^ 0x45) + ((stepB & 0x45) << 1);
                            stepA = i12 % 128;
                            if (i12 % 2 != 0) {
                                // rows is this.config, so the item lands in the inherited list.
                                rows.add(filled.setClickListener(listener));
                                i = (i & 0x29) + (i | 0x29);
                            } else {
                                rows.add(filled.setClickListener(listener));
                                // ((i | 1) << 1) - (i ^ 1) equals i + 1, moving to the next map.
                                i = ((i | 1) << 1) - (i ^ 1);
                            }
                        } catch (Exception e8) {
                            throw e8;
                        }
                }
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a string of length i from charTable starting at offset i2, mixing each character with
     * c and keySeed, and steps stepA and stepB on entry and for each character.
     */
    private static String decodeText(int i, char c, int i2) {
        int i3 = 2 % 2;
        int i5 = stepB + 95;
        stepA = i5 % 128;
        char[] cArr = new char[i];
        int i4 = 0;
        while (i4 < i) {
            int i6 = stepA + 53;
            stepB = i6 % 128;
            if (i6 % 2 == 0) {
                cArr[i4] = (char) (int) ((charTable[i2 / i4] - (i4 & keySeed)) / c);
                i4 += 104;
            } else {
                // Each character is charTable[i2 + i4] XORed with i4 * keySeed and with c, cut to
                // 16 bits; at i4 = 0 the keySeed term is 0, so the result is the table entry XOR
                // c.
                cArr[i4] = (char) (int) (charTable[i2 + i4] ^ i4 * keySeed ^ c);
                i4++;
            }
        }
        return new String(cArr);
    }

    /**
     * Returns the hashCode inherited from BaseCardAdapter2.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
