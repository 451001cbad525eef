/*
 * LinearLayout that fills itself from the view_card_header layout resource when built from XML.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import tw.com.galvonex.easyhami.R;

public class CardHeaderView extends LinearLayout {

    public CardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Passing this as root attaches the inflated views as children of this layout.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_card_header, this);
    }
}
