/*
 * Gives the item positions listed in items a wider grid span. Positions are compared as decimal
 * strings, so items ["0","4"] with spanSize 2 gives positions 0 and 4 two columns and position 3
 * one. The list is held by reference, so later changes to it change the lookup.
 */
package app.core;

import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;

class VoucherSpanSizeLookup extends GridLayoutManager.SpanSizeLookup  {

    final BaseVoucherStoreFragment owner;
    final int spanSize;
    final ArrayList items;

    VoucherSpanSizeLookup(BaseVoucherStoreFragment owner, ArrayList items, int spanSize) {
        this.owner = owner;
        this.items = items;
        this.spanSize = spanSize;
    }

    // Positions listed in items take spanSize columns, all others take one.
    @Override
    public int getSpanSize(int position) {
        if (items.contains(String.valueOf(position))) {
            return spanSize;
        } else {
            return 1;
        }
    }
}
