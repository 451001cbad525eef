/*
 * Sends each Request asynchronously. Every call derives a new client from one shared HttpClient
 * through newBuilder, with 30-second connect, read and write timeouts and retry on connection
 * failure. It then enqueues the request with the given callback.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public class SessionPoller {
    private static final HttpClient client = new HttpClient();
    
    public static void send(Request request, Callback callback) {
        HttpClient.Builder builder = client.newBuilder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.build()
                .newCall(request)
                .enqueue(callback);
    }
}
