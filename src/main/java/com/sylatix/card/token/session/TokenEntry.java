package com.sylatix.card.token.session;

import com.sylatix.payment.core.model.ClientType;
import com.sylatix.crypto.keys.PayloadText;

public final class TokenEntry extends AbstractTransactionHandler {

    private PayloadText payload;

    @Override
    public final ClientType getModel() {
        return ClientType.WEB;
    }

    public final PayloadText getPayload() {
        return payload;
    }
}
