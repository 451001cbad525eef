/*
 * Captures the generic type List<BrandInfo> in a TypeToken subclass, so Gson can read the full
 * list type despite erasure; it also keeps the enclosing activity.
 */
package tw.com.galvonex.easyhami.point.activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import app.core.BrandInfo;

class Redeem4gFlowActivity$2
        extends TypeToken<List<BrandInfo>> {
    final Redeem4gFlowActivity this$0;

    Redeem4gFlowActivity$2(Redeem4gFlowActivity activity) {
        try {
            this$0 = activity;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }
}
