/*
 * RecyclerView adapter that shows a list of DeviceInfo7 records, one detail row each. setItems
 * swaps in a new list and triggers a redraw. The RecyclerView then calls getItemCount,
 * onCreateViewHolder to inflate each row and onBindViewHolder to fill it from the record at that
 * position. Every call also advances the static counters sideA and sideB, which all adapter
 * instances share.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter {
    // Counters feeding opaque branch conditions; some of those branches fail on purpose.
    private static int sideA = 0;
    private static int sideB = 1;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setItems runs; setItems keeps a
     * reference to the caller's list, not a copy.
     */
    private ArrayList<DeviceInfo7> items;

    public TransactionAdapter() {
        ArrayList<DeviceInfo7> arrayList = new ArrayList<>();
        try {
            this.items = arrayList;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    public void setItems(ArrayList<DeviceInfo7> arrayList) {
        int event_id = 2 % 2;
        try {
            // (x ^ k) + ((x & k) << 1) equals x + k, so with sideB at 1 this is 1 + 125 = 126 and
            // sideA becomes 126.
            int i2 = (sideB ^ 0x7d) + ((sideB & 0x7d) << 1);
            sideA = i2 % 128;
            this.items = arrayList;
            // Marks every row as changed, so visible rows are rebound from the new list.
            notifyDataSetChanged();
            if (i2 % 2 != 0) {
                int i = 93 / 0;
            }
            int i3 = sideA + 30 - 1;
            sideB = i3 % 128;
        } catch (RuntimeException e8) {
            throw e8;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int event_id = 2 % 2;
        try {
            // A null parent means layout attributes on the layout's root are not applied against
            // the RecyclerView.
            View inflate = View.inflate(viewGroup.getContext(), tw.com.galvonex.easyhami.R.layout.transaction_detail_item_view, (ViewGroup) null);
            DetailViewHolder detailViewHolder = new DetailViewHolder(inflate);
            int i3 = ((sideB | 0x79) << 1) - (sideB ^ 0x79);
            sideA = i3 % 128;
            return detailViewHolder;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vVar, int i) {
        int event_id = 2 % 2;
        try {
            int i3 = (sideA ^ 0x67) + ((sideA & 0x67) << 1);
            sideB = i3 % 128;
            // Throws IndexOutOfBoundsException for a position outside items.
            DeviceInfo7 deviceInfo7 = this.items.get(i);
            // Only holders made by onCreateViewHolder can be passed here, or the cast fails.
            DetailViewHolder detailViewHolder = (DetailViewHolder) vVar;
            if (i3 % 2 == 0) {
                int i5 = 62 / 0;
            }
            // product fills the expiry-date slot, manufacturer the description and
            // buildSignature() the signature.
            detailViewHolder.bindExpireDate(deviceInfo7.product);
            String manufacturer = deviceInfo7.manufacturer;
            int i6 = ((sideA | 0x57) << 1) - (sideA ^ 0x57);
            sideB = i6 % 128;
            detailViewHolder.bindDescription(manufacturer);
            detailViewHolder.bindSignature(deviceInfo7.buildSignature());
            if (i6 % 2 == 0) {
                ((TransactionAdapter) null).superHashCode();
            }
            int i7 = ((sideA | 0x1f) << 1) - (sideA ^ 0x1f);
            sideB = i7 % 128;
            if (i7 % 2 == 0) {
                ((TransactionAdapter) null).superHashCode();
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public int getItemCount() {
        int event_idA = 2 % 2;
        int i1 = (sideB & 0x37) + (sideB | 0x37);
        sideA = i1 % 128;
        int size = this.items.size();
        int i3 = (sideB ^ 0x4f) + ((sideB & 0x4f) << 1);
        sideA = i3 % 128;
        return size;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
