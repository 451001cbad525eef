package app.core;

import android.content.Context;
import android.util.ArrayMap;

import tw.com.galvonex.guardians.RetrieveKeyException;

/** The app's key store: keys kept under a name, and the generation of the store's own key. */
public interface CardStore {

    boolean isReady();

    StringBuffer fetchKey(String name);

    KeyState getState();

    void removeKey(String name);

    void requestKey(KeyGenerateCallback callback);

    boolean retrieveKeys(ArrayMap<String, StringBuffer> keys) throws RetrieveKeyException;

    final class Factory {
        private Factory() {
        }

        public static CardStore create(Context context) {
            return KeyManager2.getInstance(context);
        }

        public static CardStore getInstance(Context context) {
            return KeyManager2.getInstance(context);
        }
    }
}
