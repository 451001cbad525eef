/*
 * A LinearLayout that inflates the list card layout into itself and binds its views with
 * ButterKnife in the constructor. It exposes a setter for each part, so a list model can fill one
 * row from a card. The visibility setters use GONE, so hidden parts take no space. The two
 * resource setters treat 0 as no resource and clear the view instead. Clicks on the card area and
 * on the refresh icon go to listeners set from outside.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.core.CardImageView;
import app.core.ContainerView;
import core.RippleView;

import tw.com.galvonex.easyhami.R;

/**
 * One card in the card list: its picture, kind, name and number, a right-hand icon, and for
 * cards with points their point kind, balance and the icon that refreshes it.
 */
public class ListCardView extends LinearLayout {

    CardImageView cardImageView;
    TextView cardTypeTextView;
    TextView nameTextView;
    TextView numberTextView;
    ImageView rightIconView;
    RippleView rippleView;
    /**
     * Holds the point kind icon, the balance and the refresh icon; setShowPointView hides them
     * together.
     */
    ContainerView pointLayout;
    ImageView cardPointTypeImageView;
    TextView cardPointView;
    ImageView refreshPointView;
    /**
     * The card area whose clicks go to the listener given to setCardInfoClickListener.
     */
    ContainerView constraintLayout;

    public ListCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_cards_epoxy_list_card, this);
        ButterKnife.bind(this);
    }

    /** The kind of card (a string resource); 0 shows none. */
    public void setCardTypeTitle(int resId) {
        // 0 is not a valid resource id and setText(int) would throw on it, so a null text clears
        // the view instead.
        if (resId != 0) {
            cardTypeTextView.setText(resId);
        } else {
            cardTypeTextView.setText(null);
        }
    }

    public void setShowTitleAndIcon(boolean show) {
        // The title and the right icon always share one visibility.
        int visibility = show ? View.VISIBLE : View.GONE;
        cardTypeTextView.setVisibility(visibility);
        rightIconView.setVisibility(visibility);
    }

    public void setImageDrawable(Drawable drawable) {
        cardImageView.setImageDrawable(drawable);
    }

    public void setCardName(String name) {
        nameTextView.setText(name);
    }

    public void setCardNumber(String number) {
        numberTextView.setText(number);
    }

    public void setShowCardNumberView(boolean show) {
        numberTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setRightIconImage(Drawable drawable) {
        rightIconView.setImageDrawable(drawable);
    }

    public void setPoint(String point) {
        cardPointView.setText(point);
    }

    public void setShowPointView(boolean show) {
        pointLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The point kind's icon (a drawable resource); 0 shows none. */
    public void setPointTypeForImageView(int resId) {
        // A 0 clears the icon with a null drawable rather than keeping whatever image the view
        // showed before.
        if (resId != 0) {
            cardPointTypeImageView.setImageResource(resId);
        } else {
            cardPointTypeImageView.setImageDrawable(null);
        }
    }

    public void setShowPointTypeView(boolean show) {
        // This hides only the point kind icon; the balance and the refresh icon keep the
        // visibility of pointLayout.
        cardPointTypeImageView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setRefreshPointViewClickListener(View.OnClickListener listener) {
        // Only the refresh icon takes this listener, not the whole point group.
        refreshPointView.setOnClickListener(listener);
    }

    public void setCardInfoClickListener(View.OnClickListener listener) {
        constraintLayout.setOnClickListener(listener);
    }
}
