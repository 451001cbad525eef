/*
 * Binds the starting-info activity's views: the constructor finds the required toolbar and accept
 * button under source, assigns them to the activity's fields, and attaches a listener that
 * forwards accept clicks to the activity. The description string passed with each lookup comes
 * from unscramble and is interned. unbind needs a finished construction and is meant to run once,
 * since it detaches the listener and then nulls acceptView.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CreditCardStartingInfoActivity_ViewBinding implements Unbinder {
    private static int oneFlag = 1;
    private static int zeroFlag = 0;
    /**
     * XORed into every decoded char; the cast to char keeps only the low 16 bits of the combined
     * value.
     */
    private static long xorKey = 1241223138869016998L;
    private View acceptView;
    private CreditCardStartingInfoActivity activity;

    public CreditCardStartingInfoActivity_ViewBinding(final CreditCardStartingInfoActivity activity, View source) {
        this.activity = activity;

        activity.toolbar = (AppToolbar) ViewFinder.findRequiredViewAsType(source, R.id.toolbar, unscramble(new char[]{}).intern(), AppToolbar.class);

        View view;
        view = ViewFinder.findRequiredView(source, R.id.acceptButton, unscramble(new char[]{}).intern());
        activity.acceptButton = ViewFinder.castView(view, R.id.acceptButton, unscramble(new char[]{}).intern(), Button.class);
        // Kept so unbind can remove the listener from the same view.
        acceptView = view;
        acceptView.setOnClickListener(new CreditCardStartingInfoActivity_ViewBinding$3(this, activity));
    }

    @Override
    public void unbind() {
        activity = null;

        acceptView.setOnClickListener(null);
        acceptView = null;
    }

    // Each char is XORed with its index times the first char and with the key.
    private static String unscramble(char[] encoded) {
        int ignored = 2 % 2;
        // The first char is a seed rather than output, so decoded is one char shorter than
        // encoded.
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        int index = 1;

        while (index < encoded.length) {
            int counter = oneFlag + 125;
            zeroFlag = counter % 128;
            int parity = counter % 2;
            // For index 2 with seed s, the output char is encoded[2] ^ 2*s ^ xorKey, cut to 16
            // bits; the counter and flag writes around this line do not feed into the result.
            decoded[index - 1] = (char) (encoded[index] ^ index * seed ^ xorKey);
            counter = oneFlag + 29;
            int next = counter % 128;
            zeroFlag = next;
            counter %= 2;
            ignored = 2 % 2;
            ++index;
        }

        return new String(decoded);
    }
}
