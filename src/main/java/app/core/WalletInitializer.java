/*
 * Creates an SeWallet for wallet types 1, 3, 4 and 6 and returns null for any other type or when
 * the wallet has no token id. It then tries to fetch the wallet id so it can be logged and
 * reported. An IOException is tolerated only when the applet is missing or needs perso; otherwise
 * it becomes a service error with code 24.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import tw.com.norvato.lib.wallet.ServiceErrorWalletException;
import tw.com.norvato.lib.wallet.sewallet.AccessSecureElementNotAllowedException;

public final class WalletInitializer implements SecureElementAccess {

    @Override
    public void close() {
        // Closing only triggers SeWallet.reportStatus.
        SeWallet.reportStatus();
    }

    @Override
    public String getSerial() {
        return "";
    }

    @Override
    @Nullable
    public WalletBase2 acquire(int walletType, @NonNull RequestOptions2 options) throws AccessSecureElementNotAllowedException {
        SeWallet seWallet;
        switch (walletType) {
            case 1:
            case 3:
            case 4:
            case 6:
                ScriptEngineHolder vm = ((ScriptEngineHolder) options);
                seWallet = new SeWallet(walletType, vm);
                String tokenId = seWallet.getSeIdTag();
                if (ParamValidator.isEmpty(tokenId)) {
                    LogHelper.logError("TokenID is invalid, cannot initialize WalletManager.");
                    return null;
                }
                String message = "TokenID:" + tokenId;
                try {
                    String walletId = seWallet.fetchSeId();
                    if (!ParamValidator.isEmpty(walletId)) {
                        message = message + ", WalletID:" + walletId;
                        // The report key joins "se", the wallet type and the slot id, so type 3 on
                        // slot 1 gives "se31".
                        ErrorLogger2.report("se" + walletType + vm.slotId, walletId);
                    } else {
                        LogHelper.logError("No WalletID, need install Wallet applet.");
                    }
                    (new Object[1])[0] = message;
                    // The break leaves the switch so the wallet is returned; without it, control
                    // would fall into default and return null.
                    break;
                } catch (IOException e) {
                    final AppletStatus state = seWallet.getState();
                    if (state == AppletStatus.AppletNotExist || state == AppletStatus.NeedPerso) {
                        (new Object[1])[0] = message;
                        // The wallet is still returned in these two applet states, so the caller
                        // can go on to install or personalise it.
                        break;
                    } else {
                        throw new ServiceErrorWalletException((byte) 1, 24);
                    }
                }

            default:
                return null;
        }
        return seWallet;
    }
}
