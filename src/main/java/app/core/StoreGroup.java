package app.core;

import java.util.ArrayList;

/**
 * Response type whose only own field is the list of stores.
 */
public class StoreGroup extends BaseResponse {

    @JsonKey(name = "stores")
    ArrayList<Store> stores;

    /**
     * Returns the stored list itself, not a copy; null if never assigned.
     */
    public final ArrayList<Store> getStores() {
        return stores;
    }
}
