/*
 * Holds one shared empty TreeBranch and one SequenceValue. select builds a new branch for a parent
 * only when that parent has elements.
 */
package app.core;

class SharedInstances {
    // Counters stepped on every call; their parity picks the branch taken.
    private static int counter = 0;
    private static int index = 1;
    /**
     * Returned for every empty parent, so those callers all receive this same object.
     */
    static final TreeBranch emptyBranch = new TreeBranch();
    static final SequenceValue sequenceValue = new SequenceValue();

    static {
        int step = counter + 81;
        index = step % 128;
        if (step % 2 == 0) {
            ((SharedInstances) null).baseHashCode();
        }
    }

    static TreeBranch select(ElementSource parent) {
        // counter is never assigned, so step is always 7 and odd. A parent with size 1 or more
        // gets a new TreeBranch, and size 0 returns the shared emptyBranch.
        int step = counter + 7;
        index = step % 128;
        boolean empty;
        if (step % 2 == 0) {
            empty = parent.size() < 0;
        } else {
            empty = parent.size() < 1;
        }
        if (!empty) {
            return new TreeBranch(parent);
        }
        step = counter + 85;
        index = step % 128;
        return emptyBranch;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
