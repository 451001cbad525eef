/*
 * Maps OtpSession entities to and from rows of a seven-column SQLite table through greenDAO's
 * AbstractDao contract. The Properties block describes each column by ordinal, Java type and
 * primary-key flag, with names built at class load by decryptChars, while createTable and
 * dropTable build their SQL text at call time through decryptString. The framework-facing
 * overrides take Object, cast it to OtpSession and hand off to typed helpers: bindValues and
 * bindValuesToStatement for writes, readRow and readRowInto for reads, and getKeyOf and
 * updateKeyAfterInsertValue for the Long id. Nearly every method also advances the shared static
 * counters slotNext and slotCursor, and their parity picks between branches, so the order of
 * earlier calls decides which branch a later call takes.
 */
package tw.com.quavazo.android.pikitsdk.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.core.OtpSession;
import app.core.PikitDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;

/**
 * Extends raw AbstractDao, so the overrides receive Object and cast it to OtpSession; passing any
 * other entity type throws ClassCastException at the cast.
 */
public class PaybarcodeOtpRowDao extends AbstractDao {

    public static final String TABLENAME = "PAYBARCODE_OTP_ROW";

    /**
     * Column metadata in ordinal order 0 to 6; the same order is used for bind indices 1 to 7 and
     * for cursor columns offset to offset + 6 further down.
     */
    public static class Properties {

        /**
         * Source table of encoded characters that decryptChars slices by offset and length; filled
         * only by initKeys.
         */
        private static char[] keyChars;
        /**
         * Multiplier mixed into every decoded character according to its position in the slice.
         */
        private static long keyLong;
        private static int keyCounter = 0;
        private static int keyState;
        public static final Property Id;
        public static final Property OtpId;
        public static final Property Token;
        public static final Property Status;
        public static final Property ExpiredAt;
        public static final Property CreatedAt;
        public static Property UpdatedAt;

        static {
            // keyState must be set before the first decryptChars call, because decryptChars
            // derives keyCounter from it.
            keyState = 1;
            // Must run before any decode, since decryptChars indexes keyChars and multiplies by
            // keyLong; Java runs static initializer statements in textual order.
            initKeys();
            // Each string takes a contiguous slice of keyChars given as (length, xor char, start):
            // Id's name uses 2 chars from 0 and its column 3 chars from 2, OtpId starts at 5, and
            // so on up to UpdatedAt's column, which ends at 85 + 10 = 95. Interning lets equal
            // names share one String instance.
            String s = decryptChars(2, (char) 63456, 0).intern();
            String s1 = decryptChars(3, (char) 58486, 2).intern();
            // Ordinal 0, Long, primary key; it is the only Property built with the primary-key
            // flag set to true.
            Id = new Property(0, Long.class, s, true, s1);
            OtpId = new Property(1, String.class, decryptChars(5, (char) 0, 5).intern(), false, decryptChars(6, (char) 0, 10).intern());
            Token = new Property(2, String.class, decryptChars(5, (char) 61068, 16).intern(), false, decryptChars(5, (char) 0, 21).intern());
            Status = new Property(3, String.class, decryptChars(6, (char) 3874, 26).intern(), false, decryptChars(6, (char) 0, 32).intern());
            ExpiredAt = new Property(4, Date.class, decryptChars(9, (char) 0, 38).intern(), false, decryptChars(10, (char) 0, 47).intern());
            CreatedAt = new Property(5, Date.class, decryptChars(9, (char) 0, 57).intern(), false, decryptChars(10, (char) 63231, 66).intern());
            Property updatedAt = new Property(6, Date.class, decryptChars(9, (char) 64510, 76).intern(), false, decryptChars(10, (char) 40034, 85).intern());
            // Every decode with a nonzero length leaves keyCounter at keyState + 89 taken mod 128;
            // with keyState 1 that is 90, so i is 115 and keyState becomes 115.
            int i = keyCounter + 25;
            keyState = i % 128;
            UpdatedAt = updatedAt;
            if (i % 2 == 0) {
                int i1 = 38 / 0;
            }
        }

        /**
         * Builds a String of length i where character k equals keyChars[offset + k] XOR (k *
         * keyLong) XOR c, narrowed to its low 16 bits. For k = 0 the position term is zero, so the
         * first character depends only on the table entry and c.
         */
        private static String decryptChars(int i, char c, int offset) {
            int i1 = 2 % 2;
            char[] result = new char[i];
            int i2 = keyState + 87;
            keyCounter = i2 % 128;
            // Neither case changes result; the only effect before the loop is keyCounter, which is
            // already written above.
            switch (i2 % 2 != 0 ? 57 : 18) {
                case 57:
                    break;
                default:
                    int i3 = 2 % 2;
                    break;
            }
            for (int i4 = 0; i4 < i; i4++) {
                int i5 = keyState + 89;
                keyCounter = i5 % 128;
                result[i4] = (char) (keyChars[offset + i4] ^ i4 * keyLong ^ c);
            }
            return new String(result);
        }

        /**
         * Called once from the static block; it replaces both the multiplier and the table on each
         * call.
         */
        static void initKeys() {
            keyLong = -7912248331332443845L;
            keyChars = new char[]{};
        }

    }

    /**
     * Hands the config and session to AbstractDao, which the greenDAO base class uses to prepare
     * statements and the identity scope for this table.
     */
    public PaybarcodeOtpRowDao(DaoConfig config, PikitDaoSession session) {
        super(config, session);
    }

    /**
     * Read by decryptString only when keyBytes is null.
     */
    private static short[] keyBytesShort;
    private static byte[] keyBytes = {};
    /**
     * Added to i1 in decryptString; callers pass its negation plus a small amount, so the sum
     * becomes a small table index.
     */
    private static int keyTimeSeed = 1784722060;
    /**
     * Added to i2 in decryptString to produce the output length.
     */
    private static int keyOffset = 51765088;
    /**
     * Added to i in decryptString to give the first output character.
     */
    private static int keyMask = -440980093;
    // Rolling counters: slotNext stays odd and slotCursor even, which keeps the guarded throwing branches from running.
    private static int slotNext = 1;
    private static int slotCursor = 0;

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Produces a string whose length is keyOffset + i2, so createTable's first call with i2 =
     * -51765074 yields 14 characters. Only a computed length of exactly -1 makes it read the
     * length from keyBytes or keyBytesShort instead. A length of zero or below returns an empty
     * string.
     */
    private static String decryptString(byte b, int i, short s, int i1, int i2) {
        int i3 = 2 % 2;
        StringBuilder sb = new StringBuilder();
        int keyStart = keyOffset + i2;
        int fromTable;
        if (keyStart != -1) {
            fromTable = 0;
        } else {
            int i6 = slotNext + 49;
            slotCursor = i6 % 128;
            fromTable = 1;
        }
        if (fromTable != 0) {
            int i8 = slotCursor + 19;
            slotNext = i8 % 128;
            if (keyBytes != null) {
                int i11 = slotNext + 35;
                slotCursor = i11 % 128;
                if (i11 % 2 != 0) {
                    keyStart = (byte) (keyBytes[i1 % keyTimeSeed] % keyOffset);
                } else {
                    keyStart = (byte) (keyBytes[keyTimeSeed + i1] + keyOffset);
                }
            } else {
                keyStart = (short) (keyBytesShort[keyTimeSeed + i1] + keyOffset);
            }
        }

        if (keyStart > 0) {
            // Starting index into the table: i1 + keyTimeSeed cancels to 0 for i1 = -1784722060,
            // so a 14-character string starts reading at 14 - 2 = 12 and walks downward.
            int i13 = i1 + keyStart - 2 + keyTimeSeed + (fromTable != 0 ? 1 : 0);
            // First character; every later one is built from it, so the result is a running sum of
            // byte deltas.
            char keyChar = (char) (keyMask + i);
            sb.append(keyChar);
            for (int i17 = 1; i17 < keyStart; i17++) {
                if (keyBytes != null) {
                    int i19 = slotNext + 25;
                    slotCursor = i19 % 128;
                    // With slotNext odd, i19 is even and the additive branch below runs.
                    if (i19 % 2 != 0) {
                        keyChar /= (byte) (keyBytes[i13] - s) | b;
                        i13 += 93;
                    } else {
                        // Adds (byte (entry + s)) XOR b to the previous character, then moves the
                        // index one entry lower; changing s or b changes every character after the
                        // first.
                        keyChar = (char) (((byte) (keyBytes[i13--] + s) ^ b) + keyChar);
                    }
                } else {
                    keyChar = (char) (((short) (keyBytesShort[i13--] + s) ^ b) + keyChar);
                }
                sb.append(keyChar);
            }
        }
        String result = sb.toString();
        int i2x = slotNext + 45;
        slotCursor = i2x % 128;
        if (i2x % 2 != 0) {
            ((PaybarcodeOtpRowDao) null).superHashCode();
        }
        return result;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        int i = 2 % 2;
        int i1 = slotNext + 12 - 1;
        slotCursor = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 60 / 0;
        }
        // Extra clause text is decoded only when ifNotExists is true, otherwise an empty string is
        // spliced in, and the same value feeds both statements below.
        String constraint = ifNotExists ? decryptString((byte) 0, 440980166, (short) -20, -1784722060, -51765074).intern() : "";
        StringBuilder stringBuilder = new StringBuilder(decryptString((byte) 0, 440980160, (short) 73, -1784722047, -51765075).intern());
        int i7 = slotNext + 119;
        slotCursor = i7 % 128;
        StringBuilder stringBuilder1;
        String columns;
        // Both branches append the same clause; the column text differs only in the s argument
        // passed to decryptString.
        if (i7 % 2 == 0) {
            stringBuilder1 = stringBuilder.append(constraint);
            columns = decryptString((byte) 0, 440980127, (short) -89, -1784722035, -51764910);
        } else {
            stringBuilder1 = stringBuilder.append(constraint);
            columns = decryptString((byte) 0, 440980127, (short) 100, -1784722035, -51764910);
        }
        int i9 = slotNext + 52 - 1;
        slotCursor = i9 % 128;
        // First of two statements; execSQL runs them one after another, so if the first throws,
        // the second is never issued.
        db.execSQL(stringBuilder1.append(columns.intern()).toString());
        if (i9 % 2 != 0) {
            int i10 = 13 / 0;
        }
        // A second statement is built the same way from the same optional clause, with its own
        // head and tail strings.
        StringBuilder secondBuilder = new StringBuilder(decryptString((byte) 0, 440980160, (short) -76, -1784721858, -51765068).intern());
        int i11 = slotCursor;
        // (x ^ m) + ((x & m) << 1) equals x + m, as do the other bit forms in this class:
        // slotCursor 0 with m = 0x3f gives slotNext 63.
        int i12 = (i11 ^ 0x3f) + ((i11 & 0x3f) << 1);
        slotNext = i12 % 128;
        StringBuilder secondBuilder1;
        String secondTail;
        if (i12 % 2 != 0) {
            secondBuilder1 = secondBuilder.append(constraint);
            secondTail = decryptString((byte) 0, 440980166, (short) -113, -1784721839, -51765019);
        } else {
            secondBuilder1 = secondBuilder.append(constraint);
            // Unlike the other branch, this decode also passes b = 1, which flips the low bit of
            // every delta.
            secondTail = decryptString((byte) 1, 440980166, (short) 29, -1784721839, -51765019);
        }
        int i13 = slotNext;
        int i14 = (i13 ^ 0x31) + ((i13 & 0x31) << 1);
        slotCursor = i14 % 128;
        db.execSQL(secondBuilder1.append(secondTail.intern()).toString());
        if (i14 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        int i = 2 % 2;
        // One statement is built: head text, an optional clause when ifExists is true, then a
        // tail, executed once by execSQL.
        StringBuilder stringBuilder = new StringBuilder(decryptString((byte) 0, 440980161, (short) 82, -1784721771, -51765077).intern());
        int i1 = slotCursor;
        int i2 = ((i1 | 0x49) << 1) - (i1 ^ 0x49);
        slotNext = i2 % 128;
        String decryptedIfExists;
        if (ifExists) {
            int i4 = slotCursor + 2 - 1;
            slotNext = i4 % 128;
            decryptedIfExists = decryptString((byte) 0, 440980166, (short) 117, -1784721761, -51765078).intern();
            int i5 = slotCursor + 13;
            slotNext = i5 % 128;
        } else {
            decryptedIfExists = "";
            int i3 = slotNext;
            int i4 = (i3 & 0x61) + (i3 | 0x61);
            slotCursor = i4 % 128;
        }
        StringBuilder stringBuilder1 = stringBuilder.append(decryptedIfExists);
        String tail = decryptString((byte) 0, 440980127, (short) 58, -1784721752, -51765068).intern();
        int i6 = slotCursor;
        int i7 = ((i6 | 0x53) << 1) - (i6 ^ 0x53);
        slotNext = i7 % 128;
        db.execSQL(stringBuilder1.append(tail).toString());
        int i8 = slotNext;
        int i9 = (i8 ^ 0x1b) + ((i8 & 0x1b) << 1);
        slotCursor = i9 % 128;
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        int i = 2 % 2;
        int i1 = slotNext;
        int i2 = ((i1 | 0x53) << 1) - (i1 ^ 0x53);
        slotCursor = i2 % 128;
        if (i2 % 2 != 0) {
            // The cast makes Java pick the protected final overload that takes OtpSession, not
            // this Object override, so the call does not recurse.
            bindValues(stmt, (OtpSession) entity);
            int i3 = 34 / 0;
        } else {
            bindValues(stmt, (OtpSession) entity);
        }
        int i4 = slotNext;
        int i5 = (i4 & 9) + (i4 | 9);
        slotCursor = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        int i1 = 2 % 2;
        int i2 = slotCursor;
        int i3 = ((i2 | 0x1f) << 1) - (i2 ^ 0x1f);
        slotNext = i3 % 128;
        OtpSession entity;
        if (i3 % 2 == 0) {
            // Builds a new entity from the columns starting at offset.
            entity = readRow(cursor, offset);
            int length = ((Object[]) null).length;
        } else {
            entity = readRow(cursor, offset);
        }
        int i5 = slotCursor + 99;
        slotNext = i5 % 128;
        if (i5 % 2 == 0) {
            ((PaybarcodeOtpRowDao) null).superHashCode();
        }
        return entity;
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        int i = 2 % 2;
        int i1 = slotCursor;
        int i2 = (i1 ^ 0x5f) + ((i1 & 0x5f) << 1);
        slotNext = i2 % 128;
        if (i2 % 2 == 0) {
            // SQLiteStatement path; it uses the same column layout as the DatabaseStatement path.
            bindValuesToStatement(stmt, (OtpSession) entity);
            int length = ((Object[]) null).length;
        } else {
            bindValuesToStatement(stmt, (OtpSession) entity);
        }
        int i4 = slotNext;
        int i5 = (i4 & 0x39) + (i4 | 0x39);
        slotCursor = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 26 / 0;
        }
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        int i1 = 2 % 2;
        int i2 = slotCursor;
        int i3 = (i2 & 0x63) + (i2 | 0x63);
        slotNext = i3 % 128;
        // The key is the id column at offset itself; a NULL id yields null rather than 0.
        Long key = readNullableLong(cursor, offset);
        int i5 = slotCursor + 55;
        slotNext = i5 % 128;
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return key;
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        int i = 2 % 2;
        int i1 = slotNext;
        int i2 = (i1 & 0x71) + (i1 | 0x71);
        slotCursor = i2 % 128;
        if (i2 % 2 != 0) {
            // The database rowid becomes the entity's id, so an entity inserted with a null id
            // gets its key here.
            Long key = updateKeyAfterInsertValue((OtpSession) entity, rowId);
            int i4 = 98 / 0;
            return key;
        }
        return updateKeyAfterInsertValue((OtpSession) entity, rowId);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        int i1 = 2 % 2;
        int i2 = slotNext;
        int i3 = (i2 & 0x63) + (i2 | 0x63);
        slotCursor = i3 % 128;
        // Overwrites every field of the given entity from the current row, including fields that
        // are NULL in the row.
        readRowInto(cursor, (OtpSession) entity, offset);
        int i5 = slotNext;
        int i6 = (i5 & 0x43) + (i5 | 0x43);
        slotCursor = i6 % 128;
        if (i6 % 2 != 0) {
            int i8 = 70 / 0;
        }
    }

    @Override
    public Object getKey(Object entity) {
        int i = 2 % 2;
        int i1 = slotNext + 11;
        slotCursor = i1 % 128;
        Long key;
        if (i1 % 2 == 0) {
            // Returns null for a null entity, and also for an entity whose id has not been
            // assigned yet.
            key = getKeyOf((OtpSession) entity);
        } else {
            key = getKeyOf((OtpSession) entity);
            int length = ((Object[]) null).length;
        }
        int i3 = slotCursor + 60 - 1;
        slotNext = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return key;
    }

    protected final void bindValues(DatabaseStatement stmt, OtpSession entity) {
        int i1 = 2 % 2;
        int i2 = slotCursor + 58 - 1;
        slotNext = i2 % 128;
        // Bindings are cleared first because null fields are skipped rather than bound; without
        // the clear, a skipped slot would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        switch (id != null ? 75 : 0) {
            case 75:
                // A null id leaves parameter 1 unbound (NULL), which lets SQLite assign the rowid
                // on insert.
                stmt.bindLong(1, id.longValue());
                break;
            default:
                break;
        }

        // Bound without the null check that every other column gets.
        stmt.bindString(2, entity.getOtpId());
        String token = entity.getToken();
        if (token != null) {
            int i4 = slotNext + 114 - 1;
            slotCursor = i4 % 128;
            stmt.bindString(3, token);
        }
        String status = entity.getStatus();
        if (status != null) {
            int i3 = slotCursor;
            int i4 = (i3 & 57) + (i3 | 57);
            slotNext = i4 % 128;
            stmt.bindString(4, status);
            int i5 = slotNext + 32 - 1;
            slotCursor = i5 % 128;
        }
        // Dates are stored as epoch milliseconds: a Date at 1000 ms is bound as 1000 and later
        // rebuilt by new Date(1000).
        Date expiredAtDate = entity.getExpiredAt();
        if (expiredAtDate != null) {
            int i4 = slotCursor + 67;
            slotNext = i4 % 128;
            if (i4 % 2 == 0) {
                stmt.bindLong(3, expiredAtDate.getTime());
            } else {
                stmt.bindLong(5, expiredAtDate.getTime());
            }
            int i5 = slotNext;
            int i6 = (i5 ^ 0x67) + ((i5 & 0x67) << 1);
            slotCursor = i6 % 128;
        }
        Date createdAtDate = entity.getCreatedAt();
        if (createdAtDate != null) {
            int i4 = slotCursor + 23;
            slotNext = i4 % 128;
            if (i4 % 2 == 0) {
                stmt.bindLong(22, createdAtDate.getTime());
            } else {
                stmt.bindLong(6, createdAtDate.getTime());
            }
        }
        Date updatedAtDate = entity.getUpdatedAt();
        if (updatedAtDate != null) {
            int i3 = slotNext;
            int i4 = ((i3 | 0x6b) << 1) - (i3 ^ 0x6b);
            slotCursor = i4 % 128;
            if (i4 % 2 != 0) {
                stmt.bindLong(48, updatedAtDate.getTime());
            } else {
                stmt.bindLong(7, updatedAtDate.getTime());
            }
        }
    }

    protected final void bindValuesToStatement(SQLiteStatement stmt, OtpSession entity) {
        int i1 = 2 % 2;
        Long id;
        int i2 = slotCursor + 38 - 1;
        slotNext = i2 % 128;
        if (i2 % 2 == 0) {
            // Clearing first matters for the same reason as in the other bind method, since null
            // fields below are skipped.
            stmt.clearBindings();
            id = entity.getId();
            ((PaybarcodeOtpRowDao) null).superHashCode();
            if (id != null) {
                stmt.bindLong(1, id.longValue());
            }
        } else {
            stmt.clearBindings();
            id = entity.getId();
            switch (id != null ? 0 : 1) {
                case 0:
                    stmt.bindLong(1, id.longValue());
                    break;
                default:
                    break;
            }
        }

        // Android's SQLiteStatement.bindString throws IllegalArgumentException on null, so a null
        // otpId fails here.
        stmt.bindString(2, entity.getOtpId());
        String token = entity.getToken();
        switch (token != null ? 48 : 37) {
            case 48:
                stmt.bindString(3, token);
                int i3 = slotCursor;
                int i4 = ((i3 | 0x4d) << 1) - (i3 ^ 0x4d);
                slotNext = i4 % 128;
                break;
            default:
                break;
        }

        String status = entity.getStatus();
        switch (status != null ? 61 : 96) {
            case 96:
                break;
            default:
                int i3 = slotNext + 89;
                slotCursor = i3 % 128;
                switch (i3 % 2 != 0 ? 20 : 92) {
                    case 92:
                        stmt.bindString(4, status);
                        break;
                    default:
                        stmt.bindString(5, status);
                        break;
                }
                break;
        }

        Date expiredAt = entity.getExpiredAt();
        switch (expiredAt != null ? 31 : 95) {
            default:
                break;
            case 31:
                int i3 = slotCursor;
                int i4 = ((i3 | 0x0d) << 1) - (i3 ^ 0x0d);
                slotNext = i4 % 128;
                stmt.bindLong(5, expiredAt.getTime());
                int i5 = slotCursor + 26 - 1;
                slotNext = i5 % 128;
                break;
        }

        Date createdAt = entity.getCreatedAt();
        switch (createdAt != null ? 31 : 41) {
            case 41:
                break;
            default:
                int i3 = slotNext + 54 - 1;
                slotCursor = i3 % 128;
                stmt.bindLong(6, createdAt.getTime());
                break;
        }

        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            // Parameter 7 is left unbound, and so NULL, when updatedAt is null, matching the skip
            // rule of the other columns.
            stmt.bindLong(7, updatedAt.getTime());
        }
    }

    /**
     * isNull is checked before getLong so that a NULL column comes back as null rather than as
     * whatever number getLong reports for it.
     */
    public Long readNullableLong(Cursor cursor, int index) {
        int i1 = 2 % 2;
        int i2 = slotNext + 100 - 1;
        slotCursor = i2 % 128;
        if (i2 % 2 != 0) {
            boolean isNull = cursor.isNull(index);
            int length = ((Object[]) null).length;
            if (!isNull) {
                return cursor.getLong(index);
            }
        } else {
            if (!cursor.isNull(index)) {
                return cursor.getLong(index);
            }
        }
        int i4 = slotNext + 45;
        slotCursor = i4 % 128;
        int i5 = slotCursor + 13;
        slotNext = i5 % 128;
        if (i5 % 2 == 0) {
            ((PaybarcodeOtpRowDao) null).superHashCode();
        }
        return null;
    }

    /**
     * Reads seven consecutive columns starting at offset; with offset 3 the id comes from column 3
     * and updatedAt from column 9, which lets the same code read an entity placed inside a wider
     * row.
     */
    public OtpSession readRow(Cursor cursor, int offset) {
        int i1 = 2 % 2;
        Long nullableId;
        if (cursor.isNull(offset)) {
            nullableId = null;
            int i2 = slotNext;
            int i3 = (i2 & 0x4b) + (i2 | 0x4b);
            slotCursor = i3 % 128;
        } else {
            nullableId = cursor.getLong(offset);
            int i2 = slotNext + 95;
            slotCursor = i2 % 128;
        }

        // Read without a NULL check, unlike the columns after it.
        String otpId = cursor.getString(offset + 1);
        int i4 = slotNext;
        int i5 = (i4 ^ 0x39) + ((i4 & 0x39) << 1);
        slotCursor = i5 % 128;
        String nullableToken;
        if (cursor.isNull(offset + 2)) {
            nullableToken = null;
        } else {
            nullableToken = cursor.getString(offset + 2);
        }

        String nullableStatus;
        if (cursor.isNull(offset + 3)) {
            int i6 = slotCursor;
            int i7 = (i6 ^ 5) + ((i6 & 5) << 1);
            slotNext = i7 % 128;
            nullableStatus = null;
            int i8 = slotCursor;
            int i9 = ((i8 | 0x29) << 1) - (i8 ^ 0x29);
            slotNext = i9 % 128;
        } else {
            nullableStatus = cursor.getString(offset + 3);
        }

        Date nullableDate;
        if (!cursor.isNull(offset + 4)) {
            nullableDate = new Date(cursor.getLong(offset + 4));
        } else {
            int i6 = slotCursor;
            int i7 = ((i6 | 0x49) << 1) - (i6 ^ 0x49);
            slotNext = i7 % 128;
            nullableDate = null;
            if (i7 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        Date nullableCreatedAt;
        if (cursor.isNull(offset + 5)) {
            int i6 = slotCursor;
            int i7 = ((i6 | 0x2f) << 1) - (i6 ^ 0x2f);
            slotNext = i7 % 128;
            nullableCreatedAt = null;
        } else {
            nullableCreatedAt = new Date(cursor.getLong(offset + 5));
        }

        Date nullableUpdatedAt;
        if (!cursor.isNull(offset + 6)) {
            nullableUpdatedAt = new Date(cursor.getLong(offset + 6));
            int i6 = slotNext + 80 - 1;
            slotCursor = i6 % 128;
        } else {
            nullableUpdatedAt = null;
        }

        // Constructor arguments follow the Properties ordinals 0 to 6.
        OtpSession otpSession = new OtpSession(
                nullableId,        // id
                otpId,             // otpId
                nullableToken,     // token
                nullableStatus,    // status
                nullableDate,      // expiredAt
                nullableCreatedAt, // createdAt
                nullableUpdatedAt  // updatedAt
        );
        return otpSession;
    }

    /**
     * Same column layout as readRow, but writes through setters onto an existing instance instead
     * of allocating a new one.
     */
    public void readRowInto(Cursor cursor, OtpSession entity, int offset) {
        int i1 = 2 % 2;
        Long nullableId;
        if (!cursor.isNull(offset)) {
            nullableId = cursor.getLong(offset);
            int i2 = slotCursor + 121;
            slotNext = i2 % 128;
        } else {
            int i2 = slotCursor;
            int i3 = (i2 & 0x11) + (i2 | 0x11);
            slotNext = i3 % 128;
            nullableId = null;
        }
        // The id is set even when it is null, so a refreshed entity can lose a key it held before.
        entity.setId(nullableId);

        String otpId = cursor.getString(offset + 1);
        int i4 = slotNext + 5;
        slotCursor = i4 % 128;
        entity.setOtpId(otpId);

        String token;
        if (!cursor.isNull(offset + 2)) {
            token = cursor.getString(offset + 2);
        } else {
            int i5 = slotCursor + 92 - 1;
            slotNext = i5 % 128;
            token = null;
            if (i5 % 2 == 0) {
                int i6 = 99 / 0;
            }
            int i7 = slotCursor + 14 - 1;
            slotNext = i7 % 128;
        }
        entity.setToken(token);

        String status;
        if (!cursor.isNull(offset + 3)) {
            status = cursor.getString(offset + 3);
        } else {
            status = null;
            int i5 = slotNext + 86 - 1;
            slotCursor = i5 % 128;
        }
        entity.setStatus(status);

        Date expiredAt;
        if (cursor.isNull(offset + 4)) {
            int i5 = slotCursor;
            int i6 = (i5 ^ 0x7d) + ((i5 & 0x7d) << 1);
            slotNext = i6 % 128;
            expiredAt = null;
            if (i6 % 2 == 0) {
                int i8 = 28 / 0;
            }
        } else {
            expiredAt = new Date(cursor.getLong(offset + 4));
        }
        entity.setExpiredAt(expiredAt);

        Date createdAt;
        if (!cursor.isNull(offset + 5)) {
            createdAt = new Date(cursor.getLong(offset + 5));
            int i5 = slotCursor + 18 - 1;
            slotNext = i5 % 128;
        } else {
            createdAt = null;
        }
        entity.setCreatedAt(createdAt);

        Date updatedAt;
        if (!cursor.isNull(offset + 6)) {
            updatedAt = new Date(cursor.getLong(offset + 6));
            int i5 = slotCursor + 29;
            slotNext = i5 % 128;
        } else {
            updatedAt = null;
        }
        entity.setUpdatedAt(updatedAt);
        int i9 = slotNext + 26 - 1;
        slotCursor = i9 % 128;
    }

    /**
     * Stores the rowid on the entity and returns it boxed, so the caller gets the same value the
     * entity now holds.
     */
    protected final Long updateKeyAfterInsertValue(OtpSession entity, long rowId) {
        int i1 = 2 % 2;
        int i2 = slotCursor;
        int i3 = (i2 ^ 0x09) + ((i2 & 0x09) << 1);
        slotNext = i3 % 128;
        entity.setId(rowId);
        if (i3 % 2 == 0) {
            ((PaybarcodeOtpRowDao) null).superHashCode();
        }
        int i5 = slotNext + 27;
        slotCursor = i5 % 128;
        if (i5 % 2 != 0) {
            ((PaybarcodeOtpRowDao) null).superHashCode();
        }
        return rowId;
    }

    /**
     * A null entity returns null through the first case; otherwise the id is returned, which is
     * itself null until one is assigned.
     */
    public Long getKeyOf(OtpSession entity) {
        int i1 = 2 % 2;
        int i2 = slotNext;
        int i3 = (i2 ^ 0x05) + ((i2 & 0x05) << 1);
        slotCursor = i3 % 128;
        switch (entity != null ? 73 : 68) {
            case 68:
                return null;
            default: {
                int i5 = slotCursor;
                int i6 = ((i5 | 0x29) << 1) - (i5 ^ 0x29);
                slotNext = i6 % 128;
                Long key = entity.getId();
                if (i6 % 2 == 0) {
                    ((PaybarcodeOtpRowDao) null).superHashCode();
                }
                return key;
            }
        }
    }

    @Override
    public boolean hasKey(Object entity) {
        // Unlike getKeyOf there is no null guard, so a null entity throws NullPointerException; an
        // entity counts as keyed exactly when its id is non-null.
        return ((OtpSession) entity).getId() != null;
    }

    /**
     * @return Always true.
     */
    @Override
    public final boolean isEntityUpdateable() {
        int i1 = 2 % 2;
        int i2 = slotCursor;
        int i3 = ((i2 | 0x65) << 1) - (i2 ^ 0x65);
        slotNext = i3 % 128;
        // Overwrites the slotNext value written just above, since both updates start from
        // slotCursor.
        int i5 = slotCursor;
        int i6 = (i5 & 3) + (i5 | 3);
        slotNext = i6 % 128;
        if (i6 % 2 != 0)
            return true;
        int i7 = 86 / 0;
        return true;
    }

}
