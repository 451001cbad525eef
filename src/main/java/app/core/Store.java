package app.core;

import java.util.ArrayList;
import flexjson.JSON;

public class Store {

    @JSON(name = "name")
    private String name;

    @JSON(name = "icon_url")
    private String iconUrl;

    /**
     * The key name is singular, but the value is a list of codes.
     */
    @JSON(name = "credit_card_issuer_code")
    private ArrayList<String> issuerCodes;

    public final String getName() {
        return name;
    }

    /**
     * Returns the internal list itself, so caller changes alter this store.
     */
    public final ArrayList<String> getIssuerCodes() {
        return issuerCodes;
    }

    public final String getIconUrl() {
        return iconUrl;
    }
}
