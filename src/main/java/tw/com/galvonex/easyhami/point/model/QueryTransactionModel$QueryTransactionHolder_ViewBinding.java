/*
 * Assigns the six view fields of a QueryTransactionHolder from children of a root view, each found
 * by resource id through ViewFinder, which also gets an interned string that decode builds from
 * the static byte table. unbind drops the target reference and nulls the same six fields; once
 * target is null, a repeat call returns at once. decode reads and writes the shared static
 * counters on each call, but the characters it returns depend only on its arguments and the table.
 */
package tw.com.galvonex.easyhami.point.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class QueryTransactionModel$QueryTransactionHolder_ViewBinding implements Unbinder {
    /**
     * Read by decode only as the fallback table when encodedBytes is null.
     */
    private static short[] encodedShorts;
    // Counters driving the opaque branch checks.
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * Added to every table index in decode; the constructor's start arguments cancel it, e.g.
     * -1709076495 + 1709076495 gives index 0.
     */
    private static int tableOffset = 1709076495;
    private static byte[] encodedBytes = {11, -103, -5, -27, -4, -46, -15, -38, -12, 43, -16, -91, -31, -16, -27, -20, 15, 90,
            -68, -90, -67, -116, -90, -67, -69, -103, -94, -74, -99, -15, -79, 102, -94, -79, -90, -83, 21, -71, -10,
            14, -15, 5, 16, -40, 15, -7, 16, -33, -7, 16, 14, -20, -11, 9, -16, 68, 4, -71, -11, 4, -7, 0, 16, -121,
            -23, -45, -22, -56, -43, -35, -53, -5, -77, -33, -56, -30, 25, -34, -109, -49, -34, -45, -38, 15, 85, -73,
            -95, -72, -121, -95, -72, -74, -108, -106, -72, -94, -30, -84, 97, -99, -84, -95, -88, 16, 58, -100, -122,
            -99, 108, -122, -99, -101, 106, -112, -113, -124, -119, -45, -111, 70, -126, -111, -122, -115};
    /**
     * Each constructor call passes a lengthDelta of -6, so 5 + -6 = -1 and decode reads the length
     * from the table instead.
     */
    private static int lengthShift = 5;
    private static int charBase = 1287987797;

    private QueryTransactionModel.QueryTransactionHolder target;

    /**
     * The start arguments place the six strings at table indices 0, 16, 36, 62, 83 and 103, each
     * index holding that string's stored length.
     */
    public QueryTransactionModel$QueryTransactionHolder_ViewBinding(QueryTransactionModel.QueryTransactionHolder queryTransactionHolder, View view) {
        this.target = queryTransactionHolder;
        queryTransactionHolder.itemView = ViewFinder.findView(view, R.id.itemView, decode((byte) 0, -1287987695, (short) 23, -1709076495, -6).intern());
        queryTransactionHolder.nameTextView = ViewFinder.findViewAs(view, R.id.nameTextView, decode((byte) 0, -1287987695, (short) 86, -1709076479, -6).intern(), TextView.class);
        queryTransactionHolder.nameTextViewRemark = ViewFinder.findViewAs(view, R.id.nameTextViewRemark, decode((byte) 0, -1287987695, (short) 3, -1709076459, -6).intern(), TextView.class);
        queryTransactionHolder.itemImageView = ViewFinder.findViewAs(view, R.id.itemImageView, decode((byte) 0, -1287987695, (short) 41, -1709076433, -6).intern(), ImageView.class);
        queryTransactionHolder.dateTextView = ViewFinder.findViewAs(view, R.id.dateTextView, decode((byte) 0, -1287987695, (short) 91, -1709076412, -6).intern(), TextView.class);
        queryTransactionHolder.pointTextView = ViewFinder.findViewAs(view, R.id.pointTextView, decode((byte) 0, -1287987695, (short) 118, -1709076392, -6).intern(), TextView.class);
    }

    @Override
    public void unbind() {
        QueryTransactionModel.QueryTransactionHolder holder = target;
        if (holder == null) {
            return;
        }
        // Cleared before the fields so any later unbind call takes the early return.
        target = null;
        holder.itemView = null;
        holder.nameTextView = null;
        holder.nameTextViewRemark = null;
        holder.itemImageView = null;
        holder.dateTextView = null;
        holder.pointTextView = null;
    }

    // Decodes an obfuscated string from the encoded table; a length of -1 means the length is read from the table.
    private static String decode(byte mask, int base, short offset, int start, int lengthDelta) {
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder();
        // A positive sum is used as the length directly; exactly -1 switches to the length byte at
        // tableOffset + start.
        int length = lengthShift + lengthDelta;
        boolean fromTable = length == -1;
        if (fromTable) {
            int step = branchSeed + 71;
            branchCounter = step % 128;
            if (encodedBytes != null) {
                // The stored byte plus lengthShift is narrowed to a byte, so it can wrap to zero
                // or below, which then yields an empty string.
                length = (byte) (encodedBytes[tableOffset + start] + lengthShift);
            } else {
                length = (short) (encodedShorts[tableOffset + start] + lengthShift);
            }
        }
        if (length > 0) {
            // With a table length L, the loop reads L - 1 bytes from index tableOffset + start + L
            // - 1 down to tableOffset + start + 1, so the length byte is never read as a
            // character.
            int position = start + length - 2 + tableOffset + (fromTable ? 1 : 0);
            char current = (char) (charBase + base);
            builder.append(current);
            for (int i = 1; i < length; i++) {
                if (encodedBytes != null) {
                    // Each character is the previous one plus the table byte shifted by offset and
                    // XORed with mask, so strings are stored as differences; every constructor
                    // call passes mask 0, so the XOR changes nothing.
                    current = (char) (((byte) (encodedBytes[position--] + offset) ^ mask) + current);
                } else {
                    current = (char) (((short) (encodedShorts[position--] + offset) ^ mask) + current);
                }
                builder.append(current);
            }
        }
        String result = builder.toString();
        int step = branchCounter + 63;
        branchSeed = step % 128;
        return result;
    }
}
