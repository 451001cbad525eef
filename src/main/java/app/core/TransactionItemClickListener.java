/*
 * Click callback attached to each row that TransactionListBuilder builds; it keeps that builder as
 * owner. onClick reads none of its arguments and only advances the shared static counters flagA
 * and flagB.
 */
package app.core;

import com.airbnb.epoxy.OnModelClickListener;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;

class TransactionItemClickListener implements OnModelClickListener {
    private static int flagA = 0;
    private static int flagB = 1;
    final TransactionListBuilder owner;

    TransactionItemClickListener(TransactionListBuilder transactionListBuilder) {
        try {
            this.owner = transactionListBuilder;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    @Override
    public void onClick(EpoxyModel epoxyModel, Object obj, View view, int i) {
        int event_id = 2 % 2;
        try {
            // flagB stays at 1 in this class, so each click sets flagA to 4.
            int i3 = flagB + 3;
            flagA = i3 % 128;
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (UnsupportedOperationException e) {
            throw e;
        } catch (ClassCastException e2) {
            throw e2;
        }
    }
}
