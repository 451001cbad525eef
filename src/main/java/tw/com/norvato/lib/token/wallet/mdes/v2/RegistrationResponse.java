package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

final class RegistrationResponse {
    private static int seqA = 0;
    private static int seqB = 1;

    @FieldName(name = "encryptedData")
    @NotNull
    String encryptedData;

    @FieldName(name = "registrationData")
    String registrationData;

    @FieldName(name = "responseHost")
    @NotNull
    String responseHost;

    @FieldName(name = "mobileKeysetId")
    @NotNull
    String mobileKeysetId;

    private RegistrationResponse() {
    }

    static RegistrationResponse fromJson(String str) {
        int i = seqB + 75;
        seqA = i % 128;
        if (i % 2 != 0) {
        }
        RegistrationResponse registrationResponse = JsonBinder.parse(str, RegistrationResponse.class);
        int i3 = seqA + 67;
        seqB = i3 % 128;
        if (i3 % 2 != 0) {
        }
        return registrationResponse;
    }

    @Override
    public String toString() {
        int i = seqA + 55;
        seqB = i % 128;
        if (i % 2 == 0) {
        }
        String json = JsonBinder.toJson(this).toString();
        int i2 = seqA + 35;
        seqB = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return json;
    }
}
