/*
 * Wraps a PayloadCodec so that parsing a record and serializing one both go through it, and turns
 * a GeneralSecurityException from either direction into a null result. On such a failure, each
 * method rebuilds a class name and a method name with decodeString and invokes that no-argument
 * method on the exception. It then reports an event whose name comes from decryptString, with the
 * stack trace as detail. The static initializer fills keyTable and encoded, which the two helpers
 * read. counterA and counterB are shared static state rewritten as the methods run.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import app.core.BlockCipher;

import com.sylatix.mpsdk.componentinterface.A1001101.A0001111;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1101001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;

import java.security.GeneralSecurityException;

import tw.com.norvato.lib.token.utils.ReportUtils;

public final class CardRecord implements A0001111 {
    /**
     * Key words for decryptString; it transforms a clone, so this array keeps its initial values
     * there.
     */
    private static int[] keyTable;
    /**
     * Each update is (other counter + constant) % 128, so both counters stay in 0..127.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    private PayloadCodec codec;
    /**
     * Source bytes for decodeString; its own call arguments are also taken from entries here.
     */
    private static final byte[] encoded;
    private static int offset;

    static void initKeyTable() {
        int[] table = new int[18];
        table[0] = -726382349;
        table[1] = -1104381272;
        table[2] = -1836674386;
        table[3] = 2137688562;
        table[4] = 212066577;
        table[5] = -1117058286;
        table[6] = 1407096871;
        table[7] = -28371765;
        table[8] = -157303631;
        table[9] = 645686046;
        table[10] = -1703008927;
        table[11] = -413374563;
        table[12] = 617718973;
        table[13] = 346193422;
        table[14] = -533343901;
        table[15] = 1886077921;
        table[16] = -749392515;
        table[17] = -1767036519;
        CardRecord.keyTable = table;
    }

    static {
        // Runs first so keyTable is set before decryptString can clone it.
        CardRecord.initKeyTable();
        byte[] b = new byte[55];
        b[0] = 105;
        b[1] = 127;
        b[2] = -2;
        b[3] = 65;
        b[4] = 6;
        b[5] = -24;
        b[6] = 18;
        b[7] = 48;
        b[8] = -72;
        b[9] = 11;
        b[10] = -1;
        b[11] = -21;
        b[12] = 0;
        b[13] = 6;
        b[14] = -14;
        b[15] = -8;
        b[16] = 72;
        b[17] = -28;
        b[18] = -33;
        b[19] = -12;
        b[20] = 6;
        b[21] = -16;
        b[22] = 14;
        b[23] = -14;
        b[24] = 22;
        b[25] = -21;
        b[26] = -1;
        b[27] = -21;
        b[28] = 0;
        b[29] = 6;
        b[30] = -14;
        b[31] = -8;
        b[32] = 49;
        b[33] = -54;
        b[34] = 18;
        b[35] = -5;
        b[36] = -14;
        b[37] = -7;
        b[38] = 8;
        b[39] = -9;
        b[40] = -2;
        b[41] = -5;
        b[42] = 6;
        b[43] = -8;
        b[44] = -9;
        b[45] = 30;
        b[46] = -36;
        b[47] = 16;
        b[48] = -5;
        b[49] = -11;
        b[50] = 20;
        b[51] = -33;
        b[52] = 14;
        b[53] = -5;
        b[54] = -5;
        encoded = b;
        CardRecord.offset = 247;
        // With counterA at 1, counterB starts at (1 + 79) % 128 = 80.
        CardRecord.counterB = (CardRecord.counterA + 79) % 128;
    }

    CardRecord(PayloadCodec payloadCodec) {
        this.codec = payloadCodec;
    }

    // Rebuilds a string from the encoded byte table as running differences.
    private static String decodeString(int start, short seed, byte lengthFactor) {
        byte[] source = CardRecord.encoded;
        // The first byte is 112 - seed * 6, and each later byte is the previous byte minus the
        // next source byte minus 3. Source bytes are read from start + 5, so start + length + 3
        // must stay below 55. For example, lengthFactor 0 and seed 2 give 15 bytes starting with
        // 100.
        int length = lengthFactor * 23 + 15;
        int index = 0;
        int value = 112 - seed * 6;
        int position = start + 4;
        byte[] result = new byte[length];
        decode:
        {
            int current;
            if (source == null) {
                current = length;
                CardRecord.counterA = (CardRecord.counterB + 63) % 128;
                if (CardRecord.counterA % 2 == 0) {
                }
            } else {
                result[index] = (byte) value;
                if (++index == length) {
                    break decode;
                }
                ++position;
                current = value;
                value = source[position];
            }
            while (true) {
                current = current + -value - 3;
                CardRecord.counterA = (CardRecord.counterB + 43) % 128;
                result[index] = (byte) current;
                if (++index == length) {
                    break;
                }
                ++position;
                value = source[position];
            }
        }

        // With hibyte 0, each char has the byte's low eight bits and a zero high byte.
        return new String(result, 0);
    }

    public A1110000 ॱ(A1101001 input) {
        CardRecord.counterA = (CardRecord.counterB + 89) % 128;
        if (CardRecord.counterA % 2 == 0) {
        }

        try {
            // Only GeneralSecurityException is caught; other exceptions from the codec or
            // input.A1001011() propagate.
            return this.codec.parsePayload(input.A1001011());
        } catch (GeneralSecurityException e) {
            try {
                byte marker = CardRecord.encoded[10];
                byte negated = (byte) -marker;
                // Arguments for both decodeString calls come from bytes of encoded, so editing
                // those entries changes which class and method are looked up.
                Class<?> type = Class.forName(decodeString(marker, negated, negated));
                byte nameStart = (byte) -CardRecord.encoded[46];
                byte nameSeed = CardRecord.encoded[12];
                type.getMethod(decodeString(nameStart, nameSeed, nameSeed), null).invoke(e, null);
            } catch (Throwable reflectionError) {
                // A failure inside the invoked method arrives wrapped, so its cause is rethrown;
                // errors without a cause are rethrown as they are.
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }

                throw rethrow(reflectionError);
            }

            // Reached only if the reflective call returns normally; the interned three-char name
            // and the stack trace are reported, and the caller gets null.
            ReportUtils.reportEvent(decryptString(new int[]{-1694518089, -743169060}, 3).intern(), Log.getStackTraceString(e));
            return null;
        }
    }

    // Decrypts pairs of packed ints into characters using the key table.
    private static String decryptString(int[] packed, int length) {
        CardRecord.counterA = (CardRecord.counterB + 87) % 128;
        if(CardRecord.counterA % 2 != 0) {
        }

        // Each int yields two chars, high 16 bits first, so two ints form one block; an odd packed
        // length would push packed[i + 1] out of bounds.
        char[] block = new char[4];
        char[] chars = new char[packed.length << 1];
        int[] key = CardRecord.keyTable.clone();
        int i = 0;
        while(true) {
            if(i >= packed.length) {
                break;
            }

            CardRecord.counterA = (CardRecord.counterB + 61) % 128;
            if(CardRecord.counterA % 2 == 0) {
            }

            block[0] = ((char)(packed[i] >> 16));
            block[1] = ((char)packed[i]);
            block[2] = ((char)(packed[i + 1] >> 16));
            block[3] = ((char)packed[i + 1]);
            BlockCipher.transform(block, key, false);
            chars[i << 1] = block[0];
            chars[(i << 1) + 1] = block[1];
            chars[(i << 1) + 2] = block[2];
            chars[(i << 1) + 3] = block[3];
            i += 2;
        }

        // length must not exceed packed.length * 2; with two ints and length 3, the fourth char is
        // dropped.
        return String.copyValueOf(chars, 0, length);
    }

    public byte[] ˎ(A1110000 record) {
        // counterB is recomputed from counterA, and its parity then picks the branch below.
        CardRecord.counterB = (CardRecord.counterA + 65) % 128;
        byte[] result;
        try {
            // Failures are handled exactly as in ॱ, giving null instead of bytes.
            result = this.codec.serializePayload(record);
            if (CardRecord.counterB % 2 != 0) {
                // Always throws NullPointerException on this branch.
                ((CardRecord) null).hashCode();
            }
        } catch (GeneralSecurityException e) {
            try {
                byte marker = CardRecord.encoded[10];
                byte negated = (byte) -marker;
                Class<?> type = Class.forName(decodeString(marker, negated, negated));
                byte nameStart = (byte) -CardRecord.encoded[46];
                byte nameSeed = CardRecord.encoded[12];
                type.getMethod(decodeString(nameStart, nameSeed, nameSeed), null).invoke(e, null);
            } catch (Throwable reflectionError) {
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }

                throw rethrow(reflectionError);
            }

            ReportUtils.reportEvent(decryptString(new int[]{-1694518089, -743169060}, 3).intern(), Log.getStackTraceString(e));
            return null;
        }

        CardRecord.counterA = (CardRecord.counterB + 113) % 128;
        if (CardRecord.counterA % 2 == 0) {
        }

        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
