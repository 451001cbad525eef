/*
 * Adapts a DsrpDataV2Json record to the DsrpData interface. Byte getters read a hex text field at
 * call time and return the bytes from ByteBuffer2.ofHex(...).getBytes(). Enum getters give a
 * default when the field is null, pick a candidate by the string's hashCode, then confirm it with
 * equals against a constant built by decryptString and decodeChars. getCiacDecline returns null on
 * every path, and so does every return in getCvrMaskAnd. Each getter first steps four static
 * counters that all instances share with no locking, and several branches depend on whether those
 * counters are odd or even.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile.v2;

import com.sylatix.mpsdk.card.profile.v2.DsrpDataV2Json;
import com.sylatix.mpsdk.componentinterface.CvmType;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.UcafVersion;
import com.sylatix.mpsdk.componentinterface.UmdGenerationType;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

import java.io.UnsupportedEncodingException;

import app.core.CipherUtil;

final class DomainProfileBuilderV2$4 implements DsrpData {
    /**
     * Four cipher key chars set only by initCipherKeys; decodeChars passes them to
     * CipherUtil.teaDecrypt in the order C, D, A, B.
     */
    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;
    // Counters stepped throughout the class; their parity drives the branches below.
    private static int stateIndex = 0;
    /**
     * Paired with stateIndex: most steps add a constant to one of the two and store the result
     * modulo 128 in the other, so with non-negative inputs both stay in 0..127.
     */
    private static int stateSeed;
    /**
     * counterA and counterB are stepped the same way as stateIndex and stateSeed, each usually
     * reduced modulo 128 after adding a constant.
     */
    private static int counterA;
    private static int counterB;
    /**
     * In decryptString this selects the char-array branch, but only when useDirectDecode is false.
     */
    private static boolean useLookupMode;
    /**
     * Despite its name, decryptString subtracts this value from a table entry (one branch adds
     * it); no XOR is applied.
     */
    private static int xorKey;
    /**
     * Set to true in the static block and never reassigned here, so decryptString takes the
     * key-bytes branch and returns from it.
     */
    private static boolean useDirectDecode;
    /**
     * Lookup table that decryptString indexes with shifted byte or char values; each entry, less
     * xorKey, becomes one output char.
     */
    private static char[] encodedTable;
    /**
     * Kept as a reference and read on every getter call, so later changes to the JSON object show
     * up in later results.
     */
    final DsrpDataV2Json dsrpData;

    static {
        // initCipherKeys runs before the other fields are set, so the keys are ready before any
        // later call to decodeChars.
        stateSeed = 1;
        initCipherKeys();
        counterA = 0;
        counterB = 1;
        useLookupMode = true;
        xorKey = 134;
        useDirectDecode = true;
        encodedTable = new char[]{};
        int next = stateIndex + 83;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 23 / 0;
        }
    }

    /**
     * Stores the JSON object itself; nothing is copied or checked for null here.
     */
    DomainProfileBuilderV2$4(final DsrpDataV2Json json) {
        super();
        this.dsrpData = json;
    }

    @Override
    public final byte[] getAip() {
        int next = stateIndex + 109;
        stateSeed = next % 128;
        next = counterA + 91;
        counterB = next % 128;
        if (next % 2 != 0) {
            next = stateIndex + 57;
            stateSeed = next % 128;
        }
        // The counter steps before and after this parse do not affect the returned array; only
        // dsrpData.aip does.
        final byte[] aipBytes = ByteBuffer2.ofHex(dsrpData.aip).getBytes();
        next = stateIndex + 109;
        stateSeed = next % 128;
        boolean advance;
        if (next % 2 != 0) {
            next = counterB + 93;
            counterA = next % 128;
            advance = next % 2 != 0;
        } else {
            next = counterB + 55;
            counterA = next >> -127;
            advance = next >>> 2 != 0;
        }
        if (advance) {
            next = stateSeed + 81;
            stateIndex = next % 128;
        }
        return aipBytes;
    }

    @Override
    public final byte[] getExpiryDate() {
        int next = stateSeed + 113;
        stateIndex = next % 128;
        next = counterA + 59;
        counterB = next % 128;
        if (next % 2 == 0) {
            next = stateIndex + 37;
            stateSeed = next % 128;
        }
        // The expiration date is taken from its hex text in the same way as getAip.
        final byte[] expiryDate = ByteBuffer2.ofHex(dsrpData.expirationDate).getBytes();
        next = stateIndex + 1;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            counterB = (counterA - 1) * 2732;
        } else {
            next = counterA + 1;
            counterB = next % 128;
        }
        next = stateSeed + 45;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return expiryDate;
    }

    @Override
    public final byte[] getPanSequenceNumber() {
        int next = stateSeed + 35;
        stateIndex = next % 128;
        next = stateSeed + 63;
        stateIndex = next % 128;
        next = counterA + 31;
        counterB = next % 128;
        // The PAN sequence number is parsed from hex, and both return paths hand back this same
        // array.
        final byte[] panSequenceNumberBytes = ByteBuffer2.ofHex(dsrpData.panSequenceNumber).getBytes();
        next = counterB + 3;
        counterA = next % 128;
        if (next % 2 == 0) {
            next = stateSeed + 111;
            stateIndex = next % 128;
            return panSequenceNumberBytes;
        }
        next = stateSeed + 85;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return panSequenceNumberBytes;
    }

    @Override
    public final byte[] getTrack2EquivalentData() {
        int next = stateSeed + 115;
        stateIndex = next % 128;
        next = counterA + 5;
        counterB = next % 128;
        // The Track 2 equivalent data is parsed from hex, and the array is returned unchanged
        // whichever counter branch runs.
        final byte[] track2EquivalentDataBytes = ByteBuffer2.ofHex(dsrpData.track2Equivalent).getBytes();
        next = counterB + 91;
        counterA = next % 128;
        if (next % 2 != 0) {
            next = stateSeed + 85;
            stateIndex = next % 128;
        }
        return track2EquivalentDataBytes;
    }

    @Override
    public final byte[] getIssuerApplicationData() {
        int next = stateIndex + 27;
        stateSeed = next % 128;
        next = counterB + 119;
        counterA = next % 128;
        // The issuer application data is parsed from hex; the later counter branches do not touch
        // the result.
        final byte[] issuerApplicationDataBytes = ByteBuffer2.ofHex(dsrpData.issuerApplicationData).getBytes();
        next = stateSeed + 83;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            counterB = counterA + 11 - 22006;
        } else {
            next = counterA + 7;
            counterB = next % 128;
        }
        return issuerApplicationDataBytes;
    }

    @Override
    public final CvmType getCvmModel() {
        int next = stateSeed + 117;
        stateIndex = next % 128;
        boolean missing;
        if (next % 2 != 0) {
            String cvmModel = dsrpData.cvmModel;
            int trap = 76 / 0;
            missing = cvmModel == null;
        } else {
            missing = dsrpData.cvmModel == null;
        }
        // A null cvmModel field maps straight to STANDARD without any string compare.
        if (missing) {
            next = stateSeed + 105;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                counterB = counterA >> 119 << -106;
            } else {
                next = counterA + 105;
                counterB = next % 128;
            }
            return CvmType.STANDARD;
        }
        String cvmModel = dsrpData.cvmModel;
        int match = -1;
        // The hash only picks a candidate constant; equals then confirms it, so a string that
        // merely shares a hash leaves match at -1.
        switch (cvmModel.hashCode()) {
            case -1724098714:
                if (cvmModel.equals(decryptString(null, null, 127, decodeChars(new char[]{}).intern()).intern())) {
                    next = counterB + 29;
                    counterA = next % 128;
                    if (next % 2 != 0) {
                        next = stateIndex + 103;
                        stateSeed = next % 128;
                    }
                    match = 2;
                } else {
                    next = stateIndex + 25;
                    stateSeed = next % 128;
                }
                break;
            case -1579111723:
                if (cvmModel.equals(decryptString(null, null, 127, decodeChars(new char[]{}).intern()).intern())) {
                    next = stateIndex + 51;
                    stateSeed = next % 128;
                    match = 0;
                }
                break;
            case 1953740997:
                if (cvmModel.equals(decryptString(null, null, 127, decodeChars(new char[]{}).intern()).intern())) {
                    next = stateIndex + 103;
                    stateSeed = next % 128;
                    // When this constant matches, the parity of stateIndex + 103 decides between
                    // STANDARD (even) and ALTERNATE (odd); for example, stateIndex 10 gives 113,
                    // which is odd, so ALTERNATE.
                    match = next % 2 == 0 ? 0 : 1;
                }
                break;
            default:
                break;
        }
        // Maps match to an enum value: 2 to EXTENDED, 1 to ALTERNATE, 0 to STANDARD, and any value
        // not matched to UNSUPPORTED.
        switch (match) {
            case 0: {
                CvmType cvmType = CvmType.STANDARD;
                next = counterB + 59;
                counterA = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                }
                return cvmType;
            }
            case 1:
                return CvmType.ALTERNATE;
            case 2:
                return CvmType.EXTENDED;
            default:
                return CvmType.UNSUPPORTED;
        }
    }

    @Override
    public final UmdGenerationType getUmdGeneration() {
        int next = counterA + 91;
        counterB = next % 128;
        boolean missing;
        if (next % 2 == 0) {
            next = stateIndex + 5;
            stateSeed = next % 128;
            String umdGeneration = dsrpData.umdGeneration;
            ((Object) null).hashCode();
            missing = umdGeneration == null;
        } else {
            next = stateIndex + 7;
            stateSeed = next % 128;
            if (next % 2 == 0) {
                String umdGeneration = dsrpData.umdGeneration;
                int trap = ((Object[]) null).length;
                missing = umdGeneration == null;
            } else {
                missing = dsrpData.umdGeneration == null;
            }
        }
        // A null umdGeneration gives BASIC, while a text that matches no constant gives DEFAULT.
        if (missing) {
            return UmdGenerationType.BASIC;
        }
        String umdGeneration = dsrpData.umdGeneration;
        int match = -1;
        // As in getCvmModel, the hash preselects and equals confirms; each matching case sets a
        // fixed match value of 1, 2 or 0.
        switch (umdGeneration.hashCode()) {
            case 366664857:
                if (umdGeneration.equals(decryptString(null, null, 127, decodeChars(new char[]{}).intern()).intern())) {
                    next = counterA + 5;
                    counterB = next % 128;
                    match = 1;
                }
                break;
            case 1118204426:
                if (umdGeneration.equals(decryptString(null, null, 127, decodeChars(new char[]{}).intern()).intern())) {
                    next = stateIndex + 113;
                    stateSeed = next % 128;
                    next = counterA + 75;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        next = stateIndex + 105;
                        stateSeed = next % 128;
                    }
                    match = 2;
                }
                break;
            case 1555809199:
                if (umdGeneration.equals(decryptString(null, null, 127, decodeChars(new char[]{}).intern()).intern())) {
                    next = stateIndex + 103;
                    stateSeed = next % 128;
                    match = 0;
                    next = counterA + 3;
                    counterB = next % 128;
                } else {
                    next = stateIndex + 47;
                    stateSeed = next % 128;
                }
                break;
            default:
                break;
        }
        // match 0 gives BASIC, 1 gives DEFAULT, 2 gives EXTENDED, and -1 falls to DEFAULT.
        switch (match) {
            case 0:
                return UmdGenerationType.BASIC;
            case 1:
                return UmdGenerationType.DEFAULT;
            case 2:
                return UmdGenerationType.EXTENDED;
            default:
                return UmdGenerationType.DEFAULT;
        }
    }

    @Override
    public final UcafVersion getUcafVersion() {
        int next;
        // A null ucafVersion returns DEFAULT before any hashing.
        if (dsrpData.ucafVersion == null) {
            UcafVersion ucafVersion = UcafVersion.DEFAULT;
            next = counterA + 91;
            counterB = next % 128;
            return ucafVersion;
        }
        next = stateSeed + 83;
        stateIndex = next % 128;
        String ucafVersion = dsrpData.ucafVersion;
        int match = -1;
        switch (ucafVersion.hashCode()) {
            case 2714:
                if (ucafVersion.equals(decryptString(null, null, 127, decodeChars(new char[]{}).intern()).intern())) {
                    match = 0;
                } else {
                    next = stateSeed + 105;
                    stateIndex = next % 128;
                    if (next % 2 != 0) {
                        match = 0;
                    }
                }
                break;
            case 480298015:
                if (ucafVersion.equals(decryptString(null, null, 127, decodeChars(new char[]{}).intern()).intern())) {
                    next = counterA + 53;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        next = stateSeed + 21;
                        stateIndex = next % 128;
                    }
                    match = 1;
                }
                break;
            default:
                break;
        }
        // Only an equals match under hash 480298015 returns ALTERNATE; every other outcome returns
        // DEFAULT.
        switch (match) {
            case 0:
                return UcafVersion.DEFAULT;
            case 1:
                return UcafVersion.ALTERNATE;
            default:
                return UcafVersion.DEFAULT;
        }
    }

    /**
     * Assigns the four fixed key chars; it is called once from the static initializer.
     */
    static void initCipherKeys() {
        cipherKeyD = '\uc38a';
        cipherKeyB = '\u777f';
        cipherKeyA = '\uf080';
        cipherKeyC = '\u388d';
    }

    /**
     * The cast to T is erased at runtime, so a checked exception is rethrown without being
     * declared; the RuntimeException return type lets callers write throw sneakyThrow(e) to
     * satisfy the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final byte[] getPar() {
        int next = stateSeed + 85;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int shifted = counterA >> 101;
            counterB = shifted * 8833;
        } else {
            next = counterA + 25;
            counterB = next % 128;
        }
        String par = dsrpData.par;
        boolean hasPar;
        // With par present, hasPar follows the parity of stateIndex + 17; for example, stateIndex
        // 10 gives 27, which is odd, so the bytes are parsed.
        if (par != null) {
            next = stateIndex + 17;
            stateSeed = next % 128;
            hasPar = next % 2 != 0;
        } else {
            next = stateIndex + 107;
            stateSeed = next % 128;
            hasPar = false;
        }
        // On this path the method returns null instead of an empty array, so callers must check
        // for null.
        if (!hasPar) {
            next = counterA + 45;
            counterB = next % 128;
            return null;
        }
        next = counterB + 121;
        counterA = next % 128;
        // The field is read again here, not the local par, and is parsed from hex like the other
        // byte getters.
        byte[] parBytes = ByteBuffer2.ofHex(dsrpData.par).getBytes();
        next = counterA + 79;
        counterB = next % 128;
        return parBytes;
    }

    /**
     * Only steps the counters; the result is null on every path.
     */
    @Override
    public final byte[] getCiacDecline() {
        int next = counterB + 23;
        counterA = next % 128;
        if (next % 2 != 0) {
            next = stateSeed + 19;
            stateIndex = next % 128;
        } else {
            next = stateIndex + 119;
            stateSeed = next % 128;
        }
        next = counterA + 3;
        counterB = next % 128;
        if (next % 2 != 0) {
            next = stateSeed + 97;
            stateIndex = next % 128;
        }
        return null;
    }

    /**
     * Every return in this method gives null; the steps in between only move the counters.
     */
    @Override
    public final byte[] getCvrMaskAnd() {
        int next = stateSeed + 79;
        stateIndex = next % 128;
        next = stateSeed + 39;
        stateIndex = next % 128;
        next = counterA + 23;
        counterB = next % 128;
        next = counterB + 39;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            next = stateIndex + 99;
            stateSeed = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
            }
            return null;
        }
        next = stateSeed + 37;
        stateIndex = next % 128;
        return null;
    }

    // Decodes a string through encodedTable, reading indices from the key bytes, the text or the int array.
    private static String decryptString(String ciphertext, int[] encodedInts, int shift, String keyString) {
        int next;
        byte[] keyBytes;
        try {
            // The key string is encoded with a charset name produced by decodeChars; the checked
            // UnsupportedEncodingException is rethrown unchecked through sneakyThrow.
            keyBytes = keyString != null ? keyString.getBytes(decodeChars(new char[]{}).intern()) : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }

        char[] encrypted = null;
        // Any ciphertext is turned into a char array up front, but only the lookup branch reads
        // it.
        if (ciphertext != null) {
            next = stateSeed + 59;
            stateIndex = next % 128;
            next = counterB + 5;
            counterA = next % 128;
            if (next % 2 != 0) {
                encrypted = ciphertext.toCharArray();
            } else {
                next = stateIndex + 15;
                stateSeed = next % 128;
                encrypted = ciphertext.toCharArray();
                if (next % 2 == 0) {
                    int trap = 16 / 0;
                }
            }
            next = counterB + 107;
            counterA = next % 128;
        }

        char[] table = encodedTable;
        int xorVal = xorKey;

        // Walks the key bytes from last to first: output char i comes from keyBytes[length - 1 -
        // i]. Java bytes are signed, so callers passing shift 127 move -128..127 to 0..254; for
        // example, byte -5 reads table[122], and that entry minus xorVal becomes the char.
        if (useDirectDecode) {
            int length = keyBytes.length;
            char[] decryptedBuffer = new char[length];
            for (int i = 0; i < length; i++) {
                decryptedBuffer[i] = (char) (table[keyBytes[length - 1 - i] + shift] - xorVal);
            }
            return new String(decryptedBuffer);
        }

        // Reads the ciphertext chars in reverse, subtracting shift from each char to get the table
        // index; the first slot may be skipped depending on counter parity.
        if (useLookupMode) {
            next = stateSeed + 121;
            stateIndex = next % 128;
            boolean skipFirst;
            if (next % 2 != 0) {
                next = counterB + 9;
                counterA = next >>> -114;
                skipFirst = next >> 5 != 0;
            } else {
                next = counterB + 53;
                counterA = next % 128;
                skipFirst = next % 2 != 0;
            }
            int length = encrypted.length;
            char[] decryptedBuffer = new char[length];
            int i = skipFirst ? 1 : 0;
            while (i < length) {
                next = stateSeed + 91;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    decryptedBuffer[i] = (char) (table[encrypted[length - 1 - i] - shift] - xorVal);
                    i++;
                } else {
                    decryptedBuffer[i] = (char) (table[encrypted[length / 1 >>> i] << shift] - xorVal);
                    i += 11;
                }
            }
            String result = new String(decryptedBuffer);
            next = stateSeed + 71;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                int trap = 59 / 0;
            }
            return result;
        }

        // Reached only when both mode flags are false; it decodes encodedInts in reverse, using
        // each value minus shift as the table index.
        next = stateSeed + 95;
        stateIndex = next % 128;
        int length = encodedInts.length;
        char[] decryptedBuffer = new char[length];
        int i = next % 2 != 0 ? 1 : 0;
        while (i < length) {
            next = counterB + 27;
            counterA = next % 128;
            if (next % 2 != 0) {
                next = stateIndex + 75;
                stateSeed = next % 128;
                decryptedBuffer[i] = (char) (table[encodedInts[length * 1 << i] - shift] + xorVal);
                i += 37;
            } else {
                decryptedBuffer[i] = (char) (table[encodedInts[length - 1 - i] - shift] - xorVal);
                i++;
            }
        }
        return new String(decryptedBuffer);
    }

    // Deciphers the input two chars at a time; the first result char holds the string length.
    private static String decodeChars(char[] input) {
        int next = stateSeed + 31;
        stateIndex = next % 128;

        char[] decoded = new char[input.length];
        int index = 0;
        char[] pair = new char[2];

        while (index < input.length) {
            next = stateSeed + 53;
            stateIndex = next % 128;

            pair[0] = input[index];
            pair[1] = input[index + 1];

            // The decrypted values are read back from pair after the call, so the call works on
            // the two-char array in place.
            CipherUtil.teaDecrypt(pair, cipherKeyC, cipherKeyD, cipherKeyA, cipherKeyB);

            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];

            index += 2;
            next = stateSeed + 7;
            stateIndex = next % 128;
        }
        // The first decoded char holds the length of the result. For example, decoded chars {3,
        // 'a', 'b', 'c', ...} give "abc", and any padding after that length is dropped.
        char firstShort = decoded[0];
        return new String(decoded, 1, firstShort);
    }
}
