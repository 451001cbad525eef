/*
 * Defines an Epoxy model for one work-time row that holds a title, a start time and an end time;
 * it extends WorkTimeItemModel and implements GeneratedModel. Each setter calls onMutation before
 * it writes its field and returns this, so calls can be chained. setItemId and setLabel reach the
 * superclass through setId and applyLabel. Binding runs bindItem to bindHolder and bind to
 * applyHolder, and each passes a decoded, interned text and the position to
 * validateStateHasNotChangedSinceAdded. Most methods also rewrite the shared static counter and
 * state fields and branch on the parity of the new value.
 */
package app.core;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.GeneratedModel;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_model_class.WorkTimeItemModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

/**
 * The title, startTime and endTime fields that the setters, equals, hashCode and toString use come
 * from WorkTimeItemModel.
 */
public class WorkTimeRow extends WorkTimeItemModel implements GeneratedModel {
    // Shared state for the branch predicates used throughout this class.
    private static int counter = 0;
    /**
     * counter and state are static, so every instance writes the same pair. Each update adds
     * non-negative amounts and then takes % 128, so starting from 0 and 1 both stay in 0..127.
     */
    private static int state = 1;
    /**
     * decodeText is the only reader of mask, and nothing shown here reassigns it. It is subtracted
     * from every produced char.
     */
    private static int mask = 42;
    /**
     * Only whether each listener is null matters in the code shown: equals compares that and
     * hashCode mixes it in.
     */
    private OnModelBoundListener<WorkTimeRow, WorkTimeItemHolder> startListener;
    private OnModelUnboundListener<WorkTimeRow, WorkTimeItemHolder> endListener;

    /**
     * Both switch branches forward to bindHolder with o cast to WorkTimeItemHolder, so o must be
     * that type or the cast throws ClassCastException.
     */
    @Override
    public void bindItem(EpoxyViewHolder epoxyHolder, Object o, int i) {
        int t = 2 % 2;
        // (counter & 13) + (counter | 13) equals counter + 13, because and plus or always gives
        // the sum. With counter 0 it is 13, which is odd, so case 35 runs.
        int next = (counter & 13) + (counter | 13);
        state = next % 128;
        switch (next % 2 == 0 ? 46 : 35) {
            case 35:
                bindHolder(epoxyHolder, (WorkTimeItemHolder) o, i);
                break;
            default:
                bindHolder(epoxyHolder, (WorkTimeItemHolder) o, i);
                Object obj = null;
                obj.hashCode();
                break;
        }
    }

    /**
     * Casts o to WorkTimeItemHolder and passes it with the position to applyHolder, which does the
     * actual validation call.
     */
    @Override
    public void bind(Object o, int i) {
        int t = 2 % 2;
        // ((a | b) << 1) - (a ^ b) is another way to write a + b. With counter 0 it gives 174 - 87
        // = 87, so state becomes 87.
        int next = ((counter | 87) << 1) - (counter ^ 87);
        state = next % 128;
        if (next % 2 == 0) {
        }
        WorkTimeItemHolder holder = (WorkTimeItemHolder) o;
        applyHolder(holder, i);
        int after = ((counter | 77) << 1) - (counter ^ 77);
        state = after % 128;
        switch (after % 2 == 0 ? 0 : 1) {
            case 1:
                return;
            default:
                Object[] objArr = null;
                int length = objArr.length;
                return;
        }
    }

    /**
     * The holder returned is the one newHolder creates on the selected branch. Either branch
     * creates exactly one.
     */
    @Override
    protected EpoxyHolder createHolder() {
        int t = 2 % 2;
        // counter + 4 - 1 is counter + 3. From counter 0 that is 3, which is odd, so the switch
        // value is 52 and the default branch runs.
        int next = counter + 4 - 1;
        state = next % 128;
        WorkTimeItemHolder workTimeItemHolder;
        switch (next % 2 == 0 ? 34 : 52) {
            case 34:
                workTimeItemHolder = newHolder();
                Object obj = null;
                obj.hashCode();
                break;
            default:
                workTimeItemHolder = newHolder();
                break;
        }
        int after = counter + 75;
        state = after % 128;
        int parity = after % 2;
        return workTimeItemHolder;
    }

    /**
     * Meets the EpoxyModel return type by delegating to setId, which calls the superclass
     * setItemId and returns this as a WorkTimeRow.
     */
    @Override
    public EpoxyModel setItemId(long j) {
        int t = 2 % 2;
        int next = counter + 94 - 1;
        state = next % 128;
        int parity = next % 2;
        WorkTimeRow itemId = setId(j);
        // (state & 99) + (state | 99) is state + 99. Unlike the entry update, this one writes
        // counter from state.
        int after = (state & 99) + (state | 99);
        counter = after % 128;
        int parity2 = after % 2;
        return itemId;
    }

    /**
     * Delegates to applyLabel, which calls the superclass setLabel, and returns the same instance
     * for chaining.
     */
    @Override
    public EpoxyModel setLabel(CharSequence charSequence) {
        int t = 2 % 2;
        int next = counter + 104 - 1;
        state = next % 128;
        if (next % 2 == 0) {
        }
        WorkTimeRow applyLabel = applyLabel(charSequence);
        int after = state + 48 - 1;
        counter = after % 128;
        switch (after % 2 != 0 ? 18 : 13) {
            case 18:
                int fail = 41 / 0;
                return applyLabel;
            default:
                return applyLabel;
        }
    }

    /**
     * On either parity the superclass addTo runs first and then addWithDebugValidation, both on
     * the same controller.
     */
    @Override
    public void addTo(EpoxyController modelGroup) {
        int t = 2 % 2;
        // With state 1, ((1 | 91) << 1) - (1 ^ 91) = 182 - 90 = 92, which is even, so the switch
        // value is 38 and the default branch runs.
        int next = ((state | 91) << 1) - (state ^ 91);
        counter = next % 128;
        switch (next % 2 != 0 ? 29 : 38) {
            case 29:
                super.addTo(modelGroup);
                addWithDebugValidation(modelGroup);
                Object[] objArr = null;
                int length = objArr.length;
                break;
            default:
                super.addTo(modelGroup);
                addWithDebugValidation(modelGroup);
                break;
        }
        int after = ((state | 17) << 1) - (state ^ 17);
        counter = after % 128;
        if (after % 2 != 0) {
        }
    }

    /**
     * Picks one of two parameter sets for decodeText from the parity of counter + 65. It decodes
     * and interns the text, then passes it with position i to
     * validateStateHasNotChangedSinceAdded.
     */
    public void bindHolder(EpoxyViewHolder epoxyHolder, WorkTimeItemHolder workTimeItemHolder, int i) {
        int t = 2 % 2;
        int next = ((counter | 65) << 1) - (counter ^ 65);
        state = next % 128;
        int rotation;
        int length;
        char[] chars;
        int offset;
        // An odd next gives case 81 and an even next gives the default. From counter 0, next is
        // 65, which is odd, so rotation 38, length 76 and offset 134 are used.
        switch (next % 2 == 0 ? 43 : 81) {
            case 81:
                rotation = 38;
                length = 76;
                chars = new char[0];
                offset = 134;
                break;
            default:
                rotation = 84;
                length = 115;
                chars = new char[0];
                offset = 16534;
                break;
        }
        int mid = ((state | 5) << 1) - (state ^ 5);
        counter = mid % 128;
        if (mid % 2 != 0) {
        }
        // intern returns the pooled canonical String, so equal decoded texts resolve to one shared
        // instance.
        String intern = decodeText(rotation, false, length, chars, offset).intern();
        validateStateHasNotChangedSinceAdded(intern, i);
        int after = state + 9;
        counter = after % 128;
        int parity = after % 2;
    }

    /**
     * Works like bindHolder, but both parameter sets ask decodeText to reverse its output. The
     * chosen text and i go to validateStateHasNotChangedSinceAdded.
     */
    public void applyHolder(WorkTimeItemHolder workTimeItemHolder, int i) {
        int t = 2 % 2;
        // This is state + 11. With state 1 the sum is 12, which is even, so case 48 uses rotation
        // 35, length 43 and offset 133.
        int next = ((state | 11) << 1) - (state ^ 11);
        counter = next % 128;
        String intern;
        switch (next % 2 != 0 ? 90 : 48) {
            case 48:
                intern = decodeText(35, true, 43, new char[0], 133).intern();
                break;
            default:
                intern = decodeText(64, true, 40, new char[0], 25328).intern();
                break;
        }
        validateStateHasNotChangedSinceAdded(intern, i);
        int after = ((state | 17) << 1) - (state ^ 17);
        counter = after % 128;
        int parity = after % 2;
    }

    /**
     * onMutation runs before the field write, so if it throws, title keeps its old value. The
     * method returns this so it can be chained.
     */
    public WorkTimeRow setTitle(String str) {
        int t = 2 % 2;
        int next = counter + 62 - 1;
        state = next % 128;
        int parity = next % 2;
        onMutation();
        this.title = str;
        int after = state + 57;
        counter = after % 128;
        switch (after % 2 != 0 ? 97 : 81) {
            case 97:
                int fail = 38 / 0;
                return this;
            default:
                return this;
        }
    }

    /**
     * Follows the setTitle pattern: onMutation first, then startTime is replaced and this is
     * returned.
     */
    public WorkTimeRow setStartTime(String str) {
        int t = 2 % 2;
        int next = counter + 109;
        state = next % 128;
        if (next % 2 == 0) {
        }
        onMutation();
        this.startTime = str;
        int after = ((counter | 43) << 1) - (counter ^ 43);
        state = after % 128;
        switch (after % 2 == 0 ? 15 : 68) {
            case 68:
                return this;
            default:
                Object[] objArr = null;
                int length = objArr.length;
                return this;
        }
    }

    /**
     * Follows the setTitle pattern for endTime: the mutation check comes before the write, then
     * this is returned.
     */
    public WorkTimeRow setEndTime(String str) {
        int t = 2 % 2;
        int next = counter + 40 - 1;
        state = next % 128;
        if (next % 2 == 0) {
        }
        onMutation();
        this.endTime = str;
        int after = ((state | 69) << 1) - (state ^ 69);
        counter = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 0:
                return this;
            default:
                int fail = 93 / 0;
                return this;
        }
    }

    /**
     * Calls the superclass setItemId with j and returns this typed as WorkTimeRow. Before that it
     * updates counter from state + 87.
     */
    public WorkTimeRow setId(long j) {
        int t = 2 % 2;
        int next = (state & 87) + (state | 87);
        counter = next % 128;
        int parity = next % 2;
        super.setItemId(j);
        int after = counter + 62 - 1;
        state = after % 128;
        switch (after % 2 == 0 ? 0 : 1) {
            case 1:
                return this;
            default:
                break;
        }
        int fail = 68 / 0;
        return this;
    }

    /**
     * Hands the label to the superclass setLabel on both branches and returns this for chaining.
     */
    public WorkTimeRow applyLabel(CharSequence charSequence) {
        int t = 2 % 2;
        int next = ((counter | 55) << 1) - (counter ^ 55);
        state = next % 128;
        switch (next % 2 == 0 ? 19 : 29) {
            case 29:
                super.setLabel(charSequence);
                break;
            default:
                super.setLabel(charSequence);
                int fail = 2 / 0;
                break;
        }
        return this;
    }

    /**
     * Creates a new WorkTimeItemHolder on each call and caches nothing. createHolder relies on
     * this to get a fresh holder.
     */
    protected WorkTimeItemHolder newHolder() {
        int t = 2 % 2;
        WorkTimeItemHolder workTimeItemHolder = new WorkTimeItemHolder();
        int next = state + 94 - 1;
        counter = next % 128;
        switch (next % 2 != 0 ? 23 : 5) {
            case 5:
                return workTimeItemHolder;
            default:
                int fail = 57 / 0;
                return workTimeItemHolder;
        }
    }

    /**
     * The parity work before the return does not affect the result: the same layout constant is
     * returned on every path that reaches it.
     */
    @Override
    public int getLayoutId() {
        int t = 2 % 2;
        int next = ((counter | 113) << 1) - (counter ^ 113);
        state = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                Object obj = null;
                obj.hashCode();
                break;
            default:
                break;
        }
        int after = counter + 88 - 1;
        state = after % 128;
        int parity = after % 2;
        return R.layout.model_worktime_item;
    }

    /**
     * Checks in order: identity, type, superclass equality, whether startListener is set on both
     * sides or neither, the endListener presence, and then title, startTime and endTime.
     */
    @Override
    public boolean equals(Object o) {
        int t = 2 % 2;
        if (o == this) {
            int next = state + 18 - 1;
            counter = next % 128;
            if (next % 2 != 0) {
            }
            return true;
        }
        if (!(o instanceof WorkTimeRow)) {
            return false;
        }
        if (!super.equals(o)) {
            int next = ((counter | 93) << 1) - (counter ^ 93);
            state = next % 128;
            if (next % 2 == 0) {
            }
            return false;
        }
        WorkTimeRow workTimeRow = (WorkTimeRow) o;
        int thisStartMissing;
        // Turns each startListener into 1 when it is null and 0 when it is set, so only presence
        // is compared, never the listener objects.
        switch (this.startListener == null ? 32 : 34) {
            case 34:
                thisStartMissing = 0;
                break;
            default:
                int next = (state & 99) + (state | 99);
                counter = next % 128;
                if (next % 2 != 0) {
                }
                thisStartMissing = 1;
                int after = ((state | 33) << 1) - (state ^ 33);
                counter = after % 128;
                switch (after % 2 != 0 ? 0 : 1) {
                    case 0:
                        break;
                    default:
                        t = 2 % 2;
                        break;
                }
                break;
        }
        int otherStartMissing;
        switch (workTimeRow.startListener == null ? 91 : 10) {
            case 10:
                otherStartMissing = 0;
                int next = (state & 63) + (state | 63);
                counter = next % 128;
                if (next % 2 != 0) {
                }
                t = 2 % 2;
                break;
            default:
                int after = (state & 3) + (state | 3);
                counter = after % 128;
                if (after % 2 != 0) {
                }
                otherStartMissing = 1;
                break;
        }
        // A mismatch here means exactly one of the two rows has a startListener, so they are
        // unequal.
        if (thisStartMissing != otherStartMissing) {
            int next = counter + 122 - 1;
            state = next % 128;
            if (next % 2 == 0) {
            }
            return false;
        }
        int thisEndMissing = this.endListener == null ? 1 : 0;
        int otherEndMissing;
        if (workTimeRow.endListener == null) {
            otherEndMissing = 1;
            t = 2 % 2;
        } else {
            otherEndMissing = 0;
            int next = ((state | 5) << 1) - (state ^ 5);
            counter = next % 128;
            int parity = next % 2;
            t = 2 % 2;
        }
        if (thisEndMissing != otherEndMissing) {
            int next = (state ^ 123) + ((state & 123) << 1);
            counter = next % 128;
            boolean z = next % 2 != 0;
            int after = counter + 29;
            state = after % 128;
            switch (after % 2 == 0 ? 31 : 90) {
                case 90:
                    return z;
                default:
                    Object obj = null;
                    obj.hashCode();
                    return z;
            }
        }
        boolean titleDiffers;
        // A non-null title is compared with String.equals. A null title matches only a null title
        // on the other row.
        if (this.title != null) {
            int next = (counter & 55) + (counter | 55);
            state = next % 128;
            if (next % 2 == 0) {
            }
            titleDiffers = !this.title.equals(workTimeRow.title);
            if (titleDiffers) {
                t = 2 % 2;
            }
        } else {
            titleDiffers = workTimeRow.title != null;
        }
        if (titleDiffers) {
            int next = counter + 50 - 1;
            state = next % 128;
            switch (next % 2 == 0 ? 1 : 0) {
                case 0:
                    return false;
                default:
                    int fail = 19 / 0;
                    return false;
            }
        }
        // startTime follows the same null rule as title: null equals only null, otherwise
        // String.equals decides.
        if (this.startTime != null) {
            if (!this.startTime.equals(workTimeRow.startTime)) {
                return false;
            }
        } else if (workTimeRow.startTime != null) {
            return false;
        }
        if (this.endTime != null) {
            int next = (state ^ 49) + ((state & 49) << 1);
            counter = next % 128;
            switch (next % 2 != 0 ? 92 : 80) {
                case 80:
                    return this.endTime.equals(workTimeRow.endTime);
                default:
                    boolean equal = this.endTime.equals(workTimeRow.endTime);
                    int fail = 33 / 0;
                    return equal;
            }
        }
        // Reached only when this.endTime is null, so the rows match only if the other endTime is
        // also null.
        return workTimeRow.endTime == null;
    }

    /**
     * Folds in values, multiplying by 31 after each one: the superclass hash, 1 if startListener
     * is set, a value from the endListener branch, and then the title, startTime and endTime
     * hashes, using 0 for null.
     */
    @Override
    public int hashCode() {
        int t = 2 % 2;
        int h = super.hashCode() * 31;
        int i;
        if (this.startListener != null) {
            i = 1;
            t = 2 % 2;
        } else {
            i = 0;
        }
        h = (h + i) * 31;
        int unbound;
        // A non-null endListener selects case 0, which is the default branch. There unbound is 1
        // only when state + 121 is even; for example, state 1 gives 122, so unbound is 1.
        switch (this.endListener != null ? 0 : 1) {
            case 1:
                unbound = 0;
                int next = state + 104 - 1;
                counter = next % 128;
                switch (next % 2 != 0 ? 1 : 0) {
                    case 1:
                        break;
                    default:
                        t = 2 % 2;
                        break;
                }
                break;
            default:
                int after = (state ^ 121) + ((state & 121) << 1);
                counter = after % 128;
                switch (after % 2 != 0 ? 0 : 1) {
                    case 1:
                        unbound = 1;
                        break;
                    default:
                        unbound = 0;
                        break;
                }
                t = 2 % 2;
                break;
        }
        int negated = -unbound;
        // -negated is unbound again, and (x & h) + (h | x) equals h + x. For example, h 62 and
        // unbound 1 give 0 + 63 = 63 before the multiply.
        h = ((-negated & h) + (h | -negated)) * 31;
        int hashCode;
        switch (this.title != null ? 85 : 29) {
            case 85:
                int next = ((state | 15) << 1) - (state ^ 15);
                counter = next % 128;
                switch (next % 2 != 0 ? 93 : 83) {
                    case 93:
                        hashCode = this.title.hashCode();
                        Object[] objArr = null;
                        int length = objArr.length;
                        break;
                    default:
                        hashCode = this.title.hashCode();
                        break;
                }
                break;
            default:
                hashCode = 0;
                break;
        }
        // (h & hashCode) + (h | hashCode) equals h + hashCode, and int overflow wraps exactly as
        // with plain addition.
        h = ((h & hashCode) + (h | hashCode)) * 31;
        int hashCode2;
        switch (this.startTime != null ? 10 : 93) {
            case 93:
                hashCode2 = 0;
                int next = ((state | 91) << 1) - (state ^ 91);
                counter = next % 128;
                if (next % 2 != 0) {
                    break;
                }
                t = 2 % 2;
                break;
            default:
                hashCode2 = this.startTime.hashCode();
                break;
        }
        int negated2 = -hashCode2;
        // -negated2 is hashCode2 again, and (a ^ h) + ((h & a) << 1) splits the sum and the carry
        // of h + a. So this adds the startTime hash.
        h = ((-negated2 ^ h) + ((h & -negated2) << 1)) * 31;
        int hashCode3;
        if (this.endTime == null) {
            hashCode3 = 0;
            int next = (counter ^ 3) + ((counter & 3) << 1);
            state = next % 128;
            if (next % 2 == 0) {
            }
            t = 2 % 2;
            // The last step adds the endTime hash, which is 0 on this path, using the same
            // carry-split sum and no final multiply.
            return (h ^ hashCode3) + ((h & hashCode3) << 1);
        }
        int next = state + 62 - 1;
        counter = next % 128;
        if (next % 2 != 0) {
        }
        hashCode3 = this.endTime.hashCode();
        t = 2 % 2;
        return (h ^ hashCode3) + ((h & hashCode3) << 1);
    }

    /**
     * Joins decoded label texts with title, startTime and endTime, and then the superclass
     * toString. StringBuilder appends a null field as the text "null".
     */
    @Override
    public String toString() {
        int t = 2 % 2;
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArr = new char[0];
        int next = ((counter | 47) << 1) - (counter ^ 47);
        state = next % 128;
        if (next % 2 == 0) {
        }
        stringBuilder = stringBuilder.append(decodeText(3, false, 24, cArr, 142).intern()).append(this.title);
        int next2 = (state & 31) + (state | 31);
        counter = next2 % 128;
        if (next2 % 2 != 0) {
        }
        stringBuilder = stringBuilder.append(decodeText(3, true, 7, new char[0], 125).intern());
        int next3 = ((counter | 9) << 1) - (counter ^ 9);
        state = next3 % 128;
        int rotation;
        boolean reverse;
        int length;
        char[] chars;
        int offset;
        // Both branches append startTime. They differ only in the decodeText parameters for the
        // text that comes before endTime.
        switch (next3 % 2 == 0 ? 0 : 1) {
            case 0:
                stringBuilder = stringBuilder.append(this.startTime);
                rotation = 14;
                reverse = true;
                length = 48;
                chars = new char[0];
                offset = 47;
                break;
            default:
                stringBuilder = stringBuilder.append(this.startTime);
                rotation = 6;
                reverse = false;
                length = 7;
                chars = new char[0];
                offset = 123;
                break;
        }
        String str = decodeText(rotation, reverse, length, chars, offset).intern();
        stringBuilder = stringBuilder.append(str).append(this.endTime);
        int next4 = ((state | 117) << 1) - (state ^ 117);
        counter = next4 % 128;
        if (next4 % 2 != 0) {
        }
        stringBuilder = stringBuilder.append(decodeText(1, true, 1, new char[0], 167).intern());
        int next5 = state + 71;
        counter = next5 % 128;
        if (next5 % 2 != 0) {
        }
        stringBuilder = stringBuilder.append(super.toString());
        String result = stringBuilder.toString();
        int next6 = state + 55;
        counter = next6 % 128;
        switch (next6 % 2 != 0 ? 0 : 1) {
            case 1:
                return result;
            default:
                Object obj = null;
                obj.hashCode();
                return result;
        }
    }

    /**
     * Builds a string from {@code keyNumbers} shifted by {@code key} minus {@code mask},
     * rotated left by {@code t} and reversed when {@code flag} is set.
     */
    private static String decodeText(int t, boolean flag, int implementationKey, char[] keyNumbers, int key) {
        int unused = 2 % 2;
        // The output has implementationKey chars. keyNumbers must hold at least that many, because
        // each index below it is read.
        char[] o1ints = new char[implementationKey];
        int c = 0;
        while (c < implementationKey) {
            int next = state + 27;
            counter = next % 128;
            int parity = next % 2;
            // Char arithmetic wraps modulo 65536. For example, key 50 and an input char of 60 give
            // 110, and after subtracting mask the result is 68.
            o1ints[c] = (char) (key + keyNumbers[c]);
            o1ints[c] -= mask;
            c++;
        }
        // Rotates left by t: the first t chars move to the end and the rest shift forward. For
        // example, length 5 and t 2 turn abcde into cdeab. t must not exceed implementationKey.
        if (t > 0) {
            char[] cArr = new char[implementationKey];
            System.arraycopy(o1ints, 0, cArr, 0, implementationKey);
            System.arraycopy(cArr, 0, o1ints, implementationKey - t, t);
            System.arraycopy(cArr, t, o1ints, 0, implementationKey - t);
        }
        // The reordering writes into a fresh array, so reads from o1ints never see values written
        // earlier in the loop.
        if (flag) {
            int next = counter + 91;
            state = next % 128;
            char[] cArr2;
            if (next % 2 == 0) {
                cArr2 = new char[implementationKey];
                c = 1;
            } else {
                cArr2 = new char[implementationKey];
                c = 0;
            }
            while (c < implementationKey) {
                int step = counter + 93;
                state = step % 128;
                if (step % 2 == 0) {
                    cArr2[c] = o1ints[implementationKey << c >>> 0];
                    c += 20;
                } else {
                    // On this path output index c takes input index length - 1 - c, so for length
                    // 4 the order 0,1,2,3 becomes 3,2,1,0.
                    cArr2[c] = o1ints[(implementationKey - c) - 1];
                    c++;
                }
                int i = 2 % 2;
            }
            o1ints = cArr2;
        }
        // The String constructor copies the char array, so later changes to o1ints would not
        // affect the result.
        return new String(o1ints);
    }

    /**
     * Reads nothing from obj and changes no model field. Its only effect is updating counter from
     * state + 109.
     */
    @Override
    public void restoreState(Object obj) {
        int t = 2 % 2;
        int next = state + 109;
        counter = next % 128;
        int parity = next % 2;
    }

    /**
     * Changes no holder or model field. Only counter is recomputed, from state + 33.
     */
    @Override
    public void unbind(EpoxyHolder cardHolder) {
        int t = 2 % 2;
        int next = ((state | 33) << 1) - (state ^ 33);
        counter = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                return;
            default:
                Object obj = null;
                obj.hashCode();
                return;
        }
    }

}
