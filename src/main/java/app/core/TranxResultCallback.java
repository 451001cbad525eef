package app.core;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

class TranxResultCallback implements ResultReceiver {
	private static char[] charTable = {};
	private static char keyChar = 6;

	final SendRunnable pendingTransactionTask;
	final Transaction transaction;
	final Iterator iterator;
	final CountDownLatch latch;

	TranxResultCallback(
		SendRunnable pendingTransactionTask,
		Transaction transaction,
		Iterator iterator,
		CountDownLatch latch) {
		this.pendingTransactionTask = pendingTransactionTask;
		this.transaction = transaction;
		this.iterator = iterator;
		this.latch = latch;
	}

	@Override
	public void onResponse(PayResult response) {
		try {
			final ApiError apiError = new ApiError(this.pendingTransactionTask.errorDetail, 505, decodeString((byte) 99, 72, new char[]{}).intern(), response.errorCode_v2);
			String tag = decodeString((byte) 71, 14, new char[]{}).intern();
			String subTag = decodeString((byte) 29, 55, new char[]{}).intern();
			String template = decodeString((byte) 114, 41, new char[]{}).intern();
			String message = String.format(template, response.resultCode.name(), this.transaction.TranxId, apiError.getRoot());
			if (response.resultCode == PayResult.ResultCode.EXPECTED) {
				HceHelper.logWarning(tag, subTag, message);
				// only an expected result takes the transaction off the pending list
				this.iterator.remove();
			} else {
				HceHelper.logFormatted(tag, subTag, message);
			}
		} catch (Exception e) {
			final CreditCardException ex = CreditCardException.wrap(e, this.pendingTransactionTask.errorDetail);
			HceHelper.logFormatted(decodeString((byte) 71, 14, new char[]{}).intern(),
				decodeString((byte) 29, 55, new char[]{}).intern(),
				decodeString((byte) 8, 17, new char[]{}).intern() + ex.buildMessage());
		} finally {
			this.latch.countDown();
		}
	}

	@Override
	public void onResult(PayResult result) {
		try {
			final ApiError apiError = new ApiError(this.pendingTransactionTask.errorDetail, 505, decodeString((byte) 76, 71, new char[]{}).intern(), result.errorCode_v2);
			String tag = decodeString((byte) 71, 14, new char[]{}).intern();
			String subTag = decodeString((byte) 27, 54, new char[]{}).intern();
			String errorTemplate = decodeString((byte) 117, 48, new char[]{}).intern();
			HceHelper.logFormatted(tag, subTag,
				String.format(errorTemplate, result.resultCode.name(), result.httpStatusCode, apiError.getRoot()));
			HceHelper.logWarning(decodeString((byte) 71, 14, new char[]{}).intern(),
				decodeString((byte) 27, 54, new char[]{}).intern(),
				String.format(decodeString((byte) 106, 29, new char[]{}).intern(), result.responseBody, this.transaction.TranxId));
		} catch (Exception e) {
			final CreditCardException ex = CreditCardException.wrap(e, this.pendingTransactionTask.errorDetail);
			HceHelper.logFormatted(decodeString((byte) 71, 14, new char[]{}).intern(),
				decodeString((byte) 27, 54, new char[]{}).intern(),
				decodeString((byte) 8, 17, new char[]{}).intern() + ex.buildMessage());
		} finally {
			this.latch.countDown();
		}
	}

	// Reverses the digraph substitution over charTable used for the embedded strings;
	// an odd trailing char and pairs of equal chars are only shifted by the offset.
	private static String decodeString(final byte offset, int length, final char[] source) {
		char[] table = charTable;
		char key = keyChar;
		char[] working = new char[length];
		if (length % 2 != 0) {
			length--;
			working[length] = (char) (source[length] - offset);
		}
		if (length > 1) {
			for (int i = 0; i < length; i += 2) {
				char c1 = source[i];
				char c2 = source[i + 1];
				if (c1 == c2) {
					working[i] = (char) (c1 - offset);
					working[i + 1] = (char) (c2 - offset);
					continue;
				}
				int row1 = CharIndex.rowOf(c1, key);
				int col1 = CharIndex.columnOf(c1, key);
				int row2 = CharIndex.rowOf(c2, key);
				int col2 = CharIndex.columnOf(c2, key);
				if (col1 == col2) {
					working[i] = table[CharIndex.indexAt(CharIndex.shift(row1, key), col1, key)];
					working[i + 1] = table[CharIndex.indexAt(CharIndex.shift(row2, key), col2, key)];
				} else if (row1 == row2) {
					working[i] = table[CharIndex.indexAt(row1, CharIndex.shift(col1, key), key)];
					working[i + 1] = table[CharIndex.indexAt(row2, CharIndex.shift(col2, key), key)];
				} else {
					working[i] = table[CharIndex.indexAt(row1, col2, key)];
					working[i + 1] = table[CharIndex.indexAt(row2, col1, key)];
				}
			}
		}
		return new String(working);
	}
}
