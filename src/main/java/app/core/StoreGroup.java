package app.core;

import java.util.ArrayList;
import flexjson.JSON;

/**
 * Response type whose only own field is the list of stores.
 */
public class StoreGroup extends BaseResponse {

    @JSON(name = "stores")
    ArrayList<Store> stores;

    /**
     * Returns the stored list itself, not a copy; null if never assigned.
     */
    public final ArrayList<Store> getStores() {
        return stores;
    }
}
