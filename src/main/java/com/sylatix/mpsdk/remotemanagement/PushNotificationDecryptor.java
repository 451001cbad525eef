package com.sylatix.mpsdk.remotemanagement;

import android.util.Base64;

import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;
import com.sylatix.mpsdk.componentinterface.rsakeys.RsaKeyComponents;
import com.sylatix.mpsdk.componentinterface.session.CryptoException;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDPushNotification;
import com.sylatix.mpsdk.remotemanagement.json.session.CmsDSessionData;
import com.sylatix.mpsdk.remotemanagement.session.SessionResult;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import app.core.BlockCipher;

public class PushNotificationDecryptor {

    private static int tickerCounter = 0;
    private static int dummyArtifact = 1;
    private static int[] SKIP_IDS = {
    };

    // Decodes an encoded string: each pair of ints carries four chars, run through the cipher with a copy of the key
    private static String decode(int[] intstring, int intv) {
        dummyArtifact = (121 + tickerCounter) % 128;
        if (dummyArtifact % 2 == 0) {
        }
        char[] chars = new char[4];
        char[] output = new char[2 * intstring.length];
        int[] keyCopy = SKIP_IDS.clone();
        for (int i = 0; i < intstring.length; i += 2) {
            chars[0] = (char) (intstring[i] >> 16);
            chars[1] = (char) intstring[i];
            chars[2] = (char) (intstring[i + 1] >> 16);
            chars[3] = (char) intstring[i + 1];
            BlockCipher.transform(chars, keyCopy, false);
            output[i << 1] = chars[0];
            output[(i << 1) + 1] = chars[1];
            output[(i << 1) + 2] = chars[2];
            output[(i << 1) + 3] = chars[3];
        }
        String str = new String(output, 0, intv);

        dummyArtifact = (89 + tickerCounter) % 128;
        if (dummyArtifact % 2 == 0) {
        }
        return str;
    }

    private SessionState cardSession;

    /**
     * Decrypts the session data carried by a push notification.
     *
     * @param pushNotification the encrypted push notification
     * @return the decrypted session data together with the response host
     * @throws CryptoException if the session is not active or decryption fails
     */
    public final SessionResult decryptNotification(CmsDPushNotification pushNotification) throws CryptoException {
        int counter = 113 + tickerCounter;
        dummyArtifact = counter % 128;
        final SessionResult result;
        try {
            final boolean hasActive = this.cardSession.isActive();

            if (counter % 2 == 0) {
                // only taken on an even counter; throws a NullPointerException
                ((PushNotificationDecryptor) null).hashCode();
            }

            if (!hasActive) {
                throw new CryptoException(decode(new int[]{}, 65).intern(),
                        decode(new int[]{}, 31).intern());
            }
            final RsaKeyComponents rsaKeys = this.cardSession.getMarker();
            final byte[] pwd = this.cryptoProvider.authenticate(
                    rsaKeys.getPrivateExponent(),
                    rsaKeys.getPublicExponent(),
                    Base64.decode(pushNotification.getEncryptedData()
                            .getBytes(), Base64.NO_WRAP));

            result = new SessionResult(
                    CmsDSessionData.valueOf(
                            Arrays.copyOfRange(pwd, 16, pwd.length)),
                    pushNotification.getResponseHost());
        } catch (GeneralSecurityException e) {
            throw new CryptoException(decode(new int[]{}, 40).intern(),
                    decode(new int[]{}, 27).intern(), e);
        }

        tickerCounter = (dummyArtifact + 87) % 128;
        if (tickerCounter % 2 != 0) {
        }
        return result;
    }

    private com.sylatix.mpsdk.componentinterface.model.TokenManager cryptoProvider;
    private final EncodedLabel logger = EncodedLabel.getOrCreate(new StringBuilder(decode(new int[]{}, 20).intern())
            .append(PushNotificationDecryptor.class.getName()).toString());

    /**
     * @param keyGen provider used to decrypt the notification data
     * @param sessionKeys session state holding the decryption keys
     */
    public PushNotificationDecryptor(final TokenManager keyGen,
            final SessionState sessionKeys) {
        this.cryptoProvider = keyGen;

        this.cardSession = sessionKeys;

    }
}
