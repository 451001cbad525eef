/*
 * Binds the card OTA activity's toolbar, SMS and phone-call checkbox views, more-choice view, send
 * button and postfix text view from a source view into the activity's fields. The constructor
 * looks up each view by resource id through ViewFinder, passing strings built by decodeString, and
 * wires the send button's click to the activity. decodeString shares the static mode and finished
 * counters across calls. unbind may run only once after construction, and it detaches the listener
 * held in sendButtonView.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CreditCardOTAMoreChoiceView;
import tw.com.galvonex.easyhami.cards.view.OTACheckBoxView;

public class CreditCardOTAActivity_ViewBinding implements Unbinder {
    /**
     * Only the low 16 bits of each XOR with this key reach the output, because the result is cast
     * to char.
     */
    private static long xorKey = 3491307636541588387L;
    private static int finished = 1;

    private static int mode = 0;
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CreditCardOTAActivity target;

    private View sendButtonView;

    public CreditCardOTAActivity_ViewBinding(CreditCardOTAActivity target, View source) {
        this.target = target;

        try {
            View view;
            view = ViewFinder.findViewAsType(source, R.id.toolbar, decodeString(new char[]{}).intern(), AppToolbar.class);
            target.toolbar = ((AppToolbar) view);
            // The custom view types are resolved by name with Class.forName, which is the source
            // of the ClassNotFoundException caught below.
            view = (View) ViewFinder.findViewAsType(source, R.id.smsView, decodeString(new char[]{}).intern(),
                    Class.forName(decodeString(new char[]{}).intern()));
            target.smsView = ((OTACheckBoxView) view);
            view = (View) ViewFinder.findViewAsType(source, R.id.phoneCallView, decodeString(new char[]{}).intern(),
                    Class.forName(decodeString(new char[]{}).intern()));
            target.phoneCallView = ((OTACheckBoxView) view);
            view = (View) ViewFinder.findViewAsType(source, R.id.showMoreView, decodeString(new char[]{}).intern(),
                    Class.forName(decodeString(new char[]{}).intern()));
            target.showMoreView = ((CreditCardOTAMoreChoiceView) view);
            view = ViewFinder.findView(source, R.id.sendButton, decodeString(new char[]{}).intern());
            view = ViewFinder.castView(view, R.id.sendButton, decodeString(new char[]{}).intern(), Button.class);
            target.sendButton = ((Button) view);
            // Kept so that unbind can still remove the click listener after the activity's field
            // has been cleared.
            sendButtonView = view;
            view.setOnClickListener(new CreditCardOTAActivity_ViewBinding$5(this, target));
            view = ViewFinder.findViewAsType(source, R.id.digitizedPostfixTextView, decodeString(new char[]{}).intern(), TextView.class);
            target.digitizedPostfixTextView = ((TextView) view);
        } catch (ClassNotFoundException e) {
            // rethrown unchanged, without a throws clause
            throw sneakyThrow(e);
        }
    }

    private static String decodeString(char[] input) {
        int start = mode + 105;
        finished = start % 128;

        // The first char is the key for this string and is not copied, so the output is one char
        // shorter than the input.
        char key = input[0];

        char[] output = new char[input.length - 1];

        // the counter parity selects the decoding step; the odd case is the one taken
        for (int cursor = 1; cursor < input.length; ) {
            // mode stays even across calls, because finished is odd and end = finished + 41 is
            // even, so i here is always odd.
            int i = mode + 41;
            int i2 = i % 128;
            finished = i2;
            int i3 = i % 2;
            if (i3 != 0) {
                int i4 = cursor - 1;
                // For cursor 1 this gives output[0] = input[1] ^ key ^ xorKey, truncated to a
                // char.
                long n = (long) key * (long) cursor;
                long decode = ((long) input[cursor] ^ n) ^ xorKey;
                output[i4] = (char) decode;
                cursor++;
            } else {
                long decode = (long) key * (long) cursor;
                decode = (long) input[cursor] & decode;
                output[cursor >>> 0] = (char) (decode + xorKey);
                cursor += 11;
            }
            int i5 = 2 % 2;
        }

        String result = new String(output);
        int end = finished + 41;
        mode = end % 128;
        // counter check; with the counters' parity this branch is not taken
        if (end % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged, and since the method never returns, callers can write throw.
        throw (T) thrown;
    }

    @Override
    public void unbind() {
        CreditCardOTAActivity target = this.target;
        // Clearing target on the first call makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.smsView = null;
        target.phoneCallView = null;
        target.showMoreView = null;
        target.sendButton = null;
        target.digitizedPostfixTextView = null;

        // Dropping the listener releases its reference to the activity.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
