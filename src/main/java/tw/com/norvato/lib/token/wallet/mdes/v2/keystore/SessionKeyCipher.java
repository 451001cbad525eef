/*
 * Keeps session keys under an alias built from the label and a key id, and runs block data through
 * a cipher-like object created by reflection. Public encryptBlock loads the key and passes the
 * data through the private decryptBlock, which prepends the generated leading bytes, then hands
 * the result to the ByteTransform with true. Public decryptBlock goes the other way: it calls
 * transform with false, then the private encryptBlock, which splits off the first 16 bytes. While
 * isActive() holds, keys come from keyCache, which is filled by storeBlock and emptied by
 * releaseBuffer under the static lock. The static tables must be filled in the static block before
 * any decode helper runs.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.keystore;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import app.core.BlockCipher;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.logging.EventLog;
import tw.com.norvato.lib.token.wallet.mdes.v2.crypto.ByteTransform;
import tw.com.norvato.lib.token.wallet.mdes.v2.crypto.SecureSession;

import tw.com.norvato.lib.token.wallet.mdes.v2.crypto.ByteUtils;
final class SessionKeyCipher extends SecureSession {
    /**
     * Set to 10 or 110 by initByteTable and OR'd into the short arguments of decodeName; with 10,
     * keyOffset | 0xa0 gives 0xaa (170).
     */
    private static int keyOffset;
    /**
     * Filled by initCharTable; decodeString copies slices of it by offset and length.
     */
    private static char[] charTable;
    /**
     * Filled by initIntTable; decodeLiteral works on a clone of it, so the shared array is passed
     * to BlockCipher.process only as a copy.
     */
    private static int[] intTable;
    /**
     * Filled by initByteTable; decodeName reads from it, and its entries also supply the arguments
     * that the reflective calls pass to decodeName.
     */
    private static byte[] byteTable = null;
    // Counters driving the parity checks that pick branches throughout this class.
    private static int pingState = 0;
    private static int pongState;
    private static int tockState;
    private static int tickState;
    /**
     * Static, so one monitor is shared by every instance: all keyCache reads and writes, in any
     * instance, are serialized on it.
     */
    private static Object lock;
    /**
     * Maps the hex form of a key id to the loaded key. It is null until the first storeBlock while
     * active, and it goes back to null when releaseBuffer removes the last entry.
     */
    private Map<String, SecretKey> keyCache;
    /**
     * Prefix passed to unwrapString to build each key alias, and returned as the identifier.
     */
    private final String label;

    static {
        pongState = 1;
        initIntTable();
        tockState = 0;
        tickState = 1;
        initCharTable();
        initByteTable();
        int step = pingState + 63;
        pongState = step % 128;
        if (step % 2 == 0) {
            tockState = (tickState * 106) % 20889;
        } else {
            tockState = (tickState + 107) % 128;
        }
        Object created;
        try {
            // Builds a plain Object through its no-arg constructor to serve as the shared monitor.
            created = Object.class.getDeclaredConstructor().newInstance();
        } catch (Throwable t) {
            // A reflective call wraps the target's exception, so the cause is rethrown when
            // present, and the wrapper otherwise.
            Throwable cause = t.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            int check = pingState + 39;
            pongState = check % 128;
            if (check % 2 == 0) {
                // raises a NullPointerException
                int length = ((Object[]) null).length;
            }
            throw sneakyThrow(t);
        }
        lock = created;
        tockState = (tickState + 55) % 128;
    }

    /**
     * The label is fixed for the instance's life and scopes every alias it builds.
     */
    SessionKeyCipher(String s) {
        label = s;
    }

    @Override
    public String getIdentifier() {
        tickState = (tockState + 85) % 128;
        // The result is always the label; the counter updates around it do not affect what is
        // returned.
        String identifier = label;
        pongState = (pingState + 47) % 128;
        int step = tockState + 97;
        tickState = step % 128;
        if (step % 2 == 0) {
            pingState = (pongState + 19) % 128;
            pongState = (pingState + 29) % 128;
        } else {
            pingState = (pongState + 109) % 128;
        }
        return identifier;
    }

    @Override
    public void wipeBuffer(byte[] bytes) {
        pongState = (pingState + 55) % 128;
        int step = tickState + 93;
        tockState = step % 128;
        if (step % 2 != 0) {
            pingState = (pongState + 113) % 128;
            // The alias is rebuilt from the label and the given bytes, so the key deleted is the
            // one that clearPayload would load for the same bytes.
            String alias = unwrapString(label, bytes);
            SecretKeyProvider.deleteKey(alias);
            ((SessionKeyCipher) null).superHashCode();
        } else {
            // Same deletion as the other branch, with the alias passed inline.
            SecretKeyProvider.deleteKey(unwrapString(label, bytes));
        }
        int next = tockState + 73;
        tickState = next % 128;
        if (next % 2 == 0) {
            pongState = (pingState + 99) % 128;
            ((SessionKeyCipher) null).superHashCode();
        }
    }

    @Override
    public void storeBlock(int slot, byte[] keyId) {
        // Caching happens only while isActive() is true; otherwise the call changes nothing, and
        // later lookups go to SecretKeyProvider through clearPayload.
        synchronized (lock) {
            if (isActive()) {
                if (keyCache == null) {
                    keyCache = new HashMap<>();
                }
                // This can be null when no key exists for the alias, and that null is stored as
                // the entry. A repeated keyId replaces the earlier entry.
                SecretKey secretkey = clearPayload(keyId);
                keyCache.put(HexCodec.encodeHex(keyId), secretkey);
            }
        }
    }

    @Override
    public void releaseBuffer(byte[] keyId) {
        synchronized (lock) {
            if (keyCache != null) {
                // Removing an absent id is harmless; the map stays as it was.
                keyCache.remove(HexCodec.encodeHex(keyId));
                // Dropping the empty map lets the next storeBlock start from a fresh one.
                if (keyCache.isEmpty()) {
                    keyCache = null;
                }
            }
        }
    }

    private SecretKey clearPayload(byte[] bytes) {
        decodeString(null, new int[]{}, true).intern();
        // The alias depends on both the label and the key id bytes, so two instances with
        // different labels never share a key for the same id.
        String alias = unwrapString(label, bytes);
        SecretKey secretkey = SecretKeyProvider.loadKey(alias);
        // A missing key is reported and logged with the alias and a hex dump of the id, but it is
        // not an error here: null is still returned to the caller.
        if (secretkey == null) {
            int step = tickState + 99;
            tockState = step % 128;
            if (step % 2 != 0) {
                pingState = (pongState + 117) % 128;
            }
            ReportUtils.reportEvent(decodeString(decodeLiteral(3, new int[]{}).intern(), new int[]{}, false).intern(),
                    String.format(decodeString(decodeLiteral(35, new int[]{}).intern(), new int[]{}, false).intern(),
                            alias, HexCodec.encodeHexDump(bytes)));
            EventLog.record(decodeString(decodeLiteral(35, new int[]{}).intern(), new int[]{}, false).intern(),
                    alias, HexCodec.encodeHexDump(bytes));
            int next = tickState + 115;
            tockState = next % 128;
            if (next % 2 != 0) {
                pongState = (pingState + 11) % 128;
            }
        }
        decodeString(decodeLiteral(14, new int[]{}).intern(), new int[]{}, true).intern();
        // Callers get either the loaded key or null, with no exception for the missing case.
        return secretkey;
    }

    /**
     * Creates a fresh cipher object for each call, initializes it with mode 1 and the key, reads
     * the generated leading bytes, processes data, and returns those leading bytes followed by the
     * output.
     */
    private byte[] decryptBlock(SecretKey secretkey, byte[] data) {
        try {
            // Reentrant with the public method, which already holds this monitor.
            synchronized (this) {
                byte[] iv = null;
                byte[] encrypted = null;
                byte[] result;
                try {
                    try {
                        String transformation = decodeString(decodeLiteral(20, new int[]{}).intern(),
                                new int[]{}, true).intern();
                        pingState = (pongState + 105) % 128;
                        Object cipher;
                        try {
                            // A static factory taking the transformation string, resolved by name
                            // at run time.
                            cipher = Class.forName(decodeName((byte) byteTable[48], (byte) byteTable[4], (short) byteTable[20]))
                                    .getMethod(decodeName((byte) byteTable[148], (byte) (byteTable[14] + 1),
                                            (short) (keyOffset | 0xa0)), String.class)
                                    .invoke(null, transformation);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        int step = pongState + 65;
                        pingState = step % 128;
                        if (step % 2 != 0) {
                            tickState = (tockState % 65) * 19393;
                        } else {
                            tickState = (tockState + 111) % 128;
                        }
                        tickState = (tockState + 23) % 128;
                        try {
                            // Initialization with mode 1 and the key only, so no leading bytes are
                            // supplied; the object produces its own, which are read next.
                            Class.forName(decodeName((byte) byteTable[48], (byte) byteTable[4], (short) byteTable[20]))
                                    .getMethod(decodeName((byte) (byteTable[23] - 1), (byte) byteTable[19], (short) 137),
                                            int.class,
                                            Class.forName(decodeName((byte) -byteTable[5], (byte) byteTable[4],
                                                    (short) (keyOffset | 0x90))))
                                    .invoke(cipher, 1, secretkey);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            pingState = (pongState + 73) % 128;
                            throw t;
                        }
                        tickState = (tockState + 93) % 128;
                        try {
                            // A no-arg call returning the bytes that are later placed in front of
                            // the output.
                            iv = (byte[]) Class.forName(decodeName((byte) byteTable[48], (byte) byteTable[4],
                                    (short) byteTable[20]))
                                    .getMethod(decodeName((byte) -byteTable[149], (byte) (byteTable[14] + 1), (short) 93))
                                    .invoke(cipher);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            int check = pingState + 99;
                            pongState = check % 128;
                            if (check % 2 == 0) {
                                int failure = 55 / 0;
                            }
                            throw t;
                        }
                        tockState = (tickState + 39) % 128;
                        try {
                            // Processes the whole input in a single call that takes a byte[] and
                            // returns the result.
                            encrypted = (byte[]) Class.forName(decodeName((byte) byteTable[48], (byte) byteTable[4],
                                    (short) byteTable[20]))
                                    .getMethod(decodeName((byte) (byteTable[84] - 1), (byte) byteTable[20], (short) byteTable[6]),
                                            byte[].class)
                                    .invoke(cipher, new Object[]{data});
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause == null) {
                                throw t;
                            }
                            int check = pingState + 125;
                            pongState = check % 128;
                            if (check % 2 == 0) {
                                int failure = 8 / 0;
                            }
                            throw cause;
                        }
                        // Output layout is leading bytes then processed data; the private
                        // encryptBlock expects exactly this, 16 bytes then payload.
                        result = ByteUtils.concatArrays(iv, encrypted);
                    } catch (Exception e) {
                        try {
                            Exception.class.getMethod(decodeName((byte) byteTable[128], (byte) byteTable[91],
                                    (short) (byteTable[91] | 0x80))).invoke(e);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        ReportUtils.reportEvent(decodeString(decodeLiteral(3, new int[]{}).intern(), new int[]{}, false)
                                .intern(), Log.getStackTraceString(e));
                        try {
                            throw (Throwable) Class.forName(decodeName((byte) (byteTable[14] + 1), (byte) byteTable[4],
                                    (short) -byteTable[5])).getDeclaredConstructor(String.class).newInstance("");
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                } catch (Throwable t) {
                    ByteUtils.clearArray(iv);
                    ByteUtils.clearArray(encrypted);
                    throw t;
                }
                // The success path clears the same arrays; the returned value is the array built
                // by concatArrays.
                ByteUtils.clearArray(iv);
                ByteUtils.clearArray(encrypted);
                int tail = pongState + 51;
                pingState = tail % 128;
                if (tail % 2 != 0) {
                    int failure = 61 / 0;
                }
                return result;
            }
        } catch (Throwable t) {
            // Rethrows checked exceptions unchanged without declaring them.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reverses the layout made by the private decryptBlock: the first 16 bytes become the
     * parameter object for mode 2, and the rest is processed. For 48 input bytes, 16 go to iv and
     * 32 to payload.
     */
    private byte[] encryptBlock(SecretKey secretkey, byte[] data) {
        try {
            synchronized (this) {
                int step = pongState + 11;
                pingState = step % 128;
                if (step % 2 != 0) {
                    tickState = (tockState << 31) / 31473;
                } else {
                    tickState = (tockState + 71) % 128;
                }
                // data must be at least 16 bytes; shorter input makes the payload size negative
                // and the allocation throws NegativeArraySizeException.
                byte[] iv = new byte[16];
                byte[] payload = new byte[data.length - 16];
                ByteUtils.copyPrefix(iv, data, 16);
                ByteUtils.copyInto(payload, data, 16, data.length - 16);
                byte[] result;
                try {
                    try {
                        String transformation = decodeString(decodeLiteral(20, new int[]{}).intern(),
                                new int[]{}, true).intern();
                        Object cipher;
                        try {
                            cipher = Class.forName(decodeName((byte) byteTable[48], (byte) byteTable[4], (short) byteTable[20]))
                                    .getMethod(decodeName((byte) byteTable[148], (byte) (byteTable[14] + 1),
                                            (short) (keyOffset | 0xa0)), String.class)
                                    .invoke(null, transformation);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            pongState = (pingState + 77) % 128;
                            throw t;
                        }
                        Object ivSpec;
                        try {
                            // Wraps the 16 leading bytes in an object built through its byte[]
                            // constructor; it is passed to the three-argument init call below.
                            ivSpec = Class.forName(decodeName((byte) byteTable[62], (byte) byteTable[4],
                                    (short) (byteTable[15] - 1)))
                                    .getDeclaredConstructor(byte[].class).newInstance(new Object[]{iv});
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        pongState = (pingState + 81) % 128;
                        tickState = (tockState + 21) % 128;
                        tickState = (tockState + 61) % 128;
                        try {
                            // Initialization with mode 2, the key and the parameter object, so
                            // processing uses the same leading bytes that were written at the
                            // front of the data.
                            Class.forName(decodeName((byte) byteTable[48], (byte) byteTable[4], (short) byteTable[20]))
                                    .getMethod(decodeName((byte) (byteTable[23] - 1), (byte) byteTable[19], (short) 137),
                                            int.class,
                                            Class.forName(decodeName((byte) -byteTable[5], (byte) byteTable[4],
                                                    (short) (keyOffset | 0x90))),
                                            Class.forName(decodeName((byte) byteTable[20], (byte) byteTable[4],
                                                    (short) (byteTable[2] - 1))))
                                    .invoke(cipher, 2, secretkey, ivSpec);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                pongState = (pingState + 87) % 128;
                                throw cause;
                            }
                            throw t;
                        }
                        try {
                            // The result is whatever the single processing call returns for the
                            // payload.
                            result = (byte[]) Class.forName(decodeName((byte) byteTable[48], (byte) byteTable[4],
                                    (short) byteTable[20]))
                                    .getMethod(decodeName((byte) (byteTable[84] - 1), (byte) byteTable[20], (short) byteTable[6]),
                                            byte[].class)
                                    .invoke(cipher, new Object[]{payload});
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                pongState = (pingState + 109) % 128;
                                throw cause;
                            }
                            int check = pingState + 65;
                            pongState = check % 128;
                            if (check % 2 == 0) {
                                ((SessionKeyCipher) null).superHashCode();
                            }
                            throw t;
                        }
                    } catch (Exception e) {
                        try {
                            Exception.class.getMethod(decodeName((byte) byteTable[128], (byte) byteTable[91],
                                    (short) (byteTable[91] | 0x80))).invoke(e);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause == null) {
                                throw t;
                            }
                            pingState = (pongState + 91) % 128;
                            throw cause;
                        }
                        ReportUtils.reportEvent(decodeString(decodeLiteral(3, new int[]{}).intern(), new int[]{}, false)
                                .intern(), Log.getStackTraceString(e));
                        int check = pingState + 61;
                        pongState = check % 128;
                        if (check % 2 == 0) {
                            tickState = (tockState >>> 100) % 19687;
                        } else {
                            tickState = (tockState + 81) % 128;
                        }
                        // As in the private decryptBlock, the original exception is only reported;
                        // the caller gets a new Throwable with an empty message.
                        try {
                            throw (Throwable) Class.forName(decodeName((byte) (byteTable[14] + 1), (byte) byteTable[4],
                                    (short) -byteTable[5])).getDeclaredConstructor(String.class).newInstance("");
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                } catch (Throwable t) {
                    // iv and payload are copies taken from data, so clearing them leaves the
                    // caller's array untouched.
                    ByteUtils.clearArray(iv);
                    ByteUtils.clearArray(payload);
                    throw t;
                }
                ByteUtils.clearArray(iv);
                ByteUtils.clearArray(payload);
                int tail = pingState + 53;
                pongState = tail % 128;
                if (tail % 2 != 0) {
                    tickState = (tockState + 115) % 128;
                } else {
                    tickState = (tockState >>> 115) >> -67;
                }
                return result;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only keyType 0 is handled. The key comes from keyCache while active, or from
     * SecretKeyProvider otherwise, and the data then goes through the private decryptBlock and the
     * transform.
     */
    @Override
    public byte[] encryptBlock(int keyType, ByteTransform bytetransform, byte[] keyId, byte[] data) {
        try {
            synchronized (this) {
                // A null transform is rejected before any lock is taken or any key is looked up.
                if (bytetransform == null) {
                    Throwable created;
                    try {
                        created = (Throwable) Class.forName(decodeName((byte) (byteTable[14] + 1), (byte) byteTable[4],
                                (short) -byteTable[5])).getDeclaredConstructor(String.class).newInstance("");
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    throw created;
                }
                byte[] output;
                // This monitor is taken after the instance monitor, the same order as in
                // decryptBlock, while storeBlock and releaseBuffer take only lock.
                synchronized (lock) {
                    switch (keyType) {
                        case 0: {
                            // On the active path the entry must have been added by storeBlock for
                            // this keyId. If it was not, the key passed on is null, or, when
                            // keyCache itself is null, the lookup throws NullPointerException.
                            byte[] sealed = decryptBlock(isActive() ? keyCache.get(HexCodec.encodeHex(keyId))
                                    : clearPayload(keyId), data);
                            decodeString(decodeLiteral(9, new int[]{}).intern(), new int[]{}, false).intern();
                            (new Object[1])[0] = HexCodec.encodeHexDump(sealed);
                            // true selects the transform's forward direction; decryptBlock passes
                            // false with the input to undo it.
                            output = bytetransform.transform(true, sealed);
                            break;
                        }
                        // Any keyType other than 0 ends in a reflectively built Throwable with an
                        // empty message.
                        default: {
                            Throwable created;
                            try {
                                created = (Throwable) Class.forName(decodeName((byte) (byteTable[14] + 1),
                                        (byte) byteTable[4], (short) -byteTable[5]))
                                        .getDeclaredConstructor(String.class).newInstance("");
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            throw created;
                        }
                    }
                }
                decodeString(decodeLiteral(9, new int[]{}).intern(), new int[]{}, false).intern();
                (new Object[1])[0] = HexCodec.encodeHexDump(output);
                return output;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Mirror of encryptBlock for keyType 0: the transform is undone first, then the leading 16
     * bytes are split off and the rest processed with the same key source.
     */
    @Override
    public byte[] decryptBlock(int keyType, ByteTransform bytetransform, byte[] keyId, byte[] data) {
        try {
            synchronized (this) {
                if (bytetransform == null) {
                    Throwable created;
                    try {
                        created = (Throwable) Class.forName(decodeName((byte) (byteTable[14] + 1), (byte) byteTable[4],
                                (short) -byteTable[5])).getDeclaredConstructor(String.class).newInstance("");
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    throw created;
                }
                decodeString(decodeLiteral(16, new int[]{}).intern(), new int[]{}, true).intern();
                (new Object[1])[0] = HexCodec.encodeHexDump(data);
                byte[] output;
                synchronized (lock) {
                    switch (keyType) {
                        case 0: {
                            // The output of this step must still carry the 16 leading bytes, or
                            // the split in the private encryptBlock fails.
                            byte[] unwrapped = bytetransform.transform(false, data);
                            // Uses the same key selection as encryptBlock, so a given keyId
                            // resolves to the same key in both directions while the active state
                            // is unchanged.
                            output = encryptBlock(isActive() ? keyCache.get(HexCodec.encodeHex(keyId))
                                    : clearPayload(keyId), unwrapped);
                            break;
                        }
                        default: {
                            Throwable created;
                            try {
                                created = (Throwable) Class.forName(decodeName((byte) (byteTable[14] + 1),
                                        (byte) byteTable[4], (short) -byteTable[5]))
                                        .getDeclaredConstructor(String.class).newInstance("");
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            throw created;
                        }
                    }
                }
                decodeString(decodeLiteral(9, new int[]{}).intern(), new int[]{}, false).intern();
                (new Object[1])[0] = HexCodec.encodeHexDump(output);
                return output;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rebuilds a string from charTable. spec holds offset, length, delta and rotation; text, when
     * given, supplies one flag byte per character; reverse asks for the result to be reversed. The
     * steps always run in that order: flags, rotation, reversal, then delta.
     */
    private static String decodeString(String text, int[] spec, boolean reverse) {
        try {
            byte[] flags = null;
            if (text != null) {
                // The encoding name itself comes from decodeLiteral, so this step relies on
                // intTable already being filled.
                flags = text.getBytes(decodeLiteral(10, new int[]{}).intern());
            }
            int offset = spec[0];
            int length = spec[1];
            int delta = spec[2];
            int rotation = spec[3];
            char[] chars = new char[length];
            // Copies exactly length characters starting at offset; offset plus length must stay
            // within charTable.
            System.arraycopy(charTable, offset, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                int index = 0;
                while (true) {
                    boolean proceed;
                    if (index < length) {
                        pongState = (pingState + 5) % 128;
                        proceed = true;
                    } else {
                        int check = pingState + 3;
                        pongState = check % 128;
                        proceed = check % 2 == 0;
                    }
                    if (!proceed) {
                        break;
                    }
                    // Each output char is twice the stored char plus its flag, minus the previous
                    // output char. For stored 3, 5 with flags 1, 0: 3*2+1-0 = 7, then 5*2-7 = 3.
                    if (flags[index] == 1) {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                        int step = tockState + 41;
                        tickState = step % 128;
                        if (step % 2 == 0) {
                            pongState = (pingState + 89) % 128;
                        }
                    }
                    previous = decoded[index];
                    index++;
                }
                chars = decoded;
            }
            // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab". rotation
            // must not exceed length.
            if (rotation > 0) {
                pingState = (pongState + 85) % 128;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            // Reversal runs after the rotation, so "cdeab" would end as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                for (int k = 0; k < length; k++) {
                    reversed[k] = chars[length - k - 1];
                }
                chars = reversed;
            }
            // Subtracts delta from every char, skipping index 0 on one parity branch; a delta of
            // zero or less leaves the chars as they are.
            if (delta > 0) {
                int step = tickState + 69;
                tockState = step % 128;
                int start;
                if (step % 2 != 0) {
                    start = 1;
                } else {
                    pongState = (pingState + 103) % 128;
                    pingState = (pongState + 101) % 128;
                    start = 0;
                }
                for (int k = start; k < length; k++) {
                    chars[k] -= spec[2];
                }
            }
            return new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Turns pairs of ints into four 16-bit chars (high then low half of each), passes each block
     * through BlockCipher.process with a clone of intTable and false, and returns the first length
     * chars. For example, 0x00010002 yields chars 0x0001 and 0x0002.
     */
    private static String decodeLiteral(int length, int[] data) {
        char[] block = new char[4];
        char[] output = new char[data.length << 1];
        // A fresh clone for each call, so any change process makes to its key argument stays
        // within this call.
        int[] key = intTable.clone();
        int index = 0;
        while (index < data.length) {
            pingState = (pongState + 117) % 128;
            // Reads data two ints at a time, so data needs an even length; an odd count runs past
            // the end at data[index + 1].
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            BlockCipher.process(block, key, false);
            output[index << 1] = block[0];
            output[(index << 1) + 1] = block[1];
            output[(index << 1) + 2] = block[2];
            output[(index << 1) + 3] = block[3];
            index += 2;
            pongState = (pingState + 43) % 128;
        }
        // length must not exceed twice data.length, the size of output.
        return new String(output, 0, length);
    }

    /**
     * Both branches fill byteTable; they differ only in keyOffset, which is 110 on one parity path
     * and 10 on the other.
     */
    private static void initByteTable() {
        pongState = (pingState + 83) % 128;
        int step = tickState + 61;
        tockState = step % 128;
        boolean alternate = false;
        if (step % 2 != 0) {
            int inner = pongState + 39;
            pingState = inner % 128;
            alternate = inner % 2 == 0;
        }
        if (alternate) {
            byteTable = new byte[]{};
            keyOffset = 110;
        } else {
            byteTable = new byte[]{};
            keyOffset = 10;
        }
    }

    /**
     * Package-visible and also called from the static block; a later call replaces intTable for
     * every instance.
     */
    static void initIntTable() {
        intTable = new int[]{};
    }

    /**
     * Builds a string of 41 - lengthKey chars. The first byte is seed + 100, and each later byte
     * is the previous byte minus a table entry minus 3, with table entries read from index start +
     * 4 onward.
     */
    private static String decodeName(int lengthKey, int seed, short start) {
        int position = start + 4;
        int value = seed + 100;
        // lengthKey must be 41 or less; at 41 the array is empty and writing index 0 throws
        // ArrayIndexOutOfBoundsException.
        int size = 41 - lengthKey;
        byte[] table = byteTable;
        int index = 0;
        byte[] output = new byte[size];
        int last = size - 1;
        int current = position;
        boolean finished = false;
        if (table != null) {
            // With seed 0 the first byte is 100; if the next table entry is 5, the second byte is
            // 100 - 5 - 3 = 92.
            output[index] = (byte) value;
            if (index == last) {
                finished = true;
            } else {
                current = value;
                index++;
                value = table[position];
            }
        } else {
            pongState = (pingState + 9) % 128;
        }
        while (!finished) {
            // Each step subtracts the table entry and 3 from the byte just written, so every
            // output byte depends on all the entries before it.
            current = current + -value - 3;
            position++;
            int check = pongState + 61;
            pingState = check % 128;
            boolean extraStep;
            if (check % 2 == 0) {
                int probe = tickState + 15;
                tockState = probe % 128;
                extraStep = probe % 2 != 0;
            } else {
                int probe = tickState >> 124;
                tockState = probe * 27359;
                extraStep = probe / 4 != 0;
            }
            if (extraStep) {
                pingState = (pongState + 93) % 128;
            }
            output[index] = (byte) current;
            if (index == last) {
                break;
            }
            index++;
            value = table[position];
        }
        // The legacy String(byte[], int) constructor with high byte 0 maps each byte to a char
        // from 0 to 255.
        String decoded = new String(output, 0);
        int check = pongState + 13;
        pingState = check % 128;
        boolean fail;
        if (check % 2 != 0) {
            int probe = tickState >> 124;
            tockState = probe << -38;
            fail = probe << 2 != 0;
        } else {
            int probe = tickState + 63;
            tockState = probe % 128;
            fail = probe % 2 != 0;
        }
        if (fail) {
            ((SessionKeyCipher) null).superHashCode();
            return decoded;
        }
        pingState = (pongState + 15) % 128;
        return decoded;
    }

    /**
     * Fills charTable for decodeString; it must run before any string decoding, which the static
     * block ensures.
     */
    static void initCharTable() {
        int step = pongState + 113;
        pingState = step % 128;
        if (step % 2 != 0) {
            charTable = new char[]{};
            int failure = 38 / 0;
        } else {
            charTable = new char[]{};
        }
        pongState = pongState;
        pingState = (pongState + 1) % 128;
    }

    /**
     * The unchecked cast to T lets a checked exception escape undeclared, and the RuntimeException
     * return type lets callers write "throw sneakyThrow(t)" so the compiler treats the path as
     * ending there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Called on a null receiver in some branches to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
