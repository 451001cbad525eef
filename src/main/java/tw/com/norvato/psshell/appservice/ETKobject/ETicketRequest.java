package tw.com.norvato.psshell.appservice.ETKobject;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for an e-ticket operation. Its first three keys are the same as TokenBindingRef's,
 * and it adds iccid and serviceId. The Java accessors spell "Id" while the JSON keys spell "ID",
 * and only the SerializedName values decide the keys.
 */
public class ETicketRequest {

    /**
     * Renaming this field or its accessor keeps the key requestID, but changing the annotation
     * value changes what the server receives.
     */
    @SerializedName(value = "requestID")
    private String requestID;

    @SerializedName(value = "tokenUniqueRefID")
    private String tokenUniqueRefID;

    /**
     * The key starts with a lowercase "e", and the accessors capitalise it as getETicketIssuer.
     */
    @SerializedName(value = "eTicketIssuer")
    private String eTicketIssuer;

    @SerializedName(value = "iccid")
    private String iccid;

    @SerializedName(value = "serviceId")
    private String serviceId;

    public String getRequestId() {
        return requestID;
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

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

}
