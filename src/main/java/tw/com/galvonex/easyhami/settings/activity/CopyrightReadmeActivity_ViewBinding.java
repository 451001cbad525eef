package tw.com.galvonex.easyhami.settings.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CopyrightReadmeActivity_ViewBinding implements Unbinder {
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    private static int charBase = 50;
    /**
     * Lets unbind reach the bound fields; it is set to null on the first unbind, which marks the
     * binding as cleared.
     */
    private CopyrightReadmeActivity target;

    public CopyrightReadmeActivity_ViewBinding(CopyrightReadmeActivity target, View source) {
        this.target = target;
        target.toolbarTitleTextView = ViewFinder.findRequiredViewAsType(source, R.id.toolbarTitleTextView, decode(1, false, 28, new char[0], 147).intern(), TextView.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, decode(3, false, 15, new char[0], 142).intern(), AppToolbar.class);
        target.ProductDes = ViewFinder.findRequiredViewAsType(source, R.id.ProductDes, decode(8, true, 18, new char[0], 141).intern(), TextView.class);
        target.ProductDesTitle = ViewFinder.findRequiredViewAsType(source, R.id.ProductDesTitle, decode(3, true, 23, new char[0], 143).intern(), TextView.class);
    }

    public void unbind() {
        // A local copy lets the field be cleared first while the target's views are still
        // reachable for nulling.
        CopyrightReadmeActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.toolbarTitleTextView = null;
            target.toolbar = null;
            target.ProductDes = null;
            target.ProductDesTitle = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    // Shifts each char by the offset, then optionally rotates and reverses the result
    private static String decode(int shift, boolean reverse, int length, char[] input, int offset) {
        int parity = 2 % 2;
        char[] chars = new char[length];
        int index = 0;
        // Each output char is offset plus input char minus charBase; for example, offset 147 with
        // an input value of 3 gives 147 + 3 - 50 = 100.
        while (index < length) {
            chars[index] = (char) (offset + input[index]);
            chars[index] = (char) (chars[index] - charBase);
            ++index;
        }
        // A positive shift rotates the chars left by shift places, so with length 5 and shift 2,
        // "abcde" becomes "cdeab". The first copy moves the leading shift chars to the tail, and
        // the second moves the rest to the front. This needs shift no greater than length.
        switch (shift > 0 ? 1 : 0) {
            case 1:
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - shift, shift);
                System.arraycopy(copy, shift, chars, 0, length - shift);
                branchSeed = (branchCounter + 77) % 128;
                if ((branchCounter + 77) % 2 != 0) {
                    int parityCheck = 2 % 2;
                }
                break;
            default:
                break;
        }
        // On the even-seed path each position takes its mirror char, length - position - 1, so
        // "cdeab" becomes "baedc".
        if (reverse) {
            branchCounter = (branchSeed + 11) % 128;
            char[] reversed;
            int position;
            switch ((branchSeed + 11) % 2 != 0 ? 'L' : 'G') {
                case 'G':
                    reversed = new char[length];
                    position = 0;
                    break;
                default:
                    reversed = new char[length];
                    position = 0;
                    break;
            }
            while (true) {
                switch (position < length ? 'A' : '\\') {
                    case 'A':
                        branchCounter = (branchSeed + 53) % 128;
                        if ((branchSeed + 53) % 2 == 0) {
                            reversed[position] = chars[length - position - 1];
                            ++position;
                        } else {
                            reversed[position] = chars[length / position * 1];
                            position += 73;
                        }
                        continue;
                    default:
                        // Swapping in the reversed buffer makes the returned string carry the
                        // reversed order.
                        chars = reversed;
                        break;
                }
                break;
            }
        }
        return new String(chars);
    }
}
