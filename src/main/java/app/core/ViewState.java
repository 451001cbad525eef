/*
 * Extends Settings3 with its own enabled, visible, label and index state, each behind a getter and
 * a chained setter that returns this. The constructor clears both flags, so a new ViewState
 * reports neither enabled nor visible until setEnabled2 or setVisible2 is called. isSuccess reads
 * this class's enabled5 through isEnabled, and not the inherited enabled flag, while the result
 * type and tag builder come from the inherited getFlags and getContext. Each accessor of the own
 * fields steps the static sequence and sequenceNext counters, which all instances share and which
 * modulo 128 keeps in 0 to 127.
 */
package app.core;

public class ViewState extends Settings3 {
    // Counters kept only for their parity; the branches that would throw are never reached.
    private static int sequence = 0;
    private static int sequenceNext = 1;
    private String label2;
    private int index;
    /**
     * Backs isEnabled and therefore isSuccess; it is a private field of this class, so the
     * inherited getEnabled that TextRecord.isSuccess uses cannot read it.
     */
    private boolean enabled5;
    private boolean visible2;

    public ViewState(int id) {
        super(id);
        // Both flags already default to false on a new object; these assignments spell out that
        // starting state.
        this.enabled5 = false;
        this.visible2 = false;
    }

    public boolean isEnabled() {
        // (a ^ 37) + ((a & 37) << 1) equals sequence + 37; from sequence 0 it stores 37 in
        // sequenceNext.
        int next = (sequence ^ 37) + ((sequence & 37) << 1);
        sequenceNext = next % 128;
        if (next % 2 == 0) {
        }
        boolean enabled = this.enabled5;
        int after = sequenceNext + 25;
        sequence = after % 128;
        return enabled;
    }

    public ViewState setEnabled2(boolean enabled) {
        // sequenceNext + 34 - 1 is sequenceNext + 33.
        int next = sequenceNext + 34 - 1;
        sequence = next % 128;
        this.enabled5 = enabled;
        if (next % 2 != 0) {
            ((ViewState) null).hashCode();
        }
        int after = sequence + 11;
        sequenceNext = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public boolean isVisible() {
        int next = sequence + 23;
        sequenceNext = next % 128;
        if (next % 2 == 0) {
        }
        boolean visible = this.visible2;
        int after = sequence + 47;
        sequenceNext = after % 128;
        if (after % 2 == 0) {
            int zero = 58 / 0;
        }
        return visible;
    }

    public ViewState setVisible2(boolean visible) {
        int next = sequenceNext + 30 - 1;
        sequence = next % 128;
        this.visible2 = visible;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int after = sequenceNext + 58 - 1;
        sequence = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public String getLabel3() {
        int next = sequence + 115;
        sequenceNext = next % 128;
        String str = this.label2;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // (a & 41) + (a | 41) is a + 41, because the and and the or together count every bit of
        // both operands once.
        int after = (sequenceNext & 41) + (sequenceNext | 41);
        sequence = after % 128;
        if (after % 2 != 0) {
        }
        return str;
    }

    public ViewState setLabel3(String label) {
        int next = sequenceNext + 16 - 1;
        sequence = next % 128;
        this.label2 = label;
        if (next % 2 != 0) {
            int zero = 70 / 0;
        }
        return this;
    }

    public int getIndex() {
        int next = sequence + 101;
        sequenceNext = next % 128;
        int i = this.index;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // ((a | 29) << 1) - (a ^ 29) is a + 29: the doubled or counts shared bits twice and
        // unshared bits twice, and subtracting the xor leaves the unshared bits counted once.
        int after = ((sequence | 29) << 1) - (sequence ^ 29);
        sequenceNext = after % 128;
        return i;
    }

    public ViewState setIndex(int value) {
        int next = sequenceNext + 39;
        sequence = next % 128;
        this.index = value;
        // Equals sequence + 121 modulo 128; with sequenceNext at 1, sequence becomes 40, then 161
        // leaves 33 in sequenceNext.
        int after = (sequence & 121) + (sequence | 121);
        sequenceNext = after % 128;
        if (after % 2 == 0) {
            int zero = 63 / 0;
        }
        return this;
    }

    /** The code of this event: its flags. */
    public int getResultType() {
        return getFlags();
    }

    /** Whether the request succeeded: this state's enabled flag. */
    public boolean isSuccess() {
        return isEnabled();
    }

    /**
     * Returns the inherited context, the object that getTask attaches.
     */
    public TagBuilder getTagBuilder() {
        return getContext();
    }

    /** Attaches the error detail and returns this event, ready to be registered. */
    public BaseTask getTask(TagBuilder tagBuilder) {
        // The result has the static type BaseTask and not ViewState, so the setters of ViewState
        // cannot be chained on it without a cast.
        return setContext(tagBuilder);
    }

    /** Hands this state to the bus. */
    public void submit() {
        register();
    }
}
