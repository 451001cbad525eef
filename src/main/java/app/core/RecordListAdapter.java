/*
 * Fills a RecyclerView with one row per BookRecord. The constructor reads every label and unit
 * string from resources once. setRecords swaps in a new list and triggers a full redraw. Each row
 * is bound by onBindViewHolder, which sets the title and date, then picks a payment label and unit
 * from the record's getPages value. If getPages throws NumberFormatException, the record's
 * pagesText is shown instead, and the unit is chosen by whether that text holds the credit-card
 * keyword.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import tw.com.galvonex.easyhami.R;

public class RecordListAdapter extends RecyclerView.Adapter {
    private String pointUnit;
    private String priceUnit;
    private String pointLabel;
    private String cashLabel;
    private String pointAndCashLabel;
    /**
     * Used only when getPages fails: if pagesText contains it, the price unit is shown, otherwise
     * the point unit.
     */
    private String creditCardKeyword;
    /**
     * Starts empty, so getItemCount gives 0 until setRecords is called.
     */
    private ArrayList<BookRecord> recordList;
    // Scratch counters; their parity picks between the normal path and a throwing one.
    private static int sScratchA = 0;
    private static int sScratchB = 1;
    public RecordListAdapter(Context context) {
        this.recordList = new ArrayList<BookRecord>();
        this.pointLabel = context.getString(R.string.activity_order_list_pay_by_point_label);
        this.cashLabel = context.getString(R.string.activity_order_list_pay_by_cash_label);
        this.pointAndCashLabel = context.getString(R.string.activity_order_list_pay_by_point_and_cash_label);
        this.pointUnit = context.getString(R.string.point_unit_label);
        this.priceUnit = context.getString(R.string.price_unit_label);
        this.creditCardKeyword = context.getString(R.string.activity_order_detail_item_keyword_credit_card);
    }

    public void setRecords(ArrayList<BookRecord> ordersData) {
        int i = 2 % 2;
        int i2 = sScratchA;
        int i3 = (i2 ^ 83) + ((i2 & 83) << 1);
        sScratchB = i3 % 128;
        // Keeps the caller's list object itself, not a copy, so later changes to it reach the
        // adapter without any notification. A null list would make getItemCount throw.
        this.recordList = ordersData;
        notifyDataSetChanged();
        if (i3 % 2 == 0) {
            int i4 = 53 / 0;
        }
        int i5 = sScratchA;
        int i6 = ((i5 | 107) << 1) - (i5 ^ 107);
        sScratchB = i6 % 128;
        if (i6 % 2 == 0) {
            ((RecordListAdapter) null).hashCode();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int i = 2 % 2;
        Context context = parent.getContext();
        // Every row uses the same layout whatever viewType is, so onBindViewHolder can always cast
        // the holder to OrderViewHolder.
        OrderViewHolder orderViewHolder = new OrderViewHolder(View.inflate(context, R.layout.item_transaction_reocrd, null));
        int i4 = sScratchA + 79;
        sScratchB = i4 % 128;
        int i5 = i4 % 2;
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<BookRecord> arrayList;
        int i = 2 % 2;
        int i2 = sScratchB;
        int i3 = (i2 & 105) + (i2 | 105);
        sScratchA = i3 % 128;
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        arrayList = this.recordList;
        // position comes from the RecyclerView and stays below getItemCount, which reads the same
        // list.
        BookRecord orderData = arrayList.get(position);
        if (i3 % 2 != 0) {
            Object[] objects = null;
            int length = objects.length;
        }
        int i4 = sScratchB + 63;
        sScratchA = i4 % 128;
        int i5 = i4 % 2;
        String title = orderData.title;
        orderViewHolder.setName(title);
        int i6 = sScratchA;
        int i7 = (i6 & 65) + (i6 | 65);
        sScratchB = i7 % 128;
        orderViewHolder.setDateTime(orderData.series);
        String resultsText = "";
        if (i7 % 2 == 0) {
            int i8 = 57 / 0;
        }
        int i9 = sScratchB + 67;
        sScratchA = i9 % 128;
        // Default unit: it is kept if getPages returns a value the switch does not handle.
        String unit = this.priceUnit;
        try {
            int pages = orderData.getPages();
            if (i9 % 2 != 0) {
                Object[] objects = null;
                int length = objects.length;
            }
            // Example: 0 gives the point label with the point unit, 1 gives the cash label with
            // the price unit, 2 gives the point-and-cash label with the price unit. Any other
            // value, such as 5, leaves the description empty and the unit as the price unit.
            switch (pages) {
                case 0:
                    resultsText = this.pointLabel;
                    unit = this.pointUnit;
                    break;
                case 1:
                    resultsText = this.cashLabel;
                    unit = this.priceUnit;
                    int i10 = sScratchB;
                    int i11 = (i10 & 23) + (i10 | 23);
                    sScratchA = i11 % 128;
                    break;
                case 2:
                    resultsText = this.pointAndCashLabel;
                    unit = this.priceUnit;
                    break;
            }
        } catch (NumberFormatException e) {
            // The numeric value could not be read: fall back to the record's text.
            resultsText = orderData.pagesText;
            if (resultsText.contains(this.creditCardKeyword)) {
                unit = this.priceUnit;
                int i13 = sScratchA;
                int i14 = (i13 & 89) + (i13 | 89);
                sScratchB = i14 % 128;
            } else {
                unit = this.pointUnit;
                int i15 = sScratchB + 29;
                sScratchA = i15 % 128;
            }
        }
        // The amount shown is the record's notes field, followed by the unit chosen above.
        orderViewHolder.setPrice(orderData.notes, unit);
        orderViewHolder.setDescription(resultsText);
        int i18 = sScratchB + 33;
        sScratchA = i18 % 128;
        // Binds the click handler to this record, so a recycled holder always acts on the row it
        // currently shows.
        orderViewHolder.setOrderClickListener(orderData);
        if (i18 % 2 != 0) {
            ((RecordListAdapter) null).hashCode();
        }
    }

    @Override
    public int getItemCount() {
        int i = 2 % 2;
        int i2 = sScratchB;
        int i3 = (i2 ^ 105) + ((i2 & 105) << 1);
        sScratchA = i3 % 128;
        // Read from the same list that onBindViewHolder indexes into.
        int size = this.recordList.size();
        if (i3 % 2 != 0) {
            int i4 = 85 / 0;
        }
        int i5 = sScratchB;
        int i6 = (i5 & 69) + (i5 | 69);
        sScratchA = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 96 / 0;
        }
        return size;
    }
}
