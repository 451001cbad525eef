/*
 * Enrollment settings whose fields map to snake_case JSON keys through FieldName, with userId
 * marked NotNull. toString serializes the object with JsonBinder, and fromJson rebuilds it from a
 * string. Both methods also step a pair of shared static counters modulo 128.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

final class EnrollmentData {
    private static int keyOffset = 0;
    private static int keyLength = 1;
    @FieldName(
            name = "surrogate_pin"
    )
    String surrogatePin;
    @FieldName(
            name = "dsrp_card_id"
    )
    String dsrpCardId;
    @FieldName(
            name = "contactless_card_id"
    )
    String contactlessCardId;
    @FieldName(
            name = "pas_sender_id"
    )
    String pasSenderId;
    @FieldName(
            name = "client_key"
    )
    String clientKey;
    @FieldName(
            name = "provider_id"
    )
    String providerId;
    @FieldName(
            name = "cms_sender_id"
    )
    String cmsSenderId;
    /**
     * userId is the only field here carrying NotNull.
     */
    @FieldName(
            name = "user_id"
    )
    @NotNull
    String userId;
    @FieldName(
            name = "remote_url"
    )
    String remoteUrl;
    @FieldName(
            name = "fingerprint"
    )
    String fingerprint;

    @Override
    public String toString() {
        int next = keyLength + 103;
        keyOffset = next % 128;
        // toJson returns an object whose toString supplies the JSON text, so printing a record
        // prints every mapped field.
        String result = JsonBinder.toJson(this).toString();
        int step = keyOffset + 107;
        keyLength = step % 128;
        return result;
    }

    static EnrollmentData fromJson(String json) {
        int next = keyOffset + 121;
        keyLength = next % 128;
        // JsonBinder.parse matches JSON keys to fields by the FieldName names rather than by the
        // Java field names.
        EnrollmentData data = JsonBinder.parse(json, EnrollmentData.class);
        return data;
    }
}
