/*
 * Retry handler for TransRecordActivity. On click it re-runs the activity's toolbar setup, then
 * passes the activity's stored extras bundle to its PrefsManager again. This repeats the same
 * request that onCreate made.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    private static int stateA = 0, stateB = 1;
    final TransRecordActivity outer;


    ReloadClickListener(TransRecordActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        int i3 = 2 % 2;
        int counter = stateB + 31;
        stateA = counter % 128;
        this.outer.setupToolbar();
        PrefsManager loader = this.outer.loader;
        counter = stateB + 47;
        stateA = counter % 128;
        TransRecordActivity outer = this.outer;
        Bundle extras = TransRecordActivity.getExtras(outer);
        loader.dispatchBundle(extras);
        counter = stateB + 99;
        stateA = counter % 128;
    }

}
