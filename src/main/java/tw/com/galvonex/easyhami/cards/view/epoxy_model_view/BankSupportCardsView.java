/*
 * A LinearLayout that inflates its own layout into itself and binds its image views with
 * ButterKnife. setBankImageDrawable sets the logo, and each other setter shows or hides one card
 * kind's mark. Hidden marks use GONE, so they take no space and the remaining marks close up.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

/**
 * One bank in the list of supported cards: its logo and the marks of the card kinds it issues
 * that the wallet supports.
 */
public class BankSupportCardsView extends LinearLayout {

    /**
     * All seven are filled by ButterKnife.bind in the constructor, after inflate has added the
     * layout's children.
     */
    ImageView bankImageView;
    ImageView mcImageView;
    ImageView visaImageView;
    ImageView debitImageView;
    ImageView icashImageView;
    ImageView ipassImageView;
    ImageView easyImageView;

    public BankSupportCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate with this as root attaches the layout's views as children, so bind must come
        // after it to find them by id.
        inflate(getContext(), R.layout.view_bank_support_cards, this);
        ButterKnife.bind(this);
    }

    public void setBankImageDrawable(Drawable drawable) {
        bankImageView.setImageDrawable(drawable);
    }

    public void setSupportMastercard(boolean supported) {
        show(mcImageView, supported);
    }

    public void setSupportVisa(boolean supported) {
        show(visaImageView, supported);
    }

    public void setSupportDebit(boolean supported) {
        show(debitImageView, supported);
    }

    public void setSupportCobrandedIcash(boolean supported) {
        show(icashImageView, supported);
    }

    public void setSupportCobrandedIpass(boolean supported) {
        show(ipassImageView, supported);
    }

    public void setSupportCobrandedEasy(boolean supported) {
        show(easyImageView, supported);
    }

    /**
     * GONE rather than INVISIBLE, so a card kind the bank lacks leaves no gap in the row.
     */
    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
