/*
 * Builds a settings row from the view_settings_epoxy_switch_item layout with an icon, a title, a
 * subtitle and a SwitchCompat toggle. The constructor inflates that layout into this LinearLayout
 * and binds the four @BindView fields through ButterKnife, so the setters depend on construction
 * having finished. Each setter passes its value to one bound child view, and the static counters
 * they update are shared by every instance.
 */
package tw.com.galvonex.easyhami.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ColorResolver;
import android.support.v7.widget.SwitchCompat;

import tw.com.galvonex.easyhami.R;

/**
 * Switch 設定物件 class
 */

public class SwitchItemView extends LinearLayout {
    // Control-flow counters: flowState stays even and flowToggle odd, so the failing branches never run.
    private static int flowState = 0;
    private static int flowToggle = 1;
    /**
     * Assigned when ButterKnife.bind runs in initView, which uses the generated
     * SwitchItemView_ViewBinding, and null until then.
     */
    @BindView(R.id.iconImageView)
    ImageView iconImageView;
    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.subtitleTextView)
    TextView subtitleTextView;

    @BindView(R.id.switchCompat)
    SwitchCompat switchCompat;

    /**
     * This is the only constructor, so the row is built from XML or with explicit attributes.
     */
    public SwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        int i = 2 % 2;
        int step = (flowState & 0x21) + (flowState | 0x21);
        flowToggle = step % 128;
        if (step % 2 != 0) {
            // Inflating with this as the root attaches the layout's children to this row, so bind
            // has to come after it for the id lookups to find them.
            inflate(getContext(), R.layout.view_settings_epoxy_switch_item, this);
            ButterKnife.bind(this);
        } else {
            inflate(getContext(), R.layout.view_settings_epoxy_switch_item, this);
            ButterKnife.bind(this);
            int crash = 54 / 0;
        }
        int next = (flowState ^ 0x77) + ((flowState & 0x77) << 1);
        flowToggle = next % 128;
        if (next % 2 == 0) {
            ((SwitchItemView) null).hashCode();
        }
    }

    public void setTitle(String str) {
        int i = 2 % 2;
        int step = flowState + 52 - 1;
        flowToggle = step % 128;
        this.nameTextView.setText(str);
        int next = flowState + 23;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            ((SwitchItemView) null).hashCode();
        }
    }

    /**
     * ColorResolver.getDrawable resolves resId against this view's context before the icon is
     * replaced.
     */
    public void setIconResId(int resId) {
        int i = 2 % 2;
        int step = ((flowToggle | 0xb) << 1) - (flowToggle ^ 0xb);
        flowState = step % 128;
        int parity = step % 2;
        this.iconImageView.setImageDrawable(ColorResolver.getDrawable(getContext(), resId));
        int next = flowState + 121;
        flowToggle = next % 128;
    }

    public void setSubtitle(String str) {
        int i = 2 % 2;
        int step = ((flowState | 0x47) << 1) - (flowState ^ 0x47);
        flowToggle = step % 128;
        if (step % 2 == 0) {
            this.subtitleTextView.setText(str);
            int length = ((Object[]) null).length;
        } else {
            this.subtitleTextView.setText(str);
        }
    }

    /**
     * setChecked notifies any listener already registered through setOnCheckedChangeListener when
     * the state changes. Set the initial state before adding a listener if it should not fire.
     */
    public void setSwitchCompatOn(boolean checked) {
        int i = 2 % 2;
        int step = flowState + 78 - 1;
        flowToggle = step % 128;
        this.switchCompat.setChecked(checked);
        int next = (flowToggle ^ 0x7d) + ((flowToggle & 0x7d) << 1);
        flowState = next % 128;
    }

    /**
     * Replaces any listener set earlier, and passing null removes it.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        int i = 2 % 2;
        int step = flowToggle + 77;
        flowState = step % 128;
        this.switchCompat.setOnCheckedChangeListener(onCheckedChangeListener);
        int next = ((flowState | 0x3d) << 1) - (flowState ^ 0x3d);
        flowToggle = next % 128;
    }
}
