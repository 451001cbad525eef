package tw.com.norvato.psshell.appservice.BackendObject;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped message made of a type, a payment app instance id and a string payload. The fields
 * have no start values, so any key missing from the JSON leaves that field null.
 */
public class PaymentMessage {
    @SerializedName(value = "messageType")
    private String messageType;

    @SerializedName(value = "paymentAppInstanceId")
    private String paymentAppInstanceId;

    /**
     * The payload is kept as a plain string, and nothing here parses or checks it.
     */
    @SerializedName(value = "payload")
    private String payload;

    public String getMessageType() {
        return messageType;
    }
    public void setMessageType(String type) {
        this.messageType = type;
    }

    public String getPaymentAppInstanceId() {
        return paymentAppInstanceId;
    }
    public void setPaymentAppInstanceId(String id) {
        this.paymentAppInstanceId = id;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
