/*
 * Holds a pair of byte sequences and, on reset, turns it into a nested TLV structure that is bound
 * to the inherited cipher session. setPair must run before reset, because reset reads both fields.
 * reset registers each inner element with the supplied ContextRegistry before it binds the outer
 * one. The static helpers rebuild text and method names from tables filled in the static
 * initializer. toString uses them for its returned string and for its reflective calls. The static
 * counters are shared by all instances, and several methods update them.
 */
package com.sylatix.cache.table;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.CipherSession;
import com.sylatix.codec.CryptoContext;
import com.sylatix.faults.AuthException;
import com.sylatix.faults.ErrorCode;
import com.sylatix.registry.ContextRegistry;
import com.sylatix.registry.Tlv;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.codec.errors.GeneralException;
import com.sylatix.codec.errors.StorageException;

public final class ExportPair extends CipherSession {
    /**
     * Stored by setPair and emitted by reset under the typeKey tag; toString renders it as hex, or
     * as an empty string when null.
     */
    private ByteSequence value;
    /**
     * Stored from setPair's key argument and emitted by reset under the valueKey tag.
     */
    private ByteSequence name;
    private static int pairIndex;
    private static int pairShift;
    private static short[] pairKeyShorts;
    private static byte[] pairData;
    private static int pairOffset;
    private static int pairStateA;
    private static int pairStateC = 0;
    private static int pairStateD = 1;
    private static byte[] pairKeyBytes = null;
    /**
     * One-byte tags built in the static initializer: reset uses valueKey and typeKey for the inner
     * elements and nameKey for the outer container.
     */
    private static final ByteSequence typeKey;
    public static final ByteSequence valueKey;
    private static final ByteSequence nameKey;

    static {
        // Runs before the tags are built so that the tables read by decodePairText and
        // decodePairKey are in place; initPairKeys sets the offsets and data, and initPairTables
        // sets the key byte array.
        initPairKeys();
        initPairTables();
        nameKey = ByteSequence.ofByte((byte) 119);
        valueKey = ByteSequence.ofByte((byte) -126);
        typeKey = ByteSequence.ofByte((byte) -108);
        int i = pairStateC + 31;
        pairStateD = i % 128;
        if (i % 2 == 0) {
        }
    }

    /**
     * Keeps the references exactly as passed, with no copy made here, so later changes to the
     * caller's sequences show up in reset and toString.
     */
    public final void setPair(ByteSequence key, ByteSequence value) {
        int i = pairStateC + 39;
        pairStateD = i % 128;
        if (i % 2 == 0) {
        }
        this.name = key;
        this.value = value;
        int i2 = pairStateC + 83;
        pairStateD = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    @Override
    public final void reset(ContextRegistry registry) {
        try {
            try {
                if (false) {
                    throw (GeneralException) null;
                }
                if (false) {
                    throw (CryptoException) null;
                }
                // Each inner element is registered before the container is created, so a
                // registration failure stops reset before bindSession. The order is name under
                // valueKey, then value under typeKey, both wrapped in one nameKey element.
                Tlv tlv = new Tlv(valueKey, this.name);
                registry.register(tlv);
                Tlv tlv2 = new Tlv(typeKey, this.value);
                registry.register(tlv2);
                super.bindSession(new Tlv(nameKey, new Tlv[]{tlv, tlv2}));
            } catch (GeneralException | CryptoException e) {
                CryptoContext.getInstance();
                decodePairText((short) 0, -38, 691387974, (byte) -39, 1668602232).intern();
                throw new AuthException(ErrorCode.message);
            }
            int i = pairStateC + 23;
            pairStateD = i % 128;
            switch (i % 2 == 0 ? 97 : 30) {
                case 30:
                    return;
                default:
                    return;
            }
        } catch (Throwable t) {
            // Rethrows whatever was caught as is, without wrapping it, whether it is checked or
            // not.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String toString() {
        try {
            CryptoContext.getInstance();
            decodePairText((short) 0, -86, 691388024, (byte) 27, 1668602202).intern();
            Object[] args = new Object[1];
            int i = pairStateC + 71;
            pairStateD = i % 128;
            if (i % 2 == 0) {
            }
            Class cls;
            try {
                Class<Object> objectClass = Object.class;
                byte b = (byte) (pairKeyBytes[11] + 1);
                byte b1 = (byte) -pairKeyBytes[11];
                // Looks up a public no-argument method on Object whose name decodePairKey builds
                // from pairKeyBytes[11], calls it on this instance and casts the result to Class.
                cls = (Class) objectClass.getMethod(decodePairKey(b, b1, (byte) (b1 - 1)), null).invoke(this, null);
            } catch (Throwable e) {
                // Reflective failures usually arrive wrapped, so the underlying cause is rethrown
                // when present, otherwise the caught exception itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            args[0] = cls.getSimpleName();
            decodePairText((short) 0, -81, 691388026, (byte) 80, 1668602256).intern();
            Object[] nameArgs = new Object[1];
            String nameText;
            switch (this.name != null ? 1 : 0) {
                case 1:
                    nameText = this.name.toHex();
                    break;
                default:
                    nameText = "";
                    break;
            }
            nameArgs[0] = nameText;
            decodePairText((short) 0, -82, 691388033, (byte) -63, 1668602274).intern();
            Object[] valueArgs = new Object[1];
            StringBuilder sb = new StringBuilder();
            String valueText;
            switch (this.value != null ? 0 : 1) {
                case 0:
                    {
                        int i2 = pairStateD + 25;
                        pairStateC = i2 % 128;
                        valueText = i2 % 2 != 0 ? this.value.toHex() : this.value.toHex();
                        break;
                    }
                default:
                    valueText = "";
                    break;
            }
            StringBuilder sb2 = sb.append(valueText)
                    .append(decodePairText((short) 0, -88, 691388039, (byte) 108, 1668602258).intern());
            Object text;
            try {
                Class<Object> objectClass = Object.class;
                byte b = (byte) -pairKeyBytes[11];
                byte b1 = (byte) (b - 1);
                // The same kind of reflective lookup, with the name built from the negated byte at
                // index 11, this time invoked on the builder that holds the value text and the
                // appended suffix.
                text = objectClass.getMethod(decodePairKey(b, b1, (byte) b1), null).invoke(sb2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            valueArgs[0] = text;
            // Returns the string that decodePairText rebuilds from the fixed arguments of this
            // call.
            return decodePairText((short) 0, -57, 691388039, (byte) 90, 1668602236).intern();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rebuilds a string char by char from the data table, each char relative to the previous one.
    private static String decodePairText(short s, int i, int i1, byte b, int i2) {
        StringBuilder sb = new StringBuilder();
        int count;
        int fromTable;
        // The char count is pairShift plus i, and only a result of -1 switches to reading the
        // count from a table at pairOffset + i1. Example: with pairShift 89, i = -38 gives 51
        // chars and i = -86 gives 3.
        if ((count = pairShift + i) == -1) {
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            // Table mode prefers pairData when it is non-null and otherwise falls back to
            // pairKeyShorts, the same choice the character loop makes.
            switch (pairData != null ? 20 : 56) {
                case 20:
                    {
                        count = (byte) (pairData[pairOffset + i1] + pairShift);
                        int i7 = pairStateD + 21;
                        pairStateC = i7 % 128;
                        if (i7 % 2 != 0) {
                        }
                        break;
                    }
                default:
                    count = (short) (pairKeyShorts[pairOffset + i1] + pairShift);
                    break;
            }
        }
        // A count of zero or less returns an empty string.
        if (count > 0) {
            // Reading runs backwards from this start. Example: i1 = 691387974 plus pairOffset
            // -691387974 gives 0, so a count of 51 starts at index 49, plus one in table mode.
            int start = i1 + count - 2 + pairOffset;
            int adjust;
            switch (fromTable != 0 ? 0 : 1) {
                case 1:
                    adjust = 0;
                    break;
                default:
                    adjust = 1;
                    break;
            }
            int pos = start + adjust;
            // The first char is pairStateA + i2, and each later char adds a transformed table
            // entry to the previous one, so the chars form a running sum.
            char c = (char) (pairStateA + i2);
            sb.append(c);
            for (int k = 1; k < count; k++) {
                if (pairData != null) {
                    // Adds s to the entry, truncates the result to a byte, xors it with b, then
                    // adds the previous char.
                    c = (char) (((byte) (pairData[pos--] + s) ^ b) + c);
                    int i10 = pairStateC + 57;
                    pairStateD = i10 % 128;
                    if (i10 % 2 == 0) {
                    }
                } else {
                    c = (char) (((short) (pairKeyShorts[pos--] + s) ^ b) + c);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    // Builds a short name from running offsets into pairKeyBytes.
    private static String decodePairKey(short s, int i, int i1) {
        // The start value, index and length all derive from the arguments. Example: s = 0, i = 0
        // and i1 = 1 give a first byte of 103, a first read at index 11 and a 6-char result.
        int value = s * 13 + 103;
        int index = 10 - i * 7;
        int length = 8 - i1 * 2;
        int pos = -1;
        byte[] data = pairKeyBytes;
        byte[] out = new byte[length];
        int last = length - 1;
        switch (data == null ? 51 : 71) {
            case 71:
                break;
            default:
                {
                    int i6 = pairStateD + 33;
                    pairStateC = i6 % 128;
                    if (i6 % 2 != 0) {
                    }
                    value = last + index - 4;
                    int i7 = pairStateC + 115;
                    pairStateD = i7 % 128;
                    if (i7 % 2 == 0) {
                    }
                    break;
                }
        }
        while (true) {
            // Each step writes the low byte of the running value, then moves one position forward
            // in data and adds that byte minus 4.
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor maps each byte to one char with a high byte of 0.
                return new String(out, 0);
            }
            index++;
            value = value + data[index] - 4;
            int i7 = pairStateC + 115;
            pairStateD = i7 % 128;
            if (i7 % 2 == 0) {
            }
        }
    }

    private static void initPairTables() {
        int i = pairStateC + 15;
        pairStateD = i % 128;
        if (i % 2 == 0) {
        }
        // Sets the array that decodePairKey reads and that toString indexes at position 11.
        pairKeyBytes = new byte[]{};
        pairIndex = 121;
        int i2 = pairStateD + 13;
        pairStateC = i2 % 128;
        switch (i2 % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                return;
        }
    }

    static void initPairKeys() {
        // These offsets cancel the large i1 and i2 arguments passed to decodePairText: pairOffset
        // plus i1 gives a small table index, and pairStateA plus i2 gives the first char.
        pairOffset = -691387974;
        pairStateA = -1668602165;
        pairShift = 89;
        pairData = new byte[]{};
    }

    /**
     * The generic cast is unchecked, so the throwable escapes unchanged, while callers write throw
     * sneakyThrow(t) to satisfy definite-return rules; no RuntimeException is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
