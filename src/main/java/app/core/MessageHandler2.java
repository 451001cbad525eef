/*
 * Callback marked with PublicAPI that receives each PackageResponse message.
 */
package app.core;

import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public interface MessageHandler2 {
    void onMessage(PackageResponse msg);
}
