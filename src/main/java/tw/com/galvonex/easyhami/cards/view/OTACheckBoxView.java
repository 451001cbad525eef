/*
 * Custom LinearLayout row that shows a checkbox with title and subtitle text, where a tap anywhere
 * on the row toggles the checkbox. The constructor inflates the layout, binds the child views
 * through ButterKnife and then attaches the row click handler. The setters and isChecked forward
 * to those bound children, so they rely on that binding having already run.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.CheckBoxView;

import tw.com.galvonex.easyhami.R;

public class OTACheckBoxView extends LinearLayout {

    @BindView(R.id.checkBox)
    CheckBoxView checkBox;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.subtitleTextView)
    TextView subtitleTextView;
    @BindView(R.id.otaItemLayout)
    LinearLayout otaItemLayout;

    public OTACheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come before bindClickListener, because otaItemLayout is only assigned
        // once ButterKnife.bind has run.
        inflateLayout(attrs);
        bindClickListener();
    }

    private void inflateLayout(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_ota_checkbox, this);
        ButterKnife.bind(this);
    }

    /**
     * Takes a string resource id, while setSubtitle takes literal text.
     */
    public void setTitle(int title) {
        titleTextView.setText(title);
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setSubtitle(String value) {
        subtitleTextView.setText(value);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    private void bindClickListener() {
        otaItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!checkBox.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        });
    }
}
