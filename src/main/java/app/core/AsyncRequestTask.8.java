package app.core;
import android.content.Context;
import android.util.ArrayMap;
import java.util.List;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

/**
 * Keeps a list of transaction records and a result code derived from a status string; the static
 * counters are shared by every instance.
 */
public class AsyncRequestTask extends SelectionItem {
    protected int retryCount;
    protected CardData cardData;
    protected String message;
    protected CardRequestInfo session;
    // Flow counters; their values decide which of the branches below are taken.
    static int ZERO_INDEX = 0;
    static int cursor3 = 1;
    private List<TransactionRecord> items;
    private int cardIndex;

    public List<TransactionRecord> getItems() {
        int i = 2 % 2;
        int i1 = ZERO_INDEX + 85;
        // Taking % 128 keeps each counter in 0..127 as long as it stays non-negative; from the
        // initial 0, this sets cursor3 to 85.
        cursor3 = i1 % 128;
        switch (i1 % 2 == 0 ? 0 : 1) {
            case 0:
                List<TransactionRecord> r0 = this.items;
                Object[] objArr = (Object[]) null;
                int length = objArr.length;
                return r0;
            default:
                List<TransactionRecord> r02 = this.items;
                return r02;
        }
    }

    /**
     * str must be non-null, since its hashCode() is read before any comparison.
     */
    public void setStatus(String str) {
        int i = 2 % 2;
        int i2 = cursor3;
        int i3 = i2 + 34 - 1;
        ZERO_INDEX = i3 % 128;
        if (i3 % 2 != 0) {
        }
        int status = -1;
        // Matching on hashCode only narrows the choice; the equals() in each case is what confirms
        // the string, so a colliding string falls through with status -1.
        switch (str.hashCode()) {
            case 68453:
                if (str.equals(decodeString(3, '\uc48a', 1367).intern())) {
                    status = 0;
                }
                break;
            case 99062588:
                if (str.equals(decodeString(5, '\0', 1375).intern())) {
                    int i4 = cursor3 + 22 - 1;
                    ZERO_INDEX = i4 % 128;
                    switch (i4 % 2 != 0 ? 81 : 41) {
                        case 41:
                            status = 2;
                            break;
                        default:
                            status = 2;
                            break;
                    }
                }
                break;
            case 99449882:
                if (str.equals(decodeString(5, '\0', 1370).intern())) {
                    int i5 = ZERO_INDEX + 37;
                    cursor3 = i5 % 128;
                    if (i5 % 2 == 0) {
                    }
                    status = 1;
                    int i6 = cursor3 + 89;
                    ZERO_INDEX = i6 % 128;
                    if (i6 % 2 != 0) {
                    }
                    int i7 = 2 % 2;
                }
                break;
            default:
                break;
        }
        // Status maps to the result code as 0 to 3, 1 to 2 and 2 to 1; anything else, including an
        // unmatched string, gives -1.
        switch (status) {
            case 0:
                this.cardIndex = 3;
                return;
            case 1:
                this.cardIndex = 2;
                int i8 = ZERO_INDEX;
                // (a ^ b) + ((a & b) << 1) equals a + b; with a = 10 and b = 0x37 (55), 61 + 4 =
                // 65.
                int i9 = (i8 ^ 0x37) + ((i8 & 0x37) << 1);
                cursor3 = i9 % 128;
                switch (i9 % 2 == 0 ? 64 : 23) {
                    case 64:
                        return;
                    default:
                        int i10 = 2 % 2;
                        return;
                }
            case 2:
                this.cardIndex = 1;
                return;
            default:
                this.cardIndex = -1;
                int i11 = cursor3 + 37;
                ZERO_INDEX = i11 % 128;
                switch (i11 % 2 != 0 ? 85 : 18) {
                    case 85:
                        return;
                    default:
                        int i12 = 2 % 2;
                        return;
                }
        }
    }

    /**
     * Returns the code stored by setStatus; before any call it is the field default 0, which none
     * of the setStatus branches produce.
     */
    public int getResultCode() {
        int i = 2 % 2;
        int i2 = ZERO_INDEX;
        // (a & b) + (a | b) equals a + b, so this adds 0x5b (91) to the counter.
        int i3 = (i2 & 0x5b) + (i2 | 0x5b);
        cursor3 = i3 % 128;
        int i4 = i3 % 2;
        int result = this.cardIndex;
        int i5 = cursor3;
        // ((a | b) << 1) - (a ^ b) also equals a + b, here adding 0x77.
        int i6 = ((i5 | 0x77) << 1) - (i5 ^ 0x77);
        ZERO_INDEX = i6 % 128;
        if (i6 % 2 != 0) {
        }
        return result;
    }

    public void setItems(List<TransactionRecord> list) {
        int i = 2 % 2;
        int i2 = ZERO_INDEX;
        int i3 = ((i2 | 5) << 1) - (i2 ^ 5);
        cursor3 = i3 % 128;
        int i4 = i3 % 2;
        this.items = list;
        int i5 = ZERO_INDEX;
        int i6 = (i5 & 0x2d) + (i5 | 0x2d);
        cursor3 = i6 % 128;
        switch (i6 % 2 == 0 ? 19 : 23) {
            case 23:
                return;
            default:
                Object[] objArr = (Object[]) null;
                int length = objArr.length;
                return;
        }
    }

    /**
     * Appends the record to the built message and stores the result; any failure is wrapped and
     * logged, not rethrown, so callers get no signal that it failed.
     */
    public void submitCard(TransactionRecord transactionRecord) {
        int i = 2 % 2;
        decodeString(20, '\udca3', 1380).intern();
        String tag = decodeString(14, '\u8ade', 366).intern();
        // The detail is built before the try so that the catch block can attach it to the wrapped
        // exception.
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(tag, decodeString(20, '\udca3', 1380).intern());
        int i1 = cursor3 + 43;
        ZERO_INDEX = i1 % 128;
        if (i1 % 2 != 0) {
        }
        try {
            StringBuffer appendRecord = TransactionRecord.appendRecord(buildMessage(), transactionRecord);
            int i2 = cursor3 + 99;
            ZERO_INDEX = i2 % 128;
            if (i2 % 2 != 0) {
            }
            storeBuffer(appendRecord);
            int i3 = ZERO_INDEX;
            int i4 = (i3 & 0x77) + (i3 | 0x77);
            cursor3 = i4 % 128;
            if (i4 % 2 == 0) {
            }
            int i5 = 2 % 2;
        } catch (Exception e) {
            CreditCardException wrap = CreditCardException.wrap(e, detail);
            HceHelper.logFormatted(decodeString(14, '\u8ade', 366).intern(), decodeString(20, '\udca3', 1380).intern(), decodeString(17, '\udfd4', 338).intern() + wrap.buildMessage());
        }
        int i6 = ZERO_INDEX + 19;
        cursor3 = i6 % 128;
        switch (i6 % 2 == 0 ? 1 : 0) {
            case 0:
                return;
            default:
                ((AsyncRequestTask) null).super$hashCode();
                return;
        }
    }

    /**
     * Saves the buffer under a key made of a fixed prefix plus requestId, so a later save for the
     * same request id reuses that key.
     */
    private void storeBuffer(StringBuffer stringBuffer) {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int i1 = ZERO_INDEX + 75;
        cursor3 = i1 % 128;
        int i2 = i1 % 2;
        StringBuilder append = builder.append(decodeString(20, '\u415e', 1347).intern());
        String key = append.append(requestId).toString();
        // The map always holds exactly this one entry when it is registered.
        ArrayMap<String, StringBuffer> map = new ArrayMap<>();
        int i3 = ZERO_INDEX;
        int i4 = (i3 ^ 0x57) + ((i3 & 0x57) << 1);
        cursor3 = i4 % 128;
        if (i4 % 2 == 0) {
        }
        map.put(key, stringBuffer);
        // A store is created from the application context on every call; none is cached in this
        // class.
        Context context = AppContextProvider.getContext();
        CardStore create = CardStore.Factory.create(context);
        int i5 = cursor3 + 43;
        ZERO_INDEX = i5 % 128;
        if (i5 % 2 != 0) {
        }
        CardStoreHelper.register(create, map);
        int i6 = ZERO_INDEX + 126 - 1;
        cursor3 = i6 % 128;
        switch (i6 % 2 == 0 ? 36 : 61) {
            case 61:
                return;
            default:
                ((AsyncRequestTask) null).super$hashCode();
                return;
        }
    }
}
