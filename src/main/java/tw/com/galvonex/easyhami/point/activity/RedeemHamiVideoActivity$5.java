/*
 * Captures the generic type List of BrandInfo at runtime so Gson can deserialize into that
 * parameterized list; the instance holds only its owning activity.
 */
package tw.com.galvonex.easyhami.point.activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import app.core.BrandInfo;

class RedeemHamiVideoActivity$5 extends TypeToken<List<BrandInfo>> {
    final /* synthetic */ RedeemHamiVideoActivity this$0;

    RedeemHamiVideoActivity$5(RedeemHamiVideoActivity redeemHamiVideoActivity) {
        super();
        this.this$0 = redeemHamiVideoActivity;
    }
}
