/*
 * One card file record, addressed by SFI bytes and a one-byte record number.
 */
package com.sylatix.mpsdk.componentinterface;

public interface FileRecord {
    byte[] getSfi();
    byte getRecordNumber();
    byte[] getRecordValue();
}
