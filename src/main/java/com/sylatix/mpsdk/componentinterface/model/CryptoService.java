package com.sylatix.mpsdk.componentinterface.model;

import com.sylatix.mpsdk.componentinterface.rsakeys.SecretBytes;

import java.security.GeneralSecurityException;

/**
 * Crypto Service.
 */
public interface CryptoService {

    /**
     * Method to generate key pair.
     */
    KeyPair2 generateKeyPair(byte[] nonce, SecretBytes r, SecretBytes p) throws GeneralSecurityException;

    /**
     * Method to compute secret.
     */
    byte[] computeSecret(byte[] nonce, byte[] s, byte[] q, byte[] m, SecretBytes trustKey) throws GeneralSecurityException;

    /**
     * Method to key length.
     */
    int keyLength(SecretBytes trustKey) throws GeneralSecurityException;

    /**
     * Method to hash.
     */
    byte[] hashData(byte[] data);

    /**
     * Method to sign.
     */
    byte[] signData(byte[] master);

    /**
     * Method to derive key pair.
     */
    KeyPair2 deriveKeyPair(byte[] privateContext, SecretBytes ctx, SecretBytes g) throws GeneralSecurityException;

    /**
     * Method to unwrap secret.
     */
    SecretBytes unwrapSecret(Channel2 channel, SecretBytes trustKey);

    /**
     * Unlike the other methods, this one turns raw private bytes into SecretBytes, the form that
     * generateKeyPair, keyLength and unwrapSecret take.
     */
    SecretBytes decodeKey(byte[] privateBytes);

    /**
     * Interface for KeyPair.
     */
    interface KeyPair2 {

        /**
         * Method to getPublicKey.
         */
        byte[] getPublicKey();

        /**
         * Method to get PrivateKey.
         */
        byte[] getPrivateKey();
    }
}
