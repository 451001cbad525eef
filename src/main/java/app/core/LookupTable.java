/*
 * Turns a function name into a small integer code, and rejects names it does not know with an
 * exception built from an ApiError. resolveCode compares the input against strings produced by
 * decodeString, which decrypts packed int arrays with BlockCipher and the shared keys table. The
 * static counter and step fields are shared by both methods and rewritten as calls run.
 */
package app.core;

import android.text.TextUtils;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class LookupTable {
    private static int counter = 0;
    /**
     * Key material for BlockCipher.decryptBlock; it is read only through a per-call clone.
     */
    private static int[] keys = {-1471211103, 83568011, 571612332, 458147118, 369781684, 1549376382, 1651605880, -1549750457, 1169698355, -1327850018, -1355885416, -1424465801, 599650928, 1170418451, -1810499976, 1496658309, -562038964, 1778864574};
    private static int step = 1;

    // Maps a name to its numeric code; empty input gives -1, unknown names throw.
    public static int resolveCode(String funct) throws CreditCardException {
        decodeString(28, new int[]{-1190392546, -2084190059, -1281882337, 958693749, 1720373021, 29375918, -1541519283, 90191818, 542920509, 311660674, -539636710, 1765705933, 319615054, 520306537}).intern();
        String err = decodeString(19, new int[]{-712970787, 522911738, -1429322505, 965886303, 786938236, -1122449284, -1748022302, 1352824560, -1636563202, 1724731840}).intern();
        // Built before any branching, but used only when an unknown name is rejected.
        ApiError.ErrorDetail code = new ApiError.ErrorDetail(err, decodeString(28, new int[]{-1190392546, -2084190059, -1281882337, 958693749, 1720373021, 29375918, -1541519283, 90191818, 542920509, 311660674, -539636710, 1765705933, 319615054, 520306537}).intern());
        // TextUtils.isEmpty is true for null as well as "", so a null funct returns -1 and never
        // reaches funct.hashCode().
        switch (TextUtils.isEmpty(funct) ? 29 : 68) {
            case 29:
                int i = counter + 35;
                step = i % 128;
                if (i % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return -1;
            default:
                int status = -1;
                // The hashCode switch narrows to one candidate, and equals then confirms it, since
                // an unrelated string can share the hash; if equals fails, status stays -1.
                switch (funct.hashCode()) {
                    case 68453:
                        if (funct.equals(decodeString(3, new int[]{1100620410, 2067055520}).intern())) {
                            status = 0;
                        }
                        break;
                    case 99062588:
                        if (funct.equals(decodeString(5, new int[]{-1759488395, 1550254771, 630279798, -1732067128}).intern())) {
                            int i7 = counter + 83;
                            step = i7 % 128;
                            status = i7 % 2 == 0 ? 3 : 2;
                        }
                        break;
                    case 99449882:
                        if (funct.equals(decodeString(5, new int[]{387102726, 1262397769, 1450769231, 1213845084}).intern())) {
                            int i11 = step + 91;
                            counter = i11 % 128;
                            status = 1;
                            int i12 = counter + 11;
                            step = i12 % 128;
                        }
                        break;
                }
                // Status 0 returns 43, 1 returns 42 and 2 returns 41; -1 or any other value
                // reaches the error branch.
                switch (status) {
                    case 0:
                        return 43;
                    case 1:
                        int i14 = step + 121;
                        counter = i14 % 128;
                        return 42;
                    case 2:
                        int i15 = step + 51;
                        counter = i15 % 128;
                        return 41;
                    default:
                        // The rejected input is appended to the message, so it appears in the
                        // error text.
                        String message = decodeString(35, new int[]{-1636323067, 1411743798, 274013987, -125983141, -319442972, 1101601670, -1399758485, 379410572, -2029484007, -2062708585, 769542231, -1482673230, 374247153, -56753380, 1574547932, -731811133, -907799830, -62372377}).intern() + funct;
                        ApiError error = new ApiError(code, 400, message);
                        int i16 = step + 1;
                        counter = i16 % 128;
                        throw error.buildException();
                }
        }
    }

    // Decrypts pairs of packed ints into characters and keeps the first 'length' of them.
    private static String decodeString(int length, int[] data) {
        char[] out;
        char[] buffer;
        int[] key;
        int i2;
        int i = counter + 49;
        step = i % 128;
        if (i % 2 != 0) {
            out = new char[4];
            // Two chars per int, so 14 ints give a 28-char buffer; length then trims padding from
            // the last block.
            buffer = new char[(data.length << 1)];
            // A fresh copy for each call, so nothing decryptBlock does to its key argument reaches
            // the static table.
            key = (int[]) keys.clone();
            i2 = 0;
        } else {
            out = new char[4];
            buffer = new char[(data.length >> 1)];
            key = (int[]) keys.clone();
            i2 = 1;
        }
        // Each pass takes two ints as one four-char block, so data needs an even count or data[i2
        // + 1] runs past the end.
        while (i2 < data.length) {
            // The high 16 bits become the first char and the low 16 bits the second; 0x00410042
            // gives 'A' then 'B'.
            out[0] = (char) (data[i2] >> 16);
            out[1] = (char) data[i2];
            out[2] = (char) (data[i2 + 1] >> 16);
            out[3] = (char) data[i2 + 1];
            BlockCipher.decryptBlock(out, key, false);
            buffer[i2 << 1] = out[0];
            buffer[(i2 << 1) + 1] = out[1];
            buffer[(i2 << 1) + 2] = out[2];
            buffer[(i2 << 1) + 3] = out[3];
            i2 += 2;
        }
        String newString = new String(buffer, 0, length);
        int i6 = step + 43;
        counter = i6 % 128;
        if (i6 % 2 != 0) {
            int length2 = 53 / 0;
        }
        return newString;
    }
}
