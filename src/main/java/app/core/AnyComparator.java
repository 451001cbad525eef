/*
 * Compares two objects as Book instances via ClickDelegate2.access$6000; any non-Book argument
 * fails with ClassCastException.
 */
package app.core;

import java.util.Comparator;

class AnyComparator implements Comparator {
    public static final AnyComparator INSTANCE = new AnyComparator();

    public AnyComparator() {
    }

    @Override
    public int compare(Object firstObj, Object secondObj) {
        return ClickDelegate2.access$6000((Book) firstObj, (Book) secondObj);
    }
}
