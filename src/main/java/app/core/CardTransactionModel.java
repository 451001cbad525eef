/*
 * An Epoxy model for a card transaction row: it holds a merchant name, date, id, amount and click
 * listener, and names the layout that Epoxy inflates for it. Each setter calls onMutation before
 * it stores its value and returns this, so calls can be chained while the model is built. Epoxy
 * then drives bind and unbind, which hand the cast holder to bindHolder and unbindHolder; both
 * check that the model has not changed since it was added. equals and hashCode compare the
 * listeners only by whether they are set and compare the other fields by value. Two static
 * counters are shared by every instance and advanced inside nearly every method.
 */
package app.core;

import com.airbnb.epoxy.GeneratedModel;
import android.view.View;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_model_class.CardTransactionItemModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Model for the model_card_transaction_item layout.
 */
public class CardTransactionModel extends CardTransactionItemModel implements GeneratedModel {
    // Counters advanced on every call; some of their values make a call throw
    private static int stateIndex = 0;
    /**
     * Both counters stay within 0 to 127, because each update adds a constant below 128 to an
     * earlier counter value and reduces the sum modulo 128. Being static, they are one pair for
     * every instance and method of this class. For example, with stateIndex at 0, bind sets
     * nextStateIndex to (0 + 67) % 128 = 67.
     */
    private static int nextStateIndex = 1;
    /**
     * Read only by decodeString, which mixes it into every character it produces.
     */
    private static long decodeKey = -693989129255607286L;
    // 設定綁定接口
    private OnModelBoundListener<CardTransactionModel, CardTransactionItemHolder> bindListener;
    /**
     * Both listener fields take part in equals and hashCode only through whether they are null,
     * never through which listener object they hold.
     */
    private OnModelUnboundListener<CardTransactionModel, CardTransactionItemHolder> unbindListener;

    @Override
    public void bind(EpoxyViewHolder holderBase, Object object, int i) {
        int i2 = 2 % 2;
        nextStateIndex = (stateIndex + 67) % 128;
        // The Object that Epoxy passes in is cast to CardTransactionItemHolder, so a holder of any
        // other type fails here with a ClassCastException before any binding work runs.
        bindHolder(holderBase, (CardTransactionItemHolder) object, i);
        int i3 = stateIndex + 27;
        nextStateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((CardTransactionModel) null).superHashCode();
        }
    }

    @Override
    public void unbind(Object object, int i) {
        int i2 = 2 % 2;
        nextStateIndex = (stateIndex + 59) % 128;
        // Unbinding uses the same cast and forwards the position, so the mutation check in
        // unbindHolder reports the same position that bind saw.
        unbindHolder((CardTransactionItemHolder) object, i);
        int i3 = nextStateIndex + 43;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((CardTransactionModel) null).superHashCode();
        }
    }

    @Override
    protected BaseFragment createNewHolder() {
        int i = 2 % 2;
        stateIndex = (nextStateIndex + 117) % 128;
        // The holder comes from createHolder, so a subclass that overrides createHolder changes
        // the holder Epoxy receives here.
        CardTransactionItemHolder holder = createHolder();
        int i1 = stateIndex + 69;
        nextStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 33 / 0;
        }
        return holder;
    }

    @Override
    public EpoxyModel id(long id) {
        int i = 2 % 2;
        int i1 = nextStateIndex + 49;
        stateIndex = i1 % 128;
        // Both id overloads forward to setId or setIdText, which call super.id and return this
        // same instance, so the model returned to the caller is the one whose id was set.
        CardTransactionModel model = setId(id);
        if (i1 % 2 != 0) {
            int i2 = 18 / 0;
        }
        return model;
    }

    @Override
    public EpoxyModel id(CharSequence text) {
        int i = 2 % 2;
        stateIndex = (nextStateIndex + 119) % 128;
        CardTransactionModel model = setIdText(text);
        nextStateIndex = (stateIndex + 77) % 128;
        return model;
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        int i = 2 % 2;
        int i1 = stateIndex + 109;
        nextStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            // The model is registered through super.addTo first, and only then does
            // addWithDebugValidation run, so the later validateStateHasNotChangedSinceAdded checks
            // compare against the state the model had when it was added.
            super.addTo(modelGroup);
            addWithDebugValidation(modelGroup);
            ((CardTransactionModel) null).superHashCode();
        } else {
            super.addTo(modelGroup);
            addWithDebugValidation(modelGroup);
        }
    }

    public void bindHolder(EpoxyViewHolder epoxyHolder, CardTransactionItemHolder cardTransactionItemHolder, int i) {
        int i2 = 2 % 2;
        nextStateIndex = (stateIndex + 89) % 128;
        // The position i goes along with a message string, so Epoxy can name the position of a
        // model that was changed while it was bound.
        validateStateHasNotChangedSinceAdded(decodeString(new char[]{}).intern(), i);
        stateIndex = (nextStateIndex + 57) % 128;
    }

    public void unbindHolder(CardTransactionItemHolder cardTransactionItemHolder, int i) {
        int i2 = 2 % 2;
        int i1 = stateIndex + 93;
        nextStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            // Unbinding repeats the check made at bind time, so a change made while the view was
            // on screen is reported on unbind as well.
            validateStateHasNotChangedSinceAdded(decodeString(new char[]{}).intern(), i);
            ((CardTransactionModel) null).superHashCode();
        } else {
            validateStateHasNotChangedSinceAdded(decodeString(new char[]{}).intern(), i);
        }
    }

    public CardTransactionModel setMerchantName(String str) {
        int i = 2 % 2;
        stateIndex = (nextStateIndex + 77) % 128;
        // onMutation runs before the field is assigned, so Epoxy can refuse the change before the
        // new merchant name is stored on a model that is already added to a controller.
        onMutation();
        this.merchantName = str;
        nextStateIndex = (stateIndex + 115) % 128;
        return this;
    }

    public CardTransactionModel setTransactionDate(String str) {
        int i = 2 % 2;
        nextStateIndex = (stateIndex + 35) % 128;
        // Same order as setMerchantName: the mutation check runs first and the date is stored only
        // if it passes.
        onMutation();
        this.transactionDate = str;
        nextStateIndex = (stateIndex + 109) % 128;
        return this;
    }

    public CardTransactionModel setTransactionId(String str) {
        int i = 2 % 2;
        stateIndex = (nextStateIndex + 91) % 128;
        onMutation();
        // The id stored here is a plain field compared in equals and hashCode; it is separate from
        // the Epoxy model id set by setId and setIdText.
        this.transactionId = str;
        int i1 = nextStateIndex + 103;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 2 / 0;
        }
        return this;
    }

    public CardTransactionModel setTransactionAmount(double d) {
        int i = 2 % 2;
        int i1 = stateIndex + 79;
        nextStateIndex = i1 % 128;
        onMutation();
        // The amount is kept as a double, and equals compares it with Double.compare rather than
        // with ==.
        this.transactionAmount = d;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public CardTransactionModel setClickListener(View.OnClickListener onClickListener) {
        int i = 2 % 2;
        nextStateIndex = (stateIndex + 107) % 128;
        onMutation();
        // Only whether a listener is set affects equals and hashCode, so swapping one listener for
        // another does not make Epoxy see a changed model.
        this.clickListener = onClickListener;
        nextStateIndex = (stateIndex + 27) % 128;
        return this;
    }

    public CardTransactionModel setId(long id) {
        int i = 2 % 2;
        int i1 = stateIndex + 61;
        nextStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            super.id(id);
            ((CardTransactionModel) null).superHashCode();
        } else {
            // setId and setIdText route to the two EpoxyModel.id overloads and then return this
            // typed as CardTransactionModel for chaining.
            super.id(id);
        }
        return this;
    }

    public CardTransactionModel setIdText(CharSequence charSequence) {
        int i = 2 % 2;
        int i1 = stateIndex + 89;
        nextStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            super.id(charSequence);
            ((CardTransactionModel) null).superHashCode();
        } else {
            super.id(charSequence);
        }
        return this;
    }

    protected CardTransactionItemHolder createHolder() {
        int i = 2 % 2;
        // Every call builds a new holder, and none is reused here; Epoxy decides when to ask for
        // one.
        CardTransactionItemHolder cardTransactionItemHolder = new CardTransactionItemHolder();
        nextStateIndex = (stateIndex + 121) % 128;
        return cardTransactionItemHolder;
    }

    @Override
    public int getDefaultLayout() {
        int i = 2 % 2;
        int i1 = stateIndex + 17;
        nextStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = stateIndex + 123;
        nextStateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 43 / 0;
        }
        // The layout Epoxy inflates for this model; the holder from createHolder binds to views of
        // this layout.
        return R.layout.model_card_transaction_item;
    }

    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        int i1 = stateIndex + 83;
        nextStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Identity short cut: a model always equals itself without any fields being compared.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CardTransactionModel)) {
            stateIndex = (nextStateIndex + 63) % 128;
            return false;
        }
        // The superclass compares the state it keeps itself before any of this class's fields are
        // looked at.
        if (!super.equals(obj)) {
            stateIndex = (nextStateIndex + 35) % 128;
            int i2 = stateIndex + 15;
            nextStateIndex = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 4 / 0;
            }
            return false;
        }
        CardTransactionModel cardTransactionModel = (CardTransactionModel) obj;
        int i3;
        // Each listener becomes 1 when null and 0 otherwise, so a model that has a bind listener
        // and one that lacks it are unequal even when every other field matches.
        if (this.bindListener == null) {
            stateIndex = (nextStateIndex + 29) % 128;
            i3 = 1;
        } else {
            i3 = 0;
        }
        int i4;
        if (cardTransactionModel.bindListener == null) {
            nextStateIndex = (stateIndex + 29) % 128;
            i4 = 1;
            nextStateIndex = (stateIndex + 23) % 128;
        } else {
            i4 = 0;
        }
        if (i3 != i4) {
            nextStateIndex = (stateIndex + 89) % 128;
            return false;
        }
        int i5;
        if (this.unbindListener == null) {
            int i6 = stateIndex + 99;
            nextStateIndex = i6 % 128;
            i5 = i6 % 2 == 0 ? 0 : 1;
        } else {
            i5 = 0;
            nextStateIndex = (stateIndex + 67) % 128;
        }
        int i6 = cardTransactionModel.unbindListener == null ? 1 : 0;
        if (i5 != i6) {
            return false;
        }
        boolean merchantNameDiffers;
        // The string fields are compared null-safely: two nulls count as equal, while a null and a
        // non-null value count as unequal.
        if (this.merchantName != null) {
            int i7 = nextStateIndex + 7;
            stateIndex = i7 % 128;
            boolean equals = this.merchantName.equals(cardTransactionModel.merchantName);
            if (i7 % 2 != 0) {
                ((CardTransactionModel) null).superHashCode();
            }
            merchantNameDiffers = !equals;
        } else {
            merchantNameDiffers = cardTransactionModel.merchantName != null;
        }
        if (merchantNameDiffers) {
            int i7 = stateIndex + 75;
            nextStateIndex = i7 % 128;
            if (i7 % 2 == 0) {
                ((CardTransactionModel) null).superHashCode();
            }
            return false;
        }
        if (this.transactionDate != null) {
            int i7 = stateIndex + 11;
            nextStateIndex = i7 % 128;
            boolean equals = this.transactionDate.equals(cardTransactionModel.transactionDate);
            if (i7 % 2 == 0) {
                ((CardTransactionModel) null).superHashCode();
            }
            if (!equals) {
                return false;
            }
        } else if (cardTransactionModel.transactionDate != null) {
            return false;
        }
        if (this.transactionId != null) {
            if (!this.transactionId.equals(cardTransactionModel.transactionId)) {
                return false;
            }
        } else if (cardTransactionModel.transactionId != null) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the bit pattern that hashCode uses for the amount.
        if (Double.compare(cardTransactionModel.transactionAmount, this.transactionAmount) != 0) {
            nextStateIndex = (stateIndex + 63) % 128;
            return false;
        }
        int i7;
        // The click listener is compared by presence alone, with 0 when it is set and 1 when it is
        // null.
        if (this.clickListener != null) {
            i7 = 0;
            stateIndex = (nextStateIndex + 125) % 128;
        } else {
            i7 = 1;
        }
        int i8;
        if (cardTransactionModel.clickListener == null) {
            stateIndex = (nextStateIndex + 95) % 128;
            i8 = 1;
        } else {
            i8 = 0;
        }
        if (i7 == i8) {
            return true;
        }
        int i9 = stateIndex + 43;
        nextStateIndex = i9 % 128;
        return i9 % 2 == 0;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i1 = stateIndex + 5;
        nextStateIndex = i1 % 128;
        int i2;
        if (i1 % 2 == 0) {
            i2 = 116 >>> super.hashCode();
        } else {
            i2 = super.hashCode() * 31;
        }
        // Here a set listener counts as 1 and a null one as 0; these flags, like the ones in
        // equals, depend only on presence.
        int i3 = this.bindListener != null ? 1 : 0;
        int i4 = (i2 + i3) * 31;
        int i5;
        if (this.unbindListener != null) {
            int i6 = stateIndex + 39;
            nextStateIndex = i6 % 128;
            i5 = i6 % 2 == 0 ? 0 : 1;
        } else {
            i5 = 0;
            stateIndex = (nextStateIndex + 83) % 128;
        }
        int i6 = (i4 + i5) * 31;
        int i7;
        if (this.merchantName != null) {
            stateIndex = (nextStateIndex + 47) % 128;
            i7 = this.merchantName.hashCode();
            nextStateIndex = (stateIndex + 29) % 128;
        } else {
            i7 = 0;
            nextStateIndex = (stateIndex + 107) % 128;
        }
        // The running total is multiplied by 31 before each field is added, and a null string adds
        // 0, so two models with the same null fields get the same contribution.
        int i8 = (i6 + i7) * 31 + (this.transactionDate != null ? this.transactionDate.hashCode() : 0);
        int hashCode;
        if (this.transactionId != null) {
            int i9 = nextStateIndex + 41;
            stateIndex = i9 % 128;
            hashCode = this.transactionId.hashCode();
            if (i9 % 2 != 0) {
                ((CardTransactionModel) null).superHashCode();
            }
        } else {
            hashCode = 0;
        }
        int i10 = i8 * 31 + hashCode;
        // The high and low 32 bits are folded together with XOR. For 1.0 the bits are
        // 0x3FF0000000000000, the high half is 0x3FF00000 and the low half is 0, so the amount
        // adds 0x3FF00000.
        long doubleToLongBits = Double.doubleToLongBits(this.transactionAmount);
        nextStateIndex = (stateIndex + 87) % 128;
        int i11 = i10 * 31 + (int) (doubleToLongBits >>> 32 ^ doubleToLongBits);
        int i12 = stateIndex + 101;
        nextStateIndex = i12 % 128;
        int i13;
        if (i12 % 2 == 0) {
            i13 = 31 >>> i11;
        } else {
            i13 = i11 * 31;
        }
        // The click listener adds 1 when set and 0 when null, which keeps the hash in line with
        // the presence check in equals.
        int i14 = this.clickListener != null ? 1 : 0;
        int result = i13 + i14;
        nextStateIndex = (stateIndex + 43) % 128;
        return result;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        // The text is built as a string from decodeString followed by a field, repeated for each
        // field in the same order as in equals, and ends with the superclass's own toString.
        StringBuilder builder = new StringBuilder();
        String s = decodeString(new char[]{}).intern();
        int i1 = stateIndex + 65;
        nextStateIndex = i1 % 128;
        StringBuilder append = builder.append(s).append(this.merchantName);
        String s1 = decodeString(new char[]{});
        if (i1 % 2 == 0) {
            int i2 = 21 / 0;
        }
        nextStateIndex = (stateIndex + 89) % 128;
        StringBuilder append2 = append.append(s1.intern()).append(this.transactionDate);
        char[] cs = {};
        int i3 = nextStateIndex + 11;
        stateIndex = i3 % 128;
        StringBuilder append3 = append2.append(decodeString(cs).intern()).append(this.transactionId);
        if (i3 % 2 != 0) {
            ((CardTransactionModel) null).superHashCode();
        }
        nextStateIndex = (stateIndex + 7) % 128;
        StringBuilder append4 = append3.append(decodeString(new char[]{}).intern()).append(this.transactionAmount)
                .append(decodeString(new char[]{}).intern());
        int i4 = stateIndex + 3;
        nextStateIndex = i4 % 128;
        StringBuilder append5 = append4.append(this.clickListener).append(decodeString(new char[]{}).intern());
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        String sb = append5.append(super.toString()).toString();
        stateIndex = (nextStateIndex + 103) % 128;
        return sb;
    }

    /**
     * The first element is a seed, and every later element is combined with its position, the seed
     * and decodeKey into one output character. The result is therefore one character shorter than
     * the input.
     */
    private static String decodeString(char[] charArr) {
        int i = 2 % 2;
        nextStateIndex = (stateIndex + 5) % 128;
        char c = charArr[0];
        // The output array leaves out room for the seed, so input index i is written to output
        // index i - 1.
        char[] cArr = new char[charArr.length - 1];
        int i2 = 1;
        while (i2 < charArr.length) {
            int i3 = nextStateIndex + 53;
            stateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                cArr[i2 >> 0] = (char) (int) ((charArr[i2] & i2 << c) / decodeKey);
                i2 += 35;
            } else {
                // Each output character is the input character XOR (position × seed) XOR
                // decodeKey, narrowed to a char.
                cArr[i2 - 1] = (char) (int) (charArr[i2] ^ i2 * c ^ decodeKey);
                i2++;
            }
        }
        return new String(cArr);
    }

    @Override
    public void onUnbind(Object object) {
        // Apart from advancing the shared counters, this hook does no unbinding work of its own.
        int i = 2 % 2;
        int i1 = stateIndex + 111;
        nextStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            ((CardTransactionModel) null).superHashCode();
        }
    }

    @Override
    public void onViewRecycled(BaseFragment holder) {
        // Recycling a view does not reset any field of the model; only the shared counters move.
        int i = 2 % 2;
        int i1 = nextStateIndex + 47;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((CardTransactionModel) null).superHashCode();
        }
    }

    // Called on a null reference by the methods above, so it throws a NullPointerException there
    private int superHashCode() {
        // Calls the EpoxyModel hashCode directly and so bypasses this class's field-based
        // override.
        return super.hashCode();
    }
}
