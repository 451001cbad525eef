package tw.com.norvato.psshell.appservice.ETKobject;

import com.google.gson.annotations.SerializedName;

/**
 * Status of an e-ticket token. It carries issuer, widget, request and service ids, a terms link, a
 * status code, the issuing bank, and two flags for whether the token exists and whether it is in
 * progress. It inherits the ErrorResult fields, so one parse covers status and error data.
 */
public class EtkStatusResult extends ErrorResult{
    @SerializedName(value = "eTicketIssuer")
    private String eTicketIssuer;

    @SerializedName(value = "widgetId")
    private String widgetId;

    @SerializedName(value = "requestID")
    private String requestID;

    @SerializedName(value = "serviceId")
    private String serviceId;

    @SerializedName(value = "termsAndConditionsUrl")
    private String termsAndConditionsUrl;

    /**
     * An Integer, so a reply without this key leaves null, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName(value = "checkStatusCode")
    private Integer checkStatusCode;

    @SerializedName(value = "issuerBank")
    private String issuerBank;

    /**
     * Primitive booleans start as false, so a missing key reads the same as an explicit false for
     * both flags.
     */
    @SerializedName(value = "etkTokenExist")
    private boolean etkTokenExist;

    @SerializedName(value = "etkTokenProcessing")
    private boolean etkTokenProcessing;

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public String getRequestId() {
        return requestID;
    }

    public void setRequestId(String requestId) {
        this.requestID = requestId;
    }

    public String getIssuerBank() {
        return issuerBank;
    }

    public void setIssuerBank(String issuerBank) {
        this.issuerBank = issuerBank;
    }

    public String getETicketIssuer() {
        return eTicketIssuer;
    }

    public void setETicketIssuer(String eTicketIssuer) {
        this.eTicketIssuer = eTicketIssuer;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public boolean isEtkTokenExist() {
        return etkTokenExist;
    }

    public void setEtkTokenExist(boolean etkTokenExist) {
        this.etkTokenExist = etkTokenExist;
    }

    public boolean isEtkTokenProcessing() {
        return etkTokenProcessing;
    }

    public void setEtkTokenProcessing(boolean etkTokenProcessing) {
        this.etkTokenProcessing = etkTokenProcessing;
    }

    /**
     * There is no setter, so within this class only deserialization fills checkStatusCode.
     */
    public Integer getCheckStatusCode() {return checkStatusCode; }
}
