/*
 * Declares the view of one single-use key that loggers receive: its id, value, label and details,
 * an active flag, calls that consume, reset or set usage, and counts for limit, retries, remaining
 * uses and status.
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.sylatix.mpsdk.componentinterface.session2.SessionContext;

public interface SingleUseKeyState {

    public void consume();


    public void reset();


    public String       getKeyId();


    public SessionContext getKeyDetails();


    public String       getKeyValue();


    public boolean      isActive();


    public String       getLabel();


    public void markUsed(int n);


    public void setCount(int n);


    public int getLimit();

    public int getRetryCount();

    public int getRemaining();

    public int getStatusCode();

}
