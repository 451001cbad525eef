/*
 * Abstract list-row model that writes a date, a type and a time string into a holder's three text
 * views. Both bind overloads cast the holder and pass it to bindTexts. bindTexts hides the type
 * and time views when the date matches the text built by decodeString. The unbind overloads do
 * nothing.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_class;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.core.BlockCipher;
import app.core.BaseDialogFragment;

import tw.com.galvonex.easyhami.R;

public abstract class WorkTimeItemModel extends EpoxyModelWithHolder {
    private static int[] cipherKey = {};
    /**
     * Defaults to empty so bindTexts can call equals on it before any value is assigned.
     */
    protected String dateText = "";
    protected String typeText = "";
    protected String timeText = "";
    @Override
    public void bind(EpoxyHolder holder) {
        bindTexts((WorkTimeItemHolder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindTexts((WorkTimeItemHolder) holder);
    }

    @Override
    public void unbind(Object holder) {

    }

    @Override
    public void unbind(EpoxyHolder holder) {

    }

    /**
     * The holder's views must already be assigned. Both branches set visibility because a recycled
     * holder keeps whatever state its previous row left.
     */
    public void bindTexts(WorkTimeItemHolder holder) {
        holder.dateTextView.setText(dateText);
        if (dateText.equals(decodeString(5, new int[]{}).intern())) {
            holder.typeTextView.setVisibility(View.GONE);
            holder.timeTextView.setVisibility(View.GONE);
        } else {
            holder.typeTextView.setVisibility(View.VISIBLE);
            holder.timeTextView.setVisibility(View.VISIBLE);
            holder.typeTextView.setText(typeText);
            holder.timeTextView.setText(timeText);
        }
    }

    // Decodes an encrypted string stored as pairs of ints, four chars per pair.
    private static String decodeString(int length, int[] encoded) {
        char[] block = new char[4];
        // Each int carries two chars. encoded must have even length because i + 1 is read, and
        // length must not exceed twice encoded.length.
        char[] decoded = new char[encoded.length << 1];
        int[] key = cipherKey.clone();
        for (int i = 0; i < encoded.length; i += 2) {
            // The high half comes from the shift and the low half from the plain cast, so
            // 0x00410042 yields 0x0041 and then 0x0042.
            block[0] = (char) (encoded[i] >> 16);
            block[1] = (char) encoded[i];
            block[2] = (char) (encoded[i + 1] >> 16);
            block[3] = (char) encoded[i + 1];
            BlockCipher.transform(block, key, false);
            // Pair index i fills output slots 2i to 2i+3, so i = 2 fills slots 4 to 7.
            decoded[i << 1] = block[0];
            decoded[(i << 1) + 1] = block[1];
            decoded[(i << 1) + 2] = block[2];
            decoded[(i << 1) + 3] = block[3];
        }
        return new String(decoded, 0, length);
    }

    public static class WorkTimeItemHolder extends BaseDialogFragment {

        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.typeTextView)
        TextView typeTextView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;
    }
}
