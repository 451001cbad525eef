/*
 * Holds one shared, memberless A0100011 implementation; the private constructor blocks creating
 * others outside this class.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A0100011;

final class SingletonHolder
implements A0100011 {

    static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder() {
    }
}
