/*
 * Binds a BannerView's pager and page indicator from an inflated view hierarchy, and clears them
 * again. The constructor looks up each child by resource id with Utils.findRequiredViewAsType and
 * stores the typed view in the target's field. Each lookup also passes a description string built
 * by decryptString from the static character table. unbind nulls the stored target and both
 * fields, and a second call throws IllegalStateException.
 */
package tw.com.galvonex.easyhami.point.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.PageIndicatorView;
import app.core.ViewGroupBase;

import tw.com.galvonex.easyhami.R;

public class BannerView_ViewBinding implements Unbinder {

    private static int decodeIndex = 0;
    private static int decodeOffset = 1;
    private static long decodeKey = 2511859985492782979L;
    private static char[] encodedChars = {};

    private BannerView target;

    /**
     * Both views must exist under source with the given ids and types; findRequiredViewAsType is
     * called once per field, pager first.
     */
    public BannerView_ViewBinding(BannerView target, View source) {
        this.target = target;
        target.viewPager = 
        Utils.findRequiredViewAsType(source, R.id.bannerViewPager, 
        decryptString(17, '\0', 0).intern(), ViewGroupBase.class);
        target.bannerIndicator = 
        Utils.findRequiredViewAsType(source, R.id.bannerIndicator, 
        decryptString(23, '\u86d4', 17).intern(), PageIndicatorView.class);
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decryptString(int length, char mask, int offset) {
        // decodeIndex and decodeOffset are rewritten here and in the loop, but the returned
        // characters never depend on them.
        decodeIndex = (decodeOffset + 83) % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // Each output character is the table entry at offset + index, XORed with index *
            // decodeKey and then mask, truncated to char; at index 0 the key term is zero, so only
            // the mask applies.
            chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
            index += 1;
            decodeOffset = (decodeIndex + 35) % 128;
        }
        return new String(chars);
    }

    @Override
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // set to null, which is what makes a repeated unbind fail.
        BannerView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewPager = null;
        target.bannerIndicator = null;
    }
}
