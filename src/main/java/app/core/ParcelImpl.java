/*
 * Reads and writes versioned fields on an Android Parcel, framing each field as an int size, an
 * int id and then the field's data. To write, setOutputField closes the previous field by seeking
 * back to its recorded start and patching in the size, then writes a placeholder size and the new
 * id. To read, readField scans headers forward from readCursor up to end and leaves the parcel at
 * the matching field's data, so the primitive reads that follow consume it. createSubParcel gives
 * nested objects a view over the same Parcel, bounded by the current field. The static counters
 * are shared by every instance.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

public class ParcelImpl extends VersionedParcel {
    // Counters that drive the opaque branch checks below.
    private static int branchSeed = 0;
    private static int branchState = 1;
    /**
     * The short and byte tables, the delta and the two bases feed decodeString; the byte table is
     * used whenever it is not null.
     */
    private static short[] decodeShorts;
    private static int decodeDelta = 21;
    private static int decodeIndexBase = -489926701;
    private static byte[] decodeBytes = {-19, 0};
    private static int decodeCharBase = -188188334;
    /**
     * Shared with every sub-parcel created from this one, so they all move the same data position.
     */
    private final Parcel parcel;
    private final int offset;
    /**
     * Exclusive bound for header scanning; findField stops once readCursor reaches it.
     */
    private final int end;
    /**
     * A value of -1 means no field is open, which makes closeField return without writing.
     */
    private int currentField;
    /**
     * Maps a field id to the position of its size header so closeField can patch it; reusing an id
     * overwrites the earlier entry.
     */
    private final SparseIntArray fieldPositions;
    /**
     * Grows by one suffix built by decodeString for each level of nesting through createSubParcel.
     */
    private final String prefix;
    /**
     * Position of the next unread header; it advances past each header scanned, so a field lying
     * before it is not found again.
     */
    private int readCursor;

    public ParcelImpl(Parcel parcel) {
        // Covers the whole parcel from its current position to its data size, with an empty
        // prefix.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
    }

    ParcelImpl(Parcel parcel, int offset, int end, String prefix) {
        this.fieldPositions = new SparseIntArray();
        this.currentField = -1;
        this.readCursor = 0;
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
        // Scanning starts at this parcel's own offset, replacing the 0 set above.
        this.readCursor = this.offset;
        this.prefix = prefix;
    }

    @Override
    public boolean readField(int fieldId) {
        int zero = 2 % 2;
        int step = branchState + 49;
        branchSeed = step % 128;
        int position;
        if (step % 2 == 0) {
            // On success the parcel sits at the field's data, ready for the read calls that
            // follow; on failure it stays after the last header scanned.
            position = findField(fieldId);
            if (position != -1) {
                this.parcel.setDataPosition(position);
                return true;
            }
        } else {
            position = findField(fieldId);
            int length = ((Object[]) null).length;
            if (position != -1) {
                this.parcel.setDataPosition(position);
                return true;
            }
        }
        int after = branchState + 55;
        branchSeed = after % 128;
        return false;
    }

    // Walks the field headers from the read cursor; returns the data position of the field or -1.
    private int findField(int fieldId) {
        int zero = 2 % 2;
        // The stored size spans from the start of the header to the end of the data, so adding it
        // to readCursor lands on the next header. Example: a field starting at 100 that holds one
        // int closes at 112 and stores 12, and the next scan starts at 112.
        while (this.readCursor < this.end) {
            int step = branchSeed + 89;
            branchState = step % 128;
            this.parcel.setDataPosition(this.readCursor);
            int size = this.parcel.readInt();
            int id = this.parcel.readInt();
            // The cursor passes the field before the id is compared, so a field that has been
            // found is consumed, and a second lookup of the same id scans on and returns -1 unless
            // the id appears again.
            this.readCursor += size;
            if (id == fieldId) {
                int found = branchState + 33;
                branchSeed = found % 128;
                // After the two header ints, this is the first byte of the field's data.
                int dataPosition = this.parcel.dataPosition();
                int check = branchSeed + 25;
                branchState = check % 128;
                if (check % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return dataPosition;
            }
            int skipped = branchState + 31;
            branchSeed = skipped % 128;
        }
        return -1;
    }

    @Override
    public void setOutputField(int fieldId) {
        int zero = 2 % 2;
        int step = branchSeed + 125;
        branchState = step % 128;
        if (step % 2 != 0) {
            // The previous field has to be closed first, because closeField works on whichever
            // field currentField names.
            closeField();
            this.currentField = fieldId;
            // The start is recorded before the header ints are written, so the size written later
            // also covers the header.
            this.fieldPositions.put(fieldId, this.parcel.dataPosition());
            // This first int only holds the slot; closeField overwrites it with the real size, and
            // the last field keeps the placeholder until closeField is called for it.
            writeInt(0);
            writeInt(fieldId);
        } else {
            closeField();
            this.currentField = fieldId;
            this.fieldPositions.put(fieldId, this.parcel.dataPosition());
            writeInt(1);
            writeInt(fieldId);
        }
        int after = branchState + 109;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Writes the size of the open field at its recorded start position.
    @Override
    public void closeField() {
        int zero = 2 % 2;
        int step = branchSeed + 29;
        branchState = step % 128;
        if (this.currentField < 0) {
            return;
        }
        int inner = branchSeed + 15;
        branchState = inner % 128;
        int fieldStart = this.fieldPositions.get(this.currentField);
        int dataPosition = this.parcel.dataPosition();
        // Seeks back to the size slot, writes the distance to the current end, then returns to
        // that end so later writes append after the field.
        this.parcel.setDataPosition(fieldStart);
        this.parcel.writeInt(dataPosition - fieldStart);
        this.parcel.setDataPosition(dataPosition);
    }

    @Override
    public VersionedParcel createSubParcel() {
        int zero = 2 % 2;
        Parcel source = this.parcel;
        int dataPosition = this.parcel.dataPosition();
        int subEnd;
        // With nothing scanned yet, the child may read up to this parcel's end; otherwise it is
        // bounded by readCursor, the end of the field found last, so it cannot scan into the
        // fields that follow.
        if (this.readCursor == this.offset) {
            subEnd = this.end;
            int step = branchState + 37;
            branchSeed = step % 128;
        } else {
            subEnd = this.readCursor;
        }
        // The child starts at the current data position and receives this prefix extended by a
        // suffix built by decodeString.
        return new ParcelImpl(source, dataPosition, subEnd, new StringBuilder().append(this.prefix).append(decodeString((byte) 0, 188188366, (short) 0, 489926701, -22).intern()).toString());
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        int zero = 2 % 2;
        int step = branchSeed + 29;
        branchState = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Parcel.writeByteArray stores its own length too; the extra leading int lets
        // readByteArray size its buffer and tell null (-1) from empty (0).
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
        } else {
            this.parcel.writeInt(-1);
        }
        int after = branchSeed + 79;
        branchState = after % 128;
        if (after % 2 == 0) {
            int failure = 40 / 0;
        }
    }

    @Override
    public void writeInt(int value) {
        int zero = 2 % 2;
        int step = branchState + 77;
        branchSeed = step % 128;
        this.parcel.writeInt(value);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void writeString(String str) {
        int zero = 2 % 2;
        int step = branchState + 83;
        branchSeed = step % 128;
        this.parcel.writeString(str);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int after = branchState + 11;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            int failure = 28 / 0;
        }
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        int zero = 2 % 2;
        int step = branchSeed + 41;
        branchState = step % 128;
        this.parcel.writeParcelable(parcelable, 0);
        int after = branchState + 29;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            int failure = 29 / 0;
        }
    }

    @Override
    public int readInt() {
        int zero = 2 % 2;
        int step = branchSeed + 31;
        branchState = step % 128;
        int value = this.parcel.readInt();
        int after = branchSeed + 115;
        branchState = after % 128;
        return value;
    }

    @Override
    public String readString() {
        int zero = 2 % 2;
        int step = branchState + 85;
        branchSeed = step % 128;
        String str = this.parcel.readString();
        if (step % 2 != 0) {
            int failure = 76 / 0;
        }
        int after = branchSeed + 33;
        branchState = after % 128;
        return str;
    }

    @Override
    public byte[] readByteArray() {
        int zero = 2 % 2;
        int length = this.parcel.readInt();
        // Any negative length, not only -1, yields null; a length of 0 yields an empty array.
        if (length < 0) {
            int step = branchState + 11;
            branchSeed = step % 128;
            int after = branchState + 25;
            branchSeed = after % 128;
            return null;
        }
        byte[] bytes = new byte[length];
        // The Parcel call reads the second stored length and fills the buffer, expecting that
        // length to equal the buffer's length.
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        int zero = 2 % 2;
        int step = branchSeed + 105;
        branchState = step % 128;
        // The class of the stored object is resolved through this class's loader; because the cast
        // is unchecked, a wrong T fails only where the caller uses the result.
        Parcelable parcelable = this.parcel.readParcelable(getClass().getClassLoader());
        int after = branchSeed + 113;
        branchState = after % 128;
        if (after % 2 == 0) {
            int failure = 81 / 0;
        }
        return (T) parcelable;
    }

    // Builds a string from the static lookup tables.
    private static String decodeString(byte xorKey, int firstChar, short entryDelta, int indexOffset, int lengthOffset) {
        int zero = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // A computed length of -1 means the real length is read from the table at decodeIndexBase
        // + indexOffset; a length of 0 or less gives an empty string.
        int length = decodeDelta + lengthOffset;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            int step = branchSeed + 7;
            branchState = step % 128;
            if (step % 2 == 0) {
                int failure = 20 / 0;
            }
            if (decodeBytes != null) {
                length = (byte) (decodeBytes[decodeIndexBase + indexOffset] + decodeDelta);
            } else {
                length = (short) (decodeShorts[decodeIndexBase + indexOffset] + decodeDelta);
                int after = branchState + 25;
                branchSeed = after % 128;
            }
        }
        if (length > 0) {
            int step = branchSeed + 11;
            branchState = step % 128;
            // Entries are read backwards from here; when the length came from the table, the start
            // shifts by one so the walk stops just past that length entry.
            int index = indexOffset + length - 2 + decodeIndexBase + (lengthFromTable ? 1 : 0);
            // Each following char is the previous char plus the next entry, shifted by entryDelta
            // and xored with xorKey, so every char depends on all the chars before it.
            char c = (char) (decodeCharBase + firstChar);
            sb.append(c);
            for (int n = 1; n < length; n++) {
                if (decodeBytes != null) {
                    c = (char) (((byte) (decodeBytes[index--] + entryDelta) ^ xorKey) + c);
                } else {
                    c = (char) (((short) (decodeShorts[index--] + entryDelta) ^ xorKey) + c);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
