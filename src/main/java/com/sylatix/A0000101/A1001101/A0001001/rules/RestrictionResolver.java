/*
 * Chooses which flags to raise from the CardInfo settings of the terminal handler for the
 * session's client type. It first calls prepare and then update on the session callback, then
 * switches on that setting. MAIN raises CALLBACK_ERROR for a valid token with no access, and
 * BACKUP applies the limit checks directly. ALT applies the limit checks only when access is not
 * FULL and the card details are not ACTIVE. buildLimitFlags is shared by both of those paths and
 * reads readiness and expiry from the same callback.
 */
package com.sylatix.A0000101.A1001101.A0001001.rules;

import com.sylatix.A0000101.registry.handlers.AbstractHandler;
import com.sylatix.card.token.session.AbstractTransactionHandler;
import com.sylatix.codec.errors.UnknownException;
import com.sylatix.crypto.session.SessionManager;
import com.sylatix.crypto.strings.StringDecryptor2;
import com.sylatix.payment.core.model.AccessLevel;
import com.sylatix.payment.core.model.AuthToken;
import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.ClientType;
import com.sylatix.payment.core.model.EventType;
import com.sylatix.payment.core.model.ResultCode;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Picks flags from the callback state according to the card info of the client's handler.
 * 
 * */
public final class RestrictionResolver extends AbstractHandler {

    @Override
    public final List<EventType> select(final AbstractTransactionHandler session) {

        List<EventType> events = new ArrayList<>();
        StringDecryptor2 engine = session.getCallback();
        SessionManager pool = session.getTerminal();

        // prepare and update run on every call, in this order, before the setting is read or any
        // branch queries the callback.
        engine.prepare();
        engine.update();

        // Switching on a null setting throws NullPointerException.
        switch (getTokenSelector(session, pool)) {

            case MAIN: {
                List<EventType> msg = new ArrayList<>();
                if (session.evaluateStatus() == AccessLevel.NONE) {
                    if (session.getCardData().getToken() == AuthToken.VALID) {
                        msg.add(EventType.CALLBACK_ERROR);
                    }
                }
                events.addAll(msg);
            } break;
            case BACKUP: {
                events.addAll(buildLimitFlags(session));
            } break;
            case ALT: {
                events.addAll(buildStatusFlags(session));
            } break;
            // Any other setting leaves the list empty.
            default:
        }

        return events;
    }

    /**
     * Uses the same client type mapping as the other rules: MERCHANT to primary, WALLET to
     * secondary, anything else to fallback.
     */
    private static CardInfo getTokenSelector(final AbstractTransactionHandler session, SessionManager pool) {
        return session.getClientType() == ClientType.MERCHANT ? pool.getPrimaryHandler().getSettings() :
               session.getClientType() == ClientType.WALLET ? pool.getSecondaryHandler().getSettings() : pool.getFallbackHandler().getSettings();
    }

    private static List<EventType> buildStatusFlags(final AbstractTransactionHandler session) {

        ResultCode status = ResultCode.UNKNOWN;
        List<EventType> events = new ArrayList<>();

        try {
            // If reading the details throws UnknownException, status stays UNKNOWN, which is not
            // ACTIVE, so the limit checks still run when access is below FULL.
            status = session.getCardData().getDetails().getCode();
        } catch (UnknownException e) {
            // no action
        }

        if (session.evaluateStatus() != AccessLevel.FULL) {
            if (status != ResultCode.ACTIVE) {
                events = buildLimitFlags(session);
            }
        }
        return events;
    }

    private static List<EventType> buildLimitFlags(final AbstractTransactionHandler session) {

        List<EventType> events = new ArrayList<>();

        // A callback that is not ready yields only LIMIT_EXCEEDED, and the expiry check is
        // skipped.
        if (!session.getCallback().isReady()) {
            events.add(EventType.LIMIT_EXCEEDED);
            return events;
        }
        // ROOT_MISSING is raised when the callback is ready but isExpired returns false for the
        // evaluated access level.
        if(!session.getCallback().isExpired(session.evaluateStatus()))
            events.add(EventType.ROOT_MISSING);

        return events;
    }
}
