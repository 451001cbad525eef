package app.core;
import android.text.TextUtils;
import java.util.List;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

// One part of the AsyncRequestTask class. It covers request handling, passing a buffer to the
// card validator, finishing a request, and starting work on a background thread. The members
// used here that are declared in other parts:
//   public String getTitle3()
//   void clearCode()
//   private static String decodeString(int i, char c1, int i1)
//   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
//   private int super$hashCode()
public class AsyncRequestTask extends SelectionItem {
    // Counters stepped throughout the class; their parity picks between equivalent branches.
    static int cursor3 = 1;
    static int ZERO_INDEX = 0;
    protected CardRequest2 session;
    private List<TransactionRecord> items;
    protected String message;
    protected CardData session2;
    private String cachedText;
    private String cityName;
    protected int retryCount;


    /**
     * Runs one request against the current session. Each failure is thrown as a
     * CreditCardException, caught below, logged, and then the command still runs, so a caller
     * always gets its command executed except when getTitle3 matches neither case.
     */
    void handleRequest(ApiError.ErrorDetail detail, StringBuffer buffer, Command command) {
        try {
            int i1 = ZERO_INDEX;
            // (a ^ b) + ((a & b) << 1) equals a + b, so this is ZERO_INDEX + 65. For example, 0
            // gives 65, so cursor3 becomes 65.
            int i2 = (i1 ^ 65) + ((i1 & 65) << 1);
            cursor3 = i2 % 128;
            int i3 = i2 % 2;
            try {
                // A missing session is reported with code 200, the same code the not-allowed check
                // uses.
                if (this.session == null) {
                    ApiError apiError = new ApiError(detail, 200, decodeString(23, '\ue05c', 54).intern());
                    int i4 = ZERO_INDEX;
                    int i5 = (i4 & 19) + (i4 | 19);
                    cursor3 = i5 % 128;
                    if (i5 % 2 != 0) {
                        throw apiError.toException();
                    }
                    CreditCardException exception = apiError.toException();
                    int length = ((Object[]) null).length;
                    throw exception;
                }
                // Allowed is checked before any title dispatch, so no branch below runs for a
                // detail the session refuses.
                if (!this.session.isAllowed(detail)) {
                    ApiError apiError2 = new ApiError(detail, 200, decodeString(30, '\u9eec', 1136).intern());
                    int i8 = cursor3;
                    int i9 = ((i8 | 35) << 1) - (i8 ^ 35);
                    ZERO_INDEX = i9 % 128;
                    if (i9 % 2 != 0) {
                        CreditCardException exception = apiError2.toException();
                        ((AsyncRequestTask) null).super$hashCode();
                        throw exception;
                    }
                    throw apiError2.toException();
                }
                String title3 = getTitle3();
                int i11 = -1;
                // Matching on hashCode first and then equals keeps a hash collision from selecting
                // a case. Any other title leaves i11 at -1, which returns without running the
                // command.
                switch (title3.hashCode()) {
                    case -45252462: {
                        String expected = decodeString(10, '\0', 1166);
                        int i12 = ZERO_INDEX;
                        int i13 = (i12 & 73) + (i12 | 73);
                        cursor3 = i13 % 128;
                        if (i13 % 2 != 0) {
                            if (title3.equals(expected.intern())) {
                                i11 = 0;
                            }
                        } else {
                            boolean equals = title3.equals(expected.intern());
                            int length = ((Object[]) null).length;
                            if (equals) {
                                i11 = 0;
                            }
                        }
                        break;
                    }
                    case 2666593: {
                        String expected = decodeString(4, '\0', 1176);
                        int i14 = ZERO_INDEX + 37;
                        cursor3 = i14 % 128;
                        int i15 = i14 % 2;
                        if (title3.equals(expected.intern())) {
                            int i16 = cursor3;
                            int i17 = (i16 ^ 15) + ((i16 & 15) << 1);
                            ZERO_INDEX = i17 % 128;
                            int i18 = i17 % 2;
                            i11 = 1;
                        }
                        break;
                    }
                }
                // Case 0 finishes directly when the session is available. Case 1 hands the buffer
                // to SessionManager2 and lets BatchCallback carry detail and command onward.
                switch (i11) {
                    case 0:
                        // In case 0 an unavailable session is an error, so clearCode and the
                        // command only run once availability holds.
                        if (!this.session.isAvailable(detail)) {
                            ApiError apiError3 = new ApiError(detail, 200, decodeString(30, '\0', 1180).intern());
                            int i19 = ZERO_INDEX;
                            int i20 = i19 + 24 - 1;
                            cursor3 = i20 % 128;
                            if (i20 % 2 != 0) {
                                throw apiError3.toException();
                            }
                            CreditCardException exception = apiError3.toException();
                            ((AsyncRequestTask) null).super$hashCode();
                            throw exception;
                        }
                        clearCode();
                        if (command != null) {
                            command.execute();
                        }
                        return;
                    case 1:
                        // Both null and a zero-length buffer fail with code 100, before any
                        // session work starts.
                        if (TextUtils.isEmpty(buffer)) {
                            ApiError apiError4 = new ApiError(detail, 100, decodeString(12, '\0', 1210).intern());
                            int i22 = ZERO_INDEX;
                            int i23 = i22 + 83;
                            cursor3 = i23 % 128;
                            if (i23 % 2 != 0) {
                                throw apiError4.toException();
                            }
                            CreditCardException exception = apiError4.toException();
                            ((AsyncRequestTask) null).super$hashCode();
                            throw exception;
                        }
                        SessionManager2 sessionManager = SessionManager2.getInstance();
                        BatchCallback callback = new BatchCallback(this, buffer, detail, command);
                        int i25 = cursor3 + 13;
                        ZERO_INDEX = i25 % 128;
                        int i26 = i25 % 2;
                        // Returns right after start; the command is not run here, since it travels
                        // inside the callback.
                        sessionManager.start(false, null, null, callback);
                        return;
                    default:
                        return;
                }
            } catch (Exception e8) {
                // Every Exception from the checks above, including the deliberate throws, ends up
                // here. Throwables that are not Exceptions skip the log and the command and reach
                // rethrow.
                CreditCardException wrap = CreditCardException.wrap(e8, detail);
                HceHelper.logCardError(detail, decodeString(17, '\udfd4', 338).intern() + wrap.buildMessage());
                if (command != null) {
                    command.execute();
                    int i30 = ZERO_INDEX;
                    int i31 = (i30 ^ 17) + ((i30 & 17) << 1);
                    cursor3 = i31 % 128;
                    int i32 = i31 % 2;
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows the original Throwable unchanged, without wrapping it in a checked
            // exception.
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes the buffer to the validator. HandlerTask receives this task along with the detail and
     * command, so the follow-up work happens there rather than here.
     */
    private void dispatchBuffer(StringBuffer stringBuffer, ApiError.ErrorDetail errorDetail, Command command) {
        try {
            int i2 = cursor3 + 29;
            ZERO_INDEX = i2 % 128;
            CardData cardData;
            if (i2 % 2 != 0) {
                cardData = this.session2;
                ((AsyncRequestTask) null).super$hashCode();
            } else {
                cardData = this.session2;
            }
            CardValidator.validate(cardData, stringBuffer, new HandlerTask(this, errorDetail, command));
            int i3 = cursor3;
            int i4 = (i3 & 31) + (i3 | 31);
            ZERO_INDEX = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Clears the code only when the session reports the detail as available, but runs the command
     * either way. Without a null check, a null session makes this throw.
     */
    final void finishIfReady(ApiError.ErrorDetail errorDetail, Command command) {
        try {
            int i2 = ZERO_INDEX + 111;
            cursor3 = i2 % 128;
            int i3 = i2 % 2;
            if (this.session.isAvailable(errorDetail)) {
                int i4 = cursor3;
                // i4 + 96 - 1 is cursor3 + 95. For example, 10 gives 105, so ZERO_INDEX becomes
                // 105.
                int i5 = i4 + 96 - 1;
                ZERO_INDEX = i5 % 128;
                if (i5 % 2 != 0) {
                    clearCode();
                    int i6 = 61 / 0;
                } else {
                    clearCode();
                }
            }
            if (command != null) {
                int i8 = cursor3 + 45;
                ZERO_INDEX = i8 % 128;
                if (i8 % 2 != 0) {
                    command.execute();
                    int length = ((Object[]) null).length;
                } else {
                    command.execute();
                }
            }
            int i9 = ZERO_INDEX + 2 - 1;
            cursor3 = i9 % 128;
            int i10 = i9 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Hands this task and the listener to SessionManager2. The counter steps around the call do
     * not change what it does.
     */
    public void dispatchTo(TransactionListener transactionListener) {
        try {
            int i2 = ZERO_INDEX;
            int i3 = (i2 & 81) + (i2 | 81);
            cursor3 = i3 % 128;
            int i5 = i3 % 2;
            SessionManager2.getInstance().initiate(this, transactionListener);
            int i6 = ZERO_INDEX + 15;
            cursor3 = i6 % 128;
            int i7 = i6 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns true only after the thread has started and removeSelected(3) has completed. If
     * either fails, the error is logged and false is returned.
     */
    public boolean runInBackground() {
        try {
            ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(8, '\u5f93', 1222).intern());
            boolean started = false;
            try {
                Thread thread = new Thread(new ProcessTargetTask(this, errorDetail));
                int i3 = ZERO_INDEX + 67;
                cursor3 = i3 % 128;
                int i4 = i3 % 2;
                thread.start();
                removeSelected(3);
                started = true;
            } catch (Exception e4) {
                CreditCardException wrap = CreditCardException.wrap(e4, errorDetail);
                HceHelper.logCardError(errorDetail, decodeString(17, '\udfd4', 338).intern() + wrap.buildMessage());
            } finally {
                // The finally block reports the outcome with the literal "false" whenever the
                // thread did not start, which covers throws that the catch block does not handle.
                if (!started) {
                    HceHelper.notifyCardError(errorDetail, decodeString(24, '\u0b74', 1230).intern() + "false");
                }
            }
            if (!started) {
                return false;
            }
            StringBuilder sb = new StringBuilder();
            int i7 = cursor3;
            // ((a | b) << 1) - (a ^ b) equals a + b, so this is cursor3 + 3.
            int i8 = ((i7 | 3) << 1) - (i7 ^ 3);
            ZERO_INDEX = i8 % 128;
            int i9 = i8 % 2;
            // The success notice uses the same decoded prefix as the failure notice, followed by
            // "true".
            String sb2 = sb.append(decodeString(24, '\u0b74', 1230).intern()).append(true).toString();
            int i10 = cursor3 + 121;
            ZERO_INDEX = i10 % 128;
            if (i10 % 2 != 0) {
                HceHelper.notifyCardError(errorDetail, sb2);
                int length = ((Object[]) null).length;
                return true;
            }
            HceHelper.notifyCardError(errorDetail, sb2);
            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
