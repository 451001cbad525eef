/*
 * Plain Gson-mapped bean holding co-brand decision content and a protocol number, read and written
 * through simple accessors.
 */
package tw.com.norvato.psshell.appservice.tokenize;

import com.google.gson.annotations.SerializedName;

public class CoBrandDecision {
    @SerializedName(value = "coBrandDecisionContent")
    private String coBrandDecisionContent;

    /**
     * A primitive, so it stays 0 when the JSON omits this key.
     */
    @SerializedName(value = "protocol")
    private int protocol;

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getCoBrandDecisionContent() {
        return coBrandDecisionContent;
    }

    public void setCoBrandDecisionContent(String coBrandDecisionContent) {
        this.coBrandDecisionContent = coBrandDecisionContent;
    }
}
