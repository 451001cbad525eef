/*
 * Wires a MoreLineTermCheckBoxItemView's five view fields to children of a source view, and clears
 * them again. The constructor finds each child by resource id through
 * ViewFinder.findRequiredViewAsType, passing the expected class and a string rebuilt at run time
 * by decryptString. unbind works only once: it drops the stored target and nulls every field the
 * constructor set, and a second call throws.
 */
package tw.com.galvonex.easyhami.application.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.BlockCipher;
import app.core.ContainerView;
import app.core.CheckBoxView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class MoreLineTermCheckBoxItemView_ViewBinding implements Unbinder {
    private MoreLineTermCheckBoxItemView target;

    public MoreLineTermCheckBoxItemView_ViewBinding(MoreLineTermCheckBoxItemView target, View source) {
        this.target = target;

        // Each lookup passes a data array with an even count of ints and a length no greater than
        // twice that count, which decryptString requires.
        target.checkBox = ViewFinder.findRequiredViewAsType(source, R.id.checkBox, decryptString(16, new int[]{-1691501801, -1462961361, 1416875088, -390926107, 602109173, -1679010451, 854644787, 100581588}).intern(), CheckBoxView.class);
        target.titleTextView = ViewFinder.findRequiredViewAsType(source, R.id.titleTextView, decryptString(21, new int[]{-1691501801, -1462961361, -2011700770, 1855404691, 1345542591, 1644665162, -722515718, -1569031237, -2094534111, -1831858485, -678866481, -253850197}).intern(), TextView.class);
        target.descTextView = ViewFinder.findRequiredViewAsType(source, R.id.descTextView, decryptString(20, new int[]{-1691501801, -1462961361, 125635722, 2128566567, 1076866091, -1666233437, -1366338083, -1541302034, 1122636392, 336360157}).intern(), TextView.class);
        target.showMoreImageView = ViewFinder.findRequiredViewAsType(source, R.id.showMoreImageView, decryptString(25, new int[]{-1691501801, -1462961361, -632785390, 186561345, -1033627189, -32186361, -1698310397, 1916974776, -1274296536, -1935221221, -2094534111, -1831858485, -678866481, -253850197}).intern(), ImageView.class);
        target.constraintLayout = ViewFinder.findRequiredViewAsType(source, R.id.constraintLayout, decryptString(24, new int[]{-1691501801, -1462961361, 1416875088, -390926107, -964311744, 1798500247, 962881099, 1331939375, -1953199833, -1499346903, 1713984609, 135794481}).intern(), ContainerView.class);
    }

    /**
     * Shared key material; decryptString never passes this array itself to BlockCipher.transform,
     * only a copy.
     */
    private static int[] cipherKey = new int[]{-1250060150, -1719105929, -891450574, 1358141694, -14415047, -92402653, 3517187, -1014253082, -1286878139, 1112942919, -1049740618, 2011086464, 1785358291, 1616353265, 516046607, -354702912, -105397076, -115660240};

    // Decodes a string packed as pairs of ints, four chars per block.
    private static String decryptString(int lengthBytes, int[] data) {
        // Each call works on its own copy, so nothing transform does to the array reaches
        // cipherKey or later calls.
        int[] da = cipherKey.clone();
        char c;
        char[] enlist2 = new char[4];
        // Two chars come out of every int, so 8 ints give a 16-char buffer.
        char[] enlist = new char[data.length << 1];

        // The loop reads data[c] and data[c + 1] and steps by two, so data must hold an even
        // number of ints.
        for (c = 0; c < data.length; ) {
            // The high 16 bits become one char and the low 16 bits the next; for example
            // 0x00410042 splits into 0x0041 and 0x0042.
            enlist2[0] = (char) (data[c] >> 16);
            enlist2[1] = (char) (data[c]);
            enlist2[2] = (char) (data[c + 1] >> 16);
            enlist2[3] = (char) (data[c + 1]);
            BlockCipher.transform(enlist2, da, false);
            enlist[c << 1] = enlist2[0];
            enlist[(c << 1) + 1] = enlist2[1];
            enlist[(c << 1) + 2] = enlist2[2];
            enlist[(c << 1) + 3] = enlist2[3];
            c += 2;
        }

        // Trailing chars past lengthBytes are dropped: 12 ints give 24 chars and a length of 21
        // keeps the first 21.
        return new String(enlist, 0, lengthBytes);
    }

    @Override
    public void unbind() {
        MoreLineTermCheckBoxItemView target = this.target;
        // Nulling target before the fields makes a repeat call fail here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
        target.titleTextView = null;
        target.descTextView = null;
        target.showMoreImageView = null;
        target.constraintLayout = null;
    }
}
