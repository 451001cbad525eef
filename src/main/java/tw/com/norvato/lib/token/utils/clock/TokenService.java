package tw.com.norvato.lib.token.utils.clock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Sends one request to the token server and returns the reply's headers; the server's certificate
 * chain is accepted only when the given {@link Payload} accepts it.
 */
public final class TokenService {

    /** Checks the certificate chain of the server. */
    public interface Payload {
        void check(X509Certificate[] chain) throws CertificateException;
    }

    /** Reads the reply of a request on its open connection and returns what the caller keeps of it. */
    public interface Callback {
        String handleResponse(HttpURLConnection connection);
    }

    /** The reply: its status and headers (names as the server sends them). */
    public static final class Reply {
        public final int status;
        public final Map<String, List<String>> entries;

        Reply(int status, Map<String, List<String>> entries) {
            this.status = status;
            this.entries = entries;
        }
    }

    private TokenService() {
    }

    public static Reply lookup(String url, String method, final Payload validator) throws IOException, GeneralSecurityException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection instanceof HttpsURLConnection && validator != null) {
            trust((HttpsURLConnection) connection, validator);
        }
        try {
            connection.setRequestMethod(method);
            connection.setUseCaches(false);
            int status = connection.getResponseCode();
            Map<String, List<String>> entries = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    entries.put(header.getKey(), header.getValue());
                }
            }
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (body != null) {
                body.close();
            }
            return new Reply(status, entries);
        } finally {
            connection.disconnect();
        }
    }

    /** Lets the validator alone decide on the server's certificate chain of the connection. */
    public static void trust(HttpsURLConnection connection, final Payload validator)
            throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                throw new CertificateException("client certificates are not accepted");
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                validator.check(chain);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        connection.setSSLSocketFactory(context.getSocketFactory());
    }
}
