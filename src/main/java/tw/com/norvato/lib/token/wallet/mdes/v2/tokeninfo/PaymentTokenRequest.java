/*
 * Builds a payment token request on top of ProtocolHeader: two token ids, a protocol, two fixed
 * strings and a nested PaymentRequest whose transaction type is set in the constructor. The fixed
 * strings are not literals; transformChars cuts and reshapes a slice of the static char table, and
 * decryptString turns that result into bytes and maps each byte through a small alphabet. Both
 * tables are filled by the static initializer, which finishes before any instance exists, so field
 * initializers can use them.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.tokeninfo;

import com.pelvinex.cbp.external.common.PaymentRequest;

import java.io.UnsupportedEncodingException;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

public final class PaymentTokenRequest extends ProtocolHeader {

    @FieldName(name = "provisionedTokenID")
    public String provisionedTokenId;

    @FieldName(name = "clientPaymentDataID")
    public String clientPaymentDataId;

    @FieldName(name = "protocol")
    private String protocol;

    @FieldName(name = "cryptogramType")
    private final String cryptogramType = decryptString(null, null, 127, transformChars(true, null, new int[]{0, 4, 177, 4}).intern()).intern();

    @FieldName(name = "tokenPresentationType")
    private final String tokenPresentationType = decryptString(null, null, 127, transformChars(true, null, new int[]{4, 4, 180, 1}).intern()).intern();

    @FieldName(name = "paymentRequest")
    private final PaymentRequest paymentRequest;

    public PaymentTokenRequest() {

        this.paymentRequest = new PaymentRequest();
        // Uses the same arguments as tokenPresentationType, so the transaction type equals that
        // field's value.
        paymentRequest.setTransactionType(decryptString(null, null, 127, transformChars(true, null, new int[]{4, 4, 180, 1}).intern()).intern());

    }

    // Decodes an obfuscated string constant from bytes, chars or indices into the alphabet.
    private static String decryptString(String string, int[] indices, int num, String property) {

        // Output length equals input length and comes out in reverse order; each char is an
        // alphabet entry minus transformCharsShift, so num must bring every input value into 0..6,
        // e.g. a byte of -125 with num 127 reads alphabet[2], or the lookup throws.
        byte[] bytes = null;

        if (property != null) {
            try {
                // The charset name is itself built by transformChars from another slice of the
                // table.
                bytes = property.getBytes(transformChars(true, null, new int[]{8, 10, 128, 2}).intern());
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
        }

        char[] charArray = null;

        if (string != null) {
            charArray = string.toCharArray();
        }

        int toRet;
        final char[] charArray2;
        final char[] array;

        // With both flags true, as initialised, the byte branch runs; otherwise the char array is
        // used when useCharInput is set, else the index array.
        if (useTransformBytesMethod) {
            toRet = 0;
        } else if (useCharInput) {
            toRet = 2;
        } else {
            toRet = 1;
        }

        switch (toRet) {

            // Unreachable through toRet, which is only 0, 1 or 2; it shares case 0's code.
            default:
            case 0:
                charArray2 = new char[bytes.length];

                for (int k = 0; k < bytes.length; k++) {

                    charArray2[k] = (char) (alphabet[bytes[bytes.length - 1 - k] + num] - transformCharsShift);
                }

                array = charArray2;

                break;

            case 1:

                charArray2 = new char[indices.length];

                for (int k2 = 0; k2 < indices.length; k2++) {

                    // The index and char branches subtract num where the byte branch adds it.
                    charArray2[k2] = (char) (alphabet[indices[indices.length - 1 - k2] - num] - transformCharsShift);
                }

                array = charArray2;

                break;

            case 2:

                charArray2 = new char[charArray.length];

                for (int k3 = 0; k3 < charArray.length; k3++) {

                    charArray2[k3] = (char) (alphabet[charArray[charArray.length - 1 - k3] - num] - transformCharsShift);
                }

                array = charArray2;

                break;

        }

        return new String(array);

    }

    // Decodes a slice of the char table: optional bit expansion, rotation, reversal and offset.
    private static String transformChars(boolean reverse, byte[] flags, int[] spec) {

        // spec holds start, length, a char offset and a rotation count; start plus length must fit
        // the 18-entry table or arraycopy throws.
        int index = spec[0];
        int numChars = spec[1];
        int charIndex = spec[2];
        int toEnd = spec[3];

        final char[] toStart = charTable;

        final char[] chars = new char[numChars];

        System.arraycopy(toStart, index, chars, 0, numChars);

        if (flags != null) {

            char last = '\0';

            char[] tmp = new char[numChars];

            int j = 0;

            for (; j < numChars; j++) {

                if (flags[j] == 1) {

                    // Each result is twice the input plus the flag bit minus the previous result,
                    // so every position depends on all earlier ones.
                    tmp[j] = (char) ((chars[j] << 1) + 1 - last);

                } else {

                    tmp[j] = (char) ((chars[j] << 1) - last);

                }

                last = tmp[j];

            }

            System.arraycopy(tmp, 0, chars, 0, tmp.length);

        }

        // Rotates left by toEnd: with "abcd" and toEnd 1, 'a' moves to the last slot and "bcd" to
        // the front, giving "bcda".
        if (toEnd > 0) {

            char[] dest = new char[numChars];
            System.arraycopy(chars, 0, dest, 0, numChars);
            System.arraycopy(dest, 0, chars, numChars - toEnd, toEnd);
            System.arraycopy(dest, toEnd, chars, 0, numChars - toEnd);

        }

        // Reversal runs after rotation, so swapping these steps would change the output.
        if (reverse) {

            char[] reversed = new char[numChars];

            for (int k = 0; k < numChars; k++) {

                reversed[k] = chars[numChars - k - 1];

            }

            System.arraycopy(reversed, 0, chars, 0, reversed.length);

        }

        // The offset is subtracted only when positive; zero or a negative value leaves the chars
        // unchanged.
        if (charIndex > 0) {

            int j3 = 0;

            for (; j3 < numChars; j3++) {

                chars[j3] -= spec[2];
            }

        }

        String string = new String(chars);
        return string;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set only by loadCharTable; transformChars reads it directly, so it must be filled before the
     * first call.
     */
    private static char[] charTable;

    private static boolean useCharInput = true;

    /**
     * Subtracted from every alphabet char that decryptString looks up.
     */
    private static int transformCharsShift = 23;

    /**
     * Together with useCharInput, chooses the branch in decryptString.
     */
    private static boolean useTransformBytesMethod = true;

    private static char[] alphabet;

    static void loadCharTable() {

        charTable = new char[]{'\u0132', '\u0133', '\u0134', '\u0134', '\u013b', '\u0138', '\u0139', '\u013a', '\u00d3',
                '\u00c9', '\u00b1', '\u00ad', '\u00b9', '\u00b5', '\u00b8', '\u00b8', '\u00ad', '\u00cf'};
    }

    static {

        // Fills the char table first, then alphabet, before any instance field initializer can
        // call the string helpers.
        loadCharTable();
        alphabet = new char[]{'k', 'X', 'm', '\\', 'Z', 'f', 'd'};

    }

}
