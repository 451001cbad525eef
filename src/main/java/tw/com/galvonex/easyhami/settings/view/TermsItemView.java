/*
 * A settings row that the constructor fills by inflating its layout into this LinearLayout and
 * binding the icon and name views, so setTitle and setIconResId can be called afterwards.
 */
package tw.com.galvonex.easyhami.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ColorResolver;

import tw.com.galvonex.easyhami.R;

public class TermsItemView extends LinearLayout {

    @BindView(R.id.iconImageView)
    ImageView iconImageView;

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    public TermsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_settings_terms_item, this);
        // Binding must follow inflate, because the bound views exist only once the layout's
        // children are attached to this view.
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        nameTextView.setText(title);
    }

    public void setIconResId(int resId) {
        iconImageView.setImageDrawable(ColorResolver.getDrawable(getContext(), resId));
    }
}
