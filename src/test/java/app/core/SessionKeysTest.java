package app.core;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.Test;

public class SessionKeysTest {

    private static final byte[] CERTIFICATE = Base64.getDecoder().decode(
            "MIIBcjCCARmgAwIBAgIUc8UnHxEiKPDOAKAqOdZ3CruKN84wCgYIKoZIzj0EAwIwDzENMAsGA1UEAwwEbWRlczAeFw0yNjEyMTkw"
            + "ODMwMTNaFw0zNjEyMTYwODMwMTNaMA8xDTALBgNVBAMMBG1kZXMwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAR7H3OOLXwCp5Mn"
            + "Zg73xbkBSu0Do7Ddx8sCyZA/TUhpbI0mblY5H48W86aqYXr2q4Vf2DVzEFDFncnN1pNG+EMQo1MwUTAdBgNVHQ4EFgQUu1hZT4fI"
            + "WVpDd4gsCtWBUzexoLowHwYDVR0jBBgwFoAUu1hZT4fIWVpDd4gsCtWBUzexoLowDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQD"
            + "AgNHADBEAiAzx+WKQ0nAfIgSLsRo4rGjxSgQMwTI16nP8K/eCwkd7wIgH1YXVbKIxqxOJ3008yAjGgRVi15J7VzXyow5ZGn4zFw=");

    @Test
    public void theServersCertificateGivesItsPublicKeyAndEncodesBackUnchanged() throws Exception {
        X509Certificate expected = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(CERTIFICATE));
        SessionKeys keys = SessionKeys.parse(CERTIFICATE);

        assertArrayEquals(expected.getPublicKey().getEncoded(), keys.getCipherKey().serialize());
        assertArrayEquals(CERTIFICATE, keys.serialize());
    }
}
