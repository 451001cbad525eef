/*
 * Flags RESTRICTED by testing bits of a byte sequence taken from the terminal handler for the
 * client type. Merchant sessions take a MAC and IV from either the frame or the body of the
 * primary handler, depending on the card data's status. Once the session is done, the IV's first
 * byte is tested against the card result; before that, the MAC is matched against the encoded
 * payload. Wallet and other clients match the handler's seal against the payload, and a missing
 * sequence yields an empty list.
 */
package com.sylatix.A0000101.A1001101.A0001001.rules;

import com.sylatix.A0000101.registry.handlers.AbstractHandler;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.card.token.session.AbstractTransactionHandler;
import com.sylatix.codec2.FieldEncoder;
import com.sylatix.crypto.codec.SecureStringDecoder;
import com.sylatix.payment.core.model.ApiResult;
import com.sylatix.payment.core.model.ClientType;
import com.sylatix.payment.core.model.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * This rule flags the session as restricted when the handler's access bitmap matches the encoded payload.
 * 
 * */
public final class PrimaryAccessRule extends AbstractHandler {

    @Override
    public final List<EventType> select(final AbstractTransactionHandler session) {
        // The encoder is read for every client type, although the done merchant path never uses
        // it.
        FieldEncoder payload = session.getState().getEncoder();

        if (session.getClientType() == ClientType.MERCHANT)
        {
            ByteSequence actionMask,mapper;

            // The card data must be a SecureStringDecoder here, or the cast throws
            // ClassCastException.
            if(((SecureStringDecoder)session.getCardData()).determineStatus())
            {
                actionMask = session.getTerminal().getPrimaryHandler().getFrame().getMac();
                mapper = session.getTerminal().getPrimaryHandler().getFrame().getIv();
            }
            else
            {
                actionMask = session.getTerminal().getPrimaryHandler().getBody().getMac();
                mapper = session.getTerminal().getPrimaryHandler().getBody().getIv();
            }

            // once done, only the first byte of the mapper is checked
            if (session.isDone() && mapper != null) 
            { 
                // An ACCEPTED result tests bit 0x04 and any other result tests bit 0x02; a set bit
                // makes res false and adds RESTRICTED. Example: with ACCEPTED and a first byte of
                // 0x06, 0x06 & 0x04 is 0x04, so the flag is added.
                final boolean res = (session.getCardData().getResult() == ApiResult.ACCEPTED) ?
                                     ((mapper.getByte(0) & 0x04) != 0x04) : ((mapper.getByte(0) & 0x02) != 0x02);

                final List<EventType> events = new ArrayList<>();

                if(!res)
                        events.add(EventType.RESTRICTED);

                return events;
            }

            // before done, the action mask is matched against the payload
            if(!session.isDone() && actionMask != null)
            {
                // Unlike the done path, a bit match here means RESTRICTED directly.
                final boolean res = acceptBitmapPattern(actionMask, payload);
                final List<EventType> events = new ArrayList<>();
                if(res)
                        events.add(EventType.RESTRICTED);
                return events;
            }
        }
        else
        {
            // WALLET uses the secondary handler's seal, and every other non-merchant type,
            // including null, uses the fallback handler's seal.
            ByteSequence mapper = session.getClientType() == ClientType.WALLET
                    ? session.getTerminal().getSecondaryHandler().getSeal()
                    : session.getTerminal().getFallbackHandler().getSeal();

            if (mapper != null)
            {
                final boolean res = acceptBitmapPattern(mapper, payload);

                final List<EventType> events = new ArrayList<>();

                if(res)
                    events.add(EventType.RESTRICTED);

                return events;
            }
        }

        // Reached when the selected sequence is null, for example a done merchant session with no
        // IV even though a MAC exists.
        return new ArrayList<>();
    }

    /**
     * Loops getValue() times and returns true at the first mask byte whose bits overlap the
     * payload byte three positions later. Example: mask bytes 0x01 and 0x80 against payload bytes
     * 3 and 4 of 0x00 and 0x81 return true at i = 1. A count of zero returns false.
     */
    private static boolean acceptBitmapPattern(final ByteSequence mask, final FieldEncoder payload) {
        final ByteSequence data = payload.getPayload();
        // the payload bytes are compared from offset 3 onwards
        for(int i = 0; i < mask.getValue(); ++i) 
            if((data.getByte(i+3) & mask.getByte(i)) != 0) 
                return true;
        return false;
    }
}
