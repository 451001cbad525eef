package tw.com.galvonex.easyhami.cards.activity;

import app.core.Mj;

import app.core.StaffInfo;

class FPIDCardDetailActivity$5 extends Mj<StaffInfo> {
    final FPIDCardDetailActivity activity;

    FPIDCardDetailActivity$5(FPIDCardDetailActivity activity) {
        this.activity = activity;
    }
}
