/*
 * Implements the A0100001 crypto operations for a session: encrypting and MAC-ing messages with
 * separate keys and checking and decrypting them, hashing a session digest, building encrypted PIN
 * blocks, unwrapping and re-wrapping keys, and generating random keys. Each public method turns
 * key objects into raw bytes through messageCodec and hands them to short-lived cipher helpers. It
 * then clears the byte arrays and wipes the helpers in finally blocks, so key material is dropped
 * even when a step fails. Failures are reported through ReportUtils with a decoded tag and the
 * stack trace. Each public method and each PIN helper ends in a catch-all that passes any
 * throwable to rethrow, so checked exceptions can leave methods that do not declare them. Class
 * names, method names and report tags are decoded at run time by decodeBytes, decodeShifted and
 * decodePairs from static tables, which the static block fills before any instance exists.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A0100001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001100;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0001101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0011010;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0111101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1000111;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001011;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.core.CharCipher;
import tw.com.norvato.lib.executor.TaskExecutor;
import tw.com.norvato.lib.token.utils.crypto.CryptoUtils;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.HexCodec;
/**
 * Package-private and final; an instance holds only the three codecs, while the decoding tables
 * are static and shared by all instances.
 */
final class MdesSessionCipher implements A0100001 {
    /**
     * Side length of the char grid that decodePairs passes to the CharCipher helpers;
     * initPairTable sets it to 8.
     */
    private static char pairGridSize;
    /**
     * Grid of chars that decodePairs indexes with the cell number CharCipher.cellAt computes from
     * a row, a column and pairGridSize.
     */
    private static char[] pairTable;
    /**
     * Subtracted from every char that decodeShifted produces; initShiftBase sets it to 57.
     */
    private static int shiftBase;
    /**
     * Byte table that decodeBytes walks; callers also index it to pick the seed and length
     * arguments for each decoded name. It is final, so the static block assigns it exactly once.
     */
    private static final byte[] stringData;
    private static int stringSeed;
    /**
     * Converts key objects to raw key bytes with encode and raw bytes back to key objects with
     * decode. In two methods the anonymous Callable tasks call encode from executor threads at the
     * same time, so it has to allow concurrent calls.
     */
    MessageCodec messageCodec;
    /**
     * Serializes payload objects to bytes; used for the session digest input and for the PIN data.
     */
    private PayloadCodec payloadCodec;
    /**
     * Wraps raw result bytes into the response type returned by the three block-decryption
     * methods.
     */
    private PayloadCodec3 payloadCodec3;

    static {
        // The table and shift setters run before stringData is assigned, and the whole block
        // finishes during class initialization, before any method can decode a string.
        initPairTable();
        initShiftBase();
        stringData = new byte[]{};
        stringSeed = 214;
    }

    /**
     * Stores the codecs as given without checks, so a null codec shows up only when a method that
     * uses it runs.
     */
    MdesSessionCipher(MessageCodec messageCodec, PayloadCodec payloadCodec, PayloadCodec3 payloadCodec3) {
        this.messageCodec = messageCodec;
        this.payloadCodec = payloadCodec;
        this.payloadCodec3 = payloadCodec3;
    }

    /**
     * Encrypts data and adds a MAC through SecureMessaging.encrypt, with both contexts built
     * around the same keyContext. Both key objects are encoded on TaskExecutor threads. This
     * thread waits on the encryption key first and the MAC key second, so the MAC key may still be
     * encoding while the cipher is being built.
     */
    @Override
    public A1000111 A0111100(final A0001101 encryptionKey, final A0001101 macKey, byte[] data, A1001100 session,
            com.sylatix.mpsdk.componentinterface.A1001101.A0001101 keyContext, int type) {
        try {
            // Tag for every ReportUtils event in this method, decoded once up front so the catch
            // and finally blocks can reuse it.
            String tag = decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107).intern();
            // Declared outside the inner try so the finally block can reach them; a null value
            // means that step was never reached and has nothing to clean.
            Future encryptionKeyFuture = null;
            Future macKeyFuture = null;
            EncryptionContext encryptionContext = null;
            MacContext macContext = null;
            // The inner try does the work; the outer try only routes any throwable, including
            // checked ones raised by the reflective handlers, through rethrow.
            try {
                // both keys are decoded in parallel
                encryptionKeyFuture = TaskExecutor.submit(new Callable<byte[]>() {
                    @Override
                    public byte[] call() throws Exception {
                        return messageCodec.encode(encryptionKey);
                    }
                });
                macKeyFuture = TaskExecutor.submit(new Callable<byte[]>() {
                    @Override
                    public byte[] call() throws Exception {
                        return messageCodec.encode(macKey);
                    }
                });
                // get blocks until the task finishes. If encode threw, get throws
                // ExecutionException wrapping it, so even a GeneralSecurityException from encode
                // lands in the generic Exception catch rather than the one directly below.
                encryptionContext = new EncryptionContext(new DataCipher((byte[]) encryptionKeyFuture.get()),
                        keyContext);
                macContext = new MacContext(new MacCalculator((byte[]) macKeyFuture.get()), keyContext);
                // The result is returned only after the finally block has cleared both raw keys
                // and wiped both contexts.
                return SecureMessaging.encrypt(encryptionContext, macContext, data, type);
            } catch (GeneralSecurityException e) {
                try {
                    // Loads a class by a decoded name and calls a no-argument method, also named
                    // by a decoded string, on the caught exception. Method.invoke wraps anything
                    // the target throws in an exception whose cause is the real one, so the
                    // handler throws that cause. A failure without a cause, such as a missing
                    // class, is thrown as it is.
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The report carries the stack trace text from Log.getStackTraceString; the
                // exception itself is rethrown afterwards.
                ReportUtils.reportEvent(tag, Log.getStackTraceString(e));
                throw e;
            } catch (Exception e) {
                try {
                    Exception.class.getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                            (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(tag, Log.getStackTraceString(e));
                try {
                    // Builds a throwable of a class named by a decoded string through its String
                    // constructor with an empty message, and throws it. The caught exception is
                    // not passed on, so only the report keeps its stack trace.
                    throw (Throwable) Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164],
                            (byte) stringData[120])).getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable thrown) {
                    // The freshly thrown object is caught here at once. If it has a cause, that
                    // cause is thrown instead; otherwise the object itself leaves, passes through
                    // finally and reaches the outer catch.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            } finally {
                // Calling get again waits for the task if it is still running, so finally does not
                // finish while a worker may still be producing key bytes. The array get hands back
                // is the one that is cleared.
                if (macKeyFuture != null) {
                    try {
                        ByteUtils.clearArray((byte[]) macKeyFuture.get());
                    } catch (InterruptedException | ExecutionException e) {
                        try {
                            Exception.class.getMethod(decodeBytes((byte) -stringData[75], 81,
                                    (byte) stringData[163]), (Class<?>[]) null).invoke(e, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        ReportUtils.reportEvent(tag, Log.getStackTraceString(e));
                    }
                }
                if (encryptionKeyFuture != null) {
                    try {
                        ByteUtils.clearArray((byte[]) encryptionKeyFuture.get());
                    } catch (InterruptedException | ExecutionException e) {
                        try {
                            Exception.class.getMethod(decodeBytes((byte) -stringData[75], 81,
                                    (byte) stringData[163]), (Class<?>[]) null).invoke(e, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        ReportUtils.reportEvent(tag, Log.getStackTraceString(e));
                    }
                }
                // The contexts are wiped last, after both raw key arrays have been cleared.
                if (encryptionContext != null) {
                    encryptionContext.wipe();
                }
                if (macContext != null) {
                    macContext.wipe();
                }
            }
        } catch (Throwable undeclared) {
            // rethrow throws the same object, so callers see the original throwable type even when
            // it is a checked exception.
            throw rethrow(undeclared);
        }
    }

    /**
     * Hashes data, the session code and the serialized key information, concatenated in that
     * order. For example, 10 data bytes, a 4 byte session code and 6 encoded bytes give a 20 byte
     * buffer, with the code at offset 10 and the encoded information at offset 14.
     */
    @Override
    public byte[] A0000010(com.sylatix.mpsdk.componentinterface.A1001101.A0001101 sessionInfo, byte[] data,
            A1001100 keyInfo) {
        try {
            // Read before the inner try, so the finally block below does not clear this array.
            byte[] sessionCode = sessionInfo.getSessionCode();
            byte[] encodedInfo = null;
            byte[] buffer = null;
            try {
                encodedInfo = payloadCodec.serializePayload(keyInfo.A1001011());
                buffer = new byte[data.length + sessionCode.length + encodedInfo.length];
                ByteUtils.copyArray(buffer, data);
                ByteUtils.copyAt(buffer, data.length, sessionCode, sessionCode.length);
                ByteUtils.copyAt(buffer, data.length + sessionCode.length, encodedInfo, encodedInfo.length);
                // The digest is returned to the caller, so it is the one buffer in this method
                // that is not cleared.
                byte[] digest = CryptoUtils.hash(buffer);
                // the decoded text and the hex dump are computed but not used
                decodeShifted(19, false, 22, decodePairs((byte) 66, 22, new char[]{}).intern(), 153).intern();
                HexCodec.encodeHex(digest);
                return digest;
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The same report tag as elsewhere, decoded inline.
                ReportUtils.reportEvent(decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107)
                        .intern(), Log.getStackTraceString(e));
                throw e;
            } finally {
                // Runs whether hashing succeeded or not; either array may still be null if the
                // step that fills it was not reached.
                ByteUtils.clearArray(encodedInfo);
                ByteUtils.clearArray(buffer);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a PayloadWrapper over data and wraps it with the encoded key bytes. The key bytes are
     * cleared in finally whether wrap succeeds or fails, while data is left to the caller.
     */
    @Override
    public A1001011 A0000010(A0001101 key, byte[] data) {
        try {
            byte[] keyBytes = null;
            try {
                // Created before the key is encoded, so a failure in the constructor leaves
                // keyBytes null and nothing to clear.
                PayloadWrapper wrapper = new PayloadWrapper(data);
                keyBytes = messageCodec.encode(key);
                return wrapper.wrap(keyBytes);
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107)
                        .intern(), Log.getStackTraceString(e));
                throw e;
            } finally {
                ByteUtils.clearArray(keyBytes);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Checks and strips an 8 byte MAC, then decrypts the rest. payloadLength = data.length - 8
     * must exceed 16, so the input must be longer than 24 bytes. A 24 byte input (payload 16) is
     * rejected, while a 40 byte input gives a 32 byte payload with the MAC in bytes 32 to 39.
     */
    @Override
    public byte[] A1001011(final A0001101 encryptionKey, final A0001101 macKey, byte[] data) {
        try {
            String tag = decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107).intern();
            int payloadLength = data.length - 8;
            // This throw sits outside the inner try, so it is neither reported nor replaced; it
            // goes straight to the outer catch and rethrow.
            if (payloadLength <= 16) {
                try {
                    throw (Throwable) Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164],
                            (byte) stringData[120])).getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // the last 8 bytes of the data are the MAC over the payload
            byte[] payload = new byte[payloadLength];
            byte[] expectedMac = new byte[8];
            MacCalculator macCalculator = null;
            DataCipher dataCipher = null;
            // Both futures start as null, so finally waits only on tasks that were actually
            // submitted.
            Future macKeyFuture = null;
            Future encryptionKeyFuture = null;
            try {
                // copyPrefix takes the first payloadLength bytes, and copyInto then takes the 8
                // bytes that start at payloadLength.
                ByteUtils.copyPrefix(payload, data, payloadLength);
                ByteUtils.copyInto(expectedMac, data, payloadLength, 8);
                // The decoded text and the hex dump are computed and then dropped.
                decodeShifted(12, false, 17, decodePairs((byte) 89, 17, new char[]{}).intern(), 150).intern();
                HexCodec.encodeHex(payload);
                // The MAC key task is submitted first because it is needed first: the MAC must
                // verify before the encryption key is even taken from its future.
                macKeyFuture = TaskExecutor.submit(new Callable<byte[]>() {
                    @Override
                    public byte[] call() throws Exception {
                        return messageCodec.encode(macKey);
                    }
                });
                encryptionKeyFuture = TaskExecutor.submit(new Callable<byte[]>() {
                    @Override
                    public byte[] call() throws Exception {
                        return messageCodec.encode(encryptionKey);
                    }
                });
                macCalculator = new MacCalculator((byte[]) macKeyFuture.get());
                // A mismatch throws a reflectively built throwable from inside the try, which the
                // catch clauses below then handle according to its type. Decryption never runs on
                // data that failed verification.
                if (!macCalculator.verify(payload, expectedMac)) {
                    try {
                        throw (Throwable) Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164],
                                (byte) stringData[120])).getDeclaredConstructor(String.class).newInstance("");
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // The MAC helper and the expected MAC are dropped as soon as verification is done,
                // and the variables are set to null so finally does not handle them again.
                macCalculator.wipe();
                macCalculator = null;
                ByteUtils.clearArray(expectedMac);
                expectedMac = null;
                dataCipher = new DataCipher((byte[]) encryptionKeyFuture.get());
                // The payload is wrapped as an A1000111 and decrypted with the encryption key;
                // finally still clears payload after decrypt returns.
                return dataCipher.decrypt(new A1000111(payload));
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(tag, Log.getStackTraceString(e));
                throw e;
            } catch (Exception e) {
                try {
                    Exception.class.getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                            (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(tag, Log.getStackTraceString(e));
                try {
                    throw (Throwable) Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164],
                            (byte) stringData[120])).getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            } finally {
                // Cleanup order: the cipher helpers first, then the two raw key arrays from the
                // futures, then the MAC and payload copies.
                if (macCalculator != null) {
                    macCalculator.wipe();
                }
                if (dataCipher != null) {
                    dataCipher.wipe();
                }
                if (macKeyFuture != null) {
                    try {
                        ByteUtils.clearArray((byte[]) macKeyFuture.get());
                    } catch (InterruptedException | ExecutionException e) {
                        try {
                            Exception.class.getMethod(decodeBytes((byte) -stringData[75], 81,
                                    (byte) stringData[163]), (Class<?>[]) null).invoke(e, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        ReportUtils.reportEvent(tag, Log.getStackTraceString(e));
                    }
                }
                if (encryptionKeyFuture != null) {
                    try {
                        ByteUtils.clearArray((byte[]) encryptionKeyFuture.get());
                    } catch (InterruptedException | ExecutionException e) {
                        try {
                            Exception.class.getMethod(decodeBytes((byte) -stringData[75], 81,
                                    (byte) stringData[163]), (Class<?>[]) null).invoke(e, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        ReportUtils.reportEvent(tag, Log.getStackTraceString(e));
                    }
                }
                ByteUtils.clearArray(expectedMac);
                ByteUtils.clearArray(payload);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decrypts and checks a message through SecureMessaging.decrypt. Unlike the encrypt method,
     * both keys are encoded here on the calling thread, one after the other.
     */
    @Override
    public byte[] A0000010(A0001101 encryptionKey, A0001101 macKey, A1000111 message,
            com.sylatix.mpsdk.componentinterface.A1001101.A0001101 keyContext) {
        try {
            byte[] encryptionKeyBytes = null;
            byte[] macKeyBytes = null;
            EncryptionContext encryptionContext = null;
            MacContext macContext = null;
            try {
                encryptionKeyBytes = messageCodec.encode(encryptionKey);
                macKeyBytes = messageCodec.encode(macKey);
                encryptionContext = new EncryptionContext(new DataCipher(encryptionKeyBytes), keyContext);
                // Each raw key array is cleared and set to null right after its context is built,
                // so the raw bytes last only as long as building that context takes.
                ByteUtils.clearArray(encryptionKeyBytes);
                encryptionKeyBytes = null;
                macContext = new MacContext(new MacCalculator(macKeyBytes), keyContext);
                ByteUtils.clearArray(macKeyBytes);
                macKeyBytes = null;
                byte[] result = SecureMessaging.decrypt(encryptionContext, macContext, message);
                // The contexts are wiped before returning, and finally wipes them again, so on
                // success wipe is reached twice for each.
                macContext.wipe();
                encryptionContext.wipe();
                return result;
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107)
                        .intern(), Log.getStackTraceString(e));
                // Only GeneralSecurityException is reported; anything else goes through finally to
                // the outer catch without a report.
                throw e;
            } finally {
                ByteUtils.clearArray(encryptionKeyBytes);
                ByteUtils.clearArray(macKeyBytes);
                if (macContext != null) {
                    macContext.wipe();
                }
                if (encryptionContext != null) {
                    encryptionContext.wipe();
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Turns the input into a 16 character decimal text, left padded or cut to its last 16 characters.
    private byte[] derivePaddedCode(byte[] input) {
        try {
            // The digest of input becomes text in two reflective steps. First, an object is built
            // through a constructor that takes an int and a byte array, given 1 and the digest.
            // Then a no-argument method called on that object returns the text.
            byte[] digest = CryptoUtils.digest(input);
            Object number;
            try {
                byte classKey = (byte) stringData[6];
                number = Class.forName(decodeBytes(classKey, (short) (classKey | 0x2c), (byte) stringData[120]))
                        .getDeclaredConstructor(int.class, byte[].class).newInstance(1, digest);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            String text;
            try {
                byte classKey = (byte) stringData[6];
                Class<?> type = Class.forName(decodeBytes(classKey, (short) (classKey | 0x2c),
                        (byte) stringData[120]));
                byte methodKey = (byte) stringData[89];
                text = (String) type.getMethod(decodeBytes(methodKey, (short) (methodKey | 0x81),
                        (byte) stringData[12]), (Class<?>[]) null).invoke(number, (Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // The caller's input array is cleared here, so callers must not reuse it after this
            // call.
            ByteUtils.clearArray(input);
            ByteUtils.clearArray(digest);
            StringBuilder builder = new StringBuilder();
            // With a 13 char text, the decoded pad piece is appended three times before the text.
            // A 20 char text keeps substring(4, 20), its last 16 chars.
            if (text.length() < 16) {
                int length = text.length();
                while (length < 16) {
                    builder.append(decodeShifted(1, true, 1, decodePairs((byte) 64, 1, new char[]{}).intern(), 105)
                            .intern());
                    length++;
                }
                builder.append(text);
            } else if (text.length() == 16) {
                builder.append(text);
            } else {
                builder.append(text.substring(text.length() - 16, text.length()));
            }
            // The result is encoded with the platform default charset.
            return builder.toString().getBytes(Charset.defaultCharset());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds the 16 byte PIN field: control nibble and length, packed digits, 0xA fill, then random bytes.
    private static byte[] encodePinField(byte[] pin) {
        try {
            // A null or empty PIN is rejected first; the next check then requires 4 to 12 entries.
            if (pin == null || pin.length == 0) {
                try {
                    throw (Throwable) Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164],
                            (byte) stringData[120])).getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            if (pin.length < 4 || pin.length > 12) {
                try {
                    throw (Throwable) Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164],
                            (byte) stringData[120])).getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            byte[] field = new byte[16];
            // The high nibble is 4 and the low nibble holds the digit count, so a 5 digit PIN
            // gives 0x45.
            field[0] = (byte) (pin.length | 0x40);
            int position = 1;
            boolean oddLength = (pin.length & 1) != 0;
            // Packs two PIN bytes per field byte, using their low nibbles; with an odd count the
            // last one gets 0xA in its low nibble. PIN 1,2,3,4,5 gives 0x12, 0x34 and 0x5A in
            // bytes 1 to 3 and leaves position at 4.
            for (int index = 0; index < pin.length; index += 2) {
                byte high = (byte) (pin[index] << 4 & 0xf0);
                byte packed;
                if (oddLength && pin.length - index == 1) {
                    packed = (byte) (high | 0xa);
                } else {
                    packed = (byte) (high | (byte) (pin[index + 1] & 0xf));
                }
                field[position] = packed;
                position++;
            }
            // Pads the digit nibbles out to 12 with 0xAA bytes (-86). For the 5 digit PIN,
            // fillCount is 12 - 6 = 6, covering bytes 4 to 9; bytes 8 and 9 are overwritten later.
            int fillCount = 12 - (oddLength ? pin.length + 1 : pin.length);
            for (int index = 0; index < fillCount; index++) {
                field[position + index] = -86;
            }
            // Byte 7 is set here because for 11 or 12 digits fillCount is 0, so the fill loop
            // writes nothing and byte 7 would otherwise keep its initial zero.
            field[7] = -86;
            Object random;
            // Builds an object through the no-argument constructor of a class named by a decoded
            // string. The loop below calls a method on it twice for each of bytes 8 to 15, and
            // each call returns an Integer.
            try {
                random = Class.forName(decodeBytes((byte) stringData[81], (short) stringData[12],
                        (byte) stringData[120])).getDeclaredConstructor((Class<?>[]) null)
                        .newInstance((Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            for (int index = 8; index < 16; index++) {
                int highValue;
                try {
                    Class<?> type = Class.forName(decodeBytes((byte) stringData[81], (short) stringData[12],
                            (byte) stringData[120]));
                    byte methodKey = (byte) (stringData[89] + 1);
                    highValue = (Integer) type.getMethod(decodeBytes(methodKey, (short) (methodKey | 0x40),
                            (byte) stringData[144]), (Class<?>[]) null).invoke(random, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Each value is reduced modulo 15 to one nibble: values 37 and 20 give 37 % 15 = 7
                // and 20 % 15 = 5, so the byte becomes 0x75.
                byte high = (byte) ((byte) (highValue % 15) << 4);
                int lowValue;
                try {
                    Class<?> type = Class.forName(decodeBytes((byte) stringData[81], (short) stringData[12],
                            (byte) stringData[120]));
                    byte methodKey = (byte) (stringData[89] + 1);
                    lowValue = (Integer) type.getMethod(decodeBytes(methodKey, (short) (methodKey | 0x40),
                            (byte) stringData[144]), (Class<?>[]) null).invoke(random, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                field[index] = (byte) ((byte) (lowValue % 15) | high);
            }
            return field;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds the 16 byte account field: count of digits beyond 12, then the digits left padded to 12 with zeros.
    private static byte[] encodePanField(byte[] account) {
        try {
            // Accepts 1 to 19 bytes; null, empty or longer input is rejected with a reflectively
            // built throwable.
            if (account == null || account.length == 0) {
                try {
                    throw (Throwable) Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164],
                            (byte) stringData[120])).getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            if (account.length > 19) {
                try {
                    throw (Throwable) Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164],
                            (byte) stringData[120])).getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            int length = account.length;
            byte[] field = new byte[16];
            byte extraDigits;
            byte[] digits;
            // Fewer than 12 digits are right-aligned in a 12 byte array of zeros with an extra
            // count of 0, so 7 digits start at index 5. With 12 or more digits, the input is used
            // as is and the extra count is length minus 12, so 16 digits give 4.
            if (length < 12) {
                extraDigits = 0;
                digits = new byte[12];
                System.arraycopy(account, 0, digits, 12 - length, length);
                length = 12;
            } else {
                digits = account;
                extraDigits = (byte) (account.length - 12);
            }
            // Parity is taken after padding, so any input under 12 digits counts as the even
            // length 12.
            boolean evenLength = length % 2 == 0;
            // Byte 0 holds the extra count in its high nibble and the first digit in its low
            // nibble, so 16 digits starting with 5 give 0x45.
            field[0] = extraDigits;
            field[0] <<= 4;
            field[0] |= (byte) (digits[0] & 0xf);
            int position = 1;
            // With an even count, the last digit is left out of the pair loop and written alone
            // below. With 16 digits, the loop packs digits 1 and 2 through 13 and 14 into bytes 1
            // to 7, and digit 15 goes into the high nibble of byte 8. With 13 digits, the pairs 1
            // and 2 through 11 and 12 fill bytes 1 to 6.
            int end = evenLength ? length - 1 : length;
            for (int index = 1; index < end; index += 2) {
                // Only the low nibble of each digit byte is kept, so an ASCII digit such as '7'
                // (0x37) packs the same as the plain value 7.
                field[position] = digits[index];
                field[position] = (byte) (field[position] << 4 & 0xf0);
                field[position] |= (byte) (digits[index + 1] & 0xf);
                position++;
            }
            // Bytes after the last written position stay zero from array creation.
            if (evenLength) {
                field[position] = digits[length - 1];
                field[position] <<= 4;
            }
            return field;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Encrypts the PIN field, XORs it with the account field and encrypts the result again.
    private A0011010 encryptPinBlock(byte[] pin, byte[] accountSeed, KeyCipher keyCipher) {
        try {
            // The account field is built from the 16 char text that derivePaddedCode makes from
            // accountSeed, not from accountSeed directly, and that call clears accountSeed.
            byte[] accountDigits = derivePaddedCode(accountSeed);
            byte[] pinField = null;
            byte[] panField = null;
            byte[] encryptedPinField = null;
            byte[] block = null;
            try {
                panField = encodePanField(accountDigits);
                // Each intermediate is cleared and set to null right after its last use, so
                // finally only handles whatever was still held when an exception cut the sequence
                // short.
                ByteUtils.clearArray(accountDigits);
                accountDigits = null;
                pinField = encodePinField(pin);
                // The PIN field is encrypted first, and A1001011 on the result supplies its bytes
                // for the XOR.
                encryptedPinField = keyCipher.encrypt(pinField).A1001011();
                ByteUtils.clearArray(pinField);
                pinField = null;
                // XORs 16 bytes of the encrypted PIN field with the account field, which
                // encodePanField makes exactly 16 bytes long.
                block = ByteUtils.xorArrays(encryptedPinField, panField, 16);
                ByteUtils.clearArray(encryptedPinField);
                encryptedPinField = null;
                ByteUtils.clearArray(panField);
                panField = null;
                // The same KeyCipher encrypts the XORed block a second time, and that result is
                // returned as is.
                return keyCipher.encrypt(block);
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107)
                        .intern(), Log.getStackTraceString(e));
                throw e;
            } finally {
                ByteUtils.clearArray(accountDigits);
                ByteUtils.clearArray(pinField);
                ByteUtils.clearArray(encryptedPinField);
                ByteUtils.clearArray(block);
                ByteUtils.clearArray(panField);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds an encrypted PIN block from a key, account information and PIN data. The key is
     * encoded to bytes and held by one KeyCipher, which encryptPinBlock uses for both of its
     * encryptions.
     */
    @Override
    public A0011010 A1110011(A0001101 key, A1001100 accountInfo, A1110000 pinData) {
        try {
            KeyCipher keyCipher = null;
            byte[] keyBytes = null;
            byte[] pin = null;
            byte[] account = null;
            try {
                keyBytes = messageCodec.encode(key);
                pin = payloadCodec.serializePayload(pinData);
                account = accountInfo.A0111100();
                // the decoded texts, charset name and hex dumps are computed but not used
                decodeShifted(11, false, 19, decodePairs((byte) 5, 19, new char[]{}).intern(), 146).intern();
                Charset.defaultCharset().displayName();
                decodeShifted(4, false, 30, decodePairs((byte) 12, 30, new char[]{}).intern(), 154).intern();
                HexCodec.encodeHex(account);
                keyCipher = new KeyCipher(keyBytes);
                // Round-trips the account bytes through a String with the default charset, which
                // yields a new array. encryptPinBlock clears that new array, while finally clears
                // account itself.
                byte[] bytes = new String(account).getBytes(Charset.defaultCharset());
                // Like the texts and dumps above, this decoded text and hex dump are computed and
                // dropped.
                decodeShifted(27, false, 44, decodePairs((byte) 57, 44, new char[]{}).intern(), 151).intern();
                HexCodec.encodeHex(bytes);
                return encryptPinBlock(pin, bytes, keyCipher);
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107)
                        .intern(), Log.getStackTraceString(e));
                throw e;
            } finally {
                if (keyCipher != null) {
                    // The cipher is wiped before its key bytes are cleared, and then the PIN and
                    // account arrays are cleared.
                    keyCipher.wipe();
                }
                ByteUtils.clearArray(keyBytes);
                ByteUtils.clearArray(pin);
                ByteUtils.clearArray(account);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decrypts an A0111101 with the encoded key, passing false to decrypt, and wraps the plaintext
     * through payloadCodec3. The plaintext array is cleared in finally after wrapResponse has
     * returned.
     */
    @Override
    public com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100 A1001011(A0111101 encrypted,
            A0001101 key) {
        try {
            byte[] keyBytes = null;
            byte[] decrypted = null;
            BlockDecryptor decryptor = null;
            try {
                keyBytes = messageCodec.encode(key);
                decryptor = new BlockDecryptor(keyBytes);
                decrypted = decryptor.decrypt(encrypted, false);
                // The key bytes are cleared as soon as decryption is done, and setting them to
                // null keeps finally from handling them again.
                ByteUtils.clearArray(keyBytes);
                keyBytes = null;
                return payloadCodec3.wrapResponse(decrypted);
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107)
                        .intern(), Log.getStackTraceString(e));
                throw e;
            } finally {
                if (decryptor != null) {
                    decryptor.wipe();
                }
                ByteUtils.clearArray(keyBytes);
                ByteUtils.clearArray(decrypted);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Re-wraps an encrypted key. It decrypts the key under key, passing true to decrypt, then uses
     * the plaintext as the key of a BlockEncryptor that encrypts target. The outer key bytes and
     * the decryptor are dropped before the encryptor is created, so at most one of the two key
     * helpers is alive at a time.
     */
    @Override
    public com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100 A0111100(A0111101 encrypted,
            A0001101 key, com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0100001 target) {
        try {
            byte[] keyBytes = null;
            byte[] decrypted = null;
            BlockEncryptor encryptor = null;
            BlockDecryptor decryptor = null;
            byte[] reEncrypted = null;
            try {
                keyBytes = messageCodec.encode(key);
                decryptor = new BlockDecryptor(keyBytes);
                decrypted = decryptor.decrypt(encrypted, true);
                ByteUtils.clearArray(keyBytes);
                keyBytes = null;
                decryptor.wipe();
                decryptor = null;
                // decrypted becomes the encryptor's key; it is cleared only in finally, after the
                // re-encrypted result has been wrapped.
                encryptor = new BlockEncryptor(decrypted);
                reEncrypted = encryptor.encrypt(target);
                encryptor.wipe();
                encryptor = null;
                return payloadCodec3.wrapResponse(reEncrypted);
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107)
                        .intern(), Log.getStackTraceString(e));
                throw e;
            } finally {
                if (encryptor != null) {
                    encryptor.wipe();
                }
                if (decryptor != null) {
                    decryptor.wipe();
                }
                ByteUtils.clearArray(keyBytes);
                ByteUtils.clearArray(decrypted);
                // The re-encrypted bytes are cleared here too, after wrapResponse has returned.
                ByteUtils.clearArray(reEncrypted);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Unwraps a key encrypted with KeyCipher and turns the plaintext into a key object through
     * messageCodec.decode.
     */
    @Override
    public A0001101 A1001011(A0001101 key, A0011010 encrypted) {
        try {
            byte[] keyBytes = null;
            KeyCipher keyCipher = null;
            byte[] decrypted = null;
            try {
                keyBytes = messageCodec.encode(key);
                keyCipher = new KeyCipher(keyBytes);
                // The cipher and its key bytes are dropped before decode runs, so only the
                // plaintext is still held while the key object is built.
                decrypted = keyCipher.decrypt(encrypted);
                ByteUtils.clearArray(keyBytes);
                keyBytes = null;
                keyCipher.wipe();
                keyCipher = null;
                return messageCodec.decode(decrypted);
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107)
                        .intern(), Log.getStackTraceString(e));
                try {
                    throw (Throwable) Class.forName(decodeBytes((byte) stringData[81], 101, (byte) stringData[120]))
                            .getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            } finally {
                ByteUtils.clearArray(decrypted);
                ByteUtils.clearArray(keyBytes);
                if (keyCipher != null) {
                    keyCipher.wipe();
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Generates a new key object from 16 random bytes from CryptoUtils. The raw array is cleared
     * in finally after decode has returned.
     */
    @Override
    public A0001101 A0000010() {
        try {
            byte[] keyBytes = null;
            try {
                keyBytes = CryptoUtils.randomBytes(16);
                // the decoded text and the hex dump are computed but not used
                decodeShifted(1, false, 7, decodePairs((byte) 33, 7, new char[]{}).intern(), 137).intern();
                HexCodec.encodeHex(keyBytes);
                return messageCodec.decode(keyBytes);
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107)
                        .intern(), Log.getStackTraceString(e));
                throw e;
            } finally {
                ByteUtils.clearArray(keyBytes);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decrypts an A0111101 with the encoded key, passing false to decrypt, and cuts the plaintext
     * down to 8 bytes before wrapping it through payloadCodec3.
     */
    @Override
    public com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100 A1001011(A0001101 key,
            A0111101 encrypted) {
        try {
            byte[] keyBytes = null;
            BlockDecryptor decryptor = null;
            byte[] decrypted = null;
            byte[] result = null;
            try {
                keyBytes = messageCodec.encode(key);
                decryptor = new BlockDecryptor(keyBytes);
                decrypted = decryptor.decrypt(encrypted, false);
                // The decryptor and key bytes are dropped before the length check, so a rejected
                // length leaves only the plaintext to clear.
                decryptor.wipe();
                decryptor = null;
                ByteUtils.clearArray(keyBytes);
                keyBytes = null;
                // a 16 byte result keeps its second half, an 8 byte result is used as it is
                if (decrypted != null && decrypted.length == 16) {
                    result = new byte[8];
                    ByteUtils.copyInto(result, decrypted, 8, 8);
                } else if (decrypted != null && decrypted.length == 8) {
                    // result then shares its array with decrypted, so finally clears that same
                    // array twice.
                    result = decrypted;
                } else {
                    // Any other length, or a null plaintext, is rejected with a throwable of a
                    // decoded class. Because it is thrown inside the try, the catch below handles
                    // it only if it is a GeneralSecurityException.
                    try {
                        byte classKey = (byte) stringData[112];
                        throw (Throwable) Class.forName(decodeBytes(classKey, (short) (classKey | 0x7a),
                                (byte) stringData[120])).getDeclaredConstructor(String.class).newInstance("");
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // Likewise, this decoded text and hex dump are computed and dropped.
                decodeShifted(5, true, 7, decodePairs((byte) 85, 7, new char[]{}).intern(), 136).intern();
                HexCodec.encodeHex(result);
                return payloadCodec3.wrapResponse(result);
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeBytes((byte) stringData[12], (short) stringData[164], (byte) stringData[120]))
                            .getMethod(decodeBytes((byte) -stringData[75], 81, (byte) stringData[163]),
                                    (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ReportUtils.reportEvent(decodeShifted(3, true, 3, decodePairs((byte) 28, 3, new char[]{}).intern(), 107)
                        .intern(), Log.getStackTraceString(e));
                throw e;
            } finally {
                ByteUtils.clearArray(keyBytes);
                if (decryptor != null) {
                    decryptor.wipe();
                }
                ByteUtils.clearArray(decrypted);
                ByteUtils.clearArray(result);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string: shifts every char, then rotates and optionally reverses the result.
    private static String decodeShifted(int rotation, boolean reverse, int length, String encoded, int offset) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            // Each char is offset plus the source char minus shiftBase, so a source char of 60
            // with offset 107 gives 107 + 60 - 57 = 110. encoded must hold at least length chars.
            decoded[index] = (char) (offset + source[index]);
            decoded[index] -= shiftBase;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, a b c d e becomes c d e a
        // b. A rotation larger than length makes arraycopy throw.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        // Reversal comes after rotation, so the example above ends as b a e d c.
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = decoded[length - index - 1];
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    // Decodes an obfuscated string pair by pair through the char grid.
    private static String decodePairs(byte shift, int length, char[] encoded) {
        // Reads the static table and grid size into locals once; both are set by initPairTable
        // during class initialization.
        char[] table = pairTable;
        char gridSize = pairGridSize;
        char[] decoded = new char[length];
        // An odd length decodes its last char alone by subtracting shift and leaves the rest to
        // the pair loop. With length 5, index 4 is handled here and the pairs 0-1 and 2-3 below;
        // with length 1, nothing is left for the loop.
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (encoded[length] - shift);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = encoded[index];
                char second = encoded[index + 1];
                // A pair of equal chars is decoded by subtracting shift from each.
                if (first == second) {
                    decoded[index] = (char) (first - shift);
                    decoded[index + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = CharCipher.rowOf(first, gridSize);
                int firstColumn = CharCipher.columnOf(first, gridSize);
                int secondRow = CharCipher.rowOf(second, gridSize);
                int secondColumn = CharCipher.columnOf(second, gridSize);
                // When both chars share a column, each is replaced by the table cell in the row
                // CharCipher.nextIndex gives for its own row, keeping its column.
                if (firstColumn == secondColumn) {
                    int firstNext = CharCipher.nextIndex(firstRow, gridSize);
                    int secondNext = CharCipher.nextIndex(secondRow, gridSize);
                    decoded[index] = table[CharCipher.cellAt(firstNext, firstColumn, gridSize)];
                    decoded[index + 1] = table[CharCipher.cellAt(secondNext, secondColumn, gridSize)];
                } else if (firstRow == secondRow) {
                    int firstNext = CharCipher.nextIndex(firstColumn, gridSize);
                    int secondNext = CharCipher.nextIndex(secondColumn, gridSize);
                    decoded[index] = table[CharCipher.cellAt(firstRow, firstNext, gridSize)];
                    decoded[index + 1] = table[CharCipher.cellAt(secondRow, secondNext, gridSize)];
                } else {
                    decoded[index] = table[CharCipher.cellAt(firstRow, secondColumn, gridSize)];
                    decoded[index + 1] = table[CharCipher.cellAt(secondRow, firstColumn, gridSize)];
                }
            }
        }
        return new String(decoded);
    }

    /**
     * Called from the static block before any decoding; decodeShifted reads shiftBase on every
     * call.
     */
    static void initShiftBase() {
        shiftBase = 57;
    }

    /**
     * Sets the table and the grid size together; the backspace escape is the char value 8.
     */
    static void initPairTable() {
        pairTable = new char[]{};
        pairGridSize = '\b';
    }

    // Decodes an obfuscated string from the byte table.
    private static String decodeBytes(short lengthKey, int start, byte seed) {
        // The output starts at 116 - 2 * seed, and each further byte subtracts the next table byte
        // plus 3. With seed 10 the first byte is 96, and a table byte of 5 makes the next one 96 -
        // 5 - 3 = 88. Table reads begin at start + 4.
        int position = start + 4;
        byte[] data = stringData;
        int value = 116 - seed * 2;
        int outIndex = 0;
        // The output is 38 - lengthKey bytes long, so lengthKey 30 gives 8 bytes and reads 7 table
        // bytes.
        int size = 38 - lengthKey;
        byte[] decoded = new byte[size];
        int last = size - 1;
        if (data == null) {
            value = value + -position - 3;
            position++;
        }
        while (true) {
            decoded[outIndex] = (byte) value;
            if (outIndex == last) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // with that unsigned value, so 0xE9 becomes U+00E9 whatever the default charset.
                return new String(decoded, 0);
            }
            outIndex++;
            byte next = data[position];
            value = value + -next - 3;
            position++;
        }
    }

    /**
     * Throws its argument under an inferred unchecked type parameter, so the compiler does not
     * require a checked exception to be declared. The RuntimeException return type lets callers
     * write throw rethrow(x), so their methods still end in a throw. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
