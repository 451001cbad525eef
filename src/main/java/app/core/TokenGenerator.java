/*
 * Builds a one-time token from a stored OTP session and wraps several OTP store operations.
 * createToken takes a session from the store, turns its remaining validity plus a pin into a
 * four-character base-62 private key, and derives two six-character keys by hashing and
 * interleaving. One character from each key, and two from the session token, make a code that is
 * hashed with the caller's secret key into a check code. It returns the label and tag pair, or
 * null on any failure. The other public methods import, delete, clear and count stored sessions.
 */
package app.core;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Stack;

public class TokenGenerator {

    /**
     * Mixed into every decoded character by decodeChars, together with mask and modulus; set by
     * initState.
     */
    private static int salt;

    private static long mask;

    private static char modulus;

    private static String alphabet;

    static {
        // Must run before any decodeChars call, because decoding XORs each character with these
        // fields.
        initState();
        alphabet = decodeChars(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern();
    }

    /**
     * Returns six characters. Each of the first six base-36 digits of reversed s2, taken modulo
     * s1's length, picks a character of reversed s1. The picks are reversed at the end. For
     * example, a digit 'A' (10) with a 64-character s1 picks index 10. s2 needs at least six
     * base-36 characters, which hex digests provide.
     */
    private static String interleaveReversed(String s1, String s2) {
        StringBuilder sb1 = new StringBuilder(s1);
        String reversedStr1 = sb1.reverse().toString();
        StringBuilder sb2 = new StringBuilder(s2);
        String reversedStr2 = sb2.reverse().toString();
        StringBuilder interleaved = new StringBuilder();

        int len = s1.length();
        // each of the first six characters of the reversed second string picks one character of the reversed first
        for (int i = 0; i < 6; i++) {
            int idx = Integer.parseInt(reversedStr2.substring(i, i + 1), 36) % len;
            interleaved.append(reversedStr1.substring(idx, idx + 1));
        }

        return interleaved.reverse().toString();
    }

    /**
     * Positional base-62 value using each character's index in alphabet. Two characters at indices
     * 1 and 0 give 1*62 + 0 = 62. Math.pow yields a double, and the compound += converts the sum
     * back to long.
     */
    private static String base62ToDecimal(String base62) {
        if (base62 != null && !base62.isEmpty()) {
            if (!base62.matches(decodeChars(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern())) {
                return decodeChars(0, new char[]{}, '\u31ed', new char[]{'\udd9a', '\u98c5'}, new char[]{}).intern();
            } else {
                char[] base62Chars = base62.toCharArray();
                long result = 0;

                for (int i = 0; i < base62Chars.length; i++) {
                    result += alphabet.indexOf(base62Chars[i]) * Math.pow(62, base62Chars.length - i - 1);
                }
                return String.valueOf(result);
            }

        } else {
            return decodeChars(0, new char[]{}, '\u31ed', new char[]{}, new char[]{}).intern();
        }
    }

    public static TaggedLabel createToken(String secretKey) {
        try {
            TaggedLabel otpQR = new TaggedLabel();
            ActionRegistry.Cipher2 cipher = ActionRegistry.getCipher();

            // Both values come from the cipher decrypting decoded constants with an empty second
            // argument.
            String encSecretKey = cipher.decrypt(decodeChars(-1846414860, new char[]{}, '\u21d5', new char[]{}, new char[]{}).intern(), "");
            String secretKeyHash = cipher.decrypt(decodeChars(-1064000346, new char[]{}, '\u055a', new char[]{}, new char[]{}).intern(), "");
            String base64SKHash = decodeChars(0, new char[]{}, '\uf082', new char[]{}, new char[]{}).intern();

            // Consuming the session happens before any time work, so a missing session returns
            // null without refreshing the offset.
            OtpSession otpSession = ActionRegistry.getOtpStore().consumeOtp();
            if (null == otpSession) {
                return null;
            }

            // The offset is refreshed first so the value read next is current.
            ActionRegistry.refreshTimeOffset();
            long timeOffset = ActionRegistry.getTimeOffset();
            // The pin is the session's base-36 effective token reduced to six decimal digits.
            long otpPin = Long.parseLong(otpSession.getEffectiveToken(), 36) % 1000000L;
            long otpExpiredTime = otpSession.getExpiredAt().getTime() / 1000L;
            long currentTime = Calendar.getInstance().getTime().getTime() / 1000L;
            // Seconds left until expiry, measured against the offset-corrected clock, plus the
            // pin. For example, expiry 1000, now 900, offset 0 and pin 123456 give 123556.
            long passwordToken = otpExpiredTime - (currentTime - timeOffset) + otpPin;

            // base-62 form of the remaining validity plus the pin, left-padded with zeros to four characters
            StringBuffer sb = new StringBuffer("");
            Stack<Character> stack = new Stack<>();
            // A zero value skips the loop and padding yields four zeros. A negative value makes
            // charAt fail, which ends in a null result.
            while (passwordToken != 0) {
                stack.push(alphabet.charAt((int) (passwordToken % 62)));
                passwordToken /= 62;
            }
            while (!stack.isEmpty()) {
                sb.append(stack.pop());
            }

            // Values of 62^4 (14,776,336) or more already have five or more characters and get no
            // padding. The later substring calls need at least four.
            for (int i = 0, len = sb.length(), padding = 4; i < (padding - len); i++) {
                sb.insert(0, '0');
            }

            String privateKey = sb.toString();

            long tokenValue = Long.parseLong(otpSession.getEffectiveToken(), 36);
            long otpGen = Long.parseLong(encSecretKey, 36);
            // Converts the private key back to its numeric value to add it to the token and
            // decrypted key numbers.
            long enPrivateKey = Long.valueOf(base62ToDecimal(privateKey));
            String secretHashHex = Long.toString(tokenValue + otpGen + enPrivateKey, 36).toUpperCase();
            String interleaveKey = interleaveReversed(HashUtil.hexDigest(secretHashHex).toUpperCase(),
                    HashUtil.hexDigest(HashUtil.hexDigest(privateKey).toUpperCase()).toUpperCase());

            // Drops the first four characters of the decrypted hash before reading it as base 36.
            String seedHashFuse = secretKeyHash.substring(0x4);

            long fusedValue = Long.parseLong(otpSession.getEffectiveToken(), 36);
            long fusedSeed = Long.parseLong(seedHashFuse, 36);
            long fusedPrivateKey = Long.valueOf(base62ToDecimal(privateKey));
            String fusedKey = interleaveReversed(
                    HashUtil.hexDigest(Long.toString(fusedValue + fusedSeed + fusedPrivateKey, 36).toUpperCase()).toUpperCase(),
                    HashUtil.hexDigest(HashUtil.hexDigest(HashUtil.hexDigest(privateKey).toUpperCase()).toUpperCase()).toUpperCase());

            // each private key character selects one character, prepended in turn
            String effectiveToken = otpSession.getEffectiveToken();
            String reversedToken = new StringBuilder(effectiveToken).reverse().toString();
            // Each private key character, read as a base-62 number, is reduced modulo the source
            // length to choose an index.
            int pick = Integer.valueOf(base62ToDecimal(privateKey.substring(0, 1))) % effectiveToken.length();
            String code = reversedToken.substring(pick, pick + 1);
            pick = Integer.valueOf(base62ToDecimal(privateKey.substring(1, 2))) % effectiveToken.length();
            code = reversedToken.substring(pick, pick + 1) + code;
            String reversedInterleaveKey = new StringBuilder(interleaveKey).reverse().toString();
            pick = Integer.valueOf(base62ToDecimal(privateKey.substring(2, 3))) % interleaveKey.length();
            code = reversedInterleaveKey.substring(pick, pick + 1) + code;
            String reversedFusedKey = new StringBuilder(fusedKey).reverse().toString();
            pick = Integer.valueOf(base62ToDecimal(privateKey.substring(3, 4))) % fusedKey.length();
            code = reversedFusedKey.substring(pick, pick + 1) + code;
            String encryptedCode = secretKey + code;

            // Stays zero when the session has no token, so the check code then depends only on the
            // digest.
            long secretCode = 0L;
            String token = otpSession.getToken();
            if (null != token && !token.isEmpty()) {
                secretCode = (Long.parseLong(otpSession.getToken(), 36) % 1000L);
            }

            String codeDigest = HashUtil.hexDigest(encryptedCode).toUpperCase();
            // The digest's last hex digit plus the token's base-36 value modulo 1000, written back
            // in base 36. For example, 'F' (15) plus 20 gives 35, which is "Z".
            String checkCode = Integer.toString(Integer.parseInt(codeDigest.substring(codeDigest.length() - 1), 36) + (int) secretCode, 36).toUpperCase();
            // Prefixes the part of a decoded string past checkCode's length, so the result has
            // that string's length whenever checkCode is not longer.
            checkCode = decodeChars(0, new char[]{}, '\u63b5', new char[]{}, new char[]{}).intern().substring(checkCode.length()) + checkCode;

            otpQR.setLabel(base64SKHash + otpSession.getOtpId() + privateKey);
            otpQR.setTag(secretKey + checkCode);
            return otpQR;
        } catch (Exception e) {
            // Any exception during parsing, decrypting, hashing or store access gives the same
            // null result as a missing session.
            return null;
        }
    }

    /**
     * Removes only expired sessions from the store.
     */
    public static void resetSession() {
        ActionRegistry.getOtpStore().deleteExpiredOtps();
    }

    /**
     * Clears every stored session.
     */
    public static void saveSession() {
        ActionRegistry.getOtpStore().clearOtps();
    }

    /**
     * Converts each record into a session, parsing its expiry with a decoded date pattern, and
     * then saves the whole list.
     */
    public static void importRecords(ArrayList<AuthToken> authTokens) {
        ArrayList<OtpSession> otpSessions = new ArrayList<>();
        DateFormat dateFormat = new SimpleDateFormat(decodeChars(1978625090, new char[]{}, '\u1827', new char[]{}, new char[]{}).intern());
        try {
            for (AuthToken authToken : authTokens) {
                OtpSession otpSession = new OtpSession();
                otpSession.setOtpId(authToken.getOtp());
                String tempToken = authToken.getToken();
                otpSession.setToken(tempToken);
                otpSession.setExpiredAt(dateFormat.parse(authToken.getExpiredAt()));
                otpSessions.add(otpSession);
            }
        } catch (ParseException e) {
            // an unparsable date propagates without saving the collected sessions
            throw sneakyThrow(e);
        } catch (Throwable t) {
            // On any failure other than a parse error, sessions built so far are still saved
            // before the failure is rethrown.
            ActionRegistry.getOtpStore().saveOtps(otpSessions);
            throw t;
        }
        ActionRegistry.getOtpStore().saveOtps(otpSessions);
    }

    /**
     * Returns the number of stored sessions.
     */
    public static long getStoredTime() {
        return ActionRegistry.getOtpStore().countOtps();
    }

    /**
     * Clones both seed arrays so the caller's arrays are not changed. It XORs key into the first
     * key stream character and adds shift to the third state character. For each index it advances
     * the key stream with the state, then XORs the data character with key stream entry (i+3) mod
     * 4 and the three fields. Empty data yields an empty string.
     */
    private static String decodeChars(
            int shift,
            char[] stateSeed,
            char key,
            char[] data,
            char[] keySeed) {

        char[] keyStream = keySeed.clone();
        char[] state = stateSeed.clone();
        keyStream[0] ^= key;
        state[2] += (char) shift;

        char[] retValue = new char[data.length];

        for (int i = 0; i < data.length; i++) {
            Hash384.advance(keyStream, state, i);

            long v = data[i] ^ keyStream[(i + 3) % 4];
            retValue[i] = (char) (v ^ mask ^ salt ^ modulus);
        }

        return retValue.length == 0x0 ? "" : new String(retValue);
    }

    static void initState() {
        modulus = '\u5658';
        mask = 0L;
        salt = 0;
    }

    /**
     * The cast to T is erased, so a checked exception is thrown without being declared. The return
     * type lets callers write throw for flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
