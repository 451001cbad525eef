/*
 * Describes one settings-list row for the Epoxy library. It holds an icon resource id, a title, a
 * subtitle and a click listener, and hands Epoxy's bind, unbind, id and addTo callbacks to helper
 * methods. Each setter calls onMutation before storing its field and returns the model, so calls
 * can be chained. Both the pre-bind and the post-bind hooks run
 * validateStateHasNotChangedSinceAdded with the adapter position, and unbind reaches the parent's
 * unbind through attachView. Two static counters are shared by every instance and every call.
 */
package app.core;

import com.airbnb.epoxy.GeneratedModel;
import android.view.View;

import tw.com.galvonex.easyhami.settings.view.NormalItemView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class NormalItemModel extends NormalItemBinder implements GeneratedModel {
    // Scrambling counters: every update keeps pendingIndex even and stateIndex odd,
    // so the throwing branches that test their parity are never taken.
    private static int pendingIndex = 0;
    /**
     * Every write to either counter takes a value modulo 128, so both stay between 0 and 127
     * whichever instance writes them.
     */
    private static int stateIndex = 1;
    /**
     * Mixed into each char by decodeChars. The XOR there is done in long arithmetic, and only the
     * low 16 bits survive the cast to char.
     */
    private static long decodeKey = 6519916960183081363L;
    /**
     * Never assigned in this class. equals and hashCode read it only for whether it is null, never
     * for which listener it holds.
     */
    private OnModelUnboundListener<NormalItemModel, NormalItemView> primaryBinding;
    /**
     * Like primaryBinding, it counts in equals and hashCode only by being null or not.
     */
    private OnModelBoundListener<NormalItemModel, NormalItemView> secondaryBinding;

    /**
     * Epoxy calls this before binding. The cast to NormalItemView throws ClassCastException for
     * any other view type; holder and position then go to bindData.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
        int n = pendingIndex + 91;
        stateIndex = n % 128;
        this.bindData(holder, (NormalItemView) view, position);
        n = pendingIndex + 121;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            ((NormalItemModel) null).hashCode();
        }
    }

    /**
     * After binding, the view and position go to applyTitle. Despite its name, applyTitle only
     * repeats the state check and never writes the title.
     */
    @Override
    public void handlePostBind(Object object, int n) {
        int n2 = stateIndex + 55;
        pendingIndex = n2 % 128;
        this.applyTitle((NormalItemView) object, n);
        n2 = pendingIndex + 7;
        stateIndex = n2 % 128;
        if (n2 % 2 == 0) {
            n2 = 58 / 0;
        }
    }

    /**
     * Goes through attachView, which passes the cast view to the parent's unbind.
     */
    @Override
    public void unbind(Object object) {
        int n = stateIndex + 47;
        pendingIndex = n % 128;
        this.attachView((NormalItemView) object);
        n = stateIndex + 111;
        pendingIndex = n % 128;
    }

    /**
     * The declared return type is EpoxyModel, but setIdValue calls super.id(long) and returns this
     * same instance.
     */
    @Override
    public EpoxyModel id(long n) {
        int n2 = pendingIndex + 41;
        stateIndex = n2 % 128;
        EpoxyModel epoxyModel = this.setIdValue(n);
        if (n2 % 2 == 0) {
            n2 = 74 / 0;
        }
        n2 = stateIndex + 33;
        pendingIndex = n2 % 128;
        if (n2 % 2 != 0) {
            ((NormalItemModel) null).hashCode();
        }
        return epoxyModel;
    }

    /**
     * A text id goes through setValueText, which calls super.id(CharSequence) and returns this
     * model.
     */
    @Override
    public EpoxyModel id(CharSequence charSequence) {
        int n = pendingIndex + 43;
        stateIndex = n % 128;
        EpoxyModel epoxyModel = this.setValueText(charSequence);
        if (n % 2 == 0) {
            ((NormalItemModel) null).hashCode();
        }
        return epoxyModel;
    }

    /**
     * The parent addTo runs first, and then addWithDebugValidation runs with the same controller.
     */
    @Override
    public void addTo(EpoxyController modelGroup) {
        int n = stateIndex + 37;
        pendingIndex = n % 128;
        super.addTo(modelGroup);
        this.addWithDebugValidation(modelGroup);
        if (n % 2 != 0) {
            n = ((Object[]) null).length;
        }
    }

    /**
     * Holder and view are not used. Apart from the counters, the only effect is
     * validateStateHasNotChangedSinceAdded, called with an interned decoded message and the
     * position.
     */
    public void bindData(EpoxyViewHolder epoxyHolder, NormalItemView normalItemView, int n) {
        int n2 = stateIndex + 93;
        pendingIndex = n2 % 128;
        this.validateStateHasNotChangedSinceAdded(NormalItemModel.decodeChars(new char[]{}).intern(), n);
        n2 = stateIndex + 79;
        pendingIndex = n2 % 128;
        if (n2 % 2 != 0) {
            n2 = ((Object[]) null).length;
        }
    }

    /**
     * Does the same work as bindData, with the view parameter likewise unused.
     */
    public void applyTitle(NormalItemView normalItemView, int n) {
        int n2 = pendingIndex + 5;
        stateIndex = n2 % 128;
        String string = NormalItemModel.decodeChars(new char[]{});
        this.validateStateHasNotChangedSinceAdded(string.intern(), n);
        n2 = pendingIndex + 1;
        stateIndex = n2 % 128;
        if (n2 % 2 == 0) {
            ((NormalItemModel) null).hashCode();
        }
    }

    /**
     * Passes the view to the parent's unbind. unbind above is its only caller in this class.
     */
    public void attachView(NormalItemView normalItemView) {
        int n = stateIndex + 37;
        pendingIndex = n % 128;
        super.unbind(normalItemView);
        n = pendingIndex + 97;
        stateIndex = n % 128;
    }

    /**
     * Stores the value in iconResId. onMutation runs before the write, so its check sees the model
     * as it was before this change.
     */
    public NormalItemModel setKind(int n) {
        int n2 = pendingIndex + 1;
        stateIndex = n2 % 128;
        this.onMutation();
        this.iconResId = n;
        n2 = pendingIndex + 23;
        stateIndex = n2 % 128;
        return this;
    }

    /**
     * onMutation runs first, then the title is stored. A null title is allowed, and equals,
     * hashCode and toString each handle it.
     */
    public NormalItemModel setTitle(String string) {
        int n = stateIndex + 79;
        pendingIndex = n % 128;
        this.onMutation();
        this.title = string;
        if (n % 2 != 0) {
            ((NormalItemModel) null).hashCode();
        }
        return this;
    }

    /**
     * Follows the same order as setTitle: the mutation check, then the write, then the model is
     * returned for chaining.
     */
    public NormalItemModel setSubtitle(String string) {
        int n = stateIndex + 45;
        pendingIndex = n % 128;
        this.onMutation();
        this.subtitle = string;
        if (n % 2 != 0) {
            n = ((Object[]) null).length;
        }
        n = stateIndex + 41;
        pendingIndex = n % 128;
        if (n % 2 != 0) {
            ((NormalItemModel) null).hashCode();
        }
        return this;
    }

    /**
     * The listener is stored as given. equals and hashCode look only at whether it is null.
     */
    public NormalItemModel setClickListener(View.OnClickListener onClickListener) {
        int n = stateIndex + 81;
        pendingIndex = n % 128;
        this.onMutation();
        this.clickListener = onClickListener;
        if (n % 2 != 0) {
            n = 53 / 0;
        }
        return this;
    }

    /**
     * Returns the model typed as NormalItemModel, so a builder chain keeps access to this class's
     * setters.
     */
    public NormalItemModel setIdValue(long l) {
        int n = pendingIndex + 41;
        stateIndex = n % 128;
        super.id(l);
        n = stateIndex + 71;
        pendingIndex = n % 128;
        if (n % 2 != 0) {
            n = 94 / 0;
        }
        return this;
    }

    /**
     * Despite its name, this sets the model id from a CharSequence through super.id.
     */
    public NormalItemModel setValueText(CharSequence charSequence) {
        int n = stateIndex + 75;
        pendingIndex = n % 128;
        super.id(charSequence);
        n = stateIndex + 9;
        pendingIndex = n % 128;
        return this;
    }

    /**
     * Epoxy inflates this layout resource to create the NormalItemView for the row.
     */
    @Override
    public int getDefaultLayout() {
        int n = stateIndex + 67;
        pendingIndex = n % 128;
        if (n % 2 != 0) {
            ((NormalItemModel) null).hashCode();
        }
        n = pendingIndex + 117;
        stateIndex = n % 128;
        if (n % 2 == 0) {
            n = ((Object[]) null).length;
        }
        return tw.com.galvonex.easyhami.R.layout.model_normal_item;
    }

    /**
     * Checks in this order: same reference, same type, parent equals, whether each binding
     * listener is present, iconResId, title, subtitle, and whether a click listener is present.
     * The first difference returns false.
     */
    @Override
    public boolean equals(Object object) {
        int n = pendingIndex + 41;
        stateIndex = n % 128;
        if (object == this) {
            n = pendingIndex + 71;
            stateIndex = n % 128;
            return n % 2 != 0;
        }
        if (!(object instanceof NormalItemModel)) {
            n = stateIndex + 13;
            pendingIndex = n % 128;
            return false;
        }
        if (!super.equals(object)) {
            n = pendingIndex + 85;
            stateIndex = n % 128;
            return n % 2 == 0;
        }
        NormalItemModel other = (NormalItemModel) object;
        int thisPrimaryNull = this.primaryBinding == null ? 1 : 0;
        int otherPrimaryNull;
        if (other.primaryBinding == null) {
            otherPrimaryNull = 1;
            n = stateIndex + 95;
            pendingIndex = n % 128;
        } else {
            otherPrimaryNull = 0;
            n = pendingIndex + 3;
            stateIndex = n % 128;
        }
        if (thisPrimaryNull != otherPrimaryNull) {
            n = pendingIndex + 87;
            stateIndex = n % 128;
            return n % 2 == 0;
        }
        int thisSecondaryNull;
        if (this.secondaryBinding == null) {
            n = pendingIndex + 113;
            stateIndex = n % 128;
            thisSecondaryNull = 1;
        } else {
            thisSecondaryNull = 0;
        }
        int otherSecondaryNull;
        if (other.secondaryBinding == null) {
            otherSecondaryNull = 1;
            n = pendingIndex + 19;
            stateIndex = n % 128;
        } else {
            otherSecondaryNull = 0;
            n = pendingIndex + 91;
            stateIndex = n % 128;
        }
        if (thisSecondaryNull != otherSecondaryNull) {
            return false;
        }
        if (this.iconResId != other.iconResId) {
            n = stateIndex + 123;
            pendingIndex = n % 128;
            return false;
        }
        // The comparison is null-safe: two null titles match, and a null title never matches a
        // non-null one. With this.title null and other.title "A", titleDiffers is true.
        boolean titleDiffers = this.title != null ? !this.title.equals(other.title) : other.title != null;
        if (titleDiffers) {
            n = stateIndex + 97;
            pendingIndex = n % 128;
            if (n % 2 != 0) {
                n = 38 / 0;
            }
            return false;
        }
        boolean subtitleDiffers;
        // Uses the same null-safe rule as the title, through an explicit branch.
        if (this.subtitle != null) {
            n = pendingIndex + 109;
            stateIndex = n % 128;
            subtitleDiffers = !this.subtitle.equals(other.subtitle);
            if (subtitleDiffers) {
                n = pendingIndex + 105;
                stateIndex = n % 128;
            }
        } else {
            subtitleDiffers = other.subtitle != null;
        }
        if (subtitleDiffers) {
            n = pendingIndex + 51;
            stateIndex = n % 128;
            return false;
        }
        // Only null-ness is compared here, so two models holding different non-null listeners
        // still pass this step.
        int thisListenerNull = this.clickListener == null ? 1 : 0;
        int otherListenerNull;
        if (other.clickListener == null) {
            n = stateIndex + 71;
            pendingIndex = n % 128;
            otherListenerNull = n % 2 != 0 ? 0 : 1;
        } else {
            otherListenerNull = 0;
            n = stateIndex + 77;
            pendingIndex = n % 128;
        }
        if (thisListenerNull != otherListenerNull) {
            n = pendingIndex + 51;
            stateIndex = n % 128;
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order equals compares them, multiplying by 31 between steps.
     * Each listener adds 1 when set and 0 when not.
     */
    @Override
    public int hashCode() {
        int n = pendingIndex + 115;
        stateIndex = n % 128;
        int result = n % 2 == 0 ? 102 % super.hashCode() : super.hashCode() * 31;
        result = (result + (this.primaryBinding != null ? 1 : 0)) * 31;
        int secondaryBit = 0;
        if (this.secondaryBinding != null) {
            n = stateIndex + 1;
            pendingIndex = n % 128;
            secondaryBit = 1;
        }
        result = (result + secondaryBit) * 31;
        // Subtracting ~iconResId and then 1 adds iconResId, because ~x equals -x-1. With iconResId
        // 5, ~5 is -6, so result - (-6) - 1 is result + 5.
        result = result - ~this.iconResId - 1;
        n = stateIndex + 19;
        pendingIndex = n % 128;
        result = result * 31;
        int titleHash;
        if (this.title != null) {
            n = stateIndex + 125;
            pendingIndex = n % 128;
            titleHash = this.title.hashCode();
        } else {
            titleHash = 0;
            n = pendingIndex + 39;
            stateIndex = n % 128;
        }
        // A null title adds 0, the same as an empty-hash title would add.
        result = (result + titleHash) * 31;
        int subtitleHash = 0;
        if (this.subtitle != null) {
            subtitleHash = this.subtitle.hashCode();
            n = pendingIndex + 57;
            stateIndex = n % 128;
        }
        result = (result + subtitleHash) * 31;
        // The click-listener bit is added last, after the final multiply by 31.
        if (this.clickListener != null) {
            n = stateIndex + 63;
            pendingIndex = n % 128;
            return result + 1;
        }
        return result;
    }

    /**
     * Appends the decoded, interned labels between iconResId, title, subtitle and clickListener,
     * then ends with the parent's toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String string = NormalItemModel.decodeChars(new char[]{}).intern();
        int n = stateIndex + 3;
        pendingIndex = n % 128;
        sb.append(string).append(this.iconResId);
        String string2 = NormalItemModel.decodeChars(new char[]{});
        n = stateIndex + 57;
        pendingIndex = n % 128;
        sb.append(string2.intern()).append(this.title);
        n = stateIndex + 7;
        pendingIndex = n % 128;
        sb.append(NormalItemModel.decodeChars(new char[]{}).intern());
        String subtitleValue = this.subtitle;
        if (n % 2 != 0) {
            ((NormalItemModel) null).hashCode();
        }
        sb.append(subtitleValue).append(NormalItemModel.decodeChars(new char[]{}).intern());
        n = pendingIndex + 75;
        stateIndex = n % 128;
        sb.append(this.clickListener);
        String string3 = NormalItemModel.decodeChars(new char[]{}).intern();
        n = stateIndex + 15;
        pendingIndex = n % 128;
        String result = sb.append(string3).append(super.toString()).toString();
        if (n % 2 != 0) {
            ((NormalItemModel) null).hashCode();
        }
        return result;
    }

    // Each char is XORed with its index times the first char and with decodeKey.
    private static String decodeChars(char[] chars) {
        int n = stateIndex + 9;
        pendingIndex = n % 128;
        char first;
        char[] decoded;
        int index;
        if (n % 2 != 0) {
            first = chars[0];
            decoded = new char[chars.length];
            index = 0;
        } else {
            first = chars[0];
            decoded = new char[chars.length - 1];
            // Each output position is the input index minus one. In this branch the first input
            // char is therefore never copied; it serves only as the multiplier, and the result is
            // one char shorter than the input.
            index = 1;
        }
        while (index < chars.length) {
            // index * first is computed as an int and then XORed with the long key, so the whole
            // expression is a long until the cast to char keeps its low 16 bits.
            decoded[index - 1] = (char) (int) (chars[index] ^ index * first ^ decodeKey);
            index++;
            n = stateIndex + 85;
            pendingIndex = n % 128;
        }
        return new String(decoded);
    }
}
