/*
 * A click handler that opens an activity found by class name and passes the stored url and label
 * plus two boolean flags as extras. The extra keys are rebuilt on each click by decodeText, and
 * rethrow lets the checked ClassNotFoundException leave onClick unwrapped.
 */
package app.core;

import android.content.Intent;
import android.view.View;

class UrlClickListener implements View.OnClickListener {
    /**
     * This value is subtracted from every decoded char, and since it is static and mutable,
     * changing it affects all later decodes.
     */
    private static int charShift = 71;

    final String url;
    final String label;
    final FunctionTileView owner;

    UrlClickListener(FunctionTileView owner, String url, String label) {
        this.owner = owner;
        this.url = url;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        try {
            intent = new Intent(owner.getContext(), Class.forName(""));
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
        intent.putExtra(decodeText(2, true, 5, new char[]{}, 180).intern(), url);
        intent.putExtra(decodeText(3, false, 3, new char[]{}, 184).intern(), label);
        intent.putExtra(decodeText(1, true, 16, new char[]{}, 173).intern(), true);
        intent.putExtra(decodeText(9, true, 19, new char[]{}, 176).intern(), true);
        // NEW_TASK is required because the owner's context need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.getContext().startActivity(intent);
    }

    // Decodes an obfuscated string constant: shift each char, rotate, then optionally reverse.
    private static String decodeText(int cipherShift, boolean reverse, int length, char[] padding, int offset) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is offset plus padding[i], minus charShift, so padding must hold at least
            // length chars.
            out[i] = (char) (offset + padding[i]);
            out[i] -= charShift;
        }
        boolean shift = cipherShift > 0;
        if (shift) {
            char[] tmp = new char[length];
            System.arraycopy(out, 0, tmp, 0, length);
            // This rotates left by cipherShift, which must not exceed length: with length 5 and
            // shift 2, abcde becomes cdeab, and reversing it then gives baedc.
            System.arraycopy(tmp, 0, out, length - cipherShift, cipherShift);
            System.arraycopy(tmp, cipherShift, out, 0, length - cipherShift);
        }

        if (reverse) {
            char[] rev = new char[length];
            for (int i3 = 0; i3 < length; i3++) {
                rev[i3] = out[length - i3 - 1];
            }
            out = rev;
        }
        return new String(out);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original exception propagates as it is, and
        // the return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
