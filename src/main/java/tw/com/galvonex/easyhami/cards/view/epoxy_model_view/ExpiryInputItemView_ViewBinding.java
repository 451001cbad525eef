/*
 * Connects an ExpiryInputItemView to child views found under a source view, and later releases
 * them. The constructor stores the target, then fills its editText, textInputLayout and
 * linearLayout fields through ViewFinder.find. Each lookup gets a view id, a label string built by
 * decodeString and the expected class. Any throwable raised during the lookups passes through
 * rethrowUnchecked unchanged, so checked exceptions escape without being declared. unbind is meant
 * to run once after construction: it clears the stored target and the three view fields.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import android.support.design.widget.TextInputLayout;
import app.core.SuggestionTextView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class ExpiryInputItemView_ViewBinding implements Unbinder {
	/**
	 * The bound view, set by the constructor and cleared by unbind, which treats null as the sign
	 * that bindings were already released.
	 */
	private ExpiryInputItemView target;

    public ExpiryInputItemView_ViewBinding(ExpiryInputItemView target, View source) {
        try {
                this.target = target;

                                target.editText = (SuggestionTextView) ViewFinder.find(source,
                R.id.editText,
                decodeString(127,
                new byte[]{},
                null, null).intern(),
                Class.forName(""));
                        target.textInputLayout = ViewFinder.find(source,
                R.id.textInputLayout,
                decodeString(127,
                new byte[]{},
                null, null).intern(),
                TextInputLayout.class);
                        target.linearLayout = ViewFinder.find(source,
                R.id.linearLayout,
                decodeString(127,
                new byte[]{},
                null, null).intern(),
                LinearLayout.class);
        } catch (Throwable thrown) {
            // The throw is only there for the compiler: rethrowUnchecked never returns, it throws
            // the original throwable itself.
            throw rethrowUnchecked(thrown);
        }
                    }

    private static char[] decodeTable = {};
    private static int decodeKey = 184;
    private static boolean useFastPath = true;
    private static boolean useAltPath = true;
    // Rolling counters that only feed the branch guards in decodeString.
    private static int stateSeedA = 0;
    private static int stateSeedB = 1;

    /**
     * Builds a string by walking one input array from its last element to its first, using each
     * element plus or minus offset as an index into decodeTable and subtracting decodeKey. The two
     * flags choose which array is read.
     */
    private static String decodeString(
            final int offset,
            final byte[] primaryOrderedBytes,
            final char[] tertiaryCharArray,
            final int[] secondaryOrderedInts
    ) {
        final char[] table = decodeTable;
        final int key = decodeKey;

        if (useFastPath) {
            int counter = stateSeedA + 115;
            // stateSeedA is only read in this class, so counter is always 115, which is odd, and
            // the loop below starts at index 0.
            stateSeedB = counter % 128;

            char[] data = new char[primaryOrderedBytes.length];

            // An even counter skips the first slot.
            for (int i = counter % 2 == 0 ? 1 : 0; i < data.length; i++) {
                // Slot i reads element data.length - 1 - i, so the output reverses the input; with
                // three elements, slot 0 reads element 2.
                data[i] = (char) (table[primaryOrderedBytes[data.length - 1 - i] + offset] - key);
            }

            return new String(data);
        }

        // Reached only when useFastPath is false; this path reads secondaryOrderedInts and
        // subtracts offset instead of adding it.
        if (!useAltPath) {
            char[] data = new char[secondaryOrderedInts.length];

            for (int i = 0; i < data.length; i++) {
                stateSeedB = (stateSeedA + 117) % 128;
                data[i] = (char) (table[secondaryOrderedInts[data.length - 1 - i] - offset] - key);
            }

            return new String(data);
        }

        // The remaining path reads tertiaryCharArray, again in reverse order.
        stateSeedB = (stateSeedA + 61) % 128;

        char[] data = new char[tertiaryCharArray.length];

        for (int i = 0; i < data.length; i++) {
            data[i] = (char) (table[tertiaryCharArray[data.length - 1 - i] - offset] - key);
        }

        String result = new String(data);

        int counter = stateSeedA + 9;
        stateSeedB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 83 / 0;
            return result;
        }
        return result;
    }

    /**
     * Works through erased generics: the cast to T is unchecked, so any Throwable, checked or not,
     * is thrown as is, while callers see a RuntimeException return type they can throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void unbind() {
        // Held in a local so the view fields can still be cleared after this.target is set to
        // null.
        ExpiryInputItemView target = this.target;
        if (target == null) {
            // A second call to unbind ends here, because the first one left target null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.editText = null;
        target.textInputLayout = null;
        target.linearLayout = null;
    }
}
