/*
 * Epoxy list model for one transaction row. Chained setters store the row's title, memo,
 * reference, status and click listener, and each calls onMutation before writing a field. A
 * controller adds the model through addTo. Epoxy then builds a holder via createViewHolder and
 * newHolder, binds through bindItem or bindView (both run validateStateHasNotChangedSinceAdded),
 * and clears the click listener on recycle or unbind. equals and hashCode cover the same fields
 * but compare listeners only by presence. Two static counters shared by every instance are
 * advanced modulo 128 in nearly every method.
 */
package app.core;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import tw.com.galvonex.easyhami.point.model.QueryTransactionModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class QueryTransactionItem extends QueryTransactionModel implements GeneratedModel {

    // rolling counters: rotatingIndex stays even and cycleIndex odd, so each parity check always takes the same branch
    private static int rotatingIndex = 0;
    /**
     * Both counters are reduced modulo 128 after each addition, so they stay within 0 to 127.
     * Example: cycleIndex 120 plus 55 gives 175, which wraps to 47. Being static, they are one
     * pair shared by all instances and threads.
     */
    private static int cycleIndex = 1;

    /**
     * Neither bound listener is compared by identity: equals and hashCode only look at whether
     * each is null.
     */
    private OnModelBoundListener<QueryTransactionItem, QueryTransactionModel.QueryTransactionHolder> onBoundListener;
    private OnModelUnboundListener<QueryTransactionItem, QueryTransactionModel.QueryTransactionHolder> onUnboundListener;

    @Override
    protected BaseFragment createViewHolder() {
        // Example with rotatingIndex 0: step is 17, so cycleIndex becomes 17. Later step is 17 +
        // 95 = 112, so rotatingIndex becomes 112.
        int step = rotatingIndex + 17;
        cycleIndex = step % 128;
        // newHolder also writes rotatingIndex, but that value is overwritten two lines below.
        QueryTransactionModel.QueryTransactionHolder holder = newHolder();
        step = cycleIndex + 95;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            int quotient = 53 / 0;
        }
        return holder;
    }

    protected QueryTransactionModel.QueryTransactionHolder newHolder() {
        // A fresh holder is built on every call; the model keeps no reference to it.
        QueryTransactionModel.QueryTransactionHolder holder = new QueryTransactionModel.QueryTransactionHolder();
        int step = cycleIndex + 93;
        rotatingIndex = step % 128;
        return holder;
    }

    @Override
    public int getLayoutId() {
        int step = rotatingIndex + 101;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            int quotient = 45 / 0;
        }
        step = rotatingIndex + 63;
        cycleIndex = step % 128;
        // The layout inflated for each row, returned regardless of the counter values.
        return tw.com.galvonex.easyhami.R.layout.model_point_querytransactions_item;
    }

    @Override
    public void onViewRecycled(Object holder) {
        int step = cycleIndex + 79;
        rotatingIndex = step % 128;
        // Recycling delegates to clearClickListener, the same step unbindItem takes, so both paths
        // leave the holder alike.
        clearClickListener((QueryTransactionModel.QueryTransactionHolder) holder);
        step = rotatingIndex + 93;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void clearClickListener(QueryTransactionModel.QueryTransactionHolder holder) {
        int step = rotatingIndex + 33;
        cycleIndex = step % 128;
        // The clearing itself is done by the superclass; this override only wraps it in counter
        // updates.
        super.clearClickListener(holder);
        step = rotatingIndex + 3;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            int quotient = 3 / 0;
        }
    }

    @Override
    public EpoxyModel withCaption(CharSequence caption) {
        int step = rotatingIndex + 97;
        cycleIndex = step % 128;
        // Goes through setCaption, which calls super.withCaption rather than this override. That
        // keeps the pair from recursing into each other, and the returned model keeps its
        // QueryTransactionItem type for chaining.
        QueryTransactionItem item = setCaption(caption);
        step = rotatingIndex + 107;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return item;
    }

    @Override
    public EpoxyModel withIdentifier(long identifier) {
        int step = cycleIndex + 109;
        rotatingIndex = step % 128;
        // Same delegation as withCaption: setIdentifier calls the EpoxyModel version directly, so
        // there is no loop back to this method.
        QueryTransactionItem item = setIdentifier(identifier);
        step = rotatingIndex + 99;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            int quotient = 17 / 0;
        }
        return item;
    }

    public QueryTransactionItem setTitle(String nameText) {
        int step = rotatingIndex + 87;
        cycleIndex = step % 128;
        if (step % 2 != 0) {
            // onMutation runs before the write, so Epoxy can reject a change made after the model
            // was added to a controller before the field actually changes. nameText is inherited
            // from QueryTransactionModel.
            onMutation();
            super.nameText = nameText;
        } else {
            onMutation();
            super.nameText = nameText;
            ((QueryTransactionItem) null).hashCode();
        }
        step = cycleIndex + 87;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            ((QueryTransactionItem) null).hashCode();
        }
        return this;
    }

    public QueryTransactionItem setMemo(String memo) {
        int step = rotatingIndex + 43;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            onMutation();
            this.memo = memo;
            int length = ((Object[]) null).length;
        } else {
            onMutation();
            // Same order as the other setters: the mutation check comes first, then the memo field
            // is written.
            this.memo = memo;
        }
        return this;
    }

    public QueryTransactionItem setReference(String reference) {
        int step = cycleIndex + 123;
        rotatingIndex = step % 128;
        onMutation();
        // Reference follows the same check-then-write order and returns this for chaining.
        this.reference = reference;
        step = cycleIndex + 25;
        rotatingIndex = step % 128;
        return this;
    }

    public QueryTransactionItem setStatus(String status) {
        int step = rotatingIndex + 1;
        cycleIndex = step % 128;
        if (step % 2 != 0) {
            onMutation();
            // Status is stored the same way. null is accepted and later compares equal only to
            // null.
            this.status = status;
        } else {
            onMutation();
            this.status = status;
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public QueryTransactionItem setClickListener(OnModelClickListener<QueryTransactionItem, QueryTransactionModel.QueryTransactionHolder> listener) {
        int step = cycleIndex + 55;
        rotatingIndex = step % 128;
        onMutation();
        // A null listener clears clickListener instead of wrapping null, and also counts as
        // "absent" in equals and hashCode.
        if (listener == null) {
            step = cycleIndex + 103;
            rotatingIndex = step % 128;
            clickListener = null;
            step = rotatingIndex + 1;
            cycleIndex = step % 128;
            return this;
        }
        // The model-aware listener is wrapped in Epoxy's adapter so it can be stored in the
        // inherited clickListener field.
        WrappedEpoxyModelClickListener clickAdapter = new WrappedEpoxyModelClickListener<>(listener);
        clickListener = clickAdapter;
        return this;
    }

    public QueryTransactionItem setIdentifier(long identifier) {
        int step = rotatingIndex + 1;
        cycleIndex = step % 128;
        // Calls the EpoxyModel implementation, not the withIdentifier override, which delegates
        // back here.
        super.withIdentifier(identifier);
        step = cycleIndex + 67;
        rotatingIndex = step % 128;
        return this;
    }

    public QueryTransactionItem setCaption(CharSequence caption) {
        int step = rotatingIndex + 99;
        cycleIndex = step % 128;
        // Calls the EpoxyModel implementation directly, avoiding the withCaption override that
        // calls this method.
        super.withCaption(caption);
        step = rotatingIndex + 93;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            ((QueryTransactionItem) null).hashCode();
        }
        return this;
    }

    @Override
    public void bindItem(Object holder, int position) {
        int step = cycleIndex + 11;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            // bindText runs the post-add state check for this position. The holder is only cast,
            // never written.
            bindText((QueryTransactionModel.QueryTransactionHolder) holder, position);
            int quotient = 22 / 0;
        } else {
            bindText((QueryTransactionModel.QueryTransactionHolder) holder, position);
        }
        step = rotatingIndex + 51;
        cycleIndex = step % 128;
    }

    @Override
    public void bindView(EpoxyViewHolder holder, Object object, int position) {
        int step = rotatingIndex + 79;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            // Forwards the Epoxy holder and the cast row holder to bindField. There the state
            // check runs with the adapter position.
            bindField(holder, (QueryTransactionModel.QueryTransactionHolder) object, position);
            int length = ((Object[]) null).length;
        } else {
            bindField(holder, (QueryTransactionModel.QueryTransactionHolder) object, position);
        }
        step = rotatingIndex + 115;
        cycleIndex = step % 128;
    }

    public void bindField(EpoxyViewHolder holder, QueryTransactionModel.QueryTransactionHolder holderX, int position) {
        int step = rotatingIndex + 41;
        cycleIndex = step % 128;
        // validateStateHasNotChangedSinceAdded compares the model's hash with the one recorded by
        // addWithDebugValidation. It uses the decoded text as its message and position to identify
        // the row.
        validateStateHasNotChangedSinceAdded(decrypt(76, '\0', 0).intern(), position);
        step = cycleIndex + 1;
        rotatingIndex = step % 128;
    }

    public void bindText(QueryTransactionModel.QueryTransactionHolder holder, int position) {
        int step = rotatingIndex + 103;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            // The branches differ only in which decoded message they pass; both report the same
            // position.
            validateStateHasNotChangedSinceAdded(decrypt(102, '\udc0b', 78).intern(), position);
        } else {
            validateStateHasNotChangedSinceAdded(decrypt(43, '\udc0b', 76).intern(), position);
        }
        step = cycleIndex + 53;
        rotatingIndex = step % 128;
    }

    @Override
    public void unbindItem(BaseFragment holder) {
        int step = cycleIndex + 1;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            // Unbinding clears the click listener, matching what onViewRecycled does.
            clearClickListener((QueryTransactionModel.QueryTransactionHolder) holder);
            int length = ((Object[]) null).length;
        } else {
            clearClickListener((QueryTransactionModel.QueryTransactionHolder) holder);
        }
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        int step = cycleIndex + 53;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            // super.addTo registers the model with the controller. addWithDebugValidation then
            // records the controller and current hash, so later mutations and binds can be checked
            // against them.
            super.addTo(modelGroup);
            addWithDebugValidation(modelGroup);
            int quotient = 88 / 0;
        } else {
            super.addTo(modelGroup);
            addWithDebugValidation(modelGroup);
        }
    }

    @Override
    public boolean equals(Object o1) {
        // An identity match returns before any field or counter is touched.
        if (o1 == this) {
            return true;
        }
        int step;
        if (!(o1 instanceof QueryTransactionItem)) {
            step = rotatingIndex + 45;
            cycleIndex = step % 128;
            return false;
        }
        // State compared by the superclass must match before this class's fields are examined.
        if (!super.equals(o1)) {
            step = cycleIndex + 49;
            rotatingIndex = step % 128;
            return false;
        }
        QueryTransactionItem that = (QueryTransactionItem) o1;
        if (onBoundListener == null) {
            step = cycleIndex + 21;
            rotatingIndex = step % 128;
        }
        // Listeners match when both are set or both are null; which listener instance is held
        // never matters.
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            step = cycleIndex + 13;
            rotatingIndex = step % 128;
            step = cycleIndex + 71;
            rotatingIndex = step % 128;
            return false;
        }
        if (that.onUnboundListener == null) {
            step = cycleIndex + 61;
            rotatingIndex = step % 128;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            step = rotatingIndex + 83;
            cycleIndex = step % 128;
            return false;
        }
        // Every data field follows one rule: null equals only null, and otherwise the field's own
        // equals decides.
        if (transaction != null) {
            step = rotatingIndex + 89;
            cycleIndex = step % 128;
            boolean same;
            if (step % 2 == 0) {
                same = transaction.equals(that.transaction);
                int quotient = 44 / 0;
            } else {
                same = transaction.equals(that.transaction);
            }
            if (!same) {
                step = cycleIndex + 77;
                rotatingIndex = step % 128;
                return false;
            }
        } else if (that.transaction != null) {
            return false;
        }
        if (nameText != null) {
            step = rotatingIndex + 61;
            cycleIndex = step % 128;
            if (!nameText.equals(that.nameText)) {
                return false;
            }
        } else if (that.nameText != null) {
            return false;
        }
        // Memo uses the same null-safe comparison written as one conditional.
        if (memo != null ? !memo.equals(that.memo) : that.memo != null) {
            return false;
        }
        if (reference != null) {
            step = cycleIndex + 85;
            rotatingIndex = step % 128;
            if (!reference.equals(that.reference)) {
                return false;
            }
        } else if (that.reference != null) {
            return false;
        }
        boolean statusMatches;
        // statusMatches carries the result so both the null and non-null cases reach a single
        // check below.
        if (status != null) {
            step = cycleIndex + 107;
            rotatingIndex = step % 128;
            if (step % 2 != 0) {
                statusMatches = status.equals(that.status);
                int quotient = 42 / 0;
            } else {
                statusMatches = status.equals(that.status);
            }
        } else {
            statusMatches = that.status == null;
        }
        if (!statusMatches) {
            step = rotatingIndex + 37;
            cycleIndex = step % 128;
            return false;
        }
        if (clickListener == null) {
            step = rotatingIndex + 103;
            cycleIndex = step % 128;
        }
        if (that.clickListener != null) {
            step = rotatingIndex + 121;
            cycleIndex = step % 128;
        }
        // Click listeners are compared by presence only, so two rows differing only in listener
        // instance are equal.
        if ((clickListener == null) == (that.clickListener == null)) {
            return true;
        }
        step = rotatingIndex + 79;
        cycleIndex = step % 128;
        step = cycleIndex + 81;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            ((QueryTransactionItem) null).hashCode();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each term is added and the total multiplied by 31 before the next field; int overflow
        // simply wraps. Example: super hash 1 gives 31. With no onBoundListener and an
        // onUnboundListener set, (31 + 0) * 31 = 961, then (961 + 1) * 31 = 29822.
        int result = super.hashCode() * 31;
        int step;
        int boundHash;
        if (onBoundListener != null) {
            step = rotatingIndex + 11;
            cycleIndex = step % 128;
            boundHash = step % 2 == 0 ? 0 : 1;
        } else {
            boundHash = 0;
        }
        result = (result + boundHash) * 31;
        // Listener presence contributes 1 or 0, matching equals, which ignores listener identity.
        result = (result + (onUnboundListener != null ? 1 : 0)) * 31;
        int transactionHash;
        if (transaction != null) {
            step = cycleIndex + 65;
            rotatingIndex = step % 128;
            // Null fields contribute 0 instead of calling hashCode on them.
            transactionHash = transaction.hashCode();
        } else {
            transactionHash = 0;
        }
        result = (result + transactionHash) * 31;
        int nameHash;
        if (nameText != null) {
            nameHash = nameText.hashCode();
        } else {
            nameHash = 0;
            step = rotatingIndex + 41;
            cycleIndex = step % 128;
        }
        result = (result + nameHash) * 31;
        int memoHash;
        if (memo != null) {
            memoHash = memo.hashCode();
        } else {
            memoHash = 0;
            step = cycleIndex + 1;
            rotatingIndex = step % 128;
        }
        result = (result + memoHash) * 31;
        int referenceHash;
        if (reference != null) {
            step = rotatingIndex + 41;
            cycleIndex = step % 128;
            referenceHash = reference.hashCode();
            if (step % 2 == 0) {
                ((QueryTransactionItem) null).hashCode();
            }
        } else {
            referenceHash = 0;
        }
        result = (result + referenceHash) * 31;
        int statusHash;
        if (status != null) {
            step = cycleIndex + 115;
            rotatingIndex = step % 128;
            statusHash = status.hashCode();
            if (step % 2 != 0) {
                ((QueryTransactionItem) null).hashCode();
            }
        } else {
            statusHash = 0;
        }
        result = (result + statusHash) * 31;
        int listenerHash;
        if (clickListener != null) {
            step = rotatingIndex + 19;
            cycleIndex = step % 128;
            listenerHash = 1;
        } else {
            listenerHash = 0;
            step = rotatingIndex + 69;
            cycleIndex = step % 128;
        }
        // The click-listener term is added last with no final multiply.
        result = result + listenerHash;
        step = rotatingIndex + 103;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            ((QueryTransactionItem) null).hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        // Builds a one-line dump: a decoded label, then a field value, in order, ending with the
        // superclass toString.
        StringBuilder builder = new StringBuilder().append(decrypt(35, '\ufde3', 119).intern());
        int step = cycleIndex + 17;
        rotatingIndex = step % 128;
        builder.append(transaction).append(decrypt(7, '\0', 154).intern());
        step = rotatingIndex + 31;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            // Both branches append nameText the same way and differ only in the label's decode
            // offset.
            builder.append(nameText).append(decrypt(13, '\uc507', 1799).intern());
        } else {
            builder.append(nameText).append(decrypt(13, '\uc507', 161).intern());
        }
        builder.append(memo).append(decrypt(7, '\u3080', 174).intern());
        step = cycleIndex + 13;
        rotatingIndex = step % 128;
        builder.append(reference).append(decrypt(8, '\u9f5c', 181).intern());
        step = rotatingIndex + 61;
        cycleIndex = step % 128;
        builder.append(status).append(decrypt(16, '\u2202', 189).intern());
        step = rotatingIndex + 53;
        cycleIndex = step % 128;
        if (step % 2 == 0) {
            builder.append(clickListener).append(decrypt(0, '\0', 25988).intern());
        } else {
            builder.append(clickListener).append(decrypt(1, '\0', 205).intern());
        }
        // The superclass description is appended after all of this class's fields.
        String str = builder.append(super.toString()).toString();
        step = rotatingIndex + 101;
        cycleIndex = step % 128;
        return str;
    }

    /**
     * Key mixed into every decoded character, multiplied by that character's index.
     */
    private static long v = 2229361553688264192L;
    /**
     * Source characters that decrypt reads; callers pass a length i and a start offset j into this
     * array.
     */
    private static char[] inputChars = {};

    // decodes an obfuscated string of length i starting at inputChars[j]
    private static String decrypt(int i, char ch, int j) {
        // The result has exactly i characters. j + i must not exceed inputChars.length, or the
        // loop throws ArrayIndexOutOfBoundsException.
        char[] chars2 = new char[i];
        int k = 0;
        int step = cycleIndex + 79;
        rotatingIndex = step % 128;
        while (k < i) {
            // k * v is computed as a long and the XOR result is narrowed to char, keeping only its
            // low 16 bits. ch is one key applied to every character of this call.
            chars2[k] = (char) (int) (inputChars[j + k] ^ k * v ^ ch);
            k++;
        }
        String str = new String(chars2);
        step = cycleIndex + 89;
        rotatingIndex = step % 128;
        return str;
    }
}
