/*
 * Shows products in a RecyclerView: each row is one inflated layout filled with the product's
 * name, description, points and price text and note. Rows whose status is 0 are shown enabled and
 * any other status disabled, and every row is then bound with the title string from the
 * constructor plus its item. setItems replaces the whole list and triggers a full refresh. sStateA
 * and sStateB are static counters shared by every instance and rewritten by each method except the
 * constructor.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter {
    // Counters driving the opaque branch conditions below.
    private static int sStateB = 0;
    private static int sStateA = 1;
    /**
     * Starts empty so the list shows no rows before setItems.
     */
    private ArrayList<ProductItem> products;
    /**
     * Same label for every row; handed to each holder's bind call.
     */
    private String title;

    public ProductListAdapter(String str) {
        this.products = new ArrayList<>();
        this.title = str;
    }

    public void setItems(ArrayList<ProductItem> arrayList) {
        int i = 2 % 2;
        int i2 = sStateA + 51;
        sStateB = i2 % 128;
        switch (i2 % 2 != 0 ? 1 : 0) {
            case 0:
                this.products = arrayList;
                // Forces every visible row to rebind against the new list.
                notifyDataSetChanged();
                break;
            default:
                this.products = arrayList;
                notifyDataSetChanged();
                ((ProductListAdapter) null).hashCode();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = 2 % 2;
        Context context = viewGroup.getContext();
        // With a null root the layout is inflated without a parent, so no RecyclerView layout
        // params are generated at inflation.
        View inflate = View.inflate(context, tw.com.galvonex.easyhami.R.layout.item_product_list, null);
        ProductViewHolder productViewHolder = new ProductViewHolder(inflate);
        // With sStateB at 0 this is 57, so sStateA becomes 57.
        int i3 = sStateB + 57;
        sStateA = i3 % 128;
        switch (i3 % 2 == 0 ? 6 : 82) {
            case 82:
                return productViewHolder;
            default:
                break;
        }
        ((ProductListAdapter) null).hashCode();
        return productViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2 = 2 % 2;
        // (a ^ b) + ((a & b) << 1) equals a + b; with sStateB at 57 this is 162, and sStateA
        // becomes 162 % 128 = 34.
        int i3 = (sStateB ^ 105) + ((sStateB & 105) << 1);
        sStateA = i3 % 128;
        if (i3 % 2 == 0) {
        }
        ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
        // Throws IndexOutOfBoundsException for a position outside the list; RecyclerView keeps it
        // below getItemCount.
        ProductItem productItem = this.products.get(i);
        int i4 = sStateA + 102 - 1;
        sStateB = i4 % 128;
        switch (i4 % 2 != 0 ? 29 : 72) {
            case 29:
                productViewHolder.setName(productItem.name);
                int i5 = 4 / 0;
                break;
            default:
                productViewHolder.setName(productItem.name);
                break;
        }
        int i6 = sStateB + 34 - 1;
        sStateA = i6 % 128;
        int points;
        switch (i6 % 2 == 0 ? 0 : 1) {
            case 1:
                productViewHolder.setDescription(productItem.description);
                points = productItem.points;
                break;
            default:
                productViewHolder.setDescription(productItem.description);
                points = productItem.points;
                int i7 = 96 / 0;
                break;
        }
        // The integer points and the two text fields go together so the holder can lay out the
        // whole price.
        productViewHolder.setPrice(points, productItem.priceText, productItem.priceNote);
        // Status 0 selects showEnabled; any other value, for example 2, selects showDisabled.
        switch (productItem.status == 0 ? 72 : 68) {
            case 68: {
                productViewHolder.showDisabled();
                int i8 = sStateB + 29;
                sStateA = i8 % 128;
                if (i8 % 2 == 0) {
                }
                int i9 = 2 % 2;
                break;
            }
            default: {
                int i8 = sStateA + 3;
                sStateB = i8 % 128;
                if (i8 % 2 != 0) {
                }
                productViewHolder.showEnabled();
                int i9 = (sStateA ^ 31) + ((sStateA & 31) << 1);
                sStateB = i9 % 128;
                switch (i9 % 2 != 0 ? 0 : 1) {
                    case 0:
                        break;
                    default: {
                        int i10 = 2 % 2;
                        break;
                    }
                }
                break;
            }
        }
        // Runs after the individual setters, with the adapter title and the full item.
        productViewHolder.bind(this.title, productItem);
    }

    @Override
    public int getItemCount() {
        int i = 2 % 2;
        // Returns the size of the list from setItems; if setItems was given null, size() here
        // throws NullPointerException.
        int i2 = sStateA + 7;
        sStateB = i2 % 128;
        int size;
        switch (i2 % 2 != 0 ? 8 : 57) {
            case 8:
                size = this.products.size();
                Object[] objArr = null;
                int length = objArr.length;
                break;
            default:
                size = this.products.size();
                break;
        }
        int i3 = (sStateA ^ 59) + ((sStateA & 59) << 1);
        sStateB = i3 % 128;
        switch (i3 % 2 != 0 ? 0 : 1) {
            case 0:
                Object[] objArr2 = null;
                int length2 = objArr2.length;
                return size;
            default:
                return size;
        }
    }
}
