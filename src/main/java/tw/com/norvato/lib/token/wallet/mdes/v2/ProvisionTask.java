/*
 * Wallet task that provisions a token. execute first checks the context's last result; if that
 * result is a failure, it posts it through ProvisionFailureRunnable and stops. Otherwise it wraps
 * the nonce and payload in OtpTokenInfo and asks the service to add the token with the payload,
 * kek, metadata and settings config. It then posts the result the add left behind, together with
 * the returned reference, through ProvisionResultRunnable.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
class ProvisionTask extends WalletContext.WalletTask {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    final WalletContext walletContext;
    final OperationListener listener;
    final String nonce;
    final StringBuffer payload;
    final StringBuffer kek;
    final StringBuffer metaData;
    final MdesCore.Settings settings;

    ProvisionTask(WalletContext walletContext, OperationListener operationListener, String nonce, StringBuffer payload, StringBuffer kek, StringBuffer metaData, MdesCore.Settings settings) {
        // WalletTask is an inner class of WalletContext, so this qualified super call binds the
        // task to the given context.
        walletContext.super();
        this.walletContext = walletContext;
        this.listener = operationListener;
        this.nonce = nonce;
        this.payload = payload;
        this.kek = kek;
        this.metaData = metaData;
        this.settings = settings;
    }

    @Override // tw.com.norvato.lib.token.wallet.mdes.v2.WalletContext.WalletTask
    void execute() {
        int i = counter + 61;
        toggle = i % 128;
        if (!this.walletContext.getLastResult().isSuccess()) {
            Result result = this.walletContext.getLastResult();
            DelayedExecutor.post(new ProvisionFailureRunnable(this, result));
            int i2 = toggle + 85;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        OtpTokenInfo otpTokenInfo = new OtpTokenInfo(this.nonce, this.payload);
        TokenReference add = this.walletContext.service.add(this.payload, this.kek, this.metaData, otpTokenInfo, this.settings.config);
        // The result is read after add, so the posted result is whatever the add call recorded in
        // the context.
        Result result = this.walletContext.getLastResult();
        DelayedExecutor.post(new ProvisionResultRunnable(this, result, add));
    }
}
