package com.sylatix.A0000101.registry.handlers;

import com.sylatix.card.token.session.AbstractTransactionHandler;
import com.sylatix.payment.core.model.EventType;

import java.util.List;

/**
 * A rule that checks a transaction session and reports the events it finds.
 */
public abstract class AbstractHandler {

    public abstract List<EventType> select(AbstractTransactionHandler session);
}
