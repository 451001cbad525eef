/*
 * Opens a channel to an applet selected by a hex-encoded AID and passes APDU strings through that
 * channel. isDone performs the selection and throws a script error when no AID was given or the
 * selection fails. run closes the service, and exchange forwards commands over the same handle
 * that isDone opened.
 */
package app.core;

import java.util.Locale;

import lombok.SneakyThrows;
import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public final class DataLoader extends AbstractTask {
    private final SessionHandle sessionHandle;
    String aid;

    DataLoader(WalletBundle vm) {
        sessionHandle = new SessionHandle(vm);
        sessionHandle.setAutoClose(false);
    }

    DataLoader(WalletBundle vm, byte[] aid) {
        this(vm);
        this.aid = ByteUtils.toHex(aid);
    }


    @Override
    @SneakyThrows
    public boolean isDone() {
        if (this.aid == null)
            throw new ScriptErrorException("");

        if (!sessionHandle.openChannelWithAID(aid)) {
            // The warning is logged only when the select produced some response; an empty response
            // still ends in the exception below, but without the log line.
            if (!ParamValidator.isEmpty(sessionHandle.getSelectResponse())) {
                ErrorLogger2.warn(String.format(Locale.ENGLISH,
                        "Cannot select AID:%s in dataLoader, response:%s", aid, sessionHandle.getSelectResponse()));
            }
            throw new ScriptErrorException("");
        }
        return true;
    }

    @Override
    public void run() {
        sessionHandle.closeService();
    }

    public String exchange(String apdu) {
        return sessionHandle.exchange(apdu);
    }
}
