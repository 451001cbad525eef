/*
 * Queued task that submits a verification code for its CallbackResult and updates the card record
 * from the engine's last result. Success sets the record's status to VERIFIED and saves it. A
 * failure whose error info is an MdesError with reason NOT_SELECTED clears the record's selected
 * flag and saves it, and any other failure leaves the record untouched.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.mdes.v2.data.local.entity.CardRecord;

class CallbackResultVerifyTask extends CallbackResult.Task {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult outer;
    final String code;

    CallbackResultVerifyTask(CallbackResult outer, Callback callback, String code) {
        outer.super(callback);
        this.outer = outer;
        this.code = code;
    }

    @Override
    void execute() {
        int tick = counter + 5;
        seed = tick % 128;
        if (tick % 2 == 0) {}
        // The code goes to tokenService.verify as given, and the outcome is read back from
        // engine.getLastResult rather than from the call.
        outer.engine.tokenService.verify(outer, code);
        outer.setResult((WalletResult) outer.engine.getLastResult());
        Result result = outer.getResult();
        switch (result.isSuccess() ? 30 : 53) {
            case 53:
                // A failure with null error info, or with error info of another type, skips the
                // record update.
                if (result.getErrorInfo() != null) {
                    int step = counter + 121;
                    seed = step % 128;
                    if (step % 2 == 0) {}
                    switch (result.getErrorInfo() instanceof MdesError ? 96 : 32) {
                        case 32:
                            break;
                        default:
                            {
                                int turn = seed + 69;
                                counter = turn % 128;
                                if (turn % 2 != 0) {}
                                MdesError mdesError = (MdesError) result.getErrorInfo();
                                // Only NOT_SELECTED clears selected; other MdesError reasons keep
                                // the current selection and write nothing.
                                switch (MdesError.Reason.NOT_SELECTED == mdesError.getReason() ? 5 : 18) {
                                    case 18:
                                        break;
                                    default:
                                        {
                                            int round = counter + 9;
                                            seed = round % 128;
                                            if (round % 2 == 0) {}
                                            outer.cardRecord.selected = false;
                                            outer.saveRecord(outer.cardRecord);
                                            break;
                                        }
                                }
                                break;
                            }
                    }
                }
                break;
            default:
                // The status is saved at once, and selected is left as it was on success.
                outer.cardRecord.status = CardRecord.Status.VERIFIED;
                outer.saveRecord(outer.cardRecord);
                break;
        }
        // Both outcomes of this parity end the method, so it does not change the result.
        int last = counter + 107;
        seed = last % 128;
        if (last % 2 == 0) {
            return;
        }
    }
}
