/*
 * Performs one blocking HTTPS exchange per call and packs the outcome into a WalletRecord:
 * revision holds the URL and index the status code. On 200, secret holds the body and address the
 * joined cookies; otherwise title holds the error body. The public get and postJson both funnel
 * into the private request method with zero timeouts, and Mailbox calls them from AsyncTask
 * workers.
 */
package app.core;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpClient2 {
    private static WalletRecord request(String url, String method,
                                        String contentType, String body, String cookie,
                                        int connectTimeout, int readTimeout) throws IOException {
        WalletRecord ret = new WalletRecord();
        ret.revision = url;
        // The cast requires an https URL; a plain http URL yields a connection of another type and
        // a ClassCastException.
        HttpsURLConnection urlConnection = (HttpsURLConnection) new URL(url).openConnection();
        // A timeout of zero means wait indefinitely, which is what every caller in this class
        // passes.
        urlConnection.setConnectTimeout(connectTimeout);
        urlConnection.setReadTimeout(readTimeout);
        // Output is enabled only when a body is to be sent, so bodiless requests open no request
        // stream.
        if (body != null) {
            urlConnection.setDoOutput(true);
        } else {
            urlConnection.setDoOutput(false);
        }
        urlConnection.setDoInput(true);
        urlConnection.setRequestMethod(method);
        urlConnection.setUseCaches(false);
        // Redirects are not followed, so a 3xx response lands in the non-200 branch with its own
        // status code.
        urlConnection.setInstanceFollowRedirects(false);
        if (contentType != null) {
            urlConnection.setRequestProperty("Content-Type", contentType);
        }
        if (cookie != null) {
            urlConnection.setRequestProperty("Cookie", cookie);
        }
        urlConnection.connect();
        // The body is written as UTF-8 after connect; closing the writer flushes it into the
        // request stream before the response code is read.
        if (body != null) {
            DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
            OutputStreamWriter outputStreamWriter2 =
                    new OutputStreamWriter(os, "UTF-8");
            outputStreamWriter2.write(body);
            outputStreamWriter2.close();
            os.flush();
            os.close();
        }
        // Reading the status code completes the request; only exactly 200 counts as success, so
        // 201 or 204 are handled as errors.
        ret.index = urlConnection.getResponseCode();
        if (ret.index == 200) {
            InputStreamReader inputStreamReader =
                    new InputStreamReader(urlConnection.getInputStream(), "UTF-8");
            BufferedReader br = new BufferedReader(inputStreamReader);
            StringBuilder sb2 = new StringBuilder();
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                // Lines are rejoined with "\n", so line endings are normalised and a trailing
                // newline is always added: "a\r\nb" becomes "a\nb\n".
                sb2.append(line).append("\n");
            }
            inputStreamReader.close();
            br.close();
            urlConnection.disconnect();
            ret.secret = sb2.toString();
            // Starts empty rather than null so the concatenation below works: with headers "x=1"
            // and "y=2" the result is "x=1; y=2; ", and with no cookies it stays empty.
            ret.address = "";
            // all Set-Cookie values are joined into one cookie string
            Map<String, List<String>> map = urlConnection.getHeaderFields();
            for (String key : map.keySet()) {
                // Header names are compared case-insensitively, and the null key of the status
                // line simply fails the match.
                if ("set-cookie".equalsIgnoreCase(key)) {
                    for (String val : map.get(key)) {
                        ret.address += val + "; ";
                    }
                }
            }
        } else {
            BufferedReader br2 = new BufferedReader(
                    new InputStreamReader(urlConnection.getErrorStream(), "UTF-8"));
            StringBuilder sb3 = new StringBuilder();
            while (true) {
                String line2 = br2.readLine();
                if (line2 == null) {
                    break;
                }
                sb3.append(line2).append("\n");
            }
            br2.close();
            urlConnection.disconnect();
            // On failure the error stream text goes to title, and secret and address stay unset.
            ret.title = sb3.toString();
        }
        return ret;
    }

    /**
     * The method string is passed through as given, so a caller can send a bodiless POST, as
     * Mailbox does for mail sync.
     */
    public static WalletRecord get(String url, String method, String cookie) throws IOException {
        return request(url, method, null, null, cookie, 0, 0);
    }

    private static WalletRecord postForm(String url, String contentType,
                                         String body, String cookie) throws IOException {
        return request(url, "POST", contentType, body, cookie, 0, 0);
    }

    /**
     * Sends body as a POST with a JSON UTF-8 content type; the cookie, if not null, goes in the
     * Cookie header.
     */
    public static WalletRecord postJson(String url, String body, String cookie) throws IOException {
        return postForm(url, "application/json;charset=utf-8", body, cookie);
    }
}
