/*
 * Adds partner id and key, read from ActionLauncher's static getters when built, after
 * VersionedRequest's constructor sets ver.
 */
package app.core;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public class PartnerRequest extends VersionedRequest {
    @FieldName(name = "partner_user_id")
    protected String partnerUserId;

    @FieldName(name = "partner_key")
    protected String partnerKey;

    public PartnerRequest() {
        super();
        this.partnerUserId = ActionLauncher.getPartnerUserId();
        this.partnerKey = ActionLauncher.getPartnerKey();
    }
}
