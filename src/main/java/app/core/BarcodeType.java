package app.core;

import com.google.zxing.BarcodeFormat;

/**
 * Barcode formats the app draws.
 */
public final class BarcodeType {

    /** The e-invoice mobile carrier barcode (a slash and seven characters), drawn as Code 39. */
    public static final BarcodeFormat CARRIER = BarcodeFormat.CODE_39;

    /** The barcode of a card's number, drawn as Code 128. */
    public static final BarcodeFormat CARD = BarcodeFormat.CODE_128;

    private BarcodeType() {
    }
}
