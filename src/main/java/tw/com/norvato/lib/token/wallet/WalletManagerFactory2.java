package tw.com.norvato.lib.token.wallet;

/**
 * 數位金鑰管理員工廠介面.
 */
public interface WalletManagerFactory2 {
    /**
     * 取得與 walletId 有關連的 {@link WalletManager}.
     *
     * @param walletId 序號，用以找出與序號有關連的數位金鑰管理員之識別碼.
     * @param config   錢包組態設定.
     * @return 數位金鑰管理員物件.
     */
    WalletManager create(int walletId, WalletConfig config);
}
