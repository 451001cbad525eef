package app.core;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

final class CardKeyResultCallback implements  ApiClient4.ResultCallback {

    // Counters mixed into the control flow; some of their states end in a deliberate exception.
    private static int stateIndex = 0;
    private static int stateNext = 1;

    private static char[] decodeChars = {};

    final ApiError.CardKey cardKey;
    final List params;
    final ResultCallback7 callback;

    CardKeyResultCallback(ResultCallback7 resultCallback, ApiError.CardKey key, List transaction) {
        this.callback = resultCallback;
        this.cardKey = key;
        this.params = transaction;
    }

    @Override
    public void onError(String message) {
        try {
            int unused = 2 % 2;
            int i = stateNext + 3;
            stateIndex = i % 128;
            boolean emptyMessage = false;
            try {
                if (StringUtils.isEmpty(message)) {
                    emptyMessage = true;
                    int i3 = stateNext + 59;
                    stateIndex = i3 % 128;
                    if (i3 % 2 != 0) {
                        int fault = 31 / 0;
                    }
                    if (callback != null) {
                        ApiError apiError = new ApiError(cardKey, 100, decodeString(true, new byte[]{}, new int[]{}).intern());
                        int i4 = stateNext + 28 - 1;
                        stateIndex = i4 % 128;
                        callback.onResult(apiError);
                    }
                } else {
                    Session3 session = Session3.getInstance();
                    session.setEnabled(false);
                    StringBuffer resultBuffer = CardLogger.getResultBuffer();
                    int i2 = stateIndex;
                    int i5 = (i2 & 93) + (i2 | 93);
                    stateNext = i5 % 128;
                    String decoded;
                    if (i5 % 2 == 0) {
                        decoded = decodeString(false, new byte[]{}, new int[]{}).intern();
                    } else {
                        decoded = decodeString(true, new byte[]{}, new int[]{}).intern();
                    }
                    session.send("", resultBuffer, message, "", decoded, params, null, new CardRequestCallback(this));
                    int i6 = stateIndex;
                    int i7 = ((i6 | 69) << 1) - (i6 ^ 69);
                    stateNext = i7 % 128;
                }
            } catch (Exception e) {
                emptyMessage = false;
                CreditCardException wrap = CreditCardException.wrap(e, cardKey);
                CardLogger.logCardError(cardKey, decodeString(true, null, new int[]{}).intern() + wrap.buildMessage());
                if (callback != null) {
                    callback.onResult(wrap.getDetail());
                }
            }
            if (emptyMessage) {
                int i8 = stateIndex + 50 - 1;
                stateNext = i8 % 128;
                if (i8 % 2 == 0) {
                    ((Object) null).hashCode();
                }
                return;
            }
            int i9 = stateNext;
            int i10 = (i9 ^ 113) + ((i9 & 113) << 1);
            stateIndex = i10 % 128;
            if (i10 % 2 != 0) {
                int fault = 75 / 0;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onData(Event event) {
        try {
            int unused = 2 % 2;
            ApiError apiError = new ApiError(this.cardKey, 412, ApiError.fromEvent(event));
            StringBuilder append = new StringBuilder();
            int i = stateIndex;
            int i1 = ((i | 111) << 1) - (i ^ 111);
            stateNext = i1 % 128;
            append.append(decodeString(true, null, new int[]{}).intern());
            int i2 = stateNext + 28 - 1;
            stateIndex = i2 % 128;
            CardLogger.logCardError(this.cardKey, append.append(apiError.getMessage()).toString());
            int i3 = stateIndex + 33;
            stateNext = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
            }
            if (this.callback != null) {
                callback.onResult(apiError);
            }
            int i4 = stateIndex;
            int i5 = (i4 ^ 109) + ((i4 & 109) << 1);
            stateNext = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    // Restores an encoded string from a slice of decodeChars.
    private static String decodeString(boolean z, byte[] bArr, int[] iArr) {
        int unused = 2 % 2;
        int i = stateNext + 67;
        stateIndex = i % 128;
        int i3 = iArr[0];
        int i4 = iArr[1];
        int i5 = iArr[2];
        int i6 = iArr[3];
        char[] copyOfRange = new char[i4];
        System.arraycopy(decodeChars, i3, copyOfRange, 0, i4);
        if (bArr != null) {
            char[] cArr = new char[i4];
            char c = '\u0000';
            for (int i7 = 0; i7 < i4; i7++) {
                if (bArr[i7] == 1) {
                    cArr[i7] = (char) (((copyOfRange[i7] << 1) + 1) - c);
                    int i8 = stateNext + 11;
                    stateIndex = i8 % 128;
                } else {
                    cArr[i7] = (char) ((copyOfRange[i7] << 1) - c);
                    int i9 = stateNext + 37;
                    stateIndex = i9 % 128;
                }
                c = cArr[i7];
            }
            copyOfRange = cArr;
        }
        if (i6 > 0) {
            char[] cArr2 = new char[i4];
            System.arraycopy(copyOfRange, 0, cArr2, 0, i4);
            System.arraycopy(cArr2, 0, copyOfRange, i4- i6, i6);
            System.arraycopy(cArr2, i6, copyOfRange, 0, i4- i6);
        }
        if (z) {
            char[] cArr3 = new char[i4];
            int i12 = stateIndex + 109;
            stateNext = i12 % 128;
            for (int i10 = 0; i10 < i4; i10++) {
                cArr3[i10] = copyOfRange[(i4- i10) - 1];
            }
            copyOfRange = cArr3;
        }
        if (i5 > 0) {
            for (int i13 = 0; i13 < i4; i13++) {
                copyOfRange[i13] = (char) (copyOfRange[i13]- iArr[2]);
            }
        }
        return new String(copyOfRange);
    }
}
