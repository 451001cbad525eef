/*
 * Gives a yes-or-no authorization answer for a given ClientType.
 */
package com.sylatix.mpsdk.api;

import com.sylatix.payment.core.model.ClientType;

public interface Authorizer {
    boolean authorize(ClientType clientType);
}
