/*
 * Builds an error result from an HTTP response and caches the response's text under key "e".
 */
package app.core;

import androidx.annotation.NonNull;

final class HttpErrorResult extends AbstractHolder {

    private final Response response = null;
    private final String errorMessage;

    HttpErrorResult(@NonNull Response httpResponse) {
        httpResponse.stream = null;
        httpResponse.cookies = null;
        // A non-200 status takes priority over an empty body; a 200 with a non-empty body leaves
        // the message null.
        if (httpResponse.statusCode != 200) {
            errorMessage = "Http status is " + httpResponse.statusCode;
        } else if (StringUtils2.isEmpty(httpResponse.body)) {
            errorMessage = "result is empty";
        } else {
            errorMessage = null;
        }
        cache = new Document2();
        cache.put("e", httpResponse.toString());
    }

}
