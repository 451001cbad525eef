/*
 * Inflates a layout with a title, a subtitle and a setup button into this row, binds those three
 * children, and fills both texts from XML attributes when any are given. Callers can then change
 * the texts, the button label and the click listener, and switch the button's look, which uses the
 * context field stored by the constructor.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ColorResolver;

import tw.com.galvonex.easyhami.R;

public class SetDefaultButtonView extends LinearLayout {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.subtitleTextView)
    TextView subtitleTextView;
    @BindView(R.id.setupButton)
    Button setupButton;
    /**
     * Set only after initView returns, so it is still null while the layout is inflated.
     */
    Context context;

    public SetDefaultButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
        this.context = context;
    }

    private void initView(AttributeSet attrs) {
        TypedArray typeArray;
        inflate(getContext(), R.layout.view_set_default_button, this);
        ButterKnife.bind(this);

        // Index 1 fills the title and index 0 the subtitle; an attribute that is not set gives
        // null, which leaves that text empty.
        if (attrs != null) {
            typeArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SetDefaultButtonView, 0, 0);
            try {
                String string = typeArray.getString(1);
                titleTextView.setText(string);
                String string2 = typeArray.getString(0);
                subtitleTextView.setText(string2);
            } finally {
                // Runs in finally so the array is given back even if setText throws.
                typeArray.recycle();
            }
        }
    }

    public void setSetupButtonTitleRes(int res) {
        this.setupButton.setText(res);
    }

    public void setSetupButtonDefault(boolean withDefault) {
        // true gives the disabled text color and background, and false gives the primary color and
        // the enabled background; only the look changes, and the click listener stays active
        // either way.
        if (withDefault) {
            this.setupButton.setTextColor(ColorResolver.getColor(context, R.color.button_disable));
            this.setupButton.setBackground(ColorResolver.getDrawable(context, R.drawable.bg_set_default_button_disable));
        } else {
            Button button = this.setupButton;
            Context context = this.context;
            button.setTextColor(ColorResolver.getColor(context, R.color.colorPrimary));
            this.setupButton.setBackground(ColorResolver.getDrawable(this.context, R.drawable.bg_set_default_button_enable));
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        this.setupButton.setOnClickListener(listener);
    }

    public void setTitle(int res) {
        this.titleTextView.setText(res);
    }

    public void setSubtitle(int res) {
        this.subtitleTextView.setText(res);
    }
}
