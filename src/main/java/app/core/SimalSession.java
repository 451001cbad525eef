/*
 * Adapts an org.simalliance Session to SessionWrapper, opening logical channels and wrapping them
 * in OpenMobileChannel.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.Locale;

import org.simalliance.openmobileapi.Channel;
import org.simalliance.openmobileapi.Session;

final class SimalSession extends SessionWrapper {
    private final Session session;

    SimalSession(@NonNull CardAccess reader, @NonNull Session session) {
        super(reader);
        this.session = session;
    }

    @Override
    ChannelBase doOpenChannel(byte[] aid, byte p2) {
        Channel channel;
        // P2 of 0 uses the one-argument open. Any other P2 uses the two-argument open when the
        // binding has it. Otherwise, or if that call throws, it falls back to the one-argument
        // open. So a select with P2 0x04 on a device without the overload opens without passing
        // the P2, and the case is logged.
        if (p2 == 0) {
            channel = session.openLogicalChannel(aid);
        } else {
            if (SimalService.supportsOpenWithP2) {
                try {
                    channel = session.openLogicalChannel(aid, p2);
                } catch (Exception e) {
                    LogHelper.logError("Session.openLogicalChannel(byte[], byte) is not supported, open %s with p2=0x%x may failed.", ByteUtils.toEncodedString(aid), p2);
                    ErrorReporter.logInfo(String.format(Locale.ENGLISH, "AID:%s, p2:%s", ByteUtils.toHex(aid), p2));
                    ErrorReporter.logException(e);
                    channel = session.openLogicalChannel(aid);
                }
            } else {
                ErrorReporter.logWarning(String.format(Locale.ENGLISH, "Select AID:%s with P2:%s(!=0), but device is not supported", ByteUtils.toHex(aid), p2));
                channel = session.openLogicalChannel(aid);
            }
        }
        return new OpenMobileChannel(channel);
    }

    @Override
    boolean isClosed() {
        // Returns the binding's own closed state.
        return session.isClosed();
    }
}
