/*
 * Holds one set of single-use key material (an id, nine byte arrays and a transaction counter) and
 * serves each value through the CardDataSource getters. deserialize parses JSON text with flexjson
 * into SingleUseKeyJson, turns its hex fields into bytes and builds an instance. serialize reads
 * any CardDataSource back through those getters into a SingleUseKeyJson and encodes it with
 * TypedSerializer. Every method also advances four static counters that all instances share, and
 * the counters' parity picks branches, some of which throw NullPointerException instead of
 * returning. The logger name is built per instance from two private string decoders plus the class
 * name.
 */
package com.sylatix.mpsdk.implementation;

import flexjson.JSONDeserializer;
import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.codec.TypedSerializer;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.A0001001.text.StringDecoder;

public class SingleUseKeyData implements CardDataSource {
    /**
     * Read only by decodeChars; initTables fills it from the static initializer, so it is set
     * before any instance field initializer calls decodeChars.
     */
    private static char[] cipherTable;
    /**
     * Multiplied by each character's index and mixed into that character in decodeChars; set by
     * initTables.
     */
    private static long cipherKey;
    // Branch counters that steer the control flow; some branches end in a deliberate null dereference.
    private static int counterB = 0;
    /**
     * This field, counterC and counterD are reassigned by nearly every method, usually as some sum
     * mod 128, and their parity decides which branch runs next; their values depend on the order
     * of all earlier calls in the process.
     */
    private static int counterA;
    private static int counterC;
    private static int counterD;
    /**
     * XORed into every character that decodeString produces; set in the static initializer after
     * initTables.
     */
    private static long stringKey;
    /**
     * decodeChars(7, 0, 0) yields seven characters, decodeString drops the first one as its seed
     * and decodes the other six, and the class's fully qualified name is appended to that prefix
     * to name the EncodedLabel that is fetched or created.
     */
    private EncodedLabel logger = EncodedLabel.getOrCreate(new StringBuilder(decodeString(decodeChars(7, (char) 0, 0).intern()).intern()).append(SingleUseKeyData.class.getName()).toString());
    private final String id;
    private final byte[] sukInfo;
    private final byte[] sukContactlessUmd;
    private final byte[] sukRemotePaymentUmd;
    private final byte[] sessionKeyContactlessUmd;
    private final byte[] sessionKeyRemotePaymentUmd;
    private final byte[] sessionKeyContactlessMd;
    private final byte[] sessionKeyRemotePaymentMd;
    private final byte[] idn;
    private final int atc;
    private final byte[] hash;

    /**
     * Every array argument goes through StringDecoder.cloneBytes before it is stored, while id and
     * atc are kept as given; the getters later hand out these stored arrays directly rather than
     * new ones.
     */
    public SingleUseKeyData(String id, byte[] sukInfo, byte[] sukContactlessUmd, byte[] sukRemotePaymentUmd, byte[] sessionKeyContactlessUmd, byte[] sessionKeyRemotePaymentUmd, byte[] sessionKeyContactlessMd, byte[] sessionKeyRemotePaymentMd, byte[] idn, int atc, byte[] hash) {
        this.id = id;
        this.sukInfo = StringDecoder.cloneBytes(sukInfo);
        this.sukContactlessUmd = StringDecoder.cloneBytes(sukContactlessUmd);
        this.sukRemotePaymentUmd = StringDecoder.cloneBytes(sukRemotePaymentUmd);
        this.sessionKeyContactlessUmd = StringDecoder.cloneBytes(sessionKeyContactlessUmd);
        this.sessionKeyRemotePaymentUmd = StringDecoder.cloneBytes(sessionKeyRemotePaymentUmd);
        this.sessionKeyContactlessMd = StringDecoder.cloneBytes(sessionKeyContactlessMd);
        this.sessionKeyRemotePaymentMd = StringDecoder.cloneBytes(sessionKeyRemotePaymentMd);
        this.idn = StringDecoder.cloneBytes(idn);
        this.atc = atc;
        this.hash = StringDecoder.cloneBytes(hash);
    }

    @Override
    public String getPan() {
        int i = 2 % 2;
        int i1 = counterA + 103;
        counterB = i1 % 128;
        int i2 = counterD + 3;
        counterC = i2 % 128;
        String s = this.id;
        int i3 = counterB + 63;
        counterA = i3 % 128;
        // Every path that returns gives back id; the branches only move the counters. For example,
        // with counterA = 0, i1 = 103 and counterB = 103, then i3 = 166, so the even branch runs
        // and counterA becomes 38.
        if (i3 % 2 == 0) {
            int i4 = counterD >> 46;
            counterC = i4 >>> 81;
            if (i4 + 3 == 0) {
                return s;
            }
        } else {
            int i4 = counterD + 31;
            counterC = i4 % 128;
            if (i4 % 2 == 0) {
                return s;
            }
        }
        int i5 = counterA + 49;
        counterB = i5 % 128;
        return s;
    }

    @Override
    public byte[] getCvc3Data() {
        int i = 2 % 2;
        int i1 = counterA + 83;
        counterB = i1 % 128;
        boolean z;
        // z decides whether the null dereference runs. Example: counterA = 0 makes i1 = 83, which
        // is odd, so i2 = counterD / 56 and z is false while counterD is between 0 and 55, because
        // i2 is then 0.
        if (i1 % 2 == 0) {
            int i2 = counterD + 27;
            counterC = i2 % 128;
            z = i2 % 2 != 0;
        } else {
            int i2 = counterD / 56;
            counterC = i2 - 1680;
            z = i2 << 2 != 0;
        }
        ArrayUtils.validate(this.sukInfo);
        byte[] bArr = this.sukInfo;
        if (z) {
            ((Object) null).hashCode();
        } else {
            int i3 = counterA + 97;
            counterB = i3 % 128;
        }
        return bArr;
    }

    @Override
    public byte[] getAfl() {
        int i = 2 % 2;
        int i2 = counterB + 43;
        counterA = i2 % 128;
        int i3 = counterC + 49;
        counterD = i3 % 128;
        // No counter branch here can throw, so sukContactlessUmd is returned whenever validate
        // returns.
        ArrayUtils.validate(this.sukContactlessUmd);
        byte[] bArr = this.sukContactlessUmd;
        int i4 = counterA + 39;
        counterB = i4 % 128;
        int i5 = counterD + 123;
        counterC = i5 % 128;
        return bArr;
    }

    @Override
    public byte[] getAuthData() {
        int i = 2 % 2;
        int i1 = counterD + 107;
        counterC = i1 % 128;
        ArrayUtils.validate(this.sukRemotePaymentUmd);
        byte[] bArr = this.sukRemotePaymentUmd;
        int i2 = counterB + 67;
        counterA = i2 % 128;
        int i3 = counterD + 113;
        counterC = i3 % 128;
        // The odd case throws after validate. With counterD = 0, i3 = 113 is odd, so this call
        // ends in the null dereference.
        if (i3 % 2 != 0) {
            int i4 = counterB + 47;
            counterA = i4 % 128;
            ((Object) null).hashCode();
        } else {
            int i4 = counterA + 117;
            counterB = i4 % 128;
        }
        return bArr;
    }

    @Override
    public byte[] getUnpredictableNumber() {
        int i = 2 % 2;
        int i1 = counterA + 43;
        counterB = i1 % 128;
        // Neither branch throws. An int shift by 75 uses only the low five bits of the count, so
        // this shifts by 11; for example, counterD = 100 gives 0 and counterC = 0.
        if (i1 % 2 != 0) {
            counterC = (counterD >>> 75) % 29339;
        } else {
            int i2 = counterD + 49;
            counterC = i2 % 128;
        }
        ArrayUtils.validate(this.sessionKeyContactlessUmd);
        byte[] bArr = this.sessionKeyContactlessUmd;
        int i3 = counterA + 69;
        counterB = i3 % 128;
        int i4 = counterC + 77;
        counterD = i4 % 128;
        return bArr;
    }

    @Override
    public byte[] getCiac() {
        int i = 2 % 2;
        int i1 = counterC + 69;
        counterD = i1 % 128;
        boolean z;
        // An even i1 always sets z and leads to the throw. With counterC = 1, i1 = 70 and the call
        // throws. With counterC = 0 and counterB = 0, i1 = 69 and i2 = 123, both odd, so z is
        // false and the array is returned.
        if (i1 % 2 == 0) {
            int i2 = counterB + 95;
            counterA = i2 % 128;
            z = true;
        } else {
            int i2 = counterB + 123;
            counterA = i2 % 128;
            z = i2 % 2 == 0;
        }
        byte[] bArr;
        if (z) {
            ArrayUtils.validate(this.sessionKeyRemotePaymentUmd);
            bArr = this.sessionKeyRemotePaymentUmd;
            ((Object) null).hashCode();
        } else {
            ArrayUtils.validate(this.sessionKeyRemotePaymentUmd);
            bArr = this.sessionKeyRemotePaymentUmd;
            int i3 = counterB + 39;
            counterA = i3 % 128;
        }
        int i4 = counterD + 43;
        counterC = i4 % 128;
        return bArr;
    }

    @Override
    public byte[] getIccData() {
        int i = 2 % 2;
        int i1 = counterD + 27;
        counterC = i1 % 128;
        // Returns sessionKeyContactlessMd after validate; no branch here throws.
        byte[] bArr = this.sessionKeyContactlessMd;
        ArrayUtils.validate(bArr);
        byte[] bArr2 = this.sessionKeyContactlessMd;
        int i2 = counterA + 23;
        counterB = i2 % 128;
        int i3 = counterD + 9;
        counterC = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = counterB + 1;
            counterA = i4 % 128;
        }
        return bArr2;
    }

    @Override
    public byte[] getAip() {
        int i = 2 % 2;
        int i1 = counterB + 45;
        counterA = i1 % 128;
        int i2 = counterC + 21;
        counterD = i2 % 128;
        // Both branch pairs only step counterB by different amounts; the returned array is
        // sessionKeyRemotePaymentMd either way.
        if (i2 % 2 != 0) {
            int i3 = counterA + 63;
            counterB = i3 % 128;
        } else {
            int i3 = counterA + 31;
            counterB = i3 % 128;
        }
        ArrayUtils.validate(this.sessionKeyRemotePaymentMd);
        byte[] bArr = this.sessionKeyRemotePaymentMd;
        int i4 = counterD + 67;
        counterC = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = counterA + 15;
            counterB = i5 % 128;
        } else {
            int i5 = counterA + 23;
            counterB = i5 % 128;
        }
        return bArr;
    }

    @Override
    public byte[] getCryptogram() {
        int i = 2 % 2;
        int i1 = counterA + 69;
        counterB = i1 % 128;
        boolean z;
        // The odd branch leaves counterD at 7569 or more (counterC = 5 gives i2 = 5, counterD =
        // 7574 and z true) until a later method reduces it mod 128; the returned value is idn in
        // both cases.
        if (i1 % 2 == 0) {
            int i2 = counterC + 87;
            counterD = i2 % 128;
            z = i2 % 2 == 0;
        } else {
            int i2 = counterC % 27;
            counterD = i2 + 7569;
            z = i2 - 5 == 0;
        }
        if (z) {
            int i3 = counterB + 71;
            counterA = i3 % 128;
        } else {
            int i3 = counterA + 15;
            counterB = i3 % 128;
        }
        ArrayUtils.validate(this.idn);
        return this.idn;
    }

    @Override
    public int getAtc() {
        int i = 2 % 2;
        int i1 = counterA + 109;
        counterB = i1 % 128;
        int i2 = counterA + 83;
        counterB = i2 % 128;
        boolean z;
        if (i2 % 2 != 0) {
            // The odd branch can make counterC negative. For example, counterD = 10 gives counterC
            // = -31954, and because Java's % keeps the sign of the dividend, later "counterC + n %
            // 128" results stay negative until the sum passes zero.
            int i3 = counterD % 44;
            counterC = i3 - 31964;
            z = i3 - 2 == 0;
        } else {
            int i3 = counterD + 85;
            counterC = i3 % 128;
            z = i3 % 2 == 0;
        }
        if (z) {
            int i4 = counterB + 67;
            counterA = i4 % 128;
        }
        return this.atc;
    }

    @Override
    public byte[] getCdol() {
        int i = 2 % 2;
        int i1 = counterC + 121;
        counterD = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = counterA + 63;
            counterB = i2 % 128;
            int i3 = counterA + 119;
            counterB = i3 % 128;
        } else {
            int i2 = counterB + 103;
            counterA = i2 % 128;
        }
        ArrayUtils.validate(this.hash);
        byte[] bArr = this.hash;
        int i4 = counterC + 85;
        counterD = i4 % 128;
        // The null dereference runs whenever counterC is odd; counterC = 1 gives i4 = 86, which is
        // even, so hash is never returned on that call.
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
        } else {
            int i5 = counterA + 31;
            counterB = i5 % 128;
        }
        return bArr;
    }

    @Override // com.sylatix.mpsdk.componentinterface.CardDataSource
    public void reset() {
        int i = 2 % 2;
        int i1 = counterD + 43;
        counterC = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = counterA + 73;
            counterB = i2 % 128;
        }
        // Seven arrays are handed to ArrayUtils.wipe, and they are the same objects the getters
        // return, so callers already holding them see whatever wipe does.
        ArrayUtils.wipe(this.sukInfo);
        ArrayUtils.wipe(this.sukContactlessUmd);
        ArrayUtils.wipe(this.sukRemotePaymentUmd);
        ArrayUtils.wipe(this.sessionKeyContactlessUmd);
        ArrayUtils.wipe(this.sessionKeyRemotePaymentUmd);
        ArrayUtils.wipe(this.idn);
        ArrayUtils.wipe(this.hash);
        int i3 = counterC + 61;
        counterD = i3 % 128;
        // The wipes have already run when this branch throws, so a caller that catches the
        // exception still finds the arrays processed.
        if (i3 % 2 == 0) {
            int i4 = counterB + 23;
            counterA = i4 % 128;
            ((Object) null).hashCode();
            return;
        }
        int i4 = counterA + 33;
        counterB = i4 % 128;
    }

    public static CardDataSource deserialize(byte[] bArr) {
        int i = 2 % 2;
        // Uses the platform default charset to turn the bytes into JSON text.
        String str = new String(bArr);
        SingleUseKeyJson singleUseKeyJson = (SingleUseKeyJson) new JSONDeserializer<>().deserialize(str, SingleUseKeyJson.class);
        byte[] sukContactlessUmd = null;
        byte[] sukRemotePaymentUmd = null;
        byte[] sessionKeyContactlessUmd = null;
        byte[] sessionKeyRemotePaymentUmd = null;
        byte[] sessionKeyContactlessMd = null;
        byte[] sessionKeyRemotePaymentMd = null;
        // Each of the six optional hex fields is converted only when present; otherwise its local
        // stays null and null reaches the constructor.
        if (singleUseKeyJson.getSessionKeyContactlessMd() != null) {
            int i1 = counterD + 107;
            counterC = i1 % 128;
            sessionKeyContactlessMd = ByteBuffer2.ofHex(singleUseKeyJson.getSessionKeyContactlessMd()).getBytes();
        }
        if (singleUseKeyJson.getSessionKeyRemotePaymentMd() != null) {
            int i2 = counterA + 25;
            counterB = i2 % 128;
            int i3 = counterC + 77;
            counterD = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = counterB + 25;
                counterA = i4 % 128;
            }
            sessionKeyRemotePaymentMd = ByteBuffer2.ofHex(singleUseKeyJson.getSessionKeyRemotePaymentMd()).getBytes();
        }
        if (singleUseKeyJson.getSukContactlessUmd() != null) {
            int i2 = counterA + 69;
            counterB = i2 % 128;
            sukContactlessUmd = ByteBuffer2.ofHex(singleUseKeyJson.getSukContactlessUmd()).getBytes();
            int i3 = counterD + 123;
            counterC = i3 % 128;
        }
        if (singleUseKeyJson.getSukRemotePaymentUmd() != null) {
            sukRemotePaymentUmd = ByteBuffer2.ofHex(singleUseKeyJson.getSukRemotePaymentUmd()).getBytes();
            int i2 = counterD + 113;
            counterC = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = counterB + 29;
                counterA = i3 % 128;
            }
        }
        if (singleUseKeyJson.getSessionKeyContactlessUmd() != null) {
            int i2 = counterB + 31;
            counterA = i2 % 128;
            sessionKeyContactlessUmd = ByteBuffer2.ofHex(singleUseKeyJson.getSessionKeyContactlessUmd()).getBytes();
        }
        if (singleUseKeyJson.getSessionKeyRemotePaymentUmd() != null) {
            sessionKeyRemotePaymentUmd = ByteBuffer2.ofHex(singleUseKeyJson.getSessionKeyRemotePaymentUmd()).getBytes();
        }
        // sukInfo, idn and hash are converted without a null check, and id and atc are copied from
        // the JSON unchanged.
        return new SingleUseKeyData(singleUseKeyJson.getId(), ByteBuffer2.ofHex(singleUseKeyJson.getSukInfo()).getBytes(), sukContactlessUmd, sukRemotePaymentUmd, sessionKeyContactlessMd, sessionKeyRemotePaymentMd, sessionKeyContactlessUmd, sessionKeyRemotePaymentUmd, ByteBuffer2.ofHex(singleUseKeyJson.getIdn()).getBytes(), singleUseKeyJson.getAtc(), ByteBuffer2.ofHex(singleUseKeyJson.getHash()).getBytes());
    }

    public static byte[] serialize(CardDataSource cardDataSource) {
        int i = 2 % 2;
        int i1 = counterA + 37;
        counterB = i1 % 128;
        // Calls all eleven getters of the source in constructor order; for an instance of this
        // class, any getter that lands on a throwing branch aborts serialization, and each call
        // moves the shared counters.
        SingleUseKeyJson singleUseKeyJson = new SingleUseKeyJson(cardDataSource.getPan(), cardDataSource.getCvc3Data(), cardDataSource.getAfl(), cardDataSource.getAuthData(), cardDataSource.getUnpredictableNumber(), cardDataSource.getCiac(), cardDataSource.getIccData(), cardDataSource.getAip(), cardDataSource.getCryptogram(), cardDataSource.getAtc(), cardDataSource.getCdol());
        byte[] bytes = new TypedSerializer<>(SingleUseKeyJson.class).serialize(singleUseKeyJson).getBytes();
        int i2 = counterD + 71;
        counterC = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = counterA + 51;
            counterB = i3 % 128;
        }
        int i4 = counterB + 73;
        counterA = i4 % 128;
        return bytes;
    }

    // Decodes a string whose first character seeds the per-position XOR with stringKey.
    private static String decodeString(String str) {
        int i = 2 % 2;
        int i1 = counterA + 21;
        counterB = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = counterD * 119;
            counterC = i2 >> 80;
        } else {
            int i2 = counterD + 7;
            counterC = i2 % 128;
        }
        char[] charArray = null;
        // When str is null, charArray stays null and reading its first element throws
        // NullPointerException; an empty string instead throws ArrayIndexOutOfBoundsException at
        // that same read.
        if (str != null) {
            int i3 = counterB + 79;
            counterA = i3 % 128;
            charArray = str.toCharArray();
            int i4 = counterC + 77;
            counterD = i4 % 128;
        } else {
            int i3 = counterA + 11;
            counterB = i3 % 128;
        }
        // The first character is only the seed, so the output is one character shorter than the
        // input; a 7-character input yields 6.
        char c = charArray[0];
        char[] cArr = new char[charArray.length - 1];
        int i5 = 1;
        while (i5 < charArray.length) {
            // i5 * c is computed as an int and XORed with the character, then widened to long for
            // the XOR with stringKey; the cast to char keeps only the low 16 bits. Index 3 with
            // seed c becomes (charArray[3] ^ 3*c ^ stringKey) truncated to 16 bits.
            long j = charArray[i5] ^ i5 * c;
            cArr[i5 - 1] = (char) (j ^ stringKey);
            i5++;
        }
        int i6 = counterB + 103;
        counterA = i6 % 128;
        return new String(cArr);
    }

    // Decodes a slice of cipherTable using cipherKey and the given key character.
    private static String decodeChars(int length, char key, int offset) {
        int i = 2 % 2;
        int i1 = counterB + 113;
        counterA = i1 % 128;
        char[] cArr = new char[length];
        int i2 = 0;
        int i3 = counterA + 37;
        counterB = i3 % 128;
        while (i2 < length) {
            int i4 = counterB + 21;
            counterA = i4 % 128;
            // The odd branch fills slot i2 from cipherTable[offset + i2] mixed with i2 * cipherKey
            // and key, then advances by one. The even branch indexes offset >>> i2, subtracts
            // instead of XORing and advances by 106, which ends the loop for any length up to 106.
            if (i4 % 2 != 0) {
                cArr[i2] = (char) (cipherTable[offset + i2] ^ i2 * cipherKey ^ key);
                i2++;
            } else {
                cArr[i2] = (char) (cipherTable[offset >>> i2] - i2 * cipherKey + key);
                i2 += 106;
            }
            int i5 = counterA + 51;
            counterB = i5 % 128;
        }
        return new String(cArr);
    }

    /**
     * Runs once from the static initializer; the seven-entry table is exactly what decodeChars(7,
     * 0, 0) reads for the logger prefix.
     */
    static void initTables() {
        cipherKey = -4543334971228900506L;
        cipherTable = new char[]{'\ue705', '\u86c8', '\u7a7a', '\u7d8e', '\u8354', '\ud163', '\u8ca2'};
    }

    static {
        // counterB is already 0 from its declaration, which runs first in textual order. After
        // this block counterA is (0 + 107) % 128 = 107, counterB is 0, counterC is 0 and counterD
        // is 1.
        counterA = 1;
        initTables();
        counterC = 0;
        counterD = 1;
        stringKey = -8582898168701857032L;
        int i = counterB + 107;
        counterA = i % 128;
    }
}
