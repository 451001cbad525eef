/*
 * Copies the description, TapPay token and payment indicator out of a card entry's details into
 * public fields that Gson writes under short JSON keys.
 */
package app.core;
import com.google.gson.annotations.SerializedName;

public class CardAuthInfo {
    CardAuthInfo(ApiClient3.CardEntry.CardDetails details) {
        this.description = details.getDescription();
        this.tapPayToken = details.getTapPayToken();
        this.paymentIndicator = details.getPaymentIndicator();
    }
    @SerializedName(value = "mdes")
    public String description;
    @SerializedName(value = "tappay")
    public String tapPayToken;
    @SerializedName(value = "pi")
    public String paymentIndicator;
}
