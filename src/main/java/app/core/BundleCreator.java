/*
 * Rebuilds a ParcelableBundle from a safe-parcel stream by reading fields up to the header's end
 * offset, keeping field 2 as the Bundle and skipping all others.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableBundle[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int dest = SafeParcelReader.validateObjectHeader(in);
        Bundle bundle = null;
        // Unknown fields are skipped rather than rejected, so extra fields from a writer still
        // parse; if field 2 never appears, bundle stays null and is wrapped as null.
        while (in.dataPosition() < dest) {
            int id = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(id)) {
                case 2:
                    bundle = SafeParcelReader.createBundle(in, id);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, id);
            }
        }
        SafeParcelReader.ensureAtEnd(in, dest);
        return new ParcelableBundle(bundle);
    }
}
