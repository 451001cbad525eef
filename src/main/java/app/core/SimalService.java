/*
 * Binds to the org.simalliance SEService, used below API 28, and announces readiness through the
 * listener when the binding connects. A static probe records which optional binding methods the
 * device offers. SimalSession reads supportsOpenWithP2 when it opens channels.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import org.simalliance.openmobileapi.Channel;
import org.simalliance.openmobileapi.SEService;
import org.simalliance.openmobileapi.Session;

final class SimalService extends ReaderSource implements SEService.CallBack {
    final static Method selectResponseMethod;
    final static boolean supportsOpenWithP2;

    static {
        // Both reflection probes run once per class load. A missing method leaves the result null
        // or false, and each outcome is logged as a value.
        Method getSelectResponse = null;
        try {
            getSelectResponse = Channel.class.getMethod("getSelectResponse");
        } catch (NoSuchMethodException e) {
        }
        selectResponseMethod = getSelectResponse;
        ErrorReporter.logValue("get_select_response", selectResponseMethod != null);

        boolean withP2 = false;
        try {
            Session.class.getMethod("openLogicalChannel", byte[].class, byte.class);
            withP2 = true;
        } catch (NoSuchMethodException e) {
        }
        supportsOpenWithP2 = withP2;
        ErrorReporter.logValue("open_with_p2", supportsOpenWithP2);
    }

    private final Object lock = new Object();
    /**
     * seService is the instance created in the constructor and is used to list readers. service is
     * the instance handed to serviceConnected, and it is read and written under lock.
     */
    private final SEService seService;
    private SEService service;

    SimalService(@NonNull ServiceListener listener) {
        super(listener);
        seService = new SEService((Context) EnvironmentInfo.getContext(), this);
    }

    @Override
    public void serviceConnected(SEService service) {
        // A null service is passed to the listener as null, which SimManager reports as a startup
        // error.
        if (service == null) {
            ErrorReporter.logWarning("serviceConnected() return with null SEService");
            listener.onReaderReady(null);
            return;
        }

        try {
            String version = service.getVersion();
            ErrorReporter.logValue("open_mobile_version", version);
        } catch (Throwable ignore) {
            ErrorReporter.logException(ignore);
        }

        synchronized (lock) {
            this.service = service;
        }

        listener.onReaderReady(this);
    }

    @NonNull
    @Override
    CardAccess[] fetchReaders() {
        return SimalReader.createReaders(this, seService);
    }

    @Override
    boolean isConnected() {
        // Reports connected only when both the callback's service and the constructor's instance
        // report connected; before serviceConnected it returns false.
        synchronized (lock) {
            if (service == null || !service.isConnected()) {
                return false;
            }
        }
        return seService.isConnected();
    }
}
