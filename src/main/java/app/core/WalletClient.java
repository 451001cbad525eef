/*
 * Wraps a secure-element wallet object in a facade that locks every call, runs the work through
 * LogHelper, and turns the wallet's internal failures into the public wallet exceptions. The
 * static methods query slot and applet availability under LOCK, and they go ahead only once
 * EnvironmentInfo reports that it is initialized. The instance methods are synchronized on the
 * client and delegate to the wrapped SeWallet, wrapping each raw applet handle in a WalletInfo2
 * facade. Asynchronous results come back through the nested relay classes, which repost each
 * callback onto the UI thread. Argument checks run inside the supplied blocks, so their
 * ServiceStateWalletException becomes InvalidWalletParameterException, while
 * ServiceErrorWalletException becomes IllegalWalletStateException.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import tw.com.norvato.lib.wallet.IllegalWalletStateException;
import tw.com.norvato.lib.wallet.InvalidWalletParameterException;
import tw.com.norvato.lib.wallet.ServiceErrorWalletException;
import tw.com.norvato.lib.wallet.ServiceStateWalletException;

/**
 * Instance methods are synchronized on the client object itself, while the static queries
 * synchronize on LOCK instead.
 */
public class WalletClient extends WalletSdk {
   /**
    * The wrapped wallet that every instance method delegates to; the package-private constructor
    * sets it, and the anonymous suppliers read it through WalletClient.this.
    */
   SeWallet wallet;

   /**
    * Returns the wallet's slot count for key. If the environment is not initialized, the supplier
    * throws a service error with code 2, which is rethrown as the declared
    * IllegalWalletStateException. Callers must therefore handle it explicitly, unlike isEnabled
    * and isPermitted, which throw the same type undeclared through rethrow.
    */
   public static int queryInt(final int key) throws IllegalWalletStateException {
      synchronized(LOCK) {
         int value;
         try {
            value = (Integer)LogHelper.supply(new LogHelper.Supplier<Integer>() {
               @Override
               public Integer get() {
                  // The initialization check sits inside the supplier, so its failure comes out of
                  // LogHelper.supply and is converted by the catch below.
                  if (EnvironmentInfo.isInitialized()) {
                     return SeWallet.getSlotCount(key);
                  } else {
                     throw new ServiceErrorWalletException((byte)1, 2);
                  }
               }
            });
         } catch (ServiceErrorWalletException e) {
            throw new IllegalWalletStateException(e);
         }

         return value;
      }
   }

   /**
    * Reports whether the given slot is available. An uninitialized environment yields service
    * error code 3, which reaches the caller as IllegalWalletStateException without a throws
    * clause.
    */
   public static boolean isEnabled(final int slot) {
      Object lock = LOCK;
      synchronized(lock) {
         boolean enabled;
         try {
            enabled = (Boolean)LogHelper.supply(new LogHelper.Supplier<Boolean>() {
               @Override
               public Boolean get() {
                  if (EnvironmentInfo.isInitialized()) {
                     return SeWallet.isSlotAvailable(slot);
                  } else {
                     throw new ServiceErrorWalletException((byte)1, 3);
                  }
               }
            });
         } catch (ServiceErrorWalletException e) {
            // rethrow never returns normally; writing throw in front of it lets the compiler treat
            // this branch as finished, so enabled needs no default value.
            throw rethrow(new IllegalWalletStateException(e));
         }

         return enabled;
      }
   }

   /**
    * Asks SeWallet whether an applet is present for the slot and index pair. Code 4 marks the
    * uninitialized case, and errors surface the same way as in isEnabled.
    */
   public static boolean isPermitted(final int slot, final int index) {
      Object lock = LOCK;
      synchronized(lock) {
         boolean permitted;
         try {
            permitted = (Boolean)LogHelper.supply(new LogHelper.Supplier<Boolean>() {
               @Override
               public Boolean get() {
                  if (EnvironmentInfo.isInitialized()) {
                     return SeWallet.isAppletPresent(slot, index);
                  } else {
                     throw new ServiceErrorWalletException((byte)1, 4);
                  }
               }
            });
         } catch (ServiceErrorWalletException e) {
            throw rethrow(new IllegalWalletStateException(e));
         }

         return permitted;
      }
   }

   /**
    * Installs the static SeWallet listener by wrapping the caller's listener in an ItemEventRelay,
    * so wallet events reach it on the UI thread. The call goes through runSafely under LOCK, and
    * listener is not checked for null here; ItemEventRelay checks it for each event instead.
    */
   public static void addListener(final ExtendedOperationListener listener) {
      synchronized(LOCK) {
         LogHelper.runSafely(new Runnable() {
            public void run() {
               SeWallet.setListener(new WalletClient.ItemEventRelay(listener));
            }
         });
      }

   }

   /**
    * Package-private, so only code in app.core can create instances; the wallet passed in is
    * stored as given.
    */
   WalletClient(SeWallet wallet) {
      this.wallet = wallet;
   }

   /**
    * Returns the wallet's lastResult field as read at the moment of the call; unlike most getters
    * here, it catches no service exception.
    */
   public final synchronized WalletResult getMainAccount() {
      return (WalletResult)LogHelper.supply(new LogHelper.Supplier<WalletResult>() {
         @Override
         public WalletResult get() {
            return WalletClient.this.wallet.lastResult;
         }
      });
   }

   /**
    * Wraps each raw applet callback in a WalletInfo2 and returns them as a WalletFacade array in
    * the same order. For example, three callbacks give a three-element array whose index 1 wraps
    * callbacks[1]. An empty input gives an empty array, and callbacks must not be null because its
    * length is read directly.
    */
   private static WalletFacade[] wrapAll(@NonNull final SecureElementCallback[] callbacks) {
      final List list = new ArrayList();
      int count = callbacks.length;
      int i = 0;

      while(i < count) {
         list.add(new WalletInfo2(callbacks[i]));
         ++i;
      }

      // Passing a zero-length array makes toArray allocate a new WalletFacade array sized to the
      // list.
      return (WalletFacade[])list.toArray(new WalletFacade[0]);
   }

   /**
    * Lists every applet the wallet currently reports, wrapped through wrapAll; a service error is
    * rethrown as IllegalWalletStateException.
    */
   public final synchronized WalletFacade[] getItems() {
      try {
         WalletFacade[] items = (WalletFacade[])LogHelper.supply(new LogHelper.Supplier<WalletFacade[]>() {
            @Override
            public WalletFacade[] get() {
               return WalletClient.wrapAll(WalletClient.this.wallet.getApplets());
            }
         });
         return items;
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      }
   }

   /**
    * Looks up one applet by id and wraps it. An empty id is rejected with state code 29 and
    * surfaces as InvalidWalletParameterException. An id the wallet does not know returns null
    * instead of throwing, so callers need a null check.
    */
   public final synchronized WalletFacade getItem(final String id) throws IllegalWalletStateException, InvalidWalletParameterException {
      WalletFacade item;
      try {
         item = (WalletFacade)LogHelper.supply(new LogHelper.Supplier<WalletFacade>() {
            @Override
            public WalletFacade get() {
               if (!StringUtils2.isEmpty(id)) {
                  SecureElementCallback applet = WalletClient.this.wallet.getApplet(id);
                  if (applet == null) {
                     return null;
                  } else {
                     return new WalletInfo2(applet);
                  }
               } else {
                  throw new ServiceStateWalletException((byte)1, 29);
               }
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw new IllegalWalletStateException(e);
      } catch (ServiceStateWalletException e) {
         throw new InvalidWalletParameterException(e);
      }

      return item;
   }

   /**
    * Returns the wallet's isLoggedIn value; no catch here converts a wallet exception.
    */
   public final synchronized boolean isInitialized() {
      return (Boolean)LogHelper.supply(new LogHelper.Supplier<Boolean>() {
         @Override
         public Boolean get() {
            return WalletClient.this.wallet.isLoggedIn();
         }
      });
   }

   /**
    * Returns getSeIdOrThrow directly, without going through LogHelper; a service error from it
    * becomes IllegalWalletStateException.
    */
   public final synchronized String getName() {
      try {
         String name = this.wallet.getSeIdOrThrow();
         return name;
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      }
   }

   /**
    * Follows the same pattern as getName but reads fetchSeId.
    */
   public final synchronized String getAddress() {
      try {
         String address = this.wallet.fetchSeId();
         return address;
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      }
   }

   /**
    * Returns the wallet's getLastErrorMessage result through LogHelper.supply and converts a
    * service error into IllegalWalletStateException.
    */
   public final synchronized String getPublicKey() {
      try {
         String key = (String)LogHelper.supply(new LogHelper.Supplier<String>() {
            @Override
            public String get() {
               return WalletClient.this.wallet.getLastErrorMessage();
            }
         });
         return key;
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      }
   }

   /**
    * Returns the wallet's getSeIdTag value. Unlike the neighbouring getters, it declares
    * IllegalWalletStateException and throws it directly instead of through rethrow.
    */
   public final synchronized String getSessionId() throws IllegalWalletStateException {
      String sessionId;
      try {
         sessionId = (String)LogHelper.supply(new LogHelper.Supplier<String>() {
            @Override
            public String get() {
               return WalletClient.this.wallet.getSeIdTag();
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw new IllegalWalletStateException(e);
      }

      return sessionId;
   }

   /**
    * Returns the wallet's client version string; no exception conversion is done here.
    */
   public final synchronized String getLabel() {
      return (String)LogHelper.supply(new LogHelper.Supplier<String>() {
         @Override
         public String get() {
            return WalletClient.this.wallet.getClientVersion();
         }
      });
   }

   /**
    * Returns the wallet's current state object; service errors become IllegalWalletStateException.
    */
   public final synchronized AppletStatus getSettings() {
      try {
         AppletStatus status = (AppletStatus)LogHelper.supply(new LogHelper.Supplier<AppletStatus>() {
            @Override
            public AppletStatus get() {
               return WalletClient.this.wallet.getState();
            }
         });
         return status;
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      }
   }

   /**
    * Starts the wallet install, passing the listener wrapped in a MainThreadCallback along with a
    * token from LogHelper.resolve(2). A null listener is rejected with state code 44 before the
    * wallet is touched.
    */
   public final synchronized void requestSync(final WalletStateListener listener) {
      try {
         LogHelper.runSafely(new Runnable() {
            public void run() {
               if (listener != null) {
                  String token = LogHelper.resolve(2);
                  WalletClient.this.wallet.installWallet(new MainThreadCallback(listener, token));
               } else {
                  throw new ServiceStateWalletException((byte)1, 44);
               }
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      } catch (ServiceStateWalletException e) {
         throw rethrow(new InvalidWalletParameterException(e));
      }
   }

   public final synchronized void cancelRequest(WalletStateListener listener) {
      try {
         LogHelper.runSafely(new Runnable() {
            public void run() {
               throw new ServiceErrorWalletException((byte)1, 12);
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      } catch (ServiceStateWalletException e) {
         throw rethrow(new InvalidWalletParameterException(e));
      }
   }

   /**
    * Returns the wallet's isReady value; service errors become IllegalWalletStateException.
    */
   public final synchronized boolean isLocked() {
      boolean locked;
      try {
         locked = (Boolean)LogHelper.supply(new LogHelper.Supplier<Boolean>() {
            @Override
            public Boolean get() {
               return WalletClient.this.wallet.isReady();
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      }

      return locked;
   }

   /**
    * Returns the wallet's active applet wrapped in WalletInfo2, or null when the wallet reports
    * none.
    */
   public final synchronized WalletFacade getSelectedItem() {
      try {
         WalletFacade item;
         if (this.wallet.findActiveApplet() == null) {
            item = null;
            return item;
         }

         item = new WalletInfo2(this.wallet.findActiveApplet());
         return item;
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      }
   }

   /**
    * Tests whether the wallet still holds the applet behind item.delegate. A null item is rejected
    * with state code 47, so a plain boolean comes back only for a non-null item.
    */
   public final synchronized boolean hasItem(final WalletFacade item) {
      boolean found;
      try {
         found = (Boolean)LogHelper.supply(new LogHelper.Supplier<Boolean>() {
            @Override
            public Boolean get() {
               if (item == null) {
                  throw new ServiceStateWalletException((byte)1, 47);
               } else {
                  return WalletClient.this.wallet.containsApplet(item.delegate);
               }
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      } catch (ServiceStateWalletException e) {
         throw rethrow(new InvalidWalletParameterException(e));
      }

      return found;
   }

   /** Deletes the package with the given handle from the wallet. */
   public final synchronized void delete(final String handle) throws IllegalWalletStateException, InvalidWalletParameterException {
      // getItem runs first and takes the same monitor again, which Java allows because monitors
      // are reentrant. For an empty handle, getItem throws InvalidWalletParameterException with
      // code 29 and nothing is removed. For an unknown handle, getItem returns null, and
      // removeItem then rejects that null with code 30, which also surfaces as
      // InvalidWalletParameterException.
      removeItem(getItem(handle));
   }

   /**
    * Removes the applet behind item.delegate from the wallet; a null item is rejected with state
    * code 30 before the wallet is called.
    */
   public final synchronized void removeItem(final WalletFacade item) {
      try {
         LogHelper.runSafely(new Runnable() {
            public void run() {
               if (item != null) {
                  WalletClient.this.wallet.removeApplet(item.delegate);
               } else {
                  throw new ServiceStateWalletException((byte)1, 30);
               }
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      } catch (ServiceStateWalletException e) {
         throw rethrow(new InvalidWalletParameterException(e));
      }
   }

   /**
    * Clears all applets through the wallet's clearApplets. Only service errors are converted,
    * since no argument is checked.
    */
   @Deprecated
   public final synchronized void reset() {
      try {
         LogHelper.runSafely(new Runnable() {
            public void run() {
               WalletClient.this.wallet.clearApplets();
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      }
   }

   /**
    * Checks code before listener, so a call where both are missing reports code 8, not 9; id is
    * not checked. Once both checks pass, id and code go to the wallet's register call, with the
    * listener wrapped in a TransferCallbackRelay.
    */
   public final synchronized void sendTransaction(final String id, final String code, final int mode, final String note, final WalletActionListener listener) {
      try {
         LogHelper.runSafely(new Runnable() {
            public void run() {
               if (StringUtils2.isEmpty(code)) {
                  throw new ServiceStateWalletException((byte)1, 8);
               } else if (listener == null) {
                  throw new ServiceStateWalletException((byte)1, 9);
               } else {
                  // The token is resolved only after both checks pass, so a rejected call never
                  // reaches LogHelper.resolve.
                  String token = LogHelper.resolve(2);
                  WalletClient.this.wallet.register(id, code, new WalletClient.TransferCallbackRelay(listener, token));
               }
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      } catch (ServiceStateWalletException e) {
         throw rethrow(new InvalidWalletParameterException(e));
      }
   }

   /**
    * Calls the wallet's login with id and the listener wrapped in a TransferCallbackRelay. A null
    * listener gives state code 13, while id is passed on unchecked.
    */
   public final synchronized void subscribe(final String id, final WalletActionListener listener) {
      try {
         LogHelper.runSafely(new Runnable() {
            public void run() {
               if (listener != null) {
                  String token = LogHelper.resolve(2);
                  WalletClient.this.wallet.login(id, new WalletClient.TransferCallbackRelay(listener, token));
               } else {
                  throw new ServiceStateWalletException((byte)1, 13);
               }
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      } catch (ServiceStateWalletException e) {
         throw rethrow(new InvalidWalletParameterException(e));
      }
   }

   /**
    * Returns the wallet's applet data string for id; an empty id is rejected with state code 46.
    */
   public final synchronized String resolveName(final String id) {
      String data;
      try {
         data = (String)LogHelper.supply(new LogHelper.Supplier<String>() {
            @Override
            public String get() {
               if (!StringUtils2.isEmpty(id)) {
                  return WalletClient.this.wallet.getAppletData(id);
               } else {
                  throw new ServiceStateWalletException((byte)1, 46);
               }
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      } catch (ServiceStateWalletException e) {
         throw rethrow(new InvalidWalletParameterException(e));
      }

      return data;
   }

   /**
    * Sends operation to the wallet with the observer wrapped in an ItemCallbackRelay, and returns
    * whatever sendWithCallback returns. The checks run in order: a null operation gives code 33,
    * then a null observer gives code 34. The relay here gets a null token instead of one from
    * LogHelper.resolve.
    */
   public final synchronized AbstractWalletHelper submitOperation(final AbstractWalletHelper operation, final WalletObserver observer) {
      AbstractWalletHelper result;
      try {
         result = (AbstractWalletHelper)LogHelper.supply(new LogHelper.Supplier<AbstractWalletHelper>() {
            @Override
            public AbstractWalletHelper get() {
               if (operation == null) {
                  throw new ServiceStateWalletException((byte)1, 33);
               } else if (observer == null) {
                  throw new ServiceStateWalletException((byte)1, 34);
               } else {
                  return WalletClient.this.wallet.sendWithCallback(operation, new WalletClient.ItemCallbackRelay(observer, (String)null));
               }
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      } catch (ServiceStateWalletException e) {
         throw rethrow(new InvalidWalletParameterException(e));
      }

      return result;
   }

   /**
    * Works like submitOperation but routes through sendForApplet with a category. The checks run
    * operation, observer, then category, with codes 35, 36 and 37. For example, a call with every
    * argument null reports 35 because operation is checked first.
    */
   public final synchronized AbstractWalletHelper submitTypedOperation(final AbstractWalletHelper operation, final WalletCategory category, final WalletObserver observer) {
      AbstractWalletHelper result;
      try {
         result = (AbstractWalletHelper)LogHelper.supply(new LogHelper.Supplier<AbstractWalletHelper>() {
            @Override
            public AbstractWalletHelper get() {
               if (operation == null) {
                  throw new ServiceStateWalletException((byte)1, 35);
               } else if (observer == null) {
                  throw new ServiceStateWalletException((byte)1, 36);
               } else if (category == null) {
                  throw new ServiceStateWalletException((byte)1, 37);
               } else {
                  // These categories are rejected for typed operations
                  switch(category) {
                  // These four cases share one throw with code 38, so sendForApplet is never
                  // reached for them.
                  case NotCategorized:
                  case M4M:
                  case M4Mv2:
                  case CRS:
                     throw new ServiceStateWalletException((byte)1, 38);
                  // Every other non-null category reaches the wallet.
                  default:
                     return WalletClient.this.wallet.sendForApplet(operation, category, new WalletClient.ItemCallbackRelay(observer, (String)null));
                  }
               }
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      } catch (ServiceStateWalletException e) {
         throw rethrow(new InvalidWalletParameterException(e));
      }

      return result;
   }

   /**
    * Calls the wallet's updateApplet for item.delegate, with the observer wrapped in an
    * ItemCallbackRelay that carries a resolved token. A null item gives code 31 and a null
    * observer gives code 32, checked in that order.
    */
   public final synchronized void signTransaction(final WalletFacade item, final WalletObserver observer) {
      try {
         LogHelper.runSafely(new Runnable() {
            public void run() {
               if (item == null) {
                  throw new ServiceStateWalletException((byte)1, 31);
               } else if (observer == null) {
                  throw new ServiceStateWalletException((byte)1, 32);
               } else {
                  String token = LogHelper.resolve(2);
                  WalletClient.this.wallet.updateApplet(item.delegate, new WalletClient.ItemCallbackRelay(observer, token));
               }
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      } catch (ServiceStateWalletException e) {
         throw rethrow(new InvalidWalletParameterException(e));
      }
   }

   /**
    * Starts a wallet sync whose results come back through a ListCallbackRelay; a null listener is
    * rejected with state code 39.
    */
   public final synchronized void fetchItems(final WalletListener2 listener) {
      try {
         LogHelper.runSafely(new Runnable() {
            public void run() {
               if (listener != null) {
                  String token = LogHelper.resolve(2);
                  WalletClient.this.wallet.sync(new WalletClient.ListCallbackRelay(listener, token));
               } else {
                  throw new ServiceStateWalletException((byte)1, 39);
               }
            }
         });
      } catch (ServiceErrorWalletException e) {
         throw rethrow(new IllegalWalletStateException(e));
      } catch (ServiceStateWalletException e) {
         throw rethrow(new InvalidWalletParameterException(e));
      }
   }

   // Throws a checked exception from a method that does not declare it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site and the cast is erased, so the same
      // exception object is thrown unchanged, with no wrapping. The RuntimeException return type
      // is never produced; it only lets callers write throw rethrow(...) and end the branch.
      throw (T)thrown;
   }

   /**
    * Adapts the wallet's SessionListener events to an ExtendedOperationListener. Rejected maps to
    * onFailed, accepted to onStarted and completed to onSucceeded, while progress, error and
    * completion pass through under the same names. Each event is posted to the UI thread and
    * skipped when the listener is null.
    */
   static final class ItemEventRelay implements SessionListener {
      private final ExtendedOperationListener listener;

      private ItemEventRelay(ExtendedOperationListener listener) {
         this.listener = listener;
      }

      @Override
      public void onRejected(@NonNull final AbstractOperation operation, @NonNull final SecureElementCallback applet, final boolean flag) {
         // The applet is wrapped inside the posted runnable, so the WalletInfo2 is created on the
         // UI thread when the runnable runs.
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               // addListener does not check for null, so the null test happens here, once for
               // every event.
               if (ItemEventRelay.this.listener != null) {
                  ItemEventRelay.this.listener.onFailed(operation, new WalletInfo2(applet), flag);
               }

            }
         });
      }

      @Override
      public void onAccepted(@NonNull final AbstractOperation operation, @NonNull final SecureElementCallback applet, final boolean flag) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               if (ItemEventRelay.this.listener != null) {
                  ItemEventRelay.this.listener.onStarted(operation, new WalletInfo2(applet), flag);
               }

            }
         });
      }

      @Override
      public void onCompleted(@NonNull final AbstractOperation operation, @NonNull final SecureElementCallback applet, final boolean flag) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               if (ItemEventRelay.this.listener != null) {
                  ItemEventRelay.this.listener.onSucceeded(operation, new WalletInfo2(applet), flag);
               }

            }
         });
      }

      @Override
      public void onProgress(final int first, final int second) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               if (ItemEventRelay.this.listener != null) {
                  ItemEventRelay.this.listener.onProgress(first, second);
               }

            }
         });
      }

      @Override
      public void onError(final int first, final int second) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               if (ItemEventRelay.this.listener != null) {
                  ItemEventRelay.this.listener.onError(first, second);
               }

            }
         });
      }

      @Override
      public void onComplete(final AbstractOperation operation, final boolean flag) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               if (ItemEventRelay.this.listener != null) {
                  ItemEventRelay.this.listener.onComplete(operation, flag);
               }

            }
         });
      }
   }

   /**
    * Relays WalletCallbacks from the wallet to a WalletObserver, reposting each one on the UI
    * thread and wrapping any session applet in WalletInfo2. Unlike ItemEventRelay, it does not
    * null-check callback; every public method here that creates one rejects a null observer first.
    */
   static final class ItemCallbackRelay implements WalletCallbacks {
      private final WalletObserver callback;
      private final String token;

      private ItemCallbackRelay(WalletObserver callback, String token) {
         this.callback = callback;
         this.token = token;
      }

      @Override
      public void onMessage(final String first, final String second) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               ItemCallbackRelay.this.callback.onMessage(first, second);
            }
         });
      }

      @Override
      public void onProgress(final int value) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               ItemCallbackRelay.this.callback.onStateChanged(value);
            }
         });
      }

      @Override
      public void onError(final int value) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               ItemCallbackRelay.this.callback.onProgress(value);
            }
         });
      }

      @Override
      public void onSessionChanged(final SecureElementCallback applet) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               ItemCallbackRelay.this.callback.onWalletReady(new WalletInfo2(applet));
            }
         });
      }

      @Override
      public void onListenerSet(final WalletResult result) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               ItemCallbackRelay.this.callback.onFailure(result);
            }
         });
      }
   }

   /**
    * Forwards both WalletActionListener callbacks to the caller's listener on the UI thread;
    * sendTransaction and subscribe make sure the listener is non-null before creating this relay.
    */
   static final class TransferCallbackRelay implements WalletActionListener {
      private final WalletActionListener callback;
      private final String token;

      private TransferCallbackRelay(WalletActionListener callback, String token) {
         this.callback = callback;
         this.token = token;
      }

      @Override
      public void onUserAction(final WalletActionListener.UserAction action) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               TransferCallbackRelay.this.callback.onUserAction(action);
            }
         });
      }

      @Override
      public void onResult(final WalletResult result) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               TransferCallbackRelay.this.callback.onResult(result);
            }
         });
      }
   }

   /**
    * Receives sync results: setListener carries a failure result, which is forwarded to onError,
    * and setWallets carries the applet list.
    */
   static final class ListCallbackRelay implements WalletListener3 {
      private final WalletListener2 callback;
      private final String token;

      private ListCallbackRelay(WalletListener2 callback, String token) {
         this.callback = callback;
         this.token = token;
      }

      @Override
      public void setListener(@NonNull final WalletResult result) {
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               ListCallbackRelay.this.callback.onError(result);
            }
         });
      }

      @Override
      public void setWallets(@NonNull final SecureElementCallback[] applets) {
         // Wrapping happens on the calling thread before posting, so the UI runnable receives a
         // finished WalletFacade array.
         final WalletFacade[] items = WalletClient.wrapAll(applets);
         UiThreadRunner.postToUiThread(new Runnable() {
            public void run() {
               ListCallbackRelay.this.callback.onWalletsLoaded(items);
            }
         });
      }
   }
}
