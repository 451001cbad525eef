/*
 * Turns a shared WalletRequest2 state code into UI work on an Activity. The session callbacks
 * onAttach, onResponse and onClose set the request's offset to 1, 2 or 5, attach a session or an
 * error, and pass the request to the Dispatcher2 instance. dispatchRequest later reads that offset
 * and either returns early or posts a task to the UI thread. Any exception raised there, including
 * the null-argument and unknown-offset errors it builds itself, is wrapped into a
 * CreditCardException, logged and shown as an error task. The dialog helpers are private or
 * static, and other classes reach them through the call* wrappers.
 */
package app.core;

import android.app.Activity;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class CardActionPresenter implements SessionCallback {
    /**
     * The offset on this request is the state shared between the callbacks, which write it, and
     * dispatchRequest, which reads it.
     */
    private final WalletRequest2 connection;
    private final Dispatcher2 cardManager;

    // Encoded string table and its key
    private static char[] decodeTable = {};
    /**
     * Mixed into every decoded character together with that character's index.
     */
    private static long decodeKey = -4021441842835326791L;

    /**
     * The given value becomes the request's initial offset, which is the state dispatchRequest
     * acts on if no callback has run yet.
     */
    public CardActionPresenter(int Offset) {
        this.cardManager = Dispatcher2.getInstance();
        connection = new WalletRequest2(Offset);
    }

    /**
     * Returns false only when the offset is 1 and details are present, and no UI task is posted in
     * that case. Every other path returns true, including the one where an exception was caught
     * and an error task was posted.
     */
    public boolean dispatchRequest(DialogManager dialogManager, Activity activity) {
        // Error detail tagged with the calling activity's name
        StringBuilder tagBuilder = new StringBuilder(activity.getClass().getSimpleName());
        tagBuilder.append(decodeString(20, '\0', 0).intern());
        // The same detail object goes into every ApiError thrown below and into the wrap in the
        // catch block, so each reported error carries the activity's name.
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(
                decodeString(48, '\uff74', 20).intern(), tagBuilder.toString());
        try {
            if (dialogManager == null) {
                // Code 100 marks a missing argument. Code 200 marks a request in an unusable
                // state.
                throw new ApiError(detail, 100, decodeString(18, '\u0d19', 68).intern()).toException();
            }
            if (activity == null) {
                throw new ApiError(detail, 100, decodeString(16, '\0', 86).intern()).toException();
            }
            if (this.connection == null) {
                throw new ApiError(detail, 200, decodeString(51, '\u127d', 102).intern()).toException();
            }

            boolean isReplaceFragmentAction = false;
            switch (connection.getOffset()) {
                case 1:
                    if (connection.getDetails() == null) {
                        throw new ApiError(detail, 200, decodeString(74, '\u9831', 216).intern()).toException();
                    }
                    return false;
                case 2:
                    // The handler is the error stored by onResponse through setHandler.
                    ApiError error = connection.getHandler();
                    if (error == null) {
                        throw new ApiError(detail, 200, decodeString(63, '\u166b', 153).intern()).toException();
                    }
                    activity.runOnUiThread(new ActivityReportTask(dialogManager, activity, error));
                    break;
                case 3:
                    // This case only sets the flag, so ActivityTask is posted after the switch
                    // instead of inside it.
                    isReplaceFragmentAction = true;
                    break;
                case 4:
                    activity.runOnUiThread(new ActivityResultTask(dialogManager, activity, detail));
                    break;
                case 5:
                    // Offset 5 is the value onClose sets, so a close leads to a new launch of the
                    // session manager.
                    SessionManager2.launch(dialogManager, activity, true);
                    break;
                default:
                    // The offset is formatted into the message, so an offset of 7 appears in the
                    // error text as 7.
                    throw new ApiError(detail, 200,
                            String.format(decodeString(73, '\ud317', 290).intern(), connection.getOffset())).toException();
            }
            if (isReplaceFragmentAction) {
                activity.runOnUiThread(new ActivityTask(dialogManager, activity));
            }
        } catch (Exception e) {
            // Wrapping with the same detail keeps the activity tag. The resulting message is both
            // logged and shown through CreditCardErrorTask.
            CreditCardException exception = CreditCardException.wrap(e, detail);
            HceHelper.logError(decodeString(48, '\uff74', 20).intern(), decodeString(24, '\0', 363).intern(),
                    decodeString(17, '\u929e', 387).intern() + exception.buildMessage());
            activity.runOnUiThread(new CreditCardErrorTask(dialogManager, activity, exception));
        }
        return true;
    }

    private static void showErrorDialog(DialogManager dialogManager, Activity activity, ApiError error) {
        String tag = decodeString(24, '\ufcfd', 482).intern();
        String title = activity.getResources().getString(R.string.str_dialog_error_title_default);
        dialogManager.showFailure(tag, title, error.getMessage(), true, "");
    }

    static void showPermissionDialog(DialogManager dialogManager, Activity activity) {
        String resumeTitle = decodeString(8, '\ue158', 474).intern();
        String title = activity.getResources().getString(R.string.str_cards_dialog_credit_card_common_title);
        String message = activity.getResources().getString(R.string.str_entry_activity_landing_dialog_ask_permission_not_allowed_title);
        dialogManager.showFailure(resumeTitle, title, message, true, "");
    }

    private static void showConnectFailed(DialogManager dialogManager, Activity activity, ApiError.ErrorDetail errorDetail) {
        String connectDialogTitle = decodeString(9, '\0', 465).intern();
        String title = activity.getResources().getString(R.string.str_dialog_connect_failed_title);
        // The message comes from an ApiError built with code 401 from the caller's detail, not
        // from a resource string.
        String message = (new ApiError(errorDetail, 401)).getMessage();
        dialogManager.showFailure(connectDialogTitle, title, message, true, "");
    }

    private static void showCardError(DialogManager dialogManager, Activity activity, CreditCardException exception) {
        String cardErrorTitle = decodeString(5, '\0', 460).intern();
        String errorTitle = activity.getResources().getString(R.string.str_dialog_error_title_default);
        String errorMessage = exception.getDetail().getMessage();
        dialogManager.showFailure(cardErrorTitle, errorTitle, errorMessage, true, "");
    }

    @Override
    public void onClose() {
        String tagBase = decodeString(48, '\uff74', 20).intern();
        String logPrefix = decodeString(21, '\0', 404).intern();
        HceHelper.logDebug(tagBase, logPrefix, "");
        // setOffset is called before send so that the dispatched request already holds the close
        // state.
        connection.setOffset(5);
        cardManager.send(connection);
    }

    @Override
    public void onResponse(ApiError error) {
        String tag = decodeString(48, '\uff74', 20).intern();
        String message = decodeString(12, '\0', 425).intern();
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(decodeString(13, '\ud35c', 437).intern()).append(error.getDetail());
        HceHelper.logDebug(tag, message, logBuilder.toString());
        // setOffset returns the request, which allows setHandler to be chained onto it. The stored
        // error is later read by case 2 of dispatchRequest.
        connection.setOffset(2).setHandler(error);
        cardManager.send(connection);
    }

    @Override
    public void onAttach(SessionManager2 sessionManager) {
        String tag = decodeString(48, '\uff74', 20).intern();
        String message = decodeString(10, '\0', 450).intern();
        HceHelper.logDebug(tag, message, "");
        // Offset 1 with the session stored as details is the case in which dispatchRequest returns
        // false.
        connection.setOffset(1).setDetails(sessionManager);
        cardManager.send(connection);
    }

    // Decodes a string of the given length from the encoded table
    private static String decodeString(int stringLength, char offset, int keyLimit) {
        char[] result = new char[stringLength];
        int i = 0;
        while (i < stringLength) {
            // The product i * decodeKey is cut to its low 16 bits by the char cast. For i = 0 the
            // product is zero, so the first character is just decodeTable[keyLimit] ^ offset.
            result[i] = (char) (decodeTable[i + keyLimit] ^ (i * decodeKey) ^ offset);
            i++;
        }
        return new String(result);
    }

    // Static entry points to the dialog helpers
    static void callShowPermissionDialog(DialogManager dialogManager, Activity activity) {
        showPermissionDialog(dialogManager, activity);
    }

    static void callShowCardError(DialogManager dialogManager, Activity activity, CreditCardException exception) {
        showCardError(dialogManager, activity, exception);
    }

    static void callShowConnectFailed(DialogManager dialogManager, Activity activity, ApiError.ErrorDetail errorDetail) {
        showConnectFailed(dialogManager, activity, errorDetail);
    }

    static void callShowErrorDialog(DialogManager dialogManager, Activity activity, ApiError error) {
        showErrorDialog(dialogManager, activity, error);
    }
}
