/*
 * Holds a title and URL pair that can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes title then url, and the Parcel constructor reads them back in that same
 * order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelItem implements Parcelable {
    public String title = "";
    public String url = "";

    public ParcelItem(String title,String url){
        this.title=title;
        this.url=url;
    }
    /**
     * Copies both fields from the given item, so passing null throws NullPointerException.
     */
    public ParcelItem(ParcelItem item){
        this.title=item.title;
        this.url=item.url;
    }

    /**
     * Read order must match writeToParcel, or title and url swap.
     */
    public ParcelItem(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
    }

    /**
     * Android finds this static CREATOR field when unparcelling.
     */
    public static Creator<ParcelItem> CREATOR = new ParcelItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

}
