/*
 * Adapts a cipher helper and a store handle to an external component interface. Card-object
 * creation and byte extraction go to the cipher helper, while byte execution and signature
 * verification go to the store handle. Each method passes its arguments straight through and
 * returns the delegate's result unchanged. The two static counters are rewritten in 0..127 and
 * never read for any result.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import com.sylatix.mpsdk.componentinterface.A1001101.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;

final class ComponentAdapter implements A0010001 {
    private MdesCipherHelper codec;
    private StoreHandle verifier;
    private static int callCounter = 0;
    private static int flagBits = 1;

    /**
     * Neither delegate is checked here, so both must be non-null before any interface method runs,
     * or the call throws NullPointerException.
     */
    ComponentAdapter(MdesCipherHelper codec, StoreHandle verifier) {
        this.codec = codec;
        this.verifier = verifier;
    }

    @Override
    public A1111000 A0000010(byte[] data) {
        int step = flagBits + 71;
        callCounter = step % 128;
        return codec.createCard(data);
    }

    @Override
    public byte[] A1001011(byte[] data) {
        int step = callCounter + 107;
        flagBits = step % 128;
        byte[] result = verifier.execute(data);
        step = flagBits + 99;
        callCounter = step % 128;
        return result;
    }

    @Override
    public boolean A0000010(byte[] data, byte[] signature) {
        int step = callCounter + 107;
        flagBits = step % 128;
        boolean ok = verifier.verify(data, signature);
        step = callCounter + 75;
        flagBits = step % 128;
        return ok;
    }

    @Override
    public byte[] A0111100(A1111000 tag) {
        int step = flagBits + 113;
        callCounter = step % 128;
        return codec.extractBytes(tag);
    }
}
