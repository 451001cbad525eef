/*
 * Task that hands token data to the session for processing and turns a VISA SDK failure into a
 * wallet error report.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.pelvinex.cbp.sdk.facade.data.TokenData;

import tw.com.norvato.lib.token.wallet.VISARootErrorInfo;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletError;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;

class WalletManager$2 implements Runnable {
    final WalletManager outer;
    final TokenData val$tokenData;

    WalletManager$2(WalletManager manager, TokenData tokenData) {
        outer = manager;
        val$tokenData = tokenData;
    }

    @Override
    public void run() {
        try {
            outer.state.session.processToken(val$tokenData);
        } catch (VISARootException e) {
            // The error uses DEFAULT for both origin arguments, byte value 5 and the
            // VISA_SDK_ERROR code; the caught exception is wrapped in VISARootErrorInfo so its
            // details reach the session.
            outer.state.session.reportError(new WalletError(ErrorOrigin.DEFAULT, ErrorOrigin.DEFAULT, (byte) 5, WalletErrorCode.VISA_SDK_ERROR, new VISARootErrorInfo(e)));
        }
    }
}
