package app.core;

/**
 * A point-shop product as the product list shows it; JsonProfileAdapter reads it from the
 * server's JSON and PriceClickListener hands its fields on to the product page.
 */
public class TrackInfo {
    public int state;
    public String name;
    public String extra;
    public int index;
    public int offset;
    public int mode;
    public String code;
    public int count;
    public String source;
    public int length;
    public String note;

    public TrackInfo() {
    }

    public TrackInfo(TrackInfo other) {
        this.state = other.state;
        this.name = other.name;
        this.extra = other.extra;
        this.index = other.index;
        this.offset = other.offset;
        this.mode = other.mode;
        this.code = other.code;
        this.count = other.count;
        this.source = other.source;
        this.length = other.length;
        this.note = other.note;
    }

    @Override
    public String toString() {
        return "TrackInfo{" + state + ", " + extra + ", " + index + ", " + offset + ", " + count + ", " + length + '}';
    }
}
