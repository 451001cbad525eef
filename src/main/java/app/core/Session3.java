package app.core;

import java.io.IOException;
import java.util.List;

/**
 * The payment session of the signed-in user: the token that the payment service hands in, and
 * whether card requests may go out on it.
 */
public class Session3 {
    private static Session3 instance;

    private String token;
    private boolean enabled = true;

    public static synchronized Session3 getInstance() {
        if (instance == null) {
            instance = new Session3();
        }
        return instance;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized boolean isActive() {
        return enabled;
    }

    public synchronized void setActive(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sends the member's transactions, with the device value and this session's token, to the
     * server. The receiver hears the answer through onResponse, or a failed call through onResult.
     */
    public void sendTransactions(List transactions, StringBuffer memberId, String deviceValue, final ResultReceiver receiver) {
        String payload = new TransactionRequest(String.valueOf(memberId), (List<Transaction>) transactions).serialize();
        Request request = RemoteRequest.RequestFactory.buildWithParams(payload, deviceValue, String.valueOf(getToken()));
        RemoteRequest.ClientHolder.enqueueRequest(request, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                String body = response.body() == null ? "" : response.body().string();
                PayResult.ResultCode code = response.code() == 200 ? PayResult.ResultCode.SUCCESS : PayResult.ResultCode.FAILED;
                receiver.onResponse(new PayResult(code, String.valueOf(response.code()), response.code(), body));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                receiver.onResult(new PayResult(PayResult.ResultCode.FAILED, e.getMessage(), 0, ""));
            }
        });
    }
}
