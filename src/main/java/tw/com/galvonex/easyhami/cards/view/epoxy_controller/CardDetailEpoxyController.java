/*
 * Builds the rows of a card's detail screen with Epoxy and picks them by cardInfo.getCount(). A
 * count of 2 takes the AsyncRequestTask path: a default-card row, an optional digitized-number row
 * and a records header. A count of 1 takes the serial-id path: a default-card row and, for some
 * ids, a records header. Listener objects made in buildModels get this controller and can route
 * clicks through the public static entry points to private handlers, which report a tracking event
 * and then call a listener set through the setters or show a dialog.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import android.content.Context;
import android.view.View;

import app.core.BlockCipher;
import app.core.CardTracker;
import app.core.DialogManager;
import app.core.CrashLogger;
import app.core.AsyncRequestTask;
import app.core.DetailClickListener;
import app.core.DetailToggleListener;
import app.core.DetailActionListener;
import app.core.SelectionItem;
import app.core.SettingsStore3;
import app.core.CustomCardNumberPresenter;
import app.core.SetDefaultButtonCard;
import app.core.CardDetailHeaderClickListener;
import app.core.CardDetailItemClickListener;
import app.core.TransactionRecordTitleModel;
import app.core.ViewListener;
import app.core.WorkTimeRecord;
import app.core.ViewToggleListener;
import com.airbnb.epoxy.EpoxyController;

import tw.com.galvonex.easyhami.R;

public class CardDetailEpoxyController extends EpoxyController {

    // Key for the string cipher (placeholder values)
    private static int[] stringKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private final Context context;
    private final SelectionItem cardInfo;
    /**
     * Set only through setOnPointCardClickShowMoreListener, and used by all three record handlers,
     * so it must be set before any records header is clicked.
     */
    private ViewListener iCardTransactionClickShowMoreListener;
    /**
     * Set only through setOnPointCardSwitchClickListener and read only by handleSetDefaultSwitch.
     */
    private ViewToggleListener iDefaultCardSwitchClickListener;
    private DialogManager mDialogHelper;

    CustomCardNumberPresenter postfixViewModel;

    TransactionRecordTitleModel transactionRecordTitleViewModel;

    WorkTimeRecord workTimeRecordTitleViewModel;

    SetDefaultButtonCard setDefaultModel;


    /**
     * Keeps the context for string lookups and the dialog helper for the set-default outcomes; the
     * model fields are not assigned here.
     */
    public CardDetailEpoxyController(Context context, SelectionItem cardInfo, DialogManager dialogHelper) {
        this.context = context;
        this.cardInfo = cardInfo;
        this.mDialogHelper = dialogHelper;
    }

    @Override
    public void buildModels() {
        // A count other than 1 or 2 falls through both branches and adds no models, which leaves
        // the list empty.
        if (cardInfo.getCount() == 2) {
            // The cast assumes that a count of 2 means the item is an AsyncRequestTask; any other
            // type throws ClassCastException here.
            AsyncRequestTask cardInfoItem = (AsyncRequestTask) cardInfo;
            boolean isSetDefault = cardInfoItem.hasStoredCard();
            // One stored-card flag picks the title, label and description pairs, so the row and
            // its click listener always agree on the current state.
            setDefaultModel.setChecked(isSetDefault)
                    .withIndex(isSetDefault ? R.string.already_set_default_card : R.string.set_default_card)
                    .withLevel(isSetDefault ? R.string.str_cards_already_set_to_default : R.string.str_cards_set_to_default)
                    .withPosition(isSetDefault ? R.string.str_cards_already_set_to_default_description : R.string.str_cards_set_to_default_description)
                    .withClickListener(new CardDetailItemClickListener(this, isSetDefault, cardInfoItem))
                    .addTo(this);

            // A disabled item gets no digitized-number row, so its list has only the default row
            // and the records header.
            if (!cardInfoItem.isDisabled()) {
                postfixViewModel
                        .setLabel(context.getString(R.string.str_cards_digitized_postfix_title))
                        .setText(cardInfoItem.formatDigitizedText())
                        .addTo(this);
            }

            transactionRecordTitleViewModel
                    .withTitleRes(R.string.str_cards_activity_card_detail_records_title)
                    .withShowMoreListener(new DetailToggleListener(this))
                    .addTo(this);

        } else if (cardInfo.getCount() == 1) {

            // The selected index doubles as the serial id. It decides the stored default flag, the
            // default-row wording and the records header.
            int selectedCardSerialId = cardInfo.getSelectedIndex();
            boolean isSetDefault2 = new SettingsStore3().isLoaded(selectedCardSerialId);

            addPointCardSetDefaultModel(isSetDefault2, selectedCardSerialId);

            // Ids 1 to 3 share the transaction-records title and a DetailActionListener. Id 4 gets
            // the work-records title and a CardDetailHeaderClickListener.
            switch (selectedCardSerialId) {
                case 1:
                case 2:
                case 3:
                    transactionRecordTitleViewModel
                            .withTitleRes(R.string.str_cards_activity_card_detail_records_title)
                            .withShowMoreListener(new DetailActionListener(this))
                            .addTo(this);
                    break;
                case 4:
                    transactionRecordTitleViewModel
                            .withTitleRes(R.string.str_cards_activity_card_detail_work_records_title)
                            .withShowMoreListener(new CardDetailHeaderClickListener(this))
                            .addTo(this);
                    break;
                // Any other id, 5 included, shows only the default row with no records header.
                default:
                    break;
            }

        }
    }

    private void addPointCardSetDefaultModel(boolean isChecked, int cardSerialId) {

        // Ids 4 and 5 swap in the id-card description, but only while the row is unchecked. A
        // checked row uses the already-set description for every id.
        int indexRes = (cardSerialId == 4 || cardSerialId == 5) ? R.string.str_cards_set_to_default_idcard_description : R.string.str_cards_set_to_default_description;

        setDefaultModel.setChecked(isChecked)
                .withIndex(isChecked ? R.string.already_set_default_card : R.string.set_default_card)
                .withLevel(isChecked ? R.string.str_cards_already_set_to_default : R.string.str_cards_set_to_default)
                .withPosition(isChecked ? R.string.str_cards_already_set_to_default_description : indexRes)
                .withClickListener(new DetailClickListener(this, isChecked))
                .addTo(this);

    }

    private void handleShowMoreTransactions(View view) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_cardinfo_category, R.string.page_tracking_creditcard_cardinfo_query_transactionlog);
        // Passes 2 to the listener, while the transportation and punch handlers pass 1.
        iCardTransactionClickShowMoreListener.onClickShowMore(view, 2);
    }

    private void handleTransportationRecord(View view) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_cardinfo_category, R.string.page_tracking_transportationcard_cardinfo_query_transactionlog);
        iCardTransactionClickShowMoreListener.onClickShowMore(view, 1);
    }

    private void handlePunchRecord(View view) {
        CardTracker.reportCardEvent(R.string.page_tracking_card_id_card_cardinfo_category, R.string.page_tracking_card_id_card_punch_record);
        iCardTransactionClickShowMoreListener.onClickShowMore(view, 1);
    }

    private void handleSetDefaultSwitch(boolean isSetDefaultOpen, View view) {
        CardTracker.reportCardEvent(R.string.page_tracking_transportationcard_cardinfo_category, R.string.page_tracking_cardinfo_set_default);
        // Sends the opposite of the current state, so a switch that is on asks to turn off, and
        // the reverse.
        iDefaultCardSwitchClickListener.onSwitchClick(view, !isSetDefaultOpen);
    }

    /**
     * There are four outcomes. Already stored gives a warning dialog with 114. Not stored with a
     * failing cache check gives a warning dialog with 113. A passing check with display text only
     * logs the failure message with the text added. A passing check with null text logs and shows
     * the success dialog with 115.
     */
    private void handleSetDefaultClick(boolean hasStoredCard, AsyncRequestTask cardInfoItem, View view) {
        if (!hasStoredCard) {
            if (!cardInfoItem.checkCachedEntry()) {
                CrashLogger.logCrashWithIds(context.getString(R.string.str_cards_unable_set_to_default_for_cannot_pay_card));
                mDialogHelper.showCustomDialog(113, 0,
                        context.getString(R.string.str_application_view_dialog_info_warring_title),
                        context.getString(R.string.str_cards_unable_set_to_default_for_cannot_pay_card), "");
            } else {
                String cardNumberData = cardInfoItem.getDisplayText();
                // When display text exists, the outcome is logged but no dialog opens.
                if (cardNumberData != null) {
                    String eventMessage = context.getString(R.string.str_cards_set_to_default_failed) + cardNumberData;
                    CrashLogger.logCrashWithIds(eventMessage);
                } else {
                    CrashLogger.logCrashWithIds(decodeString(13,
                            new int[]{-1283093161, -222773374, 1737455017, 847861600, -1259866944, -211078293,
                                    317408430, 1943244224}).intern());
                    mDialogHelper.showCustomDialog(115, 1,
                            context.getString(R.string.str_application_view_dialog_info_set_default_card_success_title),
                            context.getString(R.string.str_application_view_dialog_info_set_default_credit_card_success_content), "");
                }
            }
        } else {
            CrashLogger.logCrashWithIds(context.getString(R.string.str_cards_already_set_to_default_description));
            mDialogHelper.showCustomDialog(114, 0,
                    context.getString(R.string.str_application_view_dialog_info_warring_title),
                    context.getString(R.string.str_cards_already_set_to_default_description), "");
        }
        // Runs after every branch, so each click reports the same tracking event whatever the
        // outcome.
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_cardinfo_category, R.string.page_tracking_cardinfo_set_default);
    }

    public void setOnPointCardClickShowMoreListener(ViewListener iCardTransactionClickShowMoreListener) {
        this.iCardTransactionClickShowMoreListener = iCardTransactionClickShowMoreListener;
    }

    public void setOnPointCardSwitchClickListener(ViewToggleListener iDefaultCardSwitchClickListener) {
        this.iDefaultCardSwitchClickListener = iDefaultCardSwitchClickListener;
    }

    // Decodes two chars per int, in blocks of four chars
    private static String decodeString(int length, int[] data) {
        char[] block = new char[4];
        // Two chars come from each int, so 8 ints give a 16-char buffer. The final length cut
        // keeps only the first 13 for a length of 13.
        char[] result = new char[data.length << 1];
        // Works on a copy, so any change that process makes to its key array stays out of the
        // shared stringKey.
        int[] key = stringKey.clone();
        int index = 0;
        // The loop steps by two and reads data[index + 1], so data must have an even length or the
        // last step throws ArrayIndexOutOfBoundsException.
        while (index < data.length) {
            // The high 16 bits of each int become the first char of its pair and the low 16 bits
            // the second, because the cast to char drops the upper bits.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            BlockCipher.process(block, key, false);
            result[index << 1] = block[0];
            result[(index << 1) + 1] = block[1];
            result[(index << 1) + 2] = block[2];
            result[(index << 1) + 3] = block[3];
            index += 2;
        }
        // The length must not exceed twice data.length, or the String constructor throws
        // StringIndexOutOfBoundsException.
        return new String(result, 0, length);
    }

    // Entry points used by the click listener classes
    public static void onShowMoreTransactionsClick(CardDetailEpoxyController controller, View view) {
        // Each static entry point only forwards to the private handler of the same controller, so
        // the listener classes reach this behaviour without access to private members.
        controller.handleShowMoreTransactions(view);
    }

    public static void onPointCardSetDefaultClick(CardDetailEpoxyController controller, boolean isChecked, View view) {
        controller.handleSetDefaultSwitch(isChecked, view);
    }

    public static void onPunchRecordClick(CardDetailEpoxyController controller, View view) {
        controller.handlePunchRecord(view);
    }

    public static void onSetDefaultClick(CardDetailEpoxyController controller, boolean hasStoredCard, AsyncRequestTask cardInfoItem, View view) {
        controller.handleSetDefaultClick(hasStoredCard, cardInfoItem, view);
    }

    public static void onTransportationRecordClick(CardDetailEpoxyController controller, View view) {
        controller.handleTransportationRecord(view);
    }
}
