/*
 * Custom LinearLayout for an add-card list item. On construction it inflates its own layout into
 * itself, then binds three child views by id. The setters then fill in a caption, a card image and
 * the add icon's visibility. Binding goes through AddCardFragmentItemView_ViewBinding, which
 * assigns the three annotated fields, so the setters depend on the constructor having finished.
 * The two static counters are shared by all instances and rewritten on each call.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_item_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ColorResolver;

import tw.com.galvonex.easyhami.R;

public class AddCardFragmentItemView extends LinearLayout {

    // Counters updated on every call; the parity of each update selects the branch taken.
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * These fields are package-private because the binding class in the same package assigns them
     * directly.
     */
    @BindView(R.id.descTextView)
    TextView descTextView;
    @BindView(R.id.cardImageView)
    ImageView cardImageView;
    @BindView(R.id.IV_cardItemAdd)
    ImageView cardItemAddImageView;

    /**
     * This is the two-argument constructor that Android uses when the view is created from XML.
     * The view is fully bound before it returns.
     */
    public AddCardFragmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // With the initial branchSeed of 1, c is 98, which is even, so the default case inflates
        // the layout.
        char c = (char) ((branchSeed + 97) % 128);
        branchCounter = c;
        switch (c % 2 != 0 ? (char) 21 : 'f') {
            case 21:
                inflate(getContext(), R.layout.view_cards_epoxy_add_card_fragment_item, this);
                Object[] obj = null;
                int length = obj.length;
                break;
            default:
                inflate(getContext(), R.layout.view_cards_epoxy_add_card_fragment_item, this);
                break;
        }
        char c2 = (char) ((branchSeed + 71) % 128);
        branchCounter = c2;
        if (c2 % 2 != 0) {
        }
        // Binding must follow inflation, because it looks up the child ids in this view's
        // hierarchy, and those ids only exist once the layout has been inflated into it.
        ButterKnife.bind(this);
        char c3 = (char) ((branchCounter + 47) % 128);
        branchSeed = c3;
    }

    public void setTitle(String title) {
        char c = (char) ((branchSeed + 55) % 128);
        branchCounter = c;
        if (c % 2 != 0) {
        }
        this.descTextView.setText(title);
        char c2 = (char) ((branchSeed + 101) % 128);
        branchCounter = c2;
        switch (c2 % 2 != 0 ? '/' : '\b') {
            case '/':
                Object[] obj = null;
                int length = obj.length;
            default:
                break;
        }
    }

    public void setCardImage(int resId) {
        char c = (char) ((branchSeed + 5) % 128);
        branchCounter = c;
        switch (c % 2 != 0 ? 'N' : (char) 20) {
            default:
                this.cardImageView.setImageDrawable(ColorResolver.getDrawable(getContext(), resId));
                break;
            case 'N':
                this.cardImageView.setImageDrawable(ColorResolver.getDrawable(getContext(), resId));
                Object[] obj = null;
                int length = obj.length;
        }
    }

    public void setCardItemAddImageViewVisible(boolean visible) {
        char c = (char) ((branchSeed + 121) % 128);
        branchCounter = c;
        if (c % 2 != 0) {
        }
        // Hiding uses visibility 4, View.INVISIBLE, so the icon keeps its layout space and the row
        // does not reflow.
        if (!visible) {
            this.cardItemAddImageView.setVisibility(4);
            char c2 = (char) ((branchSeed + 113) % 128);
            branchCounter = c2;
        } else {
            char c3 = (char) ((branchCounter + 119) % 128);
            branchSeed = c3;
            if (c3 % 2 == 0) {
                this.cardItemAddImageView.setVisibility(1);
            } else {
                this.cardItemAddImageView.setVisibility(0);
            }
        }
        char c4 = (char) ((branchSeed + 111) % 128);
        branchCounter = c4;
    }
}
