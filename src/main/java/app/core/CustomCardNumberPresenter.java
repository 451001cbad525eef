/*
 * Epoxy model for a CustomCardNumberView that passes the library's bind, unbind, delay, text and
 * state-restore callbacks to its own helpers and then to the parent CustomCardNumberModel. Binding
 * paths get a key string from decode() and pass it with the position to apply(). setLabel and
 * setHint write the inherited text and hint fields. Those two fields, together with whether the
 * two listener fields are null, drive equals, hashCode and toString. Every method also advances
 * the static flowCounter and flowIndex pair, which all instances share, so the parity a call sees
 * depends on every earlier call made by any instance.
 */
package app.core;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CustomCardNumberView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class CustomCardNumberPresenter extends CustomCardNumberModel implements GeneratedModel {
    // Rolling counters; some parities lead into branches that throw on purpose.
    private static int flowCounter = 0;
    /**
     * Both counters start non-negative and only grow by positive constants before each % 128, so
     * they always stay within 0 to 127.
     */
    private static int flowIndex = 1;
    // Lookup table and settings for decode().
    private static char[] cipherTable = {};
    private static boolean useCharInput = true;
    /**
     * decode() checks useByteInput before useCharInput, so while it is true the char and int
     * inputs are never read.
     */
    private static boolean useByteInput = true;
    /**
     * Subtracted from every table entry that decode() reads, whatever the input path.
     */
    private static int cipherOffset = 294;
    /**
     * In equals and hashCode these two listeners count only by whether they are null.
     */
    private OnModelUnboundListener<CustomCardNumberPresenter, CustomCardNumberView> binding;
    private OnModelBoundListener<CustomCardNumberPresenter, CustomCardNumberView> adapter;

    @Override
    public void preBind(EpoxyViewHolder holder, Object view, int position) {
        // Worked example with flowCounter 0: flowIndex becomes 89, bindViewAt leaves flowCounter
        // at 8, and the final step sets flowCounter to (89 + 69) % 128 = 30.
        int next = flowCounter + 0x59;
        flowIndex = next % 128;
        bindViewAt(holder, (CustomCardNumberView) view, position);
        flowCounter = (flowIndex + 0x45) % 128;
    }

    @Override
    public void postBind(Object view, int position) {
        // Either parity calls setupView with the same view and position; the branch only changes
        // what happens after it.
        int next = flowCounter + 0x57;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            setupView((CustomCardNumberView) view, position);
            int crash = 30 / 0;
        } else {
            setupView((CustomCardNumberView) view, position);
        }
    }

    @Override
    public void unbind(Object view) {
        // Teardown goes through unbindView, which hands the view to the parent's attachView.
        flowIndex = (flowCounter + 25) % 128;
        unbindView((CustomCardNumberView) view);
        flowCounter = (flowIndex + 91) % 128;
    }

    @Override
    public EpoxyModel withDelay(long id) {
        // Delegates to setDelay so that its counter steps also run; the model returned is this
        // same instance.
        flowCounter = (flowIndex + 0x65) % 128;
        CustomCardNumberPresenter model = setDelay(id);
        flowIndex = (flowCounter + 113) % 128;
        return model;
    }

    @Override
    public EpoxyModel withText(CharSequence sequence) {
        // Same pattern as withDelay: setText does the work and returns this instance.
        flowIndex = (flowCounter + 53) % 128;
        CustomCardNumberPresenter model = setText(sequence);
        flowCounter = (flowIndex + 67) % 128;
        return model;
    }

    @Override
    public void restoreState(EpoxyController modelGroup) {
        int next = flowCounter + 0x23;
        flowIndex = next % 128;
        // The parent's restoreState runs before restoreCursor, and both get the same controller.
        super.restoreState(modelGroup);
        this.restoreCursor(modelGroup);
        if (next % 2 == 0) {
            int crash = 62 / 0;
        }
        flowIndex = (flowCounter + 65) % 128;
    }

    public void bindViewAt(EpoxyViewHolder epoxyHolder, CustomCardNumberView customCardNumberView, int n) {
        // The parity of flowIndex + 59 picks decode()'s offset: 47 when odd, 127 when even. For
        // example, flowIndex 89 gives 148, which is even, so 127 is used.
        int next = flowIndex + 59;
        flowCounter = next % 128;
        String key;
        if (next % 2 != 0) {
            key = decode(47, new byte[]{}, null, null).intern();
        } else {
            key = decode(127, new byte[]{}, null, null).intern();
        }
        // The interned key and the adapter position go to apply() together.
        apply(key, n);
        flowCounter = (flowIndex + 0x2f) % 128;
    }

    public void setupView(CustomCardNumberView customCardNumberView, int n) {
        flowCounter = (flowIndex + 0x31) % 128;
        // Unlike bindViewAt, this always decodes with offset 127, whatever the counter state.
        String key = decode(127, new byte[]{}, null, null).intern();
        int next = flowIndex + 125;
        flowCounter = next % 128;
        apply(key, n);
        if (next % 2 != 0) {
            int crash = 46 / 0;
        }
    }

    public void unbindView(CustomCardNumberView customCardNumberView) {
        // Only shared counters change around the parent call; the view itself is passed through
        // untouched.
        flowIndex = (flowCounter + 1) % 128;
        super.attachView(customCardNumberView);
        flowIndex = (flowCounter + 0x35) % 128;
    }

    public CustomCardNumberPresenter setLabel(String string) {
        int next = flowCounter + 0x33;
        flowIndex = next % 128;
        // ensureBound runs before the field write, so its check precedes every mutation; the
        // return of this allows chained setters.
        this.ensureBound();
        this.text = string;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public CustomCardNumberPresenter setHint(String string) {
        flowCounter = (flowIndex + 0x2b) % 128;
        // Mirrors setLabel but writes hint instead of text.
        this.ensureBound();
        this.hint = string;
        int next = flowIndex + 39;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public CustomCardNumberPresenter setDelay(long l) {
        int next = flowIndex + 89;
        flowCounter = next % 128;
        // Calls the parent's withDelay rather than this class's override, because the override
        // would call back into setDelay.
        super.withDelay(l);
        if (next % 2 != 0) {
            int crash = 97 / 0;
        }
        int after = flowCounter + 0x49;
        flowIndex = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public CustomCardNumberPresenter setText(CharSequence charSequence) {
        int next = flowIndex + 0x4b;
        flowCounter = next % 128;
        // Calls the parent's withText for the same reason setDelay calls the parent's withDelay:
        // the override here would route back into this method.
        super.withText(charSequence);
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int after = flowIndex + 63;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((CustomCardNumberPresenter) null).hashCode();
        }
        return this;
    }

    @Override
    public int getLayoutId() {
        int next = flowIndex + 111;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int after = flowIndex + 89;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((CustomCardNumberPresenter) null).hashCode();
        }
        // The layout resource is fixed; the counter steps above it only change shared state.
        return R.layout.model_custom_card_number_view;
    }

    @Override
    public boolean equals(Object object) {
        // Checks run in a fixed order: identity, type, parent equality, whether the listeners are
        // null, and finally text and hint.
        int next = flowIndex + 77;
        flowCounter = next % 128;
        if (object == this) {
            int step = flowCounter + 0xb;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                int crash = 55 / 0;
            }
            return true;
        }
        if (!(object instanceof CustomCardNumberPresenter)) {
            int step = flowCounter + 71;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                ((CustomCardNumberPresenter) null).hashCode();
            }
            return false;
        }
        if (!super.equals(object)) {
            flowIndex = (flowCounter + 0x6d) % 128;
            return false;
        }
        CustomCardNumberPresenter customCardNumberPresenter = (CustomCardNumberPresenter) object;
        // The two binding fields must agree on being null; the listener objects themselves are
        // never compared.
        boolean bl = this.binding == null;
        if (bl) {
            flowIndex = (flowCounter + 99) % 128;
        }
        boolean bl2 = customCardNumberPresenter.binding == null;
        if (bl != bl2) {
            return false;
        }
        boolean bl3;
        if (this.adapter == null) {
            flowIndex = (flowCounter + 33) % 128;
            bl3 = true;
            flowIndex = (flowCounter + 101) % 128;
        } else {
            bl3 = false;
            flowCounter = (flowIndex + 19) % 128;
        }
        boolean bl4;
        if (customCardNumberPresenter.adapter != null) {
            bl4 = false;
        } else {
            int step = flowIndex + 109;
            flowCounter = step % 128;
            bl4 = step % 2 == 0;
            flowCounter = (flowIndex + 21) % 128;
        }
        if (bl3 != bl4) {
            flowCounter = (flowIndex + 79) % 128;
            return false;
        }
        // text and hint compare null-safely: null matches only null, and otherwise equals on this
        // side decides.
        if (this.text != null) {
            if (!this.text.equals(customCardNumberPresenter.text)) {
                return false;
            }
        } else if (customCardNumberPresenter.text != null) {
            return false;
        }
        if (this.hint != null) {
            return this.hint.equals(customCardNumberPresenter.hint);
        }
        return customCardNumberPresenter.hint == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over parent hash, listener presence, text and hint. Example
        // with parent hash 1 and all fields null: 31, then 961, then 29791, then 923521, plus 0
        // for the hint.
        flowCounter = (flowIndex + 29) % 128;
        int n = super.hashCode() * 31;
        int bindingHash;
        // Contributes 1 when a binding listener is set and 0 when it is null, so only presence
        // affects the hash.
        if (this.binding != null) {
            bindingHash = 1;
        } else {
            bindingHash = 0;
            flowIndex = (flowCounter + 117) % 128;
        }
        n = (n + bindingHash) * 31;
        int adapterHash;
        // A null adapter always contributes 0.
        if (this.adapter == null) {
            adapterHash = 0;
        } else {
            int step = flowIndex + 0x3d;
            flowCounter = step % 128;
            adapterHash = step % 2 != 0 ? 0 : 1;
        }
        n = (n + adapterHash) * 31;
        int textHash;
        // A non-null text contributes its own hashCode, so equal texts give equal contributions.
        if (this.text != null) {
            int step = flowCounter + 109;
            flowIndex = step % 128;
            textHash = this.text.hashCode();
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            textHash = 0;
        }
        n = (n + textHash) * 31;
        int hintHash;
        // hint is folded last and added without a further multiply.
        if (this.hint != null) {
            flowIndex = (flowCounter + 0xb) % 128;
            hintHash = this.hint.hashCode();
            flowIndex = (flowCounter + 0x29) % 128;
        } else {
            hintHash = 0;
            flowIndex = (flowCounter + 9) % 128;
        }
        return n + hintHash;
    }

    @Override
    public String toString() {
        // Appends, in order, a decoded piece, text, a decoded piece, hint, a decoded piece, then
        // the parent's toString; every piece is decoded with offset 127.
        StringBuilder builder = new StringBuilder();
        String prefix = decode(127, new byte[]{}, null, null);
        flowCounter = (flowIndex + 0x4f) % 128;
        // Appending a null text writes the four characters "null" rather than failing.
        StringBuilder withText = builder.append(prefix.intern()).append(this.text);
        byte[] byArray = {};
        int tag = flowCounter + 21;
        flowIndex = tag % 128;
        StringBuilder withHint = withText.append(decode(127, byArray, null, null).intern()).append(this.hint);
        if (tag % 2 == 0) {
            ((CustomCardNumberPresenter) null).hashCode();
        }
        flowIndex = (flowCounter + 39) % 128;
        StringBuilder withSuffix = withHint.append(decode(127, new byte[]{}, null, null).intern());
        flowIndex = (flowCounter + 63) % 128;
        String string = withSuffix.append(super.toString()).toString();
        flowCounter = (flowIndex + 113) % 128;
        return string;
    }

    // Maps each input value (read back to front) through cipherTable and subtracts cipherOffset.
    private static String decode(int n, byte[] bytes, char[] chars, int[] ints) {
        char[] table = cipherTable;
        int shift = cipherOffset;
        // Only one input array is read. The byte path adds n to each table index, while the char
        // and int paths subtract it.
        if (useByteInput) {
            int length = bytes.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                flowCounter = (flowIndex + 65) % 128;
                // Output position i takes input element length - 1 - i, so the result reverses the
                // input order. A byte is signed, from -128 to 127, before n is added.
                out[i] = (char) (table[bytes[length - 1 - i] + n] - shift);
            }
            return new String(out);
        }
        if (useCharInput) {
            // The char path also advances flowIndex, which the other paths leave alone in this
            // step.
            int step = flowCounter + 67;
            flowIndex = step % 128;
            int length = chars.length;
            char[] out = new char[length];
            int i = step % 2 == 0 ? 1 : 0;
            for (; i < length; i++) {
                flowIndex = (flowCounter + 3) % 128;
                out[i] = (char) (table[chars[length - 1 - i] - n] - shift);
            }
            return new String(out);
        }
        // Fallback when neither flag is set; the ints are read in the same reversed way.
        int length = ints.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            flowCounter = (flowIndex + 57) % 128;
            out[i] = (char) (table[ints[length - 1 - i] - n] - shift);
        }
        return new String(out);
    }
}
