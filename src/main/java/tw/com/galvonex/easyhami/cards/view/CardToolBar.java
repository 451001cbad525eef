/*
 * A toolbar holding three bound buttons, inflated from its own layout and bound by ButterKnife
 * during construction. Callers attach click handling through the three setters, each of which
 * forwards its listener to exactly one of the bound buttons.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class CardToolBar extends LinearLayout {
    @BindView(R.id.payByReaderButton) CardToolBarButton payByReaderButton;
    @BindView(R.id.payByScanButton) CardToolBarButton payByScanButton;
    @BindView(R.id.refreshPointButton) CardToolBarButton refreshPointButton;

    public CardToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initView(attributeSet);
    }

    private void initView(AttributeSet attributeSet) {
        inflate(this.getContext(), R.layout.view_card_tool_bar, this);
        ButterKnife.bind(this);
    }

    /**
     * The buttons are bound in the constructor, so these setters work on any constructed toolbar,
     * and a later call replaces the listener set before it.
     */
    public void setPayByReaderClickListener(View.OnClickListener onClickListener) {
        this.payByReaderButton.setOnClickListener(onClickListener);
    }

    public void setPayByScanClickListener(View.OnClickListener onClickListener) {
        this.payByScanButton.setOnClickListener(onClickListener);
    }

    public void setRefreshPointClickListener(View.OnClickListener onClickListener) {
        this.refreshPointButton.setOnClickListener(onClickListener);
    }
}
