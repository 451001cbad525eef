/*
 * Wraps a step-up TokenRequest as an MdesToken: its type comes from the request's method name, its
 * description is the request's value, and getIntent turns that value into a dial or browse intent.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.content.Intent;
import android.net.Uri;

import tw.com.norvato.lib.token.wallet.mdes.v2.model.TokenRequest;

/** An authentication method that a step-up request of the issuer offers. */
public final class EventSource extends MdesToken {

    final TokenRequest request;

    public EventSource(TokenRequest request) {
        // fromName uses Enum.valueOf, so a method name that matches no Type throws
        // IllegalArgumentException.
        super(MdesToken.Type.fromName(request.getMethod()));
        this.request = request;
    }

    @Override
    public String getDescription() {
        return request.getValue();
    }

    @Override
    public Intent getIntent() {
        switch (getType()) {
            case CARDHOLDER_TO_CALL_AUTOMATED_NUMBER:
            case CARDHOLDER_TO_CALL_MANNED_NUMBER:
                // A value such as 5551234 becomes tel:5551234, which ACTION_DIAL opens without
                // placing the call.
                return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + request.getValue()));
            case CARDHOLDER_TO_VISIT_WEBSITE:
                return new Intent(Intent.ACTION_VIEW, Uri.parse(request.getValue()));
            default:
                return null;
        }
    }
}
