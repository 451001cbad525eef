/*
 * Builds RecyclerView rows of two kinds from the inherited item list: rows of view type 0 show a
 * title, and other rows show a voucher card read from a SettingsRecord. The constructor caches two
 * unit labels and a half-padding size from resources. onCreateViewHolder uses that padding to size
 * the square icon and mask views. onBindViewHolder uses the labels to format the two amounts.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tw.com.galvonex.easyhami.R;

public class PromotionVoucherAdapter extends ListItemModel {
    private int iconPadding;
    private String pointUnitLabel;
    private String priceUnitLabel;

    public PromotionVoucherAdapter(Context context) {
        // The labels are read once here, so binding a row does not look up resources again.
        this.pointUnitLabel = context.getString(R.string.point_unit_label);
        this.priceUnitLabel = context.getString(R.string.price_unit_label);
        Resources res = context.getResources();
        this.iconPadding = res.getDimensionPixelSize(R.dimen.app_default_padding_half);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 0) {
            // View type 0 is a section header
            itemView = createHeaderView(parent.getContext());
        } else {
            itemView = View.inflate(parent.getContext(), R.layout.item_promotion_voucher, null);
            ImageView icon = (ImageView) itemView.findViewById(io.card.payment.R.id.icon);
            ImageView mask = (ImageView) itemView.findViewById(R.id.mask);
            // Two square icons per row, separated by three paddings
            int size = (parent.getMeasuredWidth() - (this.iconPadding * 3)) / 2;
            applySquareSize(icon, size);
            applySquareSize(mask, size);
        }
        return new VoucherViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoucherViewHolder viewHolder = (VoucherViewHolder) holder;
        if (getItemViewType(position) == 0) {
            viewHolder.setLabelText(this.items.get(position).title);
            return;
        }

        Object obj = this.items.get(position).label;
        SettingsRecord data = (SettingsRecord) obj;
        // Holders are recycled, so the price is hidden first. It is shown again below only when
        // count exceeds offset.
        viewHolder.hidePrice();
        viewHolder.loadImage(data.user);
        viewHolder.setName(data.host);

        String unit = this.priceUnitLabel;
        // Only a flags value of 2 selects the point label. Any other value keeps the price label.
        if (data.flags == 2) {
            unit = this.pointUnitLabel;
        }

        StringBuilder builder = new StringBuilder();
        viewHolder.setDiscountPrice(builder.append(String.valueOf(data.offset)).append(unit).toString());
        // For example, offset 80 and count 100 show 80 as the discount and 100 as the price. If
        // count equals offset, only the discount line appears.
        if (data.count > data.offset) {
            viewHolder.setPrice(String.valueOf(data.count) + unit);
        }

        // Both branches set the mask, so a recycled row never keeps the previous item's state.
        if (data.retries != 0) {
            viewHolder.showMask();
        } else {
            viewHolder.hideMask();
        }
        viewHolder.setClickListener(data);
    }

    private void applySquareSize(View v, int size) {
        // The view's existing params are resized in place. New ones are made only when it has
        // none, and they are then set again so the view takes the new size.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        } else {
            params.width = size;
            params.height = size;
        }
        v.setLayoutParams(params);
    }
}
