/*
 * Carries the List<ErrorReporter> type Gson needs when CacheStore reads the cache.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import java.util.List;

class LoadTypeToken extends TypeToken<List<ErrorReporter>> {
    final CacheStore this$0;

    LoadTypeToken(CacheStore store) {
        this.this$0 = store;
    }
}
