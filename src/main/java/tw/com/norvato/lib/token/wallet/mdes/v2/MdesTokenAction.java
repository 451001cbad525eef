/*
 * Wraps an AuthenticationMethod from the server's JSON as an MdesToken: its type field names the
 * Type, its value is the description, and getIntent builds a dial or view intent from that value
 * for the call and website types.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.content.Intent;
import android.net.Uri;

import tw.com.norvato.lib.token.wallet.mdes.v2.data.remote.model.auth.AuthenticationMethod;

/** An authentication method that the server offers for a token, as its JSON describes it. */
public final class MdesTokenAction extends MdesToken {

    final AuthenticationMethod method;

    public MdesTokenAction(AuthenticationMethod method) {
        // fromName uses Enum.valueOf, so a type string that matches no Type throws
        // IllegalArgumentException.
        super(MdesToken.Type.fromName(method.type));
        this.method = method;
    }

    @Override
    public String getDescription() {
        return method.value;
    }

    @Override
    public Intent getIntent() {
        switch (getType()) {
            case CARDHOLDER_TO_CALL_AUTOMATED_NUMBER:
            case CARDHOLDER_TO_CALL_MANNED_NUMBER:
                return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + method.value));
            case CARDHOLDER_TO_VISIT_WEBSITE:
                // The value is parsed as the full address to open, with no scheme added.
                return new Intent(Intent.ACTION_VIEW, Uri.parse(method.value));
            default:
                return null;
        }
    }
}
