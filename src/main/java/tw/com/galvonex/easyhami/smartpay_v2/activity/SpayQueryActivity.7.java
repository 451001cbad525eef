package tw.com.galvonex.easyhami.smartpay_v2.activity;

import app.core.BaseActivity2;
import app.core.DialogManager;
import core.FormBuilder;
import app.core.IntState;
import app.core.Subscribe;

import tw.com.galvonex.easyhami.R;

public class SpayQueryActivity extends BaseActivity2 {
    // Counters that every call advances; the other parts of this class share them.
    static int checkCounter = 0;
    static int stepCounter = 1;
    private boolean queryEnabled;
    private FormBuilder queryForm;
    private DialogManager dialogManager;

    private void showTaipeiWaterHint() {
        // The parity of stepCounter + 59 picks the dialog: an odd sum shows id 10512 with type 1,
        // an even sum shows id 356 with type 0, so only the even path can later start a query.
        int i2 = stepCounter + 59;
        // Taking % 128 keeps the counter in 0..127; for example, 100 + 59 = 159 becomes 31.
        checkCounter = i2 % 128;
        int dialogId;
        int dialogType;
        if (i2 % 2 != 0) {
            dialogId = 10512;
            dialogType = 1;
        } else {
            dialogId = 356;
            dialogType = 0;
        }
        String title = getString(R.string.sp_query_taipei_water_hint_title);
        int i6 = checkCounter + 125;
        stepCounter = i6 % 128;
        String message = getString(R.string.sp_query_taipei_water_hint_message);
        this.dialogManager.showDialog(dialogId, dialogType, title, message, "");
        int i8 = checkCounter + 115;
        stepCounter = i8 % 128;
        if (i8 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Subscribe
    public void onEvent(IntState intState) {
        int i = checkCounter + 31;
        stepCounter = i % 128;
        // Only dialog 356 starts a query; other ids, including 10512, are ignored.
        if (intState.getDialogId() == 356) {
            startQuery(this.queryForm);
            int i4 = checkCounter + 101;
            stepCounter = i4 % 128;
        }
    }
}
