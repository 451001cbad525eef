/*
 * Reads an Account through a possibly remote IAccountAccessor, which may be null. It returns null
 * when the accessor is null or the call throws RemoteException. The instance methods throw
 * NoSuchMethodError.
 */
package app.core;

import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

public class AccountAccessor extends IAccountAccessor.AccountAccessorStub {
    // Not meant to be called on this class; only the static helper is used.
    @Override
    public final android.accounts.Account getAccount() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean equals(Object o) {
        throw new NoSuchMethodError();
    }

    public static android.accounts.Account fromAccessor(
                IAccountAccessor accessor) {
        if (accessor == null) return null;
        // The calling identity is cleared so the binder call runs as this process. The finally
        // block restores it even when getAccount throws.
        long ident = Binder.clearCallingIdentity();
        try {
            return accessor.getAccount();
        } catch (RemoteException e) {
            Log.w("AccountAccessor", "Remote account accessor probably died");
            return null;
        } finally {
            Binder.restoreCallingIdentity(ident);
        }
    }
}
