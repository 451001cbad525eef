package tw.com.galvonex.easyhami.application.service;

import android.content.ComponentName;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.ApiError;
import app.core.HceCallbackTask;
import app.core.HceHelper;
import app.core.HceServiceTask;

/**
 * The wallet's contactless payment service: the NFC reader's command APDUs are answered off the
 * main thread by the token wallet, one after the other, and its deactivation is reported.
 */
public class DefaultHceService extends HostApduService {

    private static final ApiError.ErrorDetail EVENT = new ApiError.ErrorDetail("DefaultHceService", "apdu");

    /** One thread, so the answers go out in the order the commands came. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** This service as the card emulation settings name it. */
    public static ComponentName getComponentName() {
        return new ComponentName(HceHelper.getContext(), DefaultHceService.class);
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        worker.execute(new HceServiceTask(this, EVENT, commandApdu, extras));
        return null;
    }

    @Override
    public void onDeactivated(int reason) {
        worker.execute(new HceCallbackTask(reason, EVENT));
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    /** Answers one command with the token wallet's response. */
    public static void handleCommandApdu(DefaultHceService service, ApiError.ErrorDetail event, byte[] command,
                                         Bundle extras) {
        byte[] response = tw.com.norvato.lib.token.wallet.mdes.v2.DefaultHceService.processApdu(command, extras);
        if (response != null) {
            service.sendResponseApdu(response);
        } else {
            HceHelper.notifyCardEvent(event, "no response");
        }
    }

    /** The reader went away or another service was selected. */
    public static void reportError(int reason, ApiError.ErrorDetail event) {
        tw.com.norvato.lib.token.wallet.mdes.v2.DefaultHceService.handleDeactivation(reason);
        HceHelper.notifyCardEvent(event, "deactivated " + reason);
    }
}
