package app.core;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the certificate store server that issues the partner apps' certificates (a
 * licence server that can't be had here): it always refuses, so no certificate is ever issued.
 */
public class MessageSender extends AbstractSessionProvider {
    private static MessageSender instance;

    public static synchronized MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    @Override
    public void connect(Context context, Handler handler, final StringCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(ErrorCode.CERTSTORE_UNABLE);
            }
        });
    }

    @Override
    public void register(String subject, String label, ObjectCallback callback) {
        callback.onResponse(ErrorCode.SERVER_REJECTED_REQUEST);
    }

    @Override
    void request(String pkg, SessionKey sessionKey, String data, ObjectCallback callback) {
        callback.onResponse(ErrorCode.SERVER_REJECTED_REQUEST);
    }
}
