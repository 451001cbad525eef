/*
 * Error source with id -1 and an empty name, used by InvalidWalletByteParameterException.
 */
package tw.com.norvato.lib.token.wallet;

class FallbackCodeProvider implements WalletResult.ErrorSource {

    @Override
    public byte getSourceId() {
        return -1;
    }

    @Override
    public String getSourceName() {
        return "";
    }
}
