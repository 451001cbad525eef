/*
 * Error source with id -2 and an empty name, used by IllegalWalletByteStateException.
 */
package tw.com.norvato.lib.token.wallet;

class AlternateCodeProvider implements WalletResult.ErrorSource {

    @Override
    public byte getSourceId() {
        return -2;
    }

    @Override
    public String getSourceName() {
        return "";
    }
}
