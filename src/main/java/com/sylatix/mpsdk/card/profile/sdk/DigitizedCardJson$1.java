/*
 * Exposes a DigitizedCardJson as an MchipCardProfile. The scalar getters convert fields with
 * ArrayUtils.toBytes. Wallet, contactless and DSRP data are returned through nested adapter
 * classes, and the last two can return null. getVersion compares the profile version string,
 * ignoring case, with a string produced by decodeChars and then decryptString, which use the two
 * static keys set in the static block. Six static counters are shared across all instances and
 * stepped modulo 128; their parity picks branches, including the guarded throwing calls.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;

import app.core.CharTransform;

class DigitizedCardJson$1 implements MchipCardProfile {

    /**
     * This is the XOR key for decodeChars. It is assigned only through initCharKey from the static
     * block, so it holds its value before any getter can decode.
     */
    private static long charKey;

    // control-flow counters updated on every call
    private static int flowLow = 0;

    private static int flowHigh;

    private static int branchLow;

    private static int branchHigh;

    /**
     * This key is used twice in decryptString: once as the argument to CharTransform.transform,
     * and once multiplied by the position in the per-char XOR.
     */
    private static long stringKey;

    final DigitizedCardJson owner;

    /**
     * Every getter reads its fields from this object; nothing is copied when the adapter is built.
     */
    final DigitizedCardJson digitizedCardJson;

    static {
        flowHigh = 1;
        // The key is set before any string can be decoded, because getVersion is only reachable
        // once the class has finished initialising.
        initCharKey();
        branchLow = 0;
        branchHigh = 1;
        stringKey = -1248273800412003558L;
        int step = flowLow + 9;
        flowHigh = step % 128;
    }

    DigitizedCardJson$1(DigitizedCardJson owner, DigitizedCardJson digitizedCardJson) {
        this.owner = owner;
        this.digitizedCardJson = digitizedCardJson;
    }

    @Override
    public ProfileVersion getVersion() {
        int step = flowLow + 61;
        flowHigh = step % 128;
        boolean firstPath;
        if (step % 2 == 0) {
            // Java masks an int shift count to its low five bits, so >> 73 shifts by 9. With
            // branchHigh at 1 the result is 0, branchLow becomes 3602, and firstPath is false.
            int shifted = branchHigh >> 73;
            branchLow = shifted + 3602;
            firstPath = shifted / 3 != 0;
        } else {
            int next = branchHigh + 37;
            branchLow = next % 128;
            firstPath = next % 2 != 0;
        }
        int route;
        if (firstPath) {
            int next = flowHigh + 49;
            flowLow = next % 128;
            // Only this arm can yield 39, the value that leads to the guarded call below; the
            // other arm yields 62 or 89.
            route = next % 2 != 0 ? 115 : 39;
        } else {
            int next = flowLow + 113;
            flowHigh = next % 128;
            route = next % 2 == 0 ? 62 : 89;
        }
        // The comparison ignores case and does nothing to trim the version string. Both the
        // decoded value and the decrypted value are interned.
        boolean matches = digitizedCardJson.profileVersion.equalsIgnoreCase(decryptString(decodeChars(new char[] {}).intern()).intern());
        if (route == 39) {
            // always throws NullPointerException
            ((DigitizedCardJson$1) null).superHashCode();
        } else if (matches) {
            int next = flowHigh + 99;
            flowLow = next % 128;
        }
        if (matches) {
            return ProfileVersion.MATCHING;
        }
        // Any version that does not match maps to DEFAULT; only a case-insensitive match gives
        // MATCHING.
        ProfileVersion version = ProfileVersion.DEFAULT;
        int next = branchLow + 27;
        branchHigh = next % 128;
        return version;
    }

    @Override
    public byte[] getDigitizedCardId() {
        int step = branchLow + 63;
        branchHigh = step % 128;
        byte[] bytes;
        // Both arms convert the same field, so the returned bytes do not depend on which arm runs.
        // Only the even arm also reaches the guarded call.
        if (step % 2 == 0) {
            int next = flowLow + 31;
            flowHigh = next % 128;
            bytes = ArrayUtils.toBytes(digitizedCardJson.digitizedCardId);
            // always throws NullPointerException
            ((DigitizedCardJson$1) null).superHashCode();
        } else {
            bytes = ArrayUtils.toBytes(digitizedCardJson.digitizedCardId);
        }
        int next = branchHigh + 17;
        branchLow = next % 128;
        if (next % 2 == 0) {
            int after = flowHigh + 125;
            flowLow = after % 128;
        }
        return bytes;
    }

    @Override
    public byte[] getCardCountryCode() {
        int step = flowHigh + 63;
        flowLow = step % 128;
        boolean firstPath;
        if (step % 2 != 0) {
            // Java masks an unsigned shift by 78 to a shift by 14, so any branchHigh under 16384,
            // including all values kept modulo 128, gives 0 and firstPath false.
            int shifted = branchHigh >>> 78;
            branchLow = shifted * 30788;
            firstPath = shifted / 3 != 0;
        } else {
            int next = branchHigh + 77;
            branchLow = next % 128;
            firstPath = next % 2 != 0;
        }
        if (firstPath) {
            int next = flowHigh + 107;
            flowLow = next % 128;
        }
        byte[] bytes = ArrayUtils.toBytes(digitizedCardJson.cardCountryCode);
        int next = branchLow + 95;
        branchHigh = next % 128;
        return bytes;
    }

    @Override
    public byte[] getPan() {
        int step = flowLow + 63;
        flowHigh = step % 128;
        int next = branchHigh + 87;
        branchLow = next % 128;
        if (next % 2 == 0) {
            int again = flowLow + 63;
            flowHigh = again % 128;
        }
        byte[] bytes = ArrayUtils.toBytes(digitizedCardJson.pan);
        int after = branchLow + 121;
        branchHigh = after % 128;
        return bytes;
    }

    @Override
    public boolean isTransactionIdRequired() {
        int step = branchHigh + 111;
        branchLow = step % 128;
        // The flag is read once before the counter updates, and the same value is returned
        // unchanged.
        boolean isTransactionIdRequired = digitizedCardJson.isTransactionIdRequired;
        int second = flowHigh + 115;
        flowLow = second % 128;
        int third = flowLow + 21;
        flowHigh = third % 128;
        int fourth = branchHigh + 13;
        branchLow = fourth % 128;
        int fifth = flowHigh + 89;
        flowLow = fifth % 128;
        return isTransactionIdRequired;
    }

    @Override
    public WalletData getWalletData() {
        int step = flowLow + 67;
        flowHigh = step % 128;
        // The wallet adapter is given this profile adapter rather than a wallet JSON part.
        WalletData result = new DigitizedCardJson$1$1(this);
        int second = flowLow + 81;
        flowHigh = second % 128;
        int third = branchLow + 37;
        branchHigh = third % 128;
        if (third % 2 == 0) {
            int next = flowLow + 13;
            flowHigh = next % 128;
            return result;
        }
        int next = flowHigh + 23;
        flowLow = next % 128;
        return result;
    }

    @Override
    public ContactlessPaymentData getContactlessPaymentData() {
        int step = flowLow + 65;
        flowHigh = step % 128;
        boolean skip;
        if (step % 2 == 0) {
            // The shift counts are masked to 10 and 7 bits, so every counter value below 128
            // becomes 0 and skip is false on this arm.
            int shifted = branchHigh >>> 106;
            branchLow = shifted >>> 39;
            skip = shifted >> 2 != 0;
        } else {
            int next = branchHigh + 49;
            branchLow = next % 128;
            skip = next % 2 != 0;
        }
        if (!skip) {
            int next = flowLow + 55;
            flowHigh = next % 128;
        }
        CardContactlessPaymentDataJson contactlessPaymentDataJson = digitizedCardJson.contactlessPaymentData;
        boolean returnsNull;
        // The null test only decides which counter sum is used. In both arms, the parity of that
        // sum decides whether the wrapper or the fallback path is taken.
        if (contactlessPaymentDataJson == null) {
            int next = flowLow + 71;
            flowHigh = next % 128;
            returnsNull = next % 2 != 0;
        } else {
            int next = flowHigh + 51;
            flowLow = next % 128;
            returnsNull = next % 2 != 0;
        }
        if (!returnsNull) {
            // The nested adapter is built around the JSON part read above and this profile
            // adapter.
            return new DigitizedCardJson$1$2(this, contactlessPaymentDataJson);
        }
        int next = branchLow + 9;
        branchHigh = next % 128;
        boolean trap;
        if (next % 2 == 0) {
            int after = flowLow + 105;
            flowHigh = after % 128;
            trap = true;
        } else {
            int after = flowHigh + 49;
            flowLow = after % 128;
            trap = after % 2 != 0;
        }
        if (trap) {
            // always throws NullPointerException
            ((DigitizedCardJson$1) null).superHashCode();
        }
        int last = flowLow + 39;
        flowHigh = last % 128;
        if (last % 2 == 0) {
            // always throws ArithmeticException
            int quotient = 76 / 0;
        }
        return null;
    }

    @Override
    public DsrpData getDsrpData() {
        int step = flowLow + 41;
        flowHigh = step % 128;
        boolean missing;
        if (step % 2 == 0) {
            // The even arm reads the field and then reaches the guarded call. The odd arm only
            // tests the field for null.
            CardDsrpDataJson cardDsrpDataJson = digitizedCardJson.dsrpData;
            // always throws NullPointerException
            ((DigitizedCardJson$1) null).superHashCode();
            missing = cardDsrpDataJson == null;
        } else {
            missing = digitizedCardJson.dsrpData == null;
        }
        if (!missing) {
            int next = flowHigh + 33;
            flowLow = next % 128;
            // The DSRP adapter receives this profile adapter, not the DSRP JSON object, so it
            // reads that data through the profile.
            DsrpData result = new DigitizedCardJson$1$3(this);
            int after = branchHigh + 29;
            branchLow = after % 128;
            return result;
        }
        int next = branchLow + 93;
        branchHigh = next % 128;
        int after = flowHigh + 49;
        flowLow = after % 128;
        if (after % 2 != 0) {
            // always throws NullPointerException
            ((DigitizedCardJson$1) null).superHashCode();
        }
        // A null dsrpData yields null, unless the odd-parity guard above runs first.
        return null;
    }

    // decrypts an obfuscated string; the first four chars act as a rolling key
    private static String decryptString(String str) {
        int step = branchLow + 99;
        branchHigh = step % 128;
        char[] source = null;
        if (str != null) {
            int next = flowHigh + 105;
            flowLow = next % 128;
            int after = branchHigh + 93;
            branchLow = after % 128;
            if (after % 2 == 0) {
                int last = flowHigh + 43;
                flowLow = last % 128;
            }
            source = str.toCharArray();
        } else {
            int next = flowLow + 57;
            flowHigh = next % 128;
        }
        char[] chars = CharTransform.transform(stringKey, source);
        // The first four chars after the transform are never output. They act as a repeating key:
        // char i is XORed with char i % 4 and with (i - 4) times stringKey narrowed to 16 bits, so
        // char 5 uses char 1 and one times the key.
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * stringKey);
        }
        // The output skips the four key chars, so a transformed array of length 10 gives a
        // six-char string.
        return new String(chars, 4, chars.length - 4);
    }

    private static String decodeChars(char[] encoded) {
        int step = flowHigh + 45;
        flowLow = step % 128;
        char seed;
        char[] decoded;
        int index;
        // On the even arm, char 0 is the seed and is left out of the output, so the result is one
        // char shorter. With three input chars, chars 1 and 2 are written to positions 0 and 1.
        if (step % 2 == 0) {
            seed = encoded[0];
            decoded = new char[encoded.length - 1];
            index = 1;
        } else {
            seed = encoded[0];
            decoded = new char[encoded.length / 1];
            index = 0;
        }
        while (index < encoded.length) {
            // The product of index and seed, XORed with charKey, is narrowed to a char, so only
            // the low 16 bits of that combination change each char.
            decoded[index - 1] = (char) (encoded[index] ^ index * seed ^ charKey);
            index++;
        }
        String result = new String(decoded);
        int next = flowLow + 31;
        flowHigh = next % 128;
        return result;
    }

    /**
     * This is called only from the static block, before the counters and stringKey are assigned.
     */
    static void initCharKey() {
        charKey = -2224198494019810611L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
