package app.core;

import android.view.View;
import app.core.nE;
import app.core.nH;
import app.core.nI;
import app.core.nQ;
import app.core.nU;
import app.core.nw;
import tw.com.galvonex.easyhami.R;

public class ModelWithView extends CardImageClickModel implements nH {
    private static char[] keyTable = {};
    private static long xorKey = -6357500123941492752L;
    private nU<ModelWithView, CardImageLayout> bindCallback;
    private nQ<ModelWithView, CardImageLayout> unbindCallback;

    @Override
    public void ˊ(nI holder, Object data, int position) {
        bindModel(holder, (CardImageLayout) data, position);
    }

    @Override
    public nE ˏ(long id) {
        return setId(id);
    }

    @Override
    public void ˋ(Object data, int position) {
        bindItem((CardImageLayout) data, position);
    }

    @Override
    public void ˎ(Object data) {
        unbindView((CardImageLayout) data);
    }

    @Override
    public nE ˏ(CharSequence text) {
        return setLabel(text);
    }

    @Override
    public void ॱ(nw group) {
        super.ॱ(group);
        ˎ(group);
    }

    public void bindModel(nI holder, CardImageLayout view, int position) {
        ˏ(decryptString(76, '\0', 0).intern(), position);
    }

    public void bindItem(CardImageLayout view, int position) {
        ˏ(decryptString(43, '\u4b4c', 76).intern(), position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ModelWithView)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ModelWithView other = (ModelWithView) o;
        if ((this.bindCallback == null) != (other.bindCallback == null)) {
            return false;
        }
        if ((this.unbindCallback == null) != (other.unbindCallback == null)) {
            return false;
        }
        if ((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (result * 31) + (this.bindCallback != null ? 1 : 0);
        result = (result * 31) + (this.unbindCallback != null ? 1 : 0);
        result = (result * 31) + (this.clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        String decryptString = decryptString(41, '\u8234', 119);
        StringBuilder append = new StringBuilder().append(decryptString.intern()).append(this.clickListener);
        String decryptString2 = decryptString(1, '\u1a86', 160);
        return append.append(decryptString2.intern()).append(super.toString()).toString();
    }

    // Decodes a string from the key table with a position-dependent XOR.
    private static String decryptString(int length, char key, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (key ^ ((int) (xorKey * i)) ^ keyTable[seed + i]);
        }
        return new String(result);
    }

    @Override
    public int ˎ() {
        return R.layout.model_cards_epoxy_add_card_fragment_image_item;
    }

    public void unbindView(CardImageLayout view) {
        super.ˎ((Object) view);
    }

    public ModelWithView setClickListener(View.OnClickListener clickListener) {
        ॱॱ();
        this.clickListener = clickListener;
        return this;
    }

    public ModelWithView setId(long id) {
        super.ˏ(id);
        return this;
    }

    public ModelWithView setLabel(CharSequence label) {
        super.ˏ(label);
        return this;
    }
}
