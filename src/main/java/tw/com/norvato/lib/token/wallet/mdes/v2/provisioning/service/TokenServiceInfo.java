/*
 * Per-card entry of ServiceResponse that holds status, version, token id, enrollment id and
 * presentation types, created empty or built from a TokenSource.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.service;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.tokenlist.TokenSource;

/**
 * 單張卡片的動態設定
 *
 */
public final class TokenServiceInfo {

    @FieldName(name = "service_status")
    public String serviceStatus;

    @FieldName(name = "resource_version")
    public String resourceVersion; //卡片的版本

    @FieldName(name = "provisionedTokenID")
    public String provisionedTokenId; //卡片的代號

    @FieldName(name = "panEnrollmentId")
    public String panEnrollmentId;

    /**
     * Held as a String array, unlike the List that the wrapper classes use.
     */
    @FieldName(name = "tokenPresentationTypes")
    public String[] tokenPresentationTypes;

    public TokenServiceInfo() {

    }

    /**
     * Fills only provisionedTokenId from getReferenceId and resourceVersion from getLastFour,
     * leaving serviceStatus, panEnrollmentId and tokenPresentationTypes null, and a null
     * tokenSource throws NullPointerException.
     */
    public TokenServiceInfo(TokenSource tokenSource) {
        this.provisionedTokenId = tokenSource.getReferenceId();
        this.resourceVersion = tokenSource.getLastFour();
    }

}
