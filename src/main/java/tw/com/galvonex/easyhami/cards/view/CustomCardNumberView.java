/*
 * A compound view inflates a layout holding title and subtitle text views, binds them with
 * ButterKnife and fills them from XML attributes through the SetDefaultButtonView styleable. The
 * public setters can replace either text at any time after construction.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class CustomCardNumberView extends LinearLayout {
    @BindView(R.id.subtitleTextView)
    TextView subtitleTextView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;

    public CustomCardNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root adds the layout's children to this view, so it must run
        // before bind can find the ids.
        inflate(getContext(), R.layout.view_custom_card_number, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            Context themedContext = getContext();
            Resources.Theme theme = themedContext.getTheme();
            int[] styleable = R.styleable.SetDefaultButtonView;
            // Passing zero for both default style arguments means only the XML attributes and the
            // theme supply values.
            TypedArray typedArray = theme.obtainStyledAttributes(attrs, styleable, 0, 0);
            try {
                // Index 1 is read as the title and index 0 as the subtitle, so these indices must
                // match the styleable's attribute order.
                String title = typedArray.getString(1);
                String subtitle = typedArray.getString(0);
                this.titleTextView.setText(title);
                this.subtitleTextView.setText(subtitle);
            } finally {
                // The finally block releases the TypedArray even if a setText call throws.
                typedArray.recycle();
            }
        }
    }

    public void setTitle(String title) {
        this.titleTextView.setText(title);
    }

    public void setSubtitle(String subTitle) {
        this.subtitleTextView.setText(subTitle);
    }
}
