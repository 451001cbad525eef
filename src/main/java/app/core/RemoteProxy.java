/*
 * Client side of a Binder interface: it builds request parcels stamped with the descriptor, sends
 * them to the remote binder, and surfaces any exception the remote side wrote into the reply.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

@SuppressWarnings({"all"})
public class RemoteProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    // Takes ownership of data: both parcels are recycled in finally whether the call succeeds or
    // throws, so callers must not touch data afterwards.
    protected final void transactAndCheck(int txn, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(txn, data, reply, 0);
                // Throws the exception the remote side recorded, if any; checked exceptions such
                // as RemoteException pass out undeclared through rethrow.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch(Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        // The receiving stub's enforceInterface checks this token against its own descriptor.
        data.writeInterfaceToken(descriptor);

        return data;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
