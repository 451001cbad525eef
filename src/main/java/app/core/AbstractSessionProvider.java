package app.core;

import android.content.Context;
import android.os.Handler;

/** The certificate store that the secure service registers partner apps with. */
public abstract class AbstractSessionProvider {

    /** Hears whether the connection to the store came up: its answer, or the error. */
    public interface StringCallback {
        void onStringResult(String result);

        void onResponse(ErrorCode code);
    }

    /** Connects to the store; the callback is called on the handler's thread. */
    public abstract void connect(Context context, Handler handler, StringCallback callback);

    /** Asks the store to issue a certificate for the subject, shown under the label. */
    public abstract void register(String subject, String label, ObjectCallback callback);

    /** Sends the partner app's data, sealed with the session key, for the store to sign. */
    abstract void request(String pkg, SessionKey sessionKey, String data, ObjectCallback callback);
}
