/*
 * Adapts a platform OMAPI Channel to ChannelBase, passing transmit, close and the select response
 * straight through.
 */
package app.core;

import android.annotation.TargetApi;
import android.se.omapi.Channel;

import java.io.IOException;

@TargetApi(28)
final class PlatformChannel extends ChannelBase {
    private final Channel channel;

    PlatformChannel(Channel channel) {
        this.channel = channel;
    }

    @Override
    boolean isClosed() {
        // The platform reports whether the channel is open, so the value is negated to report
        // closed.
        return !channel.isOpen();
    }

    @Override
    byte[] transmit(byte[] apdu) throws IOException {
        return channel.transmit(apdu);
    }

    @Override
    void close() {
        channel.close();
    }

    @Override
    byte[] getSelectResponse() {
        return channel.getSelectResponse();
    }
}
