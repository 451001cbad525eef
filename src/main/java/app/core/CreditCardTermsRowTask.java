/*
 * Captures an activity, two ints and two strings, and on run forwards them unchanged, in
 * constructor order, to CreditCardAllTermsActivity.invokeShowTermDetail. No range check is made on
 * index or count here, so any bounds on them are left to that method.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditCardAllTermsActivity;

public class CreditCardTermsRowTask implements Runnable{
    private final CreditCardAllTermsActivity activity;
    private final int index;
    private final int count;
    private final String label;
    private final String detail;

    public CreditCardTermsRowTask(CreditCardAllTermsActivity activity, int index, int count, String label, String detail) {
        this.activity = activity;
        this.index = index;
        this.count = count;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public void run() {
        CreditCardAllTermsActivity.invokeShowTermDetail(activity,index,count,label,detail);
    }
}
