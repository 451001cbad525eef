/*
 * Inflates a card-number layout into itself and binds the layout's number text and card image
 * children through ButterKnife, so callers can set a number string and an image resource.
 * Inflation comes before binding so the bound IDs exist in this view's hierarchy.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class PointCardNumberView extends LinearLayout {

    @BindView(R.id.cardNumberTextView) TextView cardNumberTextView;
    @BindView(R.id.cardImageView) ImageView cardImageView;

    public PointCardNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Passing this as root attaches the inflated children directly to this LinearLayout, which
        // is where ButterKnife.bind then searches for them.
        inflate(getContext(), R.layout.view_card_point_cardnumber, this);
        ButterKnife.bind(this);
    }

    public void setCardNumber(String cardNumber) {
        cardNumberTextView.setText(cardNumber);
    }

    public void setCardImage(int cardImageResId) {
        cardImageView.setImageResource(cardImageResId);
    }
}
