/*
 * Declares an Epoxy model whose holder carries view fields marked with @BindView, together with a
 * static string decoder. The decoder copies key and mixKey, so the caller's arrays stay unchanged,
 * and seeds the copies with keyFrag and payload. Then, for each index, CharMixer.mix updates both
 * copies before the cipher char is XORed with one key char and the static constants.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_class;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.core.BaseDialogFragment;
import app.core.CharMixer;

import tw.com.galvonex.easyhami.R;

public abstract class CardInvoiceItemModel extends EpoxyModelWithHolder<CardInvoiceItemModel.CardInvoiceItemHolder> {

    public static class CardInvoiceItemHolder extends BaseDialogFragment {
        @BindView(R.id.itemView)
        View itemView;
        @BindView(R.id.valueTextView)
        TextView nameTextView, dateTextView, valueTextView;

    }

    private static int payload = 0;
    private static int decodedResult = 1;
    private static char keyCharA = 0;
    private static long keyLong = -2178274369321856994L;
    private static int config = 0;
    private static String decryptString(int payload, char[] mixKey, char keyFrag, char[] baseCipher, char[] key) {
        int filler = 2 % 2;
        int step = CardInvoiceItemModel.payload + 121;
        decodedResult = step % 128;
        if (step % 2 == 0) {}
        char[] cipherKey = key.clone();
        char[] mixerKey = mixKey.clone();
        cipherKey[0] ^= keyFrag;
        // The parameter payload hides the static field of the same name, which is why the field is
        // written as CardInvoiceItemModel.payload elsewhere.
        mixerKey[2] += (char) payload;
        char[] decryptCipher = new char[baseCipher.length];
        int index = 0;
        step = decodedResult + 55;
        CardInvoiceItemModel.payload = step % 128;
        if (step % 2 != 0) {}
        int filler2 = 2 % 2;
        while (index < baseCipher.length) {
            CharMixer.mix(cipherKey, mixerKey, index);
            // The key char is picked at (index + 3) % 4, so index 0 uses cipherKey[3] and index 1
            // uses cipherKey[0], and key needs at least four chars. Casting to char keeps only the
            // low 16 bits of the XOR with keyLong.
            decryptCipher[index] = (char) (baseCipher[index] ^ cipherKey[(index + 3) % 4] ^ keyLong ^ config ^ keyCharA);
            index++;
            step = CardInvoiceItemModel.payload + 85;
            decodedResult = step % 128;
            if (step % 2 == 0) {}
            int filler3 = 2 % 2;
        }
        return new String(decryptCipher);
    }

}
