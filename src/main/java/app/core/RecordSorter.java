package app.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Filters the mailbox's card offers.
 */
public final class RecordSorter {
    private RecordSorter() {
    }

    /** The offers that have not expired yet, in their order. */
    public static List<TimedRecord> filterExpired(List<TimedRecord> records) {
        Date now = new Date();
        List<TimedRecord> valid = new ArrayList<>();
        for (TimedRecord record : records) {
            if (!record.isExpired(now)) {
                valid.add(record);
            }
        }
        return valid;
    }
}
