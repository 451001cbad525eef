/*
 * Stand-in for Reader of the SIM Alliance Open Mobile API (org.simalliance.openmobileapi): a slot
 * that could hold a secure element. A secure element is a device and is not rebuilt: no element
 * is ever present, so no session opens. Holds only the members that the app calls.
 */
package org.simalliance.openmobileapi;

public class Reader {
    private final String name;

    Reader(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSecureElementPresent() {
        return false;
    }

    /** Returns null: there is no secure element to open a session with. */
    public Session openSession() {
        return null;
    }
}
