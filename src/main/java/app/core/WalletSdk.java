/*
 * Static entry point: init hands an Android Context to EnvironmentInfo and initializes
 * WalletBase2, after which getInstance creates a wallet client of the requested type. Both methods
 * serialize on LOCK, and getInstance takes the WalletSdk class monitor first. Wallet exceptions
 * are rethrown as IllegalWalletStateException or InvalidWalletParameterException and escape
 * undeclared through sneakyThrow.
 */
package app.core;

import android.content.Context;

import tw.com.norvato.lib.wallet.IllegalWalletStateException;
import tw.com.norvato.lib.wallet.InvalidWalletParameterException;
import tw.com.norvato.lib.wallet.ServiceErrorWalletException;
import tw.com.norvato.lib.wallet.ServiceStateWalletException;

public abstract class WalletSdk {
   protected static final Object LOCK = new Object();

   public static String getVersion() {
      return "4.7.3";
   }

   /**
    * A non-Context argument, null included, throws code 1 and becomes
    * InvalidWalletParameterException. While EnvironmentInfo reports initialized, further calls
    * leave everything untouched.
    */
   public static void init(Object context) {
      try {
         synchronized(LOCK) {
            try {
               if (!(context instanceof Context)) {
                  throw new ServiceStateWalletException((byte)0, 1);
               }

               if (!EnvironmentInfo.isInitialized()) {
                  EnvironmentInfo.initialize(context);
                  // WalletBase2.initialize runs only on the call that initializes EnvironmentInfo,
                  // and after it.
                  LogHelper.runSafely(new Runnable() {
                     @Override
                     public void run() {
                        WalletBase2.initialize();
                     }
                  });
                  return;
               }
            } catch (ServiceErrorWalletException e) {
               throw new IllegalWalletStateException(e);
            } catch (ServiceStateWalletException e) {
               throw new InvalidWalletParameterException(e);
            }
         }

      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Requires a completed init (otherwise ServiceErrorWalletException code 1) and
    * WalletBase2.fcmSupported (otherwise code 27), both rethrown as IllegalWalletStateException.
    * The options become a service request, WalletBase2.create builds the base, and
    * WalletServiceClient.wrap returns it as the client.
    */
   public static WalletSdk getInstance(int type, RequestOptions2 options) {
      try {
         synchronized(WalletSdk.class) {
            WalletClient client;
            synchronized(LOCK) {
               try {
                  if (!EnvironmentInfo.isInitialized()) {
                     throw new ServiceErrorWalletException((byte)0, 1);
                  } else if (!WalletBase2.fcmSupported) {
                     throw new ServiceErrorWalletException((byte)0, 27);
                  } else {
                     WalletBase2 base = WalletBase2.create(type, WalletServiceClient.buildRequest(options));
                     client = WalletServiceClient.wrap(base);
                     return client;
                  }
               } catch (Throwable error) {
                  // Rethrowing into typed catches converts only the two wallet exceptions; every
                  // other throwable leaves unchanged through the outer sneakyThrow.
                  try {
                     throw error;
                  } catch (ServiceErrorWalletException stateError) {
                     throw new IllegalWalletStateException(stateError);
                  } catch (ServiceStateWalletException parameterError) {
                     throw new InvalidWalletParameterException(parameterError);
                  }
               }
            }

         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   protected WalletSdk() {
      super();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes this cast unchecked, so the throwable leaves with its original checked type.
      throw (T) thrown;
   }
}
