/*
 * Stand-in for Session of the SIM Alliance Open Mobile API (org.simalliance.openmobileapi): a
 * session with a secure element. A secure element is a device and is not rebuilt; the stand-in
 * Reader opens no session, so this type has no implementation here. Holds only the members that
 * the app calls.
 */
package org.simalliance.openmobileapi;

public interface Session {
    Channel openLogicalChannel(byte[] aid);

    Channel openLogicalChannel(byte[] aid, byte p2);

    boolean isClosed();
}
