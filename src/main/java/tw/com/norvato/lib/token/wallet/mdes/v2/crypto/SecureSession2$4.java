/*
 * Runs as a Callable that turns an encrypted payload into plaintext for its owning SecureSession2.
 * call wraps decryptPayload. decryptPayload unwraps a key from the captured secret, checks its
 * length and decrypts the payload with a CipherSession, whose cache is wiped in every case. On a
 * GeneralSecurityException it reports an event with the stack trace and rethrows. Every path also
 * advances the static counters, which all instances share. Their parity picks branches, and the
 * string helpers decodeString, decodeChars and decodeData build names at run time from static
 * tables set up in the static initializer.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

import app.core.StringCipher;
import tw.com.norvato.lib.token.utils.ReportUtils;

class SecureSession2$4 implements Callable<byte[]>
{
    
    @Override
    public byte[] call()
    {
        // Each counter update keeps the value in 0..127 by taking it modulo 128; for example,
        // counterB = 1 gives counterA = 72.
        counterA = (counterB + 71) % 128;
        counterD = (counterC + 5) % 128;

        byte[] result = decryptPayload();

        int a = counterA + 63;
        counterB = a % 128;
        // The parity of the sum, not of the stored remainder, picks the branch; both branches
        // still return the same result.
        if(a % 2 == 0)
        {
            // An int shift uses only the low five bits of its distance, so shifting by 34 is
            // shifting by 2. counterD is not reduced modulo 128 on this path, so it can leave the
            // 0..127 range.
            a = counterC << 34;
            counterD = a + 4970;
        }
        else
        {
            counterD = (counterC + 121) % 128;
        }

        counterA = (counterB + 1) % 128;
        return result;
    }
    

    public byte[] decryptPayload()
    {
        try
        {
            counterB = (counterA + 63) % 128;

            byte[] kek;
            boolean invalid = false;

            // This sum's parity decides which key length counts as valid. For example, counterD =
            // 1 gives 122, which is even, so a 16-byte key is expected.
            int a = counterD + 121;
            counterC = a % 128;

            if(a % 2 == 0)
            {
                counterA = (counterB + 125) % 128;

                kek = SecureSession2.access$2300(seil_owner).unwrapKey(secret);

                if(16 != kek.length)
                {
                    counterB = (counterA + 43) % 128;
                    invalid = true;
                }
            }
            else
            {
                kek = SecureSession2.access$2300(seil_owner).unwrapKey(secret);

                if(92 != kek.length)
                {
                    counterA = (counterB + 115) % 128;
                    invalid = true;
                }
            }

            // A key of the wrong length never reaches CipherSession; an exception is built and
            // thrown instead.
            if(invalid)
            {
                counterA = (counterB + 83) % 128;

                // the exception type is resolved by name at run time
                try
                {
                    // The constructor takes a single String, given empty here. If construction
                    // succeeds, the new throwable has no cause and is rethrown as is. If the
                    // constructor itself fails, reflection wraps the failure and its cause is
                    // thrown instead.
                    throw (Throwable) Class.forName(decodeData(dataBytes[12], (byte) -dataBytes[10], dataBytes[12]))
                            .getDeclaredConstructor(String.class).newInstance(new Object[] {""});
                }
                catch(Throwable thrown)
                {
                    Throwable cause = thrown.getCause();
                    if(cause == null)
                    {
                        throw thrown;
                    }

                    counterA = (counterB + 37) % 128;
                    throw cause;
                }
            }

            // Decryption needs the unwrapped key, so this step must follow the length check.
            CipherSession cipher = new CipherSession(kek);
            byte[] plain;
            try
            {
                plain = cipher.process(payload);
            }
            catch(GeneralSecurityException ex)
            {
                try
                {
                    // A no-argument method, looked up by a decoded name, is invoked reflectively
                    // on the caught exception. Method.invoke wraps anything the method throws, so
                    // the catch below rethrows the underlying cause when there is one.
                    Class.forName(decodeData(dataBytes[12], (byte) -dataBytes[10], dataBytes[12]))
                            .getMethod(decodeData((byte) -dataBytes[10], dataBytes[12], (byte) -dataBytes[10]), null)
                            .invoke(ex, null);
                }
                catch(Throwable thrown)
                {
                    Throwable cause = thrown.getCause();
                    if(cause != null)
                    {
                        throw cause;
                    }
                    throw thrown;
                }

                // The event name is decoded at run time, and the full stack trace of the security
                // exception is sent with it before the exception is rethrown.
                ReportUtils.reportEvent(
                    decodeString(null, null, 127, decodeChars(new char[] {}).intern()).intern(),
                    Log.getStackTraceString(ex)
                );

                throw ex;
            }
            finally
            {
                // The finally block makes the cache wipe run whether process returns or throws.
                cipher.wipeCache();
            }

            counterC = (counterD + 95) % 128;
            return plain;
        }
        catch(Throwable thrown)
        {
            // Any throwable, checked or not, leaves this method unchanged through sneakyThrow, so
            // call needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    
    
    
    
    /**
     * The constructor sets these once. decryptPayload reads them, using the owner to reach its
     * unwrapping helper.
     */
    final SecureSession2                                                    seil_owner;
    final A1001100                                                          secret;
    final byte[]                                                            payload;
    
    // rolling counters that steer the branch choices below
    private static int                                                          counterA;
    private static int                                                          counterB;
    private static int                                                          counterC;
    private static int                                                          counterD;
    /**
     * decodeString reads alphabet, shift, useTable and useDefaultTable, and decodeChars uses key.
     * They are set once by initFlags and initKey during class initialization.
     */
    private static char[]                                                          alphabet;
    private static long                                                                 key;
    private static int                                                                phase;
    private static boolean                                                        useTable;
    private static boolean                                                  useDefaultTable;
    private static int                                                                shift;
    /**
     * dataBytes is the source array for decodeData. Its entries also supply the arguments at the
     * reflective call sites.
     */
    private static final byte[]                                              dataBytes;
    
    /**
     * Counters start at 0 and 1 before the branch below runs. With counterA = 0, the sum 81 is
     * odd. counterD = 1 then gives 80, so skip is false, counterA becomes 100, and the last line
     * leaves counterA = (81 + 85) % 128 = 38.
     */
    static
    {
        counterA = 0;
        counterB = 1;
        initKey();
        counterC = 0;
        counterD = 1;
        initFlags();
        dataBytes = new byte[] {};
        phase = 14;

        int a = counterA + 81;
        counterB = a % 128;

        boolean skip;
        if(a % 2 == 0)
        {
            // Shift distances are masked to five bits: 54 acts as 22, and -52 acts as 12.
            a = counterD << 54;
            counterC = a >>> -52;
            skip = (a >> 2) != 0;
        }
        else
        {
            a = counterD + 79;
            counterC = a % 128;
            skip = a % 2 != 0;
        }

        if(!skip)
        {
            counterA = (counterB + 19) % 128;
        }

        counterA = (counterB + 85) % 128;
    }

    SecureSession2$4(final SecureSession2 paramSecureSession2, final A1001100 paramSecret, final byte[] paramArrayOfByte)
    {
        seil_owner = paramSecureSession2;
        secret = paramSecret;
        payload = paramArrayOfByte;
    }
    
    /**
     * The result is built by mapping a code sequence through the alphabet and subtracting shift.
     * Only one source is used: the bytes of str when useTable is set, otherwise the chars of h or
     * the ints of array. In each case the source is read in reverse order.
     */
    private static String decodeString(String h, final int[] array, final int o, String str)
    {
        try
        {
            Object source = str;

            counterB = (counterA + 79) % 128;

            boolean convert;
            if(str != null)
            {
                counterA = (counterB + 109) % 128;
                convert = true;
                counterB = (counterA + 19) % 128;
            }
            else
            {
                int a = counterB + 7;
                counterA = a % 128;
                convert = a % 2 != 0;
            }

            if(convert)
            {
                // The charset name for getBytes is itself produced by decodeChars.
                source = str.getBytes(decodeChars(new char[] {}).intern());

                counterB = (counterA + 15) % 128;
                counterC = (counterD + 107) % 128;
            }

            byte[] allTable = (byte[]) source;

            char[] s;
            if(h != null)
            {
                s = h.toCharArray();
            }
            else
            {
                s = null;
            }

            char[] table = alphabet;
            int m = shift;

            if(useTable)
            {
                char[] s2 = new char[allTable.length];

                for(int i = 0; i < s2.length; i++)
                {
                    // Output position i takes the byte at the mirrored index, offset by o. For
                    // bytes [b0, b1], out[0] is alphabet[b1 + o] - shift.
                    s2[i] = (char) (table[allTable[allTable.length - 1 - i] + o] - m);
                }

                return (new String(s2));
            }

            int a = counterA + 9;
            counterB = a % 128;
            if(a % 2 == 0)
            {
                // throws NullPointerException
                ((SecureSession2$4) null).hashCode();
            }

            if(useDefaultTable)
            {
                counterC = (counterD + 73) % 128;

                char[] s2 = new char[s.length];

                for(int k = 0; k < s2.length; k++)
                {
                    counterC = (counterD + 1) % 128;

                    // Here the offset o is subtracted from the code, not added as it is in the
                    // byte-table branch.
                    s2[k] = (char) (table[s[s2.length - 1 - k] - o] - m);
                }

                return (new String(s2));
            }
            else
            {
                char[] s2 = new char[array.length];

                for(int j = 0; j < s2.length; j++)
                {
                    counterC = (counterD + 105) % 128;

                    s2[j] = (char) (table[array[s2.length - 1 - j] - o] - m);
                }

                return (new String(s2));
            }
        }
        catch(Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * The input is first decoded by StringCipher with key. The first four chars then serve as a
     * mask and are dropped from the result. In the odd branch at j = 4, the key term (j - 4) * key
     * is zero, so data[4] simply becomes data[4] ^ data[0].
     */
    private static String decodeChars(char[] mainData)
    {
        char[] data = StringCipher.decode(key, mainData);

        int j = 4;
        while(j < data.length)
        {
            int a = counterA + 113;
            counterB = a % 128;
            if(a % 2 == 0)
            {
                int shifted = j >>> 5;
                data[j] = (char) ((data[j] | data[j << 3]) * (shifted + key));
                j += 24;
            }
            else
            {
                data[j] = (char) (data[j] ^ data[j % 4] ^ (j - 4) * key);
                j++;
            }

            counterB = (counterA + 119) % 128;
        }

        String ans = new String(data, 4, data.length - 4);

        counterB = (counterA + 51) % 128;

        return (ans);
    }

    /**
     * The parity of counterD + 83 chooses one of two formula sets for the start value, output size
     * and table index. The short arguments receive widened bytes at the call sites.
     */
    private static String decodeData(short index1, short index2, byte length)
    {
        int a = counterD + 83;
        counterC = a % 128;

        boolean primary;
        if(a % 2 != 0)
        {
            primary = false;
            counterB = (counterA + 77) % 128;
        }
        else
        {
            counterB = (counterA + 27) % 128;
            primary = true;
        }

        int pos;
        int value;
        int index;
        int last;
        byte[] source;
        byte[] out;
        boolean skipFirst;

        if(primary)
        {
            pos = 0;
            // For example, length = 2 gives a first byte of 118, and index2 = 1 gives a 38-byte
            // output. Setting last to size - 1 makes the loop fill exactly that many bytes.
            value = length * 6 + 106;
            int size = index2 * 23 + 15;
            index = index1 * 37 + 4;
            source = dataBytes;
            out = new byte[size];
            last = size - 1;
            skipFirst = source == null;
        }
        else
        {
            pos = 1;
            value = 51 / length + 109;
            int size = 59 / index2 + 65;
            index = (64 >> index1) + 82;
            source = dataBytes;
            out = new byte[size];
            last = size + 3;

            if(source == null)
            {
                a = counterB + 77;
                counterA = a % 128;
                skipFirst = a % 2 == 0;
            }
            else
            {
                skipFirst = false;
            }
        }

        // If source is null, the start value and step come from last and index instead of from the
        // table.
        int step;
        if(skipFirst)
        {
            value = last;
            step = index;
            counterC = (counterD + 81) % 128;
        }
        else
        {
            out[pos] = (byte) value;
            if(pos++ == last)
            {
                return (new String(out, 0));
            }
            step = source[index];
        }

        while(true)
        {
            // Each byte after the first equals the previous value minus the table entry at the
            // current index, minus 3, truncated to a byte.
            value = value - step - 3;
            index++;

            counterB = (counterA + 81) % 128;

            out[pos] = (byte) value;
            if(pos++ == last)
            {
                break;
            }
            step = source[index];
        }

        // String(byte[], int) with a high byte of zero maps each byte to a char from 0 to 255, so
        // the result has one char per output byte.
        return (new String(out, 0));
    }
    
    /**
     * initKey must run before any decodeChars call, which is why the static initializer calls it
     * first.
     */
    static void initKey()
    {
        key = 81335420523694374L;
    }
    
    static void initFlags()
    {
        counterB = (counterA + 9) % 128;
        useDefaultTable = true;
        shift = 35;
        useTable = true;
        alphabet = new char[] {};
        counterB = (counterA + 33) % 128;
    }

    /**
     * The unchecked cast to T lets checked throwables escape without being declared. The
     * RuntimeException return type only lets callers write throw; the method itself always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
