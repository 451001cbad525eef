package tw.com.norvato.lib.token.wallet.mdes.v2.network.http.model;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

/** Asks the token server for the state of the given tokens. */
public final class TokenListRequest extends ProtocolHeader {

    /**
     * Why the list is asked for. The constants follow MdesStatus.StatusKind in order, because the
     * caller maps one to the other by ordinal.
     */
    public enum Kind {
        RETRIEVE_TOKEN,
        APPROVE_ACTIVATION_CODE,
        GET_TOKENIZATION_STATUS,
        UPDATED,
        REMOTE_ONLY
    }

    @FieldName(name = "tokenUniqueReferences")
    @NotNull
    public String[] tokens;

    @FieldName(name = "reason")
    public Kind kind;
}
