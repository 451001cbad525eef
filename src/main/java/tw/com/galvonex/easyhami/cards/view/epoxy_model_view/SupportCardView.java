/*
 * Custom LinearLayout that fills itself with the support-card item layout and lets callers set the
 * drawable shown in its ImageView. The constructor inflates and binds before returning, so
 * cardImageView is set before setImageDrawable runs. The counters are static and shared by every
 * instance, so the branch each call takes depends on all earlier calls.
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

public class SupportCardView extends LinearLayout {
    // Branch-selection counters; the first always stays even, the second odd.
    private static int evenCounter = 0;
    private static int oddCounter = 1;

    @BindView(R.id.cardImageView)
    ImageView cardImageView;

    public SupportCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        int i = evenCounter + 41;
        oddCounter = i % 128;
        // First call: evenCounter is 0, so i is 41, which is odd, and case 1 runs. The layout is
        // inflated before binding so that the view with id cardImageView exists when ButterKnife
        // looks it up.
        switch (i % 2 == 0 ? 0 : 1) {
            case 1:
                inflate(getContext(), R.layout.view_cards_epoxy_support_card_item, this);
                ButterKnife.bind(this);
                break;
            default:
                inflate(getContext(), R.layout.view_cards_epoxy_support_card_item, this);
                ButterKnife.bind(this);
                Object[] objArr = null;
                int length = objArr.length;
                break;
        }
        int i2 = oddCounter + 111;
        evenCounter = i2 % 128;
    }

    public void setImageDrawable(Drawable drawable) {
        int i = evenCounter + 7;
        oddCounter = i % 128;
        this.cardImageView.setImageDrawable(drawable);
        int i2 = evenCounter + 43;
        oddCounter = i2 % 128;
        // With evenCounter at 24 after the first initView, i2 is 67, which is odd, so this block
        // is skipped.
        if (i2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}
