/*
 * Holds what a key session needs: a TlvTemplate built from the allowed tags and payloads, two
 * SecureContainer parsers over the same EMV bytes (one with masking off, one with it on), and up
 * to four key byte sequences. The constructor does all parsing and validation up front, so the
 * getters only hand out stored references. The static stateA and stateB counters are shared by
 * every instance and change on each getter call, but each getter returns its own field whichever
 * branch runs. clearBytes is a separate helper that zeroes arrays the caller owns.
 */
package com.sylatix.crypto.session;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.ProcessFailureException;
import com.sylatix.crypto.EncodedPayload;
import java.util.List;
import lombok.SneakyThrows;

public final class KeySetBundle {
    private TlvTemplate recordReader;
    private SecureContainer plainParser;
    private SecureContainer loggingParser;
    // Counters that only drive branch conditions; they never change a result.
    private static int stateA = 0;
    private static int stateB = 1;
    private ByteSequence mainKey;
    private ByteSequence altKey;
    private ByteSequence extraKey;
    private ByteSequence checkKey;

    @SneakyThrows
    public KeySetBundle(byte[] allowedTags, byte[] emvBytes, byte[] keyCheck, byte[] mainK,
                        byte[] altK, byte[] extraK, List<EncodedPayload> allowedPayloads, boolean allowNullKCV) {
        recordReader = new TlvTemplate(allowedTags, allowedPayloads);
        plainParser = new SecureContainer(emvBytes, false);
        // Same bytes as plainParser, but with maskData true, so this container calls setBit(1, 7,
        // false) on its primary data and plainParser does not.
        loggingParser = new SecureContainer(emvBytes, true);

        if (keyCheck == null && !allowNullKCV) {

            throw new ProcessFailureException(ErrorCode.MISSING_KEY_CHECK_VALUE);
        }

        if (mainK == null) {

            throw new ProcessFailureException(ErrorCode.MISSING_MAIN_KEY);
        }

        mainKey = ByteSequence.wrap(mainK);
        if (altK != null) {
            altKey = ByteSequence.wrap(altK);
        }

        if (extraK != null) {
            extraKey = ByteSequence.wrap(extraK);
        }

        if (keyCheck != null) {
            checkKey = ByteSequence.wrap(keyCheck);
        }
    }

    public TlvTemplate getRecordReader() {
        stateA = (stateB + 39) % 128;
        if ((stateB + 39) % 2 != 0) {

        }
        TlvTemplate f = recordReader;
        stateB = (stateA + 95) % 128;
        if ((stateA + 95) % 2 == 0)
            ;
        return f;
    }

    public SecureContainer getPlainParser() {
        stateB = (stateA + 55) % 128;
        if ((stateA + 55) % 2 == 0) {

        }
        SecureContainer f = plainParser;
        stateB = (stateA + 69) % 128;
        switch ((stateA + 69) % 2 == 0 ? 0 : 1) {
            default:
                return f;
            case 1:
                return f;
        }
    }

    public SecureContainer getLoggingParser() {
        stateA = (stateB + 103) % 128;
        if ((stateB + 103) % 2 != 0) {

        }
        SecureContainer f = loggingParser;
        stateA = (stateB + 29) % 128;
        if ((stateB + 29) % 2 != 0) {

        }
        return f;
    }

    /**
     * Returns null when keyCheck was null under allowNullKCV, or after the no-argument
     * constructor.
     */
    public ByteSequence getCheckKey() {
        stateA = (stateB + 47) % 128;
        ByteSequence f;
        switch ((stateB + 47) % 2 != 0 ? 28 : 31) {
            case 31:

                f = checkKey;
                break;
            default:

                f = checkKey;
                break;
        }
        return f;
    }

    public ByteSequence getMainKey() {
        stateB = (stateA + 5) % 128;
        if ((stateA + 5) % 2 == 0) {

        }
        ByteSequence f = mainKey;
        stateA = (stateB + 83) % 128;
        if ((stateB + 83) % 2 != 0) {

        }
        return f;
    }

    public ByteSequence getAltKey() {
        stateA = (stateB + 75) % 128;
        ByteSequence f;
        switch ((stateB + 75) % 2 != 0 ? 1 : 0) {
            default:
                f = altKey;
                break;
            case 0:

                f = altKey;
                break;
        }
        stateA = (stateB + 65) % 128;
        if ((stateB + 65) % 2 != 0) {

        }
        return f;
    }

    public ByteSequence getExtraKey() {
        stateB = (stateA + 111) % 128;
        ByteSequence f;
        switch ((stateA + 111) % 2 == 0 ? 58 : 75) {
            case 58:

                f = extraKey;
                break;
            default:

                f = extraKey;
                break;
        }
        return f;
    }

    /**
     * Overwrites each element with zero in place. A null array returns at once, and an empty one
     * is left unchanged.
     */
    public static void clearBytes(byte[] data) {
        stateB = (stateA + 103) % 128;
        if (data == null) {
            return;
        }
        stateB = (stateA + 109) % 128;
        for (int index = 0; index < data.length; index++) {

            stateB = (stateA + 19) % 128;
            data[index] = 0;
        }
        stateA = (stateB + 23) % 128;
    }

    /**
     * Leaves every field null, so each getter returns null and no validation has run.
     */
    public KeySetBundle() {
    }
}
