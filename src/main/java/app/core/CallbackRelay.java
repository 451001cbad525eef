/*
 * Wraps a caller's key-generation callback so both outcomes reach it on the main thread. Each
 * event builds a Handler on the context's main looper and posts a reporter that calls the wrapped
 * callback.
 */
package app.core;

import android.os.Handler;

import tw.com.galvonex.guardians.KeyGenerateException;

class CallbackRelay implements KeyGenerateCallback {

    final KeyGuard keyGuard;
    final KeyGenerateCallback callback;

    CallbackRelay(final KeyGuard sdk, final KeyGenerateCallback cb) {
        this.keyGuard = sdk;
        callback = cb;
    }
    @Override
    public void onSuccess() {
        Handler handler = new Handler(keyGuard.context.getMainLooper());
        handler.post(new SuccessReporter(this));
    }

    @Override
    public void onError(KeyGenerateException ex) {
        Handler handler = new Handler(keyGuard.context.getMainLooper());
        handler.post(new ErrorReporter(this, ex));
    }
}
