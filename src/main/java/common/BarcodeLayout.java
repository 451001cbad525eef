package common;

import java.util.ArrayList;
import java.util.List;

/**
 * How the barcodes of a bill are laid out: each entry names the lengths of its first, second and
 * third barcode, so that a scanned code can be matched to its place by its length.
 */
public class BarcodeLayout {
    private List<Entry> items = new ArrayList<>();

    public List<Entry> getItems() {
        return items;
    }

    public static class Entry {
        private Part primary;
        private Part secondary;
        private Part tertiary;

        public Part getPrimary() {
            return primary;
        }

        public Part getSecondary() {
            return secondary;
        }

        public Part getTertiary() {
            return tertiary;
        }
    }

    /** One barcode of the bill. */
    public static class Part {
        private int length;

        public int getLength() {
            return length;
        }
    }
}
