/*
 * Provides secure random bytes and streamed signature checks. verifySignature initializes a
 * Signature with the key, feeds it the stream chunk by chunk, and returns its verdict, mapping
 * every exception to false. verifyRsaSignature accepts only RSA keys and passes them to
 * RsaSignatureVerifier, which calls back into verifySignature with an RSA signer.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;

/**
 * 安全相關工具。
 */
public final class SecurityUtil {
    /**
     * 產生隨機 byte 陣列。
     */
    @NonNull
    public static byte[] randomBytes(int length) {
        // A negative length throws NegativeArraySizeException, and zero gives an empty array.
        byte[] buffer = new byte[length];
        SecureRandom random = new SecureRandom();
        // 先取出一個位元組並捨棄。
        byte[] secret = new byte[1];
        random.nextBytes(secret);
        // 建立隨機資料。
        random.nextBytes(buffer);
        return buffer;
    }

    /**
     * 驗證資料串流的簽名。
     */
    public static boolean verifySignature(@NonNull Signature signer, @NonNull PublicKey publicKey, @NonNull byte[] signature, @NonNull InputStream input) {
        try {
            // initVerify resets the signer, so a reused Signature starts with no earlier data.
            signer.initVerify(publicKey);

            // 將輸入資料全數放入簽名器。
            StreamUtils.consume(input, new StreamUtils.ChunkConsumer() {
                @Override
                public void accept(@NonNull byte[] bytes, int amount) throws IOException {
                    try {
                        // Only the first amount bytes of each chunk are valid. SignatureException
                        // is wrapped because accept may throw only IOException.
                        signer.update(bytes, 0, amount);
                    } catch (SignatureException error) {
                        throw new IOException("");
                    }
                }
            });
            // A read error, a malformed signature or a mismatch all end as false.
            return signer.verify(signature);
        } catch (final Exception e) {
            /* ignored */
        }

        return false;
    }

    /**
     * 使用 RSA 公鑰驗證資料串流的簽名。
     */
    public static boolean verifyRsaSignature(@NonNull PublicKey publicKey, @NonNull byte[] signature, @NonNull InputStream input) {
        boolean verified = false;

        // A non-RSA key, or null, gives false without reading the stream.
        if (publicKey instanceof RSAPublicKey) {
            verified = RsaSignatureVerifier.verify((RSAPublicKey) publicKey, signature, input);
        }

        return verified;
    }
}
