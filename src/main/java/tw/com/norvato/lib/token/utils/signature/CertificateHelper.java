/*
 * Offers certificate utilities: checking whether a host name matches a certificate's subject
 * common name, and reading a certificate from bytes or a stream. Classes, methods and string
 * constants are all reached by names rebuilt at run time through decodeBytes, xorDecode and
 * decodeChars, which depend on the static keys and byte table set in the static initializer.
 * Reflective failures are unwrapped to their cause and rethrown unchecked through rethrow, so the
 * original exception type reaches callers. matchesCommonName relies on extractCommonName, and
 * parseCertificate relies on readCertificate.
 */
package tw.com.norvato.lib.token.utils.signature;

import java.io.InputStream;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.StringCipher;
import tw.com.norvato.lib.token.utils.device.ErrorReporter;
import tw.com.norvato.lib.token.utils.streams.StreamUtils;

/**
 * CertificateHelper - Provides certificate-related utility functions.
 */
public final class CertificateHelper
{
    /**
     * Key mixed into every char by xorDecode; only its low 16 bits matter after the char cast.
     */
    private static long xorKey;
    /**
     * Key handed to StringCipher.permute and mixed into each char by decodeChars.
     */
    private static long xorHolder;
    /**
     * Difference table read by decodeBytes, starting at offset + 4.
     */
    private static final byte[] encodedBytes;
    private static int offsetSeed;

    static {
        // Both keys are set here, before any static method can run a decoder that reads them.
        initStringKey();
        initXorKey();
        encodedBytes = new byte[]{};
        offsetSeed = 229;
    }

    private CertificateHelper()
    {
    }

    static public boolean matchesCommonName(String hostName, X509Certificate certificate)
    {
        Principal subject;
        try {
            byte first = (byte) encodedBytes[24];
            Class<?> certificateClass = Class.forName(decodeBytes(first, (byte) (first | 0x19), (short) encodedBytes[12]));
            byte second = (byte) encodedBytes[33];
            byte third = (byte) encodedBytes[60];
            // Invokes a no-argument method, found by its decoded name, on the certificate and
            // takes the result as the subject Principal.
            subject = (Principal) certificateClass.getMethod(decodeBytes(second, third, (short) (third | 0x58)), null).invoke(certificate, null);
        } catch (Throwable t) {
            final Throwable cause = t.getCause();
            throw rethrow(cause != null ? cause : t);
        }
        String commonName = extractCommonName(subject);
        // Log message construction whose output is not used
        xorDecode(decodeChars(new char[]{}).intern()).intern();
        (new Object[1])[0] = commonName;
        if (commonName == null) {
            return false;
        }
        // An exact match, ignoring case, succeeds without any pattern work.
        if (commonName.equalsIgnoreCase(hostName)) {
            return true;
        }
        if (Pattern.compile(xorDecode(decodeChars(new char[]{}).intern()).intern()).matcher(commonName).matches()) {
            // The common name is rewritten into a regex by replaceAll, and the host name must then
            // match it in full.
            String exactPattern = commonName.replaceAll(xorDecode(decodeChars(new char[]{}).intern()).intern(),
                    xorDecode(decodeChars(new char[]{}).intern()).intern());
            Matcher matcher = Pattern.compile(exactPattern).matcher(hostName);
            return matcher.matches() && matcher.group().equalsIgnoreCase(hostName);
        }
        return false;
    }

    static public X509Certificate parseCertificate(byte[] encoded)
    {
        X509Certificate cert;
        // Null comes back here too when readCertificate swallows a CertificateException.
        cert = readCertificate(StreamUtils.bytesToStream(encoded));
        return cert;
    }

    static public X509Certificate readCertificate(InputStream stream)
    {
        try {
            String type = xorDecode(decodeChars(new char[]{}).intern()).intern();
            Object factory;
            try {
                // A static method taking a String is invoked with a null receiver and the decoded
                // type name, and its result is the factory used below.
                factory = Class.forName(decodeBytes((byte) encodedBytes[24], (byte) encodedBytes[99], (short) (offsetSeed >>> 2)))
                        .getMethod(decodeBytes((byte) encodedBytes[33], (byte) -encodedBytes[187], 178), String.class)
                        .invoke(null, type);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                // Fixing T to CertificateException lets the catch below compile, since the
                // unwrapped cause can be of that type.
                throw CertificateHelper.<CertificateException>rethrow(cause != null ? cause : t);
            }
            Object cert;
            try {
                cert = Class.forName(decodeBytes((byte) encodedBytes[24], (byte) encodedBytes[99], (short) (offsetSeed >>> 2)))
                        .getMethod(decodeBytes((byte) encodedBytes[33], (byte) encodedBytes[36], (short) -encodedBytes[118]), InputStream.class)
                        .invoke(factory, stream);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw CertificateHelper.<CertificateException>rethrow(cause != null ? cause : t);
            }
            return (X509Certificate) cert;
        } catch (CertificateException e) {
            try {
                byte first = (byte) encodedBytes[24];
                byte second = (byte) encodedBytes[23];
                Class<?> errorClass = Class.forName(decodeBytes(first, second, (short) (second | 0x56)));
                byte third = (byte) encodedBytes[12];
                byte fourth = (byte) encodedBytes[30];
                // Invokes a no-argument method on the exception; the method then returns null
                // instead of throwing.
                errorClass.getMethod(decodeBytes(third, fourth, (short) (fourth | 0x60)), null).invoke(e, null);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                throw rethrow(cause != null ? cause : throwable);
            }
            return null;
        }
    }

    public static String extractCommonName(Principal principal)
    {
        // Log message construction whose output is not used
        xorDecode(decodeChars(new char[]{}).intern()).intern();
        (new Object[1])[0] = principal.getClass();
        Pattern extract = Pattern.compile(xorDecode(decodeChars(new char[]{}).intern()).intern());
        CharSequence subject;
        try {
            byte first = (byte) encodedBytes[24];
            byte second = (byte) encodedBytes[101];
            Class<?> principalClass = Class.forName(decodeBytes(first, second, (short) (second | 0x8c)));
            byte third = (byte) encodedBytes[33];
            byte fourth = (byte) encodedBytes[12];
            subject = (CharSequence) principalClass.getMethod(decodeBytes(third, fourth, (short) (fourth | 0x33)), null).invoke(principal, null);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            throw rethrow(cause != null ? cause : t);
        }
        // find takes the first match anywhere in the subject text, and group 1 is its first
        // capture.
        Matcher matcher = extract.matcher(subject);
        if (matcher.find()) {
            return matcher.group(1);
        }
        // With no match a message is reported and null is returned, which matchesCommonName turns
        // into false.
        ErrorReporter.report(xorDecode(decodeChars(new char[]{}).intern()).intern());
        return null;
    }

    // First char is the key; each following char is xored with its position times the key and with xorKey.
    private static String xorDecode(String s) {
        char[] chars = s.toCharArray();
        // An empty input has no key char, so this index throws.
        char key = chars[0];
        char[] data = new char[chars.length - 1];

        for (int index = 1; index < chars.length; index++) {
            // Example: for a string of length 5, chars 1 to 4 are each xored with index times key
            // and with xorKey, giving 4 output chars.
            data[index - 1] = (char) (chars[index] ^ index * key ^ xorKey);
        }

        return new String(data);
    }

    // Builds a string from the running differences stored in encodedBytes.
    private static String decodeBytes(short shift, short size, int offset) {
        byte[] data = encodedBytes;
        int index = offset + 4;
        // Example: shift 2 gives a first value of 106, and size 0 gives a length of 7.
        int value = 112 - shift * 3;
        int length = size + 7;
        byte[] dest = new byte[length];
        int last = length - 1;
        int pos = 0;
        while (true) {
            dest[pos] = (byte) value;
            if (pos == last) {
                break;
            }
            pos++;
            // Each later byte is the previous value minus the next table byte minus 3.
            value = value - data[index++] - 3;
        }

        // This constructor sets the high byte of each char to zero, so each byte becomes one char
        // from 0 to 255.
        return new String(dest, 0);
    }

    public static void validateCertificate(Certificate certificate)
    {
        // No checks are performed.
    }

    static void initStringKey() {
        xorHolder = -4521829936550497851L;
    }

    static void initXorKey() {
        xorKey = -9165707604064654332L;
    }

    // The first four chars act as key material for the rest of the text.
    private static String decodeChars(char[] encoded)
    {
        char[] text = StringCipher.permute(xorHolder, encoded);
        int xorStart = 4;

        while (xorStart < text.length) {
            // The first four chars are never changed, so every later char reads stable key
            // material.
            text[xorStart] = (char) (text[xorStart] ^ text[xorStart % 4] ^ (xorStart - 4) * xorHolder);
            xorStart++;
        }

        return new String(text, 4, text.length - 4);
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the throwable leaves as is; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // that control ends there.
        throw (T) thrown;
    }
}
