package tw.com.norvato.lib.token.wallet.mdes.v2.remote.api.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;

/** A token as the wallet keeps it for a card: its reference and its state. */
public final class TokenInfo {

    /** The state of a token. */
    public enum Status {
        INACTIVE,
        ACTIVE,
        SUSPENDED,
        DELETED
    }

    @FieldName(name = "tokenUniqueReference")
    public String tokenUniqueReference;

    @FieldName(name = "status")
    public Status status;

    @Override
    public String toString() {
        return JsonBinder.toJson(this).toString();
    }
}
