/*
 * Implements a callback interface. Its two byte-array methods hand back the byte array they were
 * given without changing it, and its no-argument method empties the wallet context's token store
 * and sets the context's lock flag. Around that work, every method steps four static counters that
 * feed one another mostly modulo 128, and the parity of each step picks a branch. decodePairs and
 * decodeString build strings from tables that the static initializer sets up; the callback methods
 * intern those strings and then discard them. decodeString calls decodePairs for its charset name,
 * so both decoders move the same shared counters.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.A0010011.A1001011;
import app.core.CharCipher;
import java.io.UnsupportedEncodingException;
import tw.com.norvato.lib.token.utils.HexCodec;

/**
 * Keeps only the wallet context it was built with; all other fields are static and shared by every
 * instance.
 */
class MdesCipherCallback implements A1001011 {
    /**
     * Source characters that decodeString copies a slice from, starting at iArr[0].
     */
    private static char[] stringPool;
    /**
     * Parameter passed to every CharCipher call in decodePairs; initTables sets it to 4.
     */
    private static char charShift;
    /**
     * Substitution table that decodePairs indexes with the positions CharCipher.combine returns.
     */
    private static char[] charTable;
    /**
     * Four counters that each method reads and rewrites, usually as (another counter + constant) %
     * 128, with the result's parity choosing between branches.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int sequenceC;
    private static int sequenceD;

    /**
     * Used only by the no-argument A0111011, which clears its token store and sets its lock state.
     */
    final WalletContext walletContext;

    MdesCipherCallback(WalletContext walletContext) {
        this.walletContext = walletContext;
    }

    @Override
    public byte[] A0000010(byte[] bArr, byte[] bArr2) {
        int i = 2 % 2;
        int i2 = sequenceB + 63;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 2 % 2;
        int i5 = 2 % 2;
        int i6 = sequenceB + 21;
        sequenceA = i6 % 128;
        int i7;
        // An odd i6 picks case '9', otherwise the default branch; for example, with sequenceB at
        // 1, i6 is 22, so the default branch sets i7 = sequenceD + 53.
        switch (i6 % 2 != 0 ? '9' : 11) {
            case '9':
                i7 = sequenceD >>> 28;
                sequenceC = i7 >> -96;
                break;
            default:
                i7 = sequenceD + 53;
                sequenceC = i7 % 128;
                break;
        }
        // Decoded with the reverse flag off; the interned result is not kept.
        decodeString(decodePairs((byte) 122, 19, new char[]{}).intern(), new int[]{}, false).intern();
        // An odd value selects an empty array, so the store fails
        (new Object[i7 % 2 != 0 ? 0 : 1])[0] = HexCodec.encodeHexDump(bArr2);
        int i8 = sequenceC + 77;
        sequenceD = i8 % 128;
        if (i8 % 2 == 0) {
            // Always fails with a NullPointerException
            ((MdesCipherCallback) null).superHashCode();
        }
        // bArr is returned as received; bArr2 is only read for the hex dump above.
        return bArr;
    }

    @Override
    public byte[] A0111011(byte b, byte b2, byte[] bArr) {
        byte b3 = b;
        byte b4 = b2;
        int i = 2 % 2;
        int i2 = sequenceA + 101;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        int i4 = sequenceD + 83;
        sequenceC = i4 % 128;
        // The two branches differ only in the reverse flag passed to decodeString (true here,
        // false below) and in the size of the scratch arrays that receive b and b2.
        if (i4 % 2 != 0) {
            int i5 = 2 % 2;
            int i6 = sequenceB + 41;
            sequenceA = i6 % 128;
            int i7 = i6 % 2;
            int i8 = 2 % 2;
            decodeString(decodePairs((byte) 78, 40, new char[]{}).intern(), new int[]{}, true).intern();
            (new Object[4])[1] = b3;
            (new Object[4])[0] = b4;
        } else {
            decodeString(decodePairs((byte) 78, 40, new char[]{}).intern(), new int[]{}, false).intern();
            (new Object[2])[0] = b3;
            (new Object[2])[1] = b4;
        }
        int i9 = sequenceC + 65;
        sequenceD = i9 % 128;
        int i10 = i9 % 2;
        int i11 = 2 % 2;
        // Both exits return bArr untouched; they differ only in which constant advances sequenceA.
        if (i9 % 2 == 0) {
            int i12 = sequenceB + 39;
            sequenceA = i12 % 128;
            return bArr;
        }
        int i13 = sequenceB + 9;
        sequenceA = i13 % 128;
        int i14 = i13 % 2;
        int i15 = 2 % 2;
        int i16 = sequenceB + 125;
        sequenceA = i16 % 128;
        return bArr;
    }

    @Override
    public void A0111011() {
        int i = 2 % 2;
        int i2 = sequenceA + 3;
        sequenceB = i2 % 128;
        switch (i2 % 2 != 0 ? (char) 1 : (char) 0) {
            case 0:
                sequenceC = (sequenceD % 70) << 79;
                break;
            default:
                sequenceC = (sequenceD + 85) % 128;
                break;
        }
        // This and the next line are the only effects on instance state; the counter steps around
        // them don't influence what is cleared or locked.
        this.walletContext.tokenStore.clear();
        this.walletContext.lockState.set(true);
        int i3 = sequenceA + 7;
        sequenceB = i3 % 128;
        switch (i3 % 2 != 0 ? '?' : '\n') {
            case '\n':
                sequenceC = (sequenceD - 52) << 119;
                break;
            default:
                sequenceC = (sequenceD + 59) % 128;
                break;
        }
    }

    static {
        // Runs once at class load; initTables fills the tables before any decode call, and the
        // last step leaves sequenceA at (1 + 125) % 128 = 126.
        sequenceA = 0;
        sequenceB = 1;
        initTables();
        sequenceC = 0;
        sequenceD = 1;
        stringPool = new char[]{};
        sequenceA = (sequenceB + 125) % 128;
    }

    /**
     * Resets the substitution table and the CharCipher parameter that decodePairs reads on every
     * call.
     */
    static void initTables() {
        charTable = new char[]{};
        charShift = 4;
    }

    // Decodes character pairs through the substitution table in charTable
    private static String decodePairs(byte b, int i, char[] cArr) {
        char[] cArr2 = charTable;
        char c = charShift;
        // The output has i characters. When i is odd, the 'c' branch decrements i and writes the
        // last character on its own, so the pair loop covers an even count; with i = 5, index 4
        // becomes cArr[4] - b and the loop handles 0..3.
        char[] cArr3 = new char[i];
        int i2 = 2 % 2;
        if (i % 2 != 0) {
            int i3 = sequenceA + 57;
            sequenceB = i3 % 128;
            switch (i3 % 2 != 0 ? 'c' : '+') {
                case 'c':
                    i--;
                    cArr3[i] = (char) (cArr[i] - b);
                    break;
                default:
                    i += 72;
                    cArr3[i] = (char) (cArr[i] + b);
                    break;
            }
        }
        // Works on characters two at a time. Equal pairs are shifted by b; unequal pairs are
        // mapped through their row and column positions from CharCipher.
        if (i > 1) {
            int i4 = 0;
            int i5 = sequenceA + 31;
            sequenceB = i5 % 128;
            int i6 = i5 % 2;
            while (i4 < i) {
                int i14 = sequenceA + 51;
                sequenceB = i14 % 128;
                char c2 = cArr[i4];
                char c3 = cArr[i4 + 1];
                if (c2 != c3) {
                    int row = CharCipher.row(c2, c);
                    int column = CharCipher.column(c2, c);
                    int row2 = CharCipher.row(c3, c);
                    int column2 = CharCipher.column(c3, c);
                    // Same column: each row is inverted and the column kept. Same row: each column
                    // is inverted and the row kept.
                    if (column == column2) {
                        int invert = CharCipher.invert(row, c);
                        int invert2 = CharCipher.invert(row2, c);
                        int combine = CharCipher.combine(invert, column, c);
                        int combine2 = CharCipher.combine(invert2, column2, c);
                        cArr3[i4] = cArr2[combine];
                        cArr3[i4 + 1] = cArr2[combine2];
                    } else if (row == row2) {
                        int invert3 = CharCipher.invert(column, c);
                        int invert4 = CharCipher.invert(column2, c);
                        int combine3 = CharCipher.combine(row, invert3, c);
                        int combine4 = CharCipher.combine(row2, invert4, c);
                        cArr3[i4] = cArr2[combine3];
                        cArr3[i4 + 1] = cArr2[combine4];
                    } else {
                        // Different rows and columns: each character takes its own row and the
                        // other character's column, so the two swap columns.
                        int combine5 = CharCipher.combine(row, column2, c);
                        int combine6 = CharCipher.combine(row2, column, c);
                        cArr3[i4] = cArr2[combine5];
                        cArr3[i4 + 1] = cArr2[combine6];
                        int i7 = sequenceB + 11;
                        sequenceA = i7 % 128;
                        int i8 = i7 % 2;
                        int i9 = 2 % 2;
                    }
                } else {
                    int i10 = sequenceB + 79;
                    sequenceA = i10 % 128;
                    if (i10 % 2 != 0) {
                        cArr3[i4] = (char) (c2 / b);
                        cArr3[i4 % 1] = (char) (c3 >> b);
                    } else {
                        // On this branch, an equal pair has b subtracted from both characters.
                        cArr3[i4] = (char) (c2 - b);
                        cArr3[i4 + 1] = (char) (c3 - b);
                    }
                }
                i4 += 2;
                int i13 = 2 % 2;
            }
        }
        return new String(cArr3);
    }

    // Decodes a slice of the string pool using the given offsets and flags
    private static String decodeString(String str, int[] iArr, boolean z) {
        byte[] bytes = null;
        if (str != null) {
            int i5 = sequenceC + 119;
            sequenceD = i5 % 128;
            try {
                // The charset name for getBytes comes from decodePairs; an
                // UnsupportedEncodingException is rethrown unchecked.
                bytes = str.getBytes(decodePairs((byte) 12, 10, new char[]{}).intern());
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        // iArr holds four values: the start offset into stringPool, the length, an amount
        // subtracted from every character, and a left-rotation count. Steps run in this order: mix
        // with bytes, rotate, reverse, subtract.
        int i = iArr[0];
        int i2 = iArr[1];
        int i3 = iArr[2];
        int i4 = iArr[3];
        char[] cArr = stringPool;
        char[] cArr2 = new char[i2];
        System.arraycopy(cArr, i, cArr2, 0, i2);
        if (bytes != null) {
            int i5 = sequenceD + 59;
            sequenceC = i5 % 128;
            if (i5 % 2 != 0) {
                int i13 = sequenceB + 15;
                sequenceA = i13 % 128;
            }
            cArr = new char[i2];
            int i6 = 0;
            char c = 0;
            // Each output is twice the source character, plus 1 when its byte equals the parity
            // bit i8, minus the previous output; for example, sources 5 then 7 with both bytes
            // matching give 11, then 14 + 1 - 11 = 4.
            while (i6 < i2) {
                int i7 = sequenceC + 47;
                sequenceD = i7 % 128;
                int i8 = i7 % 2 == 0 ? 0 : 1;
                int i9 = 2 % 2;
                cArr[i6] = (char) ((cArr2[i6] << 1) + (bytes[i6] != i8 ? 0 : 1) - c);
                c = cArr[i6];
                i6++;
                int i10 = 2 % 2;
                int i11 = sequenceB + 29;
                sequenceA = i11 % 128;
                int i12 = sequenceC + 125;
                sequenceD = i12 % 128;
            }
            cArr2 = cArr;
        }
        // The default branch rotates left by i4: "abcde" with i4 = 2 copies a,b to the last two
        // slots and c,d,e to the front, giving "cdeab".
        if (i4 > 0) {
            int i12 = sequenceC + 65;
            sequenceD = i12 % 128;
            switch (i12 % 2 == 0 ? '2' : (char) 3) {
                case '2':
                    cArr = new char[i2];
                    System.arraycopy(cArr2, 0, cArr, 1, i2);
                    System.arraycopy(cArr, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr, i4, cArr2, 1, i2 * i4);
                    break;
                default:
                    cArr = new char[i2];
                    System.arraycopy(cArr2, 0, cArr, 0, i2);
                    System.arraycopy(cArr, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr, i4, cArr2, 0, i2 - i4);
                    break;
            }
        }
        // When z is true, the whole slice is reversed.
        if (z) {
            cArr = new char[i2];
            for (int i14 = 0; i14 < i2; i14++) {
                cArr[i14] = cArr2[(i2 - i14) - 1];
            }
            cArr2 = cArr;
        }
        // Every character is lowered by iArr[2], the third offset value.
        if (i3 > 0) {
            int i15 = sequenceA + 19;
            sequenceB = i15 % 128;
            for (int i16 = 0; i16 < i2; i16++) {
                cArr2[i16] = (char) (cArr2[i16] - iArr[2]);
            }
        }
        return new String(cArr2);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so a checked exception passes
        // without being declared; callers write throw before it so the compiler treats the call as
        // ending the path.
        throw (T) thrown;
    }

    /**
     * Returns the hash code inherited from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
