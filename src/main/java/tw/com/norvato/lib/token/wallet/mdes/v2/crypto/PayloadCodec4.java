/*
 * Packs and unpacks session payloads. wrapPayload encrypts bytes with a SessionCipher and gets a
 * trailer for the ciphertext from a SessionKeyCipher. It joins a 3-byte big-endian length header,
 * the ciphertext and that trailer into one A1000111. unwrapPayload splits such bytes into header,
 * ciphertext and an 8-byte signature, checks the signature with matches, then decrypts with the
 * SessionCipher. Both wipe their working arrays on success and on failure, and report a
 * GeneralSecurityException's stack trace through ReportUtils before rethrowing it. Class, method
 * and tag names are rebuilt at run time by decodeLiteral, decodeString and buildText from tables
 * the static initializer fills.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1000111;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

import tw.com.norvato.lib.token.utils.ReportUtils;

/**
 * Holds only static state and methods; the static initializer fills key, table, chars and data
 * before any method can run.
 */
final class PayloadCodec4
{
    /**
     * Multiplier used by buildText, where each character XORs in the low 16 bits of key times its
     * position.
     */
    private static long key;
    /**
     * Set by initTable; buildText reads entries n2 through n2 + n - 1, so callers must keep n2 + n
     * within its 13 entries.
     */
    private static char[] table;
    /**
     * Source characters for decodeString, which copies array[1] of them starting at index
     * array[0]; set by initChars.
     */
    private static char[] chars;
    private static int threshold;
    // counters that steer the opaque branches
    private static int pathCounter;
    /**
     * Every update adds a constant to one counter and stores the sum modulo 128 in another, so all
     * four stay within 0 to 127 and the parity of each sum picks a branch.
     */
    private static int pathToggle;
    private static int loopCounter;
    private static int loopToggle;
    /**
     * Byte table that decodeLiteral walks to rebuild class and method names; it is final and
     * filled in the static initializer.
     */
    private static final byte[] data;
    
    static A1000111 wrapPayload(final SessionCipher sessionCipher, final SessionKeyCipher sessionKeyCipher, final byte[] array, final int i) {
        try {
            final int step = PayloadCodec4.pathToggle + 115;
            PayloadCodec4.pathCounter = step % 128;
            if (step % 2 != 0) {
                final int trap = 27 / 0;
            }
            // Only the upper bound is checked: a value above 65535 cannot fit the header, while a
            // negative i passes and would store the low three bytes of its two's complement.
            if (i > 65535) {
                final int next = PayloadCodec4.loopCounter + 95;
                PayloadCodec4.loopToggle = next % 128;
                if (next % 2 != 0) {
                    final int inner = PayloadCodec4.pathCounter + 37;
                    PayloadCodec4.pathToggle = inner % 128;
                }
                try {
                    final Object[] array2 = { "" };
                    // Creates by reflection an exception of the class decodeLiteral names, through
                    // its one-String constructor, and throws it; the catch throws the cause when
                    // reflection wraps a failure, else the exception itself.
                    throw (Throwable)Class.forName(decodeLiteral((byte)PayloadCodec4.data[12], (byte)(-PayloadCodec4.data[10]), (byte)PayloadCodec4.data[12])).getDeclaredConstructor(String.class).newInstance(array2);
                }
                catch (Throwable t2) {
                    throw (t2.getCause() == null) ? t2 : t2.getCause();
                }
            }
            // Declared outside the try so the failure path can wipe whatever was produced before
            // the error; either may still be null there.
            A1000111 encrypted = null;
            byte[] signature = null;
            A1000111 result;
            try {
                try {
                    // the callees may throw GeneralSecurityException without declaring it
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    // encryptPayload receives i along with the bytes, and the SessionKeyCipher
                    // result computed over the ciphertext becomes the trailer.
                    encrypted = sessionCipher.encryptPayload(array, i);
                    signature = sessionKeyCipher.decryptWithKey(encrypted.A1001011());
                    // layout: 3-byte big-endian i, encrypted payload, signature
                    final ByteBuffer allocate = ByteBuffer.allocate(encrypted.A1001011().length + 3 + signature.length);
                    // Writes bytes 1 to 3 of the 4-byte big-endian int, dropping the top byte; for
                    // i = 300 (0x0000012C) the header is 00 01 2C, and unwrapPayload reads the
                    // same value back from bytes 1 and 2.
                    allocate.put(ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(i).array(), 1, 3);
                    // ByteBuffer.put copies the bytes, so wiping the source arrays afterwards
                    // leaves result intact.
                    allocate.put(encrypted.A1001011());
                    allocate.put(signature);
                    result = new A1000111(allocate.array());
                }
                catch (GeneralSecurityException ex8) {
                    try {
                        // Calls, by reflection on the caught exception, a no-argument method whose
                        // name decodeLiteral rebuilds; a reflective failure replaces the original
                        // exception.
                        Class.forName(decodeLiteral((byte)PayloadCodec4.data[12], (byte)(-PayloadCodec4.data[10]), (byte)PayloadCodec4.data[12])).getMethod(decodeLiteral((byte)(-PayloadCodec4.data[10]), (byte)PayloadCodec4.data[12], (byte)(-PayloadCodec4.data[10])), (Class<?>[])new Class[0]).invoke(ex8, new Object[0]);
                    }
                    catch (Throwable t4) {
                        throw (t4.getCause() == null) ? t4 : t4.getCause();
                    }
                    // Reports the stack trace under a tag rebuilt by decodeString, then rethrows
                    // the original exception so the outer handler wipes the buffers.
                    ReportUtils.reportEvent(decodeString(buildText(3, '\u4cd0', 0).intern(), new int[] { 0, 3, 0, 0 }, false).intern(), Log.getStackTraceString(ex8));
                    throw ex8;
                }
            }
            catch (Throwable t) {
                // Failure path: wipes the ciphertext and trailer, then propagates the same
                // throwable; signature is still null when the failure came before decryptWithKey.
                if (encrypted != null) {
                    ByteUtils.clearArray(encrypted.A1001011());
                    final int next = PayloadCodec4.pathCounter + 9;
                    PayloadCodec4.pathToggle = next % 128;
                }
                ByteUtils.clearArray(signature);
                throw t;
            }
            // Success path wipes the ciphertext and trailer only after their bytes were copied
            // into result.
            if (encrypted != null) {
                final int next = PayloadCodec4.loopToggle + 125;
                PayloadCodec4.loopCounter = next % 128;
                if (next % 2 != 0) {
                    final int inner = PayloadCodec4.pathToggle + 51;
                    PayloadCodec4.pathCounter = inner % 128;
                }
                else {
                    final int inner = PayloadCodec4.pathToggle + 61;
                    PayloadCodec4.pathCounter = inner % 128;
                }
                ByteUtils.clearArray(encrypted.A1001011());
            }
            ByteUtils.clearArray(signature);
            return result;
        }
        catch (Throwable undeclared) {
            // rethrow lets any checked throwable leave unchanged, although the method declares
            // none.
            throw rethrow(undeclared);
        }
    }
    
    static byte[] unwrapPayload(final SessionCipher sessionCipher, final SessionKeyCipher sessionKeyCipher, final A1000111 sessionBytes) {
        try {
            final int step = PayloadCodec4.pathToggle + 43;
            PayloadCodec4.pathCounter = step % 128;
            // 3-byte header, payload, then an 8-byte signature
            final int n = sessionBytes.A1001011().length - 3 - 8;
            // Inputs of 11 bytes or fewer leave no ciphertext and are rejected with the
            // reflectively built exception.
            if (n <= 0) {
                final int next = PayloadCodec4.loopCounter + 69;
                PayloadCodec4.loopToggle = next % 128;
                if (next % 2 == 0) {
                    final int inner = PayloadCodec4.pathCounter + 31;
                    PayloadCodec4.pathToggle = inner % 128;
                }
                try {
                    final Object[] array = { "" };
                    throw (Throwable)Class.forName(decodeLiteral((byte)PayloadCodec4.data[12], (byte)(-PayloadCodec4.data[10]), (byte)PayloadCodec4.data[12])).getDeclaredConstructor(String.class).newInstance(array);
                }
                catch (Throwable t) {
                    throw (t.getCause() == null) ? t : t.getCause();
                }
            }
            final byte[] array2 = new byte[3];
            final byte[] array3 = new byte[n];
            final byte[] array4 = new byte[8];
            ByteUtils.copyPrefix(array2, sessionBytes.A1001011(), 3);
            ByteUtils.copyInto(array3, sessionBytes.A1001011(), 3, n);
            ByteUtils.copyInto(array4, sessionBytes.A1001011(), n + 3, 8);
            // Rebuilds the length from header bytes 1 and 2 only, big-endian, ignoring byte 0; 00
            // 01 2C gives 300, the value wrapPayload stored from i.
            final int length = ((array2[1] & 0xFF) << 8) + (array2[2] & 0xFF);
            ByteUtils.clearArray(array2);
            if (length > 65535) {
                try {
                    final Object[] array6 = { "" };
                    throw (Throwable)Class.forName(decodeLiteral((byte)PayloadCodec4.data[12], (byte)(-PayloadCodec4.data[10]), (byte)PayloadCodec4.data[12])).getDeclaredConstructor(String.class).newInstance(array6);
                }
                catch (Throwable t5) {
                    throw (t5.getCause() == null) ? t5 : t5.getCause();
                }
            }
            final byte[] decryptPayload;
            try {
                try {
                    // The signature must match the ciphertext before any decryption; a mismatch
                    // throws the reflectively built exception.
                    if (!sessionKeyCipher.matches(array3, array4)) {
                        final int next = PayloadCodec4.pathCounter + 87;
                        PayloadCodec4.pathToggle = next % 128;
                        if (next % 2 == 0) {
                            PayloadCodec4.loopToggle = PayloadCodec4.loopCounter >> 30 << -4;
                        }
                        else {
                            final int inner = PayloadCodec4.loopCounter + 93;
                            PayloadCodec4.loopToggle = inner % 128;
                        }
                        final int after = PayloadCodec4.pathCounter + 123;
                        PayloadCodec4.pathToggle = after % 128;
                        try {
                            final Object[] array7 = { "" };
                            throw (Throwable)Class.forName(decodeLiteral((byte)PayloadCodec4.data[12], (byte)(-PayloadCodec4.data[10]), (byte)PayloadCodec4.data[12])).getDeclaredConstructor(String.class).newInstance(array7);
                        }
                        catch (Throwable t2) {
                            throw (t2.getCause() == null) ? t2 : t2.getCause();
                        }
                    }
                    // Decrypts a new A1000111 around the ciphertext, passing the header length as
                    // the second argument, just as wrapPayload passed i to encryptPayload.
                    decryptPayload = sessionCipher.decryptPayload(new A1000111(array3), length);
                }
                catch (GeneralSecurityException ex10) {
                    try {
                        Class.forName(decodeLiteral((byte)PayloadCodec4.data[12], (byte)(-PayloadCodec4.data[10]), (byte)PayloadCodec4.data[12])).getMethod(decodeLiteral((byte)(-PayloadCodec4.data[10]), (byte)PayloadCodec4.data[12], (byte)(-PayloadCodec4.data[10])), (Class<?>[])new Class[0]).invoke(ex10, new Object[0]);
                    }
                    catch (Throwable t3) {
                        // If the reflective call fails, its cause is thrown when present,
                        // otherwise the reflection error itself, in both cases instead of ex10 and
                        // without reporting.
                        if (t3.getCause() != null) {
                            throw t3.getCause();
                        }
                        final int next = PayloadCodec4.pathCounter + 77;
                        PayloadCodec4.pathToggle = next % 128;
                        throw t3;
                    }
                    ReportUtils.reportEvent(decodeString(buildText(3, '\u4cd0', 0).intern(), new int[] { 0, 3, 0, 0 }, false).intern(), Log.getStackTraceString(ex10));
                    throw ex10;
                }
            }
            catch (Throwable t) {
                // The ciphertext and signature copies are wiped on every exit, failing or not; the
                // returned plaintext is left to the caller.
                ByteUtils.clearArray(array4);
                ByteUtils.clearArray(array3);
                throw t;
            }
            ByteUtils.clearArray(array4);
            ByteUtils.clearArray(array3);
            final int next = PayloadCodec4.loopCounter + 97;
            PayloadCodec4.loopToggle = next % 128;
            if (next % 2 == 0) {
                final int inner = PayloadCodec4.pathCounter + 109;
                PayloadCodec4.pathToggle = inner % 128;
                final int after = PayloadCodec4.pathToggle + 13;
                PayloadCodec4.pathCounter = after % 128;
            }
            return decryptPayload;
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Rebuilds a string from the shared chars table: array[0] is the start, array[1] the count,
     * array[2] a value subtracted from each char and array[3] a left rotation; s supplies one flag
     * byte per char and b reverses the result.
     */
    private static String decodeString(final String s, final int[] array, final boolean b) {
        try {
            Object o = s;
            final int step = PayloadCodec4.pathCounter + 85;
            PayloadCodec4.pathToggle = step % 128;
            if (s != null) {
                // Converts s into flag bytes using a charset whose name buildText rebuilds;
                // getBytes with a charset name can throw a checked exception, which the outer
                // catch passes on.
                o = s.getBytes(buildText(10, '\u7fa7', 3).intern());
            }
            final byte[] array2 = (byte[]) o;
            final int n = array[0];
            final int n2 = array[1];
            final int n3 = array[2];
            final int n4 = array[3];
            char[] array3 = new char[n2];
            System.arraycopy(PayloadCodec4.chars, n, array3, 0, n2);
            // Each output char is twice the source char, plus 1 when its flag byte equals 1, minus
            // the previous output; source 5 with flag 1 and previous 0 gives 11. There must be at
            // least array[1] flag bytes.
            if (array2 != null) {
                final int next = PayloadCodec4.pathToggle + 73;
                PayloadCodec4.pathCounter = next % 128;
                final char[] array4 = new char[n2];
                char c = '\0';
                for (int i = 0; i < n2; ++i) {
                    final int loop = PayloadCodec4.loopCounter + 27;
                    PayloadCodec4.loopToggle = loop % 128;
                    if (array2[i] == 1) {
                        final int inner = PayloadCodec4.pathToggle + 13;
                        PayloadCodec4.pathCounter = inner % 128;
                        final int innerLoop = PayloadCodec4.loopCounter + 13;
                        PayloadCodec4.loopToggle = innerLoop % 128;
                        array4[i] = (char)((array3[i] << 1) + 1 - c);
                    }
                    else {
                        array4[i] = (char)((array3[i] << 1) - c);
                    }
                    c = array4[i];
                }
                array3 = array4;
            }
            // Rotates left by n4: with n2 = 5 and n4 = 2, the first two chars move to the end, so
            // ABCDE becomes CDEAB.
            if (n4 > 0) {
                final int next = PayloadCodec4.pathToggle + 33;
                PayloadCodec4.pathCounter = next % 128;
                final char[] array6 = new char[n2];
                System.arraycopy(array3, 0, array6, 0, n2);
                System.arraycopy(array6, 0, array3, n2 - n4, n4);
                System.arraycopy(array6, n4, array3, 0, n2 - n4);
            }
            // Reverses the chars so the last becomes the first.
            if (b) {
                final char[] array5 = new char[n2];
                int j = 0;
                while (j < n2) {
                    final int next = PayloadCodec4.pathCounter + 73;
                    PayloadCodec4.pathToggle = next % 128;
                    array5[j] = array3[n2 - j - 1];
                    ++j;
                    final int after = PayloadCodec4.pathCounter + 35;
                    PayloadCodec4.pathToggle = after % 128;
                }
                array3 = array5;
            }
            // Subtracts array[2] from each char in turn, but the loop stops as soon as the stepped
            // counter comes out even.
            if (n3 > 0) {
                int k = 0;
                while (k < n2) {
                    final int next = PayloadCodec4.pathCounter + 1;
                    PayloadCodec4.pathToggle = next % 128;
                    if (next % 2 == 0) {
                        break;
                    }
                    final int loop = PayloadCodec4.loopToggle + 67;
                    PayloadCodec4.loopCounter = loop % 128;
                    array3[k] -= array[2];
                    ++k;
                }
            }
            else {
                final int next = PayloadCodec4.pathToggle + 9;
                PayloadCodec4.pathCounter = next % 128;
            }
            // With {0, 3, 0, 0} and false, as both callers pass, only the flag pass changes the
            // three copied chars.
            final String s3 = new String(array3);
            return s3;
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Builds n chars from table entries starting at n2, mixed with c and key; the calls here reach
     * n2 + n of 3 and 13, within the table's 13 entries.
     */
    private static String buildText(final int n, final char c, final int n2) {
        final int step = PayloadCodec4.pathCounter + 67;
        PayloadCodec4.pathToggle = step % 128;
        final char[] array = new char[n];
        int i = 0;
        while (i < n) {
            final int next = PayloadCodec4.pathCounter + 103;
            PayloadCodec4.pathToggle = next % 128;
            if (next % 2 == 0) {
                array[i] = (char)((PayloadCodec4.table[n2 / i] & PayloadCodec4.key * i) ^ c);
                i += 53;
            }
            else {
                // Odd-counter branch: XORs c, table[n2 + i] and the low 16 bits of key * i; at i =
                // 0 the key term is 0, so that char is just c XOR table[n2].
                array[i] = (char)(c ^ PayloadCodec4.table[n2 + i] ^ PayloadCodec4.key * i);
                ++i;
            }
        }
        final String s = new String(array);
        return s;
    }
    
    /**
     * Produces a string from the data table. It writes a running value, then repeatedly subtracts
     * the next data byte and 3, until the slot at index n7 is filled; String(byte[], int) with
     * high byte 0 maps each byte to a char from 0 to 255.
     */
    private static String decodeLiteral(final byte b, final short n, final short n2) {
        final int step = PayloadCodec4.pathCounter + 9;
        PayloadCodec4.pathToggle = step % 128;
        final int branch = PayloadCodec4.loopToggle + 43;
        PayloadCodec4.loopCounter = branch % 128;
        int n4;
        int n5;
        byte[] b2;
        int n6;
        byte[] array;
        int n7;
        prepare: {
            // Counter parity picks between two formula sets that derive the start index n4, start
            // value n5, buffer size and last index n7 from b, n and n2.
            if (branch % 2 != 0) {
                final int next = PayloadCodec4.pathToggle + 81;
                PayloadCodec4.pathCounter = next % 128;
                n4 = (32 << n) + 71;
                n5 = n2 * 110 + 101;
                b2 = PayloadCodec4.data;
                n6 = 0;
                final int size = (81 >>> b) + 121;
                array = new byte[size];
                n7 = size + 87;
                if (b2 != null) {
                    break prepare;
                }
                final int inner = PayloadCodec4.pathToggle + 23;
                PayloadCodec4.pathCounter = inner % 128;
            }
            else {
                n4 = 41 - n * 37;
                n5 = n2 * 6 + 106;
                b2 = PayloadCodec4.data;
                n6 = 0;
                final int size = 38 - b * 23;
                array = new byte[size];
                n7 = size - 1;
                if (b2 != null) {
                    final int inner = PayloadCodec4.pathToggle + 97;
                    PayloadCodec4.pathCounter = inner % 128;
                    if (inner % 2 == 0) {
                        break prepare;
                    }
                }
            }
            // When this pre-step runs, the start value drops by the start index plus 3, and
            // reading begins one entry later.
            final int n8 = n4;
            final int next = PayloadCodec4.loopCounter + 15;
            PayloadCodec4.loopToggle = next % 128;
            ++n4;
            n5 = n5 + -n8 - 3;
        }
        while (true) {
            // Example: a running value of 100 and a next data byte of 6 give 100 - 6 - 3 = 91 as
            // the following char.
            array[n6] = (byte)n5;
            if (n6 == n7) {
                return new String(array, 0);
            }
            final int next = PayloadCodec4.pathToggle + 3;
            PayloadCodec4.pathCounter = next % 128;
            final int advance = PayloadCodec4.pathToggle + 95;
            PayloadCodec4.pathCounter = advance % 128;
            final byte current;
            if (advance % 2 == 0) {
                ++n6;
                current = b2[n4];
            }
            else {
                n6 += 75;
                current = b2[n4];
            }
            ++n4;
            n5 = n5 + -current - 3;
        }
    }
    
    /**
     * Sets the multiplier and the 13-entry table that buildText reads; the static initializer
     * calls it before any other use.
     */
    static void initTable() {
        PayloadCodec4.key = 8457090115056676879L;
        PayloadCodec4.table = new char[] { '\u4cd0', '\ufcdf', '\u2cce', '\u7fee', '\ucffb', '\u1ff6', '\u6fa7', '\ubfa3', '\u0fd4', '\u5fc8', '\uaff7', '\ufff2', '\u4f11' };
    }
    
    /**
     * Sets the three source chars that decodeString copies; both callers of decodeString read all
     * three.
     */
    static void initChars() {
        final int step = PayloadCodec4.pathCounter + 31;
        PayloadCodec4.pathToggle = step % 128;
        PayloadCodec4.chars = new char[] { '\u001b', '3', '1' };
        final int next = PayloadCodec4.pathToggle + 53;
        PayloadCodec4.pathCounter = next % 128;
    }
    
    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so it is unchecked at run time and a checked throwable escapes
        // a method that declares none; the RuntimeException return type lets callers write throw
        // rethrow(...) and end the path.
        throw (T) thrown;
    }
    
    static {
        // Runs once before any static method; counters start at 0 and 1, then table, chars and
        // data are filled so every decoder finds its table set.
        PayloadCodec4.pathCounter = 0;
        PayloadCodec4.pathToggle = 1;
        initTable();
        PayloadCodec4.loopCounter = 0;
        PayloadCodec4.loopToggle = 1;
        initChars();
        data = new byte[] { 52, 26, -51, -95, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -28, -33, -12, 6, -16, 14, -14, 22, -21, -1, -21, 0, 6, -14, -8, 49, -54, 18, -5, -14, -7, 8, -9, -2, -5, 6, -8, -9, 30, -36, 16, -5, -11, 20, -33, 14, -5, -5 };
        PayloadCodec4.threshold = 226;
        final int step = PayloadCodec4.pathCounter + 49;
        PayloadCodec4.pathToggle = step % 128;
        final int next = PayloadCodec4.loopToggle + 27;
        PayloadCodec4.loopCounter = next % 128;
        if (next % 2 == 0) {
            final int inner = PayloadCodec4.pathToggle + 101;
            PayloadCodec4.pathCounter = inner % 128;
        }
    }
}
