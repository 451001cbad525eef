/*
 * Supplies an SQLiteOpenHelper whose create and upgrade callbacks never touch the database.
 * onCreate only advances counters. onUpgrade builds a string with decodeString, interns it, fills
 * an unused one-element array with the old version, and returns. decodeString assembles characters
 * from the static byte or short table, using the key values set in the static block. The shared
 * counters offsetA and offsetB are kept in 0..127 and updated on every call, and their parity
 * picks between branches.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Only offsetB gets the initializer "0 + 1", so offsetA starts at 0 and offsetB at 1.
     */
    private static int offsetA, offsetB = 0 + 1;
    private static int keyOffset; private static int keyBase; private static int keyShift;
    private static byte[] byteTable; private static short[] shortTable;

    protected DatabaseHelper() {
        super(null, null, 0, null);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The parity of t chooses the branch. For example, offsetA 0 gives t 15, which is odd and
        // selects case 57, and offsetB becomes 15.
        int t = offsetA + 15; offsetB = t % 128;
        switch (t % 2 == 0 ? 97 : 57) {
            case 57:
                decodeString((byte) 0, 7, (short) 0, -170409303, -1872138819).intern();
                Object[] args = new Object[1]; args[0] = oldVersion;
                return;
            default:
                // This branch differs from case 57 only in the key and seedStart passed.
                decodeString((byte) 1, 108, (short) 0, -170409303, -1872138819).intern();
                Object[] args2 = new Object[1]; args2[0] = oldVersion;
                return;
        }
    }

    // Decodes an embedded string from byteTable (or shortTable when no byte table is present).
    private static String decodeString(byte key, int seedStart, short step, int base, int idx) {
        char ch;
        StringBuilder sb = new StringBuilder();
        int span;
        int limit;
        // limit becomes 1 only when keyShift + seedStart equals -1. Otherwise span keeps that sum
        // as the output length, so seedStart 7 gives 10.
        switch ((span = keyShift + seedStart) == -1 ? 0 : 1) {
            case 0:
                limit = 1;
                break;
            default:
                limit = 0;
                { int t = offsetA + 51; offsetB = t % 128; if (t % 2 == 0) { } }
                break;
        }
        switch (limit != 0 ? 43 : 74) {
            case 74:
                break;
            default:
                // With limit set, the length is read from the table instead. The odd and even
                // counter paths add keyShift or shift by it.
                if (byteTable != null) {
                    int b = offsetB + 77; offsetA = (b) % 128;
                    switch (b % 2 != 0 ? 29 : 28) {
                        case 28:
                            span = (byte) (byteTable[keyOffset + idx] + keyShift);
                            break;
                        default:
                            span = (byte) (byteTable[idx - keyOffset] << keyShift);
                            break;
                    }
                    break;
                }
                span = (short) (shortTable[keyOffset + idx] + keyShift);
                break;
        }
        // A zero or negative length returns an empty string.
        switch (span > 0 ? 86 : 4) {
            case 4:
                return sb.toString();
        }
        // The table is read backwards from this index, one step lower per character.
        int i = ((idx + span) - 2) + keyOffset;
        int v;
        switch (limit != 0 ? 6 : 76) {
            case 6:
                v = 1;
                break;
            default:
                v = 0;
                break;
        }
        i += v;
        // The first character comes only from keyBase + base, truncated to a char.
        ch = (char) (keyBase + base);
        sb.append(ch);
        int count = span;
        int count1 = 1;
        // Each further character is the previous one plus (table entry + step, truncated) XOR key.
        // The loop runs span - 1 times, so it yields span characters in total.
        while (count1 < count) {
            if (byteTable != null) {
                int b = offsetB + 31; offsetA = (b) % 128;
                if (b % 2 != 0) { }
                ch = (char) (((byte) (byteTable[i] + step) ^ key) + ch);
            } else {
                ch = (char) (((short) (shortTable[i] + step) ^ key) + ch);
                int b = offsetB + 15; offsetA = b % 128;
                if (b % 2 != 0) { }
            }
            sb.append(ch);
            i--;
            count1++;
        }
        return sb.toString();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        int t = offsetB + 49; offsetA = t % 128;
        switch (t % 2 != 0 ? 0 : 1) {
            case 0:
            case 1:
                return;
        }
    }

    static {
        // The byte table is set here, so decodeString takes its byte path; shortTable is not
        // assigned in this code.
        byteTable = new byte[]{};
        keyOffset = 1872138819;
        keyBase = 170409421;
        keyShift = 3;
    }
}
