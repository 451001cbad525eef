/*
 * Script presenter whose two strings come out of charKeys. label is decoded and resolved by name
 * at construction, and getSource decodes the second string and passes both to evaluate.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.WalletManager;

@PublicAPI
public class WalletPresenter extends ScriptPresenter {

    /**
     * @param walletManager - wallet manager
     * @param host - navigator provider
     * @param walletRequestKeys - request keys
     */
    public WalletPresenter(final WalletManager walletManager,
                           final NavigatorProvider host,
                           final WalletRequestKeys walletRequestKeys) {
        super(walletManager, host, walletRequestKeys);
    }

    /**
     * @return script source
     * @throws ScriptErrorException when the source cannot be resolved
     */
    @SuppressWarnings("SpellCheckingInspection")
    public String getSource() throws ScriptErrorException {

        // evaluate may give null, and that is turned into ScriptErrorException instead of being
        // returned.
        String scriptSource = evaluate(label, decodeString('\u9bd7', 10, 20).intern());
        if (scriptSource == null) {
            throw new ScriptErrorException("");
        }

        return scriptSource;
    }

    /**
     * Keys for decoding obfuscated strings
     */
    private static char[] charKeys = {};
    private static long longKey = 942254993945249615L;

    @SuppressWarnings("SameParameterValue")
    private static String decodeString (char keyChar, final int offset, final int length) {
        final char[] strBuffer = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is charKeys[offset + i] XOR (i * longKey) XOR keyChar, cut to its low 16
            // bits. For i = 0 the middle term is 0, so the first char is charKeys[offset] ^
            // keyChar. charKeys needs at least offset + length entries.
            strBuffer[i] = (char) ((int)charKeys[offset + i] ^ (i * longKey) ^ keyChar);
        }
        return new String(strBuffer);
    }

    /**
     * label reads charKeys 0 to 9, and getSource reads 10 to 29. As a field initializer, this runs
     * only after super(...) returns, so label is still null inside the ScriptPresenter
     * constructor.
     */
    protected final String label = resolveName(decodeString('\u572b', 0, 10).intern());
}
