/*
 * Rebuilds ParcelItem objects and arrays for Android's Parcelable machinery. Each untyped Creator
 * method forwards to a typed helper: createFromParcel uses the ParcelItem(Parcel) constructor, and
 * newArray builds its array through reflection.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

final class ParcelItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public Object[] newArray(int size) {
        return allocateArray(size);
    }


    public ParcelItem createItem(Parcel parcel) {
        return new ParcelItem(parcel);
    }

    /**
     * Resolves a class by name and lets Array.newInstance create the array; a negative size throws
     * NegativeArraySizeException.
     */
    public ParcelItem[] allocateArray(int size) {
        Class cls;
        try {
            cls = Class.forName("");
        } catch (ClassNotFoundException e) {
            // sneakyThrow never returns, so this rethrows the checked ClassNotFoundException
            // unchecked, and the compiler treats cls as assigned.
            throw sneakyThrow(e);
        }
        Object arrObj = Array.newInstance(cls, size);
        ParcelItem[] result = (ParcelItem[]) arrObj;
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
