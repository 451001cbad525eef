package tw.com.galvonex.easyhami.cards.activity;

import android.os.HandlerThread;
import android.view.View;
import app.core.Dispatcher2;
import app.core.Subscribe;
import app.core.TagBuilder;
import app.core.DialogManager;
import app.core.ToolbarUtils;
import app.core.PanelController;
import app.core.WalletResponse;
import app.core.ErrorReporter;
import app.core.BaseActivity2;

import org.greenrobot.eventbus.ThreadMode;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;
import tw.com.norvato.lib.wallet.IllegalWalletStateException;

public class CoBrandedCardDetailActivity extends BaseActivity2 {

    private static long decodeSeed;
    private static char[] charBuffer;
    static int callCounter;
    static int cursorA;
    private static String decodedText;

    int cardIndex;
    private Dispatcher2 cardPresenter;
    private int cardId;
    private CardDetailTransactionController transactionController;
    PanelController panelController;
    private String cardNumber;
    private boolean finished;
    private ToolbarUtils cardDialogHelper;
    private DialogManager actionHandler;

    /**
     * Runs on the main thread because EventBus is set to ThreadMode.MAIN, so every branch can
     * touch dialogs directly. Error codes not listed here fall through and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletResponse response) {
        String title;
        switch (response.getErrorCode()) {
            case 2101:
                actionHandler.showMessage(getResources().getString(R.string.str_cards_activity_single_card_set_card_to_default));
                break;
            case 2102:
                actionHandler.showMessage(getResources().getString(R.string.str_cards_activity_single_card_query_card_info));
                break;
            // Codes 2201 to 2204 all open dialog 107 with the same title and the response extras.
            // Only the description differs, so anything that handles 107 has to work for all four.
            case 2201:
                actionHandler.showFormattedMessage(
                        107,
                        getString(R.string.str_cards_delete_confirm),
                        getString(R.string.str_cards_cobranded_delete_confirm_description_both_default_card),
                        true,
                        response.getExtras());
                break;
            case 2202:
                actionHandler.showFormattedMessage(
                        107,
                        getString(R.string.str_cards_delete_confirm),
                        getString(R.string.str_cards_cobranded_delete_confirm_description_default_credit_card),
                        true,
                        response.getExtras());
                break;
            case 2203:
                actionHandler.showFormattedMessage(
                        107,
                        getString(R.string.str_cards_delete_confirm),
                        getString(R.string.str_cards_cobranded_delete_confirm_description_default_point_card),
                        true,
                        response.getExtras());
                break;
            case 2204:
                actionHandler.showFormattedMessage(
                        107,
                        getString(R.string.str_cards_delete_confirm),
                        getString(R.string.str_cards_cobranded_delete_confirm_description_both_not_default_card),
                        true,
                        response.getExtras());
                break;
            case 2302:
                title = getString(R.string.str_application_view_dialog_info_warring_title);
                showDialog(113, 0, title, getString(R.string.str_cards_unable_set_to_default_for_cannot_pay_card));
                break;
            case 2303:
                showDialog(114, 0, getString(R.string.str_application_view_dialog_info_warring_title), getString(R.string.str_cards_already_set_to_default_description));
                break;
            case 2304:
                showDialogById(121);
                break;
            case 2305:
                // Codes 2305 and 2306 share dialog id 115 and type 1. Only the content string
                // tells them apart.
                title = getString(R.string.str_application_view_dialog_info_set_default_card_success_title);
                showDialog(115, 1, title, getString(R.string.str_application_view_dialog_info_set_default_credit_card_success_content));
                break;
            case 2306:
                showDialog(115, 1, getString(R.string.str_application_view_dialog_info_set_default_card_success_title), getString(R.string.str_application_view_dialog_info_set_default_point_card_success_content));
                break;
            case 2401:
                // the decode parameters are derived from resource values
                int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
                // borderWidth & ~3 clears the two low bits, so border widths 4 to 7 all give the
                // same key. Changing either resource changes the decoded text.
                showNoticeDialog(buildCharString(spacebarLength - 1, (char) (31301 + (borderWidth & ~3)), spacebarLength + 0x35c).intern(), "");
                break;
            case 2402:
                title = getString(R.string.str_cards_fragment_card_list_info_dialog_nfc_unavailable_title);
                showDialog(125, 2, title, getString(R.string.str_dialog_ec_513_default));
                // A report is sent only when the response carries an error. The dialog above is
                // shown either way.
                IllegalWalletStateException error = response.getError();
                if (error != null) {
                    String errorMessage = buildErrorMessage(error);
                    // Depends on the same 11-character prefix as code 2401, and codePointAt(6)
                    // needs at least 7 characters.
                    int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6);
                    // Length and offset both come from targetSdkVersion: length is target - 12 and
                    // offset is target + 855. Raising the target SDK therefore shifts the slice
                    // that is read, and a target below 12 makes the length negative.
                    ErrorReporter reporter = new ErrorReporter(buildCharString(getApplicationInfo().targetSdkVersion - 12, (char) (codePoint - 95), getApplicationInfo().targetSdkVersion + 855).intern());
                    reporter.setPayload(errorMessage);
                    reporter.send();
                }
                break;
            default:
                break;
        }
    }

    /**
     * XORs each character of the charBuffer slice [offset, offset + length) with index *
     * decodeSeed and with key. charBuffer must be filled first, and offset + length must stay
     * within it. A length of 0 returns an empty string, and a negative length throws
     * NegativeArraySizeException.
     */
    private static String buildCharString(int length, char key, int offset) {
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            // The product is a long, so the XOR happens in long arithmetic. The cast keeps only
            // the low 16 bits.
            result[index] = (char) (charBuffer[offset + index] ^ index * decodeSeed ^ key);
        }
        return new String(result);
    }

    /**
     * The static access methods below let other classes call this activity's non-public members.
     * Each one only forwards its arguments.
     */
    public static void accessRefresh(CoBrandedCardDetailActivity activity) {
        activity.refresh();
    }

    public static void accessReload(CoBrandedCardDetailActivity activity) {
        activity.reload();
    }

    public static void accessUpdateViews(CoBrandedCardDetailActivity activity) {
        activity.updateViews();
    }

    public static void accessQuitHandlerThread(CoBrandedCardDetailActivity activity, HandlerThread thread) {
        activity.quitHandlerThread(thread);
    }

    public static void accessLoadCard(CoBrandedCardDetailActivity activity, String s) {
        activity.loadCard(s);
    }

    public static void accessResetStaticState() {
        resetStaticState();
    }

    public static void accessDeleteCard(CoBrandedCardDetailActivity activity, String s) {
        activity.deleteCard(s);
    }

    public static void accessResetState(CoBrandedCardDetailActivity activity) {
        activity.resetState();
    }

    public static void accessShowConfirmDialog(CoBrandedCardDetailActivity activity, int id, int type, String title, String message) {
        activity.showConfirmDialog(id, type, title, message);
    }

    public static void accessOnSecondaryClick(CoBrandedCardDetailActivity activity, View view) {
        activity.onSecondaryClick(view);
    }

    public static void accessShowAlert(CoBrandedCardDetailActivity activity, String s, String s1, String s2) {
        activity.showAlert(s, s1, s2);
    }

    public static void accessOnPrimaryClick(CoBrandedCardDetailActivity activity, View view) {
        activity.onPrimaryClick(view);
    }

    public static void accessHandleTag(CoBrandedCardDetailActivity activity, String s, TagBuilder tag, String s1) {
        activity.handleTag(s, tag, s1);
    }
}
