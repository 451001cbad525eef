/*
 * A Verifier whose verify and isValid both return false for any access level and client type.
 */
package com.sylatix.bytes;

import com.sylatix.payment.core.callback.Verifier;
import com.sylatix.payment.core.model.AccessLevel;
import com.sylatix.payment.core.model.ClientType;

public final class ErrorChecker implements Verifier {
    @Override
    public boolean verify(AccessLevel level, ClientType type) {
        return false;
    }

    @Override
    public boolean isValid(ClientType type) {
        return false;
    }
}
