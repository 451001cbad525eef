package app.core;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;

/**
 * Seals text for the partner app and the secure service: with a partner's public key, or with the
 * app's own key pair kept under the partner's alias.
 */
final class SignatureDecoder {

    enum Kind {
        /** Encrypts the text with the public key kept under the alias. */
        ENCODE,
        /** Decrypts Base64 text with the private key kept under the alias. */
        DECODE
    }

    private final StringBuffer data;
    private final PublicKey publicKey;
    private final Kind kind;
    private final String alias;

    SignatureDecoder(StringBuffer data, PublicKey publicKey) {
        this.data = data;
        this.publicKey = publicKey;
        this.kind = Kind.ENCODE;
        this.alias = null;
    }

    SignatureDecoder(StringBuffer data, Kind kind, String alias) {
        this.data = data;
        this.publicKey = null;
        this.kind = kind;
        this.alias = alias;
    }

    /** The text encrypted with the public key, in Base64. */
    String encrypt() {
        return KeystoreCipher.toBase64(KeystoreCipher.encrypt(publicKey, bytes()));
    }

    String encode() {
        return encrypt();
    }

    /** The text run through the key pair under the alias, as the kind says. */
    StringBuffer process() {
        if (kind == Kind.DECODE) {
            byte[] plain = KeystoreCipher.decryptWithAlias(alias, KeystoreCipher.fromBase64(data.toString()));
            return new StringBuffer(new String(plain, StandardCharsets.UTF_8));
        }
        return new StringBuffer(KeystoreCipher.toBase64(KeystoreCipher.encryptWithAlias(alias, bytes())));
    }

    private byte[] bytes() {
        return data.toString().getBytes(StandardCharsets.UTF_8);
    }
}
