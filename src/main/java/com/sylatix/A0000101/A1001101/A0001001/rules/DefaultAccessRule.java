/*
 * Checks only merchant sessions whose card record status is ACTIVE, and flags TOKEN_MISMATCH for
 * them when the terminal validator does not allow the request. Every other session yields an empty
 * list.
 */
package com.sylatix.A0000101.A1001101.A0001001.rules;

import com.sylatix.A0000101.registry.handlers.AbstractHandler;
import com.sylatix.card.token.session.AbstractTransactionHandler;
import com.sylatix.payment.core.model.ClientType;
import com.sylatix.payment.core.model.EventType;
import com.sylatix.payment.core.model.ResultCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This rule flags a token mismatch when the terminal validator does not allow an active merchant record.
 * 
 */
public final class DefaultAccessRule extends AbstractHandler {

     @Override
    public final List<EventType> select(final AbstractTransactionHandler session) {

        // The client type test comes first, so the card record is read only for merchant sessions.
        if( session.getClientType() == ClientType.MERCHANT && 
            session.getCardData().getRecord().getStatus() == ResultCode.ACTIVE)
        {
            boolean res = session.getTerminal().getValidator().isAllowed();

            List<EventType> flags = new ArrayList<>();

            if(!res) flags.add(EventType.TOKEN_MISMATCH);

            return flags;
        }

        // Non-merchant sessions and inactive records never reach the validator.
        return new ArrayList<>();
    }
}
