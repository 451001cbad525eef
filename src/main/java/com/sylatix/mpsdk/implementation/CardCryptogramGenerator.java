/*
 * Builds byte payloads for two interface operations by packing the caller's arguments into a
 * record object and serializing it. The card data and buffer given to the constructor are only
 * stored and handed back by the getters. Each array argument goes through ArrayUtils.checkArray
 * before packing, and the serialized bytes go through it again before return. Keys set once at
 * class load drive the string decoding used to build each instance's cryptoContext label.
 */
package com.sylatix.mpsdk.implementation;

import app.core.CipherUtil;
import com.sylatix.mpsdk.componentinterface.model.Converter;
import com.sylatix.mpsdk.componentinterface.service.CipherConfig;
import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.io.UnsupportedEncodingException;

public class CardCryptogramGenerator implements CipherConfig {
    /**
     * Read only by decryptString, which copies a slice of it; offset plus length must stay within
     * the table or System.arraycopy throws IndexOutOfBoundsException.
     */
    private static char[] encodedTable;
    private final Converter cardData;
    private final byte[] dataBuffer;
    /**
     * Runs on every construction, before the constructor body; the label is the decoded prefix
     * followed by the class name.
     */
    private EncodedLabel cryptoContext = EncodedLabel.getOrCreate(new StringBuilder(decryptString(unscrambleChars(new char[]{}).intern(), new int[]{},
            false).intern()).append(CardCryptogramGenerator.class.getName()).toString());

    /**
     * Passed to CipherUtil.decodePair in the order D, C, A, B; all four are assigned only by
     * initDecodeKeys.
     */
    private static char decodeKeyA;
    private static char decodeKeyB;
    private static char decodeKeyC;
    private static char decodeKeyD;

    static {
        // Runs once at class load, so the keys are set before any instance initializer calls
        // unscrambleChars.
        initDecodeKeys();
        encodedTable = new char[]{};
    }

    /**
     * Stores the references as given, so the getters return these same objects and later changes
     * to the array are visible through getDataBuffer.
     */
    public CardCryptogramGenerator(Converter cardData, byte[] dataBuffer) {
        this.cardData = cardData;
        this.dataBuffer = dataBuffer;
    }

    @Override
    public byte[] generateCryptogram(
            String journeyTrace,
            byte[] counters,
            byte[] sequenceId,
            byte[] paymentNetworkData,
            byte[] actionFlags,
            byte[] sessionData,
            byte[] attributes,
            byte[] flags,
            byte[] tokenBlob,
            int txCount,
            byte[] correlationId
    ) {
        ArrayUtils.checkArray(counters);
        ArrayUtils.checkArray(sequenceId);
        ArrayUtils.checkArray(paymentNetworkData);
        ArrayUtils.checkArray(actionFlags);
        ArrayUtils.checkArray(sessionData);
        ArrayUtils.checkArray(attributes);
        ArrayUtils.checkArray(flags);
        ArrayUtils.checkArray(tokenBlob);
        ArrayUtils.checkArray(correlationId);

        SingleUseKeyData txBlob = new SingleUseKeyData(
                journeyTrace,
                counters,
                sequenceId,
                paymentNetworkData,
                actionFlags,
                sessionData,
                attributes,
                flags,
                tokenBlob,
                txCount,
                correlationId
        );

        // The serialized bytes are checked again before being returned to the caller.
        byte[] signedBytes = SingleUseKeyData.serialize(txBlob);
        ArrayUtils.checkArray(signedBytes);

        return signedBytes;
    }

    @Override
    public byte[] generateSignedData(
            String nfcChallenge,
            byte[] freeDigits,
            long dataTimestamp,
            long dataSeq,
            int txCount,
            byte reserved,
            byte[] rawData
    ) {
        ArrayUtils.checkArray(freeDigits);
        ArrayUtils.checkArray(new byte[]{});
        ArrayUtils.checkArray(rawData);

        TransactionLogRecord packet = new TransactionLogRecord(
                nfcChallenge,
                freeDigits,
                dataTimestamp,
                dataSeq,
                txCount,
                reserved,
                rawData
        );

        byte[] signedBytes = TransactionLogRecord.serialize(packet);
        ArrayUtils.checkArray(signedBytes);

        return signedBytes;
    }

    @Override
    public Converter getCardData() {
        return cardData;
    }

    @Override
    public byte[] getDataBuffer() {
        return dataBuffer;
    }

    // Decodes a string from a segment of the shared char table
    private static String decryptString(String input, int[] params, boolean reverse) {
        // params holds offset, length, a value subtracted from each char, and a left-rotation
        // count, in that order; a null input skips step 2.
        byte[] encoded;
        try {
            encoded = input != null ? input.getBytes(unscrambleChars(new char[]{}).intern()) : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        int offset = params[0];
        int segmentLength = params[1];
        int rotation = params[2];
        int keyIndex = params[3];
        // Step 1: Extract the segment
        char[] segment = new char[segmentLength];
        System.arraycopy(encodedTable, offset, segment, 0, segmentLength);

        // Step 2: Rebuild chars from the bit flags
        if (encoded != null) {
            char previous = 0;
            char[] masked = new char[segmentLength];

            for (int i = 0; i < segmentLength; i++) {
                // Each char depends on the one produced before it, so the loop must run in order;
                // e.g. table char 5, previous 3, flag 1 gives 10+1-3 = 8, which becomes the next
                // previous.
                if (encoded[i] == 1) {
                    masked[i] = (char) ((segment[i] << 1) + 1 - previous);
                } else {
                    masked[i] = (char) ((segment[i] << 1) - previous);
                }
                previous = masked[i];
            }

            segment = masked;
        }

        // Step 3: Rotate the buffer to the left
        if (keyIndex > 0) {
            // For example, length 5 and count 2 turn abcde into cdeab; the count must not exceed
            // the length.
            char[] temp = new char[segmentLength];
            System.arraycopy(segment, 0, temp, 0, segmentLength);
            System.arraycopy(temp, 0, segment, segmentLength - keyIndex, keyIndex);
            System.arraycopy(temp, keyIndex, segment, 0, segmentLength - keyIndex);
        }

        // Step 4: Reverse the array in memory (optional)
        if (reverse) {
            char[] reversed = new char[segmentLength];
            for (int i = 0; i < segmentLength; i++) {
                reversed[i] = segment[segmentLength - i - 1];
            }
            segment = reversed;
        }

        // Step 5: Subtract the shift from each char
        if (rotation > 0) {
            // Char subtraction wraps modulo 65536 instead of going negative.
            for (int i = 0; i < segmentLength; i++) {
                segment[i] -= params[2];
            }
        }

        return new String(segment);
    }

    private static String unscrambleChars(char[] chars) {
        char[] dataBuffer = new char[chars.length];

        // Process characters in pairs
        char[] temp = new char[2];
        // Reads i+1 on each pass, so the input length must be even.
        for (int i = 0; i < chars.length; i += 2) {
            temp[0] = chars[i];
            temp[1] = chars[i + 1];
            CipherUtil.decodePair(temp, decodeKeyD, decodeKeyC, decodeKeyA, decodeKeyB);
            dataBuffer[i] = temp[0];
            dataBuffer[i + 1] = temp[1];
        }

        // The first char holds the length of the string that follows
        int length = dataBuffer[0];
        return new String(dataBuffer, 1, length);
    }

    /**
     * Package-private and idempotent; calling it again assigns the same values.
     */
    static void initDecodeKeys() {
        decodeKeyC = '\uffec';
        decodeKeyB = '\ue8ff';
        decodeKeyA = '\uce61';
        decodeKeyD = '\ue0f5';
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
