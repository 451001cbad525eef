package tw.com.norvato.psshell.appservice.ETKobject;

import com.google.gson.annotations.SerializedName;

/**
 * Reference that ties a request id and a token unique reference to an e-ticket issuer. Its three
 * JSON keys are the same as the first three of ETicketRequest.
 */
public class TokenBindingRef{
    /**
     * The keys spell "ID", while the accessors below spell "Id".
     */
    @SerializedName(value = "requestID")
    private String requestID;

    @SerializedName(value = "tokenUniqueRefID")
    private String tokenUniqueRefID;

    @SerializedName(value = "eTicketIssuer")
    private String eTicketIssuer;

    public String getRequestId(){
        return this.requestID;
    }
    public void setRequestId(String requestId) {
        this.requestID = requestId;
    }

    public String getTokenUniqueRefId() {
        return tokenUniqueRefID;
    }
    public void setTokenUniqueRefId(String tokenUniqueRefId) {
        this.tokenUniqueRefID = tokenUniqueRefId;
    }

    public String getETicketIssuer() {
        return eTicketIssuer;
    }
    public void setETicketIssuer(String eTicketIssuer) {
        this.eTicketIssuer = eTicketIssuer;
    }
}
