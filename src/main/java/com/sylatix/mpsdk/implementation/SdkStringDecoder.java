/*
 * Builds a registry entry when the decoder is constructed: unscrambleText unpacks ints into text
 * through BlockCipher with a copy of keyWords, decodeWithKey maps that text through charTable, and
 * the result, interned and joined with the class name, goes to EncodedLabel.getOrCreate. The
 * static block fills keyWords before any constructor runs, as unscrambleText needs. process only
 * returns the summary of the given result list.
 */
package com.sylatix.mpsdk.implementation;

import app.core.BlockCipher;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.payment.core.callback.CardProcessor;
import com.sylatix.crypto.DeviceInfo2;
import com.sylatix.crypto.KeyResponse;
import com.sylatix.crypto.ResultList;
import com.sylatix.payment.core.model.ProcessingResult;
import java.io.UnsupportedEncodingException;

public class SdkStringDecoder implements CardProcessor {
    /**
     * Each unscrambleText call works on a clone, so whatever BlockCipher.transform does with its
     * key array leaves this shared array unchanged.
     */
    private static int[] keyWords;

    private EncodedLabel registry;

    /**
     * These flags choose the decodeWithKey branch; hasTable is tested first, so while it is true
     * the other two branches are not reached.
     */
    private static boolean useReverseOrder = true;
    /**
     * Subtracted from every table entry read in decodeWithKey.
     */
    private static int shiftAmount = 110;

    private static boolean hasTable = true;
    private static char[] charTable = new char[]{};

    @Override
    public ProcessingResult process(ResultList resultList, KeyResponse keyResponse, DeviceInfo2 deviceInfo) {
        return resultList.getSummary();
    }

    static {
        initKeyWords();
    }

    public SdkStringDecoder() {
        // The inner call runs first; its text becomes cryptKey, with offset 127 and no encKey or
        // payload.
        this.registry = EncodedLabel.getOrCreate(decodeWithKey(null, null, 127,
                unscrambleText(6, new int[]{}).intern()).intern()
                + SdkStringDecoder.class.getName());
    }

    // Maps every source character through the character table, reading the source back to front.
    private static String decodeWithKey(String encKey, int[] encPayload, int offset, String cryptKey) {
        byte[] keyBytes = null;
        if (cryptKey != null) {
            try {
                // The charset name is itself decoded text; a checked UnsupportedEncodingException
                // is rethrown unchecked through sneakyThrow.
                keyBytes = cryptKey.getBytes(unscrambleText(10, new int[]{}).intern());
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        char[] encChars = null;
        if (encKey != null) encChars = encKey.toCharArray();
        char[] workTable = charTable;
        if (hasTable) {
            char[] plain = new char[keyBytes.length];
            for (int i = 0; i < plain.length; i++) {
                // Here offset is added: a byte 5 with offset 127 reads charTable[132], and that
                // entry minus 110 is the output char.
                plain[i] = (char) (workTable[keyBytes[(plain.length - 1) - i] + offset] - shiftAmount);
            }
            return new String(plain);
        }
        if (useReverseOrder) {
            char[] plain = new char[encChars.length];
            for (int i = 0; i < encChars.length; i++) {
                // Unlike the byte branch, these two branches subtract offset from the source
                // value.
                plain[i] = (char) (workTable[encChars[(plain.length - 1) - i] - offset] - shiftAmount);
            }
            return new String(plain);
        }
        char[] plain = new char[encPayload.length];
        for (int i = 0; i < encPayload.length; i++) {
            plain[i] = (char) (workTable[encPayload[(plain.length - 1) - i] - offset] - shiftAmount);
        }
        return new String(plain);
    }

    // Each pair of ints is split into four 16-bit chars and run through the block cipher.
    private static String unscrambleText(int outputLen, int[] transformMeta) {
        char[] block = new char[4];
        // Each int gives two chars, so 4 ints give 8 chars; outputLen must not exceed this length,
        // as it trims the final string.
        char[] temp = new char[transformMeta.length << 1];
        int[] k = keyWords.clone();
        int transformLen = 0;

        while (transformLen < transformMeta.length) {
            // The shift keeps the high 16 bits and the char cast keeps the low 16.
            block[0] = (char) (transformMeta[transformLen] >> 16);
            block[1] = (char) transformMeta[transformLen];
            block[2] = (char) (transformMeta[transformLen + 1] >> 16);
            block[3] = (char) transformMeta[transformLen + 1];
            BlockCipher.transform(block, k, false);
            temp[transformLen << 1] = block[0];
            temp[(transformLen << 1) + 1] = block[1];
            temp[(transformLen << 1) + 2] = block[2];
            temp[(transformLen << 1) + 3] = block[3];
            transformLen += 2;
        }
        return new String(temp, 0, outputLen);
    }

    static void initKeyWords() {
        keyWords = new int[0];
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write throw sneakyThrow(e), so the compiler sees the method
        // end.
        throw (T) thrown;
    }
}
