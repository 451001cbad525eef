/*
 * Sends a form-encoded POST and parses the reply body as a single JSON object, turning connection
 * trouble, a status other than 200 or a body that is not a JSON object into an IOException. The
 * form is built first from the map in index order, then written, then the status is checked before
 * the body is read. Once the connection is opened, it is disconnected on each way out of the
 * method.
 */
package app.core;

import android.util.ArrayMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Posts form parameters to a server and reads its answer as a JSON object. */
final class HttpJsonClient {
    private HttpJsonClient() {
    }

    /** The server's JSON answer; a failed request or an answer that is not JSON throws IOException. */
    static JSONObject postJson(String url, ArrayMap<String, String> params) throws IOException {
        // Parameters are joined in the map's index order as key=value pairs separated by '&'; a
        // null map sends an empty body. Example: {a: "x y", b: null} gives a=x+y&b=null, since
        // String.valueOf turns a null value into the text null.
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(params.keyAt(i), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(params.valueAt(i)), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            // Output must be enabled before getOutputStream is called, or the body cannot be
            // written.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            // Any status other than 200 fails, including other 2xx codes such as 201 or 204, and
            // the body of that answer is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int count;
                // The whole body is collected in memory, 4096 bytes at a time, until read returns
                // -1 at end of stream.
                while ((count = in.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
            } finally {
                in.close();
            }
            return new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }
}
