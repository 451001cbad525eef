/*
 * Parses the timestamp and timezone keys, and only the timestamp has a getter.
 */
package app.core;
import com.google.gson.annotations.SerializedName;

public class TimestampInfo {
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("timezone")
    private String timezone;

    public final long getTimestamp() {
        return timestamp;
    }
}
