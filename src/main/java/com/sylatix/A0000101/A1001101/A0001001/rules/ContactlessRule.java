/*
 * Returns a new list holding ACCESS_DENIED when the session credentials report that they are not
 * authorized, and an empty list otherwise. No other session state is read.
 */
package com.sylatix.A0000101.A1001101.A0001001.rules;

import com.sylatix.A0000101.registry.handlers.AbstractHandler;
import com.sylatix.card.token.session.AbstractTransactionHandler;
import com.sylatix.payment.core.model.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * This rule flags access as denied when the session credentials are not authorized.
 * 
 * */
public final class ContactlessRule extends AbstractHandler {

    @Override
    public final List<EventType> select(final AbstractTransactionHandler session) {

        List<EventType> flags = new ArrayList<>();

        if (!session.getCredentials().isAuthorized()) {
            flags.add(EventType.ACCESS_DENIED);
        }
        return flags;
    }
}
