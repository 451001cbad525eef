/*
 * Carries the List<ErrorReporter> type CacheStore passes to Gson when writing the cache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import java.util.List;

class SaveTypeToken extends TypeToken<List<ErrorReporter>> {
    final CacheStore this$0;

    SaveTypeToken(CacheStore store) {
        this.this$0 = store;
    }
}
