package app.core;

import android.content.Intent;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Currency;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class PaymentIntentHandler {
    public static String label;

    private double amount = -1.0;
    private String transactionId;

    static {
        // The decode table must be ready before any string is decoded
        initDecodeTable();
        label = decodeString(12, '\u1337', 546).intern();
    }

    public PaymentIntentHandler(Intent intent, StatusListener statusListener) {
        decodeString(11, '\u6162', 0).intern();
        String detailName = decodeString(23, '\u0000', 11).intern();
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(detailName, decodeString(11, '\u6162', 0).intern());
        new Thread(new IntentDispatchRunnable(this, intent, errorDetail, statusListener)).start();
    }

    final void handleIntent(Intent intent, ApiError.ErrorDetail errorDetail, StatusListener statusListener) {
        String action;

        try {
            if (intent == null) {

                throw new ApiError(errorDetail, 100, decodeString(14, '\u0000', 34).intern()).create();
            }
            if (statusListener == null) {

                throw new ApiError(errorDetail, 100, decodeString(22, '\uaae4', 48).intern()).create();
            }
            Currency currency = (Currency) intent.getSerializableExtra(decodeString(8, '\u1850', 70).intern());

            this.amount = intent.getDoubleExtra(decodeString(6, '\u0000', 78).intern(), -1.0);

            this.transactionId = intent.getStringExtra(decodeString(7, '\u4040', 84).intern());

            action = intent.getAction();
            HceHelper.handleCardError(errorDetail,
                    String.format(decodeString(50, '\u0000', 91).intern(), new Object[]{action, this.transactionId, currency == null ? decodeString(6, '\u0000', 141).intern() : currency.getCurrencyCode(), new DecimalFormat(decodeString(4, '\u0000', 147).intern()).format(this.amount)}));

            if (!TextUtils.isEmpty(action)) {
                statusListener.onTransactionId(this.transactionId);
                int eventCode = -1;

                // Match the action by hash first, then confirm it with equals
                switch (action.hashCode()) {
                    case -2112372402:
                        if (action.equals(decodeString(20, '\u0000', 317).intern())) {
                            eventCode = 4;
                        }
                        break;
                    case -1950865839:
                        if (action.equals(decodeString(36, '\u0000', 281).intern())) {
                            eventCode = 3;
                        }
                        break;
                    case -1803584273:
                        if (action.equals(decodeString(35, '\u2425', 366).intern())) {
                            eventCode = 6;
                        }
                        break;
                    case -1753124563:
                        if (action.equals(decodeString(42, '\u0000', 239).intern())) {
                            eventCode = 2;
                        }
                        break;
                    case -1594695395:
                        if (action.equals(decodeString(31, '\u0000', 208).intern())) {
                            eventCode = 1;
                        }
                        break;
                    case -1191909212:
                        if (action.equals(decodeString(29, '\u0000', 337).intern())) {
                            eventCode = 5;
                        }
                        break;
                    case -431272686:
                        if (action.equals(decodeString(45, '\u2f45', 163).intern())) {
                            eventCode = 0;
                        }
                        break;
                    case 616800185:
                        if (action.equals(decodeString(32, '\u5a40', 436).intern())) {
                            eventCode = 8;
                        }
                        break;
                    case 821822075:
                        if (action.equals(decodeString(35, '\u0000', 468).intern())) {
                            eventCode = 9;
                        }
                        break;
                    case 911137142:
                        if (action.equals(decodeString(35, '\u0000', 401).intern())) {
                            eventCode = 7;
                        }
                        break;
                    default:
                        break;
                }

                switch (eventCode) {
                    case 0:
                        statusListener.onWarning(action);
                        return;
                    case 1:
                        statusListener.onWarning(action);
                        return;
                    case 2:
                        statusListener.onWarning(action);
                        return;
                    case 3:
                        statusListener.onWarning(action);
                        return;
                    case 4:
                        statusListener.onWarning(action);
                        return;
                    case 5:
                        statusListener.onComplete();
                        return;
                    case 6:
                        statusListener.onCancel();
                        return;
                    case 7:
                        statusListener.onFailure(intent.getStringExtra(decodeString(6, '\u0000', 503).intern()));
                        return;
                    case 8:
                    case 9:
                        statusListener.onStart();
                        return;
                    default:
                        statusListener.onWarning(decodeString(20, '\u0000', 509).intern());
                        return;
                }
            }

            statusListener.onWarning(decodeString(12, '\u0000', 151).intern());

        } catch (Exception e) {

            CreditCardException wrap = CreditCardException.wrap(e, errorDetail);
            HceHelper.logCardError(errorDetail, decodeString(17, '\u49f6', 529).intern() + wrap.buildMessage());
            statusListener.onWarning(e.getMessage());
            return;
        }
    }

    public Double getAmount() {
        return Double.valueOf(this.amount);
    }

    // Decodes a string from the shared table, starting at the given offset
    private static String decodeString(int length, char key, int offset) {
        char[] chars = new char[length];
        int index = 0;
        while (true) {
            if (index >= length)
                break;
            chars[index] = (char) (decodeTable[offset + index] ^ ((long) index * decodeSeed) ^ key);
            index++;
        }

        return new String(chars);
    }

    private static char[] decodeTable;
    private static long decodeSeed;

    static void initDecodeTable() {
        decodeSeed = -2369270858788252276L;
        decodeTable = new char[]{};
    }

}
