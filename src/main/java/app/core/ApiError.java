package app.core;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import tw.com.norvato.lib.token.wallet.Result;

/**
 * The outcome of a failed card or API operation: where it happened ({@link ErrorDetail}), a numeric
 * code, a message, an optional detail text and operation name, and the stack that led to it.
 */
public class ApiError {

	/** Names where an error arose: the source (screen, module) and the action that was running. */
	public static class ErrorDetail {

		private final String source;
		private final String action;

		public ErrorDetail(String source, String action) {
			this.source = source;
			this.action = action;
		}

		public String getSource() {
			return source;
		}

		public String getAction() {
			return action;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ErrorDetail)) {
				return false;
			}
			ErrorDetail other = (ErrorDetail) o;
			return String.valueOf(source).equals(String.valueOf(other.source))
					&& String.valueOf(action).equals(String.valueOf(other.action));
		}

		@Override
		public int hashCode() {
			return String.valueOf(source).hashCode() * 31 + String.valueOf(action).hashCode();
		}

		@Override
		public String toString() {
			return source + "." + action;
		}
	}

	/** The same pair under the name some callers use. */
	public static class Detail extends ErrorDetail {
		public Detail(String source, String action) {
			super(source, action);
		}
	}

	/** The same pair under the name some callers use. */
	public static class Entry extends ErrorDetail {
		public Entry(String source, String action) {
			super(source, action);
		}
	}

	/** The same pair under the name some callers use. */
	public static class CardKey extends ErrorDetail {
		public CardKey(String source, String action) {
			super(source, action);
		}
	}

	/** The server's status for this error: its error code, empty when the server gave none. */
	public class Status {
		public String getCode() {
			return description == null ? "" : description;
		}
	}

	public final Status status = new Status();
	private final ErrorDetail detail;
	private final int code;
	private final String message;
	private final String description;
	private final String name;
	private final StackTraceElement[] stackTrace;

	public ApiError(ErrorDetail detail, int code) {
		this(detail, code, null, null, null, null);
	}

	public ApiError(ErrorDetail detail, int code, String message) {
		this(detail, code, message, null, null, null);
	}

	public ApiError(ErrorDetail detail, int code, String message, String description) {
		this(detail, code, message, description, null, null);
	}

	public ApiError(ErrorDetail detail, int code, String message, String description, String name) {
		this(detail, code, message, description, name, null);
	}

	public ApiError(ErrorDetail detail, int code, String message, String description, String name,
			StackTraceElement[] stackTrace) {
		this.detail = detail;
		this.code = code;
		this.message = message;
		this.description = description;
		this.name = name;
		this.stackTrace = stackTrace;
	}

	/**
	 * An error from a wallet result, which has no HTTP code (-1): the result's message as message
	 * and its wallet error code as detail.
	 */
	public ApiError(ErrorDetail detail, Result result) {
		this(detail, -1, result == null ? null : result.getMessage(),
				result == null || result.errorCode == null ? null : String.valueOf(result.errorCode),
				null, null);
	}

	/** The error a wallet exception carries, or null when the exception carries none. */
	public static ApiError fromException(ErrorDetail detail, Exception exception) {
		if (exception instanceof CreditCardException) {
			return ((CreditCardException) exception).getDetail();
		}
		if (exception == null) {
			return null;
		}
		return new ApiError(detail, 400, exception.getMessage(), null, exception.getClass().getName(),
				exception.getStackTrace());
	}

	/** The message an API event carries, with its error code when it has one. */
	public static String messageOf(Event event) {
		if (event == null) {
			return null;
		}
		return event.errorCode == null ? event.message : event.message + " (" + event.errorCode + ")";
	}

	public static String fromEvent(Event event) {
		return messageOf(event);
	}

	/** The detail text that came with the error (a server or wallet error code), or null. */
	public String getDetail() {
		return description;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/** The server's or wallet's error code that came with the error, or null. */
	public String getErrorCode() {
		return description;
	}

	/** The error code record the error came with; empty when there is none. */
	public String getPackageRecord() {
		return description == null ? "" : description;
	}

	/** The message at the root of the error: its own message, else its error code. */
	public String getRoot() {
		return message != null ? message : getErrorCode();
	}

	public String getName() {
		return name;
	}

	public StackTraceElement[] getStackTrace() {
		return stackTrace;
	}

	/** A one-line account of the error: where, code, message and detail. */
	public String getDescription() {
		StringBuilder sb = new StringBuilder();
		sb.append(detail).append(" [").append(code).append("]");
		if (message != null) {
			sb.append(' ').append(message);
		}
		if (description != null) {
			sb.append(" (").append(description).append(')');
		}
		if (name != null) {
			sb.append(" @").append(name);
		}
		return sb.toString();
	}

	public CreditCardException toException() {
		CreditCardException exception = new CreditCardException(this);
		if (stackTrace != null) {
			exception.setStackTrace(stackTrace);
		}
		return exception;
	}

	public CreditCardException buildException() {
		return toException();
	}

	public CreditCardException toCreditCardException() {
		return toException();
	}

	public CreditCardException create() {
		return toException();
	}

	public String describe() {
		return getDescription();
	}

	@Override
	public String toString() {
		return getDescription();
	}
}
