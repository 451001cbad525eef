/*
 * Displays one voucher as a self-inflating card. The constructors chain down to the four-argument
 * form, which sizes the view to wrap its content and inflates item_voucher into it. Callers then
 * fill the child views through setters, each of which looks up its target view by id on every
 * call, and toggle the price and mask overlays. A click handler can be attached to forward a
 * VoucherClickEvent.
 */
package app.core;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.com.galvonex.easyhami.R;

public class VoucherItemView extends RelativeLayout {

    public VoucherItemView(Context context) {
        this(context, null);
    }

    public VoucherItemView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }

    public VoucherItemView(final Context context, final AttributeSet set, final int n) {
        this(context, set, n, 0);
    }

    public VoucherItemView(final Context context, final AttributeSet set, final int n, final int n2) {
        super(context, set, n, n2);
        // -2 is WRAP_CONTENT for both width and height.
        this.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        // Passing this as the root attaches the inflated children directly under this
        // RelativeLayout, so the later findViewById calls find them.
        inflate(context, R.layout.item_voucher, (ViewGroup)this);
    }

    public void setIcon(final String s) {
        // The icon view is resolved through a different R class than the other ids.
        ImageLoader.with(this).load(s).placeholder(R.drawable.voucher_placeholder)
                .into((ImageView)this.findViewById(io.card.payment.R.id.icon));
    }

    public void setName(final String text) {
        ((TextView)this.findViewById(R.id.name)).setText((CharSequence)text);
    }

    public void setDiscountPrice(final String text) {
        ((TextView)this.findViewById(R.id.discount_price)).setText((CharSequence)text);
    }

    public void setPrice(final String text) {
        final TextView textView = (TextView)this.findViewById(R.id.price);
        textView.setText((CharSequence)text);
        final TextPaint paint = textView.getPaint();
        // 16 = strike-through; replaces all other paint flags
        paint.setFlags(16);
        // Anti-aliasing is set after setFlags because setFlags(16) clears the anti-alias flag
        // along with every other flag.
        paint.setAntiAlias(true);
        // 0 is VISIBLE, which undoes an earlier hidePrice.
        textView.setVisibility(0);
    }

    public void hidePrice() {
        // 4 is INVISIBLE, so the price keeps its space in the layout and the other views do not
        // shift.
        this.findViewById(R.id.price).setVisibility(4);
    }

    public void showMask() {
        this.findViewById(R.id.mask).setVisibility(0);
    }

    public void hideMask() {
        this.findViewById(R.id.mask).setVisibility(4);
    }

    public void setOnClickListenerData(final VoucherClickHandler clickHandler) {
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(final View view) {
                clickHandler.onVoucherClick(new VoucherClickEvent(VoucherItemView.this.pickText(null, null), VoucherItemView.this.pickText(null, null), VoucherItemView.this.pickText(null, null), null, true, false, null));
            }
        };
        // Replaces any listener set before, so only the latest handler receives clicks.
        this.setOnClickListener(onClickListener);
    }

    /** Returns {@code s}, or {@code s2} when {@code s} is empty. */
    final String pickText(String s, final String s2) {
        // TextUtils.isEmpty treats both null and "" as empty, so pickText(null, "x") and
        // pickText("", "x") both give "x".
        if (TextUtils.isEmpty((CharSequence)s)) {
            return s2;
        }
        return s;
    }
}
