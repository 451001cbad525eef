package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public class BookRecord
implements Parcelable {
    private static long kg;
    private static char[] table;
    public static Creator<BookRecord> CREATOR;
    public ArrayList<ParcelItem> entries;
    public String series;
    public String notes = "";
    public String title = "";
    public String author = "";
    public String publisher = "";
    public String pagesText = decodeString(2, '\u0000', 0).intern();

    static {
        BookRecord.initTables();
        CREATOR = new Creator<BookRecord>(){

            public BookRecord createFromParcel(Parcel parcel) {
                return new BookRecord(parcel);
            }

            public BookRecord[] newArray(int n) {
                return new BookRecord[n];
            }
        };
    }

    public BookRecord() {
        this.entries = new ArrayList();
        this.series = "";
    }

    private BookRecord(Parcel parcel) {
        this.entries = new ArrayList();
        this.title = "";
        this.author = "";
        this.publisher = "";
        this.series = "";
        this.pagesText = decodeString(2, '\u0000', 0).intern();
        this.notes = "";
        this.title = parcel.readString();
        this.author = parcel.readString();
        this.publisher = parcel.readString();
        this.series = parcel.readString();
        this.pagesText = parcel.readString();
        this.notes = parcel.readString();
        try {
            this.entries = parcel.readArrayList(Class.forName("").getClassLoader());
        }
        catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    public BookRecord(BookRecord bookRecord) {
        this.entries = new ArrayList();
        this.title = "";
        this.author = "";
        this.publisher = "";
        this.series = "";
        this.pagesText = decodeString(2, '\u0000', 0).intern();
        this.notes = "";
        this.title = bookRecord.title;
        this.author = bookRecord.author;
        this.publisher = bookRecord.publisher;
        this.series = bookRecord.series;
        this.pagesText = bookRecord.pagesText;
        this.notes = bookRecord.notes;
        Iterator<ParcelItem> iterator = bookRecord.getEntries().iterator();
        while (iterator.hasNext()) {
            ParcelItem parcelItem = iterator.next();
            (this.entries).add(new ParcelItem(parcelItem));
        }
    }

    public void addEntry(String string, String string2) {
        (this.entries).add(new ParcelItem(string, string2));
    }

    public int getPages() {
        return Integer.valueOf(this.pagesText);
    }

    public ArrayList<ParcelItem> getEntries() {
        return this.entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.title);
        parcel.writeString(this.author);
        parcel.writeString(this.publisher);
        parcel.writeString(this.series);
        parcel.writeString(this.pagesText);
        parcel.writeString(this.notes);
        parcel.writeList(this.entries);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        String string = this.decodeString(10, '\uf2a2', 2);
        stringBuffer.append(string.intern());
        String string2 = this.decodeString(7, '\u0000', 12);
        stringBuffer.append((string2.intern()) + this.title);
        String string3 = this.decodeString(14, '\u0000', 19);
        stringBuffer.append(string3.intern() + this.author);
        String string4 = this.decodeString(19, '\u0000', 33);
        stringBuffer.append(string4.intern() + this.publisher);
        stringBuffer.append(this.decodeString(19, '\u131f', 52).intern() + this.pagesText);
        stringBuffer.append(this.decodeString(10, '\u0000', 71).intern() + this.notes);
        stringBuffer.append(this.decodeString(13, '\u0000', 81).intern());
        Iterator<ParcelItem> iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            ParcelItem parcelItem = iterator.next();
            stringBuffer.append(parcelItem.title + this.decodeString(3, '\u0000', 94).intern() + parcelItem.url + this.decodeString(2, '\ua43f', 97).intern());
        }
        String string9 = stringBuffer.append(this.decodeString(3, '\u0000', 99).intern()).toString();
        return string9;
    }

    // Decodes a string of the given length from the shared char table, starting at the given offset.
    private static String decodeString(int length, char c2, int n) {
        char[] arrc = new char[length];
        int n3 = 0;
        while (n3 < length) {
            arrc[n3] = (char)(table[n + n3] ^ n3 * kg ^ c2);
            ++n3;
        }
        String result = new String(arrc);
        return result;
    }

    static void initTables() {
        kg = 7185458193344322463L;
        table = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
