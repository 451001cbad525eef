package app.core;

import android.content.IntentFilter;

/** The broadcasts that tell of a detected credit card; MainApplication hands them to CreditDetectActivity. */
public final class CreditCardInfoFilter {
    public static final String ACTION_CREDIT_CARD_INFO = "tw.com.galvonex.easyhami.action.CREDIT_CARD_INFO";

    private CreditCardInfoFilter() {
    }

    public static IntentFilter getFilter() {
        return new IntentFilter(ACTION_CREDIT_CARD_INFO);
    }
}
