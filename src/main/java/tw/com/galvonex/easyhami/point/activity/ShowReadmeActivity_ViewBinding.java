/*
 * Binds four views of a ShowReadmeActivity from a source view into the activity's fields, then
 * releases them on unbind. The constructor looks up each view by resource id through ViewFinder,
 * passing a description string built by decode and the expected view class, and assigns it to the
 * matching target field. unbind drops the target reference before nulling the same four fields, so
 * a second call finds no target and throws IllegalStateException.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class ShowReadmeActivity_ViewBinding implements Unbinder {
    private static int baseIndex = 0;
    private static int lastIndex = 1;
    private static char[] keyChars = {};
    private static boolean useKey = true;
    private static boolean keyEnabled = true;
    private static int keyOffset = 187;
    private ShowReadmeActivity target;

    public ShowReadmeActivity_ViewBinding(ShowReadmeActivity target, View source) {
        this.target = target;
        target.toolbarTitleTextView = ViewFinder.findView(source, R.id.toolbarTitleTextView, decode(127, new byte[]{}, null, null).intern(), TextView.class);
        target.pointTextView = ViewFinder.findView(source, R.id.pointTextView, decode(127, new byte[]{}, null, null).intern(), TextView.class);
        target.pointTextName = ViewFinder.findView(source, R.id.pointTextName, decode(127, new byte[]{}, null, null).intern(), TextView.class);
        target.toolbar = ViewFinder.findView(source, R.id.toolbar, decode(127, new byte[]{}, null, null).intern(), AppToolbar.class);
    }

    // Each input value indexes the key table in reverse order; the key offset is subtracted from the result.
    private static String decode(int offset, byte[] bytes, char[] chars, int[] codes) {
        int i = 2 % 2;
        // Each decode call rewrites lastIndex with a value from 0 to 127 taken from baseIndex plus
        // a constant.
        int i2 = baseIndex + 57;
        lastIndex = i2 % 128;
        char[] key;
        int shift;
        boolean fromBytes;
        // The parity of baseIndex + 57 picks the branch, and both branches load the same key
        // table, offset and flag into locals.
        if (i2 % 2 == 0) {
            key = keyChars;
            shift = keyOffset;
            boolean enabled = keyEnabled;
            ((ShowReadmeActivity_ViewBinding) null).hashCode();
            fromBytes = enabled;
        } else {
            key = keyChars;
            shift = keyOffset;
            fromBytes = keyEnabled;
        }
        // keyEnabled picks the input: bytes when it is set, otherwise chars when useKey is set,
        // else codes, so only the array actually read must be non-null.
        if (fromBytes) {
            int i4 = baseIndex + 39;
            lastIndex = i4 % 128;
            int length = bytes.length;
            char[] out = new char[length];
            for (int j = 0; j < length; j++) {
                // Input is read from its last element, so the output order is reversed: with
                // length 3, out[0] comes from bytes[2]. The offset is added here but subtracted on
                // the chars and codes paths.
                out[j] = (char) (key[bytes[length - 1 - j] + offset] - shift);
            }
            return new String(out);
        }
        if (useKey) {
            int length = chars.length;
            char[] out = new char[length];
            int i5 = baseIndex + 33;
            lastIndex = i5 % 128;
            for (int j = 0; j < length; j++) {
                out[j] = (char) (key[chars[length - 1 - j] - offset] - shift);
            }
            return new String(out);
        }
        int length = codes.length;
        char[] out = new char[length];
        int i5 = baseIndex + 93;
        lastIndex = i5 % 128;
        for (int j = 0; j < length; j++) {
            out[j] = (char) (key[codes[length - 1 - j] - offset] - shift);
        }
        return new String(out);
    }

    @Override
    public void unbind() {
        // The target is kept in a local so the field can be cleared first while the views are
        // still reachable for nulling.
        ShowReadmeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbarTitleTextView = null;
        target.pointTextView = null;
        target.pointTextName = null;
        target.toolbar = null;
    }
}
