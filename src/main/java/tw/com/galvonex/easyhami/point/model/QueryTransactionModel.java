/*
 * An Epoxy model that fills a QueryTransactionHolder's views from its protected fields: the row
 * click listener, name, remark, point and date text, a fixed gift drawable, and a point color
 * picked by comparing pointText's first character with a string from decode. Both bind overloads
 * cast the holder and call bindData, and both unbind overloads cast it and call
 * clearClickListener. These methods and decode update shared static counters that don't feed into
 * what is displayed.
 */
package tw.com.galvonex.easyhami.point.model;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.core.BaseDialogFragment;
import app.core.BaseFragment;
import app.core.CipherUtil;
import app.core.ColorResolver;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import tw.com.galvonex.easyhami.R;

public abstract class QueryTransactionModel extends EpoxyModelWithHolder {
    // Counters driving the opaque branch checks.
    private static int branchCounter = 0;
    private static int branchSeed = 1;

    // Keys for decoding the obfuscated strings.
    private static char secondKey = '\u5ece';
    /**
     * decode hands the keys to CipherUtil.transform as firstKey, secondKey, thirdKey, fourthKey,
     * which is not their declaration order.
     */
    private static char fourthKey = '\u17a8';
    private static char thirdKey = '\udf7d';
    private static char firstKey = '\ud8aa';

    protected Bitmap itemImage;
    protected String nameText;
    /**
     * bindData takes pointText's first character, so it must be non-null and at least one
     * character long before a bind.
     */
    protected String pointText;
    protected String nameRemarkText;
    protected String dateText;

    /**
     * Set on the row view by bindData; a null value leaves the row without a listener.
     */
    protected View.OnClickListener clickListener;

    /**
     * Casts the holder, so anything other than a QueryTransactionHolder fails with
     * ClassCastException.
     */
    @Override
    public void unbind(Object holder) {
        int zero = 2 % 2;
        int seed = branchSeed;
        // ((s | k) << 1) - (s ^ k) equals s + k; with s = 1 this gives (17 << 1) - 16 = 18.
        int next = ((seed | 17) << 1) - (seed ^ 17);
        branchCounter = next % 128;
        clearClickListener((QueryTransactionModel.QueryTransactionHolder) holder);
        int after = branchSeed + 23;
        branchCounter = after % 128;
    }

    public void bind(BaseFragment holder) {
        int zero = 2 % 2;
        int next = branchCounter + 66 - 1;
        branchSeed = next % 128;
        bindData((QueryTransactionModel.QueryTransactionHolder) holder);
        int seed = branchSeed;
        int after = ((seed | 51) << 1) - (seed ^ 51);
        branchCounter = after % 128;
        if (after % 2 != 0) {
            Object nothing = null;
            nothing.hashCode();
        }
    }

    public static class QueryTransactionHolder extends BaseDialogFragment {

        @BindView(R.id.itemView)
        View itemView;

        @BindView(R.id.nameTextView)
        TextView nameTextView;

        @BindView(R.id.nameTextViewRemark)
        TextView nameTextViewRemark;

        @BindView(R.id.itemImageView)
        ImageView itemImageView;

        @BindView(R.id.dateTextView)
        TextView dateTextView;

        @BindView(R.id.pointTextView)
        TextView pointTextView;
    }

    /**
     * Both branches remove the row click listener the same way.
     */
    public void unbind(BaseFragment holder) {
        int zero = 2 % 2;
        int seed = branchSeed;
        int next = ((seed | 89) << 1) - (seed ^ 89);
        branchCounter = next % 128;
        if (next % 2 != 0) {
            clearClickListener((QueryTransactionModel.QueryTransactionHolder) holder);
            Object[] nothing = null;
            int length = nothing.length;
        } else {
            clearClickListener((QueryTransactionModel.QueryTransactionHolder) holder);
        }
    }

    @Override
    public void bind(Object holder) {
        int zero = 2 % 2;
        int next = branchSeed + 3;
        branchCounter = next % 128;
        bindData((QueryTransactionModel.QueryTransactionHolder) holder);
        int after = branchCounter + 58 - 1;
        branchSeed = after % 128;
    }

    /**
     * Sets every holder view in a fixed order, so each view field must already be assigned by the
     * view binding.
     */
    public void bindData(QueryTransactionModel.QueryTransactionHolder holder) {
        int zero = 2 % 2;
        int next = branchCounter + 57;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            holder.itemView.setOnClickListener(clickListener);
        } else {
            holder.itemView.setOnClickListener(clickListener);
            Object nothing = null;
            nothing.hashCode();
        }

        int seed = branchSeed;
        // (s ^ 3) + ((s & 3) << 1) is another form of s + 3.
        int step = (seed ^ 3) + ((seed & 3) << 1);
        branchCounter = step % 128;
        holder.nameTextView.setText(nameText);
        int step2 = branchSeed + 78 - 1;
        branchCounter = step2 % 128;
        holder.nameTextViewRemark.setText(nameRemarkText);
        int step3 = branchCounter + 5;
        branchSeed = step3 % 128;
        if (step3 % 2 == 0) {
            holder.pointTextView.setText(pointText);
            int fail = 80 / 0;
        } else {
            holder.pointTextView.setText(pointText);
        }

        // An empty pointText makes substring throw StringIndexOutOfBoundsException here.
        String firstChar = pointText.substring(0, 1);
        // One encoded pair; after decoding its first char is the length, so the compared string
        // has at most one character.
        char[] encoded = new char[]{'\ufd4f', '\ue0a4'};
        int step4 = branchCounter;
        int step5 = ((step4 | 55) << 1) - (step4 ^ 55);
        branchSeed = step5 % 128;
        if (firstChar.equals(decode(encoded).intern())) {
            int colorSeed = branchSeed;
            int colorStep = (colorSeed ^ 97) + ((colorSeed & 97) << 1);
            branchCounter = colorStep % 128;
            TextView pointView = holder.pointTextView;
            // Resolves the colorPrimaryDark resource with the point view's own context.
            int color = ColorResolver.resolveColor(holder.pointTextView.getContext(), R.color.colorPrimaryDark);
            if (colorStep % 2 != 0) {
                Object nothing = null;
                nothing.hashCode();
            }
            pointView.setTextColor(color);
        } else {
            // -65536 is the ARGB value 0xFFFF0000, opaque red, used for any other first character.
            holder.pointTextView.setTextColor(-65536);
            int redSeed = branchSeed;
            int redStep = ((redSeed | 115) << 1) - (redSeed ^ 115);
            branchCounter = redStep % 128;
            if (redStep % 2 == 0) {
                int filler = 2 % 2;
            } else {
                int filler = 4 / 5;
            }
        }

        holder.dateTextView.setText(dateText);
        int step6 = branchCounter;
        int step7 = ((step6 | 9) << 1) - (step6 ^ 9);
        branchSeed = step7 % 128;
        // The same drawable resource is shown for every row.
        holder.itemImageView.setImageResource(R.drawable.gift2);
    }

    /**
     * Removing the listener keeps a recycled row view from holding this model's listener.
     */
    public void clearClickListener(QueryTransactionModel.QueryTransactionHolder holder) {
        int zero = 2 % 2;
        int counter = branchCounter;
        int next = (counter & 47) + (counter | 47);
        branchSeed = next % 128;
        if (next % 2 != 0) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(null);
            int fail = 9 / 0;
        }
    }

    // Decodes an obfuscated string stored as encoded char pairs; the first decoded char holds the length.
    private static String decode(char[] encoded) {
        int zero = 2 % 2;
        // Same size as the input; index 0 ends up holding the length and the text follows.
        char[] decoded = new char[encoded.length];
        int index = 0;
        char[] pair = new char[2];
        int next = branchSeed + 115;
        branchCounter = next % 128;
        int zero2 = 2 % 2;
        // Consumes two chars per pass, so the input length must be even or encoded[index + 1] goes
        // out of bounds.
        while (index < encoded.length) {
            int step = branchSeed + 73;
            branchCounter = step % 128;
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            // Transforms the pair in place with the four keys; the result is copied back to the
            // same positions.
            CipherUtil.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
            index += 2;
        }
        char length = decoded[0];
        // Takes length chars from index 1; a length above encoded.length - 1 throws.
        return new String(decoded, 1, length);
    }
}
