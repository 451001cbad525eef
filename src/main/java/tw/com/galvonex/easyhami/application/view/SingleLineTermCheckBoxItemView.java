/*
 * A container that inflates a one-line term row and binds a checkbox, a show-more image and a
 * title to fields. Its methods pass titles, checked state, listeners and visibility straight to
 * those children. A tap on the title goes to a SingleLineTermClickListener built with this view,
 * and toggleCheckBoxFor lets outside code reach the private toggle.
 */
package tw.com.galvonex.easyhami.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.SingleLineTermClickListener;
import app.core.ContainerView;
import app.core.CheckBoxView;

import tw.com.galvonex.easyhami.R;

public class SingleLineTermCheckBoxItemView extends ContainerView {

    @BindView(R.id.checkBox)
    CheckBoxView checkBox;

    @BindView(R.id.showMoreImageView)
    ImageView showMoreImageView;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    public SingleLineTermCheckBoxItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews must run before setupListeners, since titleTextView stays null until
        // ButterKnife.bind fills it.
        initViews(attrs);
        setupListeners();
    }

    private void initViews(AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children here, so the bind that
        // follows finds their ids.
        inflate(getContext(), R.layout.item_single_line_term_check_box_item_view, this);
        ButterKnife.bind(this);
    }

    public void setTitle(int resId) {
        titleTextView.setText(resId);
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setOnClickShowMoreListener(OnClickListener listener) {
        showMoreImageView.setOnClickListener(listener);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setShowMoreVisibility(int visibility) {
        showMoreImageView.setVisibility(visibility);
    }

    private void setupListeners() {
        titleTextView.setOnClickListener(new SingleLineTermClickListener(this));
    }

    private void toggleCheckBox(View view) {
        // Sets the checkbox to the opposite of its current state, so each call flips it once.
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }

    // Called from the title click listener.
    public static void toggleCheckBoxFor(SingleLineTermCheckBoxItemView view, View paramView) {
        view.toggleCheckBox(paramView);
    }
}
