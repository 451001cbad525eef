/*
 * Keeps card records in an SQLCipher table and reads them back. saveCard encrypts a card and
 * inserts or updates the row matched by alias and label, findCard decrypts that row's key blob,
 * prepare checks stored rows, and clearRecords deletes them. Every SQL text and column name comes
 * from decodeWithTable, so the static initializer must fill decodeTableA before any of these
 * methods runs. CardRecord carries one row between a cursor or statement and the cipher calls.
 * Failures leave through rethrow as unchecked throws.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.database.Cursor;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0001101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import tw.com.norvato.lib.token.utils.HexCodec;

final class CardDatabaseHelper extends BaseDbTask {

    /**
     * Source bytes read by decodeEncodedBytes, starting at an index derived from its seed.
     */
    private static final byte[] encodedBytes;

    private static int cipherSeed;
    private static char[] decodeTableA;
    private static long decodeKeyA;
    private static char[] decodeTableB;
    private static long decodeKeyB;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;

    static {
        stateA = 0;
        stateB = 1;
        initDecodeKeys();
        stateC = 0;
        stateD = 1;
        initDecodeTableB();
        encodedBytes = new byte[]{};
        cipherSeed = 0xF9;
        int i1 = stateA + 17;
        stateB = i1 % 128;
        boolean firstPath;
        if (i1 % 2 == 0) {
            int i3 = stateC * 100;
            stateD = i3 >>> -70;
            firstPath = i3 * 3 == 0;
        } else {
            int i3 = stateC + 51;
            stateD = i3 % 128;
            firstPath = i3 % 2 == 0;
        }
        if (firstPath) {
            int i3 = stateB + 7;
            stateA = i3 % 128;
        } else {
            int i3 = stateB + 107;
            stateA = i3 % 128;
        }
    }

    /**
     * Sets the key and table that decodeWithKey reads; it is called only from the static
     * initializer.
     */
    static void initDecodeKeys() {
        decodeKeyB = 1951252391568466628L;
        decodeTableB = new char[]{};
    }

    // Unpacks the character table used by decodeWithTable.
    static void initDecodeTableB() {
        try {
            int i2 = stateA + 67;
            stateB = i2 % 128;
            // 651 chars take 1302 bytes, which matches the length of the decoded source string.
            // The highest range read later, offsets 481 to 650 in createTable, ends at the last
            // slot.
            char[] result = new char[651];
            // The first decoded string supplies the bytes, and the second names the charset used
            // to encode them. asCharBuffer reads the bytes as big-endian char pairs, because a
            // ByteBuffer is big-endian by default.
            ByteBuffer.wrap(decodeWithKey(1302, '\0', 0).intern().getBytes(decodeWithKey(10, '\ua3de', 1302).intern()))
                    .asCharBuffer().get(result, 0, 651);
            decodeTableA = result;
            decodeKeyA = -1155005787276083243L;
            int i4 = stateA + 43;
            stateB = i4 % 128;
        } catch (Throwable thrown) {
            // Any failure while unpacking leaves class initialization as an unchecked throw.
            throw rethrow(thrown);
        }
    }

    private static String decodeWithKey(int length, char key, int offset) {
        int i3 = stateB + 111;
        stateA = i3 % 128;
        char[] charArray = new char[length];
        int index = 0;
        while (index < length) {
            int i6 = stateB + 11;
            stateA = i6 % 128;
            if (i6 % 2 != 0) {
                charArray[index] = (char) (int) (decodeTableB[offset << index] / (index - decodeKeyB) / key);
                index += 74;
            } else {
                // Each output char is the table char XORed with index times the key and then with
                // key, narrowed to 16 bits. At index 0 the middle term is zero, so the result is
                // just the table char XOR key.
                charArray[index] = (char) (int) (decodeTableB[offset + index] ^ index * decodeKeyB ^ key);
                index++;
            }
        }
        return new String(charArray);
    }

    // Decodes a string from the packed character table.
    private static String decodeWithTable(char key, int offset, int length) {
        char[] charArray = new char[length];
        int index = 0;
        while (index < length) {
            int i5 = stateA + 15;
            stateB = i5 % 128;
            int i6 = stateB + 113;
            stateA = i6 % 128;
            // Same scheme as decodeWithKey: at index 0 the char is decodeTableA[offset] ^ key. At
            // index 1 it is decodeTableA[offset+1] ^ decodeKeyA ^ key, truncated to a char.
            charArray[index] = (char) (int) (decodeTableA[offset + index] ^ index * decodeKeyA ^ key);
            index++;
            int i7 = stateD + 123;
            stateC = i7 % 128;
        }
        String s = new String(charArray);
        int i8 = stateB + 19;
        stateA = i8 % 128;
        int i9 = stateC + 53;
        stateD = i9 % 128;
        return s;
    }

    /**
     * Builds an ASCII-range string as a running sum. With all three seeds at 0, the length is 34,
     * the start index is 4 and the first byte is 106. Each further byte adds source[index] + 2 to
     * the previous one.
     */
    private static String decodeEncodedBytes(short valueSeed, byte indexSeed, byte lengthSeed) {
        int i1 = stateA + 63;
        stateB = i1 % 128;
        int i2 = stateA + 61;
        stateB = i2 % 128;
        int i3 = stateC + 43;
        stateD = i3 % 128;
        int position = 0;
        int length = lengthSeed * 3 + 34;
        int index = 4 - indexSeed * 3;
        byte[] source = encodedBytes;
        int value = valueSeed * 2 + 106;
        byte[] decodedString = new byte[length];
        // This branch runs only when there is no source array; it resets the start value from the
        // length and index.
        if (source == null) {
            int i9 = stateA + 91;
            stateB = i9 % 128;
            value = length + index + 2;
            index++;
        }
        while (true) {
            decodedString[position++] = (byte) value;
            if (position == length) {
                // The hibyte constructor sets each char to (0 << 8) | (byte & 0xff), so every byte
                // maps to one char from 0 to 255.
                String s = new String(decodedString, 0);
                int i10 = stateB + 3;
                stateA = i10 % 128;
                int i11 = stateC + 83;
                stateD = i11 % 128;
                return s;
            }
            value = value + source[index] + 2;
            index++;
        }
    }

    /**
     * Because of erasure, the cast to T is unchecked at run time, so a checked Throwable escapes
     * without being declared. The RuntimeException return type lets callers write "throw
     * rethrow(x)" so the compiler treats the call as an exit.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * One table row: alias and label identify it, keyBlob holds the encrypted card, and dataBlob
     * holds a hash checked against buildIdentifier.
     */
    static class CardRecord {
        private static int stateA = 0;
        private static int stateB = 1;
        private byte[] dataBlob;
        private String label;
        private String alias;
        /**
         * Starts as an empty array so buildIdentifier hex-encodes zero bytes rather than touching
         * null.
         */
        private byte[] keyBlob = new byte[0];

        private CardRecord() {
        }

        String getAlias() {
            int a = stateB + 71;
            stateA = a % 128;
            return alias;
        }

        void setAlias(String alias) {
            int a = stateA + 105;
            stateB = a % 128;
            this.alias = alias;
        }

        String getLabel() {
            int a = stateA + 89;
            stateB = a % 128;
            String label = this.label;
            a = stateB + 13;
            stateA = a % 128;
            if (a % 2 != 0) {
                ((CardRecord) null).superHashCode();
            }
            return label;
        }

        void setLabel(String label) {
            int a = stateA + 27;
            stateB = a % 128;
            this.label = label;
            a = stateB + 125;
            stateA = a % 128;
        }

        byte[] getKeyBlob() {
            int a = stateA + 25;
            stateB = a % 128;
            return keyBlob;
        }

        void setKeyBlob(byte[] keyBlob) {
            int a = stateA + 39;
            stateB = a % 128;
            this.keyBlob = keyBlob;
            a = stateA + 89;
            stateB = a % 128;
        }

        byte[] getDataBlob() {
            int a = stateB + 55;
            stateA = a % 128;
            byte[] dataBlob = this.dataBlob;
            a = stateB + 73;
            stateA = a % 128;
            if (a % 2 != 0) {
                ((CardRecord) null).superHashCode();
            }
            return dataBlob;
        }

        void setDataBlob(byte[] dataBlob) {
            int a = stateA + 63;
            stateB = a % 128;
            this.dataBlob = dataBlob;
            a = stateB + 103;
            stateA = a % 128;
        }

        String buildIdentifier() {
            // String concatenation turns a null alias or label into the text "null", so a row read
            // with a missing column still yields an identifier. The hex form of keyBlob ties the
            // identifier to the encrypted bytes.
            String identifier = this.alias + this.label + HexCodec.encodeHex(this.keyBlob);
            int a = stateA + 57;
            stateB = a % 128;
            return identifier;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    @Override
    void createTable(SQLiteDatabase database) {
        int i1 = stateD + 67;
        stateC = i1 % 128;
        decodeWithTable('\0', 473, 8).intern();
        // Runs the decoded statement that creates the table; the statement built just before it is
        // not used.
        database.execSQL(decodeWithTable('\ua5cf', 481, 170).intern());
        int i2 = stateD + 91;
        stateC = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i5 = stateA + 39;
        stateB = i5 % 128;
        boolean done = i5 % 2 == 0;
        int i6 = stateA + 5;
        stateB = i6 % 128;
        if (done) {
            return;
        }
        int i7 = stateB + 115;
        stateA = i7 % 128;
        if (i7 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private List<CardRecord> loadAllRecords(SQLiteDatabase database) {
        // Reads every row of the table. The column names below are decoded on each pass, and the
        // one at offset 238 names the same key-blob column that findCard reads.
        Cursor cursor = database.rawQuery(decodeWithTable('\ueaa6', 200, 26).intern(), null);
        ArrayList<CardRecord> cardRecords = new ArrayList<>();
        // With no rows, moveToFirst is false, so an empty list is returned after closing the
        // cursor.
        if (cursor.moveToFirst()) {
            int i2 = stateB + 87;
            stateA = i2 % 128;
            while (!cursor.isAfterLast()) {
                CardRecord record = new CardRecord();
                record.setAlias(cursor.getString(cursor.getColumnIndex(decodeWithTable('\0', 226, 12).intern())));
                record.setKeyBlob(cursor.getBlob(cursor.getColumnIndex(decodeWithTable('\0', 238, 12).intern())));
                record.setLabel(cursor.getString(cursor.getColumnIndex(decodeWithTable('\ua29c', 250, 12).intern())));
                record.setDataBlob(cursor.getBlob(cursor.getColumnIndex(decodeWithTable('\u4444', 262, 12).intern())));
                cardRecords.add(record);
                cursor.moveToNext();
            }
        }
        // Closed on both paths, before the list is returned.
        cursor.close();
        int i4 = stateC + 41;
        stateD = i4 % 128;
        if (i4 % 2 != 0) {
            int i6 = stateB + 75;
            stateA = i6 % 128;
        }
        return cardRecords;
    }

    @Override
    Outcome prepare(SQLiteDatabase database) {
        decodeWithTable('\0', 274, 14).intern();
        List<CardRecord> cardRecords = loadAllRecords(database);
        // An empty table counts as unverified, without calling the cipher.
        if (cardRecords.size() <= 0) {
            decodeWithTable('\0', 288, 26).intern();
            return Outcome.UNVERIFIED;
        }
        int i1 = stateB + 59;
        stateA = i1 % 128;
        boolean verified = false;
        Iterator<CardRecord> it = cardRecords.iterator();
        while (it.hasNext()) {
            int i4 = stateD + 17;
            stateC = i4 % 128;
            CardRecord record = it.next();
            String identifier = record.buildIdentifier();
            // Checks the stored data blob against the identifier bytes, which use the platform
            // default charset. The first argument is the same decoded text clearRecords passes as
            // a table name. The loop stops at the first row that matches, so one valid row is
            // enough for VERIFIED.
            verified = CardCipher.verify(decodeWithTable('\u0ac2', 314, 12).intern(), record.getDataBlob(),
                    identifier.getBytes());
            if (verified) {
                decodeWithTable('\u8fb4', 326, 29).intern();
                break;
            }
        }
        Outcome outcome;
        if (verified) {
            int i3 = stateB + 61;
            stateA = i3 % 128;
            int i6 = stateB + 17;
            stateA = i6 % 128;
            outcome = Outcome.VERIFIED;
        } else {
            outcome = Outcome.UNVERIFIED;
        }
        int i2 = stateA + 51;
        stateB = i2 % 128;
        int i3 = stateD + 9;
        stateC = i3 % 128;
        if (i3 % 2 != 0) {
            ((CardDatabaseHelper) null).superHashCode();
        }
        return outcome;
    }

    A0001101 findCard(SQLiteDatabase database, String alias, String label) {
        int i1 = stateA + 29;
        stateB = i1 % 128;
        int i2 = stateD + 119;
        stateC = i2 % 128;
        // Bound in this order to the query's two placeholders: alias first, then label.
        String[] args = {alias, label};
        Cursor cursor = database.rawQuery(decodeWithTable('\u5346', 355, 81).intern(), args);
        if (cursor.moveToFirst()) {
            int i4 = stateA + 83;
            stateB = i4 % 128;
            // Only the first matching row is read; its encrypted blob is wrapped and decrypted
            // into a card object.
            A1111000 encrypted = new A1111000(cursor.getBlob(cursor.getColumnIndex(decodeWithTable('\0', 238, 12).intern())));
            A0001101 card = new A0001101(CardCipher.decrypt(encrypted));
            cursor.close();
            int i5 = stateA + 91;
            stateB = i5 % 128;
            int i6 = stateD + 125;
            stateC = i6 % 128;
            return card;
        }
        // No match: the cursor is closed and null is returned, which saveCard treats as "insert a
        // new row".
        int i4 = stateD + 39;
        stateC = i4 % 128;
        if (i4 % 2 != 0) {
            cursor.close();
            ((CardDatabaseHelper) null).superHashCode();
        } else {
            int i6 = stateB + 89;
            stateA = i6 % 128;
            cursor.close();
        }
        return null;
    }

    String queryFirstValue(SQLiteDatabase database) {
        int i1 = stateD + 55;
        stateC = i1 % 128;
        // Only the first row matters; its value comes from the same column loadAllRecords stores
        // as alias.
        Cursor cursor = database.rawQuery(decodeWithTable('\0', 436, 37).intern(), null);
        boolean empty = true;
        if (cursor.moveToFirst()) {
            int i3 = stateB + 79;
            stateA = i3 % 128;
            int i4 = stateB + 41;
            stateA = i4 % 128;
            empty = i4 % 2 != 0;
        }
        // When the cursor has no row, this path closes it and returns null.
        if (empty) {
            int i4 = stateD + 89;
            stateC = i4 % 128;
            cursor.close();
            return null;
        }
        String string = cursor.getString(cursor.getColumnIndex(decodeWithTable('\0', 226, 12).intern()));
        cursor.close();
        return string;
    }

    void clearRecords(SQLiteDatabase database) {
        int i1 = stateB + 107;
        stateA = i1 % 128;
        boolean primary;
        if (i1 % 2 != 0) {
            int i3 = stateC / 13;
            stateD = i3 / 25090;
            primary = i3 >>> 4 != 0;
        } else {
            int i3 = stateC + 3;
            stateD = i3 % 128;
            primary = i3 % 2 != 0;
        }
        if (primary) {
            int i3 = stateA + 115;
            stateB = i3 % 128;
            database.delete(decodeWithTable('\u0ac2', 314, 12).intern(), null, null);
        } else {
            database.delete(decodeWithTable('\u0ac2', 15495, 13).intern(), null, null);
        }
    }

    void saveCard(SQLiteDatabase database, String alias, String label, A0001101 card) {
        try {
            int i1 = stateD + 27;
            stateC = i1 % 128;
            // The card is encrypted before the lookup, so a cipher failure leaves the table
            // untouched.
            A1111000 encrypted = CardCipher.encrypt(card.A1001011());
            // Insert or update is decided by an existing row with the same alias and label. This
            // check and the write that follows are separate statements.
            boolean isNew = findCard(database, alias, label) == null;
            if (isNew) {
                if (i1 % 2 != 0) {
                    int i5 = stateA + 27;
                    stateB = i5 % 128;
                }
                int i4 = stateC + 31;
                stateD = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = stateA + 81;
                    stateB = i5 % 128;
                }
            }
            SQLiteStatement statement;
            // Both compiled statements must take their four placeholders in the binding order used
            // below.
            if (isNew) {
                statement = database.compileStatement(decodeWithTable('\u6495', 0, 98).intern());
            } else {
                statement = database.compileStatement(decodeWithTable('\0', 98, 102).intern());
            }
            CardRecord record = new CardRecord();
            record.setAlias(alias);
            record.setLabel(label);
            record.setKeyBlob(encrypted.A1001011());
            String identifier = record.buildIdentifier();
            // The stored hash covers alias, label and the hex of the new encrypted blob, the same
            // identifier that prepare later rebuilds and verifies.
            record.setDataBlob(CardCipher.hash(identifier));
            statement.bindBlob(1, record.getKeyBlob());
            statement.bindBlob(2, record.getDataBlob());
            statement.bindString(3, record.getAlias());
            statement.bindString(4, record.getLabel());
            long result;
            if (isNew) {
                result = statement.executeInsert();
            } else {
                result = statement.executeUpdateDelete();
            }
            // Bindings are cleared and the statement closed before the result is checked, so the
            // failure paths below do not leave it open.
            statement.clearBindings();
            statement.close();
            if (isNew) {
                // A negative value from executeInsert means the insert failed, and a new exception
                // is then thrown.
                if (result < 0L) {
                    int i4 = stateB + 3;
                    stateA = i4 % 128;
                    int i6 = stateC + 111;
                    stateD = i6 % 128;
                    // Throws the failure exception created from its decoded class name.
                    try {
                        // The exception class is loaded by name and built with an empty message.
                        // The object created is thrown at once and caught below; it normally has
                        // no cause, so it is rethrown unchanged. If reflection wrapped a
                        // constructor failure, that failure's cause is thrown instead.
                        Object[] args = {""};
                        byte seed = encodedBytes[17];
                        throw (Throwable) Class.forName(decodeEncodedBytes(seed, seed, seed))
                                .getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause == null) {
                            throw t;
                        }
                        int i7 = stateB + 69;
                        stateA = i7 % 128;
                        if (i7 % 2 != 0) {
                            int quotient = 82 / 0;
                        }
                        throw cause;
                    }
                }
            } else {
                int i4 = stateB + 95;
                stateA = i4 % 128;
                // An update must change exactly one row. Zero means the row vanished after
                // findCard saw it, and either case throws the same reflectively built exception.
                if (result != 1L) {
                    int i5 = stateA + 35;
                    stateB = i5 % 128;
                    int i6 = stateD + 105;
                    stateC = i6 % 128;
                    // Throws the failure exception created from its decoded class name.
                    try {
                        Object[] args = {""};
                        byte seed = encodedBytes[17];
                        throw (Throwable) Class.forName(decodeEncodedBytes(seed, seed, seed))
                                .getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause == null) {
                            throw t;
                        }
                        int i7 = stateB + 61;
                        stateA = i7 % 128;
                        throw cause;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every failure in saveCard, including the ones above, leaves as an undeclared throw.
            throw rethrow(thrown);
        }
    }
}
