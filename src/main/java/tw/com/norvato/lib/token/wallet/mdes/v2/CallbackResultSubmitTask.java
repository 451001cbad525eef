/*
 * Queued task that submits a binary payload for its CallbackResult and, when the engine reports
 * success, marks the card record as selected and saves it.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.Codec;
import tw.com.norvato.lib.token.wallet.WalletResult;

class CallbackResultSubmitTask extends CallbackResult.Task {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult outer;
    final Payload payload;

    CallbackResultSubmitTask(CallbackResult outer, Callback callback, Payload payload) {
        outer.super(callback);
        this.outer = outer;
        this.payload = payload;
    }

    @Override
    public void execute() {
        // payload must be a BinaryPayload, or the cast throws; its data is passed to Codec.encode,
        // and the encoded value's toString is what gets sent.
        outer.engine.tokenService.submitPayload(outer, Codec.encode(((BinaryPayload) payload).data).toString());
        // The result comes from engine.getLastResult; on failure the card record is left as it
        // was.
        outer.setResult((WalletResult) outer.engine.getLastResult());
        switch (outer.getResult().isSuccess() ? 22 : 43) {
            case 22:
                {
                    outer.cardRecord.selected = true;
                    outer.saveRecord(outer.cardRecord);
                    int tick = seed + 73;
                    counter = tick % 128;
                    if (tick % 2 != 0) {}
                    break;
                }
            default:
                break;
        }
        int tick = seed + 57;
        counter = tick % 128;
        if (tick % 2 != 0) {}
    }
}
