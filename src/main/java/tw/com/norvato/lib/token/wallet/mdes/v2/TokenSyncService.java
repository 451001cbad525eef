/*
 * Handles incoming intents on the IntentService worker thread. Each intent first goes through
 * KeyStoreAccess.checkIntent and must carry a matching action. The service then reads a
 * serializable list extra and passes each TokenKey in it to the shared WalletContext. Each
 * ErrorEvent that comes back has its data forwarded by startService to a package name obtained
 * through a reflective call. setTokenManager must store the WalletContext, which is static state,
 * before intents arrive. The names used here are rebuilt at run time by decodeString or
 * decodePair.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import java.io.Serializable;
import java.util.ArrayList;

import app.core.CipherUtil;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.device.KeyStoreAccess;
import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.WalletWrapperException;

@PublicAPI
public final class TokenSyncService extends IntentService {
    private static char cipherKeySecond;
    private static char cipherKeyFourth;
    private static WalletContext tokenManager;
    private static char cipherKeyFirst;
    private static char cipherKeyThird;
    private static char[] encodedChars;
    private static long stringKey;

    static {
        // The cipher keys are assigned in the static initializer, so they are already in place
        // when any decodePair call reads them.
        initCipherKeys();
        encodedChars = new char[]{};
        stringKey = 8806308526407535585L;
    }

    public TokenSyncService() {
        // IntentService uses this name for its worker thread.
        super(decodeString('\0', 0, 3).intern());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        KeyStoreAccess.checkIntent(intent);

        // An intent with any other action, including a null action, is ignored, because equals
        // returns false for null.
        if (!decodeString('\u38c0', 3, 29).intern().equals(intent.getAction())) {
            return;
        }

        Serializable extra = intent.getSerializableExtra(decodeString('\uc395', 54, 6).intern());

        if (extra == null) {
            return;
        }

        if (!(extra instanceof ArrayList)) {
            return;
        }

        ArrayList<?> data = (ArrayList<?>) extra;

        if (data.size() < 1) {
            return;
        }

        // Only element 0 is type-checked, while the loop casts every element, so the list is
        // expected to hold only TokenKey objects.
        if (!(data.get(0) instanceof TokenKey)) {
            return;
        }

        for (Object obj : data) {
            TokenKey tokenKey = (TokenKey) obj;

            // The check runs for each element, so a missing manager stops the rest of the batch at
            // that point.
            if (tokenManager == null) {
                return;
            }

            ErrorEvent event = null;

            try {
                event = tokenManager.handleTokenKey(tokenKey);

            } catch (WalletWrapperException e) {
                // A WalletWrapperException is only reported, so event stays null, no service call
                // follows for this key, and the loop moves on.
                ReportUtils.reportEvent(decodeString('\u8586', 184, 3).intern(), Log.getStackTraceString(e));
            }

            if (event != null) {
                event.prepare();

                Intent i = new Intent(decodeString('\ub7df', 221, 49).intern());

                String packageName;
                try {
                    // The package name is obtained through a reflective call on this service
                    packageName = (String) TokenSyncService.class
                            .getMethod(decodePair(new char[]{}).intern(), (Class[]) null)
                            .invoke(this, (Object[]) null);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's own exception in InvocationTargetException,
                    // so that cause is rethrown when present and anything else is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                // Setting the package limits resolution of the outgoing intent to that package
                // instead of any app matching the action.
                i.setPackage(packageName);

                i.putExtra(decodeString('\0', 270, 11).intern(), event.getData());
                startService(i);
            }
        }
    }

    /**
     * Package-private; the value is static, so it is shared by every instance and every intent of
     * this service.
     */
    static void setTokenManager(WalletContext value) {
        tokenManager = value;
    }

    // Each output char is the encoded char XOR-ed with its index times the key and with the seed.
    private static String decodeString(char seed, int offset, int length) {
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            // The product index * stringKey is a long, so the XOR is done in long and the cast
            // keeps only the low 16 bits; at index 0 the result is just encodedChars[offset] ^
            // seed.
            result[index] = (char) (encodedChars[offset + index] ^ index * stringKey ^ seed);
        }
        return new String(result);
    }

    // Deciphers the input two chars at a time; the first decoded char holds the text length.
    private static String decodePair(char[] encoded) {
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        // The input length must be even, because each step also reads index + 1.
        for (int index = 0; index < encoded.length; index += 2) {
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            CipherUtil.decipher(pair, cipherKeyFirst, cipherKeySecond, cipherKeyThird, cipherKeyFourth);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
        }
        char length = decoded[0];
        // The text starts after the length char, and a length above decoded.length - 1 makes the
        // String constructor throw.
        return new String(decoded, 1, length);
    }

    /**
     * Package-private; it sets the four keys that decodePair passes to CipherUtil.decipher.
     */
    static void initCipherKeys() {
        cipherKeySecond = '\u16fb';
        cipherKeyFourth = '\u506b';
        cipherKeyThird = '\ucc96';
        cipherKeyFirst = '\u16e3';
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw sneakyThrow(e), so
        // the compiler treats that branch as ending; the method never returns normally.
        throw (T) thrown;
    }
}
