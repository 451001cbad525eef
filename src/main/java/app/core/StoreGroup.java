/*
 * Gson-mapped BaseResponse subtype that wraps the stores array of the JSON.
 */
package app.core;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public class StoreGroup extends BaseResponse {

    @SerializedName("stores")
    ArrayList<Store> stores;

    public final ArrayList<Store> getStores() {
        return stores;
    }
}
