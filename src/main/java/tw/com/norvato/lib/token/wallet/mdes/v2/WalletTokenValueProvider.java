/*
 * Exposes a provisioned wallet token and its payment data through the CardDetails interface for a
 * TokenProvisioner. The card number comes from the token response, and the display name and token
 * id come from the payment data's cryptogram info. The expiry and requestor id are built from text
 * that packChars unmasks with the static charTable and decodeString then deciphers.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import app.core.CharPairCipher;
import tw.com.norvato.lib.token.wallet.mdes.v2.tokeninfo.TokenResponse;
import tw.com.norvato.lib.token.wallet.mdes.v2.model.TokenPaymentData;

class WalletTokenValueProvider implements CardDetails {
    /**
     * Set once by the static initializer when the class loads; only its low 16 bits reach each
     * char after the cast in packChars.
     */
    private static long charTable;
    final String prefix;
    final String suffix;
    final TokenResponse token;
    final TokenPaymentData paymentData;
    final TokenProvisioner owner;

    static {
        initCharTable();
    }

    /**
     * Keeps the given references as they are, with no null checks.
     */
    WalletTokenValueProvider(TokenProvisioner tokenProvisioner, String prefix, String suffix, TokenResponse tokenResponse, TokenPaymentData tokenPaymentData) {
        this.owner = tokenProvisioner;
        this.prefix = prefix;
        this.suffix = suffix;
        this.token = tokenResponse;
        this.paymentData = tokenPaymentData;
    }

    @Override
    public String getExpiry() {
        String string = decodeString(WalletTokenValueProvider.packChars(new char[]{}).intern()).intern();
        // Places the deciphered text between prefix and suffix.
        return this.prefix + string + this.suffix;
    }

    @Override
    public String getCardNumber() {
        return this.token.token;
    }

    @Override
    public String getDisplayName() {
        // Returns the cryptogram key, not a name field.
        return this.paymentData.cryptogramInfo.cryptogramKey;
    }

    @Override
    public String getRequestorId() {
        return decodeString(WalletTokenValueProvider.packChars(new char[]{}).intern()).intern();
    }

    @Override
    public String getTokenId() {
        // Returns the cryptogram value.
        return this.paymentData.cryptogramInfo.cryptogramValue;
    }

    // Deciphers the text two chars at a time; the first result char holds the length of the text that follows.
    private static String decodeString(String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];
        // Steps by two, so the input length must be even.
        for (int n = 0; n < chars.length; n += 2) {
            pair[0] = chars[n];
            pair[1] = chars[n + 1];
            CharPairCipher.decipher(pair, '\ubf66', '\udd1d', '\ufd26', '\ud6dc');
            decoded[n] = pair[0];
            decoded[n + 1] = pair[1];
        }
        char length = decoded[0];
        // The length char counts the chars after index 0; a value of 5 returns chars 1 to 5.
        return new String(decoded, 1, length);
    }

    // The first char is the XOR key; each following char is XORed with its index times the key and with charTable.
    private static String packChars(char[] chars) {
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        for (int n = 1; n < chars.length; n++) {
            // With key 3, the char at index 2 is XORed with 6, then with charTable.
            result[n - 1] = (char) (chars[n] ^ n * key ^ charTable);
        }
        return new String(result);
    }

    static void initCharTable() {
        charTable = 8227737757861843002L;
    }

}
