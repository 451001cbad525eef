/*
 * Public settings for the MDES wallet that extend WalletConfig with mutable fields; accountId and
 * scopes start as null.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.app.Activity;

import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.WalletConfig;

@PublicAPI
public class MdesConfig extends WalletConfig {
    public String url;

    public String userId;
    public String accountId = null;
    
    public String[] scopes = null;

    public String tokenId;

    /**
     * The type bound limits this to Activity subclasses.
     */
    public Class<? extends Activity> activityClass;
}
