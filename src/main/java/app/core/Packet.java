/*
 * Converts objects into Packet, a Payload of data bytes plus a pad-bits count, and writes it out
 * as octets whose first byte holds the pad bits. of() returns a Packet unchanged, copies a
 * PacketData's fields, or hands a byte[] to StringDecoder.fromBytes; anything else ends in a
 * thrown exception. read() and fromOctets() build packets from a Stream's object or from raw
 * octets. Every method also advances static counters modulo 128, and many branches, including
 * isValid's result, hang on their parity, so the outcome of a call can depend on which calls ran
 * before it.
 */
package app.core;

public class Packet extends Payload {
    /**
     * XOR key for the chars after the first four in decodeChars; set by initCipherKey during class
     * initialization.
     */
    private static long cipherKey;
    /**
     * Key that decodeString mixes into each output char; a char cast keeps only its low 16 bits.
     */
    private static long maskKey;
    // Rolling counters whose parity steers the branch selection in this class.
    private static int flowIndex;
    private static int flowState;
    private static int branchIndex;
    private static int branchState;
    /**
     * Read by tableString and indexed at 17 for its seed.
     */
    private static final byte[] stringTable;
    private static int tableSeed;

    static {
        flowIndex = 0;
        flowState = 1;
        initCipherKey();
        branchIndex = 0;
        branchState = 1;
        initMaskKey();
        stringTable = new byte[]{};
        tableSeed = 157;
        int i = flowIndex + 29;
        flowState = i % 128;
        int i2 = flowState + 41;
        flowIndex = i2 % 128;
        int i3 = branchState + 17;
        branchIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i5 = flowState + 51;
            flowIndex = i5 % 128;
            int i7 = flowIndex + 7;
            flowState = i7 % 128;
        } else {
            int i6 = flowState + 99;
            flowIndex = i6 % 128;
        }
    }

    /**
     * Null skips every check and returns null through the final cast. Checked exceptions from the
     * reflective paths leave undeclared through sneakyThrow.
     */
    public static Packet of(Object packet) {
        try {
            if (packet != null) {
                int i2 = flowState + 91;
                flowIndex = i2 % 128;
                boolean checkFirst;
                // First call after loading: flowState 29 gives i2=120, even, so i3=1+65=66 and
                // checkFirst is false, sending control to the else-if branch.
                if (i2 % 2 == 0) {
                    int i3 = branchState + 65;
                    branchIndex = i3 % 128;
                    checkFirst = i3 % 2 != 0;
                } else {
                    int i3 = branchState % 110;
                    // For counters below 128, i3 is below 110, so the division always yields 0;
                    // checkFirst is false only when branchState is 0.
                    branchIndex = i3 / 19212;
                    checkFirst = i3 * 5 != 0;
                }
                boolean convert;
                if (checkFirst) {
                    if (packet instanceof Packet) {
                        int i4 = flowIndex + 33;
                        flowState = i4 % 128;
                        convert = false;
                    } else {
                        convert = true;
                    }
                } else if (packet instanceof Packet) {
                    int i4 = flowState + 99;
                    flowIndex = i4 % 128;
                    convert = false;
                } else {
                    int i4 = flowState + 67;
                    flowIndex = i4 % 128;
                    // an odd counter skips the conversion and fails on the cast below
                    convert = i4 % 2 == 0;
                }
                if (convert) {
                    if (packet instanceof PacketData) {
                        // The new Packet takes the PacketData's data array and padBits.
                        Packet packet2 = new Packet(((PacketData) packet).data, ((PacketData) packet).padBits);
                        int i4 = branchState + 49;
                        branchIndex = i4 % 128;
                        return packet2;
                    }
                    if (packet instanceof byte[]) {
                        try {
                            // Any failure while decoding or casting the decoded object is replaced
                            // by the exception thrown in the catch below.
                            return (Packet) StringDecoder.fromBytes((byte[]) packet);
                        } catch (Exception e) {
                            try {
                                Object[] args = {""};
                                byte b = stringTable[17];
                                // The exception's class name comes from tableString with one seed
                                // byte for all three arguments, and it is built with an empty
                                // message; the catch throws the cause of a reflection failure when
                                // there is one, otherwise the caught throwable itself.
                                throw (Throwable) Class.forName(tableString(b, b, b))
                                        .getDeclaredConstructor(String.class).newInstance(args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    int i4 = flowIndex + 97;
                                    flowState = i4 % 128;
                                    if (i4 % 2 != 0) {
                                        throw cause;
                                    }
                                    // always throws ArithmeticException
                                    int quotient = 33 / 0;
                                    throw cause;
                                }
                                int i4 = flowState + 65;
                                flowIndex = i4 % 128;
                                throw th;
                            }
                        }
                    }
                    // Reached for a non-null value that is neither PacketData nor byte[]; it ends
                    // in the same reflective throw.
                    int i4 = branchIndex + 79;
                    branchState = i4 % 128;
                    if (i4 % 2 == 0) {
                        int i5 = flowIndex + 123;
                        flowState = i5 % 128;
                    }
                    try {
                        Object[] args = {""};
                        byte b = stringTable[17];
                        throw (Throwable) Class.forName(tableString(b, b, b))
                                .getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            return (Packet) packet;
        } catch (Throwable th) {
            // Passing the throwable through sneakyThrow lets checked exceptions escape unwrapped,
            // and the throw statement tells the compiler the method ends here.
            throw sneakyThrow(th);
        }
    }

    /**
     * With explicit set, or when the stream already holds a Packet, of() does the work; otherwise
     * the object must be a Holder whose bytes are parsed by fromOctets.
     */
    public static Packet read(Stream stream, boolean explicit) {
        StringDecoder object = stream.getObject();
        if (!explicit) {
            int i3 = branchState + 43;
            branchIndex = i3 % 128;
            if (i3 % 2 != 0) {
                if (object instanceof Packet) {
                    int i5 = flowState + 1;
                    flowIndex = i5 % 128;
                    if (i5 % 2 != 0) {
                        // always throws ArithmeticException
                        int quotient = 37 / 0;
                    }
                    return of(object);
                }
                int i7 = flowIndex + 59;
                flowState = i7 % 128;
            } else {
                if (object instanceof Packet) {
                    return of(object);
                }
                int i5 = flowState + 97;
                flowIndex = i5 % 128;
            }
            // A non-Holder object fails this cast with ClassCastException.
            Packet packet = fromOctets(((Holder) object).getBytes());
            int i4 = branchState + 35;
            branchIndex = i4 % 128;
            return packet;
        }
        return of(object);
    }

    public Packet(byte[] data, int padBits) {
        super(data, padBits);
    }

    /**
     * The root's serialized form under a name produced by decodeChars then decodeString becomes
     * the data, with zero pad bits.
     */
    public Packet(BaseListener source) {
        super(source.getRoot()
                .serializeAs(decodeString(decodeChars(new char[]{})
                .intern()).intern()), 0);
    }

    @Override
    boolean isValid() {
        int i1 = flowState + 1;
        flowIndex = i1 % 128;
        int i2 = flowIndex + 1;
        flowState = i2 % 128;
        boolean result;
        if (i2 % 2 == 0) {
            int i4 = branchState + 68;
            branchIndex = i4 * 3881;
            result = i4 >> 4 != 0;
        } else {
            int i4 = branchState + 31;
            branchIndex = i4 % 128;
            result = i4 % 2 != 0;
        }
        if (result) {
            int i4 = flowIndex + 71;
            flowState = i4 % 128;
            int i5 = flowState + 79;
            flowIndex = i5 % 128;
        }
        return result;
    }

    @Override
    int encodedLength() {
        int i1 = flowIndex + 117;
        flowState = i1 % 128;
        int i2 = branchState + 121;
        branchIndex = i2 % 128;
        int length;
        // In the odd branch the shifted value starts at 0, so length is 0 whatever the data.
        if (i2 % 2 != 0) {
            length = 0 >> Lengths.sizeOf(data.length >>> 0) >>> data.length >>> 0;
        } else {
            int i6 = flowState + 47;
            flowIndex = i6 % 128;
            // One more than data.length for the leading pad-bits byte, plus sizeOf of that count
            // and two more bytes; for 5 data bytes that is sizeOf(6)+7.
            length = Lengths.sizeOf(data.length + 1) + 1 + data.length + 1;
        }
        int i7 = branchState + 15;
        branchIndex = i7 % 128;
        if (i7 % 2 == 0) {
            int i9 = flowIndex + 1;
            flowState = i9 % 128;
            int i10 = flowState + 59;
            flowIndex = i10 % 128;
            if (i10 % 2 == 0) {
                return length;
            }
        }
        ((Packet) null).superHashCode();
        return length;
    }

    @Override
    void writeTo(ApduWriter writer) {
        int i2 = flowState + 69;
        flowIndex = i2 % 128;
        int i4 = flowState + 15;
        flowIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = branchState + 55;
            branchIndex = i5 % 128;
        } else {
            int i5 = branchState % 67;
            branchIndex = i5 >> 47;
        }
        // encodeData comes from Payload; the pad-bits byte is put in front of its output and the
        // whole is written under tag 3. Example: a 4-byte encoding gives a 5-byte array with
        // bArr[0] holding the pad bits.
        byte[] encode = encodeData(data, padBits);
        byte[] bArr = new byte[encode.length + 1];
        bArr[0] = (byte) getPadBits();
        System.arraycopy(encode, 0, bArr, 1, bArr.length - 1);
        writer.writeEncoded(3, bArr);
        int i5 = branchIndex + 1;
        branchState = i5 % 128;
        boolean fail;
        if (i5 % 2 == 0) {
            fail = true;
        } else {
            int i8 = flowState + 55;
            flowIndex = i8 % 128;
            fail = i8 % 2 != 0;
            int i9 = flowIndex + 37;
            flowState = i9 % 128;
        }
        if (fail) {
            ((Packet) null).superHashCode();
        }
    }

    /**
     * Inverse of the layout writeTo produces: the first octet is the pad-bits count and the rest
     * is content. Example: {3, a, b} gives padBits 3 and content {a, b}; a single octet gives
     * empty content and skips the copy.
     */
    static Packet fromOctets(byte[] bArr) {
        try {
            // Empty input has no pad-bits octet and ends in the reflective throw; null input fails
            // here with NullPointerException, rethrown by sneakyThrow.
            if (bArr.length < 1) {
                int i1 = flowIndex + 117;
                flowState = i1 % 128;
                int i2 = branchIndex + 119;
                branchState = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = flowIndex + 49;
                    flowState = i3 % 128;
                    int i5 = flowState + 53;
                    flowIndex = i5 % 128;
                }
                try {
                    Object[] args = {""};
                    byte b = stringTable[17];
                    throw (Throwable) Class.forName(tableString(b, b, b))
                            .getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    int i3 = flowIndex + 109;
                    flowState = i3 % 128;
                    if (i3 % 2 == 0) {
                        // always throws ArithmeticException
                        int quotient = 13 / 0;
                    }
                    throw th;
                }
            }
            byte padBits = bArr[0];
            byte[] content = new byte[bArr.length - 1];
            if (content.length != 0) {
                int i3 = branchState + 75;
                branchIndex = i3 % 128;
                System.arraycopy(bArr, 1, content, 0, bArr.length - 1);
            }
            return new Packet(content, padBits);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The first char is a per-string key c; each later char i becomes char[i] XOR i*c XOR maskKey,
     * keeping the low 16 bits, so the output is one char shorter than the input.
     */
    private static String decodeString(String s) {
        Object value = s;
        // A null input leaves value null, and reading charArray[0] then throws
        // NullPointerException; an empty string fails the same read with an index error.
        if (s != null) {
            int i1 = branchIndex + 37;
            branchState = i1 % 128;
            if (i1 % 2 == 0) {
                int i5 = flowIndex + 83;
                flowState = i5 % 128;
                int i7 = flowIndex + 35;
                flowState = i7 % 128;
            } else {
                int i5 = flowState + 125;
                flowIndex = i5 % 128;
            }
            value = s.toCharArray();
        }
        char[] charArray = (char[]) value;
        char c = charArray[0];
        char[] cArr = new char[charArray.length - 1];
        int i5 = 1;
        int i2 = flowState + 9;
        flowIndex = i2 % 128;
        while (i5 < charArray.length) {
            int i4 = branchIndex + 121;
            branchState = i4 % 128;
            // The even-counter branch combines with OR and addition instead and jumps 126
            // positions, so a string shorter than 128 chars gets at most its first char after the
            // key written, and the rest stay zero.
            if (i4 % 2 == 0) {
                cArr[i5 - 1] = (char) (int) ((charArray[i5] | i5 * c) + maskKey);
                i5 += 126;
                continue;
            }
            long l = charArray[i5] ^ i5 * c;
            cArr[i5 - 1] = (char) (int) (l ^ maskKey);
            i5++;
        }
        return new String(cArr);
    }

    /**
     * StringCipher.permute scrambles the input with cipherKey; from index 3 or 4, chosen by
     * counter parity, each char is XORed with the char at i%4 and (i-4)*cipherKey, and the first
     * four chars are dropped from the result.
     */
    private static String decodeChars(char[] cArr) {
        int i2 = flowIndex + 53;
        flowState = i2 % 128;
        char[] permute;
        int i;
        if (i2 % 2 != 0) {
            permute = StringCipher.permute(cipherKey, cArr);
            i = 4;
        } else {
            permute = StringCipher.permute(cipherKey, cArr);
            i = 3;
        }
        int i3 = flowState + 53;
        flowIndex = i3 % 128;
        for (; i < permute.length; i++) {
            permute[i] = (char) (int) (permute[i] ^ permute[i % 4] ^ (i - 4) * cipherKey);
        }
        return new String(permute, 4, permute.length - 4);
    }

    static void initCipherKey() {
        cipherKey = -8223027923323795028L;
    }

    // Builds a string from the byte table, advancing by the table's deltas.
    private static String tableString(byte seed, int start, byte size) {
        int i2 = flowState + 49;
        flowIndex = i2 % 128;
        int i4 = branchIndex + 49;
        branchState = i4 % 128;
        int index;
        int value;
        int out = -1;
        byte[] table = stringTable;
        byte[] result;
        int last;
        boolean present;
        if (i4 % 2 == 0) {
            int length = 80 % (size + 2);
            value = 66 % (4 >>> seed);
            index = 4 % (start + 2);
            result = new byte[length];
            last = length + 41;
            present = table != null;
        } else {
            int length = 34 - size * 4;
            value = 106 - seed * 3;
            index = 4 - start * 3;
            result = new byte[length];
            last = length - 1;
            present = table != null;
            if (present) {
                int i12 = flowState + 45;
                flowIndex = i12 % 128;
            }
        }
        // Without a table the first step is folded in ahead of the loop: value grows by last+2 and
        // index moves one on.
        if (!present) {
            int i9 = branchIndex + 7;
            branchState = i9 % 128;
            if (i9 % 2 != 0) {
                int i12 = flowIndex + 29;
                flowState = i12 % 128;
            } else {
                int i12 = flowState + 77;
                flowIndex = i12 % 128;
            }
            value = last + value + 2;
            index++;
        }
        while (true) {
            out++;
            result[out] = (byte) value;
            if (out == last) {
                return new String(result, 0);
            }
            value = value + table[index] + 2;
            index++;
        }
    }

    /**
     * Runs during class initialization; at load flowIndex is 0, so i1 is 47, odd, and the
     * null-array line is skipped.
     */
    static void initMaskKey() {
        int i1 = flowIndex + 47;
        flowState = i1 % 128;
        maskKey = -8374154432986504472L;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any throwable, checked or not, leaves as
     * itself; call sites infer T as RuntimeException, so they need no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
