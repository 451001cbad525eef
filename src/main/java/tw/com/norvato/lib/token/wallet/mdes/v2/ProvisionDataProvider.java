/*
 * Supplies the A0111101 interface: A0111100 always returns null, while A0000010 builds an A1110000
 * from owner.crypto.getIv() on its first call and returns that same instance on every later call.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A1001101.A0111101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;

final class ProvisionDataProvider implements A0111101 {

    // Counters stepped on each call; they never change what is returned.
    private static int callSeed = 0;
    private static int callState = 1;

    private WalletContext owner;

    private A1110000 cachedDetails;

    ProvisionDataProvider(WalletContext owner) {
        this.owner = owner;
    }

    @Override
    public A1110000 A0111100() {
        int step = callState + 59;
        callSeed = step % 128;
        int next = callSeed + 55;
        callState = next % 128;
        return null;
    }

    @Override
    public A1110000 A0000010() {
        // Only the first call reads the IV, so owner and owner.crypto must be non-null by then;
        // later calls reuse the cached object without reading the IV again.
        if(cachedDetails == null) {
            cachedDetails = new A1110000(owner.crypto.getIv());
            int step = callSeed + 21;
            callState = step % 128;
        }
        A1110000 details = cachedDetails;
        int step = callState + 125;
        callSeed = step % 128;
        return details;
    }

}
