/*
 * Runs a report request for a token service as a Callable. call delegates to sendRequest, which
 * opens a SecureSession in ChannelMode.REPORT with the stored mode string and SessionService. It
 * wraps that session in an MdesCipherHelper and hands it, with the service, to
 * MdesTokenService.$mdesCipherHelper. A ResultCallback bound to this instance is registered so
 * that completion can reach the service's operator. seedA and seedB are static, so every instance
 * shares their values.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import java.util.concurrent.Callable;

class ReportCallable implements Callable {

    private static int seedA = 0;
    private static int seedB = 1;

    final MdesTokenService tokenService;
    final String mode;
    final SessionService cache;

    ReportCallable(MdesTokenService service, String mode, SessionService cache) {
        this.tokenService = service;
        this.mode = mode;
        this.cache = cache;
    }

    @Override
    public Object call() {
        // Each step adds a constant to one seed and stores the sum modulo 128 in the other, so
        // both stay within 0..127. For example, with seedA at 0, step is 9 and seedB becomes 9.
        int step = seedA + 9;
        seedB = step % 128;
        Void sendData;
        switch (step % 2 == 0 ? 1 : 0) {
            case 0:
                // Either branch issues the request once. The value is always null because
                // sendRequest returns Void.
                sendData = sendRequest();
                break;
            default:
                sendData = sendRequest();
                try {
                    ((ReportCallable) null).superHashCode();
                    break;
                } catch (Throwable sseEx1) {
                    throw sseEx1;
                }
        }
        int next = seedB + 53;
        seedA = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    ((ReportCallable) null).superHashCode();
                    return sendData;
                } catch (Throwable sseEx2) {
                    throw sseEx2;
                }
            default:
                return sendData;
        }
    }

    public Void sendRequest() {
        // The ResultCallback holds this callable so that its onComplete can reach tokenService
        // through the owner field.
        MdesTokenService.$mdesCipherHelper(this.tokenService, new MdesCipherHelper(SecureSession.create(this.mode, ChannelMode.REPORT, this.cache, new ResultCallback(this))));
        int step = seedA + 79;
        seedB = step % 128;
        if (step % 2 == 0) {
        }
        // The callable has no output beyond its effect on the token service, so null is returned.
        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
