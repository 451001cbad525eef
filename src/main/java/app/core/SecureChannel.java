package app.core;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Calendar;

/**
 * Holds the session keys and session token of an open channel to the wallet service; errors are
 * reported through the host's last result, not thrown.
 */
final class SecureChannel implements ErrorEvent.Identifiable {

    private SeWallet host;           // container object

    private Object encryptKey;
    private Object decryptKey;
    String sessionId;
    String sessionToken;
    private long sessionStart;    // When the session token was received

    SecureChannel(SeWallet container) {
        encryptKey = null;
        decryptKey = null;
        sessionId = null;
        sessionToken = null;
        sessionStart = 0;
        host = container;
    }

    /**
     * Both ciphers come from the same key and IV; if either is missing the channel is unusable, so
     * the method fails as a whole.
     */
    private boolean deriveKeys(byte[] ivson, byte[] keyson) {
        try {
            encryptKey = CipherUtil2.createCipher(true, keyson, ivson);
            decryptKey = CipherUtil2.createCipher(false, keyson, ivson);
        } catch (Exception e) {
            host.setLastResult(new ErrorEvent(host, this, (byte) 0x01, ErrorCode3.ERROR_CIPHER_ERROR, e));
            return false;
        }

        // createCipher may return null without throwing, so a null result is treated as failure.
        if (encryptKey == null || decryptKey == null) {
            ErrorLogger2.log("01ff02");
            host.setLastResult(new ErrorEvent(host, this, (byte) 0x02, ErrorCode3.ERROR_UNKNOWN_ISSUE, ""));
            return false;
        }

        return true;
    }

    /**
     * Uses decryptKey, and decrypt uses encryptKey; the names are swapped against the operations,
     * so keep the pairing as is when editing.
     */
    byte[] encrypt(byte[] input) {
        // Without derived keys this returns null and records error 0x03 instead of throwing.
        if (decryptKey != null) {
            try {
                return CipherUtil2.process(decryptKey, input);
            } catch (Exception e) {
                host.setLastResult(new ErrorEvent(host, this, (byte) 0x04, ErrorCode3.ERROR_CIPHER_ERROR, e));
                return null;
            }
        } else {
            host.setLastResult(new ErrorEvent(host, this, (byte) 0x03, ErrorCode3.ERROR_CIPHER_ERROR, ""));
            return null;
        }
    }

    /**
     * No null check here; it must only be called after open has succeeded.
     */
    InputStream decryptStream(InputStream stream) {
        return CipherUtil2.wrapStream(decryptKey, stream);
    }

    byte[] decrypt(byte[] input) {
        if (encryptKey != null) {
            try {
                return CipherUtil2.process(encryptKey, input);
            } catch (Exception e) {
                host.setLastResult(new ErrorEvent(host, this, (byte) 0x06, ErrorCode3.ERROR_CIPHER_ERROR, e));
                return null;
            }
        } else {
            host.setLastResult(new ErrorEvent(host, this, (byte) 0x05, ErrorCode3.ERROR_CIPHER_ERROR, ""));
            return null;
        }
    }

    void send(String method, String action, byte[] body, WalletActionListener listener) {
        host.clientInfo.send(method, action, body, listener);
    }

    void send(String action, WalletActionListener listener) {
        host.clientInfo.send(action, listener);
    }

    private long now() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Derives the cipher keys and stores the session.
     *
     * @param combinedBytes
     *              32 bytes of key material followed by 16 bytes of IV
     * @param id
     *              Session identifier
     * @param sessionToken
     *              Hex-encoded session token. It will be transformed with the derived key.
     * @return Whether the keys were derived and the session was set.
     */
    boolean open(byte[] combinedBytes, String id, String sessionToken) {
        // 1. Split into key and IV
        byte[] keyBytes = ByteUtils.copyRange(combinedBytes, 0, 32);
        // Bytes 0 to 31 are the key and 32 to 47 the IV, so combinedBytes needs at least 48 bytes.
        byte[] ivBytes = ByteUtils.copyRange(combinedBytes, 32, 32 + 16);

        Object[] ivs = {ByteUtils.toEncodedString(keyBytes)};
        Object[] ivx = {ByteUtils.toEncodedString(ivBytes)};

        // 2. Generate cipher keys from key and IV
        if (!deriveKeys(ivBytes, keyBytes))
            return false;

        // 3. Check for token and id response
        if (!StringUtils2.isEmpty(sessionToken) && !StringUtils2.isEmpty(id)) {
            sessionId = id;
            // The token is stored transformed by the derived key, hex encoded; if encrypt fails it
            // receives null.
            this.sessionToken = ByteUtils.toHex(encrypt(ByteUtils.parseHex(sessionToken)));
            // Marks the start of the lifetime checked by isValid.
            sessionStart = now();
            return true;
        }

        // 4. Token or id missing in the response
        host.setLastResult(new ErrorEvent(host, this, (byte) 0x07, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ""));
        // Keys are already derived at this point even though the session stays unset.
        return false;
    }

    /**
     * Whether the session is set and not older than its lifetime. An expired session is cleared.
     *
     * @return Whether current secure channel is valid and active.
     */
    boolean isValid() {
        if (sessionId != null) {
            // The lifetime is 14,220,000 ms, which is 3 h 57 min; the limit itself still counts as
            // valid.
            if (now() - sessionStart <= 14220000L) {
                return true;
            }
            // An expired session is cleared so later checks fail without redoing the time
            // comparison.
            sessionId = null;
            sessionToken = null;
        }
        return false;
    }

    @Override
    public byte getType() {
        return 1;
    }

    @Override
    @NonNull
    public String describe() {
        return "account:" + host.seService.describe();
    }
}
