package com.sylatix.mpsdk.remotemanagement.json.response;

import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;

import java.util.Map;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

/**
 * Decrypted body of a provision response: the digitized card profile and the key that encrypts
 * the card's ICC private key.
 */
public class ProvisionResponse extends CmsDBaseResponse {

    private String iccKek;

    private DigitizedCardProfile cardProfile;

    public String getIccKek() {
        return iccKek;
    }

    public void setIccKek(final String iccKek) {
        this.iccKek = iccKek;
    }

    public DigitizedCardProfile getCardProfile() {
        return cardProfile;
    }

    public void setCardProfile(final DigitizedCardProfile cardProfile) {
        this.cardProfile = cardProfile;
    }

    /**
     * Reads a provision response. A version 2 card profile holds an M/Chip card profile, a
     * version 1 profile the MPP lite module; the profile is read into the matching class.
     */
    @SuppressWarnings("unchecked")
    public static ProvisionResponse valueOf(final byte[] json) {
        Map<String, Object> fields = new JSONDeserializer<Map<String, Object>>().deserialize(new String(json));
        ProvisionResponse response = new ProvisionResponse();
        response.setErrorCode((String) fields.get("errorCode"));
        response.setErrorDescription((String) fields.get("errorDescription"));
        response.setIccKek((String) fields.get("iccKek"));
        Object profile = fields.get("cardProfile");
        if (profile instanceof Map) {
            String profileJson = new JSONSerializer().deepSerialize(profile);
            Class<? extends DigitizedCardProfile> type = ((Map<String, Object>) profile).containsKey("mchipCardProfile")
                    ? DigitizedCardProfileV2Json.class : DigitizedCardProfileV1Json.class;
            response.setCardProfile(new JSONDeserializer<DigitizedCardProfile>().deserialize(profileJson, type));
        }
        return response;
    }
}
