/*
 * A status of 0 means success, and only a non-zero status that also has an intent counts as
 * resolvable. writeToParcel lays the four fields out as safe-parcel fields numbered 1 to 4 inside
 * an object header. The creator must read them back by the same numbers.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The result of a connection attempt: a status code, the intent that resolves it (if any) and
 * a message. It travels as a safe parcel; {@link IntentInfoCreator} reads it back.
 */
public final class PendingIntentResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IntentInfoCreator();

    private final int versionCode;
    private final int statusCode;
    private final PendingIntent resolution;
    private final String message;

    /**
     * Package-private: code outside app.core cannot build one directly.
     */
    PendingIntentResult(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    public boolean hasResolution() {
        // A failure without an intent has nothing to launch; for example, status 4 with a null
        // resolution gives false.
        return statusCode != 0 && resolution != null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The returned header position lets finishObjectHeader go back and fill in the written
        // length.
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        // The false flag means a null resolution or message is left out of the parcel, not written
        // as a null entry.
        SafeParcelWriter.writeParcelable(out, 3, resolution, flags, false);
        SafeParcelWriter.writeString(out, 4, message, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
