package tw.com.norvato.lib.token.wallet;

/**
 * Error codes of a wallet {@link Result}; {@link #value} is the code byte packed into a
 * {@link WalletResult}'s header.
 */
@PublicAPI
public enum WalletErrorCode {
    SUCCESS(0),
    NONE(1),
    NO_ERROR(2),
    WALLET_NO_ERROR(3),
    GENERIC(4),
    EXCEPTION(5),
    NETWORK(6),
    INTERNAL_ERROR(7),
    UNEXPECTED_ERROR(8),
    PROCESSING(9),
    INVALID_RESPONSE(10),
    INVALID_DATA(11),
    INVALID_ARGUMENT(12),
    REQUEST_FAILED(13),
    REQUEST_ERROR(14),
    RESPONSE_ERROR(15),
    SERVER_ERROR(16),
    CONNECTION_ERROR(17),
    IO_ERROR(18),
    ENCRYPTION_ERROR(19),
    CRYPTO_ERROR(20),
    ALGORITHM_ERROR(21),
    NO_SUCH_ALGORITHM(22),
    KEY_MANAGEMENT_ERROR(23),
    SECURE_SESSION_FAILED(24),
    TOKEN_NOT_FOUND(25),
    WALL_CARD_ACTIVAT(26),
    ERROR_APPLICATION(27),
    ERROR_HOST_LIBRARY(28),
    VISA_ROOT_ERROR(29),
    VISA_SDK_ERROR(30);

    /** The code byte. */
    public final byte value;

    WalletErrorCode(int value) {
        this.value = (byte) value;
    }
}
