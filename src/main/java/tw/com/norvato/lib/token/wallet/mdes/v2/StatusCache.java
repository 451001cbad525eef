package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which tokens and events were brought up to date from the server, so that a fetch can
 * be skipped for an entry that is already current.
 */
final class StatusCache {

    /** The kind of entry whose state is kept. */
    enum StatusType {
        TOKEN,
        EVENT
    }

    private final Set<String> updated = new HashSet<>();

    /** Whether the entry of this kind and id was marked up to date. */
    synchronized boolean isUpdated(StatusType type, String id) {
        return updated.contains(type + ":" + id);
    }

    /** Marks the entry of this kind and id up to date, or no longer so. */
    synchronized void setUpdated(StatusType type, String id, boolean isUpdated) {
        if (isUpdated) {
            updated.add(type + ":" + id);
        } else {
            updated.remove(type + ":" + id);
        }
    }
}
