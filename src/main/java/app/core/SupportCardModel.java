/*
 * Describes one item of an Epoxy list that puts a Drawable onto a SupportCardView. The drawable is
 * set through the fluent drawable() call and tracked in a one-bit BitSet, so addTo can reject a
 * model that was added without one. The Epoxy entry points hand off to typed helpers: bind and
 * bindWithIndex go to bindView and bindText, which only check that the model has not changed since
 * it was added, while recycle and bindDiff go to recycleView and bindDrawable, the methods that
 * actually call setImageDrawable. Every message text is built at run time by decodeString from int
 * arrays, and two static counters shared by all instances are rewritten on almost every call.
 */
package app.core;

import com.airbnb.epoxy.GeneratedModel;
import android.graphics.drawable.Drawable;

import java.util.BitSet;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.SupportCardView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Extends the raw EpoxyModel type, so the overridden methods receive the view as Object and cast
 * it to SupportCardView; any other view type throws ClassCastException.
 */
public class SupportCardModel
    extends EpoxyModel
    implements GeneratedModel
{

    /**
     * Sized for one tracked attribute: bit 0 records that drawable() has succeeded at least once,
     * and nothing in this class clears it.
     */
    private final BitSet changedFields;
    /**
     * Only whether each listener is null is read here, by equals and hashCode.
     */
    private OnModelBoundListener<SupportCardModel, SupportCardView> boundListener;
    private OnModelUnboundListener<SupportCardModel, SupportCardView> unboundListener;
    /**
     * Stays null until drawable() is called, because the constructor does not assign it;
     * recycleView and bindDrawable pass it to the view.
     */
    private Drawable drawable;
    // Rolling counters; their parity selects the code path taken in each method.
    private static int sStateIndex = 0;
    /**
     * Both counters are static, so every instance and every thread updates the same pair without
     * synchronization; each write reduces a stored value plus a positive constant modulo 128,
     * keeping both between 0 and 127.
     */
    private static int sAltIndex = 1;
    // Key for decodeString (placeholder values).
    private static int[] sKeyTable = new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public SupportCardModel() {
        super();
        this.changedFields = new BitSet(1);
    }

    @Override
    public void bind(EpoxyViewHolder holder, Object object, int position) {
        // Example from the initial state, with sAltIndex at 1: next is 1 + 103 = 104, sStateIndex
        // becomes 104, and because 104 is even, control reaches the bindView call at the end.
        int next = sAltIndex + 0x67;
        sStateIndex = next % 128;
        if (next % 2 != 0) {
            bindView(holder, ((SupportCardView)object), position);
            int ignored = 98 / 0;
            return;
        }
        bindView(holder, ((SupportCardView)object), position);
    }

    @Override
    public void bindWithIndex(Object object, int position) {
        // The cast to SupportCardView and the call to bindText happen on either branch.
        int next = sAltIndex + 65;
        sStateIndex = next % 128;
        if (next % 2 != 0) {
            bindText(((SupportCardView)object), position);
            ((SupportCardModel) null).superHashCode();
        } else {
            bindText(((SupportCardView)object), position);
        }
        int after = sStateIndex + 0x7b;
        sAltIndex = after % 128;
        if (after % 2 == 0) {
            int ignored = 19 / 0;
        }
    }

    @Override
    public void unbind(Object object) {
        // Both branches pass the view to unbindView, which delegates to EpoxyModel.unbind.
        int next = sAltIndex + 0x29;
        sStateIndex = next % 128;
        if (next % 2 != 0) {
            unbindView(((SupportCardView)object));
            int ignored = ((Object[]) null).length;
        } else {
            unbindView(((SupportCardView)object));
        }
    }

    @Override
    public EpoxyModel setId(long id) {
        // The id change itself happens in withId before the parity checks; this override only
        // returns the same model typed as EpoxyModel.
        int next = sStateIndex + 75;
        sAltIndex = next % 128;
        SupportCardModel ret = withId(id);
        if (next % 2 == 0) {
            ((SupportCardModel) null).superHashCode();
        }
        int after = sStateIndex + 0x3f;
        sAltIndex = after % 128;
        if (after % 2 != 0) return ret;
        int ignored = ((Object[]) null).length;
        return ret;
    }

    @Override
    public EpoxyModel setLabel(CharSequence label) {
        // Same delegation as setId: withLabel calls super.setLabel and returns this.
        int next = sStateIndex + 55;
        sAltIndex = next % 128;
        SupportCardModel ret = withLabel(label);
        int after = sStateIndex + 0x61;
        sAltIndex = after % 128;
        if (after % 2 != 0) return ret;
        int ignored = ((Object[]) null).length;
        return ret;
    }

    @Override
    public void recycle(Object object) {
        // recycleView calls super.recycle and then sets the image, so the view shows this model's
        // drawable once recycle returns.
        int next = sAltIndex + 0x2f;
        sStateIndex = next % 128;
        recycleView(((SupportCardView)object));
        int after = sAltIndex + 0x7b;
        sStateIndex = after % 128;
        if (after % 2 != 0) {
            int ignored = ((Object[]) null).length;
        }
    }

    @Override
    public void bindDiff(Object object, EpoxyModel previousModel) {
        // Epoxy passes the model previously bound to the same view; bindDrawable uses it to choose
        // between a full re-apply and a partial update.
        int next = sAltIndex + 45;
        sStateIndex = next % 128;
        if (next % 2 != 0) {
            bindDrawable(((SupportCardView)object), previousModel);
            ((SupportCardModel) null).superHashCode();
        } else {
            bindDrawable(((SupportCardView)object), previousModel);
        }
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        int next = sAltIndex + 77;
        sStateIndex = next % 128;
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
        if (next % 2 != 0) {
            int ignored = ((Object[]) null).length;
        }
        int check = sAltIndex + 0x21;
        sStateIndex = check % 128;
        // The parity of check decides which bit is read. With sAltIndex at 1, check is 34, so bit
        // 0, the one drawable() sets, is tested.
        boolean assigned = check % 2 == 0 ? this.changedFields.get(0) : this.changedFields.get(1);
        // Bit 0 is set only by drawable(), so adding a model whose drawable was never set throws
        // IllegalStateException after super.addTo and addWithDebugValidation have already run.
        if (!assigned) {
            // The message is decoded only when the check fails; 20 ints give 40 chars, and all 40
            // are kept.
            String addToMessage = decodeString(40, new int[] {1868408499, -1893631024, 1802282385, 1200989041, -42921751, -564925477, 2117671606, -1999075187, 47928333, -270825412, -676314595, -1524922521, 1129469195, 2069865181, -1393195393, 1353085108, 1978143895, 42463440, 592989940, 1186671237});
            throw new IllegalStateException(addToMessage.intern());
        }
        int after = sAltIndex + 0x23;
        sStateIndex = after % 128;
        if (after % 2 != 0) {
            ((SupportCardModel) null).superHashCode();
        }
    }

    /**
     * The message and position go to validateStateHasNotChangedSinceAdded. Both branches pass the same 38 ints (76
     * chars) and differ only in how many chars are kept, 76 or 15.
     */
    public void bindView(EpoxyViewHolder holder, SupportCardView view, int position) {
        int next = sStateIndex + 0xb;
        sAltIndex = next % 128;
        String message;
        if (next % 2 != 0) {
            message = decodeString(76, new int[] {-1026103713, -1816538720, 187629706, -1631830824, -1450823204, -1567185391, 1156326818, 1634725636, 644960375, 1040118297, 1704412580, 1695700560, 83753467, -1457966313, -1149278792, 272269301, 1782464900, 1339911401, -680748334, -1836530237, 409290740, -1293547664, 14008733, -1841589760, 821355010, -741129673, 1478040047, -17021895, -1050994370, -786850484, -1864581573, 1152049131, -1438511548, -463705826, -622636633, 2087945949, 554648986, -1416288500}).intern();
        } else {
            message = decodeString(15, new int[] {-1026103713, -1816538720, 187629706, -1631830824, -1450823204, -1567185391, 1156326818, 1634725636, 644960375, 1040118297, 1704412580, 1695700560, 83753467, -1457966313, -1149278792, 272269301, 1782464900, 1339911401, -680748334, -1836530237, 409290740, -1293547664, 14008733, -1841589760, 821355010, -741129673, 1478040047, -17021895, -1050994370, -786850484, -1864581573, 1152049131, -1438511548, -463705826, -622636633, 2087945949, 554648986, -1416288500}).intern();
        }
        // Neither holder nor view is read. Apart from the counters, the only effect is Epoxy's
        // check that the model still matches its state at the time it was added, with position
        // included in the report.
        validateStateHasNotChangedSinceAdded(message, position);
        int after = sStateIndex + 0x61;
        sAltIndex = after % 128;
    }

    public void recycleView(SupportCardView view) {
        int next = sStateIndex + 0x5d;
        sAltIndex = next % 128;
        super.recycle(view);
        // The drawable may still be null here if drawable() was never called, and it is passed to
        // the view unchanged.
        view.setImageDrawable(drawable);
        if (next % 2 == 0) {
            int ignored = 53 / 0;
        }
    }

    public void bindDrawable(SupportCardView view, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so the whole
        // drawable is re-applied through recycleView.
        if (!(previousModel instanceof SupportCardModel)) {
            int next = sAltIndex + 25;
            sStateIndex = next % 128;
            recycleView(view);
            int after = sStateIndex + 3;
            sAltIndex = after % 128;
            return;
        }
        SupportCardModel that = (SupportCardModel) previousModel;
        // super.recycle runs in this branch too, just as recycleView runs it first.
        super.recycle(view);
        // Only the nullness of the two drawables is compared. The view is updated when one side is
        // null and the other is not, for example old null and new set, or old set and new null,
        // which passes null to setImageDrawable. Two different non-null drawables never reach
        // setImageDrawable here.
        boolean noDrawable = drawable == null;
        if (noDrawable) {
            int check = sAltIndex + 3;
            sStateIndex = check % 128;
            int checkAfter = sStateIndex + 0x57;
            sAltIndex = checkAfter % 128;
        }
        boolean thatNoDrawable = that.drawable == null;
        if (!thatNoDrawable) {
            int check = sStateIndex + 51;
            sAltIndex = check % 128;
        }
        if (noDrawable != thatNoDrawable) {
            int check = sStateIndex + 23;
            sAltIndex = check % 128;
            view.setImageDrawable(drawable);
        }
        int after = sStateIndex + 0x4d;
        sAltIndex = after % 128;
        if (after % 2 == 0) {
            int ignored = 26 / 0;
        }
    }

    public void bindText(SupportCardView view, int position) {
        // Same shape as bindView: the same 22 ints decode to 44 chars, of which 16 or 43 are kept
        // depending on parity.
        int next = sStateIndex + 115;
        sAltIndex = next % 128;
        String message;
        if (next % 2 == 0) {
            message = decodeString(16, new int[] {-1026103713, -1816538720, 187629706, -1631830824, -1450823204, -1567185391, 1156326818, 1634725636, 644960375, 1040118297, 1440970940, 548678452, -104478862, 1519598482, 14008733, -1841589760, 1970470572, 1124044774, -1198026740, -1484128315, 561094234, -2079731469}).intern();
        } else {
            message = decodeString(43, new int[] {-1026103713, -1816538720, 187629706, -1631830824, -1450823204, -1567185391, 1156326818, 1634725636, 644960375, 1040118297, 1440970940, 548678452, -104478862, 1519598482, 14008733, -1841589760, 1970470572, 1124044774, -1198026740, -1484128315, 561094234, -2079731469}).intern();
        }
        int check = sAltIndex + 121;
        sStateIndex = check % 128;
        // The view argument is not read; position reaches validateStateHasNotChangedSinceAdded
        // together with the message.
        validateStateHasNotChangedSinceAdded(message, position);
        int after = sAltIndex + 71;
        sStateIndex = after % 128;
        if (after % 2 != 0) {
            int ignored = ((Object[]) null).length;
        }
    }

    public void unbindView(SupportCardView view) {
        int next = sStateIndex + 0x35;
        sAltIndex = next % 128;
        // No setImageDrawable call is made on unbind; only EpoxyModel.unbind runs.
        super.unbind(view);
        if (next % 2 == 0) {
            ((SupportCardModel) null).superHashCode();
        }
    }

    public SupportCardModel drawable(Drawable drawable) {
        int next = sAltIndex + 0x41;
        sStateIndex = next % 128;
        // A null argument is rejected before the bit is set or onMutation runs, so the model is
        // left as it was.
        if (drawable == null) {
            throw new IllegalArgumentException(decodeString(28, new int[] {2057379577, 552753795, -993074224, 2002927635, -922051060, 157272126, 1014425369, -1899353023, 1070385880, 993308004, -698698882, -715381397, 1592449638, -747645862}).intern());
        }
        // The bit is set and onMutation runs before the field is assigned. If onMutation throws,
        // the bit stays set while the old drawable remains.
        this.changedFields.set(0);
        onMutation();
        int check = sStateIndex + 27;
        sAltIndex = check % 128;
        this.drawable = drawable;
        int after = sAltIndex + 105;
        sStateIndex = after % 128;
        // Returning this lets calls chain, for example new
        // SupportCardModel().withId(1).drawable(d).
        return this;
    }

    public SupportCardModel withId(long id) {
        int next = sAltIndex + 0x23;
        sStateIndex = next % 128;
        // withId and withLabel are the typed counterparts of setId and setLabel; each calls the
        // EpoxyModel setter and returns this.
        super.setId(id);
        if (next % 2 != 0) {
            int ignored = 78 / 0;
        }
        return this;
    }

    public SupportCardModel withLabel(CharSequence label) {
        int next = sAltIndex + 0x73;
        sStateIndex = next % 128;
        super.setLabel(label);
        if (next % 2 != 0) {
            ((SupportCardModel) null).superHashCode();
        }
        return this;
    }

    @Override
    public int getDefaultLayout() {
        int first = sStateIndex + 0x77;
        sAltIndex = first % 128;
        if (first % 2 == 0) {
            ((SupportCardModel) null).superHashCode();
        }
        // The layout resource Epoxy uses for this model.
        return R.layout.model_support_card_item;
    }

    @Override
    public boolean equals(Object other) {
        int first = sStateIndex + 103;
        sAltIndex = first % 128;
        if (first % 2 == 0) {
            ((SupportCardModel) null).superHashCode();
        }
        // Equality checks reference identity, then class, then super.equals, then the nullness of
        // each listener and of drawable. The listener and drawable objects themselves are never
        // compared, so two models with different non-null drawables and equal base state are
        // equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportCardModel)) {
            return false;
        }
        if (!super.equals(other)) {
            int check = sStateIndex + 0x4f;
            sAltIndex = check % 128;
            return false;
        }
        SupportCardModel that = ((SupportCardModel) other);
        // The counter updates inside these null checks do not change the result; only the boolean
        // comparisons decide it.
        boolean noUnbound = this.unboundListener == null;
        if (noUnbound) {
            int check = sAltIndex + 7;
            sStateIndex = check % 128;
        }
        if (noUnbound != (that.unboundListener == null)) {
            int check = sAltIndex + 11;
            sStateIndex = check % 128;
            return false;
        }
        boolean noBound = this.boundListener == null;
        if (noBound) {
            int check = sStateIndex + 0x13;
            sAltIndex = check % 128;
            int checkAfter = sAltIndex + 0x6f;
            sStateIndex = checkAfter % 128;
        }
        boolean thatNoBound = that.boundListener == null;
        if (thatNoBound) {
            int check = sStateIndex + 0x1b;
            sAltIndex = check % 128;
        }
        if (noBound != thatNoBound) {
            int check = sStateIndex + 0x49;
            sAltIndex = check % 128;
            return false;
        }
        boolean noDrawable = this.drawable == null;
        if (noDrawable) {
            int check = sAltIndex + 0x17;
            sStateIndex = check % 128;
        } else {
            int check = sAltIndex + 119;
            sStateIndex = check % 128;
        }
        boolean thatNoDrawable = that.drawable == null;
        if (thatNoDrawable) {
            int check = sAltIndex + 79;
            sStateIndex = check % 128;
        }
        if (noDrawable != thatNoDrawable) {
            int check = sStateIndex + 0x6f;
            sAltIndex = check % 128;
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int next = sStateIndex + 45;
        sAltIndex = next % 128;
        // Mixes the base hash with one flag per field using the multiply-by-31 chain, in int
        // arithmetic that wraps on overflow. The bound listener and the drawable each add 1 when
        // non-null and 0 when null. Example with base hash 2, no listeners and a drawable:
        // ((2*31+0)*31+0)*31+1 = 59583.
        int result = super.hashCode() * 31;
        int unboundHash;
        if (unboundListener != null) {
            int check = sAltIndex + 1;
            sStateIndex = check % 128;
            unboundHash = check % 2 != 0 ? 0 : 1;
        } else {
            unboundHash = 0;
            int check = sAltIndex + 3;
            sStateIndex = check % 128;
        }
        result = (result + unboundHash) * 31;
        int boundHash;
        if (boundListener != null) {
            int check = sStateIndex + 0x7d;
            sAltIndex = check % 128;
            boundHash = 1;
        } else {
            boundHash = 0;
        }
        result = (result + boundHash) * 31;
        if (drawable == null) {
            return result + 0;
        }
        int check = sAltIndex + 0x79;
        sStateIndex = check % 128;
        return result + 1;
    }

    @Override
    public String toString() {
        // The result is the decoded prefix, then the drawable's toString (or "null"), then a
        // separator, then EpoxyModel's toString, in that order.
        StringBuilder stringBuilder = new StringBuilder();
        // 24 ints decode to 48 chars, of which the first 45 are kept.
        String modelText = decodeString(45, new int[] {-250179631, -449034729, 600421100, 486614960, -147165566, -2054828270, -389923372, 1360916697, -566057115, 2087701030, 1773336329, 1261472142, 74650224, -533891624, 766873357, 5711370, 636460002, -859281006, 1978143895, 42463440, 592989940, 1186671237, -16916118, 1234902276}).intern();
        int next = sStateIndex + 47;
        sAltIndex = next % 128;
        String separator;
        stringBuilder.append(modelText).append(drawable);
        if (next % 2 == 0) {
            // The two calls differ only in length: 2 ints decode to 4 chars, of which 0 or 1 are
            // kept.
            separator = decodeString(0, new int[] {-1599379, 101778272});
        } else {
            separator = decodeString(1, new int[] {-1599379, 101778272});
        }
        String returnValText = stringBuilder.append(separator.intern()).append(super.toString()).toString();
        int after = sStateIndex + 7;
        sAltIndex = after % 128;
        return returnValText;
    }

    @Override
    public int getSpanSizeUnused(int totalSpanCount, int position, int itemCount) {
        int first = sAltIndex + 0x6d;
        sStateIndex = first % 128;
        int next = sAltIndex + 0x37;
        sStateIndex = next % 128;
        if (next % 2 != 0) {
            ((SupportCardModel) null).superHashCode();
        }
        // Returning the full span count makes this item fill a whole row in a grid layout.
        return totalSpanCount;
    }

    private static String decodeString(int length, int[] rgbEncrypted) {
        char[] block = new char[4];
        // Each int yields two chars, high 16 bits first, so the output holds twice as many chars
        // as there are ints. A length larger than that makes the String constructor throw
        // StringIndexOutOfBoundsException.
        char[] rgbCharDecrypted = new char[rgbEncrypted.length << 1];
        // The shared table is cloned, so whatever BlockCipher.crypt does to the key stays inside
        // this call.
        int[] key = sKeyTable.clone();
        int n = 0;
        int next = sAltIndex + 39;
        sStateIndex = next % 128;
        // The loop consumes two ints per pass, so the array length must be even; an odd length
        // reads one past the end and throws ArrayIndexOutOfBoundsException. Every array passed in
        // this class has an even length.
        while (n < rgbEncrypted.length) {
            int step = sStateIndex + 121;
            sAltIndex = step % 128;

            // each int holds two chars
            block[0] = (char) (rgbEncrypted[n] >> 16);
            block[1] = (char) rgbEncrypted[n];
            block[2] = (char) (rgbEncrypted[n + 1] >> 16);
            block[3] = (char) rgbEncrypted[n + 1];

            // block is reused on every pass; its four chars are read back after crypt returns and
            // stored at positions 2n to 2n+3.
            BlockCipher.crypt(block, key, false);

            rgbCharDecrypted[n << 1] = block[0];
            rgbCharDecrypted[(n << 1) + 1] = block[1];
            rgbCharDecrypted[(n << 1) + 2] = block[2];
            rgbCharDecrypted[(n << 1) + 3] = block[3];

            n = n + 2;
        }
        // Decoded chars beyond length are dropped; for example, 2 ints give 4 chars, and a length
        // of 1 keeps only the first.
        return new String(rgbCharDecrypted, 0, length);
    }

    // Invoked on a null reference in some paths, which throws NullPointerException.
    private int superHashCode() {
        // Calls EpoxyModel.hashCode directly, skipping the field-flag mixing done by this class's
        // own hashCode.
        return super.hashCode();
    }
}
