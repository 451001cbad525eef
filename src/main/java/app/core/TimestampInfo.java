package app.core;

public class TimestampInfo {
    @JsonKey(name = "timestamp")
    private long timestamp;

    @JsonKey(name = "timezone")
    private String timezone;

    /**
     * Returns the number as sent under the timestamp key, with no unit conversion.
     */
    public final long getTimestamp() {
        return timestamp;
    }
}
