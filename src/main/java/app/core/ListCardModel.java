/*
 * An Epoxy list-item model for one card row. Chained setters store thirteen card properties, and
 * each one first marks a bit in attributeFlags and calls onMutation. When the model is added to a
 * controller, addTo checks that the card name, image, card number and right icon have been set.
 * Epoxy then binds it to a ListCardView, either fully through applyToView or, given the previously
 * bound model, through applyChanges, which pushes only the properties that differ. The pre- and
 * post-bind hooks check that the model was not changed after being added. equals and hashCode
 * cover the same properties for Epoxy's diffing, and most methods also step the two static
 * counters.
 */
package app.core;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.BitSet;

import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.ListCardView;

/**
 * Typed as EpoxyModel<Object>, so every hook receives the view as Object and casts it to
 * ListCardView; handing it any other view type fails with a ClassCastException at the cast.
 */
public class ListCardModel extends EpoxyModel<Object>
        implements GeneratedModel<Object> {
    // Encoded string table and XOR key read by decode().
    private static char[] encodedChars = {};
    private static long xorKey = -4347404325946742423L;
    // Counters whose parity selects the branches taken below.
    private static int guardCounter = 0;
    /**
     * Every update stores a non-negative sum (a counter plus a constant below 128) modulo 128, so
     * guardCounter and guardState stay within 0 to 127 and the additions cannot overflow or go
     * negative.
     */
    private static int guardState = 1;
    /**
     * equals and hashCode take this and visibilityListener into account only by whether each is
     * null.
     */
    private OnModelBoundListener<ListCardModel, ListCardView> clickListener;
    private OnModelUnboundListener<ListCardModel, ListCardView> visibilityListener;
    /**
     * Holds one bit per setter; a set bit means that setter ran at least once, even if it stored a
     * default value. addTo reads it to enforce required properties. The 13 is only an initial size
     * hint, since BitSet grows when a higher index is set.
     */
    private final BitSet attributeFlags;
    /**
     * Handed unchanged to the view's setCardTypeTitle; equals, hashCode and applyChanges compare
     * it by value.
     */
    private int cardTypeTitle;
    /**
     * Required by addTo through bit 0. equals, hashCode and applyChanges look only at whether it
     * is null, so replacing one non-null drawable with another does not count as a change.
     */
    private Drawable imageDrawable;
    /**
     * Required by addTo through bit 4; compared with null-safe String.equals, so a different text
     * counts as a change.
     */
    private String cardName;
    private Drawable rightIconImage;
    /**
     * setPoint accepts null here. equals and hashCode look only at whether it is null, and
     * applyChanges derives its re-set decision from null-ness rather than from the text.
     */
    private String point;
    /**
     * Required by addTo through bit 5 whenever the image is set; compared with null-safe
     * String.equals like cardName.
     */
    private String cardNumber;
    /**
     * The boolean and int properties below are compared by value everywhere and hashed as 1 or 0
     * (booleans) or as the int itself.
     */
    private boolean showTitleAndIcon;
    private boolean showCardNumberView;
    private boolean showPointView;
    private int pointTypeForImageView;
    private boolean showPointTypeView;
    /**
     * Both click listeners may be null, which leaves the view without one; they are compared only
     * by null-ness.
     */
    private View.OnClickListener cardInfoClickListener;
    private View.OnClickListener refreshPointViewClickListener;

    /**
     * Starts with an empty attributeFlags, false flags, zero ints and null references. A model
     * that reaches addTo without the required setters therefore throws there instead of binding
     * with missing values.
     */
    public ListCardModel() {
        this.attributeFlags = new BitSet(13);
        this.cardTypeTitle = 0;
        this.showTitleAndIcon = false;
        this.showCardNumberView = false;
        this.cardInfoClickListener = null;
        this.showPointView = false;
        this.pointTypeForImageView = 0;
        this.showPointTypeView = false;
        this.point = null;
        this.refreshPointViewClickListener = null;
    }

    /**
     * Epoxy's hook before binding: it delegates to bindView, which checks the model's current
     * state against what was recorded when it was added.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        int n = 2 % 2;
        int n0 = guardState;
        // (x & y) + (x | y) equals x + y, so n1 is guardState + 47. From the initial guardState of
        // 1 this gives 48, stored as 48 % 128 = 48, whose even parity selects case 0.
        int n1 = (n0 & 0x2f) + (n0 | 0x2f);
        guardCounter = n1 % 128;
        switch (n1 % 2 != 0 ? 1 : 0) {
            case 0:
                bindView(holder, (ListCardView) object, position);
                break;
            default:
                bindView(holder, (ListCardView) object, position);
                int length = ((Object[]) null).length;
                break;
        }
        int n2 = guardCounter;
        // (x ^ y) + ((x & y) << 1) is another form of x + y, so guardState becomes (guardCounter +
        // 5) % 128.
        int n3 = (n2 ^ 5) + ((n2 & 5) << 1);
        guardState = n3 % 128;
        if (n3 % 2 == 0) {
            ((ListCardModel) null).hashCode();
        }
    }

    /**
     * Epoxy's hook after the view is bound: bindTitle repeats the mutation check, using its own
     * decoded message and the same position.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        int n = 2 % 2;
        int n0 = guardCounter;
        // n1 is guardCounter + 33, written through the XOR-plus-carry form of addition.
        int n1 = (n0 ^ 0x21) + ((n0 & 0x21) << 1);
        guardState = n1 % 128;
        switch (n1 % 2 == 0 ? 1 : 0) {
            case 0:
                bindTitle((ListCardView) object, position);
                return;
            default:
                bindTitle((ListCardView) object, position);
                ((ListCardModel) null).hashCode();
                return;
        }
    }

    /**
     * Unbinding goes through unbindView, which only forwards the view to the base class and clears
     * nothing on the card view itself.
     */
    @Override
    public void unbind(Object object) {
        int n = 2 % 2;
        int n0 = guardState + 103;
        guardCounter = n0 % 128;
        switch (n0 % 2 != 0 ? 0 : 1) {
            case 1:
                unbindView((ListCardView) object);
                break;
            default:
                unbindView((ListCardView) object);
                int length = ((Object[]) null).length;
                break;
        }
        int n1 = guardCounter + 81;
        guardState = n1 % 128;
        if (n1 % 2 == 0) {
            int n2 = 65 / 0;
        }
    }

    /**
     * Routes through idLong so the id is set by the base class while the returned object is still
     * this ListCardModel, keeping chained calls typed.
     */
    @Override
    public EpoxyModel id(long id) {
        int n = 2 % 2;
        int n0 = guardState + 5;
        guardCounter = n0 % 128;
        ListCardModel listCardModel = idLong(id);
        int n1 = guardCounter;
        // guardState becomes (guardCounter + 109) % 128 by the same addition identity.
        int n2 = (n1 ^ 0x6d) + ((n1 & 0x6d) << 1);
        guardState = n2 % 128;
        if (n2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return listCardModel;
    }

    /**
     * Same pattern as id(long): idCharSequence sets the id and returns this.
     */
    @Override
    public EpoxyModel id(CharSequence charSequence) {
        int n = 2 % 2;
        // guardState + 28 - 1 is guardState + 27 before the modulo.
        int n0 = guardState + 28 - 1;
        guardCounter = n0 % 128;
        ListCardModel listCardModel = idCharSequence(charSequence);
        int n1 = guardState;
        int n2 = (n1 & 0x35) + (n1 | 0x35);
        guardCounter = n2 % 128;
        return listCardModel;
    }

    /**
     * Full bind, used when Epoxy has no previous model to diff against; applyToView pushes every
     * property.
     */
    @Override
    public void bind(Object object) {
        int n = 2 % 2;
        int n0 = guardState + 112 - 1;
        guardCounter = n0 % 128;
        switch (n0 % 2 != 0 ? 0 : 1) {
            case 1:
                applyToView((ListCardView) object);
                break;
            default:
                applyToView((ListCardView) object);
                int length = ((Object[]) null).length;
                break;
        }
        int n1 = guardCounter;
        int n2 = (n1 ^ 0x61) + ((n1 & 0x61) << 1);
        guardState = n2 % 128;
    }

    /**
     * Diff bind: Epoxy passes the model last bound to this view, and applyChanges re-sets only
     * what differs from it.
     */
    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        int n = 2 % 2;
        int n0 = guardState + 62 - 1;
        guardCounter = n0 % 128;
        applyChanges((ListCardView) object, previousModel);
        int n1 = guardCounter + 21;
        guardState = n1 % 128;
        if (n1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Registers the model first, then enforces required properties in a fixed order: bit 4
     * (setCardName), then bit 0 (setImageDrawable), and, only once bit 0 is known to be set, bits
     * 5 (setCardNumber) and 2 (setRightIconImage). Each missing bit throws an
     * IllegalStateException with a decoded message.
     */
    @Override
    public void addTo(EpoxyController controller) {
        int n = 2 % 2;
        int n0 = guardCounter;
        // ((x | y) << 1) - (x ^ y) equals x + y, so n1 is guardCounter + 59.
        int n1 = ((n0 | 0x3b) << 1) - (n0 ^ 0x3b);
        guardState = n1 % 128;
        BitSet bitSet;
        switch (n1 % 2 == 0 ? 74 : 9) {
            case 9:
                // super.addTo registers the model with the controller. addWithDebugValidation
                // turns on Epoxy's debug check, so later onMutation and
                // validateStateHasNotChangedSinceAdded calls can reject changes made after this
                // point.
                super.addTo(controller);
                addWithDebugValidation(controller);
                bitSet = attributeFlags;
                break;
            default:
                super.addTo(controller);
                addWithDebugValidation(controller);
                bitSet = attributeFlags;
                int n2 = 36 / 0;
                break;
        }
        int n3 = guardState + 5;
        guardCounter = n3 % 128;
        // The name is checked before the image, so a model missing both fails with the name's
        // message.
        if (!bitSet.get(4)) {
            throw new IllegalStateException(decode(35, '\u3f32', 0).intern());
        }
        // The card-number and right-icon checks live inside this branch. Without bit 0, control
        // skips them and reaches the throw at the end of the method.
        if (attributeFlags.get(0)) {
            if (!attributeFlags.get(5)) {
                throw new IllegalStateException(decode(37, '\u9692', 75).intern());
            }
            if (!attributeFlags.get(2)) {
                throw new IllegalStateException(decode(41, '\u112a', 112).intern());
            }
            int n4 = guardCounter;
            int n5 = (n4 ^ 5) + ((n4 & 5) << 1);
            guardState = n5 % 128;
            if (n5 % 2 == 0) {
                int n6 = 42 / 0;
            }
            return;
        }
        // Reached only when bit 0 is clear, meaning setImageDrawable was never called on this
        // model.
        throw new IllegalStateException(decode(40, '\u53ca', 35).intern());
    }

    /**
     * Uses neither the holder nor the view. It only asks Epoxy to verify that the model's state
     * has not changed since it was added, which throws with the supplied message if it has. That
     * message is one of two decoded strings, chosen by the parity of guardCounter + 117.
     */
    public void bindView(EpoxyViewHolder holder, ListCardView listCardView, int position) {
        int n = 2 % 2;
        int n0 = guardCounter + 118 - 1;
        guardState = n0 % 128;
        String message;
        switch (n0 % 2 == 0 ? 27 : 13) {
            case 13:
                message = decode(76, '\u64d5', 153).intern();
                break;
            default:
                message = decode(89, '\u64d5', 17850).intern();
                break;
        }
        // The position is passed so that a failure can report which row was affected.
        validateStateHasNotChangedSinceAdded(message, position);
        int n1 = guardState;
        int n2 = ((n1 | 0x57) << 1) - (n1 ^ 0x57);
        guardCounter = n2 % 128;
        if (n2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Full bind: calls super.bind, then pushes each of the thirteen card properties to the view
     * regardless of what the view currently shows. A recycled view therefore keeps nothing from
     * the row it displayed before.
     */
    public void applyToView(ListCardView listCardView) {
        int n = 2 % 2;
        int n0 = guardCounter;
        int n1 = (n0 ^ 0x75) + ((n0 & 0x75) << 1);
        guardState = n1 % 128;
        switch (n1 % 2 == 0 ? 1 : 0) {
            case 0:
                super.bind(listCardView);
                listCardView.setShowTitleAndIcon(this.showTitleAndIcon);
                break;
            default:
                super.bind(listCardView);
                listCardView.setShowTitleAndIcon(this.showTitleAndIcon);
                int n2 = 22 / 0;
                break;
        }
        // point is passed as is, null included; how the view shows a null point depends on
        // ListCardView.setPoint.
        listCardView.setPoint(this.point);
        listCardView.setShowPointView(this.showPointView);
        int n3 = guardState + 45;
        guardCounter = n3 % 128;
        switch (n3 % 2 != 0 ? 79 : 2) {
            case 2:
                listCardView.setPointTypeForImageView(this.pointTypeForImageView);
                listCardView.setShowPointTypeView(this.showPointTypeView);
                break;
            default:
                listCardView.setPointTypeForImageView(this.pointTypeForImageView);
                listCardView.setShowPointTypeView(this.showPointTypeView);
                int length = ((Object[]) null).length;
                break;
        }
        // guardState + 54 - 1 is guardState + 53; its parity only picks between two branches that
        // make the same two view calls.
        int n4 = guardState + 54 - 1;
        guardCounter = n4 % 128;
        switch (n4 % 2 != 0 ? 0 : 1) {
            case 0:
                listCardView.setRefreshPointViewClickListener(this.refreshPointViewClickListener);
                listCardView.setCardTypeTitle(this.cardTypeTitle);
                ((ListCardModel) null).hashCode();
                break;
            default:
                listCardView.setRefreshPointViewClickListener(this.refreshPointViewClickListener);
                listCardView.setCardTypeTitle(this.cardTypeTitle);
                break;
        }
        // Name and image are pushed unconditionally here, unlike applyChanges, which compares them
        // first.
        listCardView.setCardName(this.cardName);
        listCardView.setImageDrawable(this.imageDrawable);
        int n5 = guardCounter + 114 - 1;
        guardState = n5 % 128;
        switch (n5 % 2 == 0 ? 0 : 1) {
            case 0:
                listCardView.setCardInfoClickListener(this.cardInfoClickListener);
                listCardView.setCardNumber(this.cardNumber);
                ((ListCardModel) null).hashCode();
                break;
            default:
                listCardView.setCardInfoClickListener(this.cardInfoClickListener);
                listCardView.setCardNumber(this.cardNumber);
                break;
        }
        // The card number's visibility is set after its text, matching the order used in
        // applyChanges.
        listCardView.setShowCardNumberView(this.showCardNumberView);
        listCardView.setRightIconImage(this.rightIconImage);
        int n6 = guardState + 43;
        guardCounter = n6 % 128;
        if (n6 % 2 != 0) {
            ((ListCardModel) null).hashCode();
        }
    }

    /**
     * Used when Epoxy knows the model previously bound to this view. If that model is another type
     * there is nothing to compare, so it falls back to a full applyToView. Otherwise it pushes
     * only the properties that differ, saving redundant view work when a row updates.
     */
    public void applyChanges(ListCardView listCardView, EpoxyModel previousModel) {
        int n = 2 % 2;
        if (!(previousModel instanceof ListCardModel)) {
            applyToView(listCardView);
            return;
        }
        ListCardModel listCardModel = (ListCardModel) previousModel;
        // super.bind still runs once on the diff path, so the base class sees every bind and not
        // only full ones.
        super.bind(listCardView);
        // Although the local's name says previous, it holds this model's own flag; it is compared
        // with the previous model's flag.
        boolean previousShowTitleAndIcon = this.showTitleAndIcon;
        int n0 = guardCounter + 11;
        guardState = n0 % 128;
        if (previousShowTitleAndIcon != listCardModel.showTitleAndIcon) {
            int n1 = guardCounter;
            // n2 is guardCounter + 51 by the AND-plus-OR addition identity.
            int n2 = (n1 & 0x33) + (n1 | 0x33);
            guardState = n2 % 128;
            listCardView.setShowTitleAndIcon(this.showTitleAndIcon);
            if (n2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        // n3 is 1 when this model's point is null, and n4 is derived from whether the previous
        // model's point is null. The text itself is never compared, so setPoint runs only when
        // these null-ness flags disagree.
        int n3 = this.point == null ? 1 : 0;
        int n4;
        if (listCardModel.point == null) {
            int n5 = guardCounter;
            int n6 = (n5 ^ 0x13) + ((n5 & 0x13) << 1);
            guardState = n6 % 128;
            n4 = n6 % 2 == 0 ? 0 : 1;
        } else {
            n4 = 0;
        }
        if (n3 != n4) {
            listCardView.setPoint(this.point);
        }
        // Booleans and ints are compared directly; a property is pushed only when the two models
        // differ.
        if (this.showPointView != listCardModel.showPointView) {
            int n7 = guardCounter + 60 - 1;
            guardState = n7 % 128;
            listCardView.setShowPointView(this.showPointView);
            if (n7 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        if (this.pointTypeForImageView != listCardModel.pointTypeForImageView) {
            int n8 = guardCounter + 100 - 1;
            guardState = n8 % 128;
            listCardView.setPointTypeForImageView(this.pointTypeForImageView);
        }
        if (this.showPointTypeView != listCardModel.showPointTypeView) {
            int n9 = guardCounter + 41;
            guardState = n9 % 128;
            listCardView.setShowPointTypeView(this.showPointTypeView);
        }
        // Both sides map to 1 for null and 0 otherwise. For example, a new non-null listener (n10
        // = 0) over a previous null one (n11 = 1) re-sets it. Two different non-null listeners
        // leave the old one on the view, which matches equals, where they also count as equal.
        int n10 = this.refreshPointViewClickListener == null ? 1 : 0;
        int n11;
        if (listCardModel.refreshPointViewClickListener == null) {
            n11 = 1;
            int n12 = guardCounter;
            int n13 = ((n12 | 0x1d) << 1) - (n12 ^ 0x1d);
            guardState = n13 % 128;
        } else {
            n11 = 0;
        }
        if (n10 != n11) {
            listCardView.setRefreshPointViewClickListener(this.refreshPointViewClickListener);
        }
        // cardTypeTitle is an int, so a direct comparison is enough.
        if (this.cardTypeTitle != listCardModel.cardTypeTitle) {
            listCardView.setCardTypeTitle(this.cardTypeTitle);
        }
        // Null-safe comparison. With a non-null name, String.equals decides, so "A" to "B" re-sets
        // and "A" to "A" does nothing. With a null name, the setter runs only if the previous name
        // was non-null, clearing it on the view.
        if (this.cardName != null) {
            int n14 = guardState + 56 - 1;
            guardCounter = n14 % 128;
            boolean equals;
            if (n14 % 2 != 0) {
                equals = this.cardName.equals(listCardModel.cardName);
                ((ListCardModel) null).hashCode();
            } else {
                equals = this.cardName.equals(listCardModel.cardName);
            }
            if (!equals) {
                int n15 = guardState + 15;
                guardCounter = n15 % 128;
                listCardView.setCardName(this.cardName);
            }
        } else if (listCardModel.cardName != null) {
            listCardView.setCardName(this.cardName);
        }
        // The image is compared by null-ness, the same way equals treats it, so a swap between two
        // non-null drawables is not pushed here.
        int n16;
        if (this.imageDrawable == null) {
            int n17 = guardCounter;
            int n18 = (n17 & 0x23) + (n17 | 0x23);
            guardState = n18 % 128;
            n16 = n18 % 2 == 0 ? 0 : 1;
        } else {
            n16 = 0;
        }
        int n19 = listCardModel.imageDrawable == null ? 1 : 0;
        if (n16 != n19) {
            int n20 = guardState + 8 - 1;
            guardCounter = n20 % 128;
            listCardView.setImageDrawable(this.imageDrawable);
            int n21 = guardState + 126 - 1;
            guardCounter = n21 % 128;
        }
        int n22;
        // n22 and n26 are null-ness flags for the card-info listener on this and the previous
        // model; the listener is re-set only when they differ.
        if (this.cardInfoClickListener == null) {
            int n23 = guardState + 45;
            guardCounter = n23 % 128;
            n22 = n23 % 2 != 0 ? 0 : 1;
        } else {
            n22 = 0;
            int n24 = guardState;
            int n25 = ((n24 | 0x63) << 1) - (n24 ^ 0x63);
            guardCounter = n25 % 128;
        }
        int n26;
        if (listCardModel.cardInfoClickListener == null) {
            int n27 = guardCounter + 12 - 1;
            guardState = n27 % 128;
            n26 = 1;
        } else {
            n26 = 0;
        }
        if (n22 != n26) {
            int n28 = guardCounter + 67;
            guardState = n28 % 128;
            listCardView.setCardInfoClickListener(this.cardInfoClickListener);
            if (n28 % 2 == 0) {
                ((ListCardModel) null).hashCode();
            }
        }
        // Same null-safe String comparison as the card name.
        if (this.cardNumber != null) {
            if (!this.cardNumber.equals(listCardModel.cardNumber)) {
                listCardView.setCardNumber(this.cardNumber);
            }
        } else if (listCardModel.cardNumber != null) {
            listCardView.setCardNumber(this.cardNumber);
        }
        // n30 is guardState + 31 by the AND-plus-OR addition identity.
        if (this.showCardNumberView != listCardModel.showCardNumberView) {
            int n29 = guardState;
            int n30 = (n29 & 0x1f) + (n29 | 0x1f);
            guardCounter = n30 % 128;
            listCardView.setShowCardNumberView(this.showCardNumberView);
            if (n30 % 2 != 0) {
                ((ListCardModel) null).hashCode();
            }
        }
        // The right icon, like the image, is compared by whether each side is null.
        int n31;
        if (this.rightIconImage == null) {
            int n32 = guardCounter;
            int n33 = (n32 ^ 0x1b) + ((n32 & 0x1b) << 1);
            guardState = n33 % 128;
            n31 = 1;
        } else {
            n31 = 0;
            int n34 = guardState;
            int n35 = (n34 ^ 0x71) + ((n34 & 0x71) << 1);
            guardCounter = n35 % 128;
        }
        int n36;
        if (listCardModel.rightIconImage == null) {
            int n37 = guardState;
            int n38 = ((n37 | 3) << 1) - (n37 ^ 3);
            guardCounter = n38 % 128;
            n36 = n38 % 2 != 0 ? 0 : 1;
        } else {
            n36 = 0;
        }
        if (n31 != n36) {
            listCardView.setRightIconImage(this.rightIconImage);
        }
    }

    /**
     * Sets no title on the view. It repeats the mutation check with a decoded message and the row
     * position, which throws if the model's state changed after it was added.
     */
    public void bindTitle(ListCardView listCardView, int position) {
        int n = 2 % 2;
        int n0 = guardCounter;
        // n1 is guardCounter + 31 by the OR-shift-minus-XOR addition identity.
        int n1 = ((n0 | 0x1f) << 1) - (n0 ^ 0x1f);
        guardState = n1 % 128;
        String string = decode(43, '\u46c3', 229);
        int n2 = guardState;
        int n3 = (n2 & 5) + (n2 | 5);
        guardCounter = n3 % 128;
        validateStateHasNotChangedSinceAdded(string.intern(), position);
        int n4 = guardCounter + 85;
        guardState = n4 % 128;
    }

    /**
     * Does no cleanup of its own; it only forwards the view to EpoxyModel.unbind.
     */
    public void unbindView(ListCardView listCardView) {
        int n = 2 % 2;
        int n0 = guardCounter + 106 - 1;
        guardState = n0 % 128;
        super.unbind(listCardView);
        int n1 = guardCounter + 102 - 1;
        guardState = n1 % 128;
    }

    /**
     * Rejects null before touching any state, so a failed call leaves both flag and field
     * unchanged. It then marks bit 0 and runs onMutation, which lets Epoxy reject a change made
     * after the model was added, and only then stores the drawable. Returns this for chaining.
     */
    public ListCardModel setImageDrawable(Drawable drawable) {
        int n = 2 % 2;
        int n0 = guardState + 100 - 1;
        guardCounter = n0 % 128;
        if (drawable == null) {
            throw new IllegalArgumentException(decode(28, '\u5018', 272).intern());
        }
        attributeFlags.set(0);
        onMutation();
        int n1 = guardCounter;
        int n2 = (n1 & 0x75) + (n1 | 0x75);
        guardState = n2 % 128;
        switch (n2 % 2 == 0 ? 1 : 0) {
            case 0:
                this.imageDrawable = drawable;
                break;
            default:
                this.imageDrawable = drawable;
                int n3 = 2 / 0;
                break;
        }
        int n4 = guardCounter;
        int n5 = (n4 & 0x2d) + (n4 | 0x2d);
        guardState = n5 % 128;
        if (n5 % 2 == 0) {
            int n6 = 99 / 0;
        }
        return this;
    }

    /**
     * Accepts any int. Its bit 1 is not one that addTo checks, so this property is optional and
     * defaults to 0.
     */
    public ListCardModel setCardTypeTitle(int cardTypeTitle) {
        int n = 2 % 2;
        int n0 = guardCounter + 116 - 1;
        guardState = n0 % 128;
        this.attributeFlags.set(1);
        onMutation();
        this.cardTypeTitle = cardTypeTitle;
        int n1 = guardState;
        int n2 = (n1 & 0x61) + (n1 | 0x61);
        guardCounter = n2 % 128;
        int n3 = guardCounter + 93;
        guardState = n3 % 128;
        if (n3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    /**
     * Rejects null like setImageDrawable. Bit 2 is required by addTo only once the image bit is
     * set, which in practice is always, since a missing image fails anyway.
     */
    public ListCardModel setRightIconImage(Drawable drawable) {
        int n = 2 % 2;
        int n0 = guardCounter + 87;
        guardState = n0 % 128;
        if (drawable == null) {
            throw new IllegalArgumentException(decode(29, '\ub221', 300).intern());
        }
        this.attributeFlags.set(2);
        onMutation();
        this.rightIconImage = drawable;
        int n1 = guardCounter;
        int n2 = ((n1 | 0x3b) << 1) - (n1 ^ 0x3b);
        guardState = n2 % 128;
        if (n2 % 2 == 0) {
            int n3 = 53 / 0;
        }
        return this;
    }

    /**
     * Accepts either value; the flag is stored only after onMutation has run, so a rejected
     * mutation leaves the old value in place.
     */
    public ListCardModel setShowTitleAndIcon(boolean b) {
        int n = 2 % 2;
        int n0 = guardCounter + 26 - 1;
        guardState = n0 % 128;
        switch (n0 % 2 == 0 ? 81 : 11) {
            case 81:
                this.attributeFlags.set(5);
                onMutation();
                break;
            default:
                this.attributeFlags.set(3);
                onMutation();
                break;
        }
        int n1 = guardCounter;
        int n2 = ((n1 | 0x17) << 1) - (n1 ^ 0x17);
        guardState = n2 % 128;
        this.showTitleAndIcon = b;
        int n3 = guardState;
        int n4 = ((n3 | 0x4b) << 1) - (n3 ^ 0x4b);
        guardCounter = n4 % 128;
        if (n4 % 2 != 0) {
            int n5 = 68 / 0;
        }
        return this;
    }

    /**
     * Rejects null. Bit 4 is the first property addTo checks, so omitting this setter fails before
     * any other required check.
     */
    public ListCardModel setCardName(String s) {
        int n = 2 % 2;
        int n0 = guardCounter;
        int n1 = (n0 & 0x41) + (n0 | 0x41);
        guardState = n1 % 128;
        if (s == null) {
            throw new IllegalArgumentException(decode(23, '\u1958', 329).intern());
        }
        this.attributeFlags.set(4);
        onMutation();
        int n2 = guardCounter + 97;
        guardState = n2 % 128;
        this.cardName = s;
        int n3 = guardState + 60 - 1;
        guardCounter = n3 % 128;
        return this;
    }

    /**
     * Rejects null. Bit 5 is required by addTo alongside the image, so an empty card number must
     * be passed as a non-null string if one is wanted.
     */
    public ListCardModel setCardNumber(String s) {
        int n = 2 % 2;
        int n0 = guardState;
        int n1 = (n0 ^ 0x15) + ((n0 & 0x15) << 1);
        guardCounter = n1 % 128;
        if (s == null) {
            throw new IllegalArgumentException(decode(25, '\uee1e', 352).intern());
        }
        attributeFlags.set(5);
        onMutation();
        int n2 = guardState + 99;
        guardCounter = n2 % 128;
        switch (n2 % 2 != 0 ? 1 : 0) {
            case 1:
                this.cardNumber = s;
                int n3 = 81 / 0;
                break;
            default:
                this.cardNumber = s;
                break;
        }
        int n4 = guardState + 22 - 1;
        guardCounter = n4 % 128;
        if (n4 % 2 != 0) {
            ((ListCardModel) null).hashCode();
        }
        return this;
    }

    /**
     * Visibility of the card number view; defaults to false from the constructor when never set.
     */
    public ListCardModel setShowCardNumberView(boolean z) {
        int n = 2 % 2;
        int n0 = guardCounter + 84 - 1;
        guardState = n0 % 128;
        switch (n0 % 2 == 0 ? 14 : 16) {
            case 14:
                this.attributeFlags.set(85);
                onMutation();
                break;
            default:
                this.attributeFlags.set(6);
                onMutation();
                break;
        }
        this.showCardNumberView = z;
        int n1 = guardState + 1;
        guardCounter = n1 % 128;
        return this;
    }

    /**
     * Null is allowed and later clears the listener on the view. The reference is stored as given.
     */
    public ListCardModel setCardInfoClickListener(View.OnClickListener onClickListener) {
        int n = 2 % 2;
        int n0 = guardCounter;
        int n1 = (n0 & 0x4d) + (n0 | 0x4d);
        guardState = n1 % 128;
        switch (n1 % 2 == 0 ? 75 : 7) {
            case 75:
                this.attributeFlags.set(23);
                onMutation();
                break;
            default:
                this.attributeFlags.set(7);
                onMutation();
                break;
        }
        this.cardInfoClickListener = onClickListener;
        int n2 = guardState;
        int n3 = (n2 ^ 0x29) + ((n2 & 0x29) << 1);
        guardCounter = n3 % 128;
        return this;
    }

    /**
     * Bit 8 records the call, but addTo does not require it, so the point view defaults to hidden.
     */
    public ListCardModel setShowPointView(boolean b) {
        int n = 2 % 2;
        int n0 = guardCounter;
        int n1 = ((n0 | 0x35) << 1) - (n0 ^ 0x35);
        guardState = n1 % 128;
        this.attributeFlags.set(8);
        onMutation();
        int n2 = guardCounter;
        int n3 = ((n2 | 9) << 1) - (n2 ^ 9);
        guardState = n3 % 128;
        this.showPointView = b;
        int n4 = guardState + 51;
        guardCounter = n4 % 128;
        if (n4 % 2 != 0) {
            ((ListCardModel) null).hashCode();
        }
        return this;
    }

    /**
     * Any int is accepted and passed straight to the view's setPointTypeForImageView; bit 9 is not
     * required by addTo.
     */
    public ListCardModel setPointTypeForImageView(int pointTypeForImageView) {
        int n = 2 % 2;
        int n0 = guardState;
        int n1 = (n0 & 0x6d) + (n0 | 0x6d);
        guardCounter = n1 % 128;
        this.attributeFlags.set(9);
        onMutation();
        int n2 = guardState;
        int n3 = (n2 ^ 0x3b) + ((n2 & 0x3b) << 1);
        guardCounter = n3 % 128;
        this.pointTypeForImageView = pointTypeForImageView;
        int n4 = guardState + 4 - 1;
        guardCounter = n4 % 128;
        if (n4 % 2 != 0) {
            ((ListCardModel) null).hashCode();
        }
        return this;
    }

    /**
     * Optional flag; the view receives it unchanged in applyToView or, when it differs, in
     * applyChanges.
     */
    public ListCardModel setShowPointTypeView(boolean b) {
        int n = 2 % 2;
        int n0 = guardState;
        int n1 = (n0 ^ 0x79) + ((n0 & 0x79) << 1);
        guardCounter = n1 % 128;
        switch (n1 % 2 != 0 ? 0 : 1) {
            case 0:
                this.attributeFlags.set(91);
                onMutation();
                break;
            default:
                this.attributeFlags.set(10);
                onMutation();
                break;
        }
        this.showPointTypeView = b;
        int n2 = guardCounter + 69;
        guardState = n2 % 128;
        return this;
    }

    /**
     * Null is accepted, unlike the other two strings. Bit 11 is set whether or not the value is
     * null.
     */
    public ListCardModel setPoint(String string) {
        int n = 2 % 2;
        int n0 = guardState + 101;
        guardCounter = n0 % 128;
        this.attributeFlags.set(11);
        onMutation();
        int n1 = guardCounter + 91;
        guardState = n1 % 128;
        this.point = string;
        int n2 = guardCounter;
        int n3 = (n2 ^ 0x3d) + ((n2 & 0x3d) << 1);
        guardState = n3 % 128;
        if (n3 % 2 == 0) {
            ((ListCardModel) null).hashCode();
        }
        return this;
    }

    /**
     * Null is allowed and removes the refresh listener from the view on the next bind. Bit 12 is
     * optional.
     */
    public ListCardModel setRefreshPointViewClickListener(View.OnClickListener onClickListener) {
        int n = 2 % 2;
        int n0 = guardCounter + 119;
        guardState = n0 % 128;
        this.attributeFlags.set(12);
        onMutation();
        int n1 = guardState + 104 - 1;
        guardCounter = n1 % 128;
        switch (n1 % 2 != 0 ? 0 : 1) {
            case 1:
                this.refreshPointViewClickListener = onClickListener;
                break;
            default:
                this.refreshPointViewClickListener = onClickListener;
                ((ListCardModel) null).hashCode();
                break;
        }
        return this;
    }

    /**
     * super.id sets the stable id that Epoxy uses to match this row across model updates.
     * Returning this keeps the ListCardModel type for chaining.
     */
    public ListCardModel idLong(long id) {
        int n = 2 % 2;
        int n0 = guardCounter;
        int n1 = ((n0 | 0x13) << 1) - (n0 ^ 0x13);
        guardState = n1 % 128;
        switch (n1 % 2 == 0 ? 1 : 0) {
            case 1:
                super.id(id);
                ((ListCardModel) null).hashCode();
                break;
            default:
                super.id(id);
                break;
        }
        int n2 = guardState + 52 - 1;
        guardCounter = n2 % 128;
        return this;
    }

    /**
     * super.id(CharSequence) derives the numeric id from the given text, so equal texts give equal
     * ids.
     */
    public ListCardModel idCharSequence(CharSequence charSequence) {
        int n = 2 % 2;
        int n0 = guardState + 108 - 1;
        guardCounter = n0 % 128;
        switch (n0 % 2 != 0 ? 1 : 0) {
            case 0:
                super.id(charSequence);
                break;
            default:
                super.id(charSequence);
                int length = ((Object[]) null).length;
                break;
        }
        int n1 = guardState + 4 - 1;
        guardCounter = n1 % 128;
        return this;
    }

    /**
     * Returns the layout resource inflated for this model when no other layout is set.
     */
    @Override
    public int getDefaultLayout() {
        int n = 2 % 2;
        int n0 = guardState;
        int n1 = ((n0 | 5) << 1) - (n0 ^ 5);
        guardCounter = n1 % 128;
        int n2 = guardCounter + 39;
        guardState = n2 % 128;
        return tw.com.galvonex.easyhami.R.layout.model_cards_epoxy_list_card;
    }

    /**
     * Checks run in order: identity, then type, then super.equals for the base model's state, then
     * each property. Drawables, listeners and point are compared by null-ness, ints and booleans
     * by value, and cardName and cardNumber with null-safe String.equals. The first difference
     * returns false.
     */
    @Override
    public boolean equals(Object obj) {
        int n = 2 % 2;
        int n0 = guardState + 18 - 1;
        guardCounter = n0 % 128;
        if (obj == this) {
            int n1 = guardCounter;
            int n2 = (n1 ^ 0x35) + ((n1 & 0x35) << 1);
            guardState = n2 % 128;
            switch (n2 % 2 == 0 ? 36 : 78) {
                case 36:
                    return false;
                default:
                    return true;
            }
        }
        if (!(obj instanceof ListCardModel)) {
            int n3 = guardState;
            int n4 = ((n3 | 0x75) << 1) - (n3 ^ 0x75);
            guardCounter = n4 % 128;
            if (n4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }
        // Delegating to the base class first means two models with different ids or layouts differ
        // before any card property is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        ListCardModel listCardModel = (ListCardModel) obj;
        int n5;
        if (this.visibilityListener == null) {
            int n6 = guardState;
            int n7 = (n6 ^ 0x65) + ((n6 & 0x65) << 1);
            guardCounter = n7 % 128;
            n5 = 1;
        } else {
            n5 = 0;
        }
        int n8;
        if (listCardModel.visibilityListener == null) {
            int n9 = guardCounter;
            int n10 = ((n9 | 0x5f) << 1) - (n9 ^ 0x5f);
            guardState = n10 % 128;
            n8 = n10 % 2 == 0 ? 0 : 1;
        } else {
            n8 = 0;
        }
        if (n5 != n8) {
            return false;
        }
        int n11;
        if (this.clickListener == null) {
            int n12 = guardState + 102 - 1;
            guardCounter = n12 % 128;
            n11 = 1;
        } else {
            n11 = 0;
        }
        // The bound listener is compared the same way: only whether each side is null.
        if (n11 != (listCardModel.clickListener == null ? 1 : 0)) {
            return false;
        }
        int n13;
        if (this.imageDrawable == null) {
            int n14 = guardState + 46 - 1;
            guardCounter = n14 % 128;
            n13 = 1;
        } else {
            n13 = 0;
        }
        int n15;
        if (listCardModel.imageDrawable == null) {
            int n16 = guardState;
            int n17 = ((n16 | 0x11) << 1) - (n16 ^ 0x11);
            guardCounter = n17 % 128;
            n15 = 1;
        } else {
            n15 = 0;
        }
        if (n13 != n15) {
            return false;
        }
        if (this.cardTypeTitle != listCardModel.cardTypeTitle) {
            int n18 = guardState;
            int n19 = (n18 ^ 0x69) + ((n18 & 0x69) << 1);
            guardCounter = n19 % 128;
            return false;
        }
        int n20;
        if (this.rightIconImage == null) {
            int n21 = guardCounter;
            int n22 = ((n21 | 0x7d) << 1) - (n21 ^ 0x7d);
            guardState = n22 % 128;
            n20 = n22 % 2 == 0 ? 0 : 1;
        } else {
            n20 = 0;
            int n23 = guardState;
            int n24 = (n23 & 0x5d) + (n23 | 0x5d);
            guardCounter = n24 % 128;
        }
        int n25 = listCardModel.rightIconImage == null ? 1 : 0;
        if (n20 != n25) {
            int n26 = guardCounter;
            int n27 = (n26 & 0x15) + (n26 | 0x15);
            guardState = n27 % 128;
            if (n27 % 2 == 0) {
                ((ListCardModel) null).hashCode();
            }
            return false;
        }
        if (this.showTitleAndIcon != listCardModel.showTitleAndIcon) {
            return false;
        }
        // Null-safe text comparison: "A" against "B" returns false, null against null passes, and
        // null against "A" returns false.
        if (this.cardName != null ? !this.cardName.equals(listCardModel.cardName) : listCardModel.cardName != null) {
            int n28 = guardCounter + 98 - 1;
            guardState = n28 % 128;
            return false;
        }
        if (this.cardNumber != null) {
            if (!this.cardNumber.equals(listCardModel.cardNumber)) {
                return false;
            }
        } else if (listCardModel.cardNumber != null) {
            return false;
        }
        if (this.showCardNumberView != listCardModel.showCardNumberView) {
            int n29 = guardState;
            int n30 = (n29 ^ 0x73) + ((n29 & 0x73) << 1);
            guardCounter = n30 % 128;
            return false;
        }
        int n31;
        if (this.cardInfoClickListener == null) {
            int n32 = guardCounter + 115;
            guardState = n32 % 128;
            n31 = 1;
        } else {
            n31 = 0;
        }
        int n33 = listCardModel.cardInfoClickListener == null ? 1 : 0;
        if (n31 != n33) {
            int n34 = guardCounter;
            int n35 = (n34 ^ 0x3b) + ((n34 & 0x3b) << 1);
            guardState = n35 % 128;
            return false;
        }
        if (this.showPointView != listCardModel.showPointView) {
            return false;
        }
        if (this.pointTypeForImageView != listCardModel.pointTypeForImageView) {
            return false;
        }
        if (this.showPointTypeView != listCardModel.showPointTypeView) {
            int n36 = guardCounter + 120 - 1;
            guardState = n36 % 128;
            switch (n36 % 2 == 0 ? 40 : 57) {
                case 40:
                    return true;
                default:
                    return false;
            }
        }
        int n37;
        if (this.point == null) {
            int n38 = guardCounter + 71;
            guardState = n38 % 128;
            n37 = 1;
        } else {
            n37 = 0;
        }
        int n39;
        if (listCardModel.point == null) {
            n39 = 1;
        } else {
            n39 = 0;
            int n40 = guardCounter + 96 - 1;
            guardState = n40 % 128;
        }
        if (n37 != n39) {
            return false;
        }
        int n41;
        if (this.refreshPointViewClickListener == null) {
            int n42 = guardCounter;
            int n43 = ((n42 | 5) << 1) - (n42 ^ 5);
            guardState = n43 % 128;
            n41 = n43 % 2 == 0 ? 0 : 1;
        } else {
            n41 = 0;
        }
        int n44;
        if (listCardModel.refreshPointViewClickListener == null) {
            int n45 = guardState + 49;
            guardCounter = n45 % 128;
            n44 = 1;
        } else {
            n44 = 0;
        }
        if (n41 == n44) {
            return true;
        }
        int n46 = guardCounter;
        int n47 = (n46 & 0xb) + (n46 | 0xb);
        guardState = n47 % 128;
        return false;
    }

    /**
     * Starts from super.hashCode() and, for each property in the order equals checks it, computes
     * (hash + term) * 31. The term is 1 or 0 for a non-null drawable, listener or point, the int
     * itself, 1 or 0 for a boolean, or a String's hashCode (0 for null). Int arithmetic wraps on
     * overflow, which a hash tolerates.
     */
    @Override
    public int hashCode() {
        int n = 2 % 2;
        int n0 = super.hashCode() * 31;
        int n1;
        if (this.visibilityListener != null) {
            int n2 = guardCounter;
            int n3 = (n2 ^ 0x57) + ((n2 & 0x57) << 1);
            guardState = n3 % 128;
            n1 = 1;
        } else {
            n1 = 0;
        }
        int n4 = (n0 + n1) * 31;
        int n5;
        if (this.clickListener != null) {
            int n6 = guardState;
            int n7 = ((n6 | 5) << 1) - (n6 ^ 5);
            guardCounter = n7 % 128;
            n5 = 1;
        } else {
            n5 = 0;
        }
        // (a & b) + (a | b) is a + b, so this adds the clickListener flag before multiplying.
        int n8 = ((n4 & n5) + (n4 | n5)) * 31;
        int n9;
        if (this.imageDrawable != null) {
            int n10 = guardState;
            int n11 = ((n10 | 0x2b) << 1) - (n10 ^ 0x2b);
            guardCounter = n11 % 128;
            n9 = n11 % 2 != 0 ? 0 : 1;
        } else {
            n9 = 0;
        }
        // Since ~x is -x - 1, n8 - ~n9 - 1 simplifies to n8 + n9, adding the image flag.
        int n12 = (n8 - ~-(-n9) - 1) * 31;
        int n13 = -this.cardTypeTitle;
        // With n13 = -cardTypeTitle, (-n13 & n12) + (n12 | -n13) is n12 + cardTypeTitle.
        int n14 = (-n13 & n12) + (n12 | -n13);
        int n15 = guardState + 8 - 1;
        guardCounter = n15 % 128;
        int n16;
        int n17;
        if (n15 % 2 != 0) {
            n16 = 53 / n14;
            n17 = this.rightIconImage != null ? 1 : 0;
        } else {
            n16 = n14 * 31;
            n17 = this.rightIconImage == null ? 0 : 1;
        }
        int n18 = (n16 + n17) * 31;
        // The same ~ identity adds 1 when showTitleAndIcon is true, and 0 otherwise.
        int n19 = (n18 - ~-(-(this.showTitleAndIcon ? 1 : 0)) - 1) * 31;
        int n20;
        if (this.cardName != null) {
            int n21 = guardCounter;
            int n22 = (n21 & 0x1b) + (n21 | 0x1b);
            guardState = n22 % 128;
            n20 = this.cardName.hashCode();
        } else {
            n20 = 0;
        }
        int n23 = (n19 + n20) * 31;
        int n24 = this.cardNumber != null ? this.cardNumber.hashCode() : 0;
        // ((a | b) << 1) - (a ^ b) is a + b, so this adds the card number's hash, or 0 for null.
        int n25 = (((n23 | n24) << 1) - (n23 ^ n24)) * 31;
        int n26;
        if (this.showCardNumberView) {
            int n27 = guardState + 42 - 1;
            guardCounter = n27 % 128;
            n26 = 1;
        } else {
            n26 = 0;
            int n28 = guardState;
            int n29 = (n28 & 0x29) + (n28 | 0x29);
            guardCounter = n29 % 128;
        }
        // n25 - ~n26 - 1 is n25 + n26, adding the card-number-view flag.
        int n30 = (n25 - ~n26 - 1) * 31;
        int n31;
        if (this.cardInfoClickListener != null) {
            n31 = 1;
            int n32 = guardState + 15;
            guardCounter = n32 % 128;
        } else {
            n31 = 0;
        }
        int n33 = (((n30 | n31) << 1) - (n30 ^ n31)) * 31;
        int n34 = this.showPointView ? 1 : 0;
        int n35 = (n33 - ~-(-n34) - 1) * 31;
        int n36 = -this.pointTypeForImageView;
        // As with cardTypeTitle, this adds pointTypeForImageView to n35.
        int n37 = (-n36 & n35) + (n35 | -n36);
        int n38 = guardCounter + 92 - 1;
        guardState = n38 % 128;
        int n39;
        if (n38 % 2 == 0) {
            n39 = 123 << n37;
        } else {
            n39 = n37 * 31;
        }
        int n40;
        if (this.showPointTypeView) {
            n40 = 1;
        } else {
            n40 = 0;
            int n41 = guardCounter;
            int n42 = (n41 & 0x17) + (n41 | 0x17);
            guardState = n42 % 128;
        }
        int n43 = -n40;
        // -n43 is n40 itself, so this adds the showPointTypeView flag to n39 by the XOR-plus-carry
        // identity.
        int n44 = ((-n43 ^ n39) + ((n39 & -n43) << 1)) * 31;
        int n45;
        if (this.point != null) {
            n45 = 1;
            int n46 = guardCounter;
            int n47 = (n46 ^ 0x1d) + ((n46 & 0x1d) << 1);
            guardState = n47 % 128;
        } else {
            n45 = 0;
        }
        int n48 = -n45;
        int n49 = ((-n48 & n44) + (n44 | -n48)) * 31;
        int n50;
        if (this.refreshPointViewClickListener != null) {
            int n51 = guardCounter;
            int n52 = (n51 & 0x59) + (n51 | 0x59);
            guardState = n52 % 128;
            n50 = 1;
        } else {
            n50 = 0;
        }
        int n53 = -n50;
        // The last term, the refresh listener's null-ness flag, is added without a final
        // multiplication by 31.
        int n54 = (-n53 ^ n49) + ((n49 & -n53) << 1);
        int n55 = guardCounter;
        int n56 = ((n55 | 3) << 1) - (n55 ^ 3);
        guardState = n56 % 128;
        if (n56 % 2 == 0) {
            ((ListCardModel) null).hashCode();
        }
        return n54;
    }

    /**
     * Builds a debug description: each property value follows a label produced by decode, in the
     * same order as equals, and the base class's toString() ends it. Null fields appear as
     * StringBuilder renders null.
     */
    @Override
    public String toString() {
        int n = 2 % 2;
        StringBuilder stringBuilder = new StringBuilder().append(decode(42, '\u405b', 377).intern()).append(this.imageDrawable);
        String string = decode(20, '\u9363', 419).intern();
        int n0 = guardCounter;
        int n1 = (n0 & 0x69) + (n0 | 0x69);
        guardState = n1 % 128;
        StringBuilder stringBuilder0;
        String string0;
        switch (n1 % 2 == 0 ? 0 : 1) {
            case 0:
                stringBuilder0 = stringBuilder.append(string).append(this.cardTypeTitle).append(decode(66, '\u81d0', 6954).intern()).append(this.rightIconImage);
                string0 = decode(72, '\u5d2f', 21653);
                break;
            default:
                stringBuilder0 = stringBuilder.append(string).append(this.cardTypeTitle).append(decode(26, '\u81d0', 439).intern()).append(this.rightIconImage);
                string0 = decode(27, '\u5d2f', 465);
                break;
        }
        int n2 = guardCounter + 31;
        guardState = n2 % 128;
        StringBuilder stringBuilder1;
        int length;
        int offset;
        switch (n2 % 2 == 0 ? 0 : 1) {
            case 1:
                stringBuilder1 = stringBuilder0.append(string0.intern()).append(this.showTitleAndIcon).append(decode(18, '\u93b5', 492).intern()).append(this.cardName);
                length = 20;
                offset = 510;
                break;
            default:
                stringBuilder1 = stringBuilder0.append(string0.intern()).append(this.showTitleAndIcon).append(decode(37, '\u93b5', 23459).intern())
                        .append(this.cardName);
                length = 93;
                offset = 28983;
                break;
        }
        // Some labels are decoded with a zero key, so only the XOR with i * xorKey changes their
        // stored chars.
        StringBuilder stringBuilder2 = stringBuilder1.append(decode(length, '\0', offset).intern()).append(this.cardNumber)
                .append(decode(29, '\0', 530).intern()).append(this.showCardNumberView);
        int n3 = guardState;
        int n4 = (n3 & 0x21) + (n3 | 0x21);
        guardCounter = n4 % 128;
        StringBuilder stringBuilder3;
        int length0;
        switch (n4 % 2 != 0 ? 1 : 0) {
            case 1:
                stringBuilder3 = stringBuilder2.append(decode(40, '\uc3f8', 2878).intern()).append(this.cardInfoClickListener)
                        .append(decode(26, '\0', 32080).intern()).append(this.showPointView);
                length0 = 25;
                break;
            default:
                stringBuilder3 = stringBuilder2.append(decode(40, '\uc3f8', 559).intern()).append(this.cardInfoClickListener)
                        .append(decode(24, '\0', 599).intern()).append(this.showPointView);
                length0 = 28;
                break;
        }
        StringBuilder stringBuilder4 = stringBuilder3.append(decode(length0, '\u6896', 623).intern()).append(this.pointTypeForImageView)
                .append(decode(28, '\0', 651).intern()).append(this.showPointTypeView);
        int n5 = guardState;
        int n6 = ((n5 | 0x1b) << 1) - (n5 ^ 0x1b);
        guardCounter = n6 % 128;
        StringBuilder stringBuilder5 = stringBuilder4.append(decode(15, '\u37e4', 679).intern()).append(this.point)
                .append(decode(48, '\0', 694).intern());
        // The refresh listener is appended through its own toString(), so the output shows an
        // object identity rather than its behaviour.
        View.OnClickListener onClickListener = this.refreshPointViewClickListener;
        int n7 = guardState;
        int n8 = (n7 & 0x15) + (n7 | 0x15);
        guardCounter = n8 % 128;
        String result;
        switch (n8 % 2 != 0 ? 0 : 1) {
            case 0:
                result = stringBuilder5.append(onClickListener).append(decode(0, '\0', 18364).intern()).append(super.toString())
                        .toString();
                break;
            default:
                result = stringBuilder5.append(onClickListener).append(decode(1, '\0', 742).intern()).append(super.toString()).toString();
                break;
        }
        int n9 = guardState;
        int n10 = ((n9 | 0x51) << 1) - (n9 ^ 0x51);
        guardCounter = n10 % 128;
        return result;
    }

    /**
     * Returns the full span count whatever the position or item count, so in a grid layout each
     * card fills an entire row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        int n = 2 % 2;
        int n0 = guardState;
        int n1 = (n0 ^ 9) + ((n0 & 9) << 1);
        guardCounter = n1 % 128;
        if (n1 % 2 != 0) {
            int n2 = 9 / 0;
        }
        int n3 = guardCounter;
        int n4 = (n3 & 0x23) + (n3 | 0x23);
        guardState = n4 % 128;
        if (n4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return totalSpanCount;
    }

    // Decodes length chars of encodedChars starting at offset with the XOR key.
    private static String decode(int length, char key, int offset) {
        int n = 2 % 2;
        int n0 = guardState + 105;
        guardCounter = n0 % 128;
        // Requires offset + length to be within encodedChars; otherwise the loop throws an
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            // Since * binds tighter than ^, this XORs the stored char with i * xorKey and with key
            // as longs, then narrows the result to char, so only the low 16 bits matter. For i = 0
            // the middle term is 0, and the first char depends only on the stored char and key.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorKey ^ key);
            i++;
            int n1 = guardState + 55;
            guardCounter = n1 % 128;
            if (n1 % 2 != 0) {
                int n2 = 2 / 4;
            }
        }
        return new String(chars);
    }
}
