/*
 * Fits CardImageClickModel to Epoxy's generated-model contract for a CardImageLayout view,
 * inflated from the layout given by getDefaultLayout. Epoxy calls handlePreBind and handlePostBind
 * around binding, and each hands validateStateHasNotChangedSinceAdded a message built by
 * decryptString and the position. Setters call onMutation before changing state so that check can
 * fire, and they return this for chaining. equals and hashCode use the superclass state plus only
 * whether each listener field is null.
 */
package app.core;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import android.view.View;
import tw.com.galvonex.easyhami.R;

public class ModelWithView extends CardImageClickModel implements GeneratedModel<Object> {
    /**
     * Source characters for decryptString, read from index seed up to seed plus length minus one,
     * which must lie inside the array.
     */
    private static char[] keyTable = {};
    /**
     * Multiplied by the character index inside decryptString, and only the low 32 bits of the
     * product are used.
     */
    private static long xorKey = -6357500123941492752L;
    private OnModelUnboundListener<ModelWithView, CardImageLayout> bindCallback;
    private OnModelBoundListener<ModelWithView, CardImageLayout> unbindCallback;

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object data, int position) {
        bindModel(holder, (CardImageLayout) data, position);
    }

    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }

    @Override
    public void handlePostBind(Object data, int position) {
        bindItem((CardImageLayout) data, position);
    }

    @Override
    public void unbind(Object data) {
        unbindView((CardImageLayout) data);
    }

    @Override
    public EpoxyModel id(CharSequence text) {
        return setLabel(text);
    }

    @Override
    public void addTo(EpoxyController group) {
        super.addTo(group);
        // Runs after super.addTo, so the debug validation happens once the model has been added to
        // the controller.
        addWithDebugValidation(group);
    }

    public void bindModel(EpoxyViewHolder holder, CardImageLayout view, int position) {
        validateStateHasNotChangedSinceAdded(decryptString(76, '\0', 0).intern(), position);
    }

    public void bindItem(CardImageLayout view, int position) {
        validateStateHasNotChangedSinceAdded(decryptString(43, '\u4b4c', 76).intern(), position);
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
        // Only nullness is compared, so two models holding different non-null listeners still
        // count as equal.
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
        // Each listener adds 0 or 1, matching the nullness-only test in equals so that equal
        // models hash alike.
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
            // For index i this is key XOR (int)(xorKey*i) XOR keyTable[seed+i], cut to 16 bits; at
            // i = 0 the product is 0, so the first character is just key XOR keyTable[seed].
            result[i] = (char) (key ^ ((int) (xorKey * i)) ^ keyTable[seed + i]);
        }
        return new String(result);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_cards_epoxy_add_card_fragment_image_item;
    }

    public void unbindView(CardImageLayout view) {
        // Calls the superclass unbind directly; the unbind(Object) override in this class routes
        // here.
        super.unbind((Object) view);
    }

    public ModelWithView setClickListener(View.OnClickListener clickListener) {
        // Runs before the field changes so a mutation made after the model was added can be
        // caught.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public ModelWithView setId(long id) {
        // Chains through the superclass id, and the id(long) override returns this method's
        // result.
        super.id(id);
        return this;
    }

    public ModelWithView setLabel(CharSequence label) {
        super.id(label);
        return this;
    }
}
