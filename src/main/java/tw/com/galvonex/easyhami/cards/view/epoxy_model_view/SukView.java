/*
 * Inflates the view_card_suk layout into this LinearLayout, binds sukTextView from it with
 * ButterKnife, and lets setSuk write a string into that text view. The constructor runs initView,
 * so the field is set once construction ends.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class SukView extends LinearLayout {

    private static int stateA = 0;

    private static int stateB = 1;

    @BindView(R.id.sukTextView)
    TextView sukTextView;

    public SukView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);

    }

    private void initView(AttributeSet attrs) {
        // (stateA & 87) + (stateA | 87) equals stateA + 87, so with stateA at 0, stateB becomes
        // 87.
        int counter = (stateA & 87) + (stateA | 87);
        stateB = counter % 128;
        // Inflation must come before ButterKnife.bind, which looks for sukTextView among the
        // children added here.
        inflate(getContext(), R.layout.view_card_suk, this);
        counter = stateB + 23;
        stateA = counter % 128;
        ButterKnife.bind(this);
        counter = (stateA & 55) + (stateA | 55);
        stateB = counter % 128;
    }

    public void setSuk(String suk) {
        int counter = (stateA & 77) + (stateA | 77);
        stateB = counter % 128;
        if (counter % 2 != 0) {
            sukTextView.setText(suk);
        } else {
            sukTextView.setText(suk);
            // Deliberate trap; stateA only ever holds even values, so this branch is not taken.
            int trap = 80 / 0;
        }
    }
}
