/*
 * Listener that the activity's constructor creates and registers with the presenter. onValues
 * forwards its first string to the activity's label helper through access$2300, and the second
 * string is not read. onValue and onComplete only step the static counters.
 */
package tw.com.galvonex.easyhami.point.activity;

import app.core.StringCallback3;

class PointTransactionListActivity$3 implements StringCallback3 {
    final PointTransactionListActivity activity;
    private static int branchState=0;
    private static int branchIndex=1;

    PointTransactionListActivity$3(PointTransactionListActivity pointTransactionListActivity) {
        this.activity = pointTransactionListActivity;
    }

    @Override
    public void onValues(String str, String str2) {
        int i = 2 % 2;
        // branchState becomes branchIndex + 53, modulo 128, and both branches make the same
        // access$2300 call with the first value.
        int i2 = (branchIndex + 53);
        branchState = i2 % 128;
        if (!(i2 % 2 == 0)) {
            PointTransactionListActivity.access$2300(this.activity, str);
            int i3 = 95 / 0;
        } else {
            PointTransactionListActivity.access$2300(this.activity, str);
        }
        int i4 = branchState;
        int i5 = ((i4|37)<<1)-(i4^37);
        branchIndex = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 22 / 0;
        }
    }

    @Override
    public void onValue(String str) {
        // Only the counter changes here; the received value is not used.
        int i = 2 % 2;
        int i2 = (branchState + 69);
        branchIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    @Override
    public void onComplete() {
        int i = 2 % 2;
        int i2 = (branchState + 52) - 1;
        branchIndex = i2 % 128;
    }
}
