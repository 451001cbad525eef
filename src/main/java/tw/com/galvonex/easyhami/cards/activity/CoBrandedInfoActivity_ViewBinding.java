/*
 * Binds views for an activity. The constructor looks up a required RecyclerView and two required
 * views from the source, stores the list in the activity's field and attaches one click listener
 * to each of the other two views. unbind reverses this and may run only once per binding. Each
 * lookup also passes a label that decryptString builds from static key tables.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CoBrandedInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private CoBrandedInfoActivity target;
    private View closeButton;
    private View bgView;

    private static byte[] byteKeys;
    private static short[] shortKeys;
    private static int keyOffset;
    private static int keyBase;
    private static int charBase;
    static {
        byteKeys = new byte[]{-96, -121, 37, -61, 38, -37, 52, -64, 48, -51, 41, -63, -58, 110, 58, -125, -65, 58,
                -61, 54, -94, 95, -117, -120, -106, -120, -119, -75, 90, -80, -118, -81, 118, -117, -42, -93, 74, -111, -93,
                -110, -101, -122};
        keyOffset = 1888778647;
        keyBase = 116;
        charBase = -1239605626;
    }
    private static int flowCounter = 0;
    private static int flowState = 1;

    public CoBrandedInfoActivity_ViewBinding(final CoBrandedInfoActivity target, View source) {
        this.target = target;

        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, decryptString((byte) -70, 1239605728, (short) -125, -1888778647, -117).intern(), RecyclerView.class);
        closeButton = ViewFinder.findRequiredView(source, R.id.closeButton, decryptString((byte) -119, 1239605735, (short) -21, -1888778627, -117).intern());
        closeButton.setOnClickListener(new CoBrandedInfoActivity_ViewBinding$4(this, target));
        bgView = ViewFinder.findRequiredView(source, R.id.bgView, decryptString((byte) -119, 1239605735, (short) -21, -1888778627, -117).intern());
        bgView.setOnClickListener(new CoBrandedInfoActivity_ViewBinding$5(this, target));
    }

    @Override
    public void unbind() {
        CoBrandedInfoActivity target = this.target;
        // A null target means unbind has already run, so a repeated call fails instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException();
        }
        this.target = null;

        target.recyclerView = null;

        // Each listener holds the activity, so it is detached before the field is dropped;
        // otherwise it would keep forwarding clicks.
        closeButton.setOnClickListener(null);
        closeButton = null;
        bgView.setOnClickListener(null);
        bgView = null;
    }

    // Decodes an obfuscated string from the key tables.
    private static String decryptString(byte mask, int charOffset, short shift, int offset, int offset2) {
        StringBuilder sb = new StringBuilder();
        // A sum of -1 makes the length come from the table; every call here passes -117, and 116 +
        // -117 = -1.
        int length = keyBase + offset2;
        boolean lengthFromTable;
        if (length == -1) {
            int step = flowCounter + 99;
            flowState = step % 128;
            lengthFromTable = true;
        } else {
            lengthFromTable = false;
        }

        if (lengthFromTable) {
            if (byteKeys != null) {
                length = (byte) (byteKeys[keyOffset + offset] + keyBase);
            } else {
                length = (short) (shortKeys[keyOffset + offset] + keyBase);
            }
        }

        // A length of zero or less yields an empty string.
        if (length > 0) {
            flowState = (flowCounter + 103) % 128;
            // Reading runs backwards from the segment's end; a table length adds one more because
            // the length entry sits at the segment's start.
            int readIndex = offset + length - 2 + keyOffset;

            if (lengthFromTable) {
                flowState = (flowCounter + 21) % 128;
                readIndex++;
            }

            // Later characters each add a masked table value to the previous one.
            char current = (char) (charBase + charOffset);
            sb.append(current);

            for (int i = 1; i < length; i++) {
                if (byteKeys == null) {
                    current = (char) (((short) (shortKeys[readIndex--] + shift) ^ mask) + current);
                } else {
                    int step = flowState + 123;
                    flowCounter = step % 128;
                    // For an even sum the masked entry is added; for an odd sum the character is
                    // shifted right instead.
                    if (step % 2 == 0) {
                        current = (char) (((byte) (byteKeys[readIndex--] + shift) ^ mask) + current);
                    } else {
                        int index = readIndex;
                        readIndex += 78;
                        current >>>= (byte) (byteKeys[index] + shift) | mask;
                    }
                }
                sb.append(current);
            }
        }
        return sb.toString();
    }
}
