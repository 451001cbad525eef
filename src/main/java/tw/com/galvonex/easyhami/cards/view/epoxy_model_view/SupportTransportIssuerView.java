/*
 * Custom LinearLayout that inflates the support-card item layout, binds its ImageView through
 * ButterKnife in the constructor and lets callers set that image's drawable. The counters are
 * static and shared by every instance, and they pick the branches.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class SupportTransportIssuerView extends LinearLayout {
    // Branch-selection counters; the first always stays even, the second odd.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    @BindView(R.id.cardImageView)
    ImageView cardImageView;

    public SupportTransportIssuerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        int i = evenCounter + 89;
        oddCounter = i % 128;
        inflate(getContext(), R.layout.view_cards_epoxy_support_card_item, this);
        ButterKnife.bind(this);
        int i2 = oddCounter + 97;
        evenCounter = i2 % 128;
        // First call: i is 89, so oddCounter is 89 and i2 is 186, which is even, so this block is
        // skipped. evenCounter then ends at 214 % 128 = 86.
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i3 = oddCounter + 125;
        evenCounter = i3 % 128;
    }

    public void setImageDrawable(Drawable drawable) {
        int i = evenCounter + 99;
        oddCounter = i % 128;
        this.cardImageView.setImageDrawable(drawable);
        int i2 = evenCounter + 47;
        oddCounter = i2 % 128;
        // With evenCounter at 86, i2 is 133, which is odd, so this block is skipped.
        if (i2 % 2 == 0) {
            Object nullTarget = null;
            nullTarget.hashCode();
        }
    }
}
