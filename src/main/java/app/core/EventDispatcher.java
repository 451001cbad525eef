/*
 * Forwards one event to every registered callback in the inherited config list: a crash-log line
 * is written first, then a non-null payload under a true flag is delivered, and a completion pass
 * follows when the flag is false or the payload is null. A Catalog-matching payload sets each
 * callback's catalog id, and an Integer payload sets each callback's value. The static cursor and
 * seed counters are shared by all instances and rewritten at nearly every step, each reduced
 * modulo 128.
 */
package app.core;

public class EventDispatcher extends ItemListBase<RecordListCallback> {
    /**
     * Shared across instances; for non-negative sums the modulo keeps it within 0 to 127.
     */
    private static int cursor;
    private static int seed = 1;
    private static char[] alphabet;
    private static char key;

    static {
        cursor = 0;
        alphabet = new char[]{};
        // Passed as the second argument to every CharCipher call in decodeString.
        key = (char) 5;
    }

    public EventDispatcher() {
        super(9);
    }

    @Override // app.core.ItemListBase
    protected void dispatch(boolean z, Object obj) {
        try {
            String decodeString = decodeString((byte) 111, 47, new char[]{});
            int i = cursor;
            // Equals i + 7 because (a ^ b) + 2(a & b) is a + b; with cursor 0 this gives 7, so
            // seed becomes 7.
            int i2 = ((i & 7) << 1) + (i ^ 7);
            seed = i2 % 128;
            switch (i2 % 2 == 0 ? 'K' : 6) {
                case 'K':
                    CrashLogger.logCrashWithIds(decodeString.intern() + z);
                    int length = ((Object[]) null).length;
                    break;
                default:
                    CrashLogger.logCrashWithIds(decodeString.intern() + z);
                    break;
            }
            // Payload delivery needs both a true flag and a non-null payload; the completion pass
            // below handles the opposite cases.
            if (z) {
                int i3 = seed;
                int i4 = i3 + 55;
                cursor = i4 % 128;
                if (obj != null) {
                    int i7 = seed;
                    int i8 = ((i7 | 'y') << 1) - (i7 ^ 'y');
                    cursor = i8 % 128;
                    boolean matches;
                    if (i8 % 2 != 0) {
                        matches = Class.forName("").isInstance(obj);
                        int i10 = 50 / 0;
                    } else {
                        matches = Class.forName("").isInstance(obj);
                    }
                    if (matches) {
                        int i9 = 0;
                        int i10 = cursor + 33;
                        seed = i10 % 128;
                        while (i9 < config.size()) {
                            int i11 = cursor + 125;
                            seed = i11 % 128;
                            RecordListCallback callback = config.get(i9);
                            // The cast runs once per callback inside the loop, so a payload that
                            // is not a Catalog fails here on the first callback.
                            Catalog catalog = (Catalog) obj;
                            if (i11 % 2 == 0) {
                                ((EventDispatcher) null).hashCode();
                            }
                            callback.setCatalogId(catalog.getId());
                            // Computes i9 + 1, since 2(a | b) - (a ^ b) is a + b; from 2 it gives
                            // (3 << 1) - 3 = 3, so every callback is visited.
                            i9 = ((i9 | 1) << 1) - (i9 ^ 1);
                        }
                    }
                    // Checked independently of the Catalog branch, so a payload can go through
                    // both passes.
                    if (obj instanceof Integer) {
                        int i12 = (seed ^ 43) + ((seed & 43) << 1);
                        cursor = i12 % 128;
                        int i11 = 0;
                        int i13 = seed + 51;
                        cursor = i13 % 128;
                        while (i11 < config.size()) {
                            RecordListCallback callback = config.get(i11);
                            Integer value = (Integer) obj;
                            int i14 = (seed ^ 53) + ((seed & 53) << 1);
                            cursor = i14 % 128;
                            callback.setValue(value);
                            i11++;
                        }
                    }
                }
            }
            // The completion pass runs only when no payload was delivered
            if (!z || obj == null) {
                int i17 = 0;
                int i18 = cursor;
                int i19 = ((i18 & 13) << 1) + (i18 ^ 13);
                seed = i19 % 128;
                while (i17 < config.size()) {
                    config.get(i17).onComplete();
                    int i20 = cursor;
                    // Equals i20 + 99; the parity of this sum picks the step size below.
                    int i21 = (i20 & 99) + (i20 | 99);
                    seed = i21 % 128;
                    if (i21 % 2 == 0) {
                        // A step of two skips the next callback, so not every callback is
                        // guaranteed an onComplete call.
                        i17 += 2;
                    } else {
                        // Computes i17 + 1; from 2 it gives 0 + 3 = 3.
                        i17 = (i17 & 1) + (i17 | 1);
                    }
                }
            }
            int i22 = cursor;
            int i23 = ((i22 | 'w') << 1) - (i22 ^ 'w');
            seed = i23 % 128;
        } catch (ClassNotFoundException e) {
            // Class.forName can throw a checked ClassNotFoundException, which is passed on
            // unchecked so dispatch keeps the overridden signature.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds an output of length i from cArr, which must hold at least i chars, offsetting single
     * chars by b and mapping pairs through the alphabet table using CharCipher positions.
     */
    private static String decodeString(byte b, int i, char[] cArr) {
        int i6 = seed + 75;
        cursor = i6 % 128;
        char[] table = alphabet;
        char c2 = key;
        char[] cArr3 = new char[i];
        // An odd length has its last char offset by b alone, leaving an even prefix for the pair
        // loop.
        if (i % 2 != 0) {
            i--;
            cArr3[i] = (char) (cArr[i] - b);
        }
        if (i > 1) {
            int i11 = 0;
            while (i11 < i) {
                char c3 = cArr[i11];
                char c4 = cArr[i11 + 1];
                // Identical chars in a pair get only the b offset, because a same-row and
                // same-column pair has no second cell to swap with.
                if (c3 == c4) {
                    cArr3[i11] = (char) (c3 - b);
                    cArr3[i11 + 1] = (char) (c4 - b);
                } else {
                    int rowOf = CharCipher.rowOf(c3, c2);
                    int colOf = CharCipher.colOf(c3, c2);
                    int rowOf2 = CharCipher.rowOf(c4, c2);
                    int colOf2 = CharCipher.colOf(c4, c2);
                    // Same column: both rows are mirrored and each char keeps its own column.
                    if (colOf == colOf2) {
                        int i15 = cursor + 23;
                        seed = i15 % 128;
                        int mirror2 = CharCipher.mirror(rowOf, c2);
                        int mirror3 = CharCipher.mirror(rowOf2, c2);
                        int cipherIndex6 = CharCipher.cipherIndex(mirror2, colOf, c2);
                        int cipherIndex7 = CharCipher.cipherIndex(mirror3, colOf2, c2);
                        cArr3[i11] = table[cipherIndex6];
                        cArr3[i11 + 1] = table[cipherIndex7];
                    } else if (rowOf == rowOf2) {
                        int i13 = seed + 43;
                        cursor = i13 % 128;
                        int mirror = CharCipher.mirror(colOf, c2);
                        int mirror1 = CharCipher.mirror(colOf2, c2);
                        int cipherIndex2 = CharCipher.cipherIndex(rowOf, mirror, c2);
                        int cipherIndex3 = CharCipher.cipherIndex(rowOf2, mirror1, c2);
                        cArr3[i11] = table[cipherIndex2];
                        cArr3[i11 + 1] = table[cipherIndex3];
                    } else {
                        // Otherwise each char takes its own row and the other char's column.
                        int cipherIndex8 = CharCipher.cipherIndex(rowOf, colOf2, c2);
                        int cipherIndex9 = CharCipher.cipherIndex(rowOf2, colOf, c2);
                        cArr3[i11] = table[cipherIndex8];
                        cArr3[i11 + 1] = table[cipherIndex9];
                    }
                }
                i11 += 2;
            }
        }
        return new String(cArr3);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception escapes undeclared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
