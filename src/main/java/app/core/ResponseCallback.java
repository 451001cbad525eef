package app.core;

import java.io.IOException;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

class ResponseCallback implements Callback {
	private static char[] environment = {};
	private static long config = 8071095459548257705L;

	final Acceptor acceptor;
	final ApiClient3 apiClient;
	final long startTime;

	ResponseCallback(ApiClient3 apiClient3, long startTime, Acceptor acceptor) {
		this.apiClient = apiClient3;
		this.startTime = startTime;
		this.acceptor = acceptor;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(24, '\u0000', 0).intern(), decodeString(17, '\ue925', 24).intern());
		HceHelper.handleCardError(detail, CrashLogger.formatElapsed(decodeString(12, '\uaa78', 41).intern(), startTime));

		ApiError error = new ApiError(detail, 407, e.getLocalizedMessage());
		String message = new StringBuilder().append(decodeString(2, '\u3d0c', 53).intern()).append(error.getMessage()).toString();
		HceHelper.logCardError(detail, message);

		FailureNotifier notifier = new FailureNotifier(apiClient, error, acceptor);
		notifier.run();
	}

	@Override
	public void onResponse(Call call, Response response) {
		ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(24, '\u0000', 0).intern(), decodeString(18, '\u0000', 55).intern());
		HceHelper.handleCardError(detail, CrashLogger.formatElapsed(decodeString(12, '\uaa78', 41).intern(), startTime));
		try {
			if (response == null) {
				ApiError error = new ApiError(detail, 407, decodeString(16, '\u0000', 73).intern());
				throw error.toException();
			}

			boolean successful = response.isSuccessful();
			String statusFormat = decodeString(35, '\u0000', 89).intern();
			String status = String.format(statusFormat, response.getCode(), response.getMessage());
			String summary = String.format(decodeString(21, '\u2b3e', 124).intern(), successful, status);
			HceHelper.handleCardError(detail, summary);

			FailureNotifier notifier;
			if (!successful) {
				ApiError statusError = new ApiError(detail, 407,
						status, null, decodeString(2, '\u1a9f', 145).intern());
				notifier = new FailureNotifier(
						apiClient, statusError, acceptor);
			} else {
				ApiClient3.ApiResult result = ApiClient3.access$3600(apiClient, response, decodeString(7, '\u0000', 147).intern());
				if (result == null) {
					throw new ApiError(detail, 407, decodeString(23, '\u6e7e', 154).intern())
							.toException();
				}
				if (!result.isOk()) {
					ApiError resultError = new ApiError(detail, 503, result.getMessage(), result.getDetail(), decodeString(2, '\u1a9f', 145).intern());
					new FailureNotifier(apiClient, resultError, acceptor).run();
					return;
				}
				notifier = new FailureNotifier(apiClient, new ApiError(detail, 0), acceptor);
			}
			notifier.run();
		} catch (Exception e) {
			CreditCardException ex = CreditCardException.wrap(e, detail);
			String message = new StringBuilder().append(decodeString(17, '\u957a', 177).intern()).append(ex.buildMessage()).toString();
			HceHelper.logCardError(detail, message);
			new FailureNotifier(apiClient, ex.getDetail(), acceptor).run();
		}
	}

	// XOR-decodes a slice of the character table using the position and key.
	private static String decodeString(int count, char key, int offset) {
		StringBuilder sb = new StringBuilder(count);
		for (int i = 0; i < count; i++) {
			char c = (char) ((environment[offset + i] ^ (i * config)) ^ key);
			sb.append(c);
		}
		return sb.toString();
	}
}
