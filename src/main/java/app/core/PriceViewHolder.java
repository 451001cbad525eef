/*
 * Binds one list row: name, icon, current and original prices, an optional mask, and a click
 * handler. The constructor sets the strike-through paint on the original-price view once, so
 * bindPrices only changes its text and visibility.
 */
package app.core;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tw.com.galvonex.easyhami.R;

public class PriceViewHolder extends RecyclerView.ViewHolder {
    public PriceViewHolder(View itemView) {
        super(itemView);
        // setFlags replaces all paint flags, including anti-aliasing, so setAntiAlias turns it
        // back on afterwards.
        TextPaint tp = ((TextView) itemView.findViewById(R.id.original_price)).getPaint();
        tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tp.setAntiAlias(true);
    }

    public void loadIcon(String path) {
        GlideRequests.getRequestManagerFromView(itemView).load(path).into((ImageView) itemView.findViewById(io.card.payment.R.id.icon));
    }

    public void setName(String name) {
        ((TextView) itemView.findViewById(R.id.name)).setText(name);
    }

    /**
     * A count of exactly 2 formats both prices with the point-unit label, and any other count uses
     * the price-unit label. Example: (80, 100, 2) shows both with the point unit and the struck
     * original, while (100, 100, 1) hides the original.
     */
    public void bindPrices(int currentPrice, int orgPrice, int count) {
        String currentPriceString = "";
        String orgPriceString = "";
        if (count == 2) {
            currentPriceString = formatUnit(currentPrice, true);
            orgPriceString = formatUnit(orgPrice, true);
        } else {
            currentPriceString = formatUnit(currentPrice, false);
            orgPriceString = formatUnit(orgPrice, false);
        }
        TextView currentPriceView = (TextView) itemView.findViewById(R.id.discounted_price);
        currentPriceView.setText(currentPriceString);
        if (currentPrice < orgPrice) {
            TextView orgPriceView = (TextView) itemView.findViewById(R.id.original_price);
            orgPriceView.setText(orgPriceString);
            itemView.findViewById(R.id.original_price).setVisibility(View.VISIBLE);
        } else {
            // GONE frees the original price's layout space, unlike hideMask, whose INVISIBLE keeps
            // the mask's space.
            itemView.findViewById(R.id.original_price).setVisibility(View.GONE);
        }
    }

    public void showMask() {
        itemView.findViewById(R.id.mask).setVisibility(View.VISIBLE);
    }

    public void hideMask() {
        itemView.findViewById(R.id.mask).setVisibility(View.INVISIBLE);
    }

    public void bindClick(String extra, TrackInfo item) {
        // setOnClickListener replaces the previous listener, so a recycled row does not keep its
        // old item.
        this.itemView.setOnClickListener(new PriceClickListener(this, item, extra));
    }

    private String formatUnit(int number, boolean usePointUnit) {
        int formatString = usePointUnit ? R.string.postfix_point_unit_label : R.string.postfix_price_unit_label;
        // The number is passed as a String, so the format resource needs a placeholder that
        // accepts strings, such as %s.
        return String.format(itemView.getContext().getString(formatString), String.valueOf(number));
    }
}
