/*
 * Sends attest over Binder to a remote service under the ISafetyNetService descriptor.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

@SuppressWarnings({"all"})
public final class SafetyNetServiceProxy extends RemoteProxy implements SafetyNetService {

    SafetyNetServiceProxy(IBinder stub) {
        super(stub, "com.google.android.gms.safetynet.internal.ISafetyNetService");
    }

    @Override
    public final void attest(SafetyNetCallbacks callbacks, byte[] content, String appKey) {
        Parcel data = obtainRequestParcel();
        {
            // The write order must match the service's read order: callbacks binder first, then
            // content, then key. Transaction code 7 selects attest on the remote side.
            ParcelUtils.writeInterface(data, callbacks);
            data.writeByteArray(content);
            data.writeString(appKey);
        }
        transactAndCheck(0x7, data);
    }
}
