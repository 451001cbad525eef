/*
 * Holds one brand record that Gson fills from the JSON keys "id", "status_text" and "name". It is
 * Serializable, so it can be stored in a Bundle or an Intent.
 */
package app.core;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BrandInfo implements Serializable {
    @SerializedName(value = "id")
    public int brandId;

    @SerializedName(value = "status_text")
    public String statusText;

    @SerializedName(value = "name")
    public String brandName;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getStatusText() {
        return statusText;
    }
}
