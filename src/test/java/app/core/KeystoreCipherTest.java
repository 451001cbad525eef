/*
 * Checks KeystoreCipher.verify against SHA256withRSA signatures made here with freshly generated
 * 2048-bit RSA keys. It returns true only for the exact signed bytes under the signer's public
 * key. It returns false for altered data or another key, and throws SignatureException when the
 * signature has the wrong length.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Arrays;

import org.junit.Test;

public class KeystoreCipherTest {

    private static final byte[] ENTRIES = "[{\"id\":\"A1\",\"enabled\":true}]".getBytes(StandardCharsets.UTF_8);

    private static KeyPair rsaKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private static byte[] sign(byte[] data, KeyPair keys) throws Exception {
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data);
        return signer.sign();
    }

    @Test
    public void acceptsTheLicenceEntriesOnlyAsSignedByTheServer() throws Exception {
        KeyPair server = rsaKeyPair();
        byte[] signature = sign(ENTRIES, server);

        assertTrue(KeystoreCipher.verify(ENTRIES, signature, server.getPublic()));

        byte[] altered = ENTRIES.clone();
        // Index 8 is the first character of the id value, so "A1" becomes "B1" while the length
        // stays the same.
        altered[8] = 'B';
        assertFalse(KeystoreCipher.verify(altered, signature, server.getPublic()));
        // A newly generated pair is a different key, so the server's signature must not verify
        // under it.
        assertFalse(KeystoreCipher.verify(ENTRIES, signature, rsaKeyPair().getPublic()));
    }

    @Test(expected = SignatureException.class)
    public void aSignatureOfTheWrongLengthIsAnErrorNotARefusal() throws Exception {
        KeyPair server = rsaKeyPair();
        // A 2048-bit RSA signature is 256 bytes; cut to 100 it makes verify throw instead of
        // returning false.
        KeystoreCipher.verify(ENTRIES, Arrays.copyOf(sign(ENTRIES, server), 100), server.getPublic());
    }
}
