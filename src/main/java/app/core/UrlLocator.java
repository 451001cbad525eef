/*
 * Holds the parts of a URL (scheme, host, port, path with its fragment split off, user info and
 * password) and renders them back into one string. User info and password are percent-encoded on
 * the way in and decoded by their getters, unless a system property read at class load turns that
 * off. Equality and hashing go through a host address that is looked up once and then kept, so the
 * first such call may block on a name lookup. String constants come from decodeChars, which needs
 * decodeKey set by initKey first.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.BitSet;
import java.util.Locale;

public class UrlLocator {

    private String scheme;
    private String host;
    /**
     * A value of -1 means no port, and toString then leaves the port out.
     */
    private int port = -1;
    /**
     * Set only once a lookup has run, so a failed lookup is cached as a null address rather than
     * retried.
     */
    private boolean resolved = false;
    private InetAddress resolvedAddress;
    private String path;
    private String fragment;
    private String userInfo;
    private String password;
    /**
     * Zero means not yet computed, so a hash whose sum is exactly 0 is recomputed on every call.
     */
    private int hashValue = 0;
    protected String cachedString;

    private static long decodeKey;

    /**
     * Characters that percentEncode copies through unchanged; get returns false for any char above
     * 255, so those are always encoded.
     */
    static BitSet safeChars = new BitSet(256);

    private static boolean decodeEnabled;

    static {
        // Must run before the first decodeChars call below, since decoding depends on the key.
        initKey();
        boolean disable = false;
        decodeEnabled = true;
        // If reading the property throws, encoding stays enabled; only a property that parses as
        // true disables it.
        try {
            disable = Boolean.getBoolean(decodeChars(new char[]{}).intern());
            decodeEnabled = !disable;
        } catch (Exception ignored) {
        }
        for (int letter = 97; letter <= 'z'; ++letter) {
            safeChars.set(letter);
        }
        for (int upper = 'A'; upper <= 90; ++upper) {
            safeChars.set(upper);
        }
        for (int digit = 48; digit <= 57; ++digit) {
            safeChars.set(digit);
        }
        // Adds space, '-', '_', '.' and '*' to the letters and digits.
        safeChars.set(32);
        safeChars.set(45);
        safeChars.set(95);
        safeChars.set(46);
        safeChars.set(42);
    }

    public UrlLocator(String scheme, String host, int port, String path, String userInfo, String password) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        // Splits at the first '#': "/a#b" gives path "/a" and fragment "b", and "#x" gives an
        // empty path and fragment "x".
        if (path != null) {
            int hashIndex = path.indexOf(35);
            if (hashIndex != -1) {
                this.path = path.substring(0, hashIndex);
                this.fragment = path.substring(hashIndex + 1);
            } else {
                this.path = path;
                this.fragment = null;
            }
        } else {
            this.path = path;
            this.fragment = null;
        }
        // With encoding on, the stored values are in encoded form, which equals, hashCode and
        // toString use directly.
        this.userInfo = decodeEnabled ? encodeComponent(userInfo) : userInfo;
        if (decodeEnabled) {
            this.password = encodeComponent(password);
        } else {
            this.password = password;
        }
    }

    public int getPort() {
        return port;
    }

    public String getScheme() {
        return scheme;
    }

    public String getPath() {
        return path;
    }

    public String getHost() {
        return host;
    }

    public String getUserInfo() {
        // Reverses the constructor's encoding, so "a+b" stored for "a b" comes back as "a b".
        return decodeEnabled ? percentDecode(userInfo) : userInfo;
    }

    public String getPassword() {
        return decodeEnabled ? percentDecode(password) : password;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UrlLocator)) {
            return false;
        }
        UrlLocator that = (UrlLocator) other;
        // The reference check covers two nulls; a null scheme against a non-null one fails.
        if (this.scheme != that.scheme) {
            if (this.scheme == null || !this.scheme.equals(that.scheme)) {
                return false;
            }
        }
        InetAddress thisAddress = this.resolveAddress();
        InetAddress thatAddress = that.resolveAddress();
        // Resolved addresses are compared when both exist, otherwise the host names
        if (thisAddress != null && thatAddress != null) {
            if (!thisAddress.equals(thatAddress)) {
                return false;
            }
        } else if (this.host != null) {
            if (that.host != null) {
                if (!this.host.equalsIgnoreCase(that.host)) {
                    return false;
                }
            } else {
                return false;
            }
        } else if (this.host != that.host) {
            return false;
        }
        if (this.userInfo != that.userInfo) {
            if (this.userInfo == null || !this.userInfo.equals(that.userInfo)) {
                return false;
            }
        }
        // A null path and an empty path count as equal.
        String thisPath = this.path == null ? "" : this.path;
        String thatPath = that.path == null ? "" : that.path;
        if (!thisPath.equals(thatPath)) {
            return false;
        }
        if (this.port != that.port) {
            return false;
        }
        // Password and fragment take no part in equality.
        return true;
    }

    @Override
    public int hashCode() {
        // The cached sum is reused because every part comes from fields set in the constructor.
        if (hashValue != 0) {
            return hashValue;
        }
        if (scheme != null) {
            hashValue += scheme.hashCode();
        }
        InetAddress address = resolveAddress();
        if (address != null) {
            hashValue += address.hashCode();
        }
        else if (host != null) {
            hashValue += host.toLowerCase(Locale.ENGLISH).hashCode();
        }
        if (userInfo != null) {
            hashValue += userInfo.hashCode();
        }
        // A null path adds nothing, the same as an empty one, whose hash is 0, which keeps hashing
        // in line with equals.
        if (path != null) {
            hashValue += path.hashCode();
        }
        // Adds -1 when no port is set.
        hashValue += port;
        return hashValue;
    }

    @Override
    public String toString() {
        if (cachedString != null) {
            return cachedString;
        }
        StringBuffer buffer = new StringBuffer();
        if (scheme != null) {
            buffer.append(scheme);
            buffer.append(decodeChars(new char[]{}).intern());
        }
        // The authority block is written only when user info or a host exists; the password
        // appears only after user info.
        if (userInfo != null || host != null) {
            buffer.append(decodeChars(new char[]{}).intern());
            if (userInfo != null) {
                buffer.append(userInfo);
                if (password != null) {
                    buffer.append(decodeChars(new char[]{}).intern());
                    buffer.append(password);
                }
                buffer.append(decodeChars(new char[]{}).intern());
            }
            if (host != null) {
                buffer.append(host);
            }
            if (port != -1) {
                buffer.append(decodeChars(new char[]{}).intern());
                buffer.append(Integer.toString(port));
            }
            // The separator before the path is added only inside the authority block, so a bare
            // path follows the scheme directly.
            if (path != null) {
                buffer.append(decodeChars(new char[]{}).intern());
            }
        }
        if (path != null) {
            buffer.append(path);
        }
        if (fragment != null) {
            buffer.append(decodeChars(new char[]{}).intern());
            buffer.append(fragment);
        }
        cachedString = buffer.toString();
        return cachedString;
    }

    /**
     * Synchronized so that concurrent callers run at most one lookup and see the same cached
     * result.
     */
    private synchronized InetAddress resolveAddress() {
        if (resolved) {
            return resolvedAddress;
        }
        // Returns without marking resolved, which costs nothing because host never changes.
        if (host == null) {
            return null;
        }
        try {
            resolvedAddress = InetAddress.getByName(host);
        } catch (final UnknownHostException e2) {
            resolvedAddress = null;
        }
        resolved = true;
        return resolvedAddress;
    }

    /**
     * Space is in safeChars, yet it still forces encoding, so "a b" becomes "a+b" while "ab" is
     * returned as the same instance.
     */
    static String encodeComponent(final String encodeString) {
        if (encodeString == null) {
            return null;
        }
        for (int i = 0; i < encodeString.length(); ++i) {
            final char c = encodeString.charAt(i);
            if (c == ' ' || !safeChars.get(c)) {
                return percentEncode(encodeString);
            }
        }
        return encodeString;
    }

    /**
     * Each unsafe char is written to the writer in the platform default charset and each resulting
     * byte is emitted as %XX; for example '@' gives "%40" and ':' gives "%3A".
     */
    private static String percentEncode(final String s) {
        final StringBuffer sb = new StringBuffer(s.length());
        final ByteArrayOutputStream utf8 = new ByteArrayOutputStream(10);
        final OutputStreamWriter writer = new OutputStreamWriter(utf8);
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (!safeChars.get(ch)) {
                try {
                    writer.write(ch);
                    writer.flush();
                } catch (IOException e) {
                    // A char that cannot be written is dropped, and the buffer is cleared for the
                    // next one.
                    utf8.reset();
                    continue;
                }
                final byte[] bytes = utf8.toByteArray();
                for (int j = 0; j < bytes.length; j++) {
                    sb.append('%');
                    // The mask after the shift removes sign extension, so byte 0xC3 (-61) still
                    // yields 12, giving 'c'.
                    char hex = Character.forDigit(bytes[j] >> 4 & 0xF, 16);
                    if (Character.isLetter(hex)) {
                        // Subtracting 32 turns the lowercase hex letter from forDigit into
                        // uppercase, so 'c' becomes 'C'.
                        hex -= ' ';
                    }
                    sb.append(hex);
                    hex = Character.forDigit(bytes[j] & 0xF, 16);
                    if (Character.isLetter(hex)) {
                        hex -= ' ';
                    }
                    sb.append(hex);
                }
                utf8.reset();
            }
            else {
                if (ch == ' ') {
                    ch = '+';
                }
                sb.append((char)ch);
            }
        }
        return sb.toString();
    }

    static String percentDecode(String ep) {
        if (ep == null) {
            return null;
        }
        // Returns the input untouched when it holds none of the characters in the decoded
        // constant.
        int n = indexOfAny(ep, decodeChars(new char[]{}).intern());
        if (n == -1) {
            return ep;
        }
        StringBuffer newp = new StringBuffer();
        int i = 0;
        while (i < ep.length()) {
            char ch = ep.charAt(i);
            switch (ch) {
                case 37: {
                    try {
                        // Takes the two chars after '%' as hex, so "%40" becomes '@' and the index
                        // skips past both digits.
                        final int hexVal = Integer.parseInt(ep.substring(i + 1, i + 3), 16);
                        newp.append((char)hexVal);
                        i += 2;
                    }
                    catch (NumberFormatException e3) {
                        // The message carries the '%' and the two chars that failed to parse.
                        final String errMsg = decodeChars(new char[]{}).intern() + ep.substring(i, i + 3);
                        throw new IllegalArgumentException(errMsg);
                    }
                    break;
                }
                case 43: {
                    newp.append(' ');
                    break;
                }
                default: {
                    newp.append(ch);
                    break;
                }
            }
            ++i;
        }
        ep = newp.toString();
        try {
            // Converts to bytes in a named charset, then rebuilds the string with the platform
            // default; if that charset is unsupported, the string is returned as decoded above.
            final byte[] bytes = ep.getBytes(decodeChars(new char[]{}).intern());
            ep = new String(bytes);
        } catch (UnsupportedEncodingException ex) {}
        return ep;
    }

    private static int indexOfAny(final String s, final String any) {
        return indexOfAnyFrom(s, any, 0);
    }

    /**
     * Returns the first index at or after offset whose char occurs in any, or -1; a negative
     * offset makes charAt throw, which also ends in -1.
     */
    private static int indexOfAnyFrom(final String s, final String any, final int offset) {
        int len;
        try {
            len = s.length();
        } catch (StringIndexOutOfBoundsException e) {
            return -1;
        }
        for (int i = offset; i < len; ++i) {
            try {
                if (any.indexOf(s.charAt(i)) >= 0) {
                    return i;
                }
            }
            catch (StringIndexOutOfBoundsException e2) {
                return -1;
            }
        }
        return -1;
    }

    // Turns an encoded character array back into its string constant.
    private static String decodeChars(final char[] chars) {
        // The first four output chars only act as a rolling key for the rest and are dropped from
        // the result, so the string is four chars shorter than the array.
        final char[] decoded = StringCipher.transform(UrlLocator.decodeKey, chars);
        for (int idx = 4; idx < decoded.length; ++idx) {
            decoded[idx] ^= decoded[idx % 4];
            final int e = idx - 4;
            decoded[idx] ^= (char)(e * UrlLocator.decodeKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Called from the static initializer before any constant is decoded.
     */
    static void initKey() {
        decodeKey = -479363471945593980L;
    }
}
