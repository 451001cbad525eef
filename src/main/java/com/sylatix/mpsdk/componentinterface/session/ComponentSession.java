/*
 * Gives access to a session's keys as PrimeBytes and its details as DsrpData.
 */
package com.sylatix.mpsdk.componentinterface.session;

import com.sylatix.mpsdk.componentinterface.model.rsakeys.DsrpData;
import com.sylatix.mpsdk.componentinterface.rsakeys.PrimeBytes;

public interface ComponentSession {

    PrimeBytes getSessionKeys();

    DsrpData getSessionDetails();
}
