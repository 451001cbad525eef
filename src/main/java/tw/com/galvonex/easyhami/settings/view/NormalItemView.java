/*
 * Builds a settings row in code: a horizontal, vertically centred row holding an icon and a column
 * with the title over the subtitle. The setters fill in the texts and the icon. An empty subtitle
 * or a zero icon id hides that part, so the remaining views keep the row to themselves.
 */
package tw.com.galvonex.easyhami.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain settings row: an icon, the title and a subtitle under it.
 */
public class NormalItemView extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;

    public NormalItemView(Context context) {
        this(context, null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp in pixels; at density 2.0 this is 32 px, giving 32 px of side padding and 16 px at
        // the top and bottom.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        iconView = new ImageView(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        texts.addView(titleView);
        texts.addView(subtitleView);
        // A width of 0 with weight 1 lets the text column take all the width the icon leaves.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = padding;
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(texts, textParams);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
        // Null or "" hides the subtitle and frees its space; any other text shows it.
        subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The row's icon (a drawable resource); 0 shows none. */
    public void setIconResId(int resId) {
        if (resId != 0) {
            iconView.setImageResource(resId);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }
}
