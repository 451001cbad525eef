/*
 * Wraps one card reader behind abstract hooks and exposes final wrappers that log failures through
 * ErrorLogger2 instead of letting them escape. The one exception is an IOException from
 * createSession, which is logged and then rethrown. The ReaderSource given at construction is kept
 * and returned by getSource.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

abstract class CardAccess {
    private ReaderSource owner;

    CardAccess(ReaderSource owner) {
        this.owner = owner;
    }

    abstract String getPrimaryName();

    @NonNull
    abstract String getDefaultName();

    abstract boolean isAvailable();

    @Nullable
    abstract SessionWrapper createSession() throws IOException;

    /**
     * If the hook throws, the reader is reported as unavailable, so callers can poll this without
     * a try block.
     */
    final boolean isAvailableSafely() {
        try {
            return this.isAvailable();
        } catch (Exception e) {
            ErrorLogger2.logException(e);
            return false;
        }
    }

    @Nullable
    final SessionWrapper openSession() throws IOException {
        SessionWrapper session;
        try {
            session = this.createSession();
        } catch (IOException e) {
            ErrorLogger2.logException(e);
            throw e;
        }

        if (session == null) {
            return null;
        } else {
            return session;
        }
    }

    /**
     * Falls back to getDefaultName both when getPrimaryName returns null and when it throws. Only
     * the null case logs the class's simple name.
     */
    @NonNull
    final String getName() {
        try {
            String name = this.getPrimaryName();
            if (name == null) {
                ErrorLogger2.logMessage("getName() is null:" + this.getClass().getSimpleName());
                name = this.getDefaultName();
            }

            return name;
        } catch (Exception e) {
            ErrorLogger2.logException(e);
            return this.getDefaultName();
        }
    }

    @NonNull
    final ReaderSource getSource() {
        return this.owner;
    }
}
