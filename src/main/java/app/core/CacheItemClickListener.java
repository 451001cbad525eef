/*
 * Fixes a row position and its JSON item at construction, so a later click calls a static method
 * of BankAccountAdapter with the adapter, those two values and the clicked view.
 */
package app.core;

import android.view.View;
import com.google.gson.JsonObject;

class CacheItemClickListener implements View.OnClickListener {
    private final BankAccountAdapter cache;
    private final int position;
    private final JsonObject item;

    public CacheItemClickListener(BankAccountAdapter cache, int position, JsonObject item) {
        this.cache = cache;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        BankAccountAdapter.access$3300(cache, position, item, view);
    }
}
