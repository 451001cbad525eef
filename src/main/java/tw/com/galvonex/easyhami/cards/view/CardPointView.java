/*
 * A compound view that inflates its own layout into itself, binds the contained text view and
 * shows an integer point count as plain decimal text.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class CardPointView extends LinearLayout {
    @BindView(R.id.pointTextView) TextView pointTextView;

    private void initView(AttributeSet attributeSet){
        // Inflating must come before binding, because the bound view exists only once the layout
        // is attached here.
        inflate(getContext(), R.layout.view_card_point, this);
        ButterKnife.bind(this);
    }

    public CardPointView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(attributeSet);
    }

    public void setPoint(int point) {
        pointTextView.setText(String.valueOf(point));
    }
}
