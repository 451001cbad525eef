package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

/**
 * Runs as a selection item that turns stored records into transactions and hands them to the
 * uploader through a chain of callbacks.
 */
public class AsyncRequestTask extends SelectionItem {
    // Control-flow counters shared by all parts of this class.
    static int ZERO_INDEX = 0;
    static int cursor3 = 1;

    protected int retryCount;
    protected CardData session2;
    protected CardRequest2 session;
    protected String message;
    private static long SEED_VALUE = -7305645999814856702L;
    private String cachedText;

    // Reads the stored records, converts them and queues them for sending.
    public void execute() {
        String tag = decodeString(14, '\u8ade', 366).intern();
        String method = decodeString(21, '\ub14e', 1400).intern();
        CardResult.SelectionItemInfo itemInfo = new CardResult.SelectionItemInfo(tag, method);
        try {
            StringBuffer storedBuffer = loadStoredRecords();
            StringBuilder builder = new StringBuilder().append(decodeString(22, '\0', 1421).intern()).append((Object) storedBuffer);
            HceHelper.logWarning(tag, method, builder.toString());
            // An empty or missing stored buffer means there is nothing to send, so the task ends
            // after logging it.
            if (TextUtils.isEmpty(storedBuffer)) {
                return;
            }
            List<TransactionRecord> list = TransactionRecord.parseRecords(storedBuffer);
            StringBuilder logBuilder = new StringBuilder().append(decodeString(28, '\u0eca', 1443).intern()).append(list.size());
            HceHelper.logWarning(tag, method, logBuilder.toString());
            if (list.isEmpty()) {
                return;
            }
            StringBuffer sessionBuffer = SessionStore.getInstance().getBuffer();
            // Without session data no record can be converted, so this raises an error code 200
            // result that the outer catch logs.
            if (TextUtils.isEmpty(sessionBuffer)) {
                CardResult result = new CardResult(itemInfo, 200, decodeString(14, '\u06f3', 1471).intern());
                throw result.toException();
            }
            List finalList = new ArrayList<>();
            // Conversion is per record, so one bad record does not stop the others from being
            // sent.
            for (TransactionRecord record : list) {
                try {
                    finalList.add(Transaction.fromPayment(sessionBuffer, record, finished));
                } catch (Exception exception) {
                    // A record that cannot be converted is logged and skipped.
                    CreditCardException wrapped = CreditCardException.wrap(exception, itemInfo);
                    HceHelper.logError(tag, decodeString(74, '\u41c4', 1485).intern(),
                            decodeString(17, '\0', 1559).intern() + new JsonSerializer().toJson(record));
                    HceHelper.logError(tag, decodeString(74, '\u41c4', 1485).intern(),
                            decodeString(17, '\udfd4', 338).intern() + wrapped.buildMessage());
                }
            }
            HceHelper.logWarning(tag, method, decodeString(27, '\0', 1576).intern() + finalList.size());
            // If every record failed conversion, nothing is queued and the uploader is left
            // untouched.
            if (finalList.isEmpty()) {
                return;
            }
            TransactionUploader uploader = TransactionUploader.getInstance();
            // The uploader is marked inactive before the send chain is queued.
            uploader.setActive(false);
            // A one-element array lets the callbacks replace the shared response; it starts as an
            // empty buffer, not null.
            StringBuffer[] responseHolder = new StringBuffer[]{new StringBuffer("")};
            // This callback receives every parsed record, while the batch callback below gets only
            // the converted ones.
            SessionCallback sessionCallback = new SessionCallback(this, list, sessionBuffer, uploader, responseHolder, itemInfo);
            BatchCallback batchCallback = new BatchCallback(this, uploader, finalList, sessionBuffer, responseHolder, itemInfo, sessionCallback);
            try {
                HceHelper.logWarning(tag, decodeString(42, '\u75e6', 1603).intern(), decodeString(29, '\0', 1645).intern());
                TaskQueue queue = TaskQueue.getInstance();
                SendCallback sendCallback = new SendCallback(this, responseHolder, batchCallback, itemInfo);
                // The queued send callback leads to the batch callback, which leads to the session
                // callback. Queueing errors are logged here, not rethrown.
                queue.enqueue(sendCallback);
            } catch (Exception exception) {
                CreditCardException wrapped = CreditCardException.wrap(exception, itemInfo);
                HceHelper.logError(tag, decodeString(42, '\u75e6', 1603).intern(),
                        decodeString(17, '\udfd4', 338).intern() + wrapped.buildMessage());
            }
        } catch (Exception exception) {
            // Every failure, including the missing-session result, ends here. So execute never
            // throws to its caller.
            CreditCardException wrapped = CreditCardException.wrap(exception, itemInfo);
            HceHelper.logError(tag, method, decodeString(17, '\udfd4', 338).intern() + wrapped.buildMessage());
        }
    }

    /**
     * Uploads the converted list with the response held in the shared holder and runs action
     * through the result callback. Errors are wrapped with a code and logged, never rethrown.
     */
    final void sendBatch(TransactionUploader uploader, List list, StringBuffer storedBuffer, StringBuffer[] responseHolder,
            CardResult.SelectionItemInfo selectionItemInfo, Runnable action) {
        try {
            String selectStatus = decodeString(14, '\u8ade', 366).intern();
            String selectEvent = decodeString(32, '\0', 1674).intern();
            String text = decodeString(29, '\0', 1645).intern();
            HceHelper.logWarning(selectStatus, selectEvent, text);
            StringBuffer buffer = responseHolder[0];
            // A null holder entry is sent as an empty string.
            String response = Objects.toString(buffer, "");
            SendResultCallback callback = new SendResultCallback(this, selectionItemInfo, action);
            uploader.upload(list, storedBuffer, response, callback);
        } catch (Exception exception) {
            CreditCardException wrapped = CreditCardException.wrapWithCode(exception, selectionItemInfo, decodeString(2, '\0', 1706).intern());
            HceHelper.logError(decodeString(14, '\u8ade', 366).intern(), decodeString(32, '\0', 1674).intern(),
                    decodeString(17, '\udfd4', 338).intern() + wrapped.buildMessage());
        }
    }

    // Decodes a string from the shared character table.
    private static String decodeString(int size, char key, int start) {
        // Reads size entries from EMPTY_BUFFER starting at start, so start plus size must stay
        // within the table. Each value is cut to 16 bits.
        char[] chars = new char[size];
        for (int i = 0; i < size; i++) {
            chars[i] = (char) (int) (EMPTY_BUFFER[start + i] ^ i * SEED_VALUE ^ key);
        }
        return new String(chars);
    }
}
