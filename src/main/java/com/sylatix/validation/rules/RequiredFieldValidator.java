/*
 * Adds a VIOLATION when the CardExpiry built from an entry's raw data reports itself invalid. Card
 * sessions supply the encoded record's raw body and token entries the payload's raw data. Any
 * other client type leaves expiry null and yields an empty list. Nothing here catches exceptions,
 * so failures in the casts or getters propagate directly to the caller.
 */
package com.sylatix.validation.rules;

import com.sylatix.bytes.CardExpiry;
import com.sylatix.payment.core.model.ClientType;
import com.sylatix.payment.core.model.EventType;
import com.sylatix.A0000101.registry.handlers.AbstractHandler;
import com.sylatix.crypto.keys.EncodedRecord;
import com.sylatix.crypto.keys.PayloadText;
import com.sylatix.card.token.session.AbstractTransactionHandler;
import com.sylatix.card.token.session.CardSessionImpl;
import com.sylatix.card.token.session.TokenEntry;

import java.util.ArrayList;
import java.util.List;

public final class RequiredFieldValidator 
extends AbstractHandler {
    private static int noise1 = 0;
    private static int noise2 = 1;

    @Override
    public List<EventType> select(
    AbstractTransactionHandler entry) {

        List<EventType> rules =
            new ArrayList<EventType>();

        CardExpiry expiry = null;

        if (entry.getClientType() == ClientType.CARD) {
            EncodedRecord record = ((CardSessionImpl) entry)
            .getEncodedRecord();
    
            expiry = new CardExpiry(record.getRawBody());
        }
        
        if (entry.getClientType() == ClientType.TOKEN) {
            PayloadText pt = ((TokenEntry) entry).getPayload();
            expiry = new CardExpiry(
                pt.getRawData());

            int step = noise1 + 39;
            noise2 = step % 128;
        }

        switch (expiry != null ? 66 : 13) {
            case 13:
                break;
            default:
                if (!expiry.isValid())
                    rules.add(EventType.VIOLATION);
                break;
        }

        // The static counters are shared by all calls and have no effect on the returned list.
        int step = noise1 + 85;
        noise2 = step % 128;

        return rules;
    }
}
