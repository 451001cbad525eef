package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

/**
 * The bar above a card's details: pay by card reader, and the card's points with the icon that
 * refreshes them.
 */
public class CardDetailToolBar extends LinearLayout {

    CardDetailToolBarButton payByReaderButton;
    TextView pointTextView;
    LinearLayout pointView;
    ImageView refreshIcon;

    public CardDetailToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(getContext(), R.layout.view_card_detail_tool_bar, this);
        ButterKnife.bind(this);
    }

    /** A card that can't pay by reader shows the button greyed out and ignores taps on it. */
    public void setPayByReaderEnable(boolean enabled) {
        payByReaderButton.setEnabled(enabled);
        payByReaderButton.setAlpha(enabled ? 1f : 0.4f);
    }

    public void setPayByReaderClickListener(View.OnClickListener listener) {
        payByReaderButton.setOnClickListener(listener);
    }

    public void setRefreshIconClickListener(View.OnClickListener listener) {
        refreshIcon.setOnClickListener(listener);
    }

    public void setPointViewEnable(boolean enabled) {
        pointView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setPoint(String point) {
        pointTextView.setText(point);
    }
}
