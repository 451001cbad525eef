/*
 * Renders text as a barcode bitmap through ZXing and configures an app toolbar: its menu, colours,
 * tinted navigation icon, title, and an optional clickable label with a right-hand icon.
 * setupToolbar clears and refills the menu, picks a tinted icon through tintDrawable, and sends
 * navigation and menu clicks to applyViewStyle and handleMenuItemClick, which register a new
 * object carrying the action code or item id. The label helpers look up their views on every call
 * and do nothing when the views are absent. Static tables and offsets feed decodeString, which
 * rebuilds the strings used as a barcode hint and as the logged event.
 */
package app.core;

import tw.com.norvato.lib.token.utils.logging.EventLog;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.EncodeHintType;

public class ToolbarUtils {

    /**
     * Added to each caller's start argument to form a table position in decodeString.
     */
    private static int dataOffset = 1521957662;
    /**
     * Byte table read by decodeString; while it is non-null the short table is never consulted.
     */
    private static byte[] encodedBytes = new byte[]{-90, 66, -106, -87, -82, -92, -128, -81, -85, -14, -3, 84, -14, -40, -128, -14, -14,
            -14, -83, 91, 53, 60, 55, 106, 81, 78, 81, 75, 101, 88};
    /**
     * Added to lengthDelta to give the decoded length, and to a table entry when that length comes
     * out as -1.
     */
    private static int byteOffset = 95;
    private static short[] encodedShorts;
    /**
     * Added to firstChar to give the first character of each decoded string.
     */
    private static int charOffset = 451952925;

    /**
     * Returns null for null content or when the writer throws IllegalArgumentException; a
     * WriterException reaches the caller. The bitmap takes the matrix's own width and height.
     */
    public static Bitmap encodeBitmap(String content, BarcodeFormat format, int imgWidth, int imgHeight)
            throws WriterException {
        if (content == null) {
            return null;
        }
        String encoding = internChars(content);
        // Hints stay null when every char is at most 0xFF, leaving the writer's default character
        // set in place.
        Map<EncodeHintType, Object> hints = null;
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(content, format, imgWidth, imgHeight, hints);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        // One ARGB int per module in row-major order: (x, y) sits at y * w + x, so in a 3-wide
        // matrix (2, 1) is index 5.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                // Set modules become opaque black (0xFF000000), unset ones opaque white (-1 is
                // 0xFFFFFFFF).
                pixels[offset + x] = result.get(x, y) ? -16777216 : -1;
            }
        }
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bm.setPixels(pixels, 0, w, 0, 0, w, h);
        return bm;
    }

    // Returns a hint value when the content holds a character above 0xFF, otherwise null.
    private static String internChars(CharSequence seq) {
        for (int i = 0; i < seq.length(); i++) {
            if (seq.charAt(i) > '\u00ff') {
                // The scan stops at the first such char; intern() lets repeated calls share one
                // String instance.
                return decodeString((byte) -58, -451952840, (short) -117, -1521957662, -96).intern();
            }
        }
        return null;
    }

    public Drawable getCloseIconWhite() {
        return tintDrawable(tw.com.galvonex.easyhami.R.drawable.ic_nav_close, tw.com.galvonex.easyhami.R.color.white);
    }

    public Drawable getCloseIconPrimary() {
        return tintDrawable(tw.com.galvonex.easyhami.R.drawable.ic_nav_close, tw.com.galvonex.easyhami.R.color.colorPrimary);
    }

    public Drawable getBackArrowPrimary() {
        return tintDrawable(tw.com.galvonex.easyhami.R.drawable.ic_arrow_back_white_24dp,
                tw.com.galvonex.easyhami.R.color.colorPrimary);
    }

    public Drawable getBackArrowWhite() {
        return tintDrawable(tw.com.galvonex.easyhami.R.drawable.ic_arrow_back_white_24dp, tw.com.galvonex.easyhami.R.color.white);
    }

    private Drawable getDrawerIconWhite() {
        return tintDrawable(tw.com.galvonex.easyhami.R.drawable.ic_nav_drawer, tw.com.galvonex.easyhami.R.color.white);
    }

    /**
     * SRC_ATOP paints the colour only over the drawable's opaque pixels, so the icon keeps its
     * shape; the filter is set on the returned drawable itself.
     */
    private Drawable tintDrawable(int drawableResId, int colorResId) {
        Drawable resolveDrawable = ColorResolver.resolveDrawable(MainApplication.getInstance().getApplicationContext(), drawableResId);
        resolveDrawable.setColorFilter(ColorResolver.resolveColor(MainApplication.getInstance().getApplicationContext(), colorResId), PorterDuff.Mode.SRC_ATOP);
        return resolveDrawable;
    }

    /**
     * If either view is missing, nothing is changed, so the label and icon are never left half set
     * up.
     */
    public void setLabelAndActions(AppToolbar toolbar, String labelText, View.OnClickListener labelListener, View.OnClickListener iconListener) {
        TextView labelView = (TextView) toolbar.findViewById(tw.com.galvonex.easyhami.R.id.ab_label);
        ImageView right = (ImageView) toolbar.findViewById(android.support.v4.R.id.right_icon);
        if (labelView == null || right == null) {
            return;
        }
        // 0 is View.VISIBLE.
        labelView.setVisibility(0);
        labelView.setText(labelText);
        labelView.setOnClickListener(labelListener);
        right.setVisibility(0);
        right.setImageResource(tw.com.galvonex.easyhami.R.drawable.icon_member_card);
        right.setOnClickListener(iconListener);
    }

    public void clearLabel(AppToolbar toolbar) {
        TextView labelView = (TextView) toolbar.findViewById(tw.com.galvonex.easyhami.R.id.ab_label);
        ImageView right = (ImageView) toolbar.findViewById(android.support.v4.R.id.right_icon);
        if (labelView != null && right != null) {
            // 8 is View.GONE, so the hidden views take no layout space; clearing listeners drops
            // references to the handlers.
            labelView.setVisibility(8);
            labelView.setText("");
            labelView.setOnClickListener(null);
            right.setVisibility(8);
            right.setImageDrawable(null);
            right.setOnClickListener(null);
        }
    }

    /**
     * Changes only the text; unlike setLabelAndActions it does not make the label visible.
     */
    public void setLabelText(AppToolbar toolbar, String title) {
        TextView labelView = (TextView) toolbar.findViewById(tw.com.galvonex.easyhami.R.id.ab_label);
        if (labelView != null) {
            labelView.setText(title);
        }
    }

    public void setRightIconResource(AppToolbar toolbar, int resId) {
        ImageView right = (ImageView) toolbar.findViewById(android.support.v4.R.id.right_icon);
        if (right != null) {
            right.setImageResource(resId);
        }
    }

    public void setupToolbar(AppToolbar toolbar, int navigationMode, int navigationAction, String toolbarTitle, int menuResId) {
        EventLog.record(decodeString((byte) -102, -451952842, (short) 48, -1521957644, -96).intern());
        // Clearing first keeps repeated calls from piling up menu items.
        toolbar.getMenu().clear();
        // Mode 0 inflates the caller's menu only when menuResId is non-zero, mode 4 always uses
        // the smart-pay menu, and any other mode leaves the menu empty.
        switch (navigationMode) {
            case 0:
                if (menuResId != 0) {
                    toolbar.inflateMenu(menuResId);
                }
                break;
            case 4:
                toolbar.inflateMenu(tw.com.galvonex.easyhami.R.menu.menu_smart_pay);
                break;
            default:
                break;
        }
        toolbar.setTitleTextColor(MainApplication.getInstance().getResources().getColor(tw.com.galvonex.easyhami.R.color.white));
        toolbar.setBackgroundResource(tw.com.galvonex.easyhami.R.color.colorPrimary);
        // 0 gives the white drawer icon, 1 the white back arrow, 2 the primary back arrow, and any
        // other value, such as 3 or -1, the white close icon.
        if (navigationAction == 0) {
            toolbar.setNavigationIcon(getDrawerIconWhite());
        } else if (navigationAction == 1) {
            toolbar.setNavigationIcon(getBackArrowWhite());
        } else if (navigationAction == 2) {
            toolbar.setNavigationIcon(getBackArrowPrimary());
        } else {
            toolbar.setNavigationIcon(getCloseIconWhite());
        }
        // The lambda captures navigationAction, so a click reports the same code that chose the
        // icon.
        toolbar.setNavigationOnClickListener(view -> applyViewStyle(navigationAction, view));
        toolbar.setTitle(toolbarTitle);
        toolbar.setOnMenuItemClickListener(ToolbarUtils::handleMenuItemClick);
    }

    /**
     * The clicked view is not used; only the action code is registered.
     */
    static void applyViewStyle(int count, View view) {
        new Options().setCount(count).register();
    }

    static boolean handleMenuItemClick(MenuItem item) {
        new SlotRegistration().setIndex(item.getItemId()).register();
        // Returning false tells the toolbar the click was not consumed.
        return false;
    }

    // Rebuilds a string from the encoded tables; each char is derived from the previous one.
    private static String decodeString(byte mask, int firstChar, short delta, int start, int lengthDelta) {
        StringBuilder sb = new StringBuilder();
        int length = byteOffset + lengthDelta;
        boolean lengthFromData = length == -1;
        if (lengthFromData) {
            if (encodedBytes != null) {
                length = (byte) (encodedBytes[dataOffset + start] + byteOffset);
            } else {
                length = (short) (encodedShorts[dataOffset + start] + byteOffset);
            }
        }
        if (length > 0) {
            // The run follows the length entry and holds length - 1 entries; reading starts at its
            // last one, e.g. length 4 at position p reads p+3, p+2, p+1.
            int index = start + length - 2 + dataOffset + (lengthFromData ? 1 : 0);
            char c = (char) (charOffset + firstChar);
            sb.append(c);
            // Appends length - 1 chars after the first, so the result has exactly length
            // characters.
            for (int i = 1; i < length; i++) {
                if (encodedBytes != null) {
                    c = (char) (((byte) (encodedBytes[index--] + delta) ^ mask) + c);
                } else {
                    c = (char) (((short) (encodedShorts[index--] + delta) ^ mask) + c);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
