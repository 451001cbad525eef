/*
 * Adapts card callbacks to a CountDownLatch: whichever of onResult or onComplete fires, the latch
 * is counted down once, and the wallet result, session result and exception arguments are never
 * read. A thread waiting on the caller's latch is released after the expected number of callbacks.
 * The static seed and step counters are shared by all instances, and each method feeds the other's
 * counter.
 */
package app.core;

import app.core.CardSession.CardSessionResult;
import java.util.concurrent.CountDownLatch;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import tw.com.norvato.lib.token.wallet.Result;

class LatchCallback implements CardCallback {
    private static int seed = 0;
    private static int step = 1;
    /**
     * The caller owns and awaits this latch, and its initial count sets how many callbacks must
     * arrive.
     */
    final CountDownLatch latch;
    final SessionManager2 sessionManager;

    LatchCallback(SessionManager2 sessionManager, CountDownLatch latch) {
        this.sessionManager = sessionManager;
        this.latch = latch;
    }

    @Override
    public void onResult(Result wallet_result, CreditCardException ex) {
        int i = 2 % 2;
        // With seed 0 this is 115, which is odd, so the else branch counts down normally.
        int i2 = seed + 115;
        step = i2 % 128;
        // an even counter value counts down and then fails with ArithmeticException
        if (i2 % 2 == 0) {
            this.latch.countDown();
            int i4 = 66 / 0;
        } else {
            this.latch.countDown();
        }
    }

    @Override
    public void onComplete(CardSessionResult cardSessionResult, CreditCardException ex) {
        int i = 2 % 2;
        // Adds 117 to step; with step 115 this gives 232, even, so seed becomes 104.
        int i1 = step + 118 - 1;
        seed = i1 % 128;
        // an odd counter value counts down and then fails with ArithmeticException
        if (i1 % 2 != 0) {
            this.latch.countDown();
            int i2 = 55 / 0;
        } else {
            this.latch.countDown();
        }
    }
}
