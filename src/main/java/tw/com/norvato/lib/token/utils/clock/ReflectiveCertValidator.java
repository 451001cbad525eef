package tw.com.norvato.lib.token.utils.clock;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/** Accepts a server chain only when one of its certificates is, or is signed by, {@link CertificateClock#certificate}. */
final class ReflectiveCertValidator implements TokenService.Payload {

    @Override
    public void check(X509Certificate[] chain) throws CertificateException {
        X509Certificate pinned = CertificateClock.certificate;
        if (pinned == null || chain == null) {
            throw new CertificateException("no certificate to check against");
        }
        for (X509Certificate cert : chain) {
            if (cert.equals(pinned)) {
                return;
            }
            try {
                cert.verify(pinned.getPublicKey());
                cert.checkValidity();
                return;
            } catch (Exception ignored) {
                // not signed by the pinned certificate: try the next one
            }
        }
        throw new CertificateException("server certificate is not trusted");
    }
}
