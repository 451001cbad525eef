/*
 * An abstract card channel whose four operations each have a final wrapper that logs any failure
 * through ErrorLogger2 and returns a fallback. isClosedSafely then reports false, transmitSafely
 * and getSelectResponseSafely return null, and closeSafely returns quietly.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

abstract class ChannelBase {
    abstract boolean isClosed();

    final boolean isClosedSafely() {
        try {
            return this.isClosed();
        } catch (Exception e) {
            ErrorLogger2.logException(e);
            return false;
        }
    }

    abstract byte[] transmit(byte[] command) throws IOException;

    /**
     * Only IOException is caught here, so an unchecked exception from transmit still reaches the
     * caller.
     */
    @Nullable
    final byte[] transmitSafely(byte[] command) {
        try {
            return this.transmit(command);
        } catch (IOException e) {
            ErrorLogger2.logException(e);
            return null;
        }
    }

    abstract void close();

    final void closeSafely() {
        try {
            this.close();
        } catch (Exception e) {
            ErrorLogger2.logException(e);
        }

    }

    abstract byte[] getSelectResponse() throws IllegalAccessException, InvocationTargetException;

    @Nullable
    final byte[] getSelectResponseSafely() {
        try {
            return this.getSelectResponse();
        } catch (Exception e) {
            ErrorLogger2.logException(e);
            return null;
        }
    }
}
