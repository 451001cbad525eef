/*
 * Relays record-list events to the owning PointGridFragment: an error calls initStatusView,
 * completion calls hideStatusView, and loaded categories go to onDataChanged together with their
 * count. Each PointGridFragment constructor creates one instance pointing back at itself.
 */
package app.core;

import java.util.ArrayList;

class PresenterCallback implements RecordListCallback {
    private static int stateB = 1;
    private static int stateA = 0;
    final PointGridFragment owner;

    PresenterCallback(PointGridFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorCode(int errorCode) {
        int i = 2 % 2;
        int counter = stateB;
        int next = (counter ^ 31) + ((counter & 31) << 1);
        stateA = next % 128;
        owner.initStatusView();
        int last = stateA + 117;
        stateB = last % 128;
        if (last % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onComplete() {
        int i = 2 % 2;
        int first = stateA + 24 - 1;
        stateB = first % 128;
        owner.hideStatusView();
        int counter = stateB;
        stateA = ((counter ^ 101) + ((counter & 101) << 1)) % 128;
    }

    @Override
    public void onItemsLoaded(java.util.ArrayList<app.core.Catalog.CatalogCategory> items) {
        int init = 2 % 2;
        int counter = stateA;
        int next = (counter ^ 79) + ((counter & 79) << 1);
        stateB = next % 128;
        // The list's size is passed alongside the list itself; an empty list passes 0, and a null
        // list would throw when size() is read.
        owner.onDataChanged(items.size(), items);
        if (next % 2 == 0) {
            int trap = 16 / 0;
        }
        int last = stateA + 57;
        stateB = last % 128;
    }
}
