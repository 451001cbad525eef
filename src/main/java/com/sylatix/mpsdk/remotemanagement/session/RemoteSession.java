/*
 * Holds one SessionResult at a time, which callers set, read or clear.
 */
package com.sylatix.mpsdk.remotemanagement.session;

public interface RemoteSession {


    void setSession(SessionResult session);

    SessionResult getSession();

    void clearSession();

}
