package tw.com.norvato.lib.token.wallet;

/**
 * Represents Wallet operation result, can be failed or succeed state.
 */
@PublicAPI
public abstract class Result {

	/** The error code. */
	public final WalletErrorCode errorCode;

	/**
	 * Constructs the {@code Result} instance.
	 */
	Result(final WalletErrorCode errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Returns error information.
	 */
	public abstract AdditionalErrorInfo getErrorInfo();

	/**
	 * Checks whether the Wallet operation is failed or succeed.
	 */
	public abstract boolean isSuccess();

	/**
	 * Returns the message.
	 */
	public abstract String getMessage();

}
