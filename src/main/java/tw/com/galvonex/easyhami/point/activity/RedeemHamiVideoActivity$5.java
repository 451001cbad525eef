package tw.com.galvonex.easyhami.point.activity;

import java.util.List;

import common.TypeHolder;
import app.core.BrandInfo;

class RedeemHamiVideoActivity$5 extends TypeHolder<List<BrandInfo>> {
    final /* synthetic */ RedeemHamiVideoActivity this$0;

    RedeemHamiVideoActivity$5(RedeemHamiVideoActivity redeemHamiVideoActivity) {
        super();
        this.this$0 = redeemHamiVideoActivity;
    }
}
