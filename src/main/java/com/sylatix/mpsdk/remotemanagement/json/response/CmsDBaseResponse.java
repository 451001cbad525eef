package com.sylatix.mpsdk.remotemanagement.json.response;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

/**
 * Decrypted body of a CMS-D remote management response; a failed request carries an error code
 * and its description. The responses of the single requests extend it.
 */
public class CmsDBaseResponse {

    private String errorCode;

    private String errorDescription;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(final String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String toJsonString() {
        JSONSerializer serializer = new JSONSerializer();
        serializer.exclude("*.class");
        return serializer.serialize(this);
    }

    public static CmsDBaseResponse valueOf(final byte[] json) {
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(json));
        return new JSONDeserializer<CmsDBaseResponse>().deserialize(reader, CmsDBaseResponse.class);
    }
}
