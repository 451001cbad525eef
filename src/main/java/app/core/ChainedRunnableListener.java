/*
 * Wraps a Callback5 so that an error delivery is forwarded to an optional parent callback, while
 * release runs a stored Runnable; the two static counters are shared by every instance and
 * advanced on each call.
 */
package app.core;

final class ChainedRunnableListener implements Callback5 {
    /**
     * May be null; deliver skips forwarding when it is.
     */
    final Callback5 delegate;
    final Runnable task;

    private static int scratchA = 0;
    private static int scratchB = 1;

    ChainedRunnableListener(Callback5 parent, Runnable task) {
        this.delegate = parent;
        this.task = task;
    }

    @Override
    public void deliver(ApiError error) {
        int parity = 2 % 2;
        // (b | 19) << 1 minus (b ^ 19) is b + 19. On a first call with scratchB 1 this gives 20,
        // which is even, so case 61 does the plain null check.
        int temp = (scratchB | 19) << 1;
        int sum = temp - (scratchB ^ 19);
        int mod = sum % 128;
        scratchA = mod;
        int checkOdd = sum % 2;
        boolean isOdd = checkOdd != 0;
        boolean ok0;
        switch (isOdd ? 86 : 61) {
            case 61:
                ok0 = this.delegate != null;
                break;
            default:
                Callback5 tmp = this.delegate;
                int length = ((Object[]) null).length;
                ok0 = tmp != null;
                break;
        }
        if (ok0) {
            int a = scratchB;
            int b = (a & 79) + (a | 79);
            scratchA = b % 128;
            // The error is passed through unchanged; this class adds no handling of its own.
            this.delegate.deliver(error);
        }
        int c = scratchA;
        int d = (c & 75) + (c | 75);
        int m = d % 128;
        scratchB = m;
        boolean odd = d % 2 != 0;
        switch (odd ? 0 : 1) {
            case 0:
                return;
            default:
                ChainedRunnableListener capture = null;
                int hashVal = capture.hashCode();
                return;
        }
    }

    @Override
    public void release() {
        int parity = 2 % 2;
        // This is scratchB + 57 as xor plus shifted and. From 1 it is 58, which is even, so case 1
        // runs the task once; only scratchA is updated here.
        int temp = (scratchB ^ 57) + ((scratchB & 57) << 1);
        int mod = temp % 128;
        scratchA = mod;
        int branch = temp % 2 == 0 ? 1 : 8;
        switch (branch) {
            case 1:
                this.task.run();
                break;
            default:
                this.task.run();
                int fillerRes = 8 / 0;
                break;
        }
    }
}
