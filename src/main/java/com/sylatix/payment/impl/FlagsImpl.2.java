/*
 * Copies eight boolean flags from a Flags source in the constructor and serves them back through
 * the same interface. Field names differ from the interface names, but each getter returns the
 * field filled from the source method of the same name, for example isTrusted returns active and
 * isLocked returns pinned. Every getter also advances the static counters cursorA and cursorB,
 * which all instances share. Both sides of each parity check yield the same field.
 */
package com.sylatix.payment.impl;

import com.sylatix.api.model.Flags;
import java.io.Serializable;

/**
 * Default implementation for Flags interface.
 *
 * See {@link #FlagsImpl(Flags)}
 */
public class FlagsImpl implements Flags, Serializable {
    /**
     * Class-wide counters updated modulo 128 on getter calls, starting from 0 and 1.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    private boolean active;
    private boolean visible;
    private boolean locked;
    private boolean expired;
    private boolean deleted;
    private boolean archived;
    private boolean pinned;
    private boolean shared;

    /**
     * Reads all eight values once, so later changes in the source are not reflected; a null flags
     * fails with NullPointerException at the first read.
     */
    public FlagsImpl(Flags flags) {
        this.active = flags.isTrusted();
        this.visible = flags.isVerified();
        this.locked = flags.isPrimary();
        this.expired = flags.isExpired();
        this.deleted = flags.isRevoked();
        this.archived = flags.isSealed();
        this.pinned = flags.isLocked();
        this.shared = flags.isActive();
    }

    @Override
    final public boolean isVerified() {
        // From the initial cursorA 0, step 71 sets cursorB to 71, then nextStep 39 overwrites it
        // with 39, so only the second write remains.
        int step = cursorA + 71;
        cursorB = step % 128;

        boolean returnValue = this.visible;

        int nextStep = cursorA + 39;
        cursorB = nextStep % 128;

        if ((nextStep % 2) == 0) {} else {}

        return returnValue;
    }

    @Override
    final public boolean isTrusted() {
        int step = cursorB + 59;
        cursorA = step % 128;

        if ((step % 2) != 0) {}

        boolean returnValue = this.active;

        int nextStep = cursorA + 25;
        cursorB = nextStep % 128;

        boolean b = (nextStep % 2) == 0;
        if (b) {
            ((FlagsImpl) null).superHashCode();
        }
        else {}

        return returnValue;
    }

    @Override
    final public boolean isPrimary() {
        // Both writes target cursorA and are based on cursorB. With cursorB at 1, the first gives
        // 58 and the second 84, leaving cursorA at 84.
        int step = cursorB + 57;
        cursorA = step % 128;

        if ((step % 2) != 0) {}

        boolean returnValue = this.locked;

        int nextStep = cursorB + 83;
        cursorA = nextStep % 128;

        if ((nextStep % 2) != 0) {}

        return returnValue;
    }

    @Override
    final public boolean isExpired() {
        // The initial true is replaced by expired in either branch before any return.
        boolean returnValue = true;
        int step = cursorA + 7;
        cursorB = step % 128;

        boolean condition = (step % 2) == 0;

        if (condition) {
            returnValue = this.expired;
            ((FlagsImpl) null).superHashCode();
        } else {
            returnValue = this.expired;
        }

        int nextStep = cursorB + 33;
        cursorA = nextStep % 128;

        if ((nextStep % 2) != 0) {}

        return returnValue;
    }

    @Override
    final public boolean isRevoked() {
        int step = cursorA + 61;
        cursorB = step % 128;

        if ((step % 2) == 0) {}

        boolean returnValue = this.deleted;

        int nextStep = cursorA + 11;
        cursorB = nextStep % 128;

        if ((nextStep % 2) == 0) {}

        return returnValue;
    }

    @Override
    final public boolean isSealed() {
        int step = cursorB + 61;
        cursorA = step % 128;

        if ((step % 2) != 0) {}

        boolean returnValue = this.archived;

        int nextStep = cursorB + 57;
        cursorA = nextStep % 128;

        if ((nextStep % 2) != 0) {}

        return returnValue;
    }

    @Override
    final public boolean isLocked() {
        // Only cursorA is written here; cursorB is read but left unchanged.
        int step = cursorB + 21;
        cursorA = step % 128;

        boolean condition = (step % 2) != 0;

        boolean returnValue = true;

        if (condition) {
            returnValue = this.pinned;
            ((FlagsImpl) null).superHashCode();
        } else {
            returnValue = this.pinned;
        }

        return returnValue;
    }

    @Override
    final public boolean isActive() {
        // As in isExpired, the initial true is replaced by shared in both branches.
        boolean returnValue = true;
        int step = cursorB + 117;
        cursorA = step % 128;

        boolean condition = (step % 2) != 0;

        if (condition) {
            returnValue = this.shared;
            ((FlagsImpl) null).superHashCode();
        } else {
            returnValue = this.shared;
        }

        int nextStep = cursorA + 113;
        cursorB = nextStep % 128;

        if ((nextStep % 2) == 0) {}

        return returnValue;
    }

    /**
     * Returns the identity hash from Object.hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
