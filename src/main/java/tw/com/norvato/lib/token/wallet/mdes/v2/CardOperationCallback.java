/*
 * Gives the A1011100 callbacks empty bodies, so any call through this class returns at once and
 * keeps no state; being package-private and final, it is usable only within this package.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.A0000101.A0101000.A0000101.A0010001;
import com.sylatix.mpsdk.A0010011.A1011100;
import com.sylatix.mpsdk.componentinterface.A1001011;

final class CardOperationCallback implements A1011100 {

    // All callbacks are intentionally ignored.
    @Override
    public void A0111011(A1001011 component, Exception exception) {
    }

    @Override
    public void A1110011(A1001011 component, A0010001 outcome, Exception exception) {
    }

    @Override
    public void A1110011(A1001011 component, com.sylatix.A0000101.A0101000.A1001101.A1001011 data) {
    }

}
