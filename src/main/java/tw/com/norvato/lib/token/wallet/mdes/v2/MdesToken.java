package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.content.Intent;

import tw.com.norvato.lib.token.wallet.PublicAPI;

/**
 * A way offered to the cardholder to authenticate before a token is activated: its type, a text
 * that describes it (the masked number or address it uses) and, where the cardholder acts
 * through another app, the intent that starts it.
 */
@PublicAPI
public abstract class MdesToken {

    /** The authentication method types that MDES names. */
    public enum Type {
        TEXT_TO_CARDHOLDER_NUMBER,
        EMAIL_TO_CARDHOLDER_ADDRESS,
        CARDHOLDER_TO_CALL_AUTOMATED_NUMBER,
        CARDHOLDER_TO_CALL_MANNED_NUMBER,
        CARDHOLDER_TO_VISIT_WEBSITE,
        CARDHOLDER_TO_USE_ISSUER_MOBILE_APP,
        ISSUER_TO_CALL_CARDHOLDER_NUMBER;

        /** The type of this name; the name must be one of the types. */
        public static Type fromName(String name) {
            return valueOf(name);
        }
    }

    private final Type type;

    protected MdesToken(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public abstract String getDescription();

    /** The intent that starts the method in another app, or null when the method needs none. */
    public abstract Intent getIntent();
}
