package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * One tile of the smart pay grid: a kind of bill that can be paid, with the query type that opens
 * its query page and the fee notice the user confirms before paying it.
 */
public class ServiceFeeItem {

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    @SerializedName("fee_notice")
    private String feeNotice;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getFeeNotice() {
        return feeNotice;
    }
}
