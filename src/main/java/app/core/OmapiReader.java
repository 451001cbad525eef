/*
 * Wraps each reader of the platform SEService as a CardAccess and remembers its position in the
 * service's reader list. Presence checks, session opening and naming are passed to the underlying
 * Reader, and sessions come back wrapped in OmapiSessionAdapter.
 */
package app.core;

import android.annotation.TargetApi;
import android.se.omapi.Reader;
import android.se.omapi.SEService;

import androidx.annotation.NonNull;

import java.io.IOException;

@TargetApi(28)
final class OmapiReader extends CardAccess {
    private final Reader reader;
    private final int index;

    @NonNull
    static CardAccess[] createReaders(@NonNull ReaderSource provider, @NonNull SEService seService) {
        // Any failure while listing readers is logged and yields an empty array, so callers see no
        // readers rather than an exception.
        try {
            Reader[] readerArray = seService.getReaders();
            OmapiReader[] secureElementAccessors = new OmapiReader[readerArray.length];
            for (int i = 0; i < readerArray.length; i++) {
                secureElementAccessors[i] = new OmapiReader(provider, i, readerArray[i]);
            }
            return secureElementAccessors;
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
            return new CardAccess[0];
        }
    }

    private OmapiReader(@NonNull ReaderSource provider, int index, @NonNull Reader reader) {
        super(provider);
        this.reader = reader;
        this.index = index;
    }

    @Override
    boolean isAvailable() {
        return reader.isSecureElementPresent();
    }

    @Override
    SessionWrapper createSession() throws IOException {
        return new OmapiSessionAdapter(this, reader.openSession());
    }

    @Override
    String getPrimaryName() {
        return reader.getName();
    }

    @Override
    @NonNull
    String getDefaultName() {
        // Fallback name built from the list position, e.g. the second reader gives
        // "SeekForAndroid#1".
        return "SeekForAndroid#" + index;
    }
}
