/*
 * Routes the two outcomes of a call to the ApiClient4 it was built with. Both outcomes pass the
 * same result listener.
 */
package app.core;

import java.io.IOException;

class PayFailureHandler implements Callback {

    final ApiClient4 apiClient;
    final ApiClient4.ResultListener listener;

    PayFailureHandler(ApiClient4 client, ApiClient4.ResultListener listener) {
        apiClient = client;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        apiClient.notifyError(listener, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Every response goes to handleResponse, whatever its status.
        apiClient.handleResponse(listener, response);
    }
}
