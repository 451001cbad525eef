package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import java.util.HashMap;
import app.core.DialogManager;
import app.core.ToolbarUtils;
import app.core.CreditCardTermsConfirmClickListener;
import app.core.CreditCardTermsCancelClickListener;
import app.core.CreditCardTermsToggleListener;
import app.core.CreditCardTermsSwitchListener;
import app.core.CreditCardTermsNextClickListener;
import app.core.CreditCardTermsPrevClickListener;
import app.core.BaseActivity;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.AllTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.MoreLineTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.SingleLineTermCheckBoxItemView;

/**
 * Both counters are static, so every instance of this screen shares and advances the same state.
 * Each update keeps them in 0..127 through % 128, and a branch depends only on the parity of the
 * freshly computed sum.
 */
public class CreditCardAllTermsActivity extends BaseActivity {
    // Counters stepped on every call; their parity picks between equivalent or throwing branches.
    private static int sequenceIndex = 0;

    private static int counterSecond = 1;

    private Context context;
    private DialogManager cardSettings;
    private ToolbarUtils adapterHelper;

    @BindView(R.id.checkAllTerms)
    AllTermCheckBoxItemView checkAllTerms;
    @BindView(R.id.piTermsView)
    SingleLineTermCheckBoxItemView piTermsView;
    @BindView(R.id.mdesTermsView)
    SingleLineTermCheckBoxItemView mdesTermsView;
    @BindView(R.id.cloudTermsView)
    SingleLineTermCheckBoxItemView cloudTermsView;
    @BindView(R.id.ticketTermsView)
    MoreLineTermCheckBoxItemView ticketTermsView;

    private HashMap<Integer, String> termTexts;

    private void updateTicketTermsView() {
        // Always 0 and never read.
        int i = 2 % 2;
        int i1 = counterSecond + 3;
        sequenceIndex = i1 % 128;
        boolean show;
        // The first lookup uses key 27 on an odd sum and key 43 on an even one. Starting from
        // counterSecond = 1, the sum is 4, so key 43 is checked.
        if (i1 % 2 != 0) {
            show = termTexts.containsKey(Integer.valueOf(27));
        } else {
            show = termTexts.containsKey(Integer.valueOf(43));
        }
        // The fallback lookup uses key 50 on an even sum and key 41 on an odd one. Only one of the
        // two is ever consulted per call.
        if (!show) {
            int i2 = sequenceIndex + 69;
            counterSecond = i2 % 128;
            if (i2 % 2 == 0) {
                show = termTexts.containsKey(Integer.valueOf(50));
            } else {
                show = termTexts.containsKey(Integer.valueOf(41));
            }
        }
        // The view is hidden only if key 42 is also absent. In that case the title, listeners and
        // checked-change listener below are never attached.
        if (!show && !termTexts.containsKey(Integer.valueOf(42))) {
            int i3 = counterSecond;
            // (a ^ b) + ((a & b) << 1) equals a + b. For example, 4 with 35 gives 39 + 0 = 39.
            int i4 = (i3 ^ 35) + ((i3 & 35) << 1);
            sequenceIndex = i4 % 128;
            // 8 is View.GONE, so the view takes no layout space.
            this.ticketTermsView.setVisibility(8);
            int i6 = sequenceIndex + 64 - 1;
            counterSecond = i6 % 128;
            // On an even sum the next line throws before the return. The visibility change above
            // has already been applied by then.
            if (i6 % 2 == 0) {
                // throws NullPointerException on purpose
                int length = ((Object[]) null).length;
            }
            return;
        }

        // 0 is View.VISIBLE. The branches below test key 43 first, then 41, then the absence of
        // 42, so key 43 wins when several keys are present.
        this.ticketTermsView.setVisibility(0);
        if (termTexts.containsKey(Integer.valueOf(43))) {
            int i2 = counterSecond;
            // ((a | b) << 1) - (a ^ b) equals a + b. For example, 1 with 95 gives 190 - 94 = 96.
            int i3 = ((i2 | 95) << 1) - (i2 ^ 95);
            sequenceIndex = i3 % 128;
            this.ticketTermsView.setTitle(R.string.str_cards_activity_credit_card_ticket_terms_EasyCard_title);
            this.ticketTermsView.setDescVisibility(8);
            this.ticketTermsView.setShowMoreVisibility(0);
            this.ticketTermsView.setOnClickShowMoreListener(new CreditCardTermsConfirmClickListener(this));
            int i4 = sequenceIndex;
            // (a & b) + (a | b) equals a + b. For example, 3 with 77 gives 1 + 79 = 80.
            int i5 = (i4 & 77) + (i4 | 77);
            counterSecond = i5 % 128;
        } else if (termTexts.containsKey(Integer.valueOf(41))) {
            this.ticketTermsView.setTitle(R.string.str_cards_activity_credit_card_ticket_terms_iCash_title);
            this.ticketTermsView.setDescVisibility(0);
            this.ticketTermsView.setDesc(R.string.str_cards_activity_credit_card_ticket_terms_ticketFeeFree_title);
            this.ticketTermsView.setShowMoreVisibility(0);
            this.ticketTermsView.setOnClickShowMoreListener(new CreditCardTermsCancelClickListener(this));
            int i2 = sequenceIndex + 66 - 1;
            counterSecond = i2 % 128;
        } else if (!termTexts.containsKey(Integer.valueOf(42))) {
            this.ticketTermsView.setTitle(R.string.str_cards_activity_credit_card_ticket_terms_title);
            MoreLineTermCheckBoxItemView moreLineTermCheckBoxItemView = this.ticketTermsView;
            int i2 = sequenceIndex;
            int i3 = ((i2 | 51) << 1) - (i2 ^ 51);
            counterSecond = i3 % 128;
            // Both arms hide the description. They differ only in the value passed to
            // setShowMoreVisibility, and neither arm sets a show-more click listener.
            if (i3 % 2 == 0) {
                moreLineTermCheckBoxItemView.setDescVisibility(8);
                this.ticketTermsView.setShowMoreVisibility(7);
            } else {
                moreLineTermCheckBoxItemView.setDescVisibility(8);
                this.ticketTermsView.setShowMoreVisibility(8);
            }
        } else {
            this.ticketTermsView.setTitle(R.string.str_cards_activity_credit_card_ticket_terms_iPass_title);
            this.ticketTermsView.setDescVisibility(0);
            int i2 = sequenceIndex + 67;
            counterSecond = i2 % 128;
            this.ticketTermsView.setDesc(R.string.str_cards_activity_credit_card_ticket_terms_ticketFeeFree_title);
            this.ticketTermsView.setShowMoreVisibility(0);
            this.ticketTermsView.setOnClickShowMoreListener(new CreditCardTermsPrevClickListener(this));
            int i3 = sequenceIndex + 17;
            counterSecond = i3 % 128;
        }

        // Every visible outcome ends here, so the checked-change listener is attached in all four
        // title branches.
        MoreLineTermCheckBoxItemView moreLineTermCheckBoxItemView2 = this.ticketTermsView;
        CreditCardTermsSwitchListener creditCardTermsSwitchListener = new CreditCardTermsSwitchListener(this);
        int i2 = counterSecond + 106 - 1;
        sequenceIndex = i2 % 128;
        moreLineTermCheckBoxItemView2.setCheckedChangeListener(creditCardTermsSwitchListener);
    }

    private void onTicketTermsNextClick(View view) {
        int i = 2 % 2;
        int i111 = sequenceIndex + 126 - 1;
        counterSecond = i111 % 128;
        // Key 43 matches the branch that installs the EasyCard title.
        openTermDetail(Integer.valueOf(43));
        int i112 = sequenceIndex;
        int i113 = ((i112 | 7) << 1) - (i112 ^ 7);
        counterSecond = i113 % 128;
    }

    private void onCloudTermsClick(View view) {
        int i = 2 % 2;
        int i111 = counterSecond;
        int i112 = ((i111 | 111) << 1) - (i111 ^ 111);
        sequenceIndex = i112 % 128;
        openTermDetail(Integer.valueOf(41));
        int i115 = sequenceIndex + 86 - 1;
        counterSecond = i115 % 128;
    }

    private void onMdesTermsClick(View view) {
        int i = 2 % 2;
        int i111 = counterSecond + 67;
        sequenceIndex = i111 % 128;
        openTermDetail(Integer.valueOf(42));
        int i112 = sequenceIndex;
        int i113 = ((i112 | 51) << 1) - (i112 ^ 51);
        counterSecond = i113 % 128;
        // On an even sum the next line throws after openTermDetail has already run.
        if (i113 % 2 == 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
    }

    private void onAllTermsUnchecked(CompoundButton compoundButton, boolean z) {
        int i = 2 % 2;
        int i109 = sequenceIndex;
        int i110 = (i109 & 111) + (i109 | 111);
        counterSecond = i110 % 128;
        // updateTermsState runs on every change, whether the box was checked or unchecked.
        updateTermsState();
        // Unchecking any single term clears the "all terms" box. Checking one never sets it.
        if (!z) {
            int i111 = counterSecond;
            int i112 = (i111 ^ 97) + ((i111 & 97) << 1);
            sequenceIndex = i112 % 128;
            this.checkAllTerms.setChecked(false);
            int i114 = counterSecond;
            int i115 = (i114 & 71) + (i114 | 71);
            sequenceIndex = i115 % 128;
        }
    }

    private void initCheckAllTerms() {
        int i = 2 % 2;
        int i110 = counterSecond + 94 - 1;
        sequenceIndex = i110 % 128;
        // The click listener is attached only when the box is visible. The checked-change listener
        // below is attached regardless.
        if (this.checkAllTerms.getVisibility() == 0) {
            AllTermCheckBoxItemView allTermCheckBoxItemView = this.checkAllTerms;
            CreditCardTermsNextClickListener creditCardTermsNextClickListener = new CreditCardTermsNextClickListener(this);
            int i113 = counterSecond;
            int i114 = ((i113 | 65) << 1) - (i113 ^ 65);
            sequenceIndex = i114 % 128;
            allTermCheckBoxItemView.setOnClickListener(creditCardTermsNextClickListener);
            // On an odd sum the next line throws, which skips setting the checked-change listener.
            if (i114 % 2 != 0) {
                // throws NullPointerException on purpose
                int length = ((Object[]) null).length;
            }
        }
        this.checkAllTerms.setCheckedChangeListener(new CreditCardTermsToggleListener(this));
        int i115 = sequenceIndex;
        int i116 = ((i115 | 77) << 1) - (i115 ^ 77);
        counterSecond = i116 % 128;
    }

    private void onCheckAllTermsClick(View view) {
        int i = 2 % 2;
        int i110 = counterSecond;
        int i111 = (i110 & 71) + (i110 | 71);
        sequenceIndex = i111 % 128;
        // Nothing happens when the box is already checked. When it is unchecked, the new state
        // depends on the parity of sequenceIndex + 9.
        if (!this.checkAllTerms.isChecked()) {
            int i113 = sequenceIndex;
            int i114 = (i113 ^ 9) + ((i113 & 9) << 1);
            counterSecond = i114 % 128;
            if (i114 % 2 == 0) {
                this.checkAllTerms.setChecked(false);
            } else {
                this.checkAllTerms.setChecked(true);
            }
        }
    }

    private void onAllTermsChecked(CompoundButton compoundButton, boolean z) {
        int i = 2 % 2;
        int i110 = sequenceIndex + 71;
        counterSecond = i110 % 128;
        // Only a transition to checked spreads to the individual terms. Unchecking leaves them as
        // they are.
        if (!z) {
            return;
        }
        int i111 = sequenceIndex;
        int i112 = i111 + 64 - 1;
        counterSecond = i112 % 128;
        // The mdes visibility is read before the possible throw, but the mdes view is only changed
        // after it.
        int mdesVisibility = this.mdesTermsView.getVisibility();
        // On an even sum the next line throws, so no terms are checked on that call.
        if (i112 % 2 == 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
        // Only visible terms (0 is View.VISIBLE) are checked. Hidden ones keep their current
        // state.
        if (mdesVisibility == 0) {
            this.mdesTermsView.setChecked(true);
        }
        if (this.piTermsView.getVisibility() == 0) {
            int i113 = counterSecond + 13;
            sequenceIndex = i113 % 128;
            this.piTermsView.setChecked(true);
        }
        if (this.cloudTermsView.getVisibility() == 0) {
            int i114 = sequenceIndex;
            int i115 = (i114 ^ 95) + ((i114 & 95) << 1);
            counterSecond = i115 % 128;
            this.cloudTermsView.setChecked(true);
            int i116 = counterSecond;
            int i117 = (i116 & 85) + (i116 | 85);
            sequenceIndex = i117 % 128;
        }
        if (this.ticketTermsView.getVisibility() == 0) {
            int i118 = counterSecond + 9;
            sequenceIndex = i118 % 128;
            this.ticketTermsView.setChecked(true);
        }
    }
}
