package app.core;

import android.content.Context;

/** Hands the result of binding the device to the screen-lock service on to the observer, if any. */
class BarcodeExceptionHandler implements ScrollControl {
    final DoneListener observer;
    final Context context;

    BarcodeExceptionHandler(DoneListener observer, Context context) {
        this.observer = observer;
        this.context = context;
    }

    @Override
    public void scrollTo(int code) {
        if (observer != null) {
            observer.onDoneWithCode(code);
        }
    }

    @Override
    public void stop() {
        if (observer != null) {
            observer.onDone();
        }
    }
}
