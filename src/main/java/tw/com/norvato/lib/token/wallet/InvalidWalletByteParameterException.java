/*
 * Builds a parameter exception from a raw channel id and code. It wraps them in a WalletResult
 * with an anonymous channel, the FallbackCodeProvider source, WalletErrorCode.GENERIC and an empty
 * string.
 */
package tw.com.norvato.lib.token.wallet;

/**
 * 此異常為無效的參數之異常.
 */
public final class InvalidWalletByteParameterException extends InvalidWalletParameterException {

    /**
     * 新增一個無效的指定通道錯誤代碼的錯誤，其指定的通道錯誤ID為 {@code channelId}，錯誤代碼為 {@code code}.
     *
     * @param channelId 通道錯誤ID.
     * @param code      錯誤代碼.
     */
    public InvalidWalletByteParameterException(final byte channelId, final int code) {
        // code is narrowed to a byte, so 255 becomes -1 and 256 becomes 0.
        super(new WalletResult(new WalletResult.ErrorChannel() {
            @Override
            public byte getChannelId() {
                return channelId;
            }
        }, new FallbackCodeProvider(), (byte) code, WalletErrorCode.GENERIC, ""));
    }

}
