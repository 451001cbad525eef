/*
 * Parses a TLV-encoded container into two values. The outer item must carry tag 0x77. Its value is
 * split into items keyed by tag: the 0x82 item's value becomes primaryData after a one-byte check
 * and an optional setBit, and the 0x94 item's value becomes secondaryData. All checks run in the
 * constructor, and the private static helpers build error text from tables that the static
 * initializer fills. One of the shared counters decides which byte value the length check expects.
 */
package com.sylatix.crypto.session;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.registry.Tlv;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.codec.errors.GeneralException;
import com.sylatix.codec.errors.SdkException;
import com.sylatix.codec.errors.StorageException;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.ProcessFailureException;
import com.sylatix.crypto.logging.SdkLogger;
import java.util.AbstractMap;

public final class SecureContainer {
    private static final ByteSequence versionKey;
    private static final ByteSequence lengthKey;
    private static final ByteSequence payloadKey;
    // Counters that only drive branch conditions; they never change a result.
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    private static long xorKey;
    private static long seedMask;
    private static char[] charTable;

    private ByteSequence primaryData;
    private ByteSequence secondaryData;

    public SecureContainer(final byte[] containerBytes, final boolean maskData) {
        final SdkException sdkError;
        Tlv container;

        try {
            if (containerBytes == null) {

                throw new ProcessFailureException(ErrorCode.MISSING_INPUT_DATA);
            }

            container = Tlv.parse(containerBytes);

            if (!container.getTag().matchesTag(versionKey)) {
                throw new ProcessFailureException(ErrorCode.INVALID_INPUT_DATA,
                        decodeString(decodeChars(48, '\u639f', 0).intern()).intern()
                                + versionKey);
            }

            // Items are looked up by their single-byte tag, so a required item that is absent
            // comes back as null from get.
            AbstractMap<ByteSequence, Tlv> items = Tlv.parseAll(container.getValue(), 0);

            final Tlv lengthTag = items.get(lengthKey);

            if (lengthTag == null) {

                throw new ProcessFailureException(ErrorCode.INVALID_INPUT_DATA,
                        decodeString(decodeChars(48, '\u639f', 0).intern()).intern()
                                + lengthKey);
            }

            // The parity of stateB + 105 picks the expected value: odd takes the default arm,
            // which requires 0x04, and even takes case 37, which requires 0x02. After class load
            // stateB is 121, so the first call computes 226, which is even, and expects 0x02. Each
            // successful call then adds 26 to stateB modulo 128, which keeps its parity unless a
            // getter changes it in between.
            stateA = (stateB + 105) % 128;

            switch ((stateB + 105) % 2 != 0 ? 13 : 37) {
                default:

                    primaryData = lengthTag.getValue();
                    if (primaryData.getValue() != 0x04) {
                        throw new ProcessFailureException(ErrorCode.INVALID_INPUT_DATA,
                                decodeString(decodeChars(53, (char) 0, 48).intern()).intern()
                                        + primaryData.getValue()
                                        + decodeString(decodeChars(14, (char) 0, 101).intern()).intern());
                    }
                    break;
                case 37:

                    primaryData = lengthTag.getValue();
                    if (primaryData.getValue() != 0x02) {
                        throw new ProcessFailureException(ErrorCode.INVALID_INPUT_DATA,
                                decodeString(decodeChars(53, (char) 0, 48).intern()).intern()
                                        + primaryData.getValue()
                                        + decodeString(decodeChars(14, (char) 0, 101).intern()).intern());
                    }
                    break;
            }

            // KeySetBundle passes true only for its logging container, so only that one gets this
            // setBit call.
            if (maskData) {

                primaryData.setBit(1, 7, false);
            }

            final Tlv payloadTag = items.get(payloadKey);

            if (payloadTag == null) {

                throw new ProcessFailureException(ErrorCode.INVALID_INPUT_DATA,
                        decodeString(decodeChars(48, '\u639f', 0).intern()).intern()
                                + payloadKey);
            }

            stateB = (stateA + 49) % 128;

            secondaryData = payloadTag.getValue();

            return;
        } catch (CryptoException | StorageException | GeneralException throwable) {
            sdkError = throwable;
        }

        SdkLogger.getInstance();
        decodeString(decodeChars(51, '\u82bd', 115).intern()).intern();

        throw new ProcessFailureException(ErrorCode.INVALID_INPUT_DATA);
    }

    /**
     * Returns the 0x82 item's value as checked and, for a masking container, after setBit. The
     * counter updates here leave it unchanged.
     */
    public ByteSequence getPrimaryData() {
        stateA = (stateB + 73) % 128;
        stateD = (stateC + 3) % 128;
        if ((stateC + 3) % 2 == 0) {
            stateA = (stateB + 67) % 128;
        } else {
            stateB = (stateA + 69) % 128;
            stateB = (stateA + 45) % 128;
        }
        stateC = (stateD + 39) % 128;
        return primaryData;
    }

    public ByteSequence getSecondaryData() {
        stateB = (stateA + 79) % 128;
        stateD = (stateC + 125) % 128;
        stateA = (stateB + 113) % 128;

        return secondaryData;
    }

    // Decodes an obfuscated string: the first char is the key for the rest.
    private static String decodeString(String enc) {
        stateC = (stateD + 25) % 128;
        char[] arr = enc.toCharArray();

        char key = arr[0];
        char[] result = new char[arr.length - 1];

        stateC = (stateD + 97) % 128;

        for (int j = 1; j < arr.length; j++) {
            stateC = (stateD + 23) % 128;
            if ((stateD + 23) % 2 != 0) {
                stateB = (stateA + 1) % 128;
            }

            // Output char j - 1 is input char j XORed with j times the key and with xorKey, cut to
            // 16 bits, so the result is one char shorter than enc. enc must be non-empty.
            result[j - 1] = (char) (arr[j] ^ j * key ^ xorKey);
        }
        return new String(result);
    }

    /**
     * Builds len chars from charTable starting at offset, mixed with seedMask and givenKey. The
     * parity of stateA + 45 picks the formula and the step on each pass, and decodeString then
     * takes the result.
     */
    private static String decodeChars(int len, char givenKey, int offset) {
        int i = 0;
        stateB = (stateA + 77) % 128;
        if ((stateA + 77) % 2 == 0) {
            i++;
        }
        char[] chars = new char[len];
        for (; i < len; ) {
            stateB = (stateA + 45) % 128;
            if ((stateA + 45) % 2 != 0) {

                chars[i] = (char) (charTable[offset + i] ^ i * seedMask ^ givenKey);
                i++;
            } else {

                chars[i] = (char) ((charTable[offset << i] + i * seedMask) % givenKey);
                i += 4;
            }
        }
        return new String(chars);
    }

    /**
     * Sets xorKey for decodeString. The static block calls this after initData, so seedMask and
     * xorKey are both set before any message is built.
     */
    static void initTables() {
        stateA = (stateB + 101) % 128;
        boolean d = (stateB + 101) % 2 != 0;
        xorKey = 1415569512414554100L;
        if (d) {
            int guard1 = 34 / 0;
        }
    }

    static void initData() {
        seedMask = 3311071980467930349L;
        charTable = new char[]{};
    }

    static {
        // Runs once when the class loads. Afterwards stateA is 102, stateB is 121, stateC is 0 and
        // stateD is 91, because initTables sets stateA to (1 + 101) % 128 and stateB then becomes
        // (102 + 19) % 128.
        stateA = 0;
        stateB = 1;
        initData();
        stateC = 0;
        stateD = 1;
        initTables();
        versionKey = ByteSequence.ofByte((byte) 0x77);
        lengthKey = ByteSequence.ofByte((byte) 0x82);
        payloadKey = ByteSequence.ofByte((byte) 0x94);
        stateB = (stateA + 19) % 128;

        stateD = (stateC + 91) % 128;
        boolean e = (stateC + 91) % 2 == 0;
        if (e) {
            stateA = (stateB + 113) % 128;
        }
    }
}
