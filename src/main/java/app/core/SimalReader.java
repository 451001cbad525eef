/*
 * Wraps each reader of the org.simalliance SEService as a CardAccess, keyed by its position in the
 * reader list. Presence checks, sessions and naming are passed to that reader, and sessions are
 * wrapped in SimalSession.
 */
package app.core;

import androidx.annotation.NonNull;

import org.simalliance.openmobileapi.Reader;
import org.simalliance.openmobileapi.SEService;
import org.simalliance.openmobileapi.Session;

final class SimalReader extends CardAccess {
    private final Reader reader;
    private final int index;

    @NonNull
    static CardAccess[] createReaders(@NonNull ReaderSource provider, @NonNull SEService service) {
        try {
            Reader[] readers = service.getReaders();
            // A null reader list is treated like an empty one; any exception is logged and also
            // gives an empty array.
            if (readers == null) {
                return new CardAccess[0];
            }
            SimalReader[] result = new SimalReader[readers.length];
            for (int i = 0; i < readers.length; i++) {
                result[i] = new SimalReader(provider, i, readers[i]);
            }
            return result;
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
            return new CardAccess[0];
        }
    }

    private SimalReader(@NonNull ReaderSource provider, int index, @NonNull Reader reader) {
        super(provider);
        this.reader = reader;
        this.index = index;
    }

    @Override
    boolean isAvailable() {
        return reader.isSecureElementPresent();
    }

    @Override
    SessionWrapper createSession() {
        Session session = reader.openSession();
        // A null session from the binding is returned as null rather than wrapped.
        if (session == null) {
            return null;
        } else {
            return new SimalSession(this, session);
        }
    }

    @Override
    String getPrimaryName() {
        return reader.getName();
    }

    @Override
    @NonNull
    String getDefaultName() {
        // Fallback name built from the list position, e.g. index 0 gives "SeekForAndroid#0".
        return "SeekForAndroid#" + index;
    }
}
