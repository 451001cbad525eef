package com.sylatix.mpsdk.implementation;

import app.core.CharPairCipher;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.payment.core.model.TransactionRecord;
import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.RequestType;

/**
 * Static helper methods regarding the interpretation of contactless payment data.
 */
public class ContactlessPaymentHelper {

    private static char[] cipherTable;
    private static long cipherSeed;

    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;
    static void initCipherTable() {
            cipherSeed = 2171421627981965193L;
            cipherTable = new char[]{'\u3ce3', '\ue376', '\u37af', '\u1f99', '\ue699', '\uacaf', '\u958b', '\u7dbd',
                    '\u44f5', '\u0ad3', '\uc238', '\u7406', '\u97ee', '\u3e16', '\u8785', '\u7efd', '\ub869', '\u2453',
                    '\u1376', '\u59ae', '\u22e9', '\u3791', '\ub760', '\u1389'};
        }
    static void initCipherKeys() {
            cipherKeyA = '\ua6e1';
            cipherKeyB = '\u9a6c';
            cipherKeyC = '\u281e';
            cipherKeyD = '\u7d1b';
        }
    /**
     * Each output char is the table char XORed with the low 16 bits of i * cipherSeed and with
     * keyMix; offset + len must not exceed the 24 table entries, and the two calls use entries
     * 0..15 and 16..23.
     */
    static String buildCipherString(int len, char keyMix, int offset) {
            char[] buf = new char[len];
            for (int i = 0; i < len; i++) {
                buf[i] = (char) (cipherTable[offset + i] ^ (i * cipherSeed) ^ keyMix);
            }
            return new String(buf);
        }
    // Decodes the characters pairwise; the first decoded character holds the length of the result.
    static String decodeString(String encoded) {
            char[] enc = encoded.toCharArray();
            char[] dec = new char[enc.length];
            char[] pair = new char[2];
            for (int i = 0; i < enc.length; i += 2) {
                pair[0] = enc[i];
                pair[1] = enc[i + 1];
                CharPairCipher.mixPair(pair, cipherKeyB, cipherKeyC, cipherKeyD, cipherKeyA);
                dec[i] = pair[0];
                dec[i + 1] = pair[1];
            }
            // A char widens to int unchanged, so the length ranges from 0 to 65535; the chars
            // after the first realLen + 1 are dropped.
            int realLen = dec[0];
            return new String(dec, 1, realLen);
        }
    static {
                initCipherTable();
            }
    static {
                initCipherKeys();
            }
    static {
                EncodedLabel.getOrCreate(decodeString(buildCipherString(8, '\uacc8', 16).intern()).intern() + ContactlessPaymentHelper.class.getName());
            }

    /**
     * Creates the contactless payment data.
     *
     * @param contactlessPaymentData
     *            The contactless payment data.
     * @param restoreState
     *            A flag passed on to the created payment data.
     *
     * @return the payment data, or null if contactlessPaymentData is null.
     */
    public static TransactionRecord createPaymentData(
            final ContactlessPaymentData contactlessPaymentData,
            final boolean restoreState) {

        if (contactlessPaymentData == null) {
            return null;
        }

        // Any generation not listed keeps TYPE_A, the same as CONDITIONAL.
        RequestType requestType = RequestType.TYPE_A;
        switch (contactlessPaymentData.getUmdGeneration()) {
        case ALWAYS_GENERATE:
            requestType = RequestType.TYPE_B;
            break;
        case NEVER_GENERATE:
            requestType = RequestType.TYPE_C;
            break;
        case CONDITIONAL:
            requestType = RequestType.TYPE_A;
            break;
        default:
            break;
        }
        // Any CVM model not listed keeps INFO_A, the same as CVM_C.
        CardInfo cvmType = CardInfo.INFO_A;
        switch (contactlessPaymentData.getCvmModel()) {
        case CVM_C:
            cvmType = CardInfo.INFO_A;
            break;
        case CVM_B:
            cvmType = CardInfo.INFO_B;
            break;
        case CVM_A:
            cvmType = CardInfo.INFO_C;
            break;
        default:
            break;
        }

        boolean transitSupported = contactlessPaymentData.isTransitSupported();
        PaymentData _r1 = new PaymentData(contactlessPaymentData, transitSupported, restoreState, requestType, cvmType);
        return _r1;
    }

    /**
     * Creates a payment data.
     *
     * @param cpd
     *            The contactless payment data.
     * @param requestType
     *            The request type of the payment data.
     * @param authenticateOnDevice
     *            The card info of the payment data.
     * @param transitSupported
     *            True if transit is supported, false otherwise.
     * @param restoreState
     *            A flag passed on to the created payment data.
     */
    public static TransactionRecord createPaymentDataFromParts(
            final ContactlessPaymentData cpd, final RequestType requestType,
            final CardInfo authenticateOnDevice,
            final boolean transitSupported, boolean restoreState) {
        PaymentData _r = new PaymentData(cpd, transitSupported, restoreState, requestType, authenticateOnDevice);
        return _r;
    }

    // Compares the hex form of the AID with an encoded reference value.
    static boolean isAidMatch(byte[] aid) {
        String candidate = ByteSequence.wrap(aid).toHex();
        // The reference value is rebuilt and decoded on every call; the comparison ignores hex
        // letter case.
        return candidate.equalsIgnoreCase(decodeString(buildCipherString(16, (char)0, 0).intern()).intern());
    }
}
