/*
 * Relays error and readiness callbacks to the owning CardRequestHandler. Each callback logs,
 * updates the owner's handler map or active flag, then passes the map to the owner's callback
 * through showItems. If showItems throws, the exception is wrapped with an ErrorDetail and logged
 * rather than rethrown.
 */
package app.core;

import java.util.HashMap;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import app.core.ApiError.ErrorDetail;

class CallbackHandler implements ResultHandler2 {

    /**
     * Reached only through CardRequestHandler's static accessors for its handler map, active flag
     * and callback.
     */
    private final CardRequestHandler owner;

    CallbackHandler(final CardRequestHandler owner) {
        this.owner = owner;
    }

    @Override
    public void deliverMessage(ApiError error) {
        final String CLASS_TAG = decodeString(23, '\0', 0).intern();
        final String TAG = decodeString(19, '\0', 23).intern();
        HceHelper.logWarning(CLASS_TAG, TAG, decodeString(28, '\0', 42).intern() + error.getMessage());
        ErrorDetail errorDetail = new ErrorDetail(CLASS_TAG, decodeString(43, '\0', 70).intern());
        HashMap map = CardRequestHandler.getHandlerMap(this.owner);
        // Key 31 gets the same value that setReady stores when not ready, so an error and a false
        // readiness leave this entry alike.
        map.put(31, decodeString(44, '\ua6dd', 113).intern());
        try {
            // The caller never sees a failure here; it is wrapped with errorDetail and logged
            // below.
            CardRequestHandler.getCallback(this.owner).showItems(CardRequestHandler.getHandlerMap(this.owner));
        } catch (Exception e) {
            CreditCardException exception = CreditCardException.wrap(e, errorDetail);
            HceHelper.logFormatted(CLASS_TAG, decodeString(54, '\0', 157).intern(), decodeString(17, '\u58db', 211).intern() + exception.buildMessage());
        }
    }

    @Override
    public void setReady(boolean isReady) {
        final String CLASS_TAG = decodeString(23, '\0', 0).intern();
        final String TAG = decodeString(19, '\0', 23).intern();
        HceHelper.logWarning(CLASS_TAG, TAG, decodeString(26, '\u450e', 228).intern() + isReady);
        ErrorDetail errorDetail = new ErrorDetail(CLASS_TAG, decodeString(41, '\u9cb2', 254).intern());
        // Maps the flag to a switch label: true selects 'x', false selects 'b'.
        switch (isReady ? 'x' : 'b') {
            case 'b': {
                HceHelper.logDebug(CLASS_TAG, decodeString(19, '\0', 23).intern(), decodeString(10, '\0', 307).intern());
                CardRequestHandler.setActive(this.owner, false);
                CardRequestHandler.getHandlerMap(this.owner).put(31, decodeString(44, '\ua6dd', 113).intern());
                break;
            }
            case 'x': {
                HceHelper.logDebug(CLASS_TAG, decodeString(19, '\0', 23).intern(), decodeString(12, '\0', 295).intern());
                // Only the flag changes when ready; entry 31 keeps whatever value it already held.
                CardRequestHandler.setActive(this.owner, true);
                break;
            }
        }
        try {
            // Runs after either branch, so the callback always sees the map after the state
            // change.
            CardRequestHandler.getCallback(this.owner).showItems(CardRequestHandler.getHandlerMap(this.owner));
        } catch (final Exception e10) {
            CreditCardException exception = CreditCardException.wrap(e10, errorDetail);
            HceHelper.logFormatted(CLASS_TAG, decodeString(52, '\u415e', 317).intern(), decodeString(17, '\u58db', 211).intern() + exception.buildMessage());
        }
    }

    private static long seedKey = -3451361681580198347L;
    private static char[] encoded = new char[]{};

    // Decodes a string of the given length from the encoded table, starting at offset.
    private static String decodeString(int length, char key, int offset) {
        char[] cs = new char[length];
        for (int i = 0; i < length; i++) {
            // Character i is encoded[offset + i] XOR (i * seedKey) XOR key, narrowed to its low 16
            // bits; at i = 0 the product is 0, leaving encoded[offset] XOR key.
            cs[i] = (char) (encoded[offset + i] ^ i * seedKey ^ key);
        }
        return new String(cs);
    }
}
