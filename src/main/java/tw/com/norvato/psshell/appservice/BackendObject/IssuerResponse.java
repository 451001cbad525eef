/*
 * Mutable Gson holder for an issuer reply: an action, a numeric result, a reason, a token
 * reference, service and widget ids, and a separate e-ticket reason. It has one getter and setter
 * per field and no logic.
 */
package tw.com.norvato.psshell.appservice.BackendObject;

import com.google.gson.annotations.SerializedName;

/**
 * JSON names come from the SerializedName annotations, so renaming fields or accessors does not change
 * the wire format.
 */
public class IssuerResponse {
    /**
     * The explicit null start values match Java's defaults, and Gson leaves a field at that value
     * when its key is absent.
     */
    @SerializedName(value = "action")
    private String action = null;

    /**
     * A primitive int starts at 0, so a reply without issuerResult cannot be told apart from one
     * that sends 0.
     */
    @SerializedName(value = "issuerResult")
    private int issuerResult;

    @SerializedName(value = "reason")
    private String reason = null;

    @SerializedName(value = "tokenRefID")
    private String tokenRefID = null;

    @SerializedName(value = "serviceId")
    private String serviceId = null;

    @SerializedName(value = "widgetId")
    private String widgetId = null;

    /**
     * It is held apart from reason, and each is read and written on its own.
     */
    @SerializedName(value = "eticketReason")
    private String eticketReason = null;

    public String getAction() {
        return action;
    }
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
     * Unlike the other pairs, the setter here comes before its getter, which does not affect
     * behaviour.
     */
    public void setEticketReason(String eticketReason) {
        this.eticketReason = eticketReason;
    }

    public String getEticketReason() {
        return this.eticketReason;
    }
}
