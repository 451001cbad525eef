/*
 * Checks a ClientType, either alone or together with an AccessLevel, and returns a boolean for
 * each check.
 */
package com.sylatix.payment.core.callback;

import com.sylatix.payment.core.model.AccessLevel;
import com.sylatix.payment.core.model.ClientType;

public interface Verifier {
    boolean verify(AccessLevel accessLevel, ClientType clientType);
    boolean isValid(ClientType clientType);

}
