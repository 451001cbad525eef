package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import tw.com.galvonex.easyhami.R;

/**
 * Holder for a Brand Card
 */

public class BrandViewHolder extends ItemHolder {

    public BrandViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * @param URL url of the brand icon
     */
    public void loadIcon(String URL) {
        Context context = itemView.getContext();

        CircleCrop circleBitmapTransformation = new CircleCrop(
                ColorResolver.getColor(context, R.color.activity_voucherstore_brand_icon_border_color)
                , context.getResources().getDimensionPixelSize(R.dimen.activity_voucherstore_brand_icon_stroke_width));

        GlideRequests.getRequestManagerFromView(itemView)
                .loadFromString(URL)
                .setPlaceholderId(R.drawable.voucher_placeholder)
                .applyTransformations(new CenterCrop(), circleBitmapTransformation)
        .into((ImageView) itemView.findViewById(R.id.brand_icon));
    }

    /**
     * @param name Brand name
     */
    public void setBrandName(String name) {
        ((TextView) itemView.findViewById(R.id.brand_name)).setText(name);
    }

    /**
     * Binds onClick event to open the product list of the given brand
     * @param id Brand ID
     * @param name Brand name
     */
    public void bindClick(final String id, final String name) {
        itemView.setOnClickListener(new BrandClickListener(this, id, name));
    }
}
