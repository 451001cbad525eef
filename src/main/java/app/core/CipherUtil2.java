/*
 * Builds AES ciphers in CBC mode with block padding using the Bouncy Castle lightweight API. It
 * runs them either over a whole byte array or as a wrapper around an input stream. Callers hold
 * the cipher only as an Object, so createCipher must run first. wrapStream and process check the
 * type and return null for anything that is not the padded buffered cipher that createCipher
 * returns.
 */
package app.core;

import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.io.CipherInputStream;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.DataLengthException;

import java.io.InputStream;

public final class CipherUtil2 {

    /**
     * The key length picks the AES variant (16, 24 or 32 bytes). A key or IV of the wrong size
     * makes init throw IllegalArgumentException, which reaches the caller unchanged.
     */
    public static Object createCipher(boolean encrypt, byte[] key, byte[] iv) {
        try {
            PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESEngine()));
            cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
            return cipher;
        } catch (IllegalArgumentException error) {
            throw error;
        }
    }

    public static InputStream wrapStream(Object cipher, InputStream input) {
        return cipher instanceof PaddedBufferedBlockCipher ? new CipherInputStream(input, (PaddedBufferedBlockCipher) cipher) : null;
    }

    public static byte[] process(Object cipher, byte[] input) {
        if (cipher instanceof PaddedBufferedBlockCipher) {
            try {
                PaddedBufferedBlockCipher engine = (PaddedBufferedBlockCipher) cipher;

                // 申請緩衝區。
                byte[] rawBuffer = new byte[engine.getOutputSize(input.length)];

                // 將輸入內容寫入緩衝區。
                int processedLength = engine.processBytes(input, 0, input.length, rawBuffer, 0);
                // remainingLength stays 0 unless doFinal returns. The result length is the bytes
                // processBytes emitted plus those doFinal flushes.
                int remainingLength = 0;

                // getOutputSize sizes rawBuffer for the padded worst case, so it can be longer
                // than the result. For example, decrypting 32 bytes whose last block carries 12
                // padding bytes fills only 20 of the 32 bytes, and the truncate below drops the
                // rest.
                try {
                    // 更新完成。
                    remainingLength = engine.doFinal(rawBuffer, processedLength);
                } catch (DataLengthException | IllegalStateException | InvalidCipherTextException e) {
                    // Resetting before the throw keeps a wrong input length or a failed padding
                    // check from leaving buffered bytes in the cipher for its next use.
                    engine.reset();
                    throw new IllegalStateException("");
                }

                // The reset returns the CBC chain to the initial IV, so the next call on the same
                // cipher object starts fresh.
                engine.reset();

                // 向調用端回應輸出內容。
                return ByteUtils.truncate(rawBuffer, processedLength + remainingLength);
            } catch (IllegalStateException error) {
                throw error;
            }
        }

        // Any argument that is not a padded buffered cipher, including null, gives null here.
        return null;
    }
}
