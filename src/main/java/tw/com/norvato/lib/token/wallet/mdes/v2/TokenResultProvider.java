/*
 * Implements the SDK interface by returning what the first argument's own accessor yields; the
 * context and the other two arguments are not kept or read.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.A0000101.A0101000.A0000101.A1111000;
import com.sylatix.A0000101.A0101000.A0110100.A0111101;
import com.sylatix.A0000101.A0101000.A1001101.A0100001;
import com.sylatix.A0000101.A0101000.A1001101.A1001100;

final class TokenResultProvider implements A0111101 {

    TokenResultProvider(WalletContext plugin) {

    }

    @Override
    public A1111000 A0111100(com.sylatix.A0000101.A0101000.A1001101.A0111101 resultList, A0100001 keyResponses,
                             A1001100 deviceInfo2) {
        return resultList.A1110011();
    }
}
