/*
 * Final error-detail type whose package-private constructor means only code in this package can
 * create it.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.AdditionalErrorInfo;
import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public final class MdesErrorInfo extends AdditionalErrorInfo {
    MdesErrorInfo() {
    }
}
