/*
 * Adapts a CardRecordsJson parsed from the profile JSON to the FileRecord interface, giving back
 * its record number, SFI and record value. The SFI and value fields are passed through
 * ArrayUtils.copy before being returned. Each getter also updates the two static counters, which
 * all instances share, before it returns.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.componentinterface.FileRecord;

class DigitizedCardJson$1$2$2
implements FileRecord {
    // Counters that only steer the redundant branches of this class
    private static int controlCounter = 0;
    private static int controlIndex = 1;
    final DigitizedCardJson$1$2 this$2;
    /**
     * The wrapped record. Every getter dereferences it, so it must be set before any getter is
     * called.
     */
    final CardRecordsJson val$cardRecords;

    /**
     * Stores the enclosing object and the record as given, with no null check.
     */
    DigitizedCardJson$1$2$2(DigitizedCardJson$1$2 outer, CardRecordsJson cardRecords) {
        this.this$2 = outer;
        this.val$cardRecords = cardRecords;
    }

    @Override
    public byte getRecordNumber() {
        // Worked example: with controlCounter at 0 the step is 29, so controlIndex becomes 29 and
        // the odd step takes the default case. The end step is then 29 + 71 = 100. Being even, it
        // selects case 0, which returns the number.
        int step = controlCounter + 29;
        controlIndex = step % 128;
        byte recordNumber;
        switch (step % 2 == 0 ? 55 : 30) {
            case 55:
                // The cast narrows the stored record number to the byte that FileRecord returns.
                recordNumber = (byte) this.val$cardRecords.recordNumber;
                break;
            default:
                recordNumber = (byte) this.val$cardRecords.recordNumber;
                break;
        }
        int endStep = controlIndex + 71;
        controlCounter = endStep % 128;
        switch (endStep % 2 != 0 ? 1 : 0) {
            case 0:
                return recordNumber;
            default:
                try {
                    ((DigitizedCardJson$1$2$2) null).superHashCode();
                    return recordNumber;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
    }

    @Override
    public byte[] getSfi() {
        // This getter starts from controlIndex and writes controlCounter, while getRecordNumber
        // and getRecordValue start from controlCounter. Calls in any mix therefore keep shifting
        // both shared counters.
        int step = controlIndex + 55;
        controlCounter = step % 128;
        if (step % 2 != 0) {
        }
        byte[] sfi = ArrayUtils.copy(this.val$cardRecords.sfi);
        int endStep = controlIndex + 101;
        controlCounter = endStep % 128;
        switch (endStep % 2 != 0 ? 57 : 62) {
            case 57:
                return sfi;
            default:
                return sfi;
        }
    }

    @Override
    public byte[] getRecordValue() {
        int step = controlCounter + 25;
        controlIndex = step % 128;
        if (step % 2 == 0) {
        }
        byte[] recordValue = ArrayUtils.copy(this.val$cardRecords.recordValue);
        int endStep = controlCounter + 123;
        controlIndex = endStep % 128;
        switch (endStep % 2 == 0 ? 0 : 1) {
            case 0:
                return recordValue;
            default:
                return recordValue;
        }
    }

    // Invoked on a null reference in branches that are never taken
    private int superHashCode() {
        return super.hashCode();
    }
}
