/*
 * Turns a JSON payload into a list of TranxHistory items with Gson, mapping the JSON key
 * ItemsPayTool onto the items field. Any parse error is caught and logged through CrashLogger with
 * a prefix built by decodeString. The factory then returns null, so callers must check for null
 * before reading the items.
 */
package app.core;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

public class PayItemsResponse {
    @SerializedName(value = "ItemsPayTool")
    private List<TranxHistory> items;
    
    public static PayItemsResponse fromJson(String object) {
        PayItemsResponse response = null;
        try {
            Gson deserializer = new Gson();
            response = deserializer.fromJson(object, PayItemsResponse.class);
        } catch (Exception e) {
            CrashLogger.logError(decodeString(0, new char[]{}, '\u29ce', new char[]{}, new char[]{}).intern() + e.getMessage());
        }
        return response;
    }
    
    public List<TranxHistory> getItems() {
        return this.items;
    }
    
    private static char maskChar = 0;
    private static int maskInt = 0;
    private static long cipherKey = 1968927729891318054L;
    
    /**
     * Builds a string from the encoded chars. It first folds the mask into the state and the shift
     * into the seed. It then XORs each char with one state slot, the class key and the two static
     * masks.
     */
    private static String decodeString(int shift, char[] seed, char mask, char[] encoded, char[] state) {
        // Both arrays are cloned because they are changed below, and the caller's copies must stay
        // as they were.
        state = state.clone();
        state[0] ^= mask;
        seed = seed.clone();
        seed[2] += (char) shift;
        char[] chars = new char[encoded.length];
        // Each step advances the mixing state, which then masks one char
        for (int i = 0; i < chars.length; i++) {
            CharMixer.mix(state, seed, i);
            chars[i] = (char) (encoded[i] ^ state[(i + 3) % 4] ^ cipherKey ^ maskInt ^ maskChar);
        }
        return new String(chars);
    }
}
