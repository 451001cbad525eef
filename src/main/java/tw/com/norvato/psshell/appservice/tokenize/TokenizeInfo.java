package tw.com.norvato.psshell.appservice.tokenize;

import app.core.JsonField;

public class TokenizeInfo {
    /**
     * The JSON key is spelled "requestID" with a capital D, unlike the field name, so renaming the
     * field leaves the key unchanged.
     */
    @JsonField(value = "requestID")
    private String requestId;

    @JsonField(value = "issuerCoBrandName")
    private String issuerCoBrandName;

    /**
     * Kept as a String; no date format is checked or parsed here.
     */
    @JsonField(value = "committedDate")
    private String committedDate;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getIssuerCoBrandName() {
        return issuerCoBrandName;
    }

    public void setIssuerCoBrandName(String issuerCoBrandName) {
        this.issuerCoBrandName = issuerCoBrandName;
    }

    public String getCommittedDate() {
        return committedDate;
    }

    public void setCommittedDate(String committedDate) {
        this.committedDate = committedDate;
    }
}
