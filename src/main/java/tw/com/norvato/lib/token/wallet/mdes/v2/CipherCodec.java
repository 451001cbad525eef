/*
 * Declares a public two-way text cipher; encryption also takes a second string argument.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public interface CipherCodec {
    String encrypt(String plainText, String rkpResult);
    String decrypt(String cipherText);
}
