/*
 * Turns a text string into an Android Bitmap of a barcode using ZXing. renderBitmap builds an
 * optional hint map for margin and character set, has MultiFormatWriter produce a BitMatrix, maps
 * each module to an opaque black or white ARGB pixel, and copies the pixel array into a new
 * ARGB_8888 bitmap. encodeBarcode fixes the format to CODE_128 at a requested 1200 by 400 size and
 * passes the rendered bitmap through Bitmap.createBitmap with an identity Matrix. The static
 * counters are shared by both methods and rewritten on each call, and the modulo keeps them within
 * 0 to 127.
 */
package app.core;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.EncodeHintType;

public class BarcodeEncoder
{
    // Counters that only steer control flow.
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * A margin equal to this value means no MARGIN hint is put into the map.
     */
    private static int NO_VALUE = -1;
    public static int DEFAULT_VALUE = 0;

    static {
        int next = flowState + 105;
        flowCounter = next % 128;
        next = flowCounter + 47;
        flowState = next % 128;
    }

    /**
     * The margin is handed straight to renderBitmap, so passing NO_VALUE skips the margin hint,
     * and no character-set hint is ever added here.
     */
    public static Bitmap encodeBarcode(String contents, int margin) {
        int next = flowState + 25;
        flowCounter = next % 128;
        // 1200 by 400 is only the requested size; the bitmap takes the width and height of the
        // matrix the writer returns.
        Bitmap bitmap = renderBitmap(contents, BarcodeFormat.CODE_128, 1200, 400, margin, false);
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        next = flowState + 77;
        flowCounter = next % 128;
        int height = bitmap.getHeight();
        // An unmodified Matrix over the full width and height yields a bitmap of the same size and
        // content, so the filter flag has no scaling to smooth.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        next = flowCounter + 71;
        flowState = next % 128;
        if (next % 2 == 0) {
            int unreachable = 49 / 0;
        }
        return result;
    }

    public static Bitmap renderBitmap(String contents, BarcodeFormat format, int width, int height, int margin, boolean withCharset) {
        int next = flowCounter + 5;
        flowState = next % 128;
        Looper.myLooper();
        Looper.getMainLooper();
        // Stays null when neither a margin nor a character set is wanted, and the writer then
        // receives null hints.
        Map hints = null;
        if (margin != NO_VALUE) {
            hints = new EnumMap<>(EncodeHintType.class);
            next = flowCounter + 17;
            flowState = next % 128;
            hints.put(EncodeHintType.MARGIN, margin);
        }

        if (withCharset) {
            // The map may already exist from the margin branch, so it is created only when
            // missing, and both hints end up in one map.
            if (hints == null) {
                hints = new EnumMap<>(EncodeHintType.class);
            }
            next = flowState + 7;
            flowCounter = next % 128;
            hints.put(EncodeHintType.CHARACTER_SET, HintValues.CHARACTER_SET);
            next = flowState + 51;
            flowCounter = next % 128;
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        next = flowState + 113;
        flowCounter = next % 128;
        BitMatrix bits = writer.encode(contents, format, width, height, hints);
        int bitsWidth = bits.getWidth();
        next = flowState + 81;
        flowCounter = next % 128;
        int bitsHeight;
        int[] pixels;
        if (next % 2 == 0) {
            bitsHeight = bits.getHeight();
            pixels = new int[bitsWidth * bitsHeight];
        } else {
            bitsHeight = bits.getHeight();
            pixels = new int[bitsWidth >> bitsHeight];
        }

        next = flowCounter + 43;
        flowState = next % 128;

        // Row-major layout: pixel (x, y) goes to index y * bitsWidth + x, which matches the stride
        // given to setPixels below.
        for (int y = 0; y < bitsHeight; y++) {
            int offset = y * bitsWidth;
            for (int x = 0; x < bitsWidth; x++) {
                next = flowCounter + 95;
                flowState = next % 128;
                int color;
                if (bits.get(x, y)) {
                    next = flowState + 13;
                    flowCounter = next % 128;
                    // 0xFF000000, opaque black, for a set module.
                    color = -16777216;
                    if (next % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                    next = flowState + 81;
                    flowCounter = next % 128;
                } else {
                    // 0xFFFFFFFF, opaque white, for an unset module.
                    color = -1;
                    next = flowCounter + 61;
                    flowState = next % 128;
                }
                pixels[offset + x] = color;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(bitsWidth, bitsHeight, Bitmap.Config.ARGB_8888);
        next = flowCounter + 117;
        flowState = next % 128;
        // Offset 0 and stride bitsWidth read the array row by row into the whole bitmap area.
        bitmap.setPixels(pixels, 0, bitsWidth, 0, 0, bitsWidth, bitsHeight);
        return bitmap;
    }
}
