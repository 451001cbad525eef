package tw.com.norvato.psshell.appservice.BackendObject;

import app.core.JsonField;

/**
 * Every field may be null until it is set or parsed; no defaults are given.
 */
public class PaymentMessage {
    @JsonField(value = "messageType")
    private String messageType;

    @JsonField(value = "paymentAppInstanceId")
    private String paymentAppInstanceId;

    /**
     * Payload is kept as an opaque string and is not parsed here.
     */
    @JsonField(value = "payload")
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
