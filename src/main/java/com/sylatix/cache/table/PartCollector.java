/*
 * Builds a nested TLV from up to three byte parts and an optional session token and hands it to
 * the inherited reset. initParts or setThirdAndSource fill the instance fields, and reset later
 * reads them in host, alias, label, token order and wraps them under one outer tag. The static
 * counters stateA and stateB are shared by all instances and are rewritten modulo 128 by most
 * methods. Static tables set in the static initializer feed the string decoding used by reset and
 * toString.
 */
package com.sylatix.cache.table;

import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.CipherSession;
import com.sylatix.core.codec.CodecGuard;
import com.sylatix.faults.AuthException;
import com.sylatix.faults.ErrorCode;
import com.sylatix.registry.ContextRegistry;
import com.sylatix.registry.Tlv;
import com.sylatix.codec2.SecureSession;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.codec.errors.GeneralException;
import com.sylatix.codec.errors.StorageException;

import java.util.ArrayList;
import java.util.List;

/**
 * Cipher session that builds its TLV from the stored parts on every reset.
 */
public final class PartCollector extends CipherSession {


    /**
     * Tag of the enclosing TLV that wraps every inner element built by reset; the next three
     * constants tag the host, alias and label entries.
     */
    private static final ByteSequence outerName = ByteSequence.ofByte((byte)0x77);
    private static final ByteSequence hostName = ByteSequence.wrap(new byte[]{});
    private static final ByteSequence aliasName = ByteSequence.wrap(new byte[]{});
    private static final ByteSequence labelName = ByteSequence.wrap(new byte[]{});

    /** An optional host */
    private ByteSequence firstPart;
    /** The key name, always encoded */
    private ByteSequence thirdPart;
    /** An optional cache alias */
    private ByteSequence secondPart;
    /** An optional session contributing a token */
    private SecureSession session;

    /**
     * Rebuilds the TLV from the current fields on each call, so it must follow initParts or
     * setThirdAndSource. Storage, general and crypto failures become an AuthException, and any
     * other throwable is rethrown unchanged.
     */
    @Override
    public final void reset(ContextRegistry registry) {

        try {

            // The list order sets the order of elements inside the outer TLV.
            final List<Tlv> elements = new ArrayList<>();
            try {
                // Null host or alias parts are left out rather than encoded as empty entries.
                if (firstPart != null) {
                    elements.add(new Tlv(hostName, firstPart));
                }
                if (secondPart != null) {
                    elements.add(new Tlv(aliasName, secondPart));
                }
                // The label entry is added unconditionally, unlike the optional parts around it.
                elements.add(new Tlv(labelName, thirdPart));
                if (session != null) {
                    // Starting from stateA 0, check is 7, so stateB becomes 7.
                    int check = stateA + 7;
                    stateB = check % 128;
                    // The session's token is appended last, after the label.
                    elements.add(session.createToken());
                    // obfuscation trap: dereferences null on an even state
                    if (check % 2 == 0) {
                        ((PartCollector) null).superHashCode();
                    }
                    // Continuing the example, stateB 7 gives next 106, so stateA becomes 106.
                    int next = stateB + 99;
                    stateA = next % 128;
                }
                // The collected elements become the children of the outer TLV passed to the
                // superclass.
                super.reset(new Tlv(outerName, elements));
            } catch (StorageException | GeneralException | CryptoException e) {
                CodecGuard.check();
                decodeString((short) 0, -1, -174001141, (byte) 95, 1275718018).intern();
                // Callers see only this AuthException, not the storage, general or crypto
                // exception that caused it.
                throw new AuthException(ErrorCode.s);
            }
        } catch (Throwable t) {
            // sneakyThrow rethrows the same throwable without wrapping, so an AuthException keeps
            // its type.
            throw sneakyThrow(t);
        }
    }

    /**
     * Replaces all four fields at once; passing null for the first part, second part or session
     * drops that element from the next reset.
     */
    public final void initParts(final ByteSequence firstPart, final ByteSequence secondPart,
                                final ByteSequence thirdPart, final SecureSession session) {
        int check = stateA + 65;
        stateB = check % 128;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
        this.session = session;
        // obfuscation trap: dereferences null on an even state
        if (check % 2 == 0) {
            ((PartCollector) null).superHashCode();
        }
        int next = stateA + 61;
        stateB = next % 128;
    }

    /**
     * Changes only the label part and session, leaving the first and second parts from an earlier
     * initParts in place.
     */
    public final void setThirdAndSource(final ByteSequence thirdPart, final SecureSession session) {
        int check = stateA + 63;
        stateB = check % 128;
        this.thirdPart = thirdPart;
        this.session = session;
        int next = stateB + 87;
        stateA = next % 128;
    }

    /**
     * Gathers the class's simple name and the hex form of each part, using empty text for null
     * parts, and returns a string produced by decodeString.
     */
    @Override
    public final String toString() {
        try {
            CodecGuard.check();
            decodeString((short) 0, -49, -174001091, (byte) -90, 1275717988).intern();
            Object[] nameArgs = new Object[1];
            Class<?> type;
            try {
                // invokes a decoded no-argument method of Object on this instance
                byte first = (byte) (keyTable38[4] + 1);
                byte second = (byte) (first + 1);
                // Calls a no-argument method of Object through reflection and casts its result to
                // a Class.
                type = (Class<?>) Object.class.getMethod(decodeAlias(first, second, second), (Class<?>[]) null)
                        .invoke(this, (Object[]) null);
            } catch (Throwable e) {
                // Rethrows the cause of a reflection failure so the exception raised by the
                // invoked method escapes rather than its wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            nameArgs[0] = type.getSimpleName();
            decodeString((short) 0, -37, -174001089, (byte) -128, 1275718042).intern();
            Object[] firstArgs = new Object[1];
            firstArgs[0] = firstPart != null ? firstPart.toHex() : "";
            decodeString((short) 0, -38, -174001075, (byte) 6, 1275718060).intern();
            Object[] secondArgs = new Object[1];
            String secondHex = "";
            if (secondPart != null) {
                int check = stateA + 77;
                stateB = check % 128;
                secondHex = secondPart.toHex();
            }
            secondArgs[0] = secondHex;
            decodeString((short) 0, -45, -174001062, (byte) -107, 1275718060).intern();
            Object[] thirdArgs = new Object[1];
            thirdArgs[0] = thirdPart != null ? thirdPart.toHex() : "";
            try {
                decodeString((short) 0, -44, -174001056, (byte) 85, 1275718060).intern();
                Object[] sessionArgs = new Object[1];
                String sessionHex = "";
                if (session != null) {
                    // The session is described by the hex form of its handle.
                    sessionHex = BitUtils.toHex(session.getHandle());
                    int check = stateA + 61;
                    stateB = check % 128;
                }
                sessionArgs[0] = sessionHex;
            } catch (StorageException | GeneralException | CryptoException e) {
                // an unreadable session handle leads to the same result below
            }
            decodeString((short) 0, -51, -174001049, (byte) -2, 1275718044).intern();
            return decodeString((short) 0, -12, -174001049, (byte) 80, 1275718018).intern();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decoding tables and counters are static, so every instance shares them; stateA starts at 0
     * and stateB at 1.
     */
    private static byte[] keyTable38;
    private static int keyOffset;
    private static byte[] byteTable;
    private static int tableBase;
    private static int decodeKey;
    private static int decodeOffset;
    private static short[] shortTable;
    private static int stateA = 0;
    private static int stateB = 1;
    static  {
        // initTables must run before any decodeString call. Tracing the start values,
        // initKeyTable2 sets stateB to 93, then next is 208 and stateA becomes 80.
        initTables();
        initKeyTable2();
        int next = stateB + 115;
        stateA = next % 128;
    }

    private static void initKeyTable2() {
        // The starting stateA 0 gives check 93, which is odd, so the first run takes the branch
        // that sets keyOffset to 192.
        int check = stateA + 93;
        stateB = check % 128;
        if (check % 2 == 0) {
            keyTable38 = new byte[]{};
            keyOffset = 12294;
        } else {
            keyTable38 = new byte[]{};
            keyOffset = 192;
        }
    }

    static void initTables() {
        decodeKey = -1275717951;
        decodeOffset = 174001141;
        tableBase = 52;
        byteTable = new byte[]{};
    }
    /**
     * The length comes from off shifted by tableBase, or from the table when the shifted value is
     * -1. The first character is codepoint plus decodeKey, and each later one adds a table byte,
     * offset by skey and XORed with xor, to the previous character while index walks down. A
     * shifted off of 3 yields three characters; zero or less yields an empty string.
     */
    private static String decodeString(short skey, int off, int pos, byte xor, int codepoint) {
        StringBuilder sb = new StringBuilder();

        off += tableBase;

        boolean synced = false;

        // Only an off argument of -53 reaches this branch, since tableBase is 52.
        if (off == -1) {
            synced = true;
        }

        if (synced) {
            int check = stateB + 47;
            stateA = check % 128;

            if (byteTable != null) {
                off = (byte)(byteTable[decodeOffset + pos] + tableBase);
            } else {
                off = (short)(shortTable[decodeOffset + pos] + tableBase);
            }
        }

        int index;
        char c;

        if (off > 0) {
            int check = stateB + 5;
            stateA = check % 128;

            // The parity of stateB plus 5 selects which formula places the starting index in the
            // table.
            if (check % 2 != 0) {
                index = (pos % off) << 2;

                index -= decodeOffset;

                if (synced) {
                    index++;
                }
            } else {
                index = pos + off - 2;

                index += decodeOffset;

                if (synced) {
                    index++;
                }
            }

            c = (char)(codepoint + decodeKey);

            sb.append(c);

            for (int i = 1; i < off; i++) {

                if (byteTable != null) {
                    c += (byte)(byteTable[index--] + skey) ^ xor;

                    int next = stateB + 45;
                    stateA = next % 128;
                } else {
                    c += (short)(shortTable[index--] + skey) ^ xor;
                }

                sb.append(c);
            }
        }

        return sb.toString();
    }
    /**
     * Produces 3 * j + 8 bytes, so j of 2 gives 14. Each byte after the first is the previous one
     * minus keyTable[pos] minus 4, with pos advancing from i + 5.
     */
    private static String decodeAlias(int i, int j, byte k) {
        int check = stateA + 55;
        stateB = check % 128;

        byte base;
        base = (byte)(103 - (k * 4));

        byte[] keyTable = keyTable38;

        int pos = i + 4;
        int length = 3 * j + 8;
        byte[] transformed = new byte[length];

        if (keyTable == null) {
            int next = stateB + 93;
            stateA = next % 128;
            base = (byte)((pos + -base) - 4);
        }

        int x = 0;
        while (true) {
            transformed[x++] = base;
            pos++;
            if (x == length) {
                // This String constructor uses a high byte of 0, so each byte maps to a character
                // in the range 0 to 255.
                return new String(transformed, 0);
            }
            base = (byte)(base + -keyTable[pos] - 4);
        }
    }

    /**
     * The unchecked cast lets checked throwables escape without a throws clause. The method never
     * returns normally; its return type only lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
