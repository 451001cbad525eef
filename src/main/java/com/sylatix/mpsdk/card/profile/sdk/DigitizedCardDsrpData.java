/*
 * Exposes the dsrpData fields of a parsed card profile through the DsrpData interface, reading
 * them via the enclosing DigitizedCardJson$1 instance on every call. Byte-array getters pass the
 * stored strings to ArrayUtils.toBytes, and three of the optional ones return null when their
 * field is absent. The enum getters match stored strings against values built at runtime by
 * decodeChars and decrypt, and map them to CvmType, UmdGenerationType or UcafVersion. Every method
 * also advances four static counters shared by all instances. The counters' parity picks branches,
 * and in getCvmModel it can change the result.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.UmdGenerationType;
import com.sylatix.mpsdk.componentinterface.CvmType;
import com.sylatix.mpsdk.componentinterface.UcafVersion;
import com.sylatix.mpsdk.dates.ArrayUtils;

import app.core.ArrayMixer;

// The index and state counters drive the opaque branches below.
class DigitizedCardDsrpData implements DsrpData {
    /**
     * Multiplier that decodeChars applies per character position; it is set by initKeyTables.
     */
    private static long mixFactor;
    /**
     * Source table for decodeChars: a call with count n and offset o reads entries o through
     * o+n-1, so the table must hold at least o+n entries.
     */
    private static char[] keyChars;
    /**
     * Static, so every instance and every getter updates the same counter; most updates reduce it
     * modulo 128.
     */
    private static int tempIndexA;
    private static int tempIndexB;
    /**
     * Unlike the index counters, stateA and stateB are sometimes assigned without a modulo-128
     * reduction (for example in getPar and getCvmModel), so they can leave the 0..127 range.
     */
    private static int stateA;
    private static int stateB;
    private static int decodeDivisor;
    /**
     * XORed into each decoded character in decrypt's odd-index path; the cast to char keeps only
     * the low 16 bits of the result.
     */
    private static long decodeMask;
    private static char decodeOffset;
    /**
     * Enclosing instance; each getter dereferences outer.digitizedCardJson.dsrpData at call time,
     * so nothing is cached in this class.
     */
    final DigitizedCardJson$1 outer;

    static {
        try {
            tempIndexA = 0;
            tempIndexB = 1;
            // Must run before any decodeChars call, because decodeChars reads keyChars and
            // mixFactor.
            initKeyTables();
            stateA = 0;
            stateB = 1;
            decodeDivisor = 0;
            decodeMask = -2586810576307934208L;
            decodeOffset = '\0';
            // With tempIndexA at 0, next is 1, so tempIndexB stays 1 and the odd value skips the
            // branch that follows.
            int next = tempIndexA + 1;
            tempIndexB = next % 128;
            if (next % 2 == 0) {
                int trap = 47 / 0;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Stores the enclosing profile holder that every getter reads through.
     */
    DigitizedCardDsrpData(DigitizedCardJson$1 digitizedCardJson$1) {
        this.outer = digitizedCardJson$1;
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpData
    public byte[] getAip() {
        boolean z = false;
        // With stateB at 1, for example, next is 108, so stateA becomes 108 and the even value
        // takes the else branch.
        int next = stateB + 107;
        stateA = next % 128;
        if (next % 2 != 0) {
            tempIndexA = (tempIndexB + 97) % 128;
        } else {
            tempIndexB = (tempIndexA + 33) % 128;
            z = true;
            tempIndexB = (tempIndexA + 83) % 128;
        }
        // Both arms perform the same conversion, so z only records which counter path ran.
        byte[] bytes = !z ? ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.aip) : ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.aip);
        int state = stateB + 67;
        stateA = state % 128;
        if (state % 2 == 0) {
            tempIndexB = (tempIndexA + 65) % 128;
        }
        return bytes;
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpData
    public byte[] getExpiryDate() {
        // The counter updates here run before the field is read; the branch taken depends only on
        // stateB's parity.
        int next = tempIndexB + 103;
        tempIndexA = next % 128;
        int state = stateB + 25;
        stateA = state % 128;
        if (state % 2 != 0) {
            byte[] bytes = ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.expiryDate);
            ((DigitizedCardDsrpData) null).superHashCode();
            return bytes;
        }
        // In the even-state path the counter is advanced first, and then the expiry string is
        // converted on return.
        tempIndexB = (tempIndexA + 113) % 128;
        return ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.expiryDate);
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpData
    public byte[] getPanSequenceNumber() {
        int next = tempIndexB + 81;
        tempIndexA = next % 128;
        boolean shifted;
        if (next % 2 != 0) {
            // Java masks int shift counts to their low five bits, so >> 71 shifts by 7 and the <<
            // 77 below shifts by 13.
            int state = stateB >> 71;
            stateA = state << 77;
            shifted = state % 3 != 0;
        } else {
            int state = stateB + 41;
            stateA = state % 128;
            shifted = state % 2 != 0;
        }
        // The counter adjustment depends on the chosen path, but the returned bytes always come
        // from panSequenceNumber.
        if (shifted) {
            tempIndexB = (tempIndexA + 25) % 128;
        }
        return ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.panSequenceNumber);
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpData
    public byte[] getTrack2EquivalentData() {
        boolean z = true;
        int next = tempIndexB + 41;
        tempIndexA = next % 128;
        int state = stateA + 103;
        stateB = state % 128;
        // For example, with stateA at 0, state is 103, which is odd, so tempIndexA becomes
        // (tempIndexB + 5) % 128 and the conversion runs through the second return.
        if (state % 2 == 0) {
            tempIndexA = (tempIndexB + 19) % 128;
        } else {
            tempIndexA = (tempIndexB + 5) % 128;
            z = false;
        }
        if (z) {
            byte[] bytes = ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.track2EquivalentData);
            ((DigitizedCardDsrpData) null).superHashCode();
            return bytes;
        }
        byte[] bytes2 = ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.track2EquivalentData);
        tempIndexA = (tempIndexB + 111) % 128;
        return bytes2;
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpData
    public byte[] getIssuerApplicationData() {
        boolean z = true;
        int next = tempIndexA + 59;
        tempIndexB = next % 128;
        int state = stateA + 85;
        stateB = state % 128;
        // An odd state clears z and selects the early return below; both returns convert the same
        // issuerApplicationData string.
        if (state % 2 != 0) {
            tempIndexA = (tempIndexB + 23) % 128;
            tempIndexA = (tempIndexB + 27) % 128;
            z = false;
        }
        if (!z) {
            return ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.issuerApplicationData);
        }
        byte[] bytes2 = ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.issuerApplicationData);
        ((DigitizedCardDsrpData) null).superHashCode();
        return bytes2;
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpData
    public CvmType getCvmModel() {
        int next = tempIndexA + 57;
        tempIndexB = next % 128;
        if (next % 2 == 0) {
            // A shift count of 105 is masked to 9, and the product assigned to stateB is not
            // reduced modulo 128.
            int state = stateA >> 105;
            stateB = state * 19946;
        } else {
            int state = stateA + 117;
            stateB = state % 128;
        }
        // An absent cvmModel maps to CvmType.DEFAULT without any string matching.
        if (this.outer.digitizedCardJson.dsrpData.cvmModel == null) {
            return CvmType.DEFAULT;
        }
        String cvmModel = this.outer.digitizedCardJson.dsrpData.cvmModel;
        int match = -1;
        // The switch on hashCode only narrows the candidates; equals then confirms the match
        // because distinct strings can share a hash. Any value that matches no case leaves match
        // at -1 and yields UNSUPPORTED.
        switch (cvmModel.hashCode()) {
            case -1724098714:
                // The comparison string is produced at runtime by decrypt from decodeChars
                // segments; equals compares content, so interning does not affect the outcome.
                if (cvmModel.equals(decrypt(102697786, decodeChars(4, '\0', 0).intern(), '\0', decodeChars(9, '\0', 38).intern(), decodeChars(4, '\0', 47).intern()).intern())) {
                    tempIndexA = (tempIndexB + 11) % 128;
                    match = 2;
                } else {
                    tempIndexA = (tempIndexB + 49) % 128;
                }
                break;
            case -1579111723:
                if (cvmModel.equals(decrypt(0, decodeChars(4, '\0', 0).intern(), '\0', decodeChars(12, '\u6e2d', 4).intern(), decodeChars(4, '\ud3ea', 16).intern()).intern())) {
                    tempIndexA = (tempIndexB + 71) % 128;
                    match = 0;
                }
                break;
            case 1953740997:
                if (cvmModel.equals(decrypt(0, decodeChars(4, '\0', 0).intern(), '\uad09', decodeChars(14, '\0', 20).intern(), decodeChars(4, '\u1a0f', 34).intern()).intern())) {
                    // For this value the result depends on counter parity. An even state gives
                    // match 1 (ALTERNATIVE). An odd state gives match 1 only when tempIndexB + 45
                    // is odd, and otherwise match 0 (DEFAULT).
                    int state = stateB + 103;
                    stateA = state % 128;
                    boolean matched;
                    if (state % 2 != 0) {
                        int index = tempIndexB + 45;
                        tempIndexA = index % 128;
                        matched = index % 2 != 0;
                        tempIndexB = (tempIndexA + 7) % 128;
                    } else {
                        tempIndexA = (tempIndexB + 67) % 128;
                        matched = true;
                    }
                    if (matched) {
                        match = 1;
                    } else {
                        match = 0;
                    }
                }
                break;
            default:
                break;
        }
        // Maps the match index to the enum: 0 to DEFAULT, 1 to ALTERNATIVE, 2 to EXTENDED, and any
        // other value to UNSUPPORTED.
        switch (match) {
            case 0:
                return CvmType.DEFAULT;
            case 1:
                return CvmType.ALTERNATIVE;
            case 2:
                return CvmType.EXTENDED;
            default:
                return CvmType.UNSUPPORTED;
        }
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpData
    public UmdGenerationType getUmdGeneration() {
        // An absent umdGeneration maps to UmdGenerationType.DEFAULT, and the rest of the method is
        // skipped.
        if (this.outer.digitizedCardJson.dsrpData.umdGeneration == null) {
            tempIndexA = (tempIndexB + 27) % 128;
            UmdGenerationType umdGenerationType = UmdGenerationType.DEFAULT;
            tempIndexB = (tempIndexA + 9) % 128;
            return umdGenerationType;
        }
        int next = tempIndexA + 13;
        tempIndexB = next % 128;
        String umdGeneration = this.outer.digitizedCardJson.dsrpData.umdGeneration;
        int match = -1;
        int hashCode = umdGeneration.hashCode();
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        // Matching follows the same pattern as getCvmModel: the hash selects a case, and equals
        // against a runtime-built string confirms it.
        switch (hashCode) {
            case 366664857:
                if (umdGeneration.equals(decrypt(-94616200, decodeChars(4, '\0', 0).intern(), '\u1ae4', decodeChars(27, '\0', 80).intern(), decodeChars(4, '\0', 107).intern()).intern())) {
                    match = 1;
                } else {
                    tempIndexB = (tempIndexA + 85) % 128;
                }
                break;
            case 1118204426:
                if (umdGeneration.equals(decrypt(0, decodeChars(4, '\0', 0).intern(), '\u140d', decodeChars(26, '\0', 111).intern(), decodeChars(4, '\0', 137).intern()).intern())) {
                    tempIndexA = (tempIndexB + 81) % 128;
                    stateB = (stateA + 7) % 128;
                    match = 2;
                    stateA = (stateB + 69) % 128;
                }
                break;
            case 1555809199:
                if (umdGeneration.equals(decrypt(-212838816, decodeChars(4, '\0', 0).intern(), '\0', decodeChars(25, '\0', 51).intern(), decodeChars(4, '\u8159', 76).intern()).intern())) {
                    int state = stateB + 1;
                    stateA = state % 128;
                    if (state % 2 == 0) {
                        tempIndexB = (tempIndexA + 97) % 128;
                    }
                    match = 0;
                }
                break;
            default:
                break;
        }
        // Unmatched values fall to FALLBACK, the same result as match 1, so only matches 0 and 2
        // produce anything else.
        switch (match) {
            case 0:
                return UmdGenerationType.DEFAULT;
            case 1:
                return UmdGenerationType.FALLBACK;
            case 2:
                return UmdGenerationType.ALTERNATIVE;
            default:
                return UmdGenerationType.FALLBACK;
        }
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpData
    public UcafVersion getUcafVersion() {
        // An absent ucafVersion yields DEFAULT; the block below only advances counters before
        // returning it.
        if (this.outer.digitizedCardJson.dsrpData.ucafVersion == null) {
            tempIndexA = (tempIndexB + 109) % 128;
            int state = stateA + 3;
            stateB = state % 128;
            if (state % 2 != 0) {
                tempIndexB = (tempIndexA + 71) % 128;
            }
            UcafVersion ucafVersion = UcafVersion.DEFAULT;
            int next = tempIndexB + 21;
            tempIndexA = next % 128;
            boolean shifted;
            if (next % 2 != 0) {
                state = stateB + 106;
                // This path reduces modulo 5960 instead of 128, so stateA can exceed 127
                // afterwards.
                stateA = state % 5960;
                shifted = state % 4 != 0;
            } else {
                state = stateB + 81;
                stateA = state % 128;
                shifted = state % 2 != 0;
            }
            if (shifted) {
                tempIndexB = (tempIndexA + 119) % 128;
            } else {
                tempIndexA = (tempIndexB + 9) % 128;
            }
            return ucafVersion;
        }
        String value = this.outer.digitizedCardJson.dsrpData.ucafVersion;
        int match = -1;
        // Only two values are recognised, and anything unmatched returns DEFAULT, the same as
        // match 0; the only non-DEFAULT result is ALTERNATIVE.
        switch (value.hashCode()) {
            case 2714:
                if (value.equals(decrypt(0, decodeChars(4, '\0', 0).intern(), '\ue82f', decodeChars(2, '\u3a88', 141).intern(), decodeChars(4, '\uccf1', 143).intern()).intern())) {
                    match = 0;
                }
                break;
            case 480298015:
                if (value.equals(decrypt(123094568, decodeChars(4, '\0', 0).intern(), '\0', decodeChars(7, '\u0447', 147).intern(), decodeChars(4, '\0', 154).intern()).intern())) {
                    stateB = (stateA + 99) % 128;
                    match = 1;
                } else {
                    tempIndexA = (tempIndexB + 115) % 128;
                }
                break;
            default:
                break;
        }
        switch (match) {
            case 0:
                return UcafVersion.DEFAULT;
            case 1:
                return UcafVersion.ALTERNATIVE;
            default:
                return UcafVersion.DEFAULT;
        }
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpData
    public byte[] getPar() {
        // par is optional: when it is present its converted bytes are returned, and otherwise the
        // method returns null, so callers must handle null.
        if (this.outer.digitizedCardJson.dsrpData.par != null) {
            tempIndexB = (tempIndexA + 87) % 128;
            byte[] bytes = ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.par);
            int next = tempIndexB + 109;
            tempIndexA = next % 128;
            if (next % 2 != 0) {
                int state = stateB - 43;
                // This path subtracts without reducing modulo 128, so stateA can become negative.
                stateA = state - 31893;
            } else {
                int state = stateB + 125;
                stateA = state % 128;
            }
            return bytes;
        }
        int state = stateA + 99;
        stateB = state % 128;
        if (state % 2 != 0) {
            tempIndexA = (tempIndexB + 57) % 128;
        }
        return null;
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpData
    public byte[] getCiacDecline() {
        boolean shifted;
        int next = tempIndexA + 49;
        tempIndexB = next % 128;
        if (next % 2 == 0) {
            int state = stateB / 127;
            // A shift count of -76 is masked to its low five bits, which gives a shift of 20.
            stateA = state << -76;
            shifted = state * 5 != 0;
        } else {
            int state = stateB + 73;
            stateA = state % 128;
            shifted = state % 2 != 0;
        }
        if (!shifted) {
            tempIndexB = (tempIndexA + 53) % 128;
        }
        // ciacDecline is optional; when it is missing, the method returns null after further
        // counter updates.
        if (this.outer.digitizedCardJson.dsrpData.ciacDecline != null) {
            return ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.ciacDecline);
        }
        if (shifted) {
            tempIndexA = (tempIndexB + 29) % 128;
        } else {
            tempIndexA = (tempIndexB + 37) % 128;
        }
        int state = stateA + 77;
        stateB = state % 128;
        if (state % 2 == 0) {
            tempIndexA = (tempIndexB + 61) % 128;
            ((DigitizedCardDsrpData) null).superHashCode();
        }
        return null;
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpData
    public byte[] getCvrMaskAnd() {
        int next = tempIndexA + 41;
        tempIndexB = next % 128;
        if (next % 2 != 0) {
            int state = stateA + 35;
            stateB = state % 128;
        } else {
            int state = stateA - 85;
            // A shift count of 46 is masked to 14.
            stateB = state >> 46;
        }
        // cvrMaskAnd is optional, and a missing value returns null. A present value is converted,
        // with counter updates before and after the conversion.
        if (this.outer.digitizedCardJson.dsrpData.cvrMaskAnd != null) {
            tempIndexA = (tempIndexB + 19) % 128;
            byte[] bytes = ArrayUtils.toBytes(this.outer.digitizedCardJson.dsrpData.cvrMaskAnd);
            int state = stateA + 5;
            stateB = state % 128;
            if (state % 2 == 0) {
                tempIndexA = (tempIndexB + 35) % 128;
            }
            return bytes;
        }
        int state = stateA + 37;
        stateB = state % 128;
        if (state % 2 == 0) {
            tempIndexA = (tempIndexB + 43) % 128;
        } else {
            tempIndexB = (tempIndexA + 19) % 128;
        }
        return null;
    }

    // Decodes an obfuscated string from a key, the encoded data and a seed.
    private static String decrypt(int seedAdjust, String seed, char keyMask, String data, String key) {
        // Converts the key, data and seed strings to char arrays; the counter updates between
        // these steps do not alter the arrays.
        char[] keyArray = null;
        if (key != null) {
            int state = stateA + 51;
            stateB = state % 128;
            if (state % 2 == 0) {
                tempIndexB = (tempIndexA + 45) % 128;
                keyArray = key.toCharArray();
                ((DigitizedCardDsrpData) null).superHashCode();
            }
            keyArray = key.toCharArray();
        }
        char[] dataArray = null;
        if (data != null) {
            int next = tempIndexB + 89;
            tempIndexA = next % 128;
            boolean shifted;
            if (next % 2 != 0) {
                int state = stateB << 125;
                stateA = state << 34;
                shifted = state << 4 != 0;
            } else {
                int state = stateB + 37;
                stateA = state % 128;
                shifted = state % 2 != 0;
            }
            if (shifted) {
                tempIndexB = (tempIndexA + 75) % 128;
            } else {
                tempIndexB = (tempIndexA + 49) % 128;
            }
            dataArray = data.toCharArray();
            tempIndexA = (tempIndexB + 37) % 128;
        } else {
            tempIndexB = (tempIndexA + 125) % 128;
        }
        char[] seedArray = seed != null ? seed.toCharArray() : null;
        // Working copies keep keyArray and seedArray unchanged while the copies are mutated below
        // and by ArrayMixer.mix.
        char[] keyCopy = keyArray.clone();
        char[] seedCopy = seedArray.clone();
        // Only the first key character is adjusted; a keyMask of '\0' leaves it unchanged.
        keyCopy[0] ^= keyMask;
        // seedAdjust is added to the third seed character and truncated to 16 bits, so the seed
        // must have at least three characters.
        seedCopy[2] += (char) seedAdjust;
        // The output always has the same length as the data string.
        int length = dataArray.length;
        char[] result = new char[length];
        int index = 0;
        int state = stateA + 7;
        stateB = state % 128;
        // Before each character is decoded, both working arrays are passed to ArrayMixer.mix
        // together with the current index, so each character's key state depends on the mixing
        // done before it.
        while (index < length) {
            int next = tempIndexA + 11;
            tempIndexB = next % 128;
            if (next % 2 == 0) {
                ArrayMixer.mix(keyCopy, seedCopy, index);
                result[index] = (char) (int) ((dataArray[index] ^ keyCopy[index >> 4 << 2]) % decodeMask / decodeDivisor / decodeOffset);
                index += 15;
            } else {
                ArrayMixer.mix(keyCopy, seedCopy, index);
                // Uses one of the first four key characters in rotation: index 0 reads keyCopy[3],
                // index 1 reads keyCopy[0], and index 5 reads keyCopy[0].
                long mixed = dataArray[index] ^ keyCopy[(index + 3) % 4];
                result[index] = (char) (int) (mixed ^ decodeMask ^ decodeDivisor ^ decodeOffset);
                // The odd-counter path decodes one character per iteration.
                index++;
            }
        }
        // Builds the result from the filled character buffer.
        return new String(result);
    }

    // Builds a string from the key table, masked by position and keyXor.
    private static String decodeChars(int count, char keyXor, int offset) {
        // Counter updates here do not affect the decoded characters.
        tempIndexA = (tempIndexB + 75) % 128;
        char[] charArray = new char[count];
        int index = 0;
        while (index < count) {
            tempIndexB = (tempIndexA + 25) % 128;
            // Each character is keyChars[offset + index] XORed with index * mixFactor and with
            // keyXor, truncated to 16 bits. At index 0 the product is 0, so the first character is
            // just keyChars[offset] ^ keyXor.
            charArray[index] = (char) (int) (keyChars[offset + index] ^ index * mixFactor ^ keyXor);
            index++;
        }
        return new String(charArray);
    }

    static void initKeyTables() {
        // Called once from the static initializer, before any string is decoded.
        mixFactor = -5180871545184919429L;
        keyChars = new char[0];
    }

    private int superHashCode() {
        // Returns Object's identity-based hash for this instance, since the class extends Object
        // directly.
        return super.hashCode();
    }
}
