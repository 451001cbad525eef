package app.core;

import android.os.Bundle;

import tw.com.galvonex.easyhami.application.service.DefaultHceService;

public class HceServiceTask implements Runnable {
    private final DefaultHceService service;
    private final ApiError.ErrorDetail callback;
    private final byte[] data;
    private final Bundle bundle;

    public HceServiceTask(DefaultHceService hceService, ApiError.ErrorDetail b1, byte[] bs, Bundle bundle) {
        this.service = hceService;
        this.callback = b1;
        this.data = bs;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        DefaultHceService.handleCommandApdu(this.service, this.callback, this.data, this.bundle);
    }
}
