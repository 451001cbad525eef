package com.sylatix.card.token.session;

import com.sylatix.payment.core.model.ClientType;

/**
 * A transaction session of one client channel; each kind of session names its channel.
 */
public abstract class AbstractTransactionHandler {

    /** The channel this session serves. */
    public abstract ClientType getModel();

    /** Same as {@link #getModel()}, under the name the transaction rules use. */
    public final ClientType getClientType() {
        return getModel();
    }
}
