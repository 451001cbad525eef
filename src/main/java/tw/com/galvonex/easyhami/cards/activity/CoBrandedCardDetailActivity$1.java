/*
 * Forwards PanelController expand and collapse events to the enclosing
 * CoBrandedCardDetailActivity, calling one of its access methods per event. Both handlers also
 * rewrite the static step and seed counters, which all instances of this class share, not just one
 * activity.
 */
package tw.com.galvonex.easyhami.cards.activity;

import app.core.PanelController;

/**
 *
 * 監聽 PanelController 的展開與折疊，並轉交給 CoBrandedCardDetailActivity 處理
 */

class CoBrandedCardDetailActivity$1 implements PanelController.PanelCallback {
    // 交替更新的計數器，決定下列方法走哪個分支
    private static int step = 0;
    private static int seed = 1;
    final CoBrandedCardDetailActivity this$0;

    CoBrandedCardDetailActivity$1(CoBrandedCardDetailActivity coBrandedCardDetailActivity) {
        try {
            this.this$0 = coBrandedCardDetailActivity;
        } finally {
        }
    }

    @Override
    public void onPanelExpanded() {
        try {
            int i = 2 % 2;
            int i1 = seed;
            // (x ^ 1) + ((x & 1) << 1) equals x + 1, because XOR gives the carry-free sum and the
            // shifted AND adds the carries back. With seed at its initial 1, step becomes 2.
            int i2 = (i1 ^ 1) + ((i1 & 1) << 1);
            step = i2 % 128;
            CoBrandedCardDetailActivity.access$3300(this.this$0);
            int i4 = seed + 36 - 1;
            step = i4 % 128;
            switch (i4 % 2 != 0 ? 0 : 1) {
                case 1:
                    return;
                default:
                    int length = ((Object[]) null).length;
                    return;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onPanelCollapsed() {
        try {
            int i2 = 2 % 2;
            int i1 = seed;
            int i3 = (i1 ^ 0x1f) + ((i1 & 0x1f) << 1);
            step = i3 % 128;
            // Any exception from the activity's collapse handling reaches the catch below and is
            // rethrown unchanged.
            CoBrandedCardDetailActivity.access$3600(this.this$0);
            int i5 = step;
            // ((x | y) << 1) - (x ^ y) is also x + y, so seed becomes (step + 59) % 128.
            int i4 = ((i5 | 0x3b) << 1) - (i5 ^ 0x3b);
            seed = i4 % 128;
            switch (i4 % 2 == 0 ? 0 : 59) {
                case 0:
                    int length = ((Object[]) null).length;
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            throw e;
        }
    }
}
