/*
 * Inflates the introduction layout into this LinearLayout and fills in a logo, title, description
 * and background from resource ids passed to its setters. The constructor runs initViews, which
 * inflates the layout and then binds the annotated fields through ButterKnife. The setters
 * dereference those fields, so they may run only after construction. Every method also advances
 * two static counters, flowStep and flowCursor, which all instances share; no shown code reads
 * them to decide what is displayed.
 */
package tw.com.galvonex.easyhami.register.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ContainerView;
import app.core.ColorResolver;

import tw.com.galvonex.easyhami.R;

public class IntroductionView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in initViews and null until then, like the other bound fields.
     */
    @BindView(R.id.logoImageView)
    ImageView logoImageView;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.descTextView)
    TextView descTextView;

    @BindView(R.id.containView)
    ContainerView containView;

    public IntroductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    // Control-flow counters.
    private static int flowStep = 1;
    /**
     * Both counters stay within 0 to 127 as long as they start non-negative, because every update
     * ends with % 128.
     */
    private static int flowCursor = 0;

    private void initViews() {
        try {
            int cursorValue = flowCursor;
            int cursorMask = flowCursor;
            // This equals (flowCursor + 13) % 128, since twice (a | b) minus (a ^ b) is a + b;
            // from flowCursor 0 it yields 13.
            flowStep = (((cursorValue | 13) << 1) - (cursorMask ^ 13)) % 128;
        } catch (Exception e) {
            throw e;
        }

        // Inflation must come before bind, or the ids that bind looks up are not yet children of
        // this view.
        inflate(this.getContext(), R.layout.view_introduction, this);
        flowStep = (flowCursor + 121) % 128;
        ButterKnife.bind(this);
    }

    public void setLogo(int logoResId) {
        try {
            int stepValue = flowStep;
            int stepMask = flowStep;
            flowCursor = (((stepValue | 83) << 1) - (stepMask ^ 83)) % 128;
        } catch (Exception e) {
            throw e;
        }

        ImageView imageView = this.logoImageView;
        Context context = this.getContext();

        try {
            // This leaves flowCursor at (flowStep + 5) % 128; with flowStep 121 that is 126.
            int next = flowStep + 6;
            flowCursor = (next - 1) % 128;
        } catch (ArrayStoreException e) {
            throw e;
        }

        imageView.setImageDrawable(ColorResolver.resolveDrawable(context, logoResId));
    }

    public void setTitle(int titleTextResId) {
        TextView textView;
        try {
            textView = this.titleTextView;
            int stepValue = flowStep;
            int stepMask = flowStep;
            flowCursor = (((stepValue | 73) << 1) - (stepMask ^ 73)) % 128;
        } catch (Exception e) {
            throw e;
        }

        textView.setText(titleTextResId);
        flowCursor = (flowStep + 14 - 1) % 128;
    }

    public void setDesc(int descTextResId) {
        TextView textView;
        try {
            textView = this.descTextView;
            int cursorValue = flowCursor;
            int cursorMask = flowCursor;
            flowStep = (((cursorValue | 31) << 1) - (cursorMask ^ 31)) % 128;
        } catch (Exception e) {
            throw e;
        }

        textView.setText(descTextResId);
    }

    public void setBgColor(int bgColorResId) {
        try {
            int cursorValue = flowCursor;
            int cursorMask = flowCursor;
            flowStep = (((cursorValue | 65) << 1) - (cursorMask ^ 65)) % 128;
        } catch (Exception e) {
            throw e;
        }

        ContainerView container = this.containView;
        Context context = this.getContext();

        // The id is first resolved to a colour value, because setBackgroundColor would read a raw
        // resource id as a colour.
        container.setBackgroundColor(ColorResolver.resolveColor(context, bgColorResId));

        try {
            int next = flowCursor + 57;
            flowStep = next % 128;
        } catch (Exception e) {
            throw e;
        }
    }
}
