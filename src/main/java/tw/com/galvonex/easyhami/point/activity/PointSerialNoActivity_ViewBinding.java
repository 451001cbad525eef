/*
 * Binds the views of PointSerialNoActivity to its fields and clears them again. The constructor
 * looks up each view by resource id through ViewFinder.findView, passing a label string that
 * decryptString builds from a slice of keyChars, and stores the result on the activity. unbind may
 * run only once after construction, because a second call finds target null and throws
 * IllegalStateException.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import app.core.PasteEditText;
import android.support.v7.widget.AppCompatEditText;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class PointSerialNoActivity_ViewBinding
        implements Unbinder {
    /**
     * Stepped on each character in decryptString and kept in 0..127 by modulo; the decoded
     * characters do not depend on them.
     */
    private static int cursor = 0;
    private static int phase = 1;
    /**
     * Multiplied by the character index and XORed into each decoded character.
     */
    private static long xorKey = 3230163238759140205L;
    /**
     * Holds the encoded labels for every view; each decryptString call reads length chars starting
     * at offset.
     */
    private static char[] keyChars = new char[0];
    /**
     * The bound activity; it is null once unbind has run.
     */
    private PointSerialNoActivity target;

    public PointSerialNoActivity_ViewBinding(PointSerialNoActivity activity, View view) {
        try {
            this.target = activity;
            String str = decryptString(15, '\u53e3', 0);
            Object found = ViewFinder.findView(view, R.id.IV_back, str.intern(), ImageView.class);
            activity.IV_back = ((ImageView) found);
            // The slices are laid end to end. IV_back reads 15 chars from 0, so this one starts at
            // 15, and ET_serial02 starts at 15 + 19 = 34.
            activity.ET_serial01 = ((PasteEditText) ViewFinder.findView(view, R.id.ET_serial01, decryptString(19, '\u0e5e', 15).intern(), Class.forName("")));
            activity.ET_serial02 = ViewFinder.findView(view, R.id.ET_serial02, decryptString(19, '\ub6a4', 34).intern(), AppCompatEditText.class);
            activity.ET_serial03 = ViewFinder.findView(view, R.id.ET_serial03, decryptString(19, '\ue26a', 53).intern(), AppCompatEditText.class);
            activity.LL_captcha = ViewFinder.findView(view, R.id.LL_captcha, decryptString(18, '\000', 72).intern(), LinearLayout.class);
            activity.IV_captcha = ViewFinder.findView(view, R.id.IV_captcha, decryptString(18, '\uf4ff', 90).intern(), ImageView.class);
            activity.IV_reload = ViewFinder.findView(view, R.id.IV_reload, decryptString(17, '\000', 108).intern(), ImageView.class);
            activity.ET_captcha_userinp = ViewFinder.findView(view, R.id.ET_captcha_userinp, decryptString(26, '\u47aa', 125).intern(), AppCompatEditText.class);
            activity.BT_getPoint = ViewFinder.findView(view, R.id.BT_getPoint, decryptString(19, '\uc2e5', 151).intern(), Button.class);
            activity.LL_detail_rule = ViewFinder.findView(view, R.id.LL_detail_rule, decryptString(22, '\000', 170).intern(), LinearLayout.class);
            // This is the last slice, 18 chars from offset 192, so keyChars is read up to index
            // 209.
            found = ViewFinder.findView(view, R.id.scanButton, decryptString(18, '\u4e5e', 192).intern(), ImageButton.class);
            activity.scanButton = ((ImageButton) found);
            return;
        } catch (Throwable e) {
            // Lets checked throwables from the lookups, such as ClassNotFoundException from
            // Class.forName, leave the constructor without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // Decodes an obfuscated string from a slice of keyChars.
    private static String decryptString(int length, char key, int offset) {
        int guard = 2 % 2;
        char[] chars = new char[length];
        int index = 0;
        for (; ; ) {
            if (index >= length) {
                return new String(chars);
            }
            int next = phase + 103;
            cursor = next % 128;
            // Char = keyChars[offset + index] ^ (index * xorKey) ^ key, cut to 16 bits. At index 0
            // the xorKey term is zero, so the first char is keyChars[offset] ^ key.
            chars[index] = ((char) (int) (keyChars[(offset + index)] ^ index * xorKey ^ key));
            index += 1;
            int after = cursor + 85;
            phase = after % 128;
            int stepGuard = 2 % 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as unchecked at the call site, so the compiler does not demand a
        // declaration. The RuntimeException return type lets callers write throw sneakyThrow(e),
        // although nothing is ever returned.
        throw (T) thrown;
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable for clearing after the field is nulled.
        PointSerialNoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the null check instead of clearing
        // the fields twice.
        this.target = null;
        target.IV_back = null;
        target.ET_serial01 = null;
        target.ET_serial02 = null;
        target.ET_serial03 = null;
        target.LL_captcha = null;
        target.IV_captcha = null;
        target.IV_reload = null;
        target.ET_captcha_userinp = null;
        target.BT_getPoint = null;
        target.LL_detail_rule = null;
        target.scanButton = null;
    }
}
