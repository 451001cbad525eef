/*
 * Adapts a point card number model to Epoxy's generated-model contract. The controller calls
 * addTo, then bind or rebind with a PointCardNumberView, then attach, and each override hands off
 * to a matching view-typed method or to the Epoxy base class. The with-methods either set label
 * and position after onMutation, or set the Epoxy id from a long or a CharSequence, and return
 * this so calls can be chained. Two static counters, jj and bidder, are shared by all instances
 * and are moved by most calls, so every parity test depends on the whole history of calls in the
 * process. Text for the validation messages and for toString comes from decodeString, which maps
 * index bytes through a static character table.
 */
package app.core;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.PointCardNumberView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * equals and hashCode use the label, the position and the base model's state, but for the two
 * listeners only whether each is set, not the objects themselves.
 */
public class PointCardNumberPresenter extends PointCardNumberModel implements GeneratedModel {

    /**
     * Bound listener; only whether it is null takes part in equals and hashCode.
     */
    private OnModelBoundListener<PointCardNumberPresenter, PointCardNumberView> listener;

    /**
     * Holds the unbound listener; like listener, only its null-ness counts in equals and hashCode.
     */
    private OnModelUnboundListener<PointCardNumberPresenter, PointCardNumberView> binding;
    // Call counters; on some parities a call ends by throwing.
    private static int jj = 0;
    /**
     * Starts at 1, so the first addTo computes 1 + 109 = 110 and leaves jj at 110.
     */
    private static int bidder = 1;
    /**
     * Character table read by decodeString; each output char is one entry from it minus plan.
     */
    private static char[] thumb = {};
    /**
     * In decodeString, chooses the char-array path over the int-array path once chairman is false.
     */
    private static boolean body = true;
    /**
     * While true, decodeString uses its byte-array path and never reads its chars or codes
     * arguments.
     */
    private static boolean chairman = true;
    /**
     * Base subtracted from every table entry that decodeString reads.
     */
    private static int plan = 79;

    @Override
    public void addTo(EpoxyController group) {
        // (a & b) + (a | b) equals a + b, so step is bidder + 109. The same sum is also written as
        // (a ^ b) + ((a & b) << 1) and ((a | b) << 1) - (a ^ b) throughout the class.
        int step = (bidder & 0x6d) + (bidder | 0x6d);
        // Taking the sum modulo 128 keeps each counter in 0..127, so adding a constant below 128
        // cannot overflow an int.
        jj = step % 128;
        super.addTo(group);
        addWithDebugValidation(group);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void bind(EpoxyViewHolder holder, Object object, int position) {
        int step = (bidder & 0x7b) + (bidder | 0x7b);
        jj = step % 128;
        // The holder and position go on to bindView, where Epoxy's mutation check runs.
        bindView(holder, (PointCardNumberView) object, position);
        // From bidder = 1, step was 124 above, so here it is 124 + 93 = 217 and bidder becomes 89.
        step = jj + 94 - 1;
        bidder = step % 128;
    }

    @Override
    public void rebind(Object object, int position) {
        int step = (jj & 0xd) + (jj | 0xd);
        bidder = step % 128;
        // rebind has no holder, so rebindView takes only the view and the position.
        rebindView((PointCardNumberView) object, position);
        step = jj + 23;
        bidder = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void attach(Object object) {
        int step = bidder + 110 - 1;
        jj = step % 128;
        // attachView ends in super.attach on the same view, so attach and attachView run as one
        // pair.
        attachView((PointCardNumberView) object);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public EpoxyModel id(long id) {
        int step = jj + 94 - 1;
        bidder = step % 128;
        // Both id overloads go through the with-methods, which call the base id and return this
        // typed as the presenter.
        PointCardNumberPresenter model = withId(id);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return model;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        int step = bidder + 3;
        jj = step % 128;
        // withNumber only passes the key on to super.id; no field is set.
        PointCardNumberPresenter model = withNumber(key);
        step = (jj & 0x6d) + (jj | 0x6d);
        bidder = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return model;
    }

    public void bindView(EpoxyViewHolder holder, PointCardNumberView view, int position) {
        // value is jj + 89, and its parity picks the key that decodeString gets for the validation
        // message.
        int value = (jj ^ 0x59) + ((jj & 0x59) << 1);
        bidder = value % 128;
        String strCardNumber;
        if (value % 2 == 0) {
            strCardNumber = decodeString(34, new byte[]{}, null, null).intern();
        } else {
            strCardNumber = decodeString(127, new byte[]{}, null, null).intern();
        }
        // Epoxy's check that the model's state did not change after it was added; the position
        // goes into its message.
        validateStateHasNotChangedSinceAdded(strCardNumber, position);
        value = ((jj | 0x63) << 1) - (jj ^ 0x63);
        bidder = value % 128;
    }

    public void rebindView(PointCardNumberView view, int position) {
        int step = ((jj | 9) << 1) - (jj ^ 9);
        bidder = step % 128;
        // Unlike bindView, the key here is fixed at 127.
        String strCardNumber = decodeString(127, new byte[]{}, null, null).intern();
        step = bidder + 91;
        jj = step % 128;
        validateStateHasNotChangedSinceAdded(strCardNumber, position);
        step = bidder + 39;
        jj = step % 128;
    }

    public void attachView(PointCardNumberView view) {
        int newjj = bidder + 120 - 1;
        jj = newjj % 128;
        // The super call reaches the base attach(Object) rather than this class's attach override,
        // which would call attachView again and recurse.
        super.attach((Object) view);
        if (newjj % 2 != 0) {
            int crash = 49 / 0;
        }
        newjj = jj + 17;
        bidder = newjj % 128;
        if (newjj % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public PointCardNumberPresenter withLabel(final String label) {
        int step = (bidder ^ 0x13) + ((bidder & 0x13) << 1);
        jj = step % 128;
        // onMutation runs before the field changes, so Epoxy can refuse edits to a model that was
        // already added.
        onMutation();
        this.label = label;
        step = (bidder & 0x39) + (bidder | 0x39);
        jj = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public PointCardNumberPresenter withPosition(final int value) {
        int step = jj + 19;
        bidder = step % 128;
        onMutation();
        // position is compared last in equals and added last in hashCode.
        position = value;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        step = jj + 123;
        bidder = step % 128;
        return this;
    }

    public PointCardNumberPresenter withId(long id) {
        int step = ((jj | 0xd) << 1) - (jj ^ 0xd);
        bidder = step % 128;
        // super.id returns the base type, so this method returns this to keep the chain typed as
        // the presenter.
        super.id(id);
        if (step % 2 == 0) {
            int crash = 83 / 0;
        }
        return this;
    }

    public PointCardNumberPresenter withNumber(final CharSequence number) {
        int step = (jj & 0x4d) + (jj | 0x4d);
        bidder = step % 128;
        super.id(number);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        step = (bidder ^ 0x53) + ((bidder & 0x53) << 1);
        jj = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    @Override
    public int getLayoutId() {
        int step = bidder + 124 - 1;
        jj = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // Every instance inflates the same layout resource.
        return R.layout.model_point_cardnumber_view;
    }

    @Override
    public boolean equals(Object other) {
        // Cheap checks come first: identity, then type, then the base model's equals.
        if (other == this) {
            int step = bidder + 77;
            jj = step % 128;
            return true;
        }
        if (!(other instanceof PointCardNumberPresenter)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        PointCardNumberPresenter that = (PointCardNumberPresenter) other;
        int step;
        int ownBindingMissing;
        // binding and listener are compared by null-ness only, so two models holding different
        // listener objects can still be equal.
        if (binding == null) {
            step = ((bidder | 0x27) << 1) - (bidder ^ 0x27);
            jj = step % 128;
            ownBindingMissing = 1;
        } else {
            ownBindingMissing = 0;
        }
        int otherBindingMissing;
        if (that.binding == null) {
            step = jj + 74 - 1;
            bidder = step % 128;
            otherBindingMissing = step % 2 == 0 ? 0 : 1;
        } else {
            otherBindingMissing = 0;
            step = (bidder & 0x13) + (bidder | 0x13);
            jj = step % 128;
        }
        if (ownBindingMissing != otherBindingMissing) {
            return false;
        }
        int ownListenerMissing = listener == null ? 1 : 0;
        int otherListenerMissing;
        if (that.listener == null) {
            step = (jj ^ 0x2f) + ((jj & 0x2f) << 1);
            bidder = step % 128;
            otherListenerMissing = 1;
        } else {
            otherListenerMissing = 0;
        }
        if (ownListenerMissing != otherListenerMissing) {
            step = (bidder ^ 0x5b) + ((bidder & 0x5b) << 1);
            jj = step % 128;
            return false;
        }
        // Null-safe label comparison: two null labels match, but one null label and one set label
        // do not.
        if (label != null) {
            if (!label.equals(that.label)) {
                return false;
            }
        } else if (that.label != null) {
            return false;
        }
        // Once everything else has matched, position alone decides the result.
        if (position == that.position) {
            return true;
        }
        step = (bidder & 9) + (bidder | 9);
        jj = step % 128;
        step = (bidder ^ 0x69) + ((bidder & 0x69) << 1);
        jj = step % 128;
        return false;
    }

    @Override
    public int hashCode() {
        int step = (jj & 0x17) + (jj | 0x17);
        bidder = step % 128;
        int result;
        if (step % 2 != 0) {
            // Each later step multiplies by 31 and adds the next field, covering the same fields
            // that equals compares.
            result = super.hashCode() * 31;
        } else {
            result = 19 / super.hashCode();
        }
        int hasBinding;
        if (binding != null) {
            hasBinding = 1;
        } else {
            hasBinding = 0;
            step = ((bidder | 0x71) << 1) - (bidder ^ 0x71);
            jj = step % 128;
        }
        // A set binding adds 1 before the multiply and an absent one adds 0, matching the
        // null-ness test in equals.
        result = (result + hasBinding) * 31;
        int hasListener;
        if (listener != null) {
            hasListener = 1;
            step = ((jj | 0x71) << 1) - (jj ^ 0x71);
            bidder = step % 128;
        } else {
            hasListener = 0;
        }
        result = (result + hasListener) * 31;
        int labelHash;
        if (label != null) {
            step = (jj & 9) + (jj | 9);
            bidder = step % 128;
            labelHash = label.hashCode();
            step = ((bidder | 0x4b) << 1) - (bidder ^ 0x4b);
            jj = step % 128;
        } else {
            labelHash = 0;
        }
        // position is added last, with no multiply after it; for example, a running result of 0, a
        // label hash of 0 and position 5 give 0 * 31 + 5 = 5.
        result = (result + labelHash) * 31 + position;
        step = (jj & 0x19) + (jj | 0x19);
        bidder = step % 128;
        step = bidder + 29;
        jj = step % 128;
        return result;
    }

    @Override
    public String toString() {
        // Appends a prefix, the label, a separator, the position and a suffix, and ends with the
        // base toString.
        StringBuilder builder = new StringBuilder();
        byte[] bytes = new byte[]{};
        int step = jj + 79;
        bidder = step % 128;
        builder.append(decodeString(127, bytes, null, null).intern());
        String text = label;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        step = (bidder ^ 0x69) + ((bidder & 0x69) << 1);
        jj = step % 128;
        builder.append(text);
        String separator;
        // The parity of step picks key 28 or key 127 for the separator.
        if (step % 2 != 0) {
            separator = decodeString(28, new byte[]{}, null, null).intern();
        } else {
            separator = decodeString(127, new byte[]{}, null, null).intern();
        }
        step = bidder + 13;
        jj = step % 128;
        builder.append(separator).append(position);
        // A single index byte gives a one-character suffix.
        byte[] suffixBytes = {-98};
        step = (jj ^ 3) + ((jj & 3) << 1);
        bidder = step % 128;
        builder.append(decodeString(127, suffixBytes, null, null).intern());
        // The base description is fetched here and appended last, so it ends the string.
        String parent = super.toString();
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        step = (jj & 0x53) + (jj | 0x53);
        bidder = step % 128;
        String result = builder.append(parent).toString();
        step = jj + 41;
        bidder = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    // Builds a string from the character table, reading the indices back to front.
    private static String decodeString(int key, byte[] indices, char[] chars, int[] codes) {
        // decodeString also moves the shared counters, so toString and the bind paths shift them
        // further.
        int step = jj + 39;
        bidder = step % 128;
        char[] table;
        int base;
        boolean fromBytes;
        if (step % 2 == 0) {
            table = thumb;
            base = plan;
            // Both branches copy the same static table, base and path flag.
            fromBytes = chairman;
            int length = ((Object[]) null).length;
        } else {
            table = thumb;
            base = plan;
            fromBytes = chairman;
        }
        // Path taken while chairman is true; chars and codes are not read on it, which is why
        // every caller passes null for them.
        if (fromBytes) {
            int length = indices.length;
            char[] out = new char[length];
            int index = 0;
            while (index < length) {
                step = jj + 115;
                bidder = step % 128;
                if (step % 2 == 0) {
                    out[index] = (char) (table[indices[length + 1 >>> index] * key] << base);
                    index += 118;
                    continue;
                }
                // Reads indices[length - 1 - index], so the output comes out reversed: with three
                // bytes, out[0] comes from indices[2]. The byte plus key indexes the table, and
                // base is subtracted from the entry.
                out[index] = (char) (table[indices[length - 1 - index] + key] - base);
                index++;
            }
            String result = new String(out);
            step = jj + 37;
            bidder = step % 128;
            if (step % 2 == 0) {
                int nullLength = ((Object[]) null).length;
            }
            return result;
        }
        // Char-array path: subtracts key from each char to find its table slot, still reading from
        // back to front.
        if (body) {
            step = jj + 107;
            bidder = step % 128;
            int length = chars.length;
            char[] out = new char[length];
            for (int index = 0; index < length; index++) {
                out[index] = (char) (table[chars[length - 1 - index] - key] - base);
            }
            return new String(out);
        }
        // Int-array path: the same reversed mapping, with key subtracted from each code.
        int length = codes.length;
        char[] out = new char[length];
        for (int index = 0; index < length; index++) {
            step = bidder + 69;
            jj = step % 128;
            out[index] = (char) (table[codes[length - 1 - index] - key] - base);
        }
        return new String(out);
    }

}
