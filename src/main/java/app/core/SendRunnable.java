/*
 * Sends transaction records through a session one at a time and waits up to five seconds for each
 * send before starting the next. For each record it builds a Transaction and logs its id. It then
 * passes the Transaction as a one-element list to Session3.sendTransactions, along with a
 * TranxResultCallback that holds the record iterator and a latch. After the loop, the task
 * receives the records as a JSON buffer, or null if there were none. An exception that escapes is
 * wrapped with the error detail and logged.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

class SendRunnable implements Runnable {
    // State of the obfuscated control flow; its parity selects between equivalent or failing branches.
    private static int flowState = 0;
    /**
     * Both counters are static, so all instances and threads share them, and every write reduces
     * the value modulo 128.
     */
    private static int flowCounter = 1;
    // Key used to decode the embedded strings.
    private static long cipherKey = -5008813590401228878L;

    final AsyncRequestTask task;
    final List records;
    final StringBuffer requestBuffer;
    final Session3 session;
    /**
     * One-element holder; only slot 0 is read here.
     */
    final StringBuffer[] bufferHolder;
    final ApiError.ErrorDetail errorDetail;

    SendRunnable(
            AsyncRequestTask task,
            List list,
            StringBuffer stringBuffer,
            Session3 session,
            StringBuffer[] stringBufferArr,
            ApiError.ErrorDetail errorDetail) {
        this.task = task;
        this.records = list;
        int i = flowState;
        int i2 = (i ^ 49) + ((i & 49) << 1);
        flowCounter = i2 % 128;
        this.requestBuffer = stringBuffer;
        this.session = session;
        if (i2 % 2 == 0) {
            // always fails with a NullPointerException
            int length = ((Object[]) null).length;
        }
        this.bufferHolder = stringBufferArr;
        this.errorDetail = errorDetail;
    }

    @Override
    public void run() {
        // The outer try also catches InterruptedException from await, so run throws no checked
        // exception; such a failure ends the loop and skips the hand-off to the task.
        try {
            int start = flowState;
            int next = (start & 119) + (start | 119);
            flowCounter = next % 128;
            // This same iterator object is also given to each TranxResultCallback.
            Iterator iterator = this.records.iterator();
            if (next % 2 == 0) {
                // always fails with an ArithmeticException
                int quotient = 18 / 0;
            }
            int base = flowState;
            int shifted = (base & 39) + (base | 39);
            flowCounter = shifted % 128;
            while (iterator.hasNext()) {
                // A new latch with a count of one for each record; counting it down once ends the
                // wait for this record early.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                try {
                    TransactionRecord transactionRecord = (TransactionRecord) iterator.next();
                    // Each Transaction is built from the shared request buffer, the current record
                    // and a value taken from the task through access$3300.
                    Transaction transaction = Transaction.fromPayment(this.requestBuffer, transactionRecord, AsyncRequestTask.access$3300(this.task));
                    String intern = decodeString(new char[0]).intern();
                    String intern2 = decodeString(new char[0]).intern();
                    StringBuilder sb = new StringBuilder();
                    int i3 = flowCounter;
                    int i4 = (i3 & 59) + (i3 | 59);
                    flowState = i4 % 128;
                    sb.append(decodeString(new char[0]).intern()).append(transaction.TranxId);
                    int i5 = flowState + 55;
                    flowCounter = i5 % 128;
                    HceHelper.logWarning(intern, intern2, sb.toString());
                    Session3 session3 = this.session;
                    Object newInstance = Array.newInstance(Class.forName(""), 1);
                    int i7 = flowState + 95;
                    flowCounter = i7 % 128;
                    Object[] objArr = (Object[]) newInstance;
                    objArr[0] = transaction;
                    // Arrays.asList wraps the array without copying, so the session gets a
                    // fixed-size list holding only this transaction.
                    List asList = Arrays.asList(objArr);
                    StringBuffer stringBuffer = this.requestBuffer;
                    // Slot 0 is read again for every record, so a buffer stored there while
                    // earlier records were sent is used for later ones; a null slot yields the
                    // given default instead of the text null.
                    String objects = Objects.toString(this.bufferHolder[0], "");
                    TranxResultCallback tranxResultCallback = new TranxResultCallback(this, transaction, iterator, countDownLatch);
                    int i9 = flowCounter;
                    int i10 = i9 + 82 - 1;
                    flowState = i10 % 128;
                    if (i10 % 2 == 0) {
                        session3.sendTransactions(asList, stringBuffer, objects, tranxResultCallback);
                    } else {
                        session3.sendTransactions(asList, stringBuffer, objects, tranxResultCallback);
                        // always fails with a NullPointerException
                        ((SendRunnable) null).superHashCode();
                    }
                    int i11 = flowCounter;
                    int i12 = ((i11 | 3) << 1) - (i11 ^ 3);
                    flowState = i12 % 128;
                } catch (Exception e) {
                    // If building or sending fails, the latch is released at once, so the await
                    // below returns immediately and the loop goes on to the next record.
                    countDownLatch.countDown();
                }
                // Waits at most five seconds for each record and ignores the boolean result, so a
                // send whose latch is never released only delays the loop; for example, three such
                // sends take about fifteen seconds.
                countDownLatch.await(5L, TimeUnit.SECONDS);
                int i13 = flowState + 69;
                flowCounter = i13 % 128;
            }
            StringBuffer stringBuffer3;
            // An empty list gives the task null instead of a JSON buffer; otherwise the whole
            // records list, as it stands after the loop, is serialized.
            if (this.records.isEmpty()) {
                int i15 = flowState;
                int i16 = (i15 ^ 105) + ((i15 & 105) << 1);
                flowCounter = i16 % 128;
                stringBuffer3 = null;
                if (i16 % 2 == 0) {
                    // always fails with a NullPointerException
                    ((SendRunnable) null).superHashCode();
                }
                int i18 = flowCounter;
                int i19 = (i18 ^ 45) + ((i18 & 45) << 1);
                flowState = i19 % 128;
            } else {
                stringBuffer3 = TransactionRecord.toJsonBuffer(this.records);
            }
            // The task receives this only when the loop ended without an escaping exception.
            AsyncRequestTask.access$2300(this.task, stringBuffer3);
        } catch (Exception e) {
            // The caught exception is converted using the stored error detail, and its built
            // message is added to the logged text.
            CreditCardException then = CreditCardException.toCreditCardException(e, this.errorDetail, decodeString(new char[0]).intern());
            HceHelper.logFormatted(
                    decodeString(new char[0]).intern(),
                    decodeString(new char[0]).intern(),
                    decodeString(new char[0]).intern() + then.buildMessage());
        }
    }

    /**
     * Decrypts the given characters with cipherKey, rewrites some positions in place and returns
     * the characters after the first four, so the decrypted array must hold at least four
     * characters or the String constructor throws.
     */
    private static String decodeString(char[] cArr) {
        int i = flowState + 109;
        flowCounter = i % 128;
        char[] decoded;
        int index;
        if (i % 2 == 0) {
            decoded = StringCipher.decrypt(cipherKey, cArr);
            index = 2;
        } else {
            decoded = StringCipher.decrypt(cipherKey, cArr);
            index = 4;
        }
        while (index < decoded.length) {
            int i4 = flowCounter + 5;
            flowState = i4 % 128;
            if (i4 % 2 == 0) {
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
                index++;
            } else {
                int i6 = index >> 5;
                decoded[index] = (char) (int) ((decoded[index] | decoded[index >>> 4]) - (i6 + cipherKey));
                index += 101;
            }
        }
        String str = new String(decoded, 4, decoded.length - 4);
        int i12 = flowState + 69;
        flowCounter = i12 % 128;
        if (i12 % 2 == 0) {
            // always fails with a NullPointerException
            ((SendRunnable) null).superHashCode();
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
