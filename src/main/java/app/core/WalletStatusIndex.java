/*
 * Groups MDES tokens under a status code taken from each token's state, so callers can find the
 * token or its tag for a given status. indexByStatus passes each token to the private constructor.
 * The constructor logs the state through HceHelper.d and sets the status, token and tag fields.
 * Wrappers left at -1 are dropped, and toTagMap then turns the index into a map from status to
 * tag.
 */
package app.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesToken;

public class WalletStatusIndex {
    // Amount subtracted from every character when decoding the embedded strings.
    private static int charOffset = 176;
    /**
     * Starts at -1 and changes only for a recognized state; indexByStatus uses it as the map key.
     */
    private int status;
    /**
     * Set together with tag in every case that sets a status other than -1, and left null
     * otherwise.
     */
    private MdesToken token;
    private String tag;

    int getStatus() {
        return this.status;
    }

    MdesToken getWallet() {
        return this.token;
    }

    // Wraps every token and keeps the ones with a known status, keyed by that status.
    static HashMap<Integer, WalletStatusIndex> indexByStatus(MdesToken[] mdesTokenArr) {
        // Keys are status codes, so if two tokens share a state, put replaces the earlier one and
        // only the later token in array order remains.
        HashMap<Integer, WalletStatusIndex> hashMap = new HashMap<>();
        Iterator<MdesToken> it = Arrays.asList(mdesTokenArr).iterator();
        while (it.hasNext()) {
            WalletStatusIndex walletStatusIndex = new WalletStatusIndex(it.next());
            // Null tokens, null states and unlisted states all come back as -1, so every wrapper
            // stored here holds a non-null token.
            if (walletStatusIndex.getStatus() != -1) {
                hashMap.put(Integer.valueOf(walletStatusIndex.getStatus()), walletStatusIndex);
            }
        }
        return hashMap;
    }

    /**
     * Keeps the input's keys and replaces each wrapper with its tag field, so both maps have the
     * same key set.
     */
    static HashMap<Integer, String> toTagMap(HashMap<Integer, WalletStatusIndex> hashMap) {
        HashMap<Integer, String> hashMap2 = new HashMap<>();
        for (Map.Entry<Integer, WalletStatusIndex> entry : hashMap.entrySet()) {
            Integer key = entry.getKey();
            WalletStatusIndex walletStatusIndex = entry.getValue();
            hashMap2.put(key, walletStatusIndex.tag);
        }
        return hashMap2;
    }

    // Maps the token state to a status code: 1, 3 and 2 for the known states, -1 otherwise.
    private WalletStatusIndex(MdesToken mdesToken) {
        // These two decoded strings are the first two HceHelper.d arguments for every message
        // logged below.
        String logTag = decodeString(20, false, 20, new char[]{}, 275).intern();
        String logSource = decodeString(3, false, 11, new char[]{}, 287).intern();
        // The fields get their defaults before any check, so each early return leaves a wrapper
        // that indexByStatus will skip.
        this.status = -1;
        this.token = null;
        this.tag = null;
        if (mdesToken == null) {
            String message = decodeString(7, true, 35, new char[]{}, 273);
            HceHelper.d(logTag, logSource, message.intern());
            this.status = -1;
            return;
        }
        MdesToken.State state = mdesToken.getState();
        if (state == null) {
            String message = decodeString(38, true, 39, new char[]{}, 274);
            HceHelper.d(logTag, logSource, message.intern());
            this.status = -1;
            return;
        }
        switch (state) {
            case FIRST:
                HceHelper.d(logTag, logSource, decodeString(54, true, 55, new char[]{}, 266).intern() + state.name());
                this.status = 1;
                this.token = mdesToken;
                this.tag = mdesToken.getTag();
                return;
            case SECOND:
                HceHelper.d(logTag, logSource, decodeString(9, true, 64, new char[]{}, 264).intern() + state.name());
                this.status = 3;
                this.token = mdesToken;
                this.tag = mdesToken.getTag();
                return;
            case THIRD: {
                StringBuilder sb = new StringBuilder();
                String prefix = decodeString(46, true, 66, new char[]{}, 263);
                HceHelper.d(logTag, logSource, sb.append(prefix.intern()).append(state.name()).toString());
                this.status = 2;
                this.token = mdesToken;
                this.tag = mdesToken.getTag();
                return;
            }
            // Any other state is logged with its name but stores no token or tag.
            default: {
                StringBuilder sb = new StringBuilder();
                String prefix = decodeString(18, true, 35, new char[]{}, 273).intern();
                String message = sb.append(prefix).append(state.name()).toString();
                HceHelper.d(logTag, logSource, message);
                this.status = -1;
                return;
            }
        }
    }

    // Shifts each character, then optionally rotates left by the given amount and reverses.
    private static String decodeString(int rotation, boolean reverse, int length, char[] data, int offset) {
        // Each output char is offset + data[index] - charOffset, computed as char, so it wraps
        // modulo 65536; with offset 200 and data 10 the result is 210 - 176 = 34.
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (offset + data[index]);
            result[index] -= charOffset;
        }
        // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". The copy is needed
        // because the source and target ranges overlap, and rotation must not exceed length.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - rotation, rotation);
            System.arraycopy(copy, rotation, result, 0, length - rotation);
        }
        // Reversal runs after rotation, so "cdeab" becomes "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = result[length - index - 1];
            }
            result = reversed;
        }
        return new String(result);
    }
}
