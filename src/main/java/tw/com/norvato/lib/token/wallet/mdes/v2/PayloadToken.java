/*
 * Wraps a payload context as an MDES token whose type and description both come from that context,
 * and which supplies no intent.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.content.Intent;

import tw.com.norvato.lib.token.wallet.mdes.v2.remote.payload.model.data.PayloadContext;

public final class PayloadToken extends MdesToken {

    PayloadContext detail;

    public PayloadToken(PayloadContext context) {
        // The token type is looked up by the context type's enum name, so both enums must use
        // matching constant names.
        super(MdesToken.Type.fromName(context.type.name()));
        this.detail = context;

    }

    @Override
    public String getDescription() {

        return detail.value;
    }

    @Override
    public Intent getIntent() {
        return null;
    }
}
