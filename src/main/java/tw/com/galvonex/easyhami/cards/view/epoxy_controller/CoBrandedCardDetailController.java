/*
 * Builds the rows of a co-branded card's detail screen on an Epoxy controller, splitting on
 * whether the screen shows the credit side or the point/transit side of the card. buildModels
 * reads validity, status and card type from the CardUpdateTask once per build. It then adds either
 * a single reason row with an option button or the regular rows: set-default, card number or
 * postfix, PID and transaction log. Row clicks either post WalletResponse events carrying the card
 * id, open a URI built from a phone number, or call listeners that must first be handed over
 * through the two public setters. The static invoke methods give outside code a way to reach the
 * private click handlers.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core.ApiError;
import app.core.CardTracker;
import app.core.CardUpdateTask;
import app.core.ConfigStore;
import app.core.CrashLogger;
import app.core.AppUtils2;
import app.core.CustomCardNumberPresenter;
import app.core.Dispatcher2;
import com.airbnb.epoxy.EpoxyController;
import app.core.PointCardNumberPresenter;
import app.core.SetDefaultButtonCard;
import app.core.SuspendReasonModel;
import app.core.TransactionRecordTitleModel;
import app.core.ViewListener;
import app.core.ViewToggleListener;
import app.core.WalletResponse;

import tw.com.galvonex.easyhami.R;

public class CoBrandedCardDetailController extends EpoxyController {

    private static final String IPASS_SERVICE_NUM = "";
    private static final String ICASH_SERVICE_NUM = "";
    private static final String EASY_SERVICE_NUM = "";

    /**
     * Multiplier for the per-index term that decode XORs into each character; decode reads it with
     * the table below, and every string here is rebuilt from that table by offset and length.
     */
    private static long stringKey = 1543832727104597621L;
    private static char[] encodedChars = {};

    /**
     * Context used to resolve every string resource shown in the rows and to open URIs.
     */
    private final Context context;
    /**
     * Source of all card data; buildModels and the click handlers query it afresh each time, so
     * the rows reflect the card's state at build or click time.
     */
    private final CardUpdateTask mCardInfo;
    /**
     * Receives set-default toggles from both the credit and the point card default rows; it is
     * only assigned by its setter, so that must run before those rows are clicked.
     */
    private ViewToggleListener iDefaultCardSwitchClickListener;
    /**
     * Receives show-more clicks from the transaction log row, with 2 for the credit log and 1 for
     * the transit log.
     */
    private ViewListener iCardTransactionClickShowMoreListener;
    /**
     * Fixed at construction; chooses which of the two layouts buildModels produces.
     */
    private boolean isCreditFragment;
    private Dispatcher2 mEventBus;

    /**
     * Row models are filled and attached with addTo inside buildModels; each is added at most once
     * per build.
     */
    CustomCardNumberPresenter outerNoViewModel;

    PointCardNumberPresenter pointCardNumberModel;

    CustomCardNumberPresenter postfixViewModel;

    SetDefaultButtonCard setDefaultModel;

    SuspendReasonModel suspendReasonViewModel;

    TransactionRecordTitleModel transactionRecordTitleViewModel;

    public CoBrandedCardDetailController(Context context, CardUpdateTask cardInfo, boolean isCreditFragment) {
        this.context = context;
        mCardInfo = cardInfo;
        this.isCreditFragment = isCreditFragment;
        mEventBus = Dispatcher2.getInstance();
    }

    @Override
    public void buildModels() {
        // One ErrorDetail is shared by validate, getCardStatus and hasCoBrandedInfo, so all three
        // report into the same object during this build.
        final ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(decode(29, '\u785f', 11).intern(), decode(11, '\u2a75', 0).intern());
        boolean isValid = mCardInfo.validate(errorDetail);
        int cardStatus = mCardInfo.getCardStatus(errorDetail);
        // In the credit layout a true isValid shows only the reason row; a false one shows the
        // regular rows.
        if (isCreditFragment) {
            CrashLogger.logInfo(decode(57, '\0', 40).intern() + isValid + decode(21, '\0', 97).intern() + cardStatus);
            if (isValid) {
                String unavailableReason;
                String optionButtonText;
                boolean isOptionButtonEnabled = true;
                // Maps the status code to a reason text and an option button: 1, 2, 3 and any
                // unlisted code (for example 6) keep the delete button enabled, while 4, 5 and 7
                // blank the button text and disable it.
                switch (cardStatus) {
                    case 2:
                        unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_suspended);
                        optionButtonText = context.getString(R.string.str_cards_activity_credit_detail_delete_card_title);
                        break;
                    case 1:
                        unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_not_finish);
                        optionButtonText = context.getString(R.string.str_cards_activity_credit_detail_delete_card_title);
                        break;
                    case 5:
                        unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_deleting);
                        optionButtonText = "";
                        isOptionButtonEnabled = false;
                        break;
                    case 3:
                        unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_deleted);
                        optionButtonText = context.getString(R.string.str_cards_activity_credit_detail_delete_card_title);
                        break;
                    case 4:
                        unavailableReason = context.getString(R.string.str_cards_activity_cobranded_detail_unavailable_reason_not_finish);
                        optionButtonText = "";
                        isOptionButtonEnabled = false;
                        break;
                    case 7:
                        unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_not_finish_can_auto_done);
                        optionButtonText = "";
                        isOptionButtonEnabled = false;
                        break;
                    default:
                        unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_unknown);
                        optionButtonText = context.getString(R.string.str_cards_activity_credit_detail_delete_card_title);
                        break;
                }
                suspendReasonViewModel
                        .setReason(unavailableReason)
                        .setOptionButtonText(optionButtonText)
                        .setSuspendFlag(isOptionButtonEnabled)
                        .setOptionClickListener(view -> onDetailClick(view))
                        .addTo(this);
                // Returning here keeps the reason row as the only row on screen; no default,
                // postfix or log rows follow it.
                return;
            }
            // The title, level and description strings all switch on the same flag; the click
            // passes the current state so the handler can request the opposite one.
            boolean isDefault = mCardInfo.isDefaultCard();
            setDefaultModel
                    .setChecked(isDefault)
                    .withTitle(isDefault ? R.string.already_set_default_card : R.string.set_default_card)
                    .withLevel(isDefault ? R.string.str_cards_already_set_to_default : R.string.str_cards_set_to_default)
                    .withPosition(isDefault ? R.string.str_cards_already_set_to_default_description : R.string.str_cards_set_to_default_description)
                    .withClickListener(view -> onDefaultSwitchClick(isDefault, view))
                    .addTo(this);

            postfixViewModel
                    .setLabel(context.getString(R.string.str_cards_digitized_postfix_title))
                    .setHint(mCardInfo.getDigitizedPostfix())
                    .addTo(this);

            transactionRecordTitleViewModel
                    .withTitleRes(R.string.str_cards_activity_card_detail_records_title)
                    .withOnClickShowMoreListener(view -> onCreditLogClick(view))
                    .addTo(this);
        } else {
            // The card type is used both for logging and, below, to choose the co-branded service
            // strings.
            int type = mCardInfo.getCardType();
            CrashLogger.logInfo(decode(56, '\u5870', 118).intern() + isValid + decode(13, '\u445a', 174).intern() + type);
            // Here a false isValid shows the regular point card rows; a null point card only logs
            // an error, which leaves the screen with no rows.
            if (!isValid) {
                ConfigStore point = mCardInfo.getPointCard();
                if(point != null){
                    CrashLogger.logInfo(decode(21, '\0', 245).intern());
                    int cardType = point.getType();
                    // The point card's visibility flag serves as the default-switch state here;
                    // onDetailClick and onDeleteCardClick read the same flag as their tap flag.
                    addPointCardSetDefaultModel(point.isVisible());

                    addPointCardNumberModel(point.getUrl(), cardType);
                    // Only type 2 gets a PID row; an empty description is replaced by a prompt
                    // string so the row never shows a blank hint.
                    if(cardType == 2){
                        String pidData = point.getDescription();
                        CrashLogger.logInfo(decode(10, '\u810e', 266).intern() + pidData);
                        if (TextUtils.isEmpty(pidData)) {
                            pidData = context.getString(R.string.str_cards_activity_cobranded_detail_pid_fetch_need);
                        }
                        outerNoViewModel
                                .setLabel(context.getString(R.string.str_cards_pid_title))
                                .setHint(pidData)
                                .addTo(this);
                    }
                    transactionRecordTitleViewModel
                            .withTitleRes(R.string.str_cards_activity_card_detail_records_title)
                            .withOnClickShowMoreListener(view -> onTransportationLogClick(view))
                            .addTo(this);
                }else{
                    CrashLogger.logError(decode(22, '\u312d', 276).intern());
                }
            }else{

                // optionButtonText is assigned exactly once on every path and never reassigned, so
                // it counts as effectively final and the lambda below can capture it.
                String optionButtonText;
                String pidData = "";
                boolean isOptionButtonEnabled = true;
                String unavailableReason;
                // Co-branded info takes priority over the status switch: the reason and button
                // texts are formatted with the service string for types 1 to 3, and the button is
                // disabled; any other type leaves both the service string and pidData empty.
                if (mCardInfo.hasCoBrandedInfo(errorDetail)) {
                    String serviceNumber = "";
                    CrashLogger.logInfo(decode(24, '\0', 187).intern() + type);
                    switch (type) {
                        case 1:
                            pidData = decode(12, '\uc6e9', 211).intern();
                            serviceNumber = context.getString(R.string.str_cards_icash);
                            break;
                        case 2:
                            pidData = decode(11, '\u8fde', 223).intern();
                            serviceNumber = context.getString(R.string.str_cards_ipass);
                            break;
                        case 3:
                            pidData = decode(11, '\u35a6', 234).intern();
                            serviceNumber = context.getString(R.string.str_cards_easy);
                            break;
                    }
                    unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_need_to_call_customer_service_for_ota, serviceNumber);
                    optionButtonText = context.getString(R.string.str_cards_activity_credit_detail_call_customer_service_title, serviceNumber);
                    isOptionButtonEnabled = false;
                } else {
                    // Same status mapping as the credit layout, so codes 4, 5 and 7 again blank
                    // and disable the option button.
                    switch (cardStatus) {
                        case 2:
                            unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_suspended);
                            optionButtonText = context.getString(R.string.str_cards_activity_credit_detail_delete_card_title);
                            break;
                        case 1:
                            unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_not_finish);
                            optionButtonText = context.getString(R.string.str_cards_activity_credit_detail_delete_card_title);
                            break;
                        case 5:
                            unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_deleting);
                            optionButtonText = "";
                            isOptionButtonEnabled = false;
                            break;
                        case 3:
                            unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_deleted);
                            optionButtonText = context.getString(R.string.str_cards_activity_credit_detail_delete_card_title);
                            break;
                        case 4:
                            unavailableReason = context.getString(R.string.str_cards_activity_cobranded_detail_unavailable_reason_not_finish);
                            optionButtonText = "";
                            isOptionButtonEnabled = false;
                            break;
                        case 7:
                            unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_not_finish_can_auto_done);
                            optionButtonText = "";
                            isOptionButtonEnabled = false;
                            break;
                        default:
                            unavailableReason = context.getString(R.string.str_cards_activity_credit_detail_unavailable_reason_unknown);
                            optionButtonText = context.getString(R.string.str_cards_activity_credit_detail_delete_card_title);
                            break;
                    }
                }

                // pidData is reassigned in the switch, so it is copied to a final local before the
                // lambda captures it.
                final String servicePhoneNumber = pidData;
                suspendReasonViewModel.setReason(unavailableReason).setOptionButtonText(optionButtonText)
                        .setSuspendFlag(isOptionButtonEnabled)
                        .setOptionClickListener(view -> onDeleteCardClick(optionButtonText, servicePhoneNumber, view))
                        .addTo(this);

            }
        }


    }

    /**
     * Without a network, posts event 2401 and stops, so no card id is sent.
     */
    private void onDetailClick(View view) {
        if (!AppUtils2.isNetworkAvailable()) {
            new WalletResponse(2401).send();
            return;
        }

        Bundle extras = new Bundle();
        // The card id travels in the extras of every event posted below.
        extras.putString(decode(20, '\0', 298).intern(), mCardInfo.getCardId());

        // Chooses the event code from two flags: default and tap gives 2201, default only 2202,
        // tap only 2203, neither 2204; a card with no point card also gets 2204.
        if (mCardInfo.getPointCard() != null) {
            boolean isTap = mCardInfo.getPointCard().isVisible();
            if (mCardInfo.isDefaultCard()){
                if (isTap) {
                    new WalletResponse(2201).setExtras(extras).send();
                } else {
                    new WalletResponse(2202).setExtras(extras).send();
                }
            } else {
                if(isTap){
                    new WalletResponse(2203).setExtras(extras).send();
                } else {
                    new WalletResponse(2204).setExtras(extras).send();
                }
            }

        } else {
            new WalletResponse(2204).setExtras(extras).send();
        }
    }

    /**
     * Passes the inverted state, so a checked default row asks the listener to unselect and an
     * unchecked one asks it to select.
     */
    private void onDefaultSwitchClick(boolean isChecked, View view) {
        iDefaultCardSwitchClickListener.setViewSelected(view, !isChecked);
    }

    /**
     * Same inversion as onDefaultSwitchClick, used by the point card default row.
     */
    private void onSetDefaultClick(boolean isChecked, View view) {
        iDefaultCardSwitchClickListener.setViewSelected(view, !isChecked);
    }

    /**
     * Records the tracking event before handing the view on, so the event is logged even if the
     * listener then changes screens.
     */
    private void onCreditLogClick(View view) {
        CardTracker.reportCardEvent(R.string.page_tracking_cobrendedcard_cardinfo_category,
                R.string.page_tracking_cobrendedcard_cardinfo_creditcard_transactionlog);
        iCardTransactionClickShowMoreListener.bindViewAt(view, 2);
    }

    private void onTransportationLogClick(View view) {
        CardTracker.reportCardEvent(R.string.page_tracking_cobrendedcard_cardinfo_category,
                R.string.page_tracking_cobrendedcard_cardinfo_transportationcard_transactionlog);
        iCardTransactionClickShowMoreListener.bindViewAt(view, 1);
    }

    /**
     * Branches by comparing the button text with the delete title resource, so any change to that
     * text or to the texts set in buildModels changes which path runs.
     */
    private void onDeleteCardClick(String s, String phoneNum, View view) {
        // This path posts the same 2201 to 2204 events as onDetailClick but skips the network
        // check.
        if (s.equals(context.getString(R.string.str_cards_activity_credit_detail_delete_card_title))) {
            Bundle extras = new Bundle();
            extras.putString(decode(20, '\0', 298).intern(), mCardInfo.getCardId());
            if (mCardInfo.getPointCard() != null) {
                boolean isDefault = mCardInfo.isDefaultCard();
                boolean isTap = mCardInfo.getPointCard().isVisible();
                if (isDefault) {
                    if(isTap){
                        new WalletResponse(2201).setExtras(extras).send();
                    } else {
                        new WalletResponse(2202).setExtras(extras).send();
                    }

                } else {
                    if(isTap){
                        new WalletResponse(2203).setExtras(extras).send();
                    } else {
                        new WalletResponse(2204).setExtras(extras).send();
                    }
                }
            } else {
                new WalletResponse(2204).setExtras(extras).send();
            }
            return;
        }

        // Any other button text, such as the customer-service text, opens a URI made of a fixed
        // prefix followed by phoneNum; when the card type was outside 1 to 3, phoneNum is empty.
        AppUtils2.openUri2(context, decode(4, '\u413a', 318).intern() + phoneNum);
    }

    /**
     * Must be called before the default rows can be clicked, since both default handlers
     * dereference this listener.
     */
    public void setOnDefaultCardSwitchClickListener(ViewToggleListener iDefaultCardSwitchClickListener) {
        this.iDefaultCardSwitchClickListener = iDefaultCardSwitchClickListener;
    }

    /**
     * Must be called before the transaction log rows can be clicked.
     */
    public void setOnCardTransactionClickShowMoreListener(ViewListener iCardTransactionClickShowMoreListener) {
        this.iCardTransactionClickShowMoreListener = iCardTransactionClickShowMoreListener;
    }

    /**
     * Picks the small logo for types 1 to 3, for example 3 gives the easy logo; any other type
     * falls back to the icash drawable.
     */
    private void addPointCardNumberModel(String url, int type) {
        int icRes;
        switch (type) {
            case 1:
                icRes = R.drawable.im_logo_icash_small;
                break;
            case 2:
                icRes = R.drawable.im_logo_ipass_small;
                break;
            case 3:
                icRes = R.drawable.im_logo_easy_small;
                break;
            default:
                icRes = R.drawable.im_icash_small;
                break;
        }
        // The url argument is shown as the row label and the drawable id is passed through
        // withPosition.
        pointCardNumberModel.withLabel(url).withPosition(icRes).addTo(this);
    }

    /**
     * Starts from the not-yet-default string set and switches all three strings together only when
     * isChecked is true.
     */
    private void addPointCardSetDefaultModel(boolean isChecked) {
        int title = R.string.set_default_card;
        int level = R.string.str_cards_set_to_default;
        int position = R.string.str_cards_set_to_default_description;
        if (isChecked) {
            title = R.string.already_set_default_card;
            level = R.string.str_cards_already_set_to_default;
            position = R.string.str_cards_already_set_to_default_description;
        }

        setDefaultModel
                .setChecked(isChecked)
                .withTitle(title)
                .withLevel(level)
                .withPosition(position)
                .withClickListener(view -> onSetDefaultClick(isChecked, view))
                .addTo(this);
    }

    // Rebuilds a string from the shared character table, XOR-ed with a per-index key and a mask
    private static String decode(int length, char mask, int offset) {
        // offset plus length must stay within the table, or the loop below throws an index
        // exception.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The char cast keeps only the low 16 bits of the long XOR; at i = 0 the key term is
            // zero, so the first character is just the table entry XOR the mask.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * stringKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * These static wrappers let code outside the class call the private handlers on a given
     * controller instance without changing the handlers' access.
     */
    public static void invokeDetailClick(CoBrandedCardDetailController controller, View view) {
        controller.onDetailClick(view);
    }

    public static void invokeDefaultSwitchClick(CoBrandedCardDetailController controller, boolean isChecked, View view) {
        controller.onDefaultSwitchClick(isChecked, view);
    }

    public static void invokeSetDefaultClick(CoBrandedCardDetailController controller, boolean isChecked, View view) {
        controller.onSetDefaultClick(isChecked, view);
    }

    public static void invokeCreditLogClick(CoBrandedCardDetailController controller, View view) {
        controller.onCreditLogClick(view);
    }

    public static void invokeTransportationLogClick(CoBrandedCardDetailController controller, View view) {
        controller.onTransportationLogClick(view);
    }

    /**
     * Forwards all three arguments unchanged, so the text comparison in onDeleteCardClick behaves
     * the same as for clicks on the row itself.
     */
    public static void invokeDeleteCardClick(CoBrandedCardDetailController controller, String s, String phoneNum,
            View view) {
        controller.onDeleteCardClick(s, phoneNum, view);
    }
}
