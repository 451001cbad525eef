package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import java.util.concurrent.Callable;

class ResetStateCallable implements Callable {
    private static int stepIndex = 0;
    private static int stepModulus = 1;
    SessionService state;
    MdesTokenService owner;

    @Override // java.util.concurrent.Callable
    public Object call() {
        stepIndex = (stepModulus + 5) % 128;
        Void resetState;
        // Both branches call resetState(), so the result does not depend on stepIndex parity.
        switch (stepIndex % 2 == 0 ? 'E' : '\r') {
            case '\r':
                resetState = resetState();
                break;
            default:
                resetState = resetState();
                break;
        }
        stepIndex = (stepModulus + 79) % 128;
        if (stepIndex % 2 != 0) {
        }
        return resetState;
    }

    public Void resetState() {
        stepModulus = (stepIndex + 39) % 128;
        // Both cases run the same steps, so the session is reset the same way whichever branch is
        // taken.
        switch (stepModulus % 2 == 0 ? 'A' : '[') {
            case '[':
                SecureSession secureSession = owner.sessionManager.mode;
                // The description is taken before cipherEngine is replaced, so cachedLabel keeps
                // the value from before the swap.
                String label = secureSession.describe();
                secureSession.cipherEngine = state;
                secureSession.cachedLabel = label;
                secureSession.describe();
                // keyHolder is reset only after the new engine and label are set.
                secureSession.keyHolder.reset();
                break;
            default:
                SecureSession secureSession2 = owner.sessionManager.mode;
                String label2 = secureSession2.describe();
                secureSession2.cipherEngine = state;
                secureSession2.cachedLabel = label2;
                secureSession2.describe();
                secureSession2.keyHolder.reset();
                break;
        }
        stepModulus = (stepIndex + 79) % 128;
        switch (stepModulus % 2 == 0 ? 'B' : '[') {
            default:
                // Always returns null.
                return null;
        }
    }
}
