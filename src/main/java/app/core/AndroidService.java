/*
 * Connects to the platform secure element service (API 28 and up) and exposes its readers as
 * CardAccess objects. Callbacks from the service run on the shared TaskQueue. Once connected, the
 * service passes this source to the listener through onReaderReady.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.se.omapi.SEService;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

@TargetApi(28)
final class AndroidService extends ReaderSource {
    private final SEService service;

    AndroidService(@NonNull ServiceListener listener, @NonNull final TaskQueue queue) {
        super(listener);
        // Each callback the SEService dispatches is queued under the "SEService.execute" label, so
        // it runs in order with the other work on the same queue.
        service = new SEService((Context) EnvironmentInfo.getContext(), new Executor() {
            @Override
            public void execute(final Runnable command) {
                LogHelper.runSafely(new Runnable() {
                    @Override
                    public void run() {
                        queue.submitTask("SEService.execute", command, null);
                    }
                });
            }
        }, new SEService.OnConnectedListener() {
            @Override
            public void onConnected() {
                // Any Throwable from the version lookup is only logged, so readiness is still
                // reported below.
                try {
                    String version = AndroidService.this.service.getVersion();
                    ErrorReporter.logValue("open_mobile_version", version);
                } catch (Throwable ignore) {
                    ErrorReporter.logException(ignore);
                }
                listener.onReaderReady(AndroidService.this);
            }
        });
    }

    @Override
    @NonNull
    CardAccess[] fetchReaders() {
        // Builds a new wrapper array on each call; if listing fails, the array is empty.
        return OmapiReader.createReaders(this, service);
    }

    @Override
    boolean isConnected() {
        return service.isConnected();
    }
}
