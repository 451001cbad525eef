/*
 * Declares the contract for producing token payload bytes, turning ModulusBytes, PrivateBytes,
 * KeyContext, IvBytes and TokenInfo2 values into other key wrapper types or raw byte arrays.
 * Instances come from ServiceFactory.createTokenManager(). Only exchange, authenticate and derive
 * declare GeneralSecurityException, so the other methods report no checked crypto failure to their
 * callers.
 */
package com.sylatix.mpsdk.componentinterface.model;

import com.sylatix.mpsdk.componentinterface.rsakeys.CrtKeyParts;
import com.sylatix.mpsdk.componentinterface.rsakeys.ExponentBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.IvBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.PrimeBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.PrivateBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.PublicBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.SecretBytes;
import java.security.GeneralSecurityException;

/**
 * TokenManager abstracts the entity/ process which will generating token payload bytes.
 */
public interface TokenManager {
    ModulusBytes renew(ModulusBytes n, ExponentBytes token);

    ModulusBytes getSession();

    /**
     * Callers must catch or rethrow GeneralSecurityException; the SecretBytes result is the same
     * type that Converter.toKeyContext builds from raw bytes.
     */
    SecretBytes exchange(PrivateBytes psend, ModulusBytes cm, CrtKeyParts tsp) throws GeneralSecurityException;

    byte[] authenticate(ModulusBytes n, ModulusBytes token, byte[] nm) throws GeneralSecurityException;

    PrimeBytes deriveKey(ModulusBytes k, byte[] nm);

    SecretBytes derive(ModulusBytes nm, PrivateBytes src) throws GeneralSecurityException;

    SecretBytes recover(PrivateBytes sm, ModulusBytes sn);

    ExponentBytes issue(ModulusBytes n, KeyContext lm, IvBytes fd);

    byte[] seal(ModulusBytes mb, ModulusBytes ms, PublicBytes mm, TokenInfo2 siTrust);

    byte[] protect(TokenInfo2 icd, byte[] payload, KeyContext lm);

    PublicBytes generate(ModulusBytes cm, ModulusBytes mi, byte[] md, KeyContext klm, TokenInfo2 tki, int omit);
}
