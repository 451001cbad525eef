/*
 * Parcelable creator that rebuilds a ParcelableHit from a Parcel and allocates typed arrays of the
 * requested length.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
    ParcelCreator() {
    }

    @Override
    @Deprecated
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableHit(parcel);
    }

    @Override
    @Deprecated
    public final Object[] newArray(int i) {
        return new ParcelableHit[i];
    }
}
