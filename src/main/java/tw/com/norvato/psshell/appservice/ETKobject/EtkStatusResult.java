package tw.com.norvato.psshell.appservice.ETKobject;

import app.core.JsonField;

/**
 * Extends ErrorResult, so the error flag and response code arrive in the same object.
 */
public class EtkStatusResult extends ErrorResult{
    @JsonField(value = "eTicketIssuer")
    private String eTicketIssuer;

    @JsonField(value = "widgetId")
    private String widgetId;

    @JsonField(value = "requestID")
    private String requestID;

    @JsonField(value = "serviceId")
    private String serviceId;

    @JsonField(value = "termsAndConditionsUrl")
    private String termsAndConditionsUrl;

    /**
     * Boxed Integer, so it is null when missing; it has a getter but no setter.
     */
    @JsonField(value = "checkStatusCode")
    private Integer checkStatusCode;

    @JsonField(value = "issuerBank")
    private String issuerBank;

    /**
     * Primitive booleans default to false when the JSON omits them.
     */
    @JsonField(value = "etkTokenExist")
    private boolean etkTokenExist;

    @JsonField(value = "etkTokenProcessing")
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
     * Read-only: no setter exists, so this value is set only by the JSON mapper.
     */
    public Integer getCheckStatusCode() {return checkStatusCode; }
}
