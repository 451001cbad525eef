package app.core;

import app.base.DetailedException;
import app.base.LevelOneException;

import java.io.InputStream;

public final class CipherUtil2 {

    /**
     * Returns Object so callers only pass it back to wrapStream or process, which return null for
     * anything that is not a CipherEngine.
     */
    public static Object createCipher(boolean encrypt, byte[] key, byte[] iv) {
        try {
            CipherEngine cipher = new CipherEngine(new BlockWrapper(new AesEngine2()));
            cipher.init(encrypt, new ParametersWithIv(new KeyParameter(key), iv));
            return cipher;
        } catch (IllegalArgumentException error) {
            throw error;
        }
    }

    public static InputStream wrapStream(Object cipher, InputStream input) {
        return cipher instanceof CipherEngine ? new CipherInputStream(input, (CipherEngine) cipher) : null;
    }

    public static byte[] process(Object cipher, byte[] input) {
        if (cipher instanceof CipherEngine) {
            try {
                CipherEngine engine = (CipherEngine) cipher;

                // 申請緩衝區。
                byte[] rawBuffer = new byte[engine.getOutputSize(input.length)];

                // 將輸入內容寫入緩衝區。
                int processedLength = engine.processBytes(input, 0, input.length, rawBuffer, 0);
                int remainingLength = 0;

                try {
                    // 更新完成。
                    remainingLength = engine.doFinal(rawBuffer, processedLength);
                } catch (LevelOneException | IllegalStateException | DetailedException e) {
                    // Reset before rethrowing so the engine can be reused. The original cause and
                    // message are not kept.
                    engine.reset();
                    throw new IllegalStateException("");
                }

                // Also reset after success, so every call starts from the initial state set by
                // init.
                engine.reset();

                // 向調用端回應輸出內容。
                return ByteUtils.truncate(rawBuffer, processedLength + remainingLength);
            } catch (IllegalStateException error) {
                throw error;
            }
        }

        return null;
    }
}
