/*
 * Gson-mapped bean carrying a request identifier, an issuer co-brand name and a committed date,
 * all as strings.
 */
package tw.com.norvato.psshell.appservice.tokenize;

import com.google.gson.annotations.SerializedName;

public class TokenizeInfo {
    /**
     * The JSON key requestID differs in case from the field name; the annotation keeps the wire
     * name fixed if the field is renamed.
     */
    @SerializedName(value = "requestID")
    private String requestId;

    @SerializedName(value = "issuerCoBrandName")
    private String issuerCoBrandName;

    /**
     * Stored as unparsed text; no date format is checked here.
     */
    @SerializedName(value = "committedDate")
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
