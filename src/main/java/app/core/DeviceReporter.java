package app.core;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Sends the smart pay requests: the body as JSON to the service's API, with the device's
 * identifier as a header. The server's address is not in the sources; baseUrl points at this
 * machine until it is set.
 */
public class DeviceReporter {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static DeviceReporter instance;

    private String baseUrl = "http://localhost:8080/";

    public static synchronized DeviceReporter getInstance() {
        if (instance == null) {
            instance = new DeviceReporter();
        }
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    Request buildRequest(String device, String service, String api, JsonObject body) {
        return new Request.Builder()
                .url(baseUrl + service + "/" + api)
                .header("device", device)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
    }

    /** Sends the request; the callback hears the answer. */
    public void report(String device, String service, String api, JsonObject body, Callback callback) {
        ConfigState.executor.execute(buildRequest(device, service, api, body), callback);
    }

    /** Sends the request; the callback hears only whether the server took it. */
    public void onError(String device, String service, String api, JsonObject body, final ReportCallback callback) {
        report(device, service, api, body, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.success();
                } else {
                    callback.error();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.error();
            }
        });
    }

    /** Hears whether a request was taken. */
    public interface ReportCallback {
        void success();

        void error();
    }
}
