/*
 * Wraps a Bundle as a safe-parcelable: writeToParcel writes a copy as field 2 inside an object
 * header, the layout BundleCreator reads back through CREATOR. Typed getters read straight from
 * the wrapped Bundle, and KeyIterator walks its keys.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

/**
 * Bundle-like class that can be parceled.
 */
public final class ParcelableBundle extends AbstractSafeParcelable implements Iterable<String> {

    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new BundleCreator();

    /**
     * Null when the parcel held no field 2, and every method here dereferences it.
     */
    final Bundle bundle;

    ParcelableBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int dest = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBundle(out, 2, toBundle(), false);
        SafeParcelWriter.finishObjectHeader(out, dest);
    }

    final Object getObject(String name) {
        return this.bundle.get(name);
    }

    final Long getLong(String name) {
        // Bundle.getLong gives 0 for a missing or mistyped key, so this never returns null;
        // getDouble likewise gives 0.0.
        return this.bundle.getLong(name);
    }

    final Double getDouble(String name) {
        return this.bundle.getDouble(name);
    }

    final String getString(String name) {
        return this.bundle.getString(name);
    }

    public final int size() {
        return this.bundle.size();
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    public final Bundle toBundle() {
        // Returns a copy, so callers can add or remove keys without changing this wrapper.
        return new Bundle(this.bundle);
    }

    @Override
    public final Iterator<String> iterator() {
        return new KeyIterator(this);
    }
}
