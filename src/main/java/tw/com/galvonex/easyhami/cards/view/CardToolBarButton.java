/*
 * A toolbar button made of an icon and a title, inflated from its own layout. When XML attributes
 * are given, it reads the icon drawable and the title string from the CardToolBarButton styleable
 * and applies them to the bound views.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class CardToolBarButton extends LinearLayout {
    @BindView(R.id.buttonIconView) ImageView buttonIconView;
    @BindView(R.id.buttonTitleTextView) TextView buttonTitleTextView;

    public CardToolBarButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initView(attributeSet);
    }

    private void initView(AttributeSet attributeSet) {
        inflate(this.getContext(), R.layout.view_card_tool_bar_button, this);
        ButterKnife.bind(this);
        // Without attributes, the icon and title keep whatever the inflated layout defines.
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.CardToolBarButton, 0, 0);
        try {
            // Indices 0 and 1 follow the attribute order in the styleable array; an unset
            // attribute yields null, which clears the icon or empties the title.
            Drawable drawable = typedArray.getDrawable(0);
            this.buttonIconView.setImageDrawable(drawable);
            String string = typedArray.getString(1);
            this.buttonTitleTextView.setText(string);
        } finally {
            typedArray.recycle();
        }
    }
}
