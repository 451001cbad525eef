/*
 * Describes one Epoxy list item whose only attribute is a Drawable shown in a
 * SupportTransportIssuerView. A caller sets the image through imageDrawable, which also sets a bit
 * in a BitSet; addTo then checks a bit of that set and throws when it is clear. On binding,
 * attachView pushes the stored drawable into the view, while bindModel compares against the
 * previously bound model and re-sets the image only when the two differ in having one. Two static
 * counters shared by every instance are stepped by most methods, and their parity picks between
 * branches. Error and debug text is produced at run time by decode, which feeds packed int pairs
 * through BlockCipher.
 */
package app.core;

import com.airbnb.epoxy.GeneratedModel;
import android.graphics.drawable.Drawable;

import java.util.BitSet;

import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.SupportTransportIssuerView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A generated Epoxy model. The Object-typed overrides cast the view and forward to typed overloads
 * of the same name, which hold the real work.
 */
public class SupportTransportIssuerModel extends EpoxyModel implements GeneratedModel {
    // Branch counters that every call steps; their parity selects the branch taken.
    private static int branchState = 0;
    private static int branchToggle = 1;

    // Key for the string cipher.
    private static int[] stringKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * In this class the two listeners are only tested for null, in equals and hashCode.
     */
    private OnModelBoundListener<SupportTransportIssuerModel, SupportTransportIssuerView> onBoundListener;
    private OnModelUnboundListener<SupportTransportIssuerModel, SupportTransportIssuerView> onUnboundListener;
    /**
     * Written only by imageDrawable(...), which rejects null, so this stays null until the first
     * assignment.
     */
    private Drawable imageDrawable;
    /**
     * Bit 0 is set once imageDrawable(...) has accepted a value. addTo reads it to refuse
     * models built without an image.
     */
    private final BitSet assignedAttributes;

    public SupportTransportIssuerModel() {
        // A new BitSet starts with every bit clear, so a fresh model fails the addTo check until
        // an image is set.
        this.assignedAttributes = new BitSet(1);
    }

    @Override
    public void bind(EpoxyViewHolder holder, Object view, int position) {
        // Counters stay in 0..127 through the modulo; for example branchState 0 gives step 1 and
        // branchToggle 1.
        int step = branchState + 1;
        branchToggle = step % 128;
        // The cast fails with ClassCastException before the typed overload runs if Epoxy hands
        // over another view type.
        bind(holder, (SupportTransportIssuerView) view, position);
        step = branchToggle + 45;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void bindView(Object view, int position) {
        int step = branchToggle + 19;
        branchState = step % 128;
        // The typed bindView does the state validation; this override only adapts the view type.
        bindView((SupportTransportIssuerView) view, position);
        step = branchToggle + 13;
        branchState = step % 128;
    }

    @Override
    public void recycle(Object view) {
        int step = branchState + 9;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            // Both branches end in the typed recycle, which calls super.recycle.
            recycle((SupportTransportIssuerView) view);
            int length = ((Object[]) null).length;
        } else {
            recycle((SupportTransportIssuerView) view);
        }
        step = branchToggle + 55;
        branchState = step % 128;
    }

    @Override
    public EpoxyModel withId(long id) {
        int step = branchToggle + 27;
        branchState = step % 128;
        SupportTransportIssuerModel model;
        if (step % 2 != 0) {
            // id calls super.withId and returns this same model, typed as this class.
            model = id(id);
            int trap = 90 / 0;
        } else {
            model = id(id);
        }
        return model;
    }

    @Override
    public EpoxyModel withTitle(CharSequence sequence) {
        int step = branchToggle + 3;
        branchState = step % 128;
        // title forwards to super.withTitle and returns this model.
        SupportTransportIssuerModel model = title(sequence);
        step = branchToggle + 21;
        branchState = step % 128;
        return model;
    }

    @Override
    public void attachView(Object view) {
        int step = branchToggle + 53;
        branchState = step % 128;
        if (step % 2 == 0) {
            // The typed attachView sets the stored drawable on the view.
            attachView((SupportTransportIssuerView) view);
            return;
        }
        attachView((SupportTransportIssuerView) view);
        int length = ((Object[]) null).length;
    }

    @Override
    public void bindModel(Object view, EpoxyModel previous) {
        int step = branchState + 117;
        branchToggle = step % 128;
        // previous is passed on unchanged; the typed overload decides between a full and a partial
        // update.
        bindModel((SupportTransportIssuerView) view, previous);
        step = branchToggle + 119;
        branchState = step % 128;
        if (step % 2 != 0) {
            int trap = 20 / 0;
        }
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        int step = branchToggle + 103;
        branchState = step % 128;
        int index;
        if (step % 2 == 0) {
            // The attribute check below runs only after super.addTo and addWithDebugValidation, so
            // a failing check throws after both calls have already run.
            super.addTo(modelGroup);
            addWithDebugValidation(modelGroup);
            // The bit index comes from step parity; for example branchToggle 1 gives step 104,
            // which is even, so bit 0 is checked.
            index = 0;
        } else {
            super.addTo(modelGroup);
            addWithDebugValidation(modelGroup);
            index = 1;
        }
        step = branchToggle + 125;
        branchState = step % 128;
        if (!this.assignedAttributes.get(index)) {
            // 20 ints decode to 40 chars and length 40 keeps all of them.
            throw new IllegalStateException(decode(40, new int[]{760519354, 485930651, -453464117, 387392880, 1181124212, 946238887, -240012990, 1850153852, -1852092593, -2033656833, 1334929850, -1163690542, -255131525, -1859411593, 1341196467, 812764967, 1010769948, -1842980740, 1550198944, -1980316904}).intern());
        }
        step = branchState + 39;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            int trap = 92 / 0;
        }
    }

    /**
     * Both branches build the message from the same data and differ only in the length kept. The
     * message goes to validateStateHasNotChangedSinceAdded together with the position.
     */
    public void bind(EpoxyViewHolder holder, SupportTransportIssuerView view, int position) {
        int step = branchToggle + 5;
        branchState = step % 128;
        String message;
        if (step % 2 == 0) {
            // 38 ints decode to 76 chars, so length 76 keeps every decoded char.
            message = decode(76, new int[]{1277379757, -1006198845, 2079701529, 1543111742, 832539013, -94693453, -1913517402, -1206206851, 326481367, 224630169, 1192104118, 997529869, -430348576, 1590171247, -292750362, -126423904, 1098890246, 1795639853, 864556597, 1651743123, -2104293740, 763791316, 1985959552, -1688494822, 1343846190, -1547765948, -132235544, 2092981457, 322056854, -1330007287, 770740519, 1734388987, 1725053535, 1297059893, -1597730674, -653574799, -124184202, 455098949});
        } else {
            message = decode(113, new int[]{1277379757, -1006198845, 2079701529, 1543111742, 832539013, -94693453, -1913517402, -1206206851, 326481367, 224630169, 1192104118, 997529869, -430348576, 1590171247, -292750362, -126423904, 1098890246, 1795639853, 864556597, 1651743123, -2104293740, 763791316, 1985959552, -1688494822, 1343846190, -1547765948, -132235544, 2092981457, 322056854, -1330007287, 770740519, 1734388987, 1725053535, 1297059893, -1597730674, -653574799, -124184202, 455098949});
        }
        // The message and adapter position go to Epoxy's check that the model was not changed
        // after it was added.
        validateStateHasNotChangedSinceAdded(message.intern(), position);
        step = branchState + 13;
        branchToggle = step % 128;
    }

    /**
     * Full bind path, used when there is no comparable previous model: base attach first, then the
     * image is applied whatever it is.
     */
    public void attachView(SupportTransportIssuerView view) {
        int step = branchToggle + 91;
        branchState = step % 128;
        super.attachView(view);
        view.setImageDrawable(this.imageDrawable);
        step = branchState + 25;
        branchToggle = step % 128;
    }

    public void bindModel(SupportTransportIssuerView view, EpoxyModel previous) {
        // A null previous also fails instanceof, so a first bind takes the full path.
        if (!(previous instanceof SupportTransportIssuerModel)) {
            int step = branchToggle + 107;
            branchState = step % 128;
            attachView(view);
            return;
        }
        SupportTransportIssuerModel that = (SupportTransportIssuerModel) previous;
        // super.attachView is called rather than this class's attachView, so the drawable is not
        // set unconditionally here.
        super.attachView(view);
        int thisImageMissing;
        // Only null-ness is turned into a 0/1 flag; the drawables themselves are not compared.
        if (this.imageDrawable == null) {
            int step = branchState + 37;
            branchToggle = step % 128;
            thisImageMissing = 1;
        } else {
            thisImageMissing = 0;
        }
        int thatImageMissing;
        if (that.imageDrawable == null) {
            int step = branchState + 101;
            branchToggle = step % 128;
            thatImageMissing = 1;
        } else {
            thatImageMissing = 0;
            int step = branchToggle + 119;
            branchState = step % 128;
        }
        // For example, if this has a drawable and previous had none, flags 0 and 1 differ and the
        // image is set; if both have drawables, 0 equals 0 and the view keeps its current image
        // even when the objects differ.
        if (thisImageMissing != thatImageMissing) {
            int step = branchToggle + 123;
            branchState = step % 128;
            if (step % 2 != 0) {
                view.setImageDrawable(this.imageDrawable);
                int trap = 58 / 0;
            } else {
                view.setImageDrawable(this.imageDrawable);
            }
        }
    }

    /**
     * Both branches use the same data and differ only in the length kept. The message is passed
     * with the position to validateStateHasNotChangedSinceAdded.
     */
    public void bindView(SupportTransportIssuerView view, int position) {
        int step = branchToggle + 61;
        branchState = step % 128;
        String message;
        if (step % 2 == 0) {
            // 22 ints decode to 44 chars; length 43 keeps the first 43.
            message = decode(43, new int[]{1277379757, -1006198845, 2079701529, 1543111742, 832539013, -94693453, -1913517402, -1206206851, 326481367, 224630169, -758702291, 1256925408, -1197301875, 1251715256, 1985959552, -1688494822, 1183329162, 1756680387, 179507117, -1270499942, 655840728, 523288777});
        } else {
            // Length 14 keeps only the first 14 of the 44 decoded chars.
            message = decode(14, new int[]{1277379757, -1006198845, 2079701529, 1543111742, 832539013, -94693453, -1913517402, -1206206851, 326481367, 224630169, -758702291, 1256925408, -1197301875, 1251715256, 1985959552, -1688494822, 1183329162, 1756680387, 179507117, -1270499942, 655840728, 523288777});
        }
        validateStateHasNotChangedSinceAdded(message.intern(), position);
        step = branchState + 49;
        branchToggle = step % 128;
    }

    public void recycle(SupportTransportIssuerView view) {
        int step = branchState + 59;
        branchToggle = step % 128;
        // Base recycle is all the work done here; the view's image is left as it is.
        super.recycle(view);
        step = branchToggle + 79;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Builder-style setter that returns this for chaining.
     */
    public SupportTransportIssuerModel imageDrawable(Drawable drawable) {
        int step = branchToggle + 9;
        branchState = step % 128;
        // On null nothing is changed: the bit and the field keep their old values.
        if (drawable == null) {
            // 14 ints decode to 28 chars, all kept.
            throw new IllegalArgumentException(decode(28, new int[]{-75904061, -756441718, 1598408558, 389487641, -88327710, 828102052, 82629518, -1527787791, -662414013, 611838294, -2121967778, 1291924806, 2042517505, -586313868}).intern());
        }
        // The bit is set before onMutation runs, and the field is written only after onMutation
        // returns.
        this.assignedAttributes.set(0);
        onMutation();
        step = branchToggle + 113;
        branchState = step % 128;
        if (step % 2 != 0) {
            this.imageDrawable = drawable;
            int trap = 23 / 0;
        } else {
            this.imageDrawable = drawable;
        }
        step = branchToggle + 83;
        branchState = step % 128;
        if (step % 2 != 0) {
            int trap = 81 / 0;
        }
        return this;
    }

    /**
     * Returning this instead of the base result keeps chained calls typed as this class.
     */
    public SupportTransportIssuerModel id(long id) {
        int step = branchToggle + 97;
        branchState = step % 128;
        if (step % 2 != 0) {
            super.withId(id);
            int trap = 64 / 0;
        } else {
            super.withId(id);
        }
        step = branchState + 55;
        branchToggle = step % 128;
        return this;
    }

    /**
     * Same pattern as id: base call, then this is returned.
     */
    public SupportTransportIssuerModel title(CharSequence sequence) {
        int step = branchState + 25;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            super.withTitle(sequence);
            int length = ((Object[]) null).length;
        } else {
            super.withTitle(sequence);
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        int step = branchToggle + 29;
        branchState = step % 128;
        // Same reference is equal without any field checks.
        if (o == this) {
            step = branchToggle + 63;
            branchState = step % 128;
            return true;
        }
        // instanceof also accepts subclasses and rejects null.
        if (!(o instanceof SupportTransportIssuerModel)) {
            step = branchToggle + 125;
            branchState = step % 128;
            return false;
        }
        // Base-class state is compared first; any difference there ends the comparison.
        if (!super.equals(o)) {
            return false;
        }
        SupportTransportIssuerModel that = (SupportTransportIssuerModel) o;
        // Listeners are compared by presence only, not by identity.
        int thisUnboundMissing;
        if (this.onUnboundListener == null) {
            step = branchToggle + 49;
            branchState = step % 128;
            thisUnboundMissing = 1;
            step = branchState + 49;
            branchToggle = step % 128;
        } else {
            thisUnboundMissing = 0;
            step = branchToggle + 5;
            branchState = step % 128;
        }
        int thatUnboundMissing;
        if (that.onUnboundListener == null) {
            step = branchState + 17;
            branchToggle = step % 128;
            thatUnboundMissing = 1;
        } else {
            thatUnboundMissing = 0;
        }
        if (thisUnboundMissing != thatUnboundMissing) {
            step = branchToggle + 61;
            branchState = step % 128;
            return step % 2 != 0;
        }
        int thisBoundMissing = this.onBoundListener == null ? 1 : 0;
        int thatBoundMissing;
        if (that.onBoundListener == null) {
            thatBoundMissing = 1;
        } else {
            thatBoundMissing = 0;
            step = branchState + 79;
            branchToggle = step % 128;
        }
        // One model with a bound listener and one without are never equal.
        if (thisBoundMissing != thatBoundMissing) {
            return false;
        }
        int thisImageMissing;
        if (this.imageDrawable == null) {
            step = branchState + 89;
            branchToggle = step % 128;
            thisImageMissing = 1;
            step = branchToggle + 91;
            branchState = step % 128;
        } else {
            thisImageMissing = 0;
        }
        int thatImageMissing;
        if (that.imageDrawable == null) {
            step = branchState + 3;
            branchToggle = step % 128;
            thatImageMissing = 1;
        } else {
            thatImageMissing = 0;
        }
        if (thisImageMissing != thatImageMissing) {
            step = branchState + 119;
            branchToggle = step % 128;
            return step % 2 == 0;
        }
        step = branchToggle + 65;
        branchState = step % 128;
        // Reached when base state and the null-ness of all three fields match, so two models
        // holding different non-null drawables compare equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in with the usual multiply-by-31 scheme, wrapping silently on int
        // overflow.
        int result = super.hashCode() * 31;
        int unboundPart;
        if (this.onUnboundListener == null) {
            unboundPart = 0;
            int step = branchToggle + 69;
            branchState = step % 128;
        } else {
            int step = branchState + 23;
            branchToggle = step % 128;
            unboundPart = 1;
        }
        // With super.hashCode 2 and all fields null: 2*31=62, (62+0)*31=1922, (1922+0)*31=59582,
        // then +0 leaves 59582.
        result = (result + unboundPart) * 31;
        int boundPart;
        if (this.onBoundListener != null) {
            int step = branchState + 81;
            branchToggle = step % 128;
            boundPart = step % 2 == 0 ? 0 : 1;
        } else {
            boundPart = 0;
        }
        result = (result + boundPart) * 31;
        int imagePart;
        if (this.imageDrawable != null) {
            int step = branchState + 89;
            branchToggle = step % 128;
            imagePart = step % 2 == 0 ? 0 : 1;
        } else {
            imagePart = 0;
        }
        result = result + imagePart;
        int step = branchToggle + 59;
        branchState = step % 128;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // 28 ints decode to 56 chars, all kept as the prefix.
        String prefix = decode(56, new int[]{-1143092198, 161188371, 601580704, -1225256729, -412179082, -1146997003, 981427669, -384260403, 1285430978, -3689931, 1499854231, -1763565787, 2085912374, 667126036, 1245473707, -1414196126, -466520533, 275299277, 1913906811, -462934882, 1538213656, -400097722, -1409257365, -1457321551, -1290182906, -2124329595, 618120165, -1487224935}).intern();
        int step = branchToggle + 17;
        branchState = step % 128;
        // StringBuilder.append(Object) writes "null" when no image is set.
        StringBuilder withImage = stringBuilder.append(prefix).append(this.imageDrawable);
        // 2 ints decode to 4 chars, and length 1 keeps only the first as the separator.
        String separator = decode(1, new int[]{-937635317, -1485111482});
        step = branchState + 63;
        branchToggle = step % 128;
        // The base model's toString closes the text, after the separator.
        String result = withImage.append(separator.intern()).append(super.toString()).toString();
        step = branchState + 99;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        int step = branchToggle + 71;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        step = branchState + 63;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        // Returning spanCount makes the item take every span of a grid row; position and itemCount
        // are not used.
        return spanCount;
    }

    // Decodes an obfuscated string constant of the given length.
    private static String decode(int length, int[] data) {
        int step = branchState + 101;
        branchToggle = step % 128;
        char[] block = new char[4];
        // Each int carries two 16-bit chars, so n ints give 2n chars.
        char[] chars = new char[data.length << 1];
        // transform gets a copy, so the shared stringKey array itself is never changed by a call.
        int[] key = stringKey.clone();
        int index = 0;
        // Two ints are read per pass, and data[index + 1] is read as well, so an odd-length array
        // would throw ArrayIndexOutOfBoundsException.
        while (index < data.length) {
            step = branchState + 59;
            branchToggle = step % 128;
            // The shift takes the high 16 bits and the char cast keeps the low 16, splitting each
            // int into two chars.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            // Results are read back from block, so transform works on that array in place.
            BlockCipher.transform(block, key, false);
            chars[index << 1] = block[0];
            chars[(index << 1) + 1] = block[1];
            chars[(index << 1) + 2] = block[2];
            chars[(index << 1) + 3] = block[3];
            index += 2;
        }
        // length must not exceed 2 * data.length, or the String constructor throws; shorter values
        // drop trailing chars.
        return new String(chars, 0, length);
    }

    @Override
    public int getDefaultLayout() {
        int step = branchState + 51;
        branchToggle = step % 128;
        step = branchToggle + 117;
        branchState = step % 128;
        // Layout resource that Epoxy inflates for this model when no view is given.
        return tw.com.galvonex.easyhami.R.layout.model_support_transport_issuer_item;
    }
}
