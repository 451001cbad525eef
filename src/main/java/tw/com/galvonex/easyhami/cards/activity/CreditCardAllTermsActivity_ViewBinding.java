/*
 * Binds the terms-screen views of a CreditCardAllTermsActivity. The constructor finds each view in
 * the source layout by resource id, casts it to its expected class, and stores it on the
 * activity's fields. It also attaches the click listener to the send button. View descriptions and
 * class names come from decodeString, which reads the static table through key and a per-call
 * mask. unbind is called once afterwards and nulls every field the constructor set.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.AllTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.MoreLineTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.SingleLineTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.WarningView;

public class CreditCardAllTermsActivity_ViewBinding implements Unbinder {
    private CreditCardAllTermsActivity target;

    /**
     * Keeps the raw send button view, found before casting, that receives the click listener.
     */
    private View sendButtonView;

    public CreditCardAllTermsActivity_ViewBinding(CreditCardAllTermsActivity target, View source) {
        this.target = target;

        try {
            View view;
            target.toolbar = ViewFinder.find(source, R.id.toolbar, decodeString(15, '\0', 0).intern(), AppToolbar.class);
            // Custom view classes are resolved by name with Class.forName, and a missing class
            // throws a ClassNotFoundException that is handled below.
            target.mdesTermsView = (SingleLineTermCheckBoxItemView) ViewFinder.find(source, R.id.mdesTermsView, decodeString(21, '\u3f0e', 15).intern(), Class.forName(decodeString(67, '\ud7ae', 36).intern()));
            target.piTermsView = (SingleLineTermCheckBoxItemView) ViewFinder.find(source, R.id.piTermsView, decodeString(19, '\ubeef', 103).intern(), Class.forName(decodeString(67, '\ud7ae', 36).intern()));
            target.cloudTermsView = (SingleLineTermCheckBoxItemView) ViewFinder.find(source, R.id.cloudTermsView, decodeString(22, '\0', 122).intern(), Class.forName(decodeString(67, '\ud7ae', 36).intern()));
            target.ticketTermsView = (MoreLineTermCheckBoxItemView) ViewFinder.find(source, R.id.ticketTermsView, decodeString(23, '\0', 144).intern(), Class.forName(decodeString(65, '\u374a', 167).intern()));
            // The send button is found and cast in two steps so that the uncast view can be kept
            // in sendButtonView for the listener.
            view = ViewFinder.findView(source, R.id.sendButton, decodeString(45, '\0', 232).intern());
            target.sendButton = ViewFinder.castView(view, R.id.sendButton, decodeString(18, '\0', 277).intern(), Button.class);
            sendButtonView = view;
            sendButtonView.setOnClickListener(new CreditCardAllTermsActivity_ViewBinding$3(this, target));
            target.infoTitle = ViewFinder.find(source, R.id.infoTitle, decodeString(17, '\u92aa', 295).intern(), TextView.class);
            target.agreeTxt = ViewFinder.find(source, R.id.agreeTxt, decodeString(16, '\ua286', 312).intern(), TextView.class);
            target.checkAllTerms = (AllTermCheckBoxItemView) ViewFinder.find(source, R.id.checkAllTermsView, decodeString(21, '\u9302', 328).intern(), Class.forName(decodeString(60, '\u8941', 349).intern()));
            target.termsWarningView = (WarningView) ViewFinder.find(source, R.id.termsWarningView, decodeString(24, '\0', 409).intern(), Class.forName(decodeString(48, '\0', 433).intern()));
            target.cloudPayWarningView = (WarningView) ViewFinder.find(source, R.id.cloudPayWarningView, decodeString(27, '\0', 481).intern(), Class.forName(decodeString(48, '\0', 433).intern()));
        } catch (ClassNotFoundException e) {
            // rethrow lets the checked ClassNotFoundException leave a constructor that declares no
            // throws clause. The throw keyword is never reached, because rethrow throws itself.
            throw rethrow(e);
        }
    }

    // Decodes an XOR-masked string from the data table.
    private static String decodeString(int length, char mask, int offset) {
        int next = stateCounter + 35;
        stepCounter = next % 128;
        char[] chars = new char[length];
        // When next is odd the loop starts at 1, so chars[0] keeps its default value of '\0'.
        int i = next % 2 != 0 ? 1 : 0;
        for (; i < length; i++) {
            int step = stateCounter + 117;
            stepCounter = step % 128;
            // Each char is data[offset + i] XORed with the low 16 bits of i * key and with mask.
            // For i = 0 the key term is 0, which leaves data[offset] ^ mask.
            chars[i] = (char) (data[offset + i] ^ i * key ^ mask);
            step = stepCounter + 95;
            stateCounter = step % 128;
        }
        return new String(chars);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable propagates
        // without being wrapped.
        throw (T) thrown;
    }

    private static long key = -7657590259554314106l;
    private static char[] data = {};

    private static int stepCounter = 0;
    private static int stateCounter = 1;

    @Override
    public void unbind() {
        CreditCardAllTermsActivity target = this.target;
        // A second unbind on the same binding fails here, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the activity's references to the bound views.
        target.toolbar = null;
        target.mdesTermsView = null;
        target.piTermsView = null;
        target.cloudTermsView = null;
        target.ticketTermsView = null;
        target.sendButton = null;
        target.infoTitle = null;
        target.agreeTxt = null;
        target.checkAllTerms = null;
        target.termsWarningView = null;
        target.cloudPayWarningView = null;
    }
}
