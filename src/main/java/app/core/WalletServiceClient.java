/*
 * Exposes a SeWallet as a WalletClient and turns request options into a ScriptEngineHolder.
 * buildRequest checks a DetailedResult field by field. At the first failing check it throws
 * ServiceStateWalletException with a code specific to that check; otherwise it copies the accepted
 * values into the holder. getDescription reads the wallet description through LogHelper.supply and
 * rethrows service errors as IllegalWalletStateException.
 */
package app.core;

import tw.com.norvato.lib.wallet.IllegalWalletStateException;
import tw.com.norvato.lib.wallet.ServiceErrorWalletException;
import tw.com.norvato.lib.wallet.ServiceStateWalletException;
import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

public final class WalletServiceClient extends WalletClient implements Labelled {
   public static WalletClient wrap(WalletBase2 base) {
      // The cast throws ClassCastException if base is not a SeWallet.
      return new WalletServiceClient((SeWallet)base);
   }

   public static RequestOptions2 buildRequest(RequestOptions2 options) {
      // The checks run in a fixed order, and the first failure sets the code. 57 means not a
      // DetailedResult, 1 an empty url, 16 null details, 58 a failed prefix check, 61 a missing
      // primary or secondary value, 2 a wrong number of aids, and 5 an invalid atr.
      if (!(options instanceof DetailedResult)) {
         throw new ServiceStateWalletException((byte)1, 57);
      } else {
         DetailedResult result = (DetailedResult)options;
         ScriptEngineHolder holder = new ScriptEngineHolder();
         if (StringUtils2.isEmpty(result.url)) {
            throw new ServiceStateWalletException((byte)1, 1);
         } else if (result.details == null) {
            throw new ServiceStateWalletException((byte)1, 16);
         } else {
            String secureUrl;
            if (result.url.startsWith("https://")) {
               secureUrl = result.url;
            } else {
               secureUrl = "https://" + result.url;
            }

            if (!PrefixChecker.hasLongPrefix(secureUrl)) {
               throw new ServiceStateWalletException((byte)1, 58);
            } else {
               holder.serverUrl = result.url;
               if (!StringUtils2.isEmpty(result.primary) && !StringUtils2.isEmpty(result.secondary)) {
                  holder.certPem = result.primary;
                  holder.keyPem = result.secondary;
                  // Exactly one or two aids are accepted, so a null or empty array and an array of
                  // three or more both fail with code 2.
                  if (result.aids != null && result.aids.length != 0 && result.aids.length <= 2) {
                     holder.certStrings = result.aids;
                     if (!CardSession2.isValidAtr(result.atr)) {
                        throw new ServiceStateWalletException((byte)1, 5);
                     } else {
                        holder.channelOptions = result.atr;
                        // Copied into a final local so that the anonymous factory can capture it.
                        // The wrapper only forwards createScript to the original details.
                        final WalletFactory details = result.details;
                        holder.engine = new WalletFactory() {
                           @Override
                           public Script createScript(ScriptHost host, WalletCategory category, ScriptParams params) throws ScriptErrorException {
                              return details.createScript(host, category, params);
                           }
                        };
                        holder.slotId = result.option;
                        holder.allowNoTransport = result.flag;
                        return holder;
                     }
                  } else {
                     throw new ServiceStateWalletException((byte)1, 2);
                  }
               } else {
                  throw new ServiceStateWalletException((byte)1, 61);
               }
            }
         }
      }
   }

   private WalletServiceClient(SeWallet wallet) {
      super(wallet);
   }

   @Override
   public final synchronized String getDescription() {
      try {
         // The wallet read runs inside LogHelper.supply under this object's lock. A
         // ServiceErrorWalletException from it reaches the caller as an
         // IllegalWalletStateException.
         String description = (String)LogHelper.supply(new LogHelper.Supplier() {
            @Override
            public Object get() {
               return this.describeState();
            }

            public String describeState() {
               return WalletServiceClient.this.wallet.readDescription();
            }
         });
         return description;
      } catch (ServiceErrorWalletException e) {
         throw new IllegalWalletStateException(e);
      }
   }
}
