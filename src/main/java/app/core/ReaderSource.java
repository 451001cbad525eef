/*
 * Common base for the two secure element service bindings. Subclasses list raw readers and report
 * connection state; this class removes null readers, orders SIM readers and turns connection-check
 * failures into false. Subclasses use the listener to announce readiness, or to pass null on
 * failure.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

abstract class ReaderSource {
    interface ServiceListener {
        void onReaderReady(@Nullable ReaderSource service);
    }

    final ServiceListener listener;

    ReaderSource(@NonNull ServiceListener listener) {
        this.listener = listener;
    }

    private static boolean isSimName(@NonNull String name) {
        return name.startsWith("SIM");
    }

    /**
     * Returns the number after a "SIM" prefix, e.g. "SIM2" gives 2. Names without the prefix give
     * null. So do names whose suffix does not parse, such as bare "SIM", and that parse failure is
     * logged.
     */
    private static Integer parseSimIndex(@NonNull String name) {
        if (!isSimName(name)) {
            return null;
        }
        try {
            return Integer.parseInt(name.substring(3));
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
            return null;
        }
    }

    abstract @NonNull CardAccess[] fetchReaders();

    abstract boolean isConnected();

    private @NonNull
    CardAccess[] filterNulls(CardAccess[] readers) {
        List<CardAccess> filtered = new ArrayList<>();
        for (CardAccess reader : readers) {
            if (reader == null) {
                ErrorReporter.logWarning("Null reader in getReader() API");
            } else {
                filtered.add(reader);
            }
        }
        return filtered.toArray(new CardAccess[0]);
    }

    final @NonNull
    CardAccess[] getReaders() {
        CardAccess[] readers = filterNulls(fetchReaders());
        // Sorts only when there are at least two readers and the first is "SIM1". For example,
        // "SIM1", "eSE1", "SIM2" becomes "SIM1", "SIM2", "eSE1": SIM names come first by number
        // and the rest keep their order, since the object sort is stable. A list starting with
        // "SIM2" is left unsorted.
        if (readers.length >= 2 && Integer.valueOf(1).equals(parseSimIndex(readers[0].getName()))) {
            Arrays.sort(readers, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByIndex((CardAccess) lhs, (CardAccess) rhs);
                }

                public int compareByIndex(CardAccess lhs, CardAccess rhs) {
                    Integer lhsIndex = parseSimIndex(lhs.getName());
                    Integer rhsIndex = parseSimIndex(rhs.getName());
                    if (lhsIndex != null && rhsIndex != null) {
                        return lhsIndex - rhsIndex;
                    } else if (lhsIndex != null) {
                        return -1;
                    } else if (rhsIndex != null) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return readers;
    }

    /**
     * Turns any exception from the subclass check into false, so callers can poll without their
     * own handling.
     */
    final boolean checkAvailable() {
        try {
            return isConnected();
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
            return false;
        }
    }
}
