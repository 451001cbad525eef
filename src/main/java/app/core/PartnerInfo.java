package app.core;

import java.io.Serializable;

/**
 * JSON-mapped partner entry; both fields default to "", so an absent key reads as empty.
 */
public class PartnerInfo implements Serializable {

    @JsonField("PartnerID")
    public String partnerId;

    @JsonField("PartnerChName")
    public String partnerChName;

    public PartnerInfo() {
        partnerId = "";
        partnerChName = "";
    }
}
