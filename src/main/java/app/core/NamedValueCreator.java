/*
 * Rebuilds a SettingEntry from a Parcel by walking safe-parcel fields up to the object's end.
 * Field 1 is a String name, 2 is an int and 3 is a long. Absent fields keep their defaults of
 * null, 0 and -1.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link SettingEntry} from its safe-parcel form.
 */
public final class NamedValueCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int len) {
        return new SettingEntry[len];
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int startPos = SafeParcelReader.validateObjectHeader(p);
        String name = null;
        int byteCount = 0;
        // -1 is the value when field 3 is not in the parcel, which keeps that case apart from a
        // written zero.
        long capacity = -1;
        while (p.dataPosition() < startPos) {
            int twoParts = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(twoParts)) {
                case 1:
                    name = SafeParcelReader.createString(p, twoParts);
                    break;
                case 2:
                    byteCount = SafeParcelReader.readInt(p, twoParts);
                    break;
                case 3:
                    capacity = SafeParcelReader.readLong(p, twoParts);
                    break;
                default:
                    // Fields with any other id are skipped, so only ids 1 to 3 affect the result.
                    SafeParcelReader.skipUnknownField(p, twoParts);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(p, startPos);
        return new SettingEntry(name, byteCount, capacity);
    }
}
