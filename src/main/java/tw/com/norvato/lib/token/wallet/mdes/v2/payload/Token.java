package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

/**
 * A token as the token server lists it: its reference, its status and the reason for it.
 */
public final class Token {

    /** The status of a token on the server. */
    public enum Status {
        INACTIVE,
        ACTIVE,
        SUSPENDED,
        DEACTIVATED
    }

    @FieldName(name = "tokenUniqueReference")
    @NotNull
    public String tokenUniqueReference;

    @FieldName(name = "status")
    @NotNull
    public Status status;

    public String[] reason;
}
