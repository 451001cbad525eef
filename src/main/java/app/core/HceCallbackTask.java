package app.core;

import tw.com.galvonex.easyhami.application.service.DefaultHceService;

public class HceCallbackTask implements Runnable {
    private final int index;
    private final ApiError.ErrorDetail callback;

    public HceCallbackTask(int i, ApiError.ErrorDetail b1) {
        this.index = i;
        this.callback = b1;
    }

    @Override
    public void run() {
        DefaultHceService.reportError(this.index, this.callback);
    }
}
