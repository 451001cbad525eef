/*
 * Holds VersionedEntry objects together with a loaded flag. replaceEntries swaps the whole
 * contents and clears the flag, markLoaded sets it again, and findByName and getEntries read the
 * contents. The flag starts true through the instance initializer, so a new, empty list reports
 * loaded until the first replaceEntries. The content methods share the instance lock, so a lookup
 * never sees a half-filled list; the flag methods take no lock.
 */
package com.sylatix.mpsdk.core.config;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class EntryList
 *
 * A thread-safe list of VersionedEntry objects.
 * replaceEntries() swaps the contents and clears the loaded flag; markLoaded() sets it again.
 */
public final class EntryList {
    // Counters updated on every call; they never change a result.
    private static int opStep = 1;
    private static int opCounter = 0;
    private final CopyOnWriteArrayList<VersionedEntry> entries = new CopyOnWriteArrayList<>();
    private AtomicBoolean loaded = new AtomicBoolean();

    {
        loaded.set(true);
    }

    public EntryList() { }

    public final void markLoaded() {
        opCounter = (opStep + 117) % 128;
        loaded.set(true);
        opStep = (opCounter + 83) % 128;
    }

    /**
     * If list is null, list.iterator() throws after entries has already been cleared. The store is
     * then left empty and the flag unchanged.
     */
    public final synchronized void replaceEntries(List<VersionedEntry> list) {
        opCounter = (opStep + 7) % 128;
        entries.clear();
        Iterator<VersionedEntry> iterator = list.iterator();
        opStep = (opCounter + 91) % 128;
        while (iterator.hasNext()) {
            opCounter = (opStep + 43) % 128;
            VersionedEntry version = iterator.next();
            entries.add(version);
        }
        loaded.set(false);
    }

    public final boolean isLoaded() {
        opCounter = (opStep + 89) % 128;
        boolean result = loaded.get();
        opCounter = (opStep + 59) % 128;
        return result;
    }

    /**
     * Scans in insertion order and returns the first exact match, so with duplicate names only the
     * earliest entry is found. Returns null when nothing matches. Once an entry is compared, a
     * null argument or a null entry name makes compareTo throw NullPointerException.
     */
    public final synchronized VersionedEntry findByName(String s) {
        opStep = (opCounter + 1) % 128;
        Iterator<VersionedEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            opStep = (opCounter + 27) % 128;
            VersionedEntry version = iterator.next();
            if (version.getName().compareTo(s) == 0) {
                opCounter = (opStep + 97) % 128;
                return version;
            }
        }
        return null;
    }

    /**
     * Returns the live backing list, not a copy. Changes a caller makes to it bypass this lock,
     * while its iterators see a fixed snapshot, as CopyOnWriteArrayList provides.
     */
    public final synchronized List<VersionedEntry> getEntries() {
        int step = opCounter + 57;
        opStep = step % 128;
        List<VersionedEntry> list = entries;
        // Not reached: opCounter stays even, so step is always odd.
        if (step % 2 == 0) {
            ((EntryList) null).baseHashCode();
        }
        return list;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
