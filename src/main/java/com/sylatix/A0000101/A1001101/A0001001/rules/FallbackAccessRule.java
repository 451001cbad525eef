/*
 * Flags INVALID_STATE when the session configuration rejects the session's client type, and
 * returns an empty list otherwise.
 */
package com.sylatix.A0000101.A1001101.A0001001.rules;

import com.sylatix.A0000101.registry.handlers.AbstractHandler;
import com.sylatix.card.token.session.AbstractTransactionHandler;
import com.sylatix.payment.core.model.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * This rule will check for the validation of session configuration.
 * 
 * */
public final class FallbackAccessRule extends AbstractHandler {

    @Override
    public final List<EventType> select(final AbstractTransactionHandler session) {

        final List<EventType> events = new ArrayList<>();

        // Validity is judged per client type, so the same configuration can pass for one type and
        // fail for another.
        if (!session.getConfiguration().isValid(session.getClientType())) {
            events.add(EventType.INVALID_STATE);
        }
        return events;
    }
}
