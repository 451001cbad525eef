/*
 * Connects a registration activity to its layout. The constructor looks up each required view by
 * id and stores it, with its expected type, in the activity's fields. It then attaches a listener
 * to the send button that calls back into the activity. unbind drops the activity reference and
 * that listener. Each lookup carries a descriptive string that decode builds from the static
 * character table, and any failure is thrown on unchanged through rethrow.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.CheckBoxView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.register.view.EditTextInputLayout;

public class PointCardSimpleRegisterActivity_ViewBinding implements Unbinder {
    private static long keyMultiplier = -8680541236022966849L;
    private static char[] encodedChars = {};
    /**
     * Set in the constructor and cleared by unbind; nothing else in this class reads it.
     */
    private PointCardSimpleRegisterActivity target;
    /**
     * Raw send button view, kept so unbind can detach the listener the constructor set on it.
     */
    private View sendButton;
    // Counters updated while decoding; they do not change the decoded text.
    private static int decodeCounter = 0;
    private static int loopCounter = 1;

    public PointCardSimpleRegisterActivity_ViewBinding(final PointCardSimpleRegisterActivity pointCardSimpleRegisterActivity, final View view) {
        try {
            // Loaded through Class.forName and passed as the expected type to the eight
            // input-field lookups below. Each result is then cast to EditTextInputLayout, so the
            // loaded class must be that type or a subtype, or the cast throws.
            final String inputLayoutClassName = decode(53, '\ue6e8', 46).intern();
            this.target = pointCardSimpleRegisterActivity;
            final String titleDescription = decode(21, '\0', 0).intern();
            // Each lookup takes the root view, a resource id, a descriptive string and the
            // expected class. The result is written straight into the activity's field.
            pointCardSimpleRegisterActivity.titleTextView = (TextView) ViewFinder.findRequiredViewAsType(view, R.id.titleTextView, titleDescription, TextView.class);
            pointCardSimpleRegisterActivity.phoneEditTextView = (EditTextInputLayout) ViewFinder.findRequiredViewAsType(view, R.id.ET_phone, decode(25, '\u5299', 21).intern(), Class.forName(inputLayoutClassName));
            pointCardSimpleRegisterActivity.nameEditTextView = (EditTextInputLayout) ViewFinder.findRequiredViewAsType(view, R.id.ET_name, decode(24, '\0', 99).intern(), Class.forName(inputLayoutClassName));
            pointCardSimpleRegisterActivity.idEditTextView = (EditTextInputLayout) ViewFinder.findRequiredViewAsType(view, R.id.ET_id, decode(22, '\0', 123).intern(), Class.forName(inputLayoutClassName));
            pointCardSimpleRegisterActivity.birthdayYearEditTextView = (EditTextInputLayout) ViewFinder.findRequiredViewAsType(view, R.id.ET_birthday_year, decode(32, '\ue6fb', 145).intern(), Class.forName(inputLayoutClassName));
            pointCardSimpleRegisterActivity.birthdayMonthEditTextView = (EditTextInputLayout) ViewFinder.findRequiredViewAsType(view, R.id.ET_birthday_month, decode(33, '\u291b', 177).intern(), Class.forName(inputLayoutClassName));
            pointCardSimpleRegisterActivity.birthdayDayEditTextView = (EditTextInputLayout) ViewFinder.findRequiredViewAsType(view, R.id.ET_birthday_day, decode(31, '\0', 210).intern(), Class.forName(inputLayoutClassName));
            pointCardSimpleRegisterActivity.emailEditTextView = (EditTextInputLayout) ViewFinder.findRequiredViewAsType(view, R.id.ET_email, decode(25, '\ue848', 241).intern(), Class.forName(inputLayoutClassName));
            pointCardSimpleRegisterActivity.addressEditTextView = (EditTextInputLayout) ViewFinder.findRequiredViewAsType(view, R.id.ET_address, decode(27, '\ua95e', 266).intern(), Class.forName(inputLayoutClassName));
            pointCardSimpleRegisterActivity.toolbar = ViewFinder.findRequiredViewAsType(view, R.id.toolbar, decode(15, '\0', 293).intern(), AppToolbar.class);
            pointCardSimpleRegisterActivity.agreementTextView = ViewFinder.findRequiredViewAsType(view, R.id.descTextView, decode(25, '\0', 308).intern(), TextView.class);
            pointCardSimpleRegisterActivity.checkBox = ViewFinder.findRequiredViewAsType(view, R.id.checkBox, decode(16, '\u714a', 333).intern(), CheckBoxView.class);
            // The send button is fetched as a plain View and cast in a separate step, so the same
            // object can also be kept in sendButton for unbind.
            final View sendView = ViewFinder.findRequiredView(view, R.id.sendButton, decode(47, '\0', 349).intern());
            pointCardSimpleRegisterActivity.actionButton = ViewFinder.castView(sendView, R.id.sendButton, decode(20, '\0', 396).intern(), Button.class);
            this.sendButton = sendView;
            // The listener gets both this binding and the activity, and its clicks end in the
            // activity's onViewClicked.
            this.sendButton.setOnClickListener(new PointCardSimpleRegisterActivity_ViewBinding$2(this, pointCardSimpleRegisterActivity));
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw only tells the compiler the block ends here.
            // Checked exceptions, such as ClassNotFoundException from Class.forName, leave the
            // constructor unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void unbind() {
        target = null;
        // The null check means a second unbind call only clears target again.
        if (sendButton != null) {
            sendButton.setOnClickListener(null);
            sendButton = null;
        }
    }

    // Decodes a string from the shared character table.
    private static String decode(final int length, final char key, final int offset) {
        final int start = loopCounter + 3;
        decodeCounter = start % 128;
        final char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            final long encoded = encodedChars[offset + i];
            // Each char is the table entry at offset + i XOR (i * keyMultiplier) XOR key, cut to
            // its low 16 bits. For i = 0 the product is 0, so the result is the entry XOR key, and
            // with key '\0' it is the entry itself. For larger i the long product can overflow and
            // wrap, but only its low 16 bits survive the cast.
            chars[i] = (char) (int) (encoded ^ (long) i * keyMultiplier ^ key);
            final int next = decodeCounter + 41;
            loopCounter = next % 128;
        }
        return new String(chars);
    }

    // Throws any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is. Java infers T as RuntimeException at the constructor's call, so nothing needs
        // declaring there.
        throw (T) thrown;
    }
}
