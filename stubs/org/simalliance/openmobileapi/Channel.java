/*
 * Stand-in for Channel of the SIM Alliance Open Mobile API (org.simalliance.openmobileapi): a
 * logical channel to a secure element applet. A secure element is a device and is not rebuilt; no
 * session opens one here, so this type has no implementation. Holds only the members that the app
 * calls.
 */
package org.simalliance.openmobileapi;

import java.io.IOException;

public interface Channel {
    boolean isClosed();

    byte[] transmit(byte[] command) throws IOException;

    void close();
}
