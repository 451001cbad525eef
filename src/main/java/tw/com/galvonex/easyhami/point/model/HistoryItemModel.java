/*
 * Declares an Epoxy model whose view holder is HistoryItemHolder, and gives each model instance
 * its own ToolbarUtils and DialogManager. HistoryItemHolder holds six ButterKnife-annotated view
 * fields, which the binding class fills and clears. decodeChars turns a key-prefixed char array
 * into a string, using static counters and a static long key.
 */
package tw.com.galvonex.easyhami.point.model;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.core.BaseDialogFragment;
import app.core.DialogManager;
import app.core.ToolbarUtils;


import tw.com.galvonex.easyhami.R;

public abstract class HistoryItemModel extends EpoxyModelWithHolder<HistoryItemModel.HistoryItemHolder> {

    private static int seedCounter = 0;
    private static int seedState = 1;
    /**
     * This value is XORed into every decoded character, and only its low 16 bits survive the cast
     * to char.
     */
    private static long decodeKey = 1453657525511828548L;

    private ToolbarUtils cellHelper;
    private DialogManager viewHelper;

    public HistoryItemModel() {
        this.cellHelper = new ToolbarUtils();
        this.viewHelper = new DialogManager();
    }

    // Decodes a char array whose first element is the per-string key.
    private static String decodeChars(char[] encoded) {
        int startStep = seedCounter + 79;
        seedState = startStep % 128;
        char key = encoded[0];
        // The result is one element shorter than the input because element 0 holds the key.
        char[] decoded = new char[encoded.length - 1];
        int index = 1;
        while (index < encoded.length) {
            int step = seedCounter + 117;
            seedState = step % 128;
            // seedCounter is never written, so step is always 117 and odd; every pass takes this
            // branch and advances index by one.
            if (step % 2 != 0) {
                // Multiplication binds before XOR: with index 1, key 3 and encoded value 10, mixed
                // is 10 ^ 3 = 9.
                long mixed = encoded[index] ^ index * key;
                decoded[index - 1] = (char) (int) (mixed ^ decodeKey);
                index++;
            } else {
                decoded[index] = (char) (int) ((encoded[index] ^ index >>> key) + decodeKey);
                index += 57;
            }
        }
        String result = new String(decoded);
        int endStep = seedCounter + 119;
        seedState = endStep % 128;
        if (endStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public static class HistoryItemHolder extends BaseDialogFragment {

        /**
         * The fields are package-private so that the binding class in this package can assign them
         * directly.
         */
        @BindView(R.id.dateTextView)        TextView dateTextView;
        @BindView(R.id.itemImageView)       ImageView itemImageView;
        @BindView(R.id.itemView)            View itemView;
        @BindView(R.id.nameTextView)        TextView nameTextView;
        @BindView(R.id.statusTextView)      TextView statusTextView;
        @BindView(R.id.pointTextView)       TextView pointTextView;
    }
}
