/*
 * Collects the key of every stored token and, when there is at least one, logs a message and
 * starts a service in a package found at run time, passing the keys as an extra. decodeString
 * rebuilds the log text, intent action and extra name from a byte table. The package comes from a
 * getter found by reflection, whose name decodeName deciphers with the static keys.
 */
package com.pelvinex.cbp.sdk.facade.activeaccountmanagement;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelvinex.cbp.sdk.SdkLogger;
import com.pelvinex.cbp.sdk.facade.data.TokenData;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.storage.TokenDataStore;
import com.pelvinex.cbp.sdk.storage.TokenRepository;

import java.util.ArrayList;
import java.util.List;

import app.core.CipherUtil;

public class CheckStatusInitiatorService extends Service {
    private static char cipherKey0;
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey3;
    private static final byte[] encodedBytes = new byte[]{};
    private static final String TAG = CheckStatusInitiatorService.class.getSimpleName();

    static {
        // Runs once when the class loads, so the four keys are set before decodeName can use them.
        initCipherKeys();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ArrayList<TokenKey> tokenKeys = new ArrayList<TokenKey>();
        TokenRepository tokenDataStore = new TokenDataStore(getApplicationContext());
        List<TokenData> tokenRecords = tokenDataStore.listTokens();
        for (TokenData tokenData : tokenRecords) {
            tokenKeys.add(tokenData.getTokenKey());
        }

        // If we have any tokens, create and start the service intent
        if (tokenKeys.size() > 0) {
            int logSeed = encodedBytes[24] - 1;
            SdkLogger.logVerbose(TAG, decodeString(56, logSeed, logSeed | 0x1d).intern());
            int actionOffset = -encodedBytes[13];
            byte actionSeed = encodedBytes[24];
            Intent initiatorIntent;
            initiatorIntent = new Intent(decodeString(actionOffset, actionSeed, actionSeed - 1).intern());
            int extraSeed = encodedBytes[24] - 1;
            initiatorIntent.putExtra(decodeString(extraSeed, extraSeed, extraSeed | 0xf).intern(), tokenKeys);
            // Naming the package makes the intent explicit, since newer Android versions reject
            // implicit intents passed to startService.
            initiatorIntent.setPackage(CheckStatusInitiatorService.this.getTargetPackage());
            startService(initiatorIntent);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    // Resolves the target package through a reflectively looked-up getter of this service
    private String getTargetPackage() {
        // When invoke wraps a failure, its cause is rethrown in place of the wrapper, so the
        // getter's own exception reaches the caller. Any other throwable is rethrown as it is,
        // unless it also carries a cause.
        try {
            return (String) CheckStatusInitiatorService.class
                    .getMethod(decodeName(new char[]{}).intern(), null).invoke(this, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    // Decodes a name stored as enciphered character pairs; the first character holds the length
    private static String decodeName(char[] encoded) {
        // Works on two chars at a time, so the input length must be even. The first deciphered
        // char gives the length and the text starts at the next char, so a first char of 5 yields
        // chars 1 to 5.
        char[] decoded = new char[encoded.length];
        int index = 0;
        char[] pair = new char[2];
        while (index < encoded.length) {
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            CipherUtil.decipher(pair, cipherKey0, cipherKey1, cipherKey2, cipherKey3);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
            index += 2;
        }
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    // Decodes a string from the packed byte table by accumulating byte deltas
    private static String decodeString(int offset, int lengthSeed, int valueSeed) {
        // Each byte is a running sum that starts at 99 minus valueSeed and adds the table bytes
        // from offset+4 onward. For example, lengthSeed 1 gives 32 bytes and valueSeed 0 gives a
        // first byte of 99.
        int length = lengthSeed * 6 + 26;
        int value = 99 - valueSeed;
        int position = 0;
        byte[] data = encodedBytes;
        int index = offset + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        if (data == null) {
            value = last + value;
            index++;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The hibyte 0 constructor maps each byte to a char from 0 to 255, so negative
                // bytes become high Latin-1 characters.
                return new String(result, 0);
            }
            position++;
            value += data[index];
            index++;
        }
    }

    static void initCipherKeys() {
        cipherKey1 = '\ub390';
        cipherKey3 = '\u84fc';
        cipherKey2 = '\u53c5';
        cipherKey0 = '\u5c35';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
