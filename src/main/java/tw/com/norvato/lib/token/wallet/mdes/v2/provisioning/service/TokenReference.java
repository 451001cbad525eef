/*
 * Per-card entry of ServiceCatalog, created empty for its fields to be set or built from a
 * TokenSource.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.service;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.tokenlist.TokenSource;

/**
 * 單張卡片的動態設定
 *
 */
public final class TokenReference {

    @FieldName(name = "service_status")
    public String serviceStatus;

    @FieldName(name = "resource_version")
    public String resourceVersion;

    @FieldName(name = "tokenUniqueReference")
    public String tokenUniqueReference;

    public TokenReference() {
        
    }

    /**
     * Copies getReferenceId into tokenUniqueReference and getLastFour into resourceVersion,
     * leaving serviceStatus null, and a null tokenSource throws NullPointerException.
     */
    public TokenReference(TokenSource tokenSource) {
        this.tokenUniqueReference = tokenSource.getReferenceId();
        this.resourceVersion = tokenSource.getLastFour();
    }

}
