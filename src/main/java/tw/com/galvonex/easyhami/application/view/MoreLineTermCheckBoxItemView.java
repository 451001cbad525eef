/*
 * An item view that inflates a layout holding a check box, a title, a description and a show-more
 * image, binds them with ButterKnife, and offers setters that pass text, visibility, checked state
 * and listeners to those children. Clicks on the inner container go to a MoreLineTermClickListener
 * built around this view, and the static onContainerClicked entry point flips the check box.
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

import app.core.CheckBoxView;
import app.core.ContainerView;
import app.core.MoreLineTermClickListener;

import tw.com.galvonex.easyhami.R;

public class MoreLineTermCheckBoxItemView extends ContainerView {
    /**
     * These fields stay null until ButterKnife.bind runs in initView, so each setter relies on the
     * constructor having finished.
     */
    @BindView(R.id.checkBox)
    CheckBoxView checkBox;
    @BindView(R.id.constraintLayout)
    ContainerView constraintLayout;
    @BindView(R.id.descTextView)
    TextView descTextView;
    @BindView(R.id.showMoreImageView)
    ImageView showMoreImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;

    public MoreLineTermCheckBoxItemView(final Context context, final AttributeSet set) {
        super(context, set);
        // Inflation and binding must come before bindClickListener, which reads constraintLayout;
        // swapping the two calls would use an unbound field.
        this.initView(set);
        this.bindClickListener();
    }

    private void initView(final AttributeSet set) {
        // Passing this as the root attaches the inflated children directly to this view, so bind
        // finds their ids here.
        inflate(this.getContext(), R.layout.item_more_line_term_check_box_item_view, this);
        ButterKnife.bind(this);
    }

    public void setTitle(final int resId) {
        this.titleTextView.setText(resId);
    }

    public void setTitle(final String title) {
        this.titleTextView.setText(title);
    }

    public void setCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        this.checkBox.setOnCheckedChangeListener(listener);
    }

    public void setDesc(final int resId) {
        this.descTextView.setText(resId);
    }

    public void setDesc(final String desc) {
        this.descTextView.setText(desc);
    }

    public void setChecked(final boolean checked) {
        this.checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return this.checkBox.isChecked();
    }

    /**
     * Takes a View visibility constant; View.GONE also removes the description's space from the
     * layout, unlike View.INVISIBLE.
     */
    public void setDescVisibility(final int visibility) {
        this.descTextView.setVisibility(visibility);
    }

    public void setOnClickShowMoreListener(final View.OnClickListener listener) {
        this.showMoreImageView.setOnClickListener(listener);
    }

    public void setShowMoreVisibility(final int visibility) {
        this.showMoreImageView.setVisibility(visibility);
    }

    private void bindClickListener() {
        final ContainerView container = this.constraintLayout;
        final MoreLineTermClickListener onClickListener = new MoreLineTermClickListener(this);
        container.setOnClickListener(onClickListener);
    }

    /**
     * Inverts the current state: unchecked becomes checked, checked becomes unchecked.
     */
    private void toggleChecked(final View view) {
        if (!this.checkBox.isChecked()) {
            this.checkBox.setChecked(true);
        } else {
            this.checkBox.setChecked(false);
        }
    }

    // Called by the container's click listener to toggle the check box.
    public static void onContainerClicked(final MoreLineTermCheckBoxItemView itemView, final View view) {
        itemView.toggleChecked(view);
    }
}
