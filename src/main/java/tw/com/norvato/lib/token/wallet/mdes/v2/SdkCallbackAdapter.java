/*
 * Final class implementing A0100001 that declares no members itself.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.A0010011.A0100001;

final class SdkCallbackAdapter implements A0100001 {
}
