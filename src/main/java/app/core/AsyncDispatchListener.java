/*
 * Handles a result event by logging it, telling the task queue a response arrived, and then
 * passing the event to a result callback on a new thread, logging a line that includes time
 * elapsed for the stored sequence number. A notify call starts a paired fetch through a new
 * Callbacks object and wraps this listener in an AllowListener. The static branchSeed and
 * branchMask are shared by every instance and rewritten modulo 128 in each method, and their
 * parity picks between branches. Log text comes from decryptString, which decodes through
 * CharCipher with CIPHER_KEY and then XORs.
 */
package app.core;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

class AsyncDispatchListener implements Callbacks.Listener {

	// Branch counters, updated on every call.
	static int branchSeed = 0;
    static int	 branchMask = 1;

	final TaskQueue queue;
	final Callbacks.ResultCallback handler;
	final PnObjectManager.Entry target;
	final long seq;

	/**
	 * With branchMask at its initial 1, branchSeed becomes (1 + 0x65) % 128 = 102.
	 */
	AsyncDispatchListener(TaskQueue taskQueue, long seqNo, Callbacks.ResultCallback result, PnObjectManager.Entry d) {
		queue = taskQueue;
		seq = seqNo;
		handler = result;
		target = d;
        branchSeed = (branchMask + 0x65) % 128;
	}

	@Override
	public void accept(Event data) {
		int i = 2 % 2;
		int i1 = branchSeed + 0x37;
		branchMask = i1 % 128;
		CrashLogger.logCrashWithIds(decryptString(new char[]{}).intern());
		queue.onResponse();
		// The result is logged and handed over on a background thread.
		Thread thread = new Thread(() -> runDispatch(seq, data, handler));
		int i2 = branchSeed + 65;
		branchMask = i2 % 128;
		thread.start();
		if (i2 % 2 == 0) {
			int i3 = 5 / 0;
		}
		int i4 = branchSeed + 0x59;
		branchMask = i4 % 128;
		if (i4 % 2 == 0) {
			((Object) null).hashCode();
		}
	}

	@Override
	public void onNotify(String channel, String pattern) {
		int i = 2 % 2;
		// Each call builds its own Callbacks object and passes this listener inside a new
		// AllowListener.
		new Callbacks().fetchPair(channel, pattern, target, new AllowListener(this));
        int j = branchSeed + 15;
        branchMask = j % 128;
        int k = j % 2;
	}

    private static final long CIPHER_KEY = -5961239837607331343L;

    /**
     * Both branches decode the same way and differ only in where the XOR pass starts, at 2 or 4,
     * which the parity of branchMask + 55 selects.
     */
    private static String decryptString(char[] chars) {
        int i = 2 % 2;
        int i1 = branchMask + 55;
        branchSeed = i1 % 128;
        char[] decrypted;
        int pos;
        if (i1 % 2 != 0) {
            decrypted = CharCipher.decode(CIPHER_KEY, chars);
            pos = 2;
        } else {
            decrypted = CharCipher.decode(CIPHER_KEY, chars);
            pos = 4;
        }
        int i2 = branchSeed + 3;
        branchMask = i2 % 128;
        // The first four chars seed the XOR stream; the text follows them.
        while (pos < decrypted.length) {
            // The long from seed char ^ (pos - 4) * CIPHER_KEY is XORed into the char, and the
            // cast keeps only its low 16 bits.
            decrypted[pos] = (char) (decrypted[pos] ^ (decrypted[pos % 4] ^ (pos - 4) * CIPHER_KEY));
            pos++;
            int i3 = branchMask + 57;
            branchSeed = i3 % 128;
        }
        // A decoded array of length 10 gives a 6-char string, and one shorter than four makes the
        // String constructor throw.
        return new String(decrypted, 4, decrypted.length - 4);
    }

    /**
     * Serves as the new thread's body, and both branches call dispatchAsync with the same
     * arguments.
     */
    static void runDispatch(long seq, Event data, Callbacks.ResultCallback result) {
        int i = 2 % 2;
        int i1 = branchMask + 9;
        branchSeed = i1 % 128;
        if (i1 % 2 != 0) {
            dispatchAsync(seq, data, result);
            ((Object) null).hashCode();
        } else {
            dispatchAsync(seq, data, result);
        }
	}

	/**
	 * Builds the log line from a decoded prefix, the elapsed text for seq, a decoded suffix and
	 * the event message, then logs it before handler.onData receives the event.
	 */
	static void dispatchAsync(long seq, Event data, Callbacks.ResultCallback handler) {
		int m = 2 % 2;
		StringBuilder sb = new StringBuilder();
		String prefix = decryptString(new char[]{}).intern();
		int i = branchSeed + 105;
		branchMask = i % 128;
		sb.append(prefix);
		String elapsed = CrashLogger.formatElapsed(decryptString(new char[]{}).intern(), seq);
		int i1 = branchSeed + 41;
		branchMask = i1 % 128;
		if (i1 % 2 != 0)
			sb.append(elapsed).append(decryptString(new char[]{}).intern());
		else {
			sb.append(elapsed).append(decryptString(new char[]{}).intern());
			((Object) null).hashCode();
		}
		CrashLogger.logError(sb.append(data.message).toString());
		handler.onData(data);
        int i2 = branchSeed + 0x23;
        branchMask = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

}
