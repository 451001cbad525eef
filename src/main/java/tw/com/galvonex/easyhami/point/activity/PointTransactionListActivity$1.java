/*
 * Button callback that closes the dialog it is given; the ClientResponse is not read, and only the
 * static counters change around the dismiss.
 */
package tw.com.galvonex.easyhami.point.activity;

import app.core.ClientResponse;
import app.core.DialogBuilder;

class PointTransactionListActivity$1 implements DialogBuilder.ButtonCallback {
    final PointTransactionListActivity activity;
    private static int branchState=0;
    private static int branchIndex=1;

    PointTransactionListActivity$1(PointTransactionListActivity pointTransactionListActivity) {
        this.activity = pointTransactionListActivity;
    }

    @Override
    public void onResult(DialogBuilder dialogBuilder, ClientResponse clientResponse) {
        int i = 2%2;
        int i2 = branchIndex;
        // The OR/shift/XOR form equals branchIndex + 21: with branchIndex at 1, (21 << 1) - 20
        // gives 22, which is stored modulo 128.
        int i3 = ((i2|21)<<1)-(i2^21);
        branchState=i3%128;
        int i4 = i3%2;
        dialogBuilder.dismiss();
        int i5 = branchIndex;
        int i6 = (i5&97)+(i5|97);
        branchState=i6%128;
    }
}
