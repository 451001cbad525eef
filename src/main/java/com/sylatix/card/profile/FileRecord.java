/*
 * Holds one record: its record number, its SFI and its value as a `ByteBlock`. Both `fromBytes`
 * and `serialize` build a `ReflectiveCodec` bound to `FileRecord.class`, calling `decode` and
 * `encode` in turn.
 */
package com.sylatix.card.profile;

import flexjson.JSON;

import com.sylatix.text.codec.block.ByteBlock;
import com.sylatix.text.codec.adapter.ReflectiveCodec;

public class FileRecord {
    @JSON(name = "recordNumber")
    private byte recordNumber;
    @JSON(name = "sfi")
    private byte sfi;
    @JSON(name = "recordValue")
    private ByteBlock recordValue;

    /**
     * Field values are filled by reflection, matched to the JSON-annotated names.
     */
    public static FileRecord fromBytes(byte[] recordDataObjectsBuffer) {
        // A new codec is made on each call; nothing is cached between calls.
        ReflectiveCodec<FileRecord> codec = new ReflectiveCodec<FileRecord>(
                FileRecord.class);
        FileRecord record = codec.decode(recordDataObjectsBuffer);
        return record;
    }

    public byte getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(byte recordNumber) {
        this.recordNumber = recordNumber;
    }

	public byte getSfi() {
		return sfi;
	}

	public void setSfi(byte sfi) {
		this.sfi = sfi;
	}

	public ByteBlock getRecordValue() {
		return recordValue;
	}

	public void setRecordValue(ByteBlock recordValue) {
		this.recordValue = recordValue;
	}

	/**
	 * Uses the same codec type as `fromBytes`, so field names follow the same JSON annotations.
	 */
	public String serialize() {
		return new ReflectiveCodec<FileRecord>(
				FileRecord.class).encode(this);
	}
}
