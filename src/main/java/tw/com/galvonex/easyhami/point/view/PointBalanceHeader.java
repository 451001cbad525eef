/*
 * Inflates the point-balance header layout into this LinearLayout, binds its child views by ID and
 * then lets callers restyle the balance text or fetch individual children. setBalance switches
 * between two looks: a large number with a unit label and a visible show-card icon, or smaller
 * text with no unit and the icon removed. The getters return bound fields directly or search the
 * RL_cardInfo subtree on each call. Two static counters are shared by every instance, and each
 * method advances them by a constant kept modulo 128.
 */
package tw.com.galvonex.easyhami.point.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.CardImageView;

import tw.com.galvonex.easyhami.R;

public class PointBalanceHeader extends LinearLayout {
    // Bookkeeping counters updated by every member of this view.
    private static int flowState = 0;
    private static int flowParity = 1;

    @BindView(R.id.hamiPointDisplayArea)
    public View hamiPointDisplayArea;
    @BindView(R.id.RL_cardInfo)
    public RelativeLayout RL_cardInfo;
    @BindView(R.id.LL_pointInfo)
    public LinearLayout LL_pointInfo;
    @BindView(R.id.IV_qrcode)
    public ImageView IV_qrcode;
    @BindView(R.id.IV_showPointCard)
    public ImageView IV_showPointCard;
    @BindView(R.id.IV_hidePointCard)
    public ImageView IV_hidePointCard;
    @BindView(R.id.IV_editPointCard)
    public ImageView IV_editPointCard;
    @BindView(R.id.RL_pointCard)
    public RelativeLayout RL_pointCard;
    @BindView(R.id.pointTextView)
    TextView pointTextView;
    @BindView(R.id.pointUnitView)
    TextView pointUnitView;

    /**
     * This two-argument form is the constructor Android calls when the view is declared in an XML
     * layout, so setup has to happen here.
     */
    public PointBalanceHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The order matters: inflate must add the children before ButterKnife.bind looks up their IDs,
     * and the bound fields stay null until bind has run.
     */
    private void initView() {
        int i = 2 % 2;
        int i2 = flowState;
        // The bit expression equals i2 + 75, because 2(a|b) − (a^b) = a + b. For example,
        // flowState 10 gives 85, and flowParity becomes 85 % 128 = 85.
        int i3 = (((i2 | 75) << 1) - (i2 ^ 75));
        flowParity = i3 % 128;
        inflate(getContext(), R.layout.view_point_balance_header, this);
        if ((i3 % 2) == 0) {
            int i4 = 35 / 0;
        }
        ButterKnife.bind(this);
        int i5 = (flowParity + 56) - 1;
        flowState = i5 % 128;
        // The gray SRC_IN filter keeps the icon's shape but replaces all of its colour. It can
        // only run after bind has filled IV_hidePointCard.
        this.IV_hidePointCard.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        int i6 = flowParity;
        int i7 = (i6 & 113) + (i6 | 113);
        flowState = i7 % 128;
    }

    /**
     * A nonzero i selects the numeric style. Zero selects the text-only style. In both cases str
     * is shown unchanged.
     */
    public void setBalance(String str, int i) {
        int i2 = 2 % 2;
        int i3 = flowState;
        int i4 = ((i3 | 77) << 1) - (i3 ^ 77);
        flowParity = i4 % 128;
        if (i != 0) {
            this.pointTextView.setTextSize(45.0f);
            this.pointTextView.setText(str);
            this.pointUnitView.setText(R.string.str_point_activity_point);
            int i5 = flowParity;
            int i6 = ((i5 | 115) << 1) - (i5 ^ 115);
            flowState = i6 % 128;
            // 0 is View.VISIBLE, so the show-card icon appears only while a real balance is
            // displayed.
            this.IV_showPointCard.setVisibility(0);
            int i7 = flowParity + 23;
            flowState = i7 % 128;
        } else {
            int i5 = flowState;
            int i6 = (i5 & 53) + (i5 | 53);
            flowParity = i6 % 128;
            // The smaller 25-unit size is used here, against 45 for a balance, so that longer text
            // fits the same area.
            this.pointTextView.setTextSize(25.0f);
            this.pointTextView.setText(str);
            if ((i6 % 2) == 0) {
                int i7 = 88 / 0;
            }
            int i8 = flowParity + 67;
            flowState = i8 % 128;
            // The unit label is cleared here so a label left over from an earlier nonzero call
            // does not remain beside the text.
            this.pointUnitView.setText("");
            int i9 = flowState;
            int i10 = ((i9 | 25) << 1) - (i9 ^ 25);
            flowParity = i10 % 128;
            // 8 is View.GONE, which removes the icon from the layout entirely rather than leaving
            // an empty gap.
            this.IV_showPointCard.setVisibility(8);
        }
        int i11 = flowParity;
        // (a^b) + ((a&b)<<1) also equals a + b, so this step simply adds 21 to flowParity.
        int i12 = (i11 ^ 21) + ((i11 & 21) << 1);
        flowState = i12 % 128;
        if ((i12 % 2) != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public RelativeLayout getCardInfo() {
        int i = 2 % 2;
        int i2 = flowState;
        int i3 = (((i2 | 31) << 1) - (i2 ^ 31));
        flowParity = i3 % 128;
        RelativeLayout relativeLayout = this.RL_cardInfo;
        int i4 = flowState;
        int i5 = (i4 ^ 89) + ((i4 & 89) << 1);
        flowParity = i5 % 128;
        return relativeLayout;
    }

    public ImageView getQrCode() {
        int i = 2 % 2;
        int i2 = flowState;
        int i3 = (i2 ^ 11) + ((i2 & 11) << 1);
        flowParity = i3 % 128;
        ImageView imageView = this.IV_qrcode;
        if (i3 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i4 = flowParity;
        int i5 = (((i4 | 83) << 1) - (i4 ^ 83));
        flowState = i5 % 128;
        if (!(i5 % 2 == 0)) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return imageView;
    }

    public ImageView getEditPointCard() {
        int i = 2 % 2;
        int i2 = flowState;
        int i3 = ((i2 | 49) << 1) - (i2 ^ 49);
        flowParity = i3 % 128;
        if (i3 % 2 != 0) {
            return this.IV_editPointCard;
        }
        ImageView imageView = this.IV_editPointCard;
        Object obj = null;
        obj.hashCode();
        return imageView;
    }

    public View getHamiPointDisplayArea() {
        int i = 2 % 2;
        int i2 = (flowState + 94) - 1;
        flowParity = i2 % 128;
        View view = this.hamiPointDisplayArea;
        int i3 = (flowParity + 126) - 1;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            return view;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return view;
    }

    public TextView getNowPoint() {
        int i = 2 % 2;
        int i2 = (flowParity + 118) - 1;
        flowState = i2 % 128;
        // findViewById searches only inside RL_cardInfo on each call and returns null if no child
        // there has the ID. The result is cast without a check.
        TextView textView = (TextView) this.RL_cardInfo.findViewById(R.id.TV_nowPoint);
        int i3 = flowParity + 75;
        flowState = i3 % 128;
        return textView;
    }

    public ImageView getCardBg() {
        int i = 2 % 2;
        int i2 = flowState;
        int i3 = (((i2 | 67) << 1) - (i2 ^ 67));
        flowParity = i3 % 128;
        ImageView imageView = (ImageView) this.RL_cardInfo.findViewById(R.id.IV_cardBg);
        if (i3 % 2 == 0) {
            int i4 = 73 / 0;
        }
        int i5 = flowState;
        int i6 = (((i5 | 115) << 1) - (i5 ^ 115));
        flowParity = i6 % 128;
        return imageView;
    }

    /**
     * The looked-up child is cast to the library's CardImageView, so the layout must declare
     * IV_cardHd as that type, or the cast throws ClassCastException.
     */
    public CardImageView getCardHd() {
        int i = 2 % 2;
        int i2 = flowState;
        int i3 = (((i2 | 113) << 1) - (i2 ^ 113));
        flowParity = i3 % 128;
        CardImageView cardImageView = (CardImageView) this.RL_cardInfo.findViewById(R.id.IV_cardHd);
        int i4 = (flowState + 40) - 1;
        flowParity = i4 % 128;
        int i5 = flowState;
        int i6 = (((i5 | 59) << 1) - (i5 ^ 59));
        flowParity = i6 % 128;
        if (i6 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return cardImageView;
    }
}
