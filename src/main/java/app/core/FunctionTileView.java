/*
 * A vertical tile that inflates a layout with an icon and a title, writes into those two child
 * views through its setters, and installs a click listener on the whole tile. Every constructor
 * funnels into the four-argument one, so the child view fields are set before any setter runs.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FunctionTileView extends LinearLayout {
    private TextView titleView;
    private ImageView iconView;

    public FunctionTileView(final Context context) {
        // Null attributes and zero style values pass down to the four-argument constructor, which
        // does all of the setup.
        this(context, null);
    }

    public FunctionTileView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionTileView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FunctionTileView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, tw.com.galvonex.easyhami.R.layout.function_tile_layout, this);
        this.setOrientation(VERTICAL);
        // Both ids must exist in the inflated layout, because findViewById returns null otherwise
        // and the setters use these fields unchecked.
        iconView = findViewById(io.card.payment.R.id.icon);
        titleView = findViewById(io.card.payment.R.id.title);
    }

    public void setTitle(int res) {
        TextView textView = titleView;
        String string = getContext().getString(res);
        textView.setText(string);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIcon(String iconName) {
        ImageLoader.with(getContext()).load(iconName).placeholder(tw.com.galvonex.easyhami.R.drawable.voucher_placeholder).into(iconView);
    }

    public void setStartActivityByUriOrUrl(String uriOrUrl, int checkFeatureId, Integer cardId) {
        // The listener takes cardId before checkFeatureId, the reverse of this method's order, and
        // it replaces any click listener set earlier.
        setOnClickListener(new ActivityClickListener(this, uriOrUrl, cardId, checkFeatureId));
    }

    public void bindClickAction(String uriOrUrl, String token) {
        // The token is stored as the listener's label.
        setOnClickListener(new UrlClickListener(this, uriOrUrl, token));
    }
}
