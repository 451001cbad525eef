/*
 * Routes an HTTP call's outcome to ApiClient4: a transport failure goes to notifyError, and a
 * received response goes to handleResponse, each along with the stored listener.
 */
package app.core;

import java.io.IOException;

class CallbackAdapter implements Callback {
    final ApiClient4 apiClient;
    final ApiClient4.ResultListener resultListener;

    CallbackAdapter(ApiClient4 apiClient, ApiClient4.ResultListener listener) {
        try {
            this.apiClient = apiClient;
            this.resultListener = listener;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        apiClient.notifyError(resultListener, exception);
    }

    @Override
    public void onResponse(Call call, Response httpResponse) {
        // The response is passed on without any checks here.
        apiClient.handleResponse(resultListener, httpResponse);
    }
}
