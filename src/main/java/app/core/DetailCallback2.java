/*
 * Each of the three methods carries an index: a single item, a list of detail items, or a
 * label/value status.
 */
package app.core;

import java.util.ArrayList;

public interface DetailCallback2 extends BaseCallback {
    void onDetail(int index, StringHolder item);

    void onItemsReady(int index, ArrayList<Detail.DetailItem> list);

    void onStatus(int index, String label, String value);
}
