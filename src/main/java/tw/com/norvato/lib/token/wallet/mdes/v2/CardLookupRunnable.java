/*
 * Checks whether the wallet context still knows the task's token id. On a null lookup it reports
 * an event, completes any pending callback stored under that id, records and forwards a
 * TOKEN_NOT_FOUND result, and then queues a follow-up keyed per token, with
 * CardLookupSuccessRunnable as the work and CardLookupErrorListener for failures. When the token
 * is found it builds a string and a one-element array holding the id, then returns. Its string
 * arguments come from decryptString, which reads slices of the shared char table.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class CardLookupRunnable implements Runnable {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    private static char[] encodedChars = {};
    private static long keyMultiplier = -5203039245844687249L;
    final CardLookupTask task;

    CardLookupRunnable(CardLookupTask cardLookupTask) {
        this.task = cardLookupTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = counter + 103;
        toggle = i % 128;
        if (this.task.parent.walletContext.lookup(this.task.tokenId) == null) {
            ReportUtils.reportEvent(decryptString('\u457f', 0, 3).intern(), decryptString('\ud6be', 3, 29).intern());
            // The callback entry may be absent; only an entry that exists is marked completed.
            CallbackResult callbackResult = (CallbackResult) this.task.parent.walletContext.callbacks.get(this.task.tokenId);
            if (callbackResult != null) {
                callbackResult.markCompleted();
            }
            // The code is the current state's ordinal plus 20, so ordinal 3 gives 23. setResult
            // runs before getLastResult on the next line, so the listener receives this same
            // result.
            this.task.parent.walletContext.setResult(new WalletResult(this.task.parent.walletContext, this.task.parent.walletContext, (byte) (WalletContext.getState().ordinal() + 20), WalletErrorCode.TOKEN_NOT_FOUND, ""));
            this.task.parent.listener.onResult(this.task.parent.walletContext.getLastResult());
            // The key joins a decoded prefix with the token id, so each token gets its own queue
            // entry.
            MdesCore.taskQueue.add(decryptString((char) 0, 32, 6).intern() + this.task.tokenId, new CardLookupSuccessRunnable(this), new CardLookupErrorListener(this));
        } else {
            decryptString('\u8ded', 38, 21).intern();
            Object[] objArr = new Object[1];
            objArr[0] = this.task.tokenId;
        }
        int i2 = counter + 65;
        toggle = i2 % 128;
    }

    /**
     * Builds a string of length chars from encodedChars starting at offset, mixing each entry with
     * its index, keyMultiplier and key; the parity of toggle + 41 picks the formula on each pass.
     */
    private static String decryptString(char key, int offset, int length) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int step = toggle + 41;
            counter = step % 128;
            if (step % 2 != 0) {
                chars[index] = (char) (int) (encodedChars[offset / index] * (index + keyMultiplier) * key);
                index += 88;
            } else {
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * keyMultiplier ^ key);
                index++;
            }
        }
        String result = new String(chars);
        int step = toggle + 61;
        counter = step % 128;
        return result;
    }
}
