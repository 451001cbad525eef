/*
 * Returns a new MdesTokenService.ProcessorHolder set to ChannelMode.IDLE on each call. The stored
 * token service is never read.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import java.util.concurrent.Callable;

class EnumResultCallable implements Callable<Object> {

    private static int flowCounter = 0;
    private static int flowCheck = 1;

    final MdesTokenService tokenService;

    EnumResultCallable(MdesTokenService tokenService) {
        this.tokenService = tokenService;
    }

    @Override
    public Object call() {
        MdesTokenService.ProcessorHolder processorHolder = new MdesTokenService.ProcessorHolder(ChannelMode.IDLE);
        // flowCounter is private and never assigned, so flowCheck becomes 53 on every call. The
        // empty parity branch does not change the returned holder.
        int step = flowCounter + 53;
        flowCheck = step % 128;
        if (step % 2 == 0) {
        }
        return processorHolder;
    }
}
