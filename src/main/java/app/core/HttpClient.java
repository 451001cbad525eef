package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The app's HTTP client: it runs a {@link Request} over HttpURLConnection, either on the calling
 * thread ({@link Call#execute()}) or on a worker thread that reports to a {@link Callback}.
 */
public class HttpClient implements Call.Factory {
    final Dispatcher dispatcher;
    final int connectTimeoutMillis;
    final int readTimeoutMillis;
    final int writeTimeoutMillis;
    final boolean retryOnConnectionFailure;

    public HttpClient() {
        this(new Builder());
    }

    HttpClient(Builder builder) {
        this.connectTimeoutMillis = builder.connectTimeoutMillis;
        this.readTimeoutMillis = builder.readTimeoutMillis;
        this.writeTimeoutMillis = builder.writeTimeoutMillis;
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.dispatcher = builder.dispatcher;
    }

    /** The dispatcher that runs this client's calls; clients built from this one share it. */
    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    /** A builder that starts from this client's settings. */
    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public Call newCall(Request request) {
        return new HttpCall(this, request);
    }

    public static class Builder {
        int connectTimeoutMillis = 10000;
        int readTimeoutMillis = 10000;
        int writeTimeoutMillis = 10000;
        boolean retryOnConnectionFailure = true;
        Dispatcher dispatcher = new Dispatcher();

        public Builder() {
        }

        Builder(HttpClient client) {
            this.connectTimeoutMillis = client.connectTimeoutMillis;
            this.readTimeoutMillis = client.readTimeoutMillis;
            this.writeTimeoutMillis = client.writeTimeoutMillis;
            this.retryOnConnectionFailure = client.retryOnConnectionFailure;
            this.dispatcher = client.dispatcher;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            connectTimeoutMillis = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            readTimeoutMillis = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            writeTimeoutMillis = (int) unit.toMillis(timeout);
            return this;
        }

        /** Whether a call that could not connect is tried once more. */
        public Builder retryOnConnectionFailure(boolean retry) {
            retryOnConnectionFailure = retry;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }

    /** Runs the calls on worker threads and keeps the calls that wait or run, so they can be cancelled. */
    public static final class Dispatcher {
        private final ExecutorService executor = Executors.newCachedThreadPool();
        private final Deque<Call> readyCalls = new ArrayDeque<>();
        private final Deque<Call> runningCalls = new ArrayDeque<>();

        /** The calls that run now, as a copy. */
        public synchronized List<Call> getRunningCalls() {
            return new ArrayList<>(runningCalls);
        }

        /** The calls that wait for a worker thread, as a copy. */
        public synchronized List<Call> getReadyCalls() {
            return new ArrayList<>(readyCalls);
        }

        void enqueue(final Call call, final Runnable work) {
            synchronized (this) {
                readyCalls.add(call);
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (Dispatcher.this) {
                        readyCalls.remove(call);
                    }
                    // the call's execute() lists it as running while it runs
                    work.run();
                }
            });
        }

        synchronized void executed(Call call) {
            runningCalls.add(call);
        }

        synchronized void finished(Call call) {
            runningCalls.remove(call);
        }
    }

    /** One request on this client; it runs once. */
    static final class HttpCall implements Call {
        private final HttpClient client;
        private final Request request;
        private volatile boolean canceled;
        private volatile HttpURLConnection connection;

        HttpCall(HttpClient client, Request request) {
            this.client = client;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        /** Runs the request; a failure comes back as a Response that holds the error. */
        @Override
        public Response execute() {
            client.dispatcher.executed(this);
            try {
                return send();
            } catch (IOException e) {
                if (client.retryOnConnectionFailure && !canceled && connection == null) {
                    try {
                        return send();
                    } catch (IOException again) {
                        return new Response(request, again);
                    }
                }
                return new Response(request, e);
            } finally {
                client.dispatcher.finished(this);
            }
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void cancel() {
            canceled = true;
            HttpURLConnection current = connection;
            if (current != null) {
                current.disconnect();
            }
        }

        @Override
        public void enqueue(final Callback responseCallback) {
            client.dispatcher.enqueue(this, new Runnable() {
                @Override
                public void run() {
                    Response response = execute();
                    Exception error = response.getError();
                    if (error != null || canceled) {
                        IOException failure = error instanceof IOException ? (IOException) error
                                : new IOException(canceled ? "Canceled" : String.valueOf(error), error);
                        responseCallback.onFailure(HttpCall.this, failure);
                    } else {
                        responseCallback.onResponse(HttpCall.this, response);
                    }
                }
            });
        }

        @Override
        public Call clone() {
            return new HttpCall(client, request);
        }

        private Response send() throws IOException {
            if (canceled) {
                throw new IOException("Canceled");
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url()).openConnection();
            connection = conn;
            try {
                conn.setConnectTimeout(client.connectTimeoutMillis);
                conn.setReadTimeout(client.readTimeoutMillis + client.writeTimeoutMillis);
                conn.setRequestMethod(request.method());
                for (Map.Entry<String, String> header : request.headers().entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
                RequestBody body = request.body();
                if (body != null) {
                    conn.setDoOutput(true);
                    if (body.contentType() != null) {
                        conn.setRequestProperty("Content-Type", body.contentType().toString());
                    }
                    conn.setFixedLengthStreamingMode((int) body.contentLength());
                    OutputStream out = conn.getOutputStream();
                    try {
                        body.writeTo(out);
                    } finally {
                        out.close();
                    }
                }
                int code = conn.getResponseCode();
                Map<String, String> headers = new LinkedHashMap<>();
                for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
                    if (field.getKey() != null && !field.getValue().isEmpty()) {
                        headers.put(field.getKey(), field.getValue().get(0));
                    }
                }
                InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                byte[] content = in == null ? new byte[0] : readAll(in);
                String contentType = conn.getContentType();
                ResponseBody responseBody = ResponseBody.create(
                        contentType == null ? null : MediaType.parse(contentType), content);
                return new Response(request, code, conn.getResponseMessage(), headers, responseBody);
            } finally {
                conn.disconnect();
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        }
    }
}
