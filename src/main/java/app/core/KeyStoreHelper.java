package app.core;

import android.content.Context;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;

import tw.com.galvonex.aks.wrapper.RetrieveKeyException;

public class KeyStoreHelper {
    private static char seed = 12089;
    private static long mask = 0;
    private static int offset = 0;

    /**
     * Sets up the key entry for the given alias.
     *
     * @param context       The context passed to the key pair manager.
     * @param keyStoreAlias The alias of the key entry.
     * @param size          Passed through to the key pair manager.
     */
    public void storeKeyEntry(Context context, String keyStoreAlias, int size) {
        KeyPairManager.ensureKeyPair(context, keyStoreAlias, size);
    }

    /**
     * Retrieves the private key stored under the given alias.
     *
     * @param keyStoreAlias The alias of the key to retrieve.
     * @return The private key.
     * @throws RetrieveKeyException If the key cannot be retrieved.
     */
    public PrivateKey getPrivateKey(String keyStoreAlias) throws RetrieveKeyException {
        try {
            KeyStore.PrivateKeyEntry entry = KeyPairManager.getPrivateKeyEntry(keyStoreAlias);
            if (entry != null) {
                return entry.getPrivateKey();
            }
            throw new RetrieveKeyException(decode(-2005655627, new char[]{}, (char)59639, new char[]{}, new char[]{}).intern());
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw new RetrieveKeyException(e);
        }
    }

    public RSAPublicKey getPublicKey2(String keyStoreAlias) throws RetrieveKeyException {
        RSAPublicKey output;
        try {
            KeyStore.PrivateKeyEntry entry = KeyPairManager.getPrivateKeyEntry(keyStoreAlias);
            if (entry != null) {
                output = (RSAPublicKey) entry.getCertificate().getPublicKey();
            } else {
                throw new RetrieveKeyException(decode(0, new char[]{}, (char)30368, new char[]{}, new char[]{}).intern());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw new RetrieveKeyException(e);
        }
        return output;
    }

    // Decodes an obfuscated string constant.
    private static String decode(int key, char[] charq, char mask1, char[] chars, char[] chars2) {
        char[] vars = (char[]) chars2.clone();
        char[] keys = (char[]) charq.clone();
        vars[0] ^= mask1;
        keys[2] += (char) key;
        char[] result = new char[chars.length];
        int index = 0;
        while (index < result.length) {
            CharMixer.mix(vars, keys, index);
            result[index] = (char) (chars[index] ^ vars[(index + 3) % 4] ^ mask ^ offset ^ seed);
            index++;
        }
        return new String(result);
    }

}
