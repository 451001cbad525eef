/*
 * Runs on a worker thread. It reads a wallet request's card number, expiry, CVV and parsed card
 * type, and passes them to the DataSink. A string built by decodeString goes along with them. The
 * sink gets a ThreadLaunchListener built from this runnable and the handler, timeout, error detail
 * and latch, so any later result reaches that listener rather than this class. Any exception from
 * reading or submitting is rethrown unchecked, which ends the thread running it.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

final class SyncRunnable implements Runnable {

    // XOR mask used by decodeString
    private static long key = 5813657553621890329L;

    // Branch-selection counters
    private static int state = 0;

    private static int i = 1;

    final ApiError.ErrorDetail error;

    final CountDownLatch latch;

    final DataSink sink;

    final long timeout;

    final CardValidator.CardCallbacks.ResultHandler handler;

    final WalletRequest request;

    SyncRunnable(DataSink sink, WalletRequest request, CardValidator.CardCallbacks.ResultHandler handler, long timeout, ApiError.ErrorDetail error, CountDownLatch latch) {
        this.sink = sink;
        this.request = request;
        this.handler = handler;
        this.timeout = timeout;
        this.error = error;
        this.latch = latch;
    }

    // Collects the request data and hands it to the sink; any failure is rethrown wrapped.
    @Override
    public void run() {
        int zero = 2 % 2;
        try {
            StringBuffer cardNumber = request.getCardNumber();
            StringBuffer expiry = request.getExpiry();
            StringBuffer cvv = request.getCvv();
            String decoded = decodeString(new char[] {});
            // Interning returns the canonical pooled instance, so equal strings share one object.
            String internedValue = decoded.intern();
            tw.com.norvato.lib.token.wallet.mdes.v2.al.c cardType = request.parseCardType();
            ThreadLaunchListener listener = new ThreadLaunchListener(this, handler, timeout, error, latch);
            sink.submit(cardNumber, expiry, cvv, internedValue, null, cardType, listener);
        } catch (Exception e) {
            // Wrapping is needed because Runnable.run cannot declare checked exceptions.
            throw new RuntimeException(e);
        }
    }

    // The first element is the seed; each following element is XOR-masked with its index times the seed and the key.
    private static String decodeString(char[] c) {
        int zero = 2 % 2;
        // These counter updates change only static state and have no effect on the returned
        // string.
        int next = i + 51;
        state = next % 128;
        if (next % 2 != 0) {
            ;
        }
        char first = c[0];
        // The output is one shorter than the input because element 0 is the seed, not data.
        char[] decoded = new char[c.length - 1];
        int index = 1;
        while (index < c.length) {
            // Multiplication binds before XOR: with seed 3, index 2 is XORed with 6 and then with
            // the key. The char cast keeps only the low 16 bits.
            decoded[index - 1] = (char) (c[index] ^ index * first ^ key);
            ++index;
        }
        String result = new String(decoded);
        int after = i + 57;
        state = after % 128;
        if (after % 2 != 0) {
            ;
        }
        return result;
    }

}
