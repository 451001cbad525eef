/*
 * A LinearLayout that inflates its own item layout, binds its title text view, and offers setters
 * for the title text, title color and click handling.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ColorResolver;

import tw.com.galvonex.easyhami.R;

public class CreditInfoItemView extends LinearLayout {

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    public CreditInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The layout must be inflated before the bind call, because binding looks for
        // titleTextView among the inflated children.
        inflate(getContext(), R.layout.view_credit_info_item, this);

        ButterKnife.bind(this);
    }

    public void setTitle(int resId) {
        titleTextView.setText(resId);
    }

    public void setTitle(String text) {
        titleTextView.setText(text);
    }

    /**
     * colorId is a resource id that is resolved against the view's context into a color value.
     */
    public void setTitleColor(int colorId) {
        titleTextView.setTextColor(ColorResolver.resolveColor(getContext(), colorId));
    }

    /**
     * The listener goes on the whole item view, not on the title alone.
     */
    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
