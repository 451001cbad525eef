/*
 * Local Binder object handed to the service as its callback target: BinderStub first checks the
 * interface token, then onTransactExtended maps each transaction code to one SafetyNetCallbacks
 * method, reading that method's arguments from the parcel.
 */
package app.core;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class SafetyNetCallbacksStub extends BinderStub implements SafetyNetCallbacks {

    public SafetyNetCallbacksStub() {
        // This descriptor must equal the token the service writes, or enforceInterface rejects the
        // call.
        super("com.google.android.gms.safetynet.internal.ISafetyNetCallbacks");
    }

    @Override
    protected final boolean onTransactExtended(int txn, Parcel data, Parcel reply, int flags) {
        int code = txn;

        // The codes are fixed by the remote interface; 5, 7, 9 and 12 to 14 have no handler here.
        switch (code) {
            case 1: {
                // The arguments are read in the order they were written, Status first and then the
                // payload; reordering these reads would misparse the parcel.
                onAttestResult(ParcelUtils.readParcelable(data, Status.CREATOR), ParcelUtils.readParcelable(data,
                    AttestationPayload.CREATOR));
                return true;
            }
            case 2: {
                onString(data.readString());
                return true;
            }
            case 3: {
                onHarmfulAppsResult(ParcelUtils.readParcelable(data, Status.CREATOR), ParcelUtils.readParcelable
                    (data, HarmfulAppsPayload.CREATOR));
                return true;
            }
            case 4: {
                onStatusFlagAlt(ParcelUtils.readParcelable(data, Status.CREATOR), ParcelUtils.readBoolean(data));
                return true;
            }
            case 6: {
                onApkDataResult(ParcelUtils.readParcelable(data, Status.CREATOR), ParcelUtils.readParcelable(data, ApkData.CREATOR));
                return true;
            }
            case 8: {
                onPackageDataResult(ParcelUtils.readParcelable(data, Status.CREATOR), ParcelUtils.readParcelable(data,
                    PackageData.CREATOR));
                return true;
            }
            case 10: {
                onStatusWithFlag(ParcelUtils.readParcelable(data, Status.CREATOR), ParcelUtils.readBoolean(data));
                return true;
            }
            case 11: {
                onStatus(ParcelUtils.readParcelable(data, Status.CREATOR));
                return true;
            }
            case 15: {
                onSafeBrowsingResult(ParcelUtils.readParcelable(data, Status.CREATOR), ParcelUtils.readParcelable(data,
                    SafeBrowsingPayload.CREATOR));
                return true;
            }
        }

        // Unknown codes return false, which BinderStub passes on as an unhandled transaction.
        return false;
    }
}
