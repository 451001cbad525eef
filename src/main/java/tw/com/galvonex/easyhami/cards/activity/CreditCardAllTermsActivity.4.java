package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import java.util.HashMap;

import app.core.AllTermsCheckListener;
import app.core.AllTermsClickListener;
import app.core.AllTermsViewClickListener;
import app.core.BaseActivity2;
import app.core.CreditCardTermsCheckedListener;
import app.core.Dispatcher2;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.AllTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.SingleLineTermCheckBoxItemView;

/**
 * Hosts the checkbox rows for the card terms. Which rows appear depends on the integer keys
 * present in termTexts.
 */
public class CreditCardAllTermsActivity extends BaseActivity2 {

    // Rolling counters shared by all methods; their parity picks between branches.
    private static int sequenceIndex = 0x0;
    @BindView(R.id.check_all_terms)
    AllTermCheckBoxItemView checkAllTerms;

    private boolean cardSubmitted;

    @BindView(R.id.pi_terms_item)
    SingleLineTermCheckBoxItemView piTermsView;
    @BindView(R.id.mdes_terms_item)
    SingleLineTermCheckBoxItemView mdesTermsView;
    private Context context;
    @BindView(R.id.cloud_terms_item)
    SingleLineTermCheckBoxItemView cloudTermsView;

    private Dispatcher2 cardPresenter;
    private HashMap<Integer, String> termTexts;
    private static int counterSecond = 0x1;

    /**
     * The MDES row is shown only when termTexts holds key 11. Its title and both listeners are set
     * only on that path; otherwise the method returns early.
     */
    private void setupMdesTerms() {
        int step = sequenceIndex + 80 - 1;
        counterSecond = step % 128;
        if (!termTexts.containsKey(Integer.valueOf(11))) {
            int k = sequenceIndex;
            // (k ^ m) + ((k & m) << 1) equals k + m. For example, with k = 2 and m = 0x6d: 111 + 0
            // = 111.
            int hideStep = (k ^ 0x6d) + ((k & 0x6d) << 1);
            counterSecond = hideStep % 128;
            if (hideStep % 2 == 0) {
                mdesTermsView.setVisibility(0x44);
            } else {
                mdesTermsView.setVisibility(0x8);
            }
            return;
        }
        mdesTermsView.setVisibility(0x0);
        SingleLineTermCheckBoxItemView titleView = mdesTermsView;
        int k = sequenceIndex;
        // ((k | m) << 1) - (k ^ m) also equals k + m. With k = 0 and m = 0x3f: 126 - 63 = 63.
        int titleStep = ((k | 0x3f) << 1) - (k ^ 0x3f);
        counterSecond = titleStep % 128;
        titleView.setTitle(R.string.str_cards_activity_credit_card_mdes_terms_title);
        SingleLineTermCheckBoxItemView mdesTermsView1 = mdesTermsView;
        if (titleStep % 2 == 0) {
            int v2 = 1 / 0;
        }
        mdesTermsView1.setOnClickShowMoreListener(new AllTermsViewClickListener(this));
        SingleLineTermCheckBoxItemView mdesTermsView2 = mdesTermsView;
        AllTermsCheckListener allTermsCheckListener = new AllTermsCheckListener(this);
        int i1 = sequenceIndex;
        int listenerStep = (i1 ^ 0x1f) + ((i1 & 0x1f) << 1);
        counterSecond = listenerStep % 128;
        if (listenerStep % 2 == 0) {
            mdesTermsView2.setCheckedChangeListener(allTermsCheckListener);
            int v3 = 53 / 0;
        } else {
            mdesTermsView2.setCheckedChangeListener(allTermsCheckListener);
        }
    }

    /**
     * The counter's parity decides whether term 33 or term 11 is opened.
     */
    private void onTermsViewClick(View v) {
        int step = counterSecond + 26 - 1;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            openTermDetail(Integer.valueOf(33));
        } else {
            openTermDetail(Integer.valueOf(11));
        }
    }

    /**
     * The state is refreshed before the master box is touched, so unchecking any single term also
     * clears "check all".
     */
    private void onAllTermsSwitched(CompoundButton buttonView, boolean isChecked) {
        int k = sequenceIndex;
        // (k & m) + (k | m) equals k + m. With k = 1 and m = 0x4d: 1 + 77 = 78.
        int step = (k & 0x4d) + (k | 0x4d);
        counterSecond = step % 128;
        updateTermsState();
        if (!isChecked) {
            int i1 = sequenceIndex;
            int uncheckStep = ((i1 | 0x13) << 1) - (i1 ^ 0x13);
            counterSecond = uncheckStep % 128;
            checkAllTerms.setChecked(false);
            int k2 = counterSecond;
            int afterStep = ((k2 | 0x7b) << 1) - (k2 ^ 0x7b);
            sequenceIndex = afterStep % 128;
        }
        int endStep = sequenceIndex + 21;
        counterSecond = endStep % 128;
        if (endStep % 2 == 0) {
            ((CreditCardAllTermsActivity) null).super$hashCode();
        }
    }

    private void hideCloudTerms() {
        int step = counterSecond + 112 - 1;
        sequenceIndex = step % 128;
        // The PI row is shown and wired only when termTexts holds key 31. Otherwise the counter
        // parity picks the visibility value.
        if (termTexts.containsKey(Integer.valueOf(31))) {
            piTermsView.setVisibility(0);
            piTermsView.setTitle(R.string.str_cards_activity_credit_card_pi_terms_title);
            piTermsView.setOnClickShowMoreListener(new AllTermsClickListener(this));
            SingleLineTermCheckBoxItemView piTermsView1 = piTermsView;
            CreditCardTermsCheckedListener allTermsCheckListener = new CreditCardTermsCheckedListener(this);
            int i = counterSecond;
            int listenerStep = ((i | 0x35) << 1) - (i ^ 0x35);
            sequenceIndex = listenerStep % 128;
            piTermsView1.setCheckedChangeListener(allTermsCheckListener);
            int endStep = sequenceIndex + 109;
            counterSecond = endStep % 128;
            if (endStep % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        int hideStep = counterSecond + 120 - 1;
        sequenceIndex = hideStep % 128;
        if (hideStep % 2 == 0) {
            piTermsView.setVisibility(8);
        } else {
            piTermsView.setVisibility(89);
        }
    }

    /**
     * Opens term 31 or term 68, depending on the parity of the updated counter.
     */
    private void onSubmitClick(View v) {
        int step = sequenceIndex + 33;
        counterSecond = step % 128;
        if (step % 2 != 0) {
            openTermDetail(Integer.valueOf(31));
        } else {
            openTermDetail(Integer.valueOf(68));
        }
        int k1 = counterSecond;
        int endStep = k1 + 99;
        sequenceIndex = endStep % 128;
    }

    /**
     * Same rule as onAllTermsSwitched: the state is updated first, then a false value clears the
     * master checkbox.
     */
    private void onAllTermsReset(CompoundButton buttonView, boolean isChecked) {
        int k = counterSecond;
        int step = ((k | 0x39) << 1) - (k ^ 0x39);
        sequenceIndex = step % 128;
        updateTermsState();
        if (!isChecked) {
            int k1 = sequenceIndex;
            int uncheckStep = (k1 & 0x27) + (k1 | 0x27);
            counterSecond = uncheckStep % 128;
            checkAllTerms.setChecked(false);
            int k2 = counterSecond + 34 - 1;
            sequenceIndex = k2 % 128;
        }
    }

    /**
     * Only the cloud row is affected. The parity of sequenceIndex + 0x2b selects which visibility
     * value it receives.
     */
    private void hideCloudTermsView() {
        int k = sequenceIndex;
        int step = (k & 0x2b) + (k | 0x2b);
        counterSecond = step % 128;
        if (step % 2 != 0) {
            cloudTermsView.setVisibility(0x8);
        } else {
            cloudTermsView.setVisibility(53);
        }
    }

}
