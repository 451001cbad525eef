/*
 * An Epoxy model that shows one required Drawable in a SupportOrganizationView and rejects being
 * added to a controller until that drawable is set. A controller calls addTo, Epoxy then calls
 * bind or bindWithPrevious to push the drawable into the view, and handlePreBind and
 * handlePostBind check that the model has not changed since it was added. setImage must run before
 * addTo, and through onMutation it is also checked against the model already being added. equals
 * and hashCode look only at whether the listeners and the drawable are present. Nearly every
 * method also rewrites two static counters shared by all instances.
 */
package app.core;

import com.airbnb.epoxy.GeneratedModel;
import android.graphics.drawable.Drawable;

import java.util.BitSet;

import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.SupportOrganizationView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class SupportOrganizationModel extends EpoxyModel implements GeneratedModel {

    // Shared counters that drive the opaque branch predicates below
    private static int opCounter = 0;
    /**
     * Both counters are static, so all instances and threads read and overwrite the same two
     * values. Each update stores (counter plus a constant under 128) % 128, and both start
     * non-negative, so the stored values stay within 0..127.
     */
    private static int opSeed = 1;
    // Source characters for decodeString
    private static char[] charTable = {};

    /**
     * Holds an unbound-listener type despite its name; within this class it is read only by equals
     * and hashCode, and only for whether it is null.
     */
    private OnModelUnboundListener<SupportOrganizationModel, SupportOrganizationView> viewBinder;
    /**
     * Holds a bound-listener type; like viewBinder, only its presence feeds equals and hashCode.
     */
    private OnModelBoundListener<SupportOrganizationModel, SupportOrganizationView> viewCallback;
    /**
     * The drawable handed to the view on bind; setImage is the only place that assigns it, and it
     * never assigns null.
     */
    private Drawable imageDrawable;
    /**
     * Bit 0 records that setImage has succeeded, which addTo requires before the model may join a
     * controller.
     */
    private final BitSet flags;

    public SupportOrganizationModel() {
        this.flags = new BitSet(1);
    }

    /**
     * Runs bindView, which checks the model against its state when it was added. The forms (x & k)
     * + (x | k), ((x | k) << 1) - (x ^ k) and (x ^ k) + ((x & k) << 1) all equal x + k, so each
     * counter update is a plain addition; with opCounter 5 and k 0x11 (17), 1 + 21 gives 22, which
     * is 5 + 17.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, Object obj, int i) {
        int state = (opCounter & 0x11) + (opCounter | 0x11);
        opSeed = state % 128;
        if (state % 2 == 0) {
            bindView(epoxyHolder, (SupportOrganizationView) obj, i);
            int trap = ((Object[]) null).length;
        } else {
            bindView(epoxyHolder, (SupportOrganizationView) obj, i);
        }
        state = (opCounter & 0x75) + (opCounter | 0x75);
        opSeed = state % 128;
    }

    /**
     * Post-bind step: delegates to applyStyle, which repeats the unchanged-since-added check with
     * its own message.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        int state = ((opSeed | 0x4f) << 1) - (opSeed ^ 0x4f);
        opCounter = state % 128;
        if (state % 2 != 0) {
            applyStyle((SupportOrganizationView) obj, i);
            int trap = 39 / 0;
        } else {
            applyStyle((SupportOrganizationView) obj, i);
        }
    }

    /**
     * Releases the view through detach, which hands it to EpoxyModel.unbind.
     */
    @Override
    public void unbind(Object obj) {
        int state = ((opSeed | 0x35) << 1) - (opSeed ^ 0x35);
        opCounter = state % 128;
        detach((SupportOrganizationView) obj);
        state = (opSeed & 0x63) + (opSeed | 0x63);
        opCounter = state % 128;
        if (state % 2 != 0) {
            int trap = 43 / 0;
        }
    }

    /**
     * Covariant wrappers such as this return the result of setId or setLabel, so callers keep
     * chaining on this model type.
     */
    @Override
    public EpoxyModel withId(long j) {
        int state = (opCounter & 0x19) + (opCounter | 0x19);
        opSeed = state % 128;
        SupportOrganizationModel model = setId(j);
        if (state % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return model;
    }

    @Override
    public EpoxyModel withLabel(CharSequence charSequence) {
        int state = opCounter + 125;
        opSeed = state % 128;
        SupportOrganizationModel model = setLabel(charSequence);
        state = opSeed + 125;
        opCounter = state % 128;
        return model;
    }

    /**
     * A first bind with no earlier model sets the drawable through applyImage.
     */
    @Override
    public void bind(Object obj) {
        int state = opCounter + 105;
        opSeed = state % 128;
        if (state % 2 == 0) {
            applyImage((SupportOrganizationView) obj);
            ((SupportOrganizationModel) null).superHashCode();
        } else {
            applyImage((SupportOrganizationView) obj);
        }
    }

    /**
     * A rebind with an earlier model goes through applyDiff, which can skip touching the view.
     */
    @Override
    public void bindWithPrevious(Object obj, EpoxyModel epoxyModel) {
        int state = ((opSeed | 0x13) << 1) - (opSeed ^ 0x13);
        opCounter = state % 128;
        applyDiff((SupportOrganizationView) obj, epoxyModel);
        state = (opCounter ^ 0xb) + ((opCounter & 0xb) << 1);
        opSeed = state % 128;
        if (state % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Registers with the controller first and checks the required image afterwards. A model
     * without setImage therefore throws IllegalStateException after super.addTo and
     * addWithDebugValidation have already run.
     */
    @Override
    public void addTo(EpoxyController controller) {
        int state = ((opCounter | 0x63) << 1) - (opCounter ^ 0x63);
        opSeed = state % 128;
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!flags.get(0)) {
            throw new IllegalStateException(decodeString(true, new byte[]{}, new int[]{}).intern());
        }
        state = opCounter + 125;
        opSeed = state % 128;
        if (state % 2 == 0) {
            ((SupportOrganizationModel) null).superHashCode();
        }
    }

    /**
     * Passes the bind position and a message to Epoxy's check, which fails if the model changed
     * after it was added to the controller.
     */
    public void bindView(EpoxyViewHolder epoxyHolder, SupportOrganizationView supportOrganizationView, int i) {
        int state = opCounter + 68 - 1;
        opSeed = state % 128;
        validateStateHasNotChangedSinceAdded(decodeString(false, new byte[]{}, new int[]{}).intern(), i);
        state = (opSeed & 3) + (opSeed | 3);
        opCounter = state % 128;
    }

    /**
     * Sets the Epoxy id through the superclass and returns this typed model instead of the base
     * type.
     */
    public SupportOrganizationModel setId(long j) {
        int state = (opSeed & 0x2b) + (opSeed | 0x2b);
        opCounter = state % 128;
        super.withId(j);
        state = ((opCounter | 0x79) << 1) - (opCounter ^ 0x79);
        opSeed = state % 128;
        if (state % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return this;
    }

    /**
     * Same pattern as setId, for the model's label.
     */
    public SupportOrganizationModel setLabel(CharSequence charSequence) {
        int state = opCounter + 118 - 1;
        opSeed = state % 128;
        super.withLabel(charSequence);
        if (state % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        state = (opSeed & 0x5f) + (opSeed | 0x5f);
        opCounter = state % 128;
        return this;
    }

    /**
     * Required setter: null throws IllegalArgumentException before any state changes, so the flag
     * and the field stay as they were.
     */
    public SupportOrganizationModel setImage(Drawable drawable) {
        int state = opCounter + 49;
        opSeed = state % 128;
        if (state % 2 == 0) {
            int trap = 48 / 0;
        }
        if (drawable == null) {
            throw new IllegalArgumentException(decodeString(false, new byte[]{}, new int[]{}).intern());
        }
        // Marking the flag before onMutation means a later addTo sees the image as provided.
        this.flags.set(0);
        // Epoxy's mutation hook runs before the field is written, so a rejected mutation of a
        // model that is already added leaves imageDrawable unchanged.
        onMutation();
        this.imageDrawable = drawable;
        state = (opCounter ^ 11) + ((opCounter & 11) << 1);
        opSeed = state % 128;
        state = opSeed + 99;
        opCounter = state % 128;
        if (state % 2 != 0) {
            ((SupportOrganizationModel) null).superHashCode();
        }
        return this;
    }

    /**
     * Returns the one layout resource this model inflates; it does not depend on any field.
     */
    @Override
    public int getDefaultLayout() {
        int state = opCounter + 69;
        opSeed = state % 128;
        state = (opCounter ^ 83) + ((opCounter & 83) << 1);
        opSeed = state % 128;
        if (state % 2 == 0) {
            int trap = 88 / 0;
        }
        return tw.com.galvonex.easyhami.R.layout.model_support_organization_item;
    }

    /**
     * Identity returns true at once, and a non-model or a superclass mismatch returns false,
     * before any fields are looked at.
     */
    @Override
    public boolean equals(Object obj) {
        int state;
        if (obj == this) {
            state = (opCounter & 0x7d) + (opCounter | 0x7d);
            opSeed = state % 128;
            return true;
        }
        if (!(obj instanceof SupportOrganizationModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            state = (opSeed & 0xd) + (opSeed | 0xd);
            opCounter = state % 128;
            state = ((opCounter | 0x31) << 1) - (opCounter ^ 0x31);
            opSeed = state % 128;
            return false;
        }
        SupportOrganizationModel supportOrganizationModel = (SupportOrganizationModel) obj;
        boolean binderMissing;
        if (this.viewBinder == null) {
            state = ((opSeed | 0x4d) << 1) - (opSeed ^ 0x4d);
            opCounter = state % 128;
            binderMissing = true;
        } else {
            binderMissing = false;
            state = opSeed + 126 - 1;
            opCounter = state % 128;
        }
        boolean otherBinderMissing;
        if (supportOrganizationModel.viewBinder == null) {
            state = opSeed + 11;
            opCounter = state % 128;
            otherBinderMissing = state % 2 == 0;
        } else {
            otherBinderMissing = false;
        }
        // A model with viewBinder set never equals one without it, whatever the other fields hold.
        if (binderMissing != otherBinderMissing) {
            state = (opCounter & 0x69) + (opCounter | 0x69);
            opSeed = state % 128;
            return false;
        }
        boolean callbackMissing;
        if (this.viewCallback == null) {
            callbackMissing = true;
            state = (opCounter & 9) + (opCounter | 9);
            opSeed = state % 128;
        } else {
            callbackMissing = false;
        }
        boolean otherCallbackMissing;
        if (supportOrganizationModel.viewCallback != null) {
            otherCallbackMissing = false;
            state = ((opCounter | 0xb) << 1) - (opCounter ^ 0xb);
            opSeed = state % 128;
        } else {
            state = ((opCounter | 0x29) << 1) - (opCounter ^ 0x29);
            opSeed = state % 128;
            otherCallbackMissing = state % 2 != 0;
        }
        if (callbackMissing != otherCallbackMissing) {
            state = (opCounter ^ 0x59) + ((opCounter & 0x59) << 1);
            opSeed = state % 128;
            return false;
        }
        // Only presence is compared, so two models holding different non-null drawables pass this
        // check.
        boolean imageMissing = this.imageDrawable == null;
        boolean otherImageMissing;
        if (supportOrganizationModel.imageDrawable == null) {
            state = (opCounter & 0x5f) + (opCounter | 0x5f);
            opSeed = state % 128;
            otherImageMissing = true;
            state = opCounter + 51;
            opSeed = state % 128;
        } else {
            otherImageMissing = false;
        }
        if (imageMissing == otherImageMissing) {
            state = opSeed + 37;
            opCounter = state % 128;
            if (state % 2 != 0) {
                ((SupportOrganizationModel) null).superHashCode();
            }
            return true;
        }
        state = (opCounter & 0x1b) + (opCounter | 0x1b);
        opSeed = state % 128;
        return state % 2 == 0;
    }

    /**
     * Combines super.hashCode with a 0/1 presence flag for each of viewBinder, viewCallback and
     * imageDrawable, multiplying by 31 between steps.
     */
    @Override
    public int hashCode() {
        int state = ((opSeed | 0x49) << 1) - (opSeed ^ 0x49);
        opCounter = state % 128;
        int hash = super.hashCode() * 31;
        int binderFlag;
        if (this.viewBinder != null) {
            state = (opSeed ^ 0x37) + ((opSeed & 0x37) << 1);
            opCounter = state % 128;
            binderFlag = 1;
        } else {
            binderFlag = 0;
            state = (opSeed ^ 0x6f) + ((opSeed & 0x6f) << 1);
            opCounter = state % 128;
        }
        // hash - ~flag - 1 equals hash + flag, because ~flag is -flag - 1; with flag 1, ~1 is -2
        // and hash + 2 - 1 is hash + 1.
        hash = (hash - ~binderFlag - 1) * 31;
        int callbackFlag;
        if (this.viewCallback != null) {
            state = (opCounter ^ 0x55) + ((opCounter & 0x55) << 1);
            opSeed = state % 128;
            callbackFlag = state % 2 == 0 ? 0 : 1;
        } else {
            callbackFlag = 0;
        }
        hash = (hash - ~callbackFlag - 1) * 31;
        int imageFlag;
        if (this.imageDrawable != null) {
            state = opCounter + 71;
            opSeed = state % 128;
            imageFlag = 1;
        } else {
            imageFlag = 0;
            state = opCounter + 52 - 1;
            opSeed = state % 128;
        }
        // (a & b) + (a | b) equals a + b, so the image flag is added to the running hash.
        return (imageFlag & hash) + (hash | imageFlag);
    }

    /**
     * Joins a prefix from decodeString, the drawable's own toString, a second decoded piece and
     * EpoxyModel.toString, in that order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String prefix = decodeString(false, new byte[]{}, new int[]{});
        int state = opSeed + 74 - 1;
        opCounter = state % 128;
        sb.append(prefix.intern()).append(this.imageDrawable);
        // The parity of the just-updated counter decides whether the second piece is decoded in
        // reverse.
        boolean reverse = state % 2 != 0;
        state = opCounter + 56 - 1;
        opSeed = state % 128;
        if (state % 2 == 0) {
            sb.append(decodeString(reverse, new byte[]{}, new int[]{}).intern());
            int trap = ((Object[]) null).length;
        } else {
            sb.append(decodeString(reverse, new byte[]{1}, new int[]{}).intern());
        }
        state = ((opSeed | 0x3f) << 1) - (opSeed ^ 0x3f);
        opCounter = state % 128;
        String result = sb.append(super.toString()).toString();
        state = (opSeed & 0x59) + (opSeed | 0x59);
        opCounter = state % 128;
        return result;
    }

    /**
     * Epoxy's first span argument is the total span count, so returning it makes the item fill the
     * full grid width.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        int state = opCounter + 82 - 1;
        opSeed = state % 128;
        state = opSeed + 69;
        opCounter = state % 128;
        if (state % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return i;
    }

    /**
     * Rebinds against the previous model. A previous model of another type gets a full applyImage,
     * while one of this type is compared only on whether a drawable is present.
     */
    public void applyDiff(SupportOrganizationView supportOrganizationView, EpoxyModel epoxyModel) {
        int state;
        if (!(epoxyModel instanceof SupportOrganizationModel)) {
            state = opSeed + 108 - 1;
            opCounter = state % 128;
            applyImage(supportOrganizationView);
            if (state % 2 != 0) {
                int trap = 43 / 0;
            }
            return;
        }
        SupportOrganizationModel supportOrganizationModel = (SupportOrganizationModel) epoxyModel;
        // EpoxyModel.bind runs before any image update, matching the order used in applyImage.
        super.bind(supportOrganizationView);
        boolean imageMissing;
        if (this.imageDrawable != null) {
            imageMissing = false;
        } else {
            state = opCounter + 3;
            opSeed = state % 128;
            imageMissing = true;
            state = ((opCounter | 0x73) << 1) - (opCounter ^ 0x73);
            opSeed = state % 128;
        }
        boolean previousImageMissing;
        if (supportOrganizationModel.imageDrawable != null) {
            previousImageMissing = false;
        } else {
            state = opCounter + 119;
            opSeed = state % 128;
            previousImageMissing = true;
            state = (opSeed & 0x3b) + (opSeed | 0x3b);
            opCounter = state % 128;
        }
        // Only a change between set and unset updates the view
        if (imageMissing == previousImageMissing) {
            return;
        }
        state = opSeed + 5;
        opCounter = state % 128;
        supportOrganizationView.setImageDrawable(this.imageDrawable);
    }

    /**
     * Full bind: calls EpoxyModel.bind, then always sets the current drawable on the view.
     */
    public void applyImage(SupportOrganizationView supportOrganizationView) {
        int state = (opSeed & 0x19) + (opSeed | 0x19);
        opCounter = state % 128;
        super.bind(supportOrganizationView);
        supportOrganizationView.setImageDrawable(this.imageDrawable);
        state = ((opCounter | 0x2d) << 1) - (opCounter ^ 0x2d);
        opSeed = state % 128;
        if (state % 2 == 0) {
            int trap = 46 / 0;
        }
    }

    /**
     * Builds the check message with the reverse flag set, then runs the same unchanged-since-added
     * validation as bindView.
     */
    public void applyStyle(SupportOrganizationView supportOrganizationView, int i) {
        int state = opSeed + 79;
        opCounter = state % 128;
        String message = decodeString(true, new byte[]{}, new int[]{}).intern();
        state = (opCounter & 0x3b) + (opCounter | 0x3b);
        opSeed = state % 128;
        if (state % 2 != 0) {
            validateStateHasNotChangedSinceAdded(message, i);
        } else {
            validateStateHasNotChangedSinceAdded(message, i);
            ((SupportOrganizationModel) null).superHashCode();
        }
    }

    /**
     * Unbinding does nothing to the view beyond EpoxyModel.unbind; the drawable stays where it
     * was.
     */
    public void detach(SupportOrganizationView supportOrganizationView) {
        int state = (opCounter & 7) + (opCounter | 7);
        opSeed = state % 128;
        super.unbind(supportOrganizationView);
        state = (opCounter & 0x2f) + (opCounter | 0x2f);
        opSeed = state % 128;
        if (state % 2 == 0) {
            ((SupportOrganizationModel) null).superHashCode();
        }
    }

    // Decodes a string from charTable using the given bit flags and parameters
    private static String decodeString(boolean reverse, byte[] bits, int[] params) {
        // params holds, in order, the start in charTable, the length, a shift amount and a
        // rotation count. The chars are processed in that order: copy, bit pass, rotation,
        // reversal, shift.
        int state = opCounter + 119;
        opSeed = state % 128;
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        // Copies length chars of charTable, starting at offset, into a fresh array.
        System.arraycopy(charTable, offset, chars, 0, length);
        if (bits != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            // Each output char is twice the input char, plus 1 where its bit is 1, minus the
            // previous output char. For inputs 3 and 5 with bits 0 and 1, this gives 6, then 11 -
            // 6 = 5.
            for (int index = 0; index < length; index++) {
                if (bits[index] == 1) {
                    decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                } else {
                    decoded[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = decoded[index];
            }
            chars = decoded;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, ABCDE becomes CDEAB.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            state = opCounter + 23;
            opSeed = state % 128;
            char[] reversed = new char[length];
            state = opCounter + 81;
            opSeed = state % 128;
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        // On each step, an odd counter value left-shifts the current char and moves five places
        // ahead, while an even one subtracts shift and moves one place.
        if (shift > 0) {
            int index = 0;
            while (index < length) {
                state = opSeed + 125;
                opCounter = state % 128;
                if (state % 2 != 0) {
                    chars[index] <<= shift;
                    index += 5;
                } else {
                    chars[index] -= shift;
                    index++;
                }
            }
        }
        return new String(chars);
    }

    /**
     * Exposes EpoxyModel.hashCode, bypassing the override above that adds the field flags.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
