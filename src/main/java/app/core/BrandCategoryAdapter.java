/*
 * Supplies RecyclerView rows for brand categories from the inherited items list, in two kinds that
 * share BrandViewHolder. View type 0 is a header built in code from a divider and a label, and any
 * other type is inflated from item_brand_category. Binding either sets the header label or fills a
 * category row with the icon, name and click target of a Catalog.CatalogCategory.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.galvonex.easyhami.R;

public class BrandCategoryAdapter extends ListItemModel {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int i) {
        View view;
        // Any nonzero view type counts as a category row; only type 0 gets the header layout.
        if (i != 0) {
            view = View.inflate(vg.getContext(), R.layout.item_brand_category, null);
        } else {
            view = buildItemView(vg.getContext());
        }

        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
        // Items at type-0 positions must carry a title, and all others must hold a
        // Catalog.CatalogCategory in data, or the casts throw ClassCastException; the header's
        // visibility flag is true only at position 0.
        if (getItemViewType(i) != 0) {
            // The category id is passed to bindClick as a string, together with the category name.
            Object model = (Catalog.CatalogCategory) items.get(i).data;
            String icon;

            icon = ((Catalog.CatalogCategory) model).iconUrl;
            ((BrandViewHolder) v).loadIcon(icon);

            ((BrandViewHolder) v).setBrandName(((Catalog.CatalogCategory) model).name);
            ((BrandViewHolder) v).bindClick(String.valueOf(((Catalog.CatalogCategory) model).id),
                    ((Catalog.CatalogCategory) model).name);
        } else {
            ((BrandViewHolder) v).setLabelAndVisibility(
                    items.get(i).title,
                    i == 0);
        }
    }

    /**
     * The header is a full-width vertical LinearLayout holding the inflated divider and then the
     * label, each tagged with an interned string from decodeString.
     */
    private View buildItemView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        layout.setOrientation(LinearLayout.VERTICAL);
        View divider = View.inflate(context, R.layout.brand_category_divider, null);
        divider.setTag(decodeString(7, '\u6fb0', 0).intern());
        layout.addView(divider);
        TextView label = buildLabel(context);
        label.setTag(decodeString(5, '\u2b30', 7).intern());
        layout.addView(label);
        return layout;
    }

    // Decodes an obfuscated string stored in encodedChars.
    private static String decodeString(int len, char key, int salt) {
        char[] chars = new char[len];
        int idx = 0;
        while (idx < len) {
            // Each char is table entry salt+idx XORed with idx*decodeKey and with key, then cut to
            // its low 16 bits; at idx 0 the product is zero, so it is just entry salt XOR key. The
            // two calls read entries 0 to 6 and 7 to 11 of the 12-entry table.
            chars[idx] = (char) (int) (encodedChars[salt + idx] ^ idx * decodeKey ^ key);
            idx++;
        }
        return new String(chars);
    }

    private static long decodeKey = -7084481191258422227L;
    private static char[] encodedChars = new char[]{'\u6fd4', '\u6bf4', '\u679c', '\u635e',
            '\u7f60', '\u7b34', '\u76cc', '\u2b5c', '\u2f7c', '\u2308', '\u27d2', '\u3be8'};
}
