/*
 * Runs two replenishment checks over the stored tokens and, for each non-empty result, starts a
 * service in a package found at run time with the keys as an extra. The first batch holds tokens
 * whose metadata qualifies and the second holds locked tokens. Each batch has its own intent
 * action but both use the same extra name. decodeString rebuilds these names, and the package
 * comes from a getter called by reflection, whose name decodeChars restores using charKey.
 */
package com.pelvinex.cbp.sdk.facade.activeaccountmanagement;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.util.ContextHelper;
import com.pelvinex.cbp.sdk.storage.TokenDataStore;
import com.pelvinex.cbp.sdk.storage.TokenRepository;

import java.util.ArrayList;

public class ReplenishmentCheckService extends Service {
    private static int charKey;
    private static final byte[] encodedBytes = new byte[]{};
    private static final String TAG = ReplenishmentCheckService.class.getSimpleName();

    static {
        initCharKey();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	Context context = getApplicationContext();
        // The returned instance is not kept, and the call runs before the store and the manager
        // are built.
        ContextHelper.getInstance(context);
        TokenRepository tokenDataStore = new TokenDataStore(getApplicationContext());
        ReplenishmentCheckManager replenishmentCheckManager = new ReplenishmentCheckManager(tokenDataStore);
        ArrayList<TokenKey> tokensForReplenishment = replenishmentCheckManager.getListOfTokensForReplenishment();
    	int c = tokensForReplenishment.size();

        // If we have any tokens filtered, create and start the service intent
        if (c > 0) {
            Intent replenishmentIntent;
            replenishmentIntent = 
            		new Intent(decodeString(36, encodedBytes[18], encodedBytes[0]).intern());
            replenishmentIntent.putExtra(decodeString(-encodedBytes[22], -encodedBytes[31], encodedBytes[22]).intern(),
                    tokensForReplenishment);
            replenishmentIntent.setPackage(ReplenishmentCheckService.this.getTargetPackage());
            startService(replenishmentIntent);
        }
    	
        // Runs whether or not the first batch was sent, so a token that is both qualifying and
        // locked goes out in both batches.
        tokensForReplenishment = replenishmentCheckManager.getListOfODATokensForReplenishment();

        // If we have any tokens filtered, create and start the service intent
        if (tokensForReplenishment.size() > 0) {
            Intent replenishmentIntent;
            replenishmentIntent = 
            		new Intent(decodeString(encodedBytes[18], encodedBytes[0], encodedBytes[0]).intern());
            replenishmentIntent.putExtra(decodeString(-encodedBytes[22], -encodedBytes[31], encodedBytes[22]).intern(),
                    tokensForReplenishment);
            replenishmentIntent.setPackage(ReplenishmentCheckService.this.getTargetPackage());
            startService(replenishmentIntent);
        }
        
        return super.onStartCommand(intent, flags, startId);
    }

    // Resolves the target package through a reflectively looked-up getter of this service
    private String getTargetPackage() {
        try {
            char[] encoded = {};
            return (String) ReplenishmentCheckService.class
                    .getMethod(decodeChars(2, false, 14, encoded, 262).intern(), null).invoke(this, null);
        } catch (Throwable e) {
            // When invoke wraps a failure, its cause is rethrown in place of the wrapper, so the
            // getter's own exception reaches the caller.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    // Decodes shifted characters, then optionally rotates and reverses them
    private static String decodeChars(int rotation, boolean reverse, int length, char[] encoded, int offset) {
        char[] chars = new char[length];
        for (int k = 0; k < length; k++) {
            // Each char gains offset minus charKey, with wrapping at 16 bits. With offset 262 and
            // charKey 163 the gain is 99.
            chars[k] = (char) (offset + encoded[k]);
            chars[k] -= charKey;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotates left. With length 14 and rotation 2, chars 2 to 13 move to positions 0 to
            // 11, and chars 0 and 1 end up at 12 and 13.
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int k = 0; k < length; k++) {
                reversed[k] = chars[length - k - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }

    // Decodes a string from the packed byte table by subtracting byte deltas
    private static String decodeString(int offset, int lengthSeed, int valueSeed) {
        int position = 0;
        int value = 99 - valueSeed * 15;
        byte[] data = encodedBytes;
        // The length falls as lengthSeed rises, so lengthSeed 1 gives 32 bytes. The first byte is
        // 99 minus 15 for each unit of valueSeed.
        int length = 33 - lengthSeed;
        int index = offset + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        if (data == null) {
            value = index - value + 3;
        }
        while (true) {
            result[position] = (byte) value;
            if (position++ == last) {
                return new String(result, 0);
            }
            index++;
            // Each later byte subtracts the next table byte and adds 3, starting from
            // data[offset+5] because index moves before the read. A table byte of 3 repeats the
            // previous byte.
            value = value - data[index] + 3;
        }
    }

    static void initCharKey() {
        charKey = 163;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
