/*
 * Callback interface for reader status, card responses, channel closure, select results, OTA
 * progress and errors. Every method except onReaderStatus takes a sequence number as its first
 * argument.
 */
package app.core;

import androidx.annotation.NonNull;

public interface SecureElementListener {

	/**
	 * Error codes reported through onError.
	 */
	public static enum ErrorCode {
		ERROR_FINDING_READER,
		ERROR_QUERY_SECURE_ELEMENT,
		ERROR_STARTING_SERVICE
	}

	void onReaderStatus(int slotId, int state);

	void onCardResponse(final int sequenceNumber, final int type, @NonNull final String channel, @NonNull final String data);

	void onChannelClosed(int sequenceNumber, int type);

	void onSelectResult(int sequenceNumber, int type, boolean isMatched);

	void onError(int sequence, @NonNull ErrorCode err);

	void onOtaProgress(int sequenceNumber, int phaseNumber, @NonNull String type, @NonNull String tag, @NonNull String message);
}
