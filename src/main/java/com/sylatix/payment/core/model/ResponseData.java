/*
 * Response view that mixes byte arrays with three typed members: a CardInfo, a Mode and a
 * RequestType.
 */
package com.sylatix.payment.core.model;

import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.Mode;
import com.sylatix.payment.core.model.RequestType;

public interface ResponseData {
    byte[] getStatus();
    CardInfo getTerminalInfo();
    byte[] getBody();
    Mode getSubRecord();
    /**
     * Despite its name, getResultCode returns a RequestType, while getStatus and getResult are
     * separate byte arrays.
     */
    RequestType getResultCode();
    byte[] getPayload();
    byte[] getFlags();
    byte[] getResult();
    byte[] getNonce();
    byte[] getReference();
    byte[] getChecksum();
}
