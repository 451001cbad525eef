/*
 * Custom LinearLayout that inflates a layout holding an icon and a title, binds both child views
 * with ButterKnife, and fills them from XML attributes when any are given. The two setters let
 * code change the icon or the title later by resource id.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class CardDetailToolBarButton extends LinearLayout {

    @BindView(R.id.buttonIconView)
    ImageView buttonIconView;
    @BindView(R.id.buttonTitleTextView)
    TextView buttonTitleTextView;

    public CardDetailToolBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Inflation has to come before bind so the two @BindView fields can find their views;
        // passing this as the parent attaches the inflated views as children of this button.
        inflate(getContext(), R.layout.view_card_detail_tool_bar_button, this);
        ButterKnife.bind(this);
        // Without attributes, both views keep whatever the layout file sets.
        if (attrs == null) {
            return;
        }
        Resources.Theme theme = getContext().getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.CardDetailToolBarButton, 0, 0);
        try {
            // Attribute 0 is the icon, attribute 1 the title.
            Drawable drawable = typedArray.getDrawable(0);
            buttonIconView.setImageDrawable(drawable);
            String string = typedArray.getString(1);
            buttonTitleTextView.setText(string);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading a value throws.
            typedArray.recycle();
        }
    }

    public void setButtonIconView(int resId) {
        buttonIconView.setImageResource(resId);
    }

    public void setButtonTitleTextView(int resId) {
        buttonTitleTextView.setText(resId);
    }
}
