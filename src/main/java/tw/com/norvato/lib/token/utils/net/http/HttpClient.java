package tw.com.norvato.lib.token.utils.net.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.clock.TokenResponse;
import tw.com.norvato.lib.token.utils.clock.TokenService;

/**
 * Sends one request to the token server over HTTPS and returns its reply: the status, the headers,
 * the body text (token) and what the request's {@link TokenService.Callback} kept of the reply
 * (signature). Built on the connection pattern of {@link TokenService#lookup}.
 */
public final class HttpClient {

    /** The request could not be made: its address is not valid or is not an HTTPS address. */
    public static class HttpException extends Exception {
        public HttpException(String message) {
            super(message);
        }

        public HttpException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * How a request connects: its timeouts in milliseconds and the check of the server's certificate
     * chain (null: the platform's own check).
     */
    public static final class Options {
        public final int connectTimeout;
        public final int readTimeout;
        public final TokenService.Payload validator;

        public Options(int connectTimeout, int readTimeout, TokenService.Payload validator) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            this.validator = validator;
        }
    }

    private HttpClient() {
    }

    /**
     * Sends the body to the path, which is taken relative to the server's address (a full address
     * stands as it is), with the session's token as its Authorization header. The handler, when
     * given, reads the reply on the open connection before it is closed.
     */
    public static TokenResponse send(String server, String path, String method, String contentType, String body,
                                     String authorization, TokenService.Callback handler, Options options)
            throws IOException, HttpException, NoSuchAlgorithmException, KeyManagementException {
        URL address;
        try {
            address = server == null ? new URL(path) : new URL(new URL(server), path);
        } catch (MalformedURLException e) {
            throw new HttpException("not a valid address: " + path, e);
        }
        URLConnection opened = address.openConnection();
        if (!(opened instanceof HttpsURLConnection)) {
            throw new HttpException("not an HTTPS address: " + address);
        }
        HttpsURLConnection connection = (HttpsURLConnection) opened;
        if (options != null && options.validator != null) {
            TokenService.trust(connection, options.validator);
        }
        try {
            if (options != null) {
                connection.setConnectTimeout(options.connectTimeout);
                connection.setReadTimeout(options.readTimeout);
            }
            connection.setRequestMethod(method);
            connection.setUseCaches(false);
            if (!TextUtils2.isEmpty(contentType)) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (!TextUtils2.isEmpty(authorization)) {
                connection.setRequestProperty("Authorization", authorization);
            }
            if (body != null) {
                byte[] data = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(data.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            int status = connection.getResponseCode();
            Map<String, List<String>> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), header.getValue());
                }
            }
            String text = readText(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            String signature = handler == null ? null : handler.handleResponse(connection);
            return new TokenResponse(status, headers, text, signature);
        } finally {
            connection.disconnect();
        }
    }

    // Reads the whole stream as UTF-8 text; a missing stream reads as null
    private static String readText(InputStream stream) throws IOException {
        if (stream == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            stream.close();
        }
    }
}
