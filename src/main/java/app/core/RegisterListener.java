/*
 * Handles the events of a registration step. accept logs and forwards the event to an optional
 * callback. onNotify logs, builds a request string through the PnObjectManager singleton from the
 * stored entry and the given data, wraps it in a RegisterTask bound to the queue, and sends it
 * through a new Callbacks object with the given action. Log text comes from decodeString, which
 * rebuilds chars two at a time from a square grid, using row and column rules like a Playfair
 * cipher. The static branch counters are rewritten modulo 128 on each call.
 */
package app.core;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

class RegisterListener implements Callbacks.Listener {

    // Branch counters, updated on every call.
    private static int branchSeed = 0;
    private static int branchMask = 1;

	final TaskQueue queue;
	final Callbacks.Callback callback;
	final PnObjectManager.Entry name;

	/**
	 * callback may be null, and accept checks for that before forwarding.
	 */
	RegisterListener(TaskQueue taskQueue, Callbacks.Callback cb, PnObjectManager.Entry md) {
		queue = taskQueue;
		callback = cb;
		name = md;
	}

	@Override
	public void accept(Event data) {
        int i = 2 % 2;
        int i1 = branchSeed + 7;
        branchMask = i1 % 128;
        int j = i1 % 2;
		CrashLogger.logCrashWithIds(decodeString((byte) 41, 25,
                new char[]{}).intern());
        int i2 = branchSeed + 5;
        branchMask = i2 % 128;
        // With no callback the event is only logged.
        if (callback != null) {
            int i4 = branchMask + 27;
            branchSeed = i4 % 128;
            if (i4 % 2 == 0) {
                callback.onRecord(data);
            } else {
                callback.onRecord(data);
                int length = ((Object[]) null).length;
            }
            int i5 = 2 % 2;
        }
    }

	@Override
	public void onNotify(String action, String data) {
        int i = 2 % 2;
        int i1 = branchMask + 73;
        branchSeed = i1 % 128;
        CrashLogger.logCrashWithIds(decodeString((byte) 40, 25,
                new char[]{}).intern());
        Callbacks parser = new Callbacks();
        final PnObjectManager instance = PnObjectManager.getInstance();
        // The built request, not the raw data, is what requestWithCallback sends.
        String result = instance.buildRequest(name, data);
		// A qualified inner-class creation, so the task belongs to this queue instance, and a null
		// queue throws NullPointerException here.
		final TaskQueue.RegisterTask task = queue.new RegisterTask(name, data, callback);
        int i2 = branchSeed + 0x7d;
        branchMask = i2 % 128;
        if (i2 % 2 == 0) {
            parser.requestWithCallback(result, action, task);
            ((Object) null).hashCode();
        } else {
            parser.requestWithCallback(result, action, task);
        }
        int i3 = branchMask + 0x5f;
        branchSeed = i3 % 128;
	}

    // Cipher grid for decodeString and its side length.
    private static char[] alphabet = {};
    private static char gridWidth = 5;

	/**
	 * length sets the output size, so input needs at least length chars, while shift only affects
	 * an odd trailing char and pairs of equal chars.
	 */
	private static String decodeString(byte shift, int length, char[] input) {
        int i = 2 % 2;
        int i1 = branchSeed + 13;
        branchMask = i1 % 128;
        char[] table = alphabet;
        int count = length;
        char width = gridWidth;
        char[] output = new char[length];
        // With an odd length the last char is decoded on its own.
        if (length % 2 != 0) {
            int i2 = branchSeed + 37;
            branchMask = i2 % 128;
            if (i2 % 2 != 0) {
                // For length 25 the count drops to 24, and output[24] is input[24] minus the
                // shift, for example minus 41.
                count = length - 1;
                output[count] = (char) (input[count] - shift);
            } else {
                count = length + 72;
                output[count] = (char) (input[count] >>> shift);
            }
        }

        // The remaining chars are decoded in pairs through the grid.
        if (count > 1) {
            // With count 24 the loop handles 12 pairs, (0,1) through (22,23).
            for (int k = 0; k < count; k += 2) {
                char first = input[k];
                char second = input[k + 1];
                if (first != second) {
                    int row1 = CipherMath.rowOf(first, width);
                    int col1 = CipherMath.columnOf(first, width);
                    int row2 = CipherMath.rowOf(second, width);
                    int col2 = CipherMath.columnOf(second, width);

                    // When both chars share a column, each is replaced by the grid entry one row
                    // further down that column, using CipherMath.next.
                    if (col1 == col2) {
                        int i3 = branchMask + 73;
                        branchSeed = i3 % 128;
                        int nextRow1 = CipherMath.next(row1, width);
                        int nextRow2 = CipherMath.next(row2, width);
                        int index1 = CipherMath.indexAt(nextRow1, col1, width);
                        int index2 = CipherMath.indexAt(nextRow2, col2, width);
                        output[k] = table[index1];
                        output[k + 1] = table[index2];
                    } else if (row1 != row2) {
                        int index1 = CipherMath.indexAt(row1, col2, width);
                        int index2 = CipherMath.indexAt(row2, col1, width);
                        output[k] = table[index1];
                        output[k + 1] = table[index2];
                    } else {
                        // When the chars share a row, each moves one column along within that row.
                        int nextCol1 = CipherMath.next(col1, width);
                        int nextCol2 = CipherMath.next(col2, width);
                        int index1 = CipherMath.indexAt(row1, nextCol1, width);
                        int index2 = CipherMath.indexAt(row2, nextCol2, width);
                        output[k] = table[index1];
                        output[k + 1] = table[index2];
                        int i6 = 2 % 2;
                    }
                } else {
                    // A pair of equal chars skips the grid, and each char is just lowered by
                    // shift.
                    int i4 = branchSeed + 43;
                    branchMask = i4 % 128;
                    output[k] = (char) (first - shift);
                    output[k + 1] = (char) (second - shift);
                }
            }
        }
        // Unlike decryptString, every output position is kept, so the string has exactly length
        // chars.
        String decoded = new String(output);
        int i5 = branchMask + 63;
        branchSeed = i5 % 128;
        if (i5 % 2 != 0) {
            int i9 = 60 / 0;
        }
        return decoded;
	}

}
