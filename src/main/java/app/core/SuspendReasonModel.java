/*
 * Holds the data for one SuspendReasonView row in an Epoxy list: reason text, option button text,
 * whether the option shows, and the option click listener. Each setter rejects null where it
 * applies, records a bit in setFlags and calls onMutation, so addTo can refuse a model whose
 * listener, reason or button text was never set. Full bind pushes every value into the view, while
 * the two-argument bind compares with the previously bound model and pushes only what differs.
 * equals and hashCode compare strings and the flag by value but listeners only by whether they are
 * present.
 */
package app.core;

import com.airbnb.epoxy.GeneratedModel;
import android.view.View;

import java.util.BitSet;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.SuspendReasonView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class SuspendReasonModel extends EpoxyModel<SuspendReasonView> implements GeneratedModel<SuspendReasonView> {
    private static char[] encodedStrings = {};
    private static long stringKey = 8625065297968638609L;
    private OnModelBoundListener<SuspendReasonModel, SuspendReasonView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SuspendReasonModel, SuspendReasonView> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * Bit 0 marks reason, 1 optionButtonText, 2 suspendFlag and 3 optionClickListener; addTo
     * checks only bits 0, 1 and 3, so suspendFlag may stay at its default of false, which binds as
     * a hidden option.
     */
    private final BitSet setFlags = new BitSet(4);
    private String reason_String;
    private String optionButtonText_String;
    private boolean suspendFlag_Boolean = false;
    private View.OnClickListener optionClickListener_OnClickListener;

    @Override
    public void unbind(SuspendReasonView suspendReasonView) {
        super.unbind(suspendReasonView);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SuspendReasonView suspendReasonView, int position) {
        // Epoxy's check that the model was not mutated after being added to a controller; the
        // position is passed along for its error report.
        validateStateHasNotChangedSinceAdded(decode(76, '\0', 118).intern(), position);
    }

    @Override
    public void handlePostBind(SuspendReasonView suspendReasonView, int position) {
        validateStateHasNotChangedSinceAdded(decode(43, '\u06f0', 194).intern(), position);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Required fields are checked after adding, in the order listener, reason, button text,
        // and the first missing one raises IllegalStateException.
        if (!this.setFlags.get(3)) {
            throw new IllegalStateException(decode(46, '\0', 0).intern());
        }
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException(decode(33, '\ue8cc', 46).intern());
        }
        if (!this.setFlags.get(1)) {
            throw new IllegalStateException(decode(39, '\0', 79).intern());
        }
    }

    @Override
    public void bind(SuspendReasonView suspendReasonView) {
        super.bind(suspendReasonView);
        // Sets all four view properties unconditionally, used when there is no comparable previous
        // model.
        suspendReasonView.setOptionClickListener(this.optionClickListener_OnClickListener);
        suspendReasonView.setReason(this.reason_String);
        suspendReasonView.setOptionVisible(this.suspendFlag_Boolean);
        suspendReasonView.setOptionButton(this.optionButtonText_String);
    }

    @Override
    public void bind(SuspendReasonView suspendReasonView, EpoxyModel<?> epoxyModel) {
        // A previous model of another type gives no basis for a diff, so everything is rebound.
        if (!(epoxyModel instanceof SuspendReasonModel)) {
            bind(suspendReasonView);
            return;
        }
        SuspendReasonModel suspendReasonModel = (SuspendReasonModel) epoxyModel;
        super.bind(suspendReasonView);
        // Listeners are compared only by null-ness, so swapping one non-null listener for another
        // non-null one does not reach the view here.
        if ((this.optionClickListener_OnClickListener == null) != (suspendReasonModel.optionClickListener_OnClickListener == null)) {
            suspendReasonView.setOptionClickListener(this.optionClickListener_OnClickListener);
        }
        // Null-safe comparison: old null and new "x" differ and push "x"; equal strings skip the
        // setter.
        if (this.reason_String == null ? suspendReasonModel.reason_String != null : !this.reason_String.equals(suspendReasonModel.reason_String)) {
            suspendReasonView.setReason(this.reason_String);
        }
        if (this.suspendFlag_Boolean != suspendReasonModel.suspendFlag_Boolean) {
            suspendReasonView.setOptionVisible(this.suspendFlag_Boolean);
        }
        if (this.optionButtonText_String == null ? suspendReasonModel.optionButtonText_String != null : !this.optionButtonText_String.equals(suspendReasonModel.optionButtonText_String)) {
            suspendReasonView.setOptionButton(this.optionButtonText_String);
        }
    }

    public SuspendReasonModel reason(String reason) {
        if (reason == null) {
            throw new IllegalArgumentException(decode(21, '\0', 237).intern());
        }
        // The bit is set only after the null check passes, so a rejected call leaves the field
        // counted as unset.
        this.setFlags.set(0);
        onMutation();
        this.reason_String = reason;
        return this;
    }

    public SuspendReasonModel optionButtonText(String optionButtonText) {
        if (optionButtonText == null) {
            throw new IllegalArgumentException(decode(27, '\u9076', 258).intern());
        }
        this.setFlags.set(1);
        onMutation();
        this.optionButtonText_String = optionButtonText;
        return this;
    }

    public SuspendReasonModel suspendFlag(boolean suspendFlag) {
        // A primitive cannot be null, so this setter never throws, and its bit is not required by
        // addTo.
        this.setFlags.set(2);
        onMutation();
        this.suspendFlag_Boolean = suspendFlag;
        return this;
    }

    public SuspendReasonModel optionClickListener(View.OnClickListener onClickListener) {
        if (onClickListener == null) {
            throw new IllegalArgumentException(decode(34, '\u7a8a', 285).intern());
        }
        this.setFlags.set(3);
        onMutation();
        this.optionClickListener_OnClickListener = onClickListener;
        return this;
    }

    @Override
    public SuspendReasonModel id(long id) {
        // Overridden only to return this concrete type so id calls can chain with the setters.
        super.id(id);
        return this;
    }

    @Override
    public SuspendReasonModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_suspend_reason_view;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The superclass comparison runs first and any failure there short-circuits the field
        // checks.
        if (!(obj instanceof SuspendReasonModel) || !super.equals(obj)) {
            return false;
        }
        SuspendReasonModel suspendReasonModel = (SuspendReasonModel) obj;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (suspendReasonModel.onModelBoundListener_epoxyGeneratedModel == null) || (this.onModelUnboundListener_epoxyGeneratedModel == null) != (suspendReasonModel.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.reason_String == null ? suspendReasonModel.reason_String != null : !this.reason_String.equals(suspendReasonModel.reason_String)) {
            return false;
        }
        if (this.optionButtonText_String == null ? suspendReasonModel.optionButtonText_String != null : !this.optionButtonText_String.equals(suspendReasonModel.optionButtonText_String)) {
            return false;
        }
        // Comparing the listener by presence matches hashCode, which adds 1 for a non-null
        // listener, keeping equal models at equal hashes.
        return this.suspendFlag_Boolean == suspendReasonModel.suspendFlag_Boolean && (this.optionClickListener_OnClickListener == null) == (suspendReasonModel.optionClickListener_OnClickListener == null);
    }

    @Override
    public int hashCode() {
        // Folds the superclass hash and six field terms with a multiplier of 31; a true
        // suspendFlag contributes 1 and is then multiplied by 31 once more before the listener
        // term is added.
        return (((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.reason_String != null ? this.reason_String.hashCode() : 0)) * 31) + (this.optionButtonText_String != null ? this.optionButtonText_String.hashCode() : 0)) * 31) + (this.suspendFlag_Boolean ? 1 : 0)) * 31) + (this.optionClickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Joins a decoded label before each field value and ends with the superclass text.
        return decode(38, '\0', 319).intern() + this.reason_String + decode(22, '\0', 357).intern() + this.optionButtonText_String + decode(27, '\ue213', 379).intern() + this.suspendFlag_Boolean + decode(38, '\u13c9', 406).intern() + this.optionClickListener_OnClickListener + decode(1, '\uba60', 444).intern() + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning totalSpanCount makes the row span the full width, for example 3 of 3 columns.
        return totalSpanCount;
    }

    // Decodes an obfuscated string stored in the shared character table.
    private static String decode(int length, char mask, int offset) {
        // The caller must keep offset plus length within the character table, or the loop throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // At index 0 the key term is zero, so the first character is the table entry XOR the
            // mask; later indexes XOR in the product of index and key, whose overflow is harmless
            // because the char cast keeps only the low 16 bits.
            chars[index] = (char) (int) (encodedStrings[offset + index] ^ index * stringKey ^ mask);
        }
        return new String(chars);
    }
}
