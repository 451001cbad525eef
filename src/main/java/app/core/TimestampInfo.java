package app.core;
import flexjson.JSON;

public class TimestampInfo {
    @JSON(name = "timestamp")
    private long timestamp;

    @JSON(name = "timezone")
    private String timezone;

    /**
     * Returns the number as sent under the timestamp key, with no unit conversion.
     */
    public final long getTimestamp() {
        return timestamp;
    }
}
