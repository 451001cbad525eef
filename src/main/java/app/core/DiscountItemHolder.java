/*
 * Binds one label and value row of a detail list. Each setter looks up its field view by id on
 * every call, and the value is colored when its label contains a keyword string loaded once from
 * resources.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class DiscountItemHolder extends RecyclerView.ViewHolder {
    private String mKeyword;

    public DiscountItemHolder(View view) {
        super(view);
        // Read once per holder, so each bind compares against the localized keyword without
        // another resource lookup.
        mKeyword = view.getContext().getString(tw.com.galvonex.easyhami.R.string.activity_order_detail_item_keyword_discount);
    }

    public void setFieldName(String name) {
        ((TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.field_name)).setText(name);
    }

    /**
     * name must not be null, since contains is called on it. The test is a case-sensitive
     * substring match, so "Member discount" matches the keyword "discount" but not "Discount".
     */
    public void setFieldContent(String name, String content) {
        TextView textView = (TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.field_content);
        // Discount rows are highlighted in the primary color
        if (name.contains(mKeyword)) {
            textView.setTextColor(ColorResolver.getColor(itemView.getContext(), tw.com.galvonex.easyhami.R.color.colorPrimary));
        }
        textView.setText(content);
    }
}
