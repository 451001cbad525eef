package tw.com.norvato.lib.token.wallet;

/**
 * 此類別用於在使用 WalletManager 時拋出的錯誤或回調資訊之標的.
 *
 * @see ExceptionErrorInfo
 */
@PublicAPI
public abstract class AdditionalErrorInfo {
}
