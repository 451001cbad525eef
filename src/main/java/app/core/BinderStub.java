/*
 * Base for local Binder objects that serve one interface descriptor: it registers itself under the
 * descriptor and routes incoming transactions, leaving interface-specific codes to subclasses
 * through onTransactExtended.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

@SuppressWarnings({"all"})
public class BinderStub extends Binder implements IInterface {

    private static InterfaceHelper helper = null;

    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int txn, Parcel data, Parcel reply, int flags) throws  RemoteException {
        boolean match = true;
        // Codes up to 0xffffff, the IBinder.LAST_CALL_TRANSACTION limit, are user calls: their
        // interface token must match or enforceInterface throws SecurityException, and they always
        // reach onTransactExtended, while higher system codes are tried on Binder first.
        if(txn <= 0xffffff) {
            data.enforceInterface(getInterfaceDescriptor());
            match = false;
        } else {
            match = super.onTransact(txn, data, reply, flags);
        }

        if(match) {
            return true;
        } else {
            return onTransactExtended(txn, data, reply, flags);
        }
    }

    // Handles transaction codes not consumed by onTransact; nothing is handled by default.
    protected boolean onTransactExtended(int txn, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
