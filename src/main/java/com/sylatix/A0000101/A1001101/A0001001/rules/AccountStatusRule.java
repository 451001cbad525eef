/*
 * Decides whether a session gets a status alert. It is raised only when three checks agree: the
 * configuration verifies the evaluated access level for the client type, the session callback is
 * not ready, and the header of the client's secure session is anything but READ. The result is a
 * fresh list holding STATUS_ALERT or nothing.
 */
package com.sylatix.A0000101.A1001101.A0001001.rules;

import com.sylatix.A0000101.registry.handlers.AbstractHandler;
import com.sylatix.card.token.session.AbstractTransactionHandler;
import com.sylatix.crypto.session.AbstractSecureSession;
import com.sylatix.payment.core.callback.Verifier;
import com.sylatix.payment.core.model.AccessLevel;
import com.sylatix.payment.core.model.ClientType;
import com.sylatix.payment.core.model.EventType;
import com.sylatix.payment.core.model.RequestType;

import java.util.ArrayList;
import java.util.List;

/**
  * 
  * This rule will return EventType.STATUS_ALERT if callback is not ready.
  * 
  */
public final class AccountStatusRule extends AbstractHandler {

    @Override
    public final List<EventType> select(final AbstractTransactionHandler session) {

        final List<EventType> flags = new ArrayList<>();
        final Verifier callbackConfig = session.getConfiguration();
        final AccessLevel authStatus = session.evaluateStatus();
        final boolean callbackReady = session.getCallback().isReady();
        // All three inputs are read up front, so verify and isReady run on every call, even when
        // the header later rules the alert out.
        final boolean callbackCheck = callbackConfig.verify(authStatus, session.getClientType());

        final AbstractSecureSession exchangeFrame;

        // MERCHANT maps to the primary handler and WALLET to the secondary; every other client
        // type, including null, falls to the fallback handler.
        if (session.getClientType() == ClientType.MERCHANT) {
                exchangeFrame = session.getTerminal().getPrimaryHandler();
        } else if (session.getClientType() == ClientType.WALLET) {
                exchangeFrame = session.getTerminal().getSecondaryHandler();
        } else {
                exchangeFrame = session.getTerminal().getFallbackHandler();
        }

        // A READ header never alerts, whatever the callback state.
        final boolean isFiltered = (exchangeFrame.getHeader() != RequestType.READ);

        if (isFiltered && callbackCheck && !callbackReady) {
            flags.add(EventType.STATUS_ALERT);
        }
        return flags;
    }
}
