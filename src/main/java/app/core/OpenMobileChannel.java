/*
 * Adapts an Open Mobile API Channel to ChannelBase by passing each call straight through to it.
 */
package app.core;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.simalliance.openmobileapi.Channel;

final class OpenMobileChannel extends ChannelBase {
    private final Channel channel;

    OpenMobileChannel(Channel channel) {
        this.channel = channel;
    }

    @Override
    boolean isClosed() {
        return this.channel.isClosed();
    }

    @Override
    byte[] transmit(byte[] command) throws IOException {
        return this.channel.transmit(command);
    }

    @Override
    void close() {
        this.channel.close();
    }

    @Override
    byte[] getSelectResponse() throws IllegalAccessException, InvocationTargetException {
        // The select-response getter is called by reflection through
        // SimalService.selectResponseMethod with no arguments. When that Method is null, null is
        // returned instead.
        return SimalService.selectResponseMethod != null ? (byte[])SimalService.selectResponseMethod.invoke(this.channel) : null;
    }
}
