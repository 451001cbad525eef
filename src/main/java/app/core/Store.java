/*
 * Gson-mapped store entry with a name, an icon URL and a list of card issuer codes, read-only
 * after deserialization.
 */
package app.core;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public class Store {

    @SerializedName("name")
    private String name;

    @SerializedName("icon_url")
    private String iconUrl;

    /**
     * Null when the JSON omits the key, and its getter hands out this same list.
     */
    @SerializedName("credit_card_issuer_code")
    private ArrayList<String> issuerCodes;

    public final String getName() {
        return name;
    }

    public final ArrayList<String> getIssuerCodes() {
        return issuerCodes;
    }

    public final String getIconUrl() {
        return iconUrl;
    }
}
