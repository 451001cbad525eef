/*
 * Opens a brand's product list when a brand card is tapped. The listener holds the card's view
 * holder plus the brand id and name, and on click resolves the target activity class by name. It
 * sends the id and name as intent extras, starts the activity from the card view's context, and
 * then records a tracking event. A missing activity class is rethrown unchecked, because onClick
 * cannot declare checked exceptions.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;

import tw.com.galvonex.easyhami.R;

class BrandClickListener implements View.OnClickListener {

    /**
     * Used only to reach itemView's context for building and starting the intent.
     */
    final BrandViewHolder owner;
    final String brandId;

    final String brandName;

    BrandClickListener(BrandViewHolder owner, String brandId,String brandName) {
        this.owner = owner;
        this.brandId = brandId;
        this.brandName=brandName;
    }

    @Override
    public void onClick(final View v) {

        try {
            Intent intent = new Intent(owner.itemView.getContext(), Class.forName(ACTIVITY));
            // Lets startActivity succeed even when the item view's context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(decode(new char[]{}).intern(), brandId);
            intent.putExtra(decode(new char[]{}).intern(), brandName);
            owner.itemView.getContext().startActivity(intent);
            // Runs only after startActivity returns, so a failed launch sends no event; the event
            // label is the hot-brands string with brandName appended.
            CardTracker.sendCustomEvent(StringUtils.getString(R.string.page_tracking_hamipoint_lifeshop_category_coupon), StringUtils.getString(R.string.page_tracking_hamipoint_lifeshop_hot_brands)+brandName);
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    // Decodes an encoded string: the first char is the seed, the rest are the encoded chars
    private static String decode(char[] encoded) {
        // An input of length n yields n-1 chars, each XORed with its index times the seed and
        // stringKey.
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; i++) {
            decoded[i - 1] = (char) (encoded[i] ^ i * seed ^ stringKey);
        }
        return new String(decoded);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception escapes;
        // callers write throw rethrow(e) to end the branch.
        throw (T) thrown;
    }

    /**
     * Resolved by Class.forName on each click, so renaming that activity makes onClick throw.
     */
    private static final String ACTIVITY = "tw.com.galvonex.easyhami.point.activity.ProductItemListActivity";

    /**
     * The char operands widen to long in the XOR, and the char cast keeps only the low 16 bits.
     */
    private static long stringKey = 5208880007194278532L;
}
