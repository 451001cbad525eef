/*
 * Binds the terms activity's views: the constructor finds the required toolbar and accept button
 * under source, sets them on the target, and attaches a listener that forwards accept clicks to
 * it. Each lookup's description string is built by unscramble, which runs CipherUtil.teaDecrypt
 * over the input two chars at a time with the four static key chars. unbind clears the activity
 * reference and detaches the listener, then nulls acceptView, so it runs once after construction.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import app.core.CipherUtil;
import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CreditCardTermsActivity_ViewBinding implements Unbinder {
    private static int oneFlag = 1;
    private static int zeroFlag = 0;
    /**
     * The four key chars are passed to teaDecrypt in the order D, A, C, B.
     */
    private static char charKeyA = 61284;
    private static char charKeyB = 6808;
    private static char charKeyC = 17045;
    private static char charKeyD = 37304;
    private View acceptView;
    private CreditCardTermsActivity creditCardTermsActivity;

    public CreditCardTermsActivity_ViewBinding(CreditCardTermsActivity target, View source) {
        this.creditCardTermsActivity = target;

        target.toolbar = (AppToolbar) ViewFinder.findRequiredViewAsType(source, R.id.toolbar, unscramble(new char[]{}).intern(), AppToolbar.class);

        View view;
        view = ViewFinder.findRequiredView(source, R.id.acceptButton, unscramble(new char[]{}).intern());
        target.acceptButton = ViewFinder.castView(view, R.id.acceptButton, unscramble(new char[]{}).intern(), Button.class);
        acceptView = view;
        acceptView.setOnClickListener(new CreditCardTermsActivity_ViewBinding$1(this, target));
    }

    @Override
    public void unbind() {
        creditCardTermsActivity = null;

        acceptView.setOnClickListener(null);
        acceptView = null;
    }

    // Decodes two chars at a time; the first decoded char holds the string length.
    private static String unscramble(char[] encoded) {
        int ignored = 2 % 2;
        int counter = zeroFlag + 89;
        oneFlag = counter % 128;
        int parity = counter % 2;

        // Reused for every pair; teaDecrypt's results are read back from this same buffer.
        char[] pair = new char[2];
        int index = 0;
        char[] decoded = new char[encoded.length];

        // Each pass reads index + 1, so the input length must be even.
        while (index < encoded.length) {
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            CipherUtil.teaDecrypt(pair, charKeyD, charKeyA, charKeyC, charKeyB);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
            index += 2;
            int step = zeroFlag + 19;
            oneFlag = step % 128;
            int stepParity = step % 2;
            int spacer = 2 % 2;
        }

        // The first decoded char holds the length, and the string takes that many chars from
        // position 1; for six decoded chars with a first char of 3, chars 1 to 3 are returned, and
        // the length may be at most encoded.length - 1.
        int length = decoded[0];
        return new String(decoded, 1, length);
    }
}
