package app.core;

import com.blankj.utilcode.util.StringUtils;

/**
 * Told how the token request that SubmitCallback started ended: with a token it submits the
 * message again, else the submit fails with the error.
 */
class TokenRetryCallback implements ApiClient4.ResultCallback {
    final SubmitCallback owner;
    final String message;

    TokenRetryCallback(SubmitCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onData(Event event) {
        if (StringUtils.isEmpty(DeviceInfo6.getInstance().getToken())) {
            owner.listener.onFailure(message);
            return;
        }
        owner.onError(message);
    }

    @Override
    public void onError(String error) {
        owner.listener.onFailure(error);
    }
}
