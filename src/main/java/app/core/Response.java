package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The answer to a {@link Request}: status code and message, headers and body. A call that got no
 * answer at all carries the error instead.
 */
public class Response {
    private final Request request;
    private final int code;
    private final String message;
    private final Map<String, String> headers;
    private final ResponseBody body;
    private final Exception error;

    public Response(Request request, int code, String message, Map<String, String> headers, ResponseBody body) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.headers = headers == null ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(headers));
        this.body = body;
        this.error = null;
    }

    public Response(Request request, Exception error) {
        this.request = request;
        this.code = 0;
        this.message = error.getMessage();
        this.headers = Collections.emptyMap();
        this.body = null;
        this.error = error;
    }

    public Request request() {
        return request;
    }

    public int code() {
        return code;
    }

    public int statusCode() {
        return code;
    }

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return code;
    }

    public int getStatus() {
        return code;
    }

    /** Whether the code is in the 2xx range. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public boolean isOk() {
        return isSuccessful();
    }

    public String message() {
        return message;
    }

    public String getMessage() {
        return message;
    }

    /** The first header of that name, matched without regard to case, or null. */
    public String header(String name) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public ResponseBody body() {
        return body;
    }

    /** The body as text, or null when there is none. */
    public String getBody() {
        return body == null ? null : body.string();
    }

    public Exception getError() {
        return error;
    }

    public void close() {
        if (body != null) {
            body.close();
        }
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + ", url=" + (request != null ? request.url() : null) + '}';
    }
}
