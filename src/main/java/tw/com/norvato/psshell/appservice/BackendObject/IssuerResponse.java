package tw.com.norvato.psshell.appservice.BackendObject;

import app.core.JsonField;

/**
 * JSON names come from the JsonField annotations, so renaming fields or accessors does not change
 * the wire format.
 */
public class IssuerResponse {
    @JsonField(value = "action")
    private String action = null;

    /**
     * A primitive int, so an absent value reads as 0 and cannot be told apart from a real 0.
     */
    @JsonField(value = "issuerResult")
    private int issuerResult;

    @JsonField(value = "reason")
    private String reason = null;

    @JsonField(value = "tokenRefID")
    private String tokenRefID = null;

    @JsonField(value = "serviceId")
    private String serviceId = null;

    @JsonField(value = "widgetId")
    private String widgetId = null;

    @JsonField(value = "eticketReason")
    private String eticketReason = null;

    public String getAction() {
        return action;
    }
    /**
     * Despite the parameter name, any action string is stored as given.
     */
    public void setAction(String apply) {
        this.action = apply;
    }

    public int getIssuerResult() {
        return this.issuerResult;
    }
    public void setIssuerResult(int issuerResult) {
        this.issuerResult = issuerResult;
    }

    public String getReason() {
        return reason;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTokenRefID() {
        return tokenRefID;
    }
    public void setTokenRefID(String ID) {
        this.tokenRefID = ID;
    }

    public String getServiceId() {
        return serviceId;
    }
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getWidgetId() {
        return widgetId;
    }
    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    /**
     * Unlike the other pairs, the setter comes before the getter here.
     */
    public void setEticketReason(String eticketReason) {
        this.eticketReason = eticketReason;
    }

    public String getEticketReason() {
        return this.eticketReason;
    }
}
