/*
 * Binds the point-card terms activity's toolbar, term checkboxes, send button, texts and warning
 * view from a root view, then releases them. The constructor looks up each view by resource id,
 * passing a string decoded from a shared character table, and attaches the click listener to the
 * send button. For three views, the expected class is loaded by a decoded class name. unbind
 * clears every bound field and removes the button's listener; calling it again throws
 * IllegalStateException.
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
import tw.com.galvonex.easyhami.application.view.WarningView;

public class PointCardAgreePointCardTermsActivity_ViewBinding implements Unbinder {
    // Opaque counters; they do not change the decoded strings.
    private static int mixState = 0;
    private static int mixSeed = 1;
    private static long xorKey = -5216210511162379841L;
    private static char[] encodedChars = {};
    /**
     * The activity whose fields are bound. It is null after unbind, which is how a second unbind
     * is detected.
     */
    private PointCardAgreePointCardTermsActivity target;
    /**
     * Kept so unbind can remove the listener that the constructor set.
     */
    private View sendView;

    public PointCardAgreePointCardTermsActivity_ViewBinding(PointCardAgreePointCardTermsActivity target, View source) {
        try {
            this.target = target;

            target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, decryptString(15, '\0', 0).intern(), AppToolbar.class);
            // Class.forName can throw ClassNotFoundException, which the catch below handles.
            // moneyTermsView and ticketTermsView reuse the same class-name slice (length 65,
            // offset 118).
            target.checkAllTerms = (AllTermCheckBoxItemView) ViewFinder.findViewAsType(source, R.id.checkAllTermsView, decryptString(21, '\u2af2', 15).intern(), Class.forName(decryptString(60, '\u2af2', 36).intern()));
            target.moneyTermsView = (MoreLineTermCheckBoxItemView) ViewFinder.findViewAsType(source, R.id.moneyTermsView, decryptString(22, '\u9cf0', 96).intern(), Class.forName(decryptString(65, '\0', 118).intern()));
            target.ticketTermsView = (MoreLineTermCheckBoxItemView) ViewFinder.findViewAsType(source, R.id.ticketTermsView, decryptString(23, '\u78a8', 183).intern(), Class.forName(decryptString(65, '\0', 118).intern()));
            View view;
            // Fetched as a plain View first, so the same reference can be cast to Button for the
            // field and also kept in sendView for the listener.
            view = ViewFinder.findView(source, R.id.sendButton, decryptString(45, '\0', 206).intern());
            target.sendButton = ViewFinder.castView(view, R.id.sendButton, decryptString(18, '\ua60e', 251).intern(), Button.class);
            sendView = view;
            sendView.setOnClickListener(new PointCardAgreePointCardTermsActivity_ViewBinding$1(this, target));
            target.infoTitle = ViewFinder.findViewAsType(source, R.id.InfoTitle, decryptString(17, '\u7d8a', 269).intern(), TextView.class);
            target.agreeTxt = ViewFinder.findViewAsType(source, R.id.agreeTxt, decryptString(16, '\uf10b', 286).intern(), TextView.class);
            target.termsWarningView = (WarningView) ViewFinder.findViewAsType(source, R.id.termsWarningView, decryptString(24, '\0', 302).intern(), Class.forName(decryptString(48, '\0', 326).intern()));
        } catch (ClassNotFoundException e) {
            // Rethrows the checked exception unchecked. The throw keyword satisfies the compiler
            // even though sneakyThrow throws first.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void unbind() {
        PointCardAgreePointCardTermsActivity target = this.target;
        if (target == null) throw new IllegalStateException();
        // Cleared before the views, so a repeated call fails at the null check above instead of
        // touching the fields again.
        this.target = null;

        target.toolbar = null;
        target.checkAllTerms = null;
        target.moneyTermsView = null;
        target.ticketTermsView = null;
        target.sendButton = null;
        target.infoTitle = null;
        target.agreeTxt = null;
        target.termsWarningView = null;

        // After this, the button no longer reaches the listener or, through it, the activity.
        this.sendView.setOnClickListener(null);
        this.sendView = null;
    }

    // Decodes a string from the shared table with a position-dependent XOR.
    private static String decryptString(int length, char key, int offset) {int i = 2 % 2;
        int first = mixSeed + 21;
        mixState = first % 128;
        char[] chars = new char[length];


        // Each char is the table char at offset+index, XORed with index*xorKey and with key. The
        // cast keeps only the low 16 bits of the long. At index 0 the middle term is 0, so with
        // key '\0' the first char is the table char unchanged.
        for (int index = 0;!(length <= index);index++)
            chars[index] = (char)(encodedChars[offset + index] ^ index * xorKey ^ key);

        String result = new String(chars);

        int x = mixSeed + 51;
        mixState = x % 128;
        switch(x % 2) {
            case 0:
                return result;


            default:
                Object[] none = null;
                int size = none.length;
                return result;


        }

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without the caller declaring it. No
        // value is ever returned.
        throw (T) thrown;
    }

}
