/*
 * Rebuilds a PendingIntentResult from a Parcel by reading a safe-parcel object header, then
 * walking tagged fields until the end position that header gave. Fields 1 and 2 are ints, 3 is a
 * PendingIntent and 4 is a String, and any field absent from the parcel keeps its default of zero
 * or null.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link PendingIntentResult} from its safe-parcel form.
 */
public final class IntentInfoCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int len) {
        return new PendingIntentResult[len];
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        // validateObjectHeader returns the end position of this object, so the loop below runs
        // while the read position is still before it.
        int startPos = SafeParcelReader.validateObjectHeader(p);
        int noteType = 0;
        int flags = 0;
        PendingIntent pendingIntent = null;
        String intent = null;
        while (p.dataPosition() < startPos) {
            int twoParts = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(twoParts)) {
                case 1:
                    noteType = SafeParcelReader.readInt(p, twoParts);
                    break;
                case 2:
                    flags = SafeParcelReader.readInt(p, twoParts);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(p, twoParts, PendingIntent.CREATOR);
                    break;
                case 4:
                    intent = SafeParcelReader.createString(p, twoParts);
                    break;
                default:
                    // Unknown field ids are skipped by their encoded size, so a parcel written
                    // with extra fields still reads.
                    SafeParcelReader.skipUnknownField(p, twoParts);
                    break;
            }
        }
        // ensureAtEnd throws if reading went past the object's end, so a malformed parcel fails
        // here and yields no result.
        SafeParcelReader.ensureAtEnd(p, startPos);
        return new PendingIntentResult(noteType, flags, pendingIntent, intent);
    }
}
