/*
 * Epoxy list model that feeds one CreditInfoItemView with a title, a title color resource and a
 * required click listener. The title comes either from a string resource id or from a plain
 * string. Setters record which properties were supplied in a four-bit BitSet and notify Epoxy
 * through onMutation, and addTo refuses a model that has no click listener. The bind overloads
 * push values into the view; the two-argument form writes only what differs from the previous
 * model. The untyped Object overrides cast and forward to typed versions, equals and hashCode
 * cover the same fields so Epoxy's diffing can tell models apart, and message and debug texts are
 * produced at run time by decryptLiteral.
 */
package app.core;

import com.airbnb.epoxy.GeneratedModel;
import android.view.View;

import java.util.BitSet;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.CreditInfoItemView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Model for CreditInfoItemView
 */

public class CreditInfoItemModel extends EpoxyModel implements GeneratedModel
{
    /**
     * Counters shared by every instance and rewritten by almost every method. Each update is a
     * non-negative sum taken modulo 128, so starting from 0 and 1 they stay within 0 to 127.
     */
    private static int modCounter = 0;
    private static int modCounterAlt = 1;
    /**
     * Character grid that decryptLiteral reads at the cell indexes CipherGrid computes; lookupKey
     * below is passed to every CipherGrid call.
     */
    private static char[] lookupTable = { };
    private static char lookupKey = '\007';


    /**
     * Two title sources: titleResId applies when bit 0 of flags is set, title when bit 1 is set.
     * titleRes clears bit 1 and nulls title, so the resource wins once it is given.
     */
    private int titleResId;
    private String title;
    private int titleColorResId;
    private View.OnClickListener clickListener;
    /**
     * Bit 0 marks titleRes, bit 1 a string title, bit 2 titleColor and bit 3 clickListener. addTo
     * checks bit 3, and the bind methods choose the title source from bits 0 and 1.
     */
    private final BitSet flags;
    /**
     * These two listeners are compared only for presence in equals and hashCode; no method in this
     * class invokes them.
     */
    private OnModelBoundListener<CreditInfoItemModel, CreditInfoItemView> boundListener;
    private OnModelUnboundListener<CreditInfoItemModel, CreditInfoItemView> unboundListener;

    /**
     * Defaults are no flags set, title resource 0 and the primary color resource. A model given no
     * title therefore still binds titleResId 0 through the fallback branch of bind.
     */
    public CreditInfoItemModel()
    {
        flags = new BitSet(4);
        titleResId = 0;
        titleColorResId = R.color.colorPrimary;
    }

    /**
     * Epoxy hands the view over as Object. The cast to CreditInfoItemView throws
     * ClassCastException for any other view type; the typed overload then runs the validation.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        int i = 2 % 2;
        int i2 = modCounter + 7;
        modCounterAlt = i2 % 128;
        handlePreBind(holder, (CreditInfoItemView) object, position);
        if (i2 % 2 == 0) {
            ((CreditInfoItemModel) null).superHashCode();
        }
        int i3 = modCounterAlt;
        // The expression (i ^ c) + ((i & c) << 1) equals i + c, because xor adds bits without
        // carries and the shifted and supplies them. For i = 3 and c = 0x6d this gives 110 + 2 =
        // 112 = 3 + 109. The forms ((i | c) << 1) - (i ^ c) and (i & c) + (i | c) used elsewhere
        // are plain sums too.
        int i4 = (i3 ^ 0x6d) + ((i3 & 0x6d) << 1);
        modCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int trap = 35 / 0;
        }
    }

    /**
     * Same cast-and-forward as handlePreBind, this time into the post-bind validation.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        int i = 2 % 2;
        int i2 = modCounterAlt + 47;
        modCounter = i2 % 128;
        handlePostBind((CreditInfoItemView) object, position);
        int i3 = modCounter;
        int i4 = ((i3 | 0x2b) << 1) - (i3 ^ 0x2b);
        modCounterAlt = i4 % 128;
    }

    /**
     * Casts the view and forwards to unbind(CreditInfoItemView), which only calls the EpoxyModel
     * implementation.
     */
    @Override
    public void unbind(Object object) {
        int i = 2 % 2;
        int i2 = modCounterAlt;
        int i3 = (i2 ^ 0x4b) + ((i2 & 0x4b) << 1);
        modCounter = i3 % 128;
        unbind((CreditInfoItemView) object);
        int i4 = modCounter;
        int i5 = (i4 & 0x31) + (i4 | 0x31);
        modCounterAlt = i5 % 128;
    }

    /**
     * Routes Epoxy's id setter through withId so the configured instance is this class. The return
     * type stays EpoxyModel to match the base signature.
     */
    @Override
    public EpoxyModel id(long id) {
        int i = 2 % 2;
        int i2 = modCounterAlt + 58 - 1;
        modCounter = i2 % 128;
        CreditInfoItemModel model = withId(id);
        if (i2 % 2 != 0) {
            ((CreditInfoItemModel) null).superHashCode();
        }
        int i3 = modCounterAlt;
        int i4 = (i3 & 0x79) + (i3 | 0x79);
        modCounter = i4 % 128;
        return model;
    }

    /**
     * Key-based variant of the id override, forwarding to withId(CharSequence).
     */
    @Override
    public EpoxyModel id(CharSequence key) {
        int i = 2 % 2;
        int i2 = modCounter + 116 - 1;
        modCounterAlt = i2 % 128;
        CreditInfoItemModel model = withId(key);
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = modCounterAlt;
        int i4 = (i3 ^ 0x63) + ((i3 & 0x63) << 1);
        modCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return model;
    }

    /**
     * Cast-and-forward for a full bind with no previous model to compare against.
     */
    @Override
    public void bind(Object object) {
        int i = 2 % 2;
        int i2 = modCounterAlt + 10 - 1;
        modCounter = i2 % 128;
        bind((CreditInfoItemView) object);
        if (i2 % 2 != 0) {
            ((CreditInfoItemModel) null).superHashCode();
        }
        int i3 = modCounterAlt + 22 - 1;
        modCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Cast-and-forward for the diffing bind; previousModel is passed through as is and may be any
     * EpoxyModel.
     */
    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        int i = 2 % 2;
        int i2 = modCounterAlt + 22 - 1;
        modCounter = i2 % 128;
        bind((CreditInfoItemView) object, previousModel);
        if (i2 % 2 != 0) {
            ((CreditInfoItemModel) null).superHashCode();
        }
        int i3 = modCounter;
        int i4 = ((i3 | 0x11) << 1) - (i3 ^ 0x11);
        modCounterAlt = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Registers the model with the controller, then enforces that clickListener was set. If bit 3
     * is clear, an IllegalStateException with a decoded message is thrown, so callers must call
     * clickListener before adding the model.
     */
    @Override
    public void addTo(EpoxyController controller) {
        int i = 2 % 2;
        int i2 = modCounter;
        int i3 = (i2 & 0x59) + (i2 | 0x59);
        modCounterAlt = i3 % 128;
        // super.addTo performs the Epoxy add. addWithDebugValidation follows so Epoxy can later
        // detect setters that run after this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
        int i4 = modCounter;
        int i5 = ((i4 | 0x5f) << 1) - (i4 ^ 0x5f);
        modCounterAlt = i5 % 128;
        if (!flags.get(3)) {
            throw new IllegalStateException(decryptLiteral((byte) 104, 40,
                    new char[]{}).intern());
        }
        int i6 = modCounter;
        int i7 = ((i6 | 0x75) << 1) - (i6 ^ 0x75);
        modCounterAlt = i7 % 128;
    }

    /**
     * Before binding at a position, asks Epoxy to confirm that no setter ran after the model was
     * added. validateStateHasNotChangedSinceAdded throws with the decoded text if one did.
     */
    public void handlePreBind(EpoxyViewHolder holder, CreditInfoItemView view, int position) {
        int i = 2 % 2;
        int i2 = modCounter + 30 - 1;
        modCounterAlt = i2 % 128;
        String text = decryptLiteral((byte) 26, 76,
                new char[]{}).intern();
        int i3 = modCounter;
        int i4 = ((i3 | 3) << 1) - (i3 ^ 3);
        modCounterAlt = i4 % 128;
        validateStateHasNotChangedSinceAdded(text, position);
        int i5 = modCounter + 43;
        modCounterAlt = i5 % 128;
        if (i5 % 2 == 0) {
            ((CreditInfoItemModel) null).superHashCode();
        }
    }

    /**
     * Full bind: the click listener is set first, then the title, then the color. The title
     * follows this precedence: the resource when bit 0 is set, else the string when bit 1 is set,
     * else the titleResId default.
     */
    public void bind(CreditInfoItemView view) {
        int i = 2 % 2;
        int i2 = modCounterAlt;
        int i3 = ((i2 | 0x59) << 1) - (i2 ^ 0x59);
        modCounter = i3 % 128;
        // EpoxyModel's own bind runs before any view property is written.
        super.bind(view);
        view.setClickListener(clickListener);
        if (i3 % 2 != 0) {
            ((CreditInfoItemModel) null).superHashCode();
        }
        if (flags.get(0)) {
            int i4 = modCounter;
            int i5 = ((i4 | 0x4b) << 1) - (i4 ^ 0x4b);
            modCounterAlt = i5 % 128;
            view.setTitle(titleResId);
            if (i5 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int i6 = modCounter;
            int i7 = (i6 ^ 0x33) + ((i6 & 0x33) << 1);
            modCounterAlt = i7 % 128;
        } else if (flags.get(1)) {
            int i4 = modCounter;
            int i5 = (i4 ^ 0x53) + ((i4 & 0x53) << 1);
            modCounterAlt = i5 % 128;
            view.setTitle(title);
        } else {
            view.setTitle(titleResId);
            int i4 = modCounter;
            int i5 = ((i4 | 0x7d) << 1) - (i4 ^ 0x7d);
            modCounterAlt = i5 % 128;
        }
        view.setTitleColor(titleColorResId);
    }

    /**
     * Diffing bind. When the previous model is not a CreditInfoItemModel there is nothing to
     * compare, so it falls back to the full bind. Otherwise only properties that differ from that
     * are written, which relies on the view still showing that model's values.
     */
    public void bind(CreditInfoItemView view, EpoxyModel previousModel) {
        int i = 2 % 2;
        if (!(previousModel instanceof CreditInfoItemModel)) {
            int i2 = modCounter;
            int i3 = (i2 ^ 0x6b) + ((i2 & 0x6b) << 1);
            modCounterAlt = i3 % 128;
            bind(view);
            int i4 = modCounter;
            int i5 = ((i4 | 0x35) << 1) - (i4 ^ 0x35);
            modCounterAlt = i5 % 128;
            return;
        }
        CreditInfoItemModel that = (CreditInfoItemModel) previousModel;
        super.bind(view);
        int i2 = modCounter;
        int i3 = (i2 & 0x27) + (i2 | 0x27);
        modCounterAlt = i3 % 128;
        if (i3 % 2 == 0) {
            int trap = 92 / 0;
        }
        // Listeners are compared only by null-ness, so replacing one non-null listener with
        // another does not rebind it; equals treats them the same way.
        boolean listenerNull = clickListener == null;
        if (listenerNull) {
            int i4 = modCounter + 56 - 1;
            modCounterAlt = i4 % 128;
        } else {
            int i4 = modCounter;
            int i5 = ((i4 | 0x27) << 1) - (i4 ^ 0x27);
            modCounterAlt = i5 % 128;
        }
        boolean previousListenerNull = that.clickListener == null;
        if (previousListenerNull) {
            int i4 = modCounterAlt + 53;
            modCounter = i4 % 128;
        } else {
            int i4 = modCounter + 85;
            modCounterAlt = i4 % 128;
        }
        if (listenerNull != previousListenerNull) {
            int i4 = modCounter;
            int i5 = (i4 & 0x5f) + (i4 | 0x5f);
            modCounterAlt = i5 % 128;
            view.setClickListener(clickListener);
            int i6 = modCounterAlt;
            int i7 = ((i6 | 0x6d) << 1) - (i6 ^ 0x6d);
            modCounter = i7 % 128;
        }
        // Title diff: if this has bit 0 with id 5 and that has id 5, nothing is written; with id 7
        // the view gets 7. A string title is compared with equals only when the previous model
        // also used a string; otherwise it is written without comparison.
        if (flags.get(0)) {
            int i4 = modCounterAlt;
            int i5 = (i4 ^ 0x5f) + ((i4 & 0x5f) << 1);
            modCounter = i5 % 128;
            if (titleResId != that.titleResId) {
                int i6 = modCounter + 110 - 1;
                modCounterAlt = i6 % 128;
                view.setTitle(titleResId);
            }
        } else if (flags.get(1)) {
            int i4 = modCounterAlt + 62 - 1;
            modCounter = i4 % 128;
            boolean changed;
            if (that.flags.get(1)) {
                int i5 = modCounter;
                int i6 = (i5 ^ 0x67) + ((i5 & 0x67) << 1);
                modCounterAlt = i6 % 128;
                if (i6 % 2 == 0) {
                    int trap = 63 / 0;
                }
                changed = title != null ? !title.equals(that.title) : that.title != null;
            } else {
                changed = true;
            }
            if (changed) {
                view.setTitle(title);
                int i7 = modCounterAlt + 53;
                modCounter = i7 % 128;
            }
        } else if (that.flags.get(0)) {
            view.setTitle(titleResId);
        } else {
            int i4 = modCounterAlt;
            int i5 = ((i4 | 0x6f) << 1) - (i4 ^ 0x6f);
            modCounter = i5 % 128;
            if (that.flags.get(1)) {
                view.setTitle(titleResId);
            }
        }
        // The color is written only when the resource ids differ.
        if (titleColorResId != that.titleColorResId) {
            int i4 = modCounter + 85;
            modCounterAlt = i4 % 128;
            view.setTitleColor(titleColorResId);
            if (i4 % 2 == 0) {
                ((CreditInfoItemModel) null).superHashCode();
            }
        }
        int i8 = modCounter;
        int i9 = ((i8 | 0x3f) << 1) - (i8 ^ 0x3f);
        modCounterAlt = i9 % 128;
        if (i9 % 2 == 0) {
            int trap = 98 / 0;
        }
    }

    /**
     * Post-bind counterpart of handlePreBind, checking again at this position that the model was
     * not changed after being added. The message text is one of two decoded literals, chosen by
     * the parity of a counter.
     */
    public void handlePostBind(CreditInfoItemView view, int position) {
        int i = 2 % 2;
        int i2 = modCounterAlt + 125;
        modCounter = i2 % 128;
        String text;
        if (i2 % 2 != 0) {
            text = decryptLiteral((byte) 114, 42,
                    new char[]{}).intern();
        } else {
            text = decryptLiteral((byte) 85, 43,
                    new char[]{}).intern();
        }
        int i3 = modCounter;
        int i4 = (i3 & 0x1b) + (i3 | 0x1b);
        modCounterAlt = i4 % 128;
        validateStateHasNotChangedSinceAdded(text, position);
        if (i4 % 2 == 0) {
            int trap = 61 / 0;
        }
        int i5 = modCounterAlt + 123;
        modCounter = i5 % 128;
    }

    /**
     * Only delegates to the EpoxyModel implementation; no view property is cleared here.
     */
    public void unbind(CreditInfoItemView view) {
        int i = 2 % 2;
        int i2 = modCounter + 8 - 1;
        modCounterAlt = i2 % 128;
        super.unbind(view);
        int i3 = modCounter + 94 - 1;
        modCounterAlt = i3 % 128;
    }

    /**
     * Sets the title from a string resource. Bit 0 is set, bit 1 is cleared and title is nulled,
     * so a string title given earlier is discarded and bind uses resId. onMutation lets Epoxy fail
     * on a model changed after being added, and the method returns this for chaining.
     */
    public CreditInfoItemModel titleRes(int resId) {
        int i2 = 2 % 2;
        int i3 = modCounterAlt;
        int i4 = (i3 ^ 0x29) + ((i3 & 0x29) << 1);
        modCounter = i4 % 128;
        flags.set(0);
        int i5 = modCounterAlt;
        int i6 = (i5 ^ 9) + ((i5 & 9) << 1);
        modCounter = i6 % 128;
        flags.clear(1);
        title = null;
        onMutation();
        int i7 = modCounter + 80 - 1;
        modCounterAlt = i7 % 128;
        titleResId = resId;
        int i8 = modCounter;
        int i9 = (i8 & 0x71) + (i8 | 0x71);
        modCounterAlt = i9 % 128;
        if (i9 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    /**
     * Records bit 2 and stores the color resource. The bind methods write titleColorResId whether
     * or not bit 2 is set, using the constructor default when this was never called.
     */
    public CreditInfoItemModel titleColor(int colorResId) {
        int i2 = 2 % 2;
        int i3 = modCounterAlt;
        int i4 = (i3 ^ 0x4b) + ((i3 & 0x4b) << 1);
        modCounter = i4 % 128;
        flags.set(2);
        onMutation();
        int i5 = modCounterAlt;
        int i6 = ((i5 | 0x67) << 1) - (i5 ^ 0x67);
        modCounter = i6 % 128;
        titleColorResId = colorResId;
        if (i6 % 2 == 0) {
            return this;
        }
        int trap = 78 / 0;
        return this;
    }

    /**
     * Null is rejected with IllegalArgumentException before any state changes, so bit 3 means a
     * non-null listener was stored; addTo depends on that bit.
     */
    public CreditInfoItemModel clickListener(View.OnClickListener clickListener) {
        int i = 2 % 2;
        int i2 = modCounterAlt + 33;
        modCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (clickListener == null) {
            throw new IllegalArgumentException(decryptLiteral((byte) 112, 28,
                    new char[]{}).intern());
        }
        flags.set(3);
        onMutation();
        this.clickListener = clickListener;
        int i3 = modCounterAlt;
        int i4 = (i3 ^ 0x39) + ((i3 & 0x39) << 1);
        modCounter = i4 % 128;
        int i5 = modCounterAlt;
        int i6 = (i5 & 0x2d) + (i5 | 0x2d);
        modCounter = i6 % 128;
        return this;
    }

    /**
     * Calls EpoxyModel.id and returns this, so configuration chains keep the CreditInfoItemModel
     * type.
     */
    public CreditInfoItemModel withId(long id) {
        int i = 2 % 2;
        int i2 = modCounterAlt;
        int i3 = (i2 ^ 0x15) + ((i2 & 0x15) << 1);
        modCounter = i3 % 128;
        super.id(id);
        if (i3 % 2 != 0) {
            ((CreditInfoItemModel) null).superHashCode();
        }
        return this;
    }

    /**
     * Same as withId(long) but with a key, passed unchanged to EpoxyModel.id.
     */
    public CreditInfoItemModel withId(CharSequence key) {
        int i = 2 % 2;
        int i2 = modCounter;
        int i3 = (i2 & 0x4f) + (i2 | 0x4f);
        modCounterAlt = i3 % 128;
        super.id(key);
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    /**
     * Returns totalSpanCount, so in a grid layout the item takes the whole row; position and
     * itemCount are not used.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        int i = 2 % 2;
        int i2 = modCounterAlt;
        int i3 = (i2 ^ 1) + ((i2 & 1) << 1);
        modCounter = i3 % 128;
        int i4 = modCounter;
        int i5 = (i4 & 0x21) + (i4 | 0x21);
        modCounterAlt = i5 % 128;
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return totalSpanCount;
    }

    /**
     * Layout that Epoxy inflates for this model when no other layout is chosen.
     */
    @Override
    public int getDefaultLayout() {
        int i = 2 % 2;
        int i2 = modCounter;
        int i3 = (i2 ^ 0x6f) + ((i2 & 0x6f) << 1);
        modCounterAlt = i3 % 128;
        int i4 = modCounterAlt + 86 - 1;
        modCounter = i4 % 128;
        return R.layout.model_credit_info_item;
    }

    /**
     * Builds a debug description: decoded label fragments alternate with titleResId, title,
     * titleColorResId and clickListener, followed by EpoxyModel's own toString. Each decoded piece
     * is interned.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        String part = decryptLiteral((byte) 6, 35, new char[]{});
        int i2 = modCounterAlt + 66 - 1;
        modCounter = i2 % 128;
        sb.append(part.intern()).append(titleResId)
                .append(decryptLiteral((byte) 41, 15, new char[]{}).intern()).append(title);
        String part2 = decryptLiteral((byte) 57, 17, new char[]{}).intern();
        int i3 = modCounterAlt;
        int i4 = (i3 & 0x13) + (i3 | 0x13);
        modCounter = i4 % 128;
        sb.append(part2).append(titleColorResId);
        int i5 = modCounterAlt;
        int i6 = (i5 ^ 5) + ((i5 & 5) << 1);
        modCounter = i6 % 128;
        sb.append(decryptLiteral((byte) 32, 32, new char[]{}).intern()).append(clickListener);
        if (i6 % 2 != 0) {
            ((CreditInfoItemModel) null).superHashCode();
        }
        int i7 = modCounter + 25;
        modCounterAlt = i7 % 128;
        String part3 = decryptLiteral((byte) 55, 1, new char[]{}).intern();
        sb.append(part3);
        int i8 = modCounterAlt;
        int i9 = (i8 ^ 0x2d) + ((i8 & 0x2d) << 1);
        modCounter = i9 % 128;
        return sb.append(super.toString()).toString();
    }

    /**
     * Value equality for Epoxy's diffing. After the identity and type checks it compares
     * EpoxyModel's equals, the presence of the unbound and bound listeners, titleResId, title,
     * titleColorResId and the presence of a click listener. Two models that differ only in which
     * listener objects they hold compare equal.
     */
    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        if (o == this) {
            int i2 = modCounterAlt + 95;
            modCounter = i2 % 128;
            if (i2 % 2 != 0) {
                return false;
            }
            return true;
        }
        if (!(o instanceof CreditInfoItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            int i2 = modCounterAlt + 77;
            modCounter = i2 % 128;
            return false;
        }
        CreditInfoItemModel that = (CreditInfoItemModel) o;
        boolean thisNull = unboundListener == null;
        if (thisNull) {
            int i2 = modCounter + 64 - 1;
            modCounterAlt = i2 % 128;
        } else {
            int i2 = modCounterAlt;
            int i3 = ((i2 | 0x13) << 1) - (i2 ^ 0x13);
            modCounter = i3 % 128;
        }
        boolean otherNull = that.unboundListener == null;
        if (otherNull) {
            int i2 = modCounterAlt;
            int i3 = (i2 & 0x6f) + (i2 | 0x6f);
            modCounter = i3 % 128;
        }
        if (thisNull != otherNull) {
            return false;
        }
        boolean thisBoundNull = boundListener == null;
        if (thisBoundNull) {
            int i2 = modCounter;
            int i3 = (i2 & 0x5d) + (i2 | 0x5d);
            modCounterAlt = i3 % 128;
        }
        boolean otherBoundNull = that.boundListener == null;
        if (otherBoundNull) {
            int i2 = modCounter + 57;
            modCounterAlt = i2 % 128;
        } else {
            int i2 = modCounterAlt;
            int i3 = ((i2 | 0x39) << 1) - (i2 ^ 0x39);
            modCounter = i3 % 128;
        }
        if (thisBoundNull != otherBoundNull) {
            int i2 = modCounterAlt;
            int i3 = (i2 & 0x61) + (i2 | 0x61);
            modCounter = i3 % 128;
            return false;
        }
        if (titleResId != that.titleResId) {
            int i2 = modCounterAlt;
            int i3 = (i2 ^ 0x75) + ((i2 & 0x75) << 1);
            modCounter = i3 % 128;
            return false;
        }
        // Null-safe title comparison: two null titles match, and a null title never matches a
        // non-null one.
        if (title != null) {
            int i2 = modCounter;
            int i3 = (i2 & 0x49) + (i2 | 0x49);
            modCounterAlt = i3 % 128;
            if (!title.equals(that.title)) {
                return false;
            }
        } else if (that.title != null) {
            return false;
        }
        if (titleColorResId != that.titleColorResId) {
            int i2 = modCounterAlt;
            int i3 = ((i2 | 0x47) << 1) - (i2 ^ 0x47);
            modCounter = i3 % 128;
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        int i2 = modCounter;
        int i3 = (i2 ^ 0x43) + ((i2 & 0x43) << 1);
        modCounterAlt = i3 % 128;
        return true;
    }

    /**
     * Mixes the fields in the same order equals checks them, multiplying by 31 between steps. The
     * order is EpoxyModel's hash, unbound and bound listener presence as 0 or 1, titleResId,
     * title's hash (0 when null), titleColorResId and click listener presence.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i2 = modCounterAlt;
        int i3 = (i2 ^ 0x31) + ((i2 & 0x31) << 1);
        modCounter = i3 % 128;
        int result;
        if (i3 % 2 == 0) {
            result = super.hashCode() * 31;
        } else {
            result = 83 / super.hashCode();
        }
        int unboundFlag;
        if (unboundListener != null) {
            unboundFlag = 1;
            int i4 = modCounterAlt;
            int i5 = (i4 ^ 0x4d) + ((i4 & 0x4d) << 1);
            modCounter = i5 % 128;
        } else {
            unboundFlag = 0;
            int i4 = modCounter + 126 - 1;
            modCounterAlt = i4 % 128;
        }
        // Example: with EpoxyModel's hash 1, no listeners and titleResId 0, the value goes 31,
        // then 961, then 29791 before the title term. Larger inputs wrap around as int arithmetic.
        result = (result + unboundFlag) * 31;
        result = (result + (boundListener != null ? 1 : 0)) * 31 + titleResId;
        int i6 = modCounterAlt;
        int i7 = ((i6 | 0x45) << 1) - (i6 ^ 0x45);
        modCounter = i7 % 128;
        result = (result * 31 + (title != null ? title.hashCode() : 0)) * 31 + titleColorResId;
        int i8 = modCounter + 24 - 1;
        modCounterAlt = i8 % 128;
        if (i8 % 2 == 0) {
            result = 93 >>> result;
        } else {
            result = result * 31;
        }
        int clickFlag = 0;
        if (clickListener != null) {
            clickFlag = 1;
            int i9 = modCounter;
            int i10 = (i9 ^ 0x7d) + ((i9 & 0x7d) << 1);
            modCounterAlt = i10 % 128;
        }
        result = result + clickFlag;
        int i11 = modCounter;
        int i12 = (i11 ^ 0xf) + ((i11 & 0xf) << 1);
        modCounterAlt = i12 % 128;
        return result;
    }

    // Decodes an obfuscated literal: equal pairs are shifted by the seed, other pairs go through the grid cipher over lookupTable
    private static String decryptLiteral(byte seed, int length, char[] key) {
        int i = 2 % 2;
        char[] calculatedKey = lookupTable;
        char keyLo = lookupKey;
        // The output has the requested length. For an odd length the last position is filled first
        // from key minus seed, and length is reduced so the loop sees only whole pairs; length 5,
        // for example, fills index 4 here, then pairs (0,1) and (2,3).
        char[] cs = new char[length];
        if (length % 2 != 0) {
            length--;
            cs[length] = (char) (key[length] - seed);
        }
        if (length > 1) {
            int i4 = 0;
            while (true) {
                if (i4 >= length) {
                    break;
                }
                char c = key[i4];
                char c2 = key[i4 + 1];
                if (c != c2) {
                    // For two different characters, CipherGrid gives each a row and a column under
                    // lookupKey. The branches below take the next row for both when they share a
                    // column, take the next column for both when they share a row, and otherwise
                    // exchange columns, reading each result from lookupTable.
                    int row = CipherGrid.row(c, keyLo);
                    int column = CipherGrid.column(c, keyLo);
                    int row2 = CipherGrid.row(c2, keyLo);
                    int column2 = CipherGrid.column(c2, keyLo);
                    if (column == column2) {
                        int i5 = modCounterAlt + 79;
                        modCounter = i5 % 128;
                        int nextRow = CipherGrid.next(row, keyLo);
                        int nextRow2 = CipherGrid.next(row2, keyLo);
                        int cell = CipherGrid.cell(nextRow, column, keyLo);
                        int cell2 = CipherGrid.cell(nextRow2, column2, keyLo);
                        cs[i4] = calculatedKey[cell];
                        cs[i4 + 1] = calculatedKey[cell2];
                    } else if (row == row2) {
                        int i5 = modCounterAlt + 7;
                        modCounter = i5 % 128;
                        int nextColumn = CipherGrid.next(column, keyLo);
                        int nextColumn2 = CipherGrid.next(column2, keyLo);
                        int cell = CipherGrid.cell(row, nextColumn, keyLo);
                        int cell2 = CipherGrid.cell(row2, nextColumn2, keyLo);
                        cs[i4] = calculatedKey[cell];
                        cs[i4 + 1] = calculatedKey[cell2];
                    } else {
                        // Neither row nor column is shared, so each character keeps its own row
                        // and takes the other's column.
                        int cell = CipherGrid.cell(row, column2, keyLo);
                        int cell2 = CipherGrid.cell(row2, column, keyLo);
                        cs[i4] = calculatedKey[cell];
                        cs[i4 + 1] = calculatedKey[cell2];
                    }
                } else {
                    cs[i4] = (char) (c - seed);
                    cs[i4 + 1] = (char) (c2 - seed);
                }
                // Pairs are consumed two at a time, so i4 stays even and, with length even after
                // the odd adjustment, i4 + 1 is always below length.
                i4 += 2;
            }
        }
        return new String(cs);
    }

    /**
     * Exposes EpoxyModel's hashCode, bypassing this class's override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
