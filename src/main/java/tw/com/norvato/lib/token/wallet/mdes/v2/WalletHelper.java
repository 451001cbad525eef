/*
 * Static helpers for the wallet: one decides whether a card may pay in a given connection context,
 * the other looks up a card by token ID under the channel's monitor.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.A0010011.A0101001;
import com.sylatix.mpsdk.componentinterface.A0110100.A0010011.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001011;
import com.sylatix.mpsdk.componentinterface.A1100100;

final class WalletHelper {
    /**
     * 判斷卡片是否可用於付款
     *
     * @param card    卡片
     * @param context 連線環境
     * @return true 可用於付款
     */
    static boolean isPayable(A1001011 card,
                             A1100100 context) {
        // A card qualifies only if its status equals the required constant and its count is above
        // zero; then one context needs the first card flag, another needs the second, and a third
        // context needs no flag.
        return (
                (card.A0111100() == A0010001.A1001011)
                        && (card.A0110000() > 0)
                        && ((context == A1100100.A0111100 && card.A0011011()) ||
                        (context == A1100100.A1001011 && card.A1100001()) ||
                        (context == A1100100.A0111011)));
    }

    static public final Object lock = new Object();

    /**
     * 取得指定 TokenID 的卡片
     *
     * @param channel 虛擬卡 Channel
     * @param tokenId TokenID
     */
    static A1001011 findCard(A0101001 channel,
                             String tokenId) {
        // The lookup is guarded by the channel object itself, not by the shared lock field, so
        // callers that also synchronize on the channel cannot overlap with it.
        synchronized (channel) {
            return channel.A0111011().A1001011(tokenId);
        }
    }

    private WalletHelper() {
    }
}
