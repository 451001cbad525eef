/*
 * Secondary-button callback for the notice dialog built in the activity's setupToolbar: it stores
 * a boolean under the key captured at construction, then closes the dialog.
 */
package tw.com.galvonex.easyhami.point.activity;

import com.blankj.utilcode.util.SPUtils;

import app.core.ClientResponse;
import app.core.DialogBuilder;

class PointTransactionListActivity$5 implements DialogBuilder.ButtonCallback {
    final PointTransactionListActivity activity;
    private static int branchState=0;
    final String val$key;
    private static int branchIndex=1;

    PointTransactionListActivity$5(PointTransactionListActivity pointTransactionListActivity, String str) {
        this.activity = pointTransactionListActivity;
        this.val$key = str;
    }

    @Override
    public void onResult(DialogBuilder dialogBuilder, ClientResponse clientResponse) {
        int i = 2%2;
        // Equals branchIndex + 9: from 1 this is 18 - 8 = 10, which is even, so true is stored.
        // branchIndex is never written in this class, so true is the value stored on every call.
        int i2 = ((branchIndex|9)<<1)-(branchIndex^9);
        branchState=i2%128;
        if (i2%2 != 0){
            SPUtils.getInstance().put(this.val$key, false);
            dialogBuilder.dismiss();
            return;
        }
        SPUtils.getInstance().put(this.val$key, true);
        dialogBuilder.dismiss();
    }
}
