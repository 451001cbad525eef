/*
 * Extends SessionFactory with lookup, removal and bulk cancellation of single-use keys; the
 * lookups take a key string plus an array of SingleUseKeyStatus values.
 */
package com.sylatix.mpsdk.componentinterface.session;

import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.componentinterface.model.TokenManager;

public interface SingleUseKeyManager extends SessionFactory {

    boolean cancelAll();


    String getKeyId();
    String getKey(String sukKey, SingleUseKeyStatus[] breakdowns);

    void remove(String sukKey);

    String getKeyByStatus(String sukKey, SingleUseKeyStatus[] breakdowns);

    /**
     * Hands over six collaborators at once: token manager, session provider, logger, session
     * state, key context and key counters.
     */
    void initialize(
            TokenManager sukMan,
            SessionProvider sukProv,
            Logger2 sukLog,
            SessionState sukStat,
            KeyContext sukCont,
            KeyCounters sukCnt);
}
