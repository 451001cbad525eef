/*
 * Base for session adapters that open logical channels to an applet by AID and turn failures into
 * log entries and null results. Subclasses do the actual open and the closed check, and the
 * wrapper keeps the reader the session came from.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Locale;
import java.util.NoSuchElementException;

abstract class SessionWrapper {
    private CardAccess reader;

    SessionWrapper(CardAccess reader) {
        this.reader = reader;
    }

    @Nullable
    final ChannelBase openChannel(byte[] aid, byte p2) {
        try {
            return doOpenChannel(aid, p2);
        } catch (SecurityException ex) {
            ErrorReporter.logInfo(String.format(Locale.ENGLISH, "AID:%s", ByteUtils.toHex(aid)));
            try {
                ErrorReporter.logInfo(String.format(Locale.ENGLISH, "Service.isConnected():%s", getReader().getSource().checkAvailable()));
                ErrorReporter.logInfo(String.format(Locale.ENGLISH, "Reader Name:%s", getReader().getName()));
                ErrorReporter.logInfo(String.format(Locale.ENGLISH, "Carrier Name for sim 1:%s", SimInfoHelper.getCarrierName(0)));
                ErrorReporter.logInfo(String.format(Locale.ENGLISH, "ICCID for sim 1:%s", SimInfoHelper.getSimSerialNumber(0)));
                ErrorReporter.logInfo(String.format(Locale.ENGLISH, "Carrier Name for sim 2:%s", SimInfoHelper.getCarrierName(1)));
                ErrorReporter.logInfo(String.format(Locale.ENGLISH, "ICCID for sim 2:%s", SimInfoHelper.getSimSerialNumber(1)));
            } catch (Exception ex2) {
                ErrorReporter.logException(ex2);
            }
            ErrorReporter.logException(ex);
            throw ex;
        } catch (NoSuchElementException e) {
            return null;
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
            return null;
        }
    }

    abstract ChannelBase doOpenChannel(byte[] aid, byte p2) throws IOException;

    final @NonNull
    CardAccess getReader() {
        return reader;
    }

    /**
     * Returns the isClosed() result, so true means the session is closed; an exception counts as
     * false.
     */
    final boolean isValid() {
        try {
            return isClosed();
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
            return false;
        }
    }

    abstract boolean isClosed();
}
