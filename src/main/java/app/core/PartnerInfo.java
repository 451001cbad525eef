/*
 * Holds a partner's ID and partnerChName as Gson reads them from the PartnerID and PartnerChName
 * JSON keys.
 */
package app.core;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class PartnerInfo implements Serializable {

    @SerializedName("PartnerID")
    public String partnerId;

    @SerializedName("PartnerChName")
    public String partnerChName;

    /**
     * Both fields start empty, so keys missing from the JSON stay "" rather than null.
     */
    public PartnerInfo() {
        partnerId = "";
        partnerChName = "";
    }
}
