package app.core;
import android.content.Context;
import android.content.res.Resources;

import com.blankj.utilcode.util.StringUtils;
import java.util.List;
import tw.com.galvonex.easyhami.R;

/**
 * Holds card and billing strings. Each getter returns its field as stored, and the format methods
 * build display text from the title, the stored prefix and the account number.
 */
public class AsyncRequestTask extends SelectionItem {
    private static long SEED_VALUE = -7305645999814856702L;
    static int ZERO_INDEX = 0;
    static int stateIndex = 1;

    private String cachedText;
    private String accountNo;
    private String cvv;
    private String billingZip;
    private String currencyCode;
    private String amountText;
    private String billingAddress;
    private String addressLine;

    protected CardRequest2 session;
    private List<TransactionRecord> items;

    public String getFullText() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        int i2 = stateIndex;
        // (a ^ b) + ((a & b) << 1) equals a + b, so ZERO_INDEX becomes (stateIndex + 9) % 128.
        // With stateIndex 1 that is 10.
        int i3 = (i2 ^ 9) + ((i2 & 9) << 1);
        // Both counters start non-negative and only have positive amounts added before % 128, so
        // they stay in 0..127.
        ZERO_INDEX = i3 % 128;
        if (i3 % 2 != 0) {
        }
        // decoded leading text, followed by the stored prefix
        StringBuilder prefixBuilder = sb.append(decodeString(5, '\u807f', 727).intern());
        String prefix = getPrefix();
        int i4 = stateIndex;
        // (a & b) + (a | b) also equals a + b. Here it is stateIndex + 19.
        int i5 = (i4 & 19) + (i4 | 19);
        ZERO_INDEX = i5 % 128;
        if (i5 % 2 != 0) {
            String result = prefixBuilder.append(prefix).toString();
            ((AsyncRequestTask) null).superHashCode();
            return result;
        }
        return prefixBuilder.append(prefix).toString();
    }

    public String getPrefix() {
        int i = 2 % 2;
        int i2 = stateIndex;
        int i3 = (i2 & 67) + (i2 | 67);
        ZERO_INDEX = i3 % 128;
        int i4 = i3 % 2;
        String str2 = this.cachedText;
        int i5 = ZERO_INDEX;
        // ((a | b) << 1) - (a ^ b) is a third form of a + b, giving ZERO_INDEX + 101.
        int i6 = ((i5 | 101) << 1) - (i5 ^ 101);
        stateIndex = i6 % 128;
        if (i6 % 2 == 0) {
            ((AsyncRequestTask) null).superHashCode();
        }
        return str2;
    }

    public String formatPostfixPrefix() {
        try {
            Object[] objArr;
            Resources resources;
            int i = 2 % 2;
            int i2 = (stateIndex ^ 63) + ((stateIndex & 63) << 1);
            ZERO_INDEX = i2 % 128;
            if (i2 % 2 == 0) {
                resources = SessionManager2.getContext().getResources();
                objArr = new Object[2];
            } else {
                resources = SessionManager2.getContext().getResources();
                objArr = new Object[4];
            }
            // The string resource takes the title as its first argument and the prefix as its
            // second. String.format ignores extra array slots, so the four-element array formats
            // the same as the two-element one.
            objArr[0] = getTitle3();
            String prefix = getPrefix();
            int i4 = ZERO_INDEX;
            int i5 = ((i4 | 117) << 1) - (i4 ^ 117);
            stateIndex = i5 % 128;
            objArr[1] = prefix;
            String string = resources.getString(R.string.str_cards_digitized_postfix_prefix, objArr);
            if (i5 % 2 == 0) {
                int i6 = 27 / 0;
            }
            int i7 = ZERO_INDEX;
            int i8 = ((i7 | 5) << 1) - (i7 ^ 5);
            stateIndex = i8 % 128;
            int i9 = i8 % 2;
            return string;
        } catch (Throwable th) {
            // Every throwable from resource lookup or formatting reaches the caller unchecked, so
            // this method declares no checked exceptions.
            throw rethrowUnchecked(th);
        }
    }

    public String getSuffixOrEmpty() {
        try {
            String suffixOrEmpty;
            int i = 2 % 2;
            int i1 = stateIndex + 63;
            ZERO_INDEX = i1 % 128;
            int i2 = i1 % 2;
            // StringUtils.isTrimEmpty is true for null, empty and whitespace-only text. Any of
            // these yields "", so the formatted text never contains "null" or stray spaces.
            if (StringUtils.isTrimEmpty(this.accountNo)) {
                int i3 = stateIndex;
                int i4 = ((i3 | 85) << 1) - (i3 ^ 85);
                ZERO_INDEX = i4 % 128;
                int i5 = i4 % 2;
                suffixOrEmpty = "";
            } else {
                suffixOrEmpty = this.accountNo;
                int i3 = ZERO_INDEX;
                int i4 = ((i3 | 45) << 1) - (i3 ^ 45);
                stateIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 2 % 2;
                }
            }
            int i6 = stateIndex;
            int i7 = ((i6 | 75) << 1) - (i6 ^ 75);
            ZERO_INDEX = i7 % 128;
            if (i7 % 2 != 0) {
            }
            return suffixOrEmpty;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public String formatDigitizedText() {
        String suffixOrEmpty;
        int index;
        int i = 2 % 2;
        int i2 = ZERO_INDEX;
        int i3 = (i2 & 125) + (i2 | 125);
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        Context context = SessionManager2.getContext();
        Resources resources = context.getResources();
        // The slot order depends on the counter's parity. On an odd sum the title goes in slot 0
        // and the suffix in slot 1. On an even sum the title goes in slot 1 and the suffix is
        // later written to slot 0.
        Object[] objArr = new Object[2];
        int i5 = ZERO_INDEX + 5;
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            objArr[0] = getTitle3();
            index = 1;
            suffixOrEmpty = getSuffixOrEmpty();
        } else {
            objArr[1] = getTitle3();
            index = 0;
            suffixOrEmpty = getSuffixOrEmpty();
        }
        int i6 = ZERO_INDEX;
        int i7 = (i6 & 45) + (i6 | 45);
        stateIndex = i7 % 128;
        // index is always the slot not yet filled with the title, so both slots are set before
        // formatting.
        objArr[index] = suffixOrEmpty;
        // This uses the same resource as formatPostfixPrefix. The difference is that the second
        // argument is the account number or "", not the stored prefix.
        String string = resources.getString(R.string.str_cards_digitized_postfix_prefix, objArr);
        if (i7 % 2 == 0) {
            ((AsyncRequestTask) null).superHashCode();
        }
        return string;
    }

    public String getTitle2() {
        String str;
        int i = 2 % 2;
        int i2 = stateIndex;
        int i3 = (i2 ^ 79) + ((i2 & 79) << 1);
        ZERO_INDEX = i3 % 128;
        if (i3 % 2 != 0) {
            str = this.cvv;
            ((AsyncRequestTask) null).superHashCode();
        } else {
            str = this.cvv;
        }
        // stateIndex + 94 - 1 is stateIndex + 93. With stateIndex 1, ZERO_INDEX becomes 94, which
        // is even.
        int i4 = stateIndex + 94 - 1;
        ZERO_INDEX = i4 % 128;
        if (i4 % 2 == 0) {
            return str;
        }
        ((AsyncRequestTask) null).superHashCode();
        return str;
    }

    public String getSummary() {
        int i = 2 % 2;
        int i2 = ZERO_INDEX;
        int i3 = i2 + 117;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        String str = this.billingZip;
        int i5 = stateIndex + 69;
        ZERO_INDEX = i5 % 128;
        if (i5 % 2 == 0) {
            return str;
        }
        int i6 = 12 / 0;
        return str;
    }

    public String getDetail() {
        String str;
        int i = 2 % 2;
        int i2 = stateIndex;
        int i3 = (i2 & 123) + (i2 | 123);
        ZERO_INDEX = i3 % 128;
        switch (i3 % 2 != 0 ? '5' : 'N') {
            case '5':
                str = this.currencyCode;
                int i4 = 3 / 0;
                break;
            default:
                str = this.currencyCode;
        }
        return str;
    }

    public String getNote() {
        int i = 2 % 2;
        int i2 = stateIndex;
        int i3 = (i2 & 107) + (i2 | 107);
        ZERO_INDEX = i3 % 128;
        String str = this.amountText;
        if (i3 % 2 != 0) {
            ((AsyncRequestTask) null).superHashCode();
        }
        int i5 = stateIndex + 125;
        ZERO_INDEX = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public String getFooter() {
        String str;
        int i = 2 % 2;
        int i2 = ZERO_INDEX;
        int i3 = ((i2 | 103) << 1) - (i2 ^ 103);
        stateIndex = i3 % 128;
        if (!(i3 % 2 == 0)) {
            str = this.billingAddress;
        } else {
            str = this.billingAddress;
            int length = ((Object[]) null).length;
        }
        int i4 = ZERO_INDEX + 106;
        // (x ^ -1) + ((x & -1) << 1) is ~x + 2x, which is x - 1. So stateIndex becomes (ZERO_INDEX
        // + 105) % 128.
        int i5 = (i4 ^ -1) + ((i4 & -1) << 1);
        stateIndex = i5 % 128;
        if (!(i5 % 2 == 0)) {
            return str;
        }
        int i6 = 16 / 0;
        return str;
    }

    public String getHint() {
        try {
            int i = 2 % 2;
            int i2 = stateIndex;
            int i3 = (i2 ^ 11) + ((i2 & 11) << 1);
            ZERO_INDEX = i3 % 128;
            int i4 = i3 % 2;
            String str = this.addressLine;
            // stateIndex + 92 - 1 is stateIndex + 91.
            int i5 = stateIndex + 92 - 1;
            ZERO_INDEX = i5 % 128;
            // The '+' case has no break, so after it runs control falls through to the default
            // return.
            switch (i5 % 2 != 0 ? '+' : 'O') {
                case '+':
                    int length = ((Object[]) null).length;
                default:
                    return str;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
}
