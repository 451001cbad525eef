/*
 * Public wallet facade that forwards each call to one SecureElementCallback delegate. Value
 * getters wrap the delegate call in a LogHelper.supply Supplier, while the start methods and
 * setParameters wrap it in a LogHelper.runSafely Runnable. Every public method except getResult is
 * synchronized, so calls on one facade run one at a time. Argument checks throw
 * ServiceStateWalletException with a per-site code, which the surrounding catch rethrows as
 * InvalidWalletParameterException; in the action methods ServiceErrorWalletException becomes
 * IllegalWalletStateException. Checked exceptions leave undeclared through sneakyThrow, and
 * scripts from getWallet are wrapped according to their concrete type.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Map;

import tw.com.norvato.lib.wallet.IllegalWalletStateException;
import tw.com.norvato.lib.wallet.InvalidWalletParameterException;
import tw.com.norvato.lib.wallet.ServiceErrorWalletException;
import tw.com.norvato.lib.wallet.ServiceStateWalletException;

public class WalletFacade extends WalletBase {
   /**
    * Set once at construction and never reassigned; every public method reads or calls it.
    */
   final SecureElementCallback delegate;

   WalletFacade(@NonNull SecureElementCallback delegate) {
      this.delegate = delegate;
   }

   /**
    * Not synchronized, unlike the other public methods, so it can run while another thread is
    * inside one of them.
    */
   public WalletResult getResult() {
      // Each getter builds an anonymous Supplier whose get forwards to a typed load, and the
      // result of supply is cast back to the getter's return type.
      return (WalletResult)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public WalletResult load() {
            return WalletFacade.this.delegate.getResult();
         }
      });
   }

   public synchronized String getSerialNumber() {
      return (String)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String load() {
            return WalletFacade.this.delegate.getSerialNumber();
         }
      });
   }

   public synchronized String getAccountId() {
      return (String)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String load() {
            return WalletFacade.this.delegate.getAccountId();
         }
      });
   }

   public synchronized String getUserName() {
      return (String)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String load() {
            return WalletFacade.this.delegate.getUserName();
         }
      });
   }

   public synchronized String getToken() {
      return (String)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String load() {
            return WalletFacade.this.delegate.getToken();
         }
      });
   }

   /**
    * An empty key, as judged by StringUtils2.isEmpty, makes load throw ServiceStateWalletException
    * code 48, and the catch here rethrows it as the declared InvalidWalletParameterException. Any
    * other key goes straight to the delegate.
    */
   public synchronized String getSecret(final String key) throws InvalidWalletParameterException {
      try {
         return (String)LogHelper.supply(new LogHelper.Supplier() {
            @Override
            public Object get() {
               return this.load();
            }

            public String load() {
               if (StringUtils2.isEmpty(key)) {
                  // Each validation site in this class uses its own code: 48 to 56 in method
                  // order, then 68 for setParameters.
                  throw new ServiceStateWalletException((byte)1, 48);
               } else {
                  return WalletFacade.this.delegate.getSecret(key);
               }
            }
         });
      } catch (ServiceStateWalletException e) {
         throw new InvalidWalletParameterException(e);
      }
   }

   public synchronized String getSessionKey() {
      return (String)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String load() {
            return WalletFacade.this.delegate.getSessionKey();
         }
      });
   }

   public synchronized String[] getLabels() {
      return (String[])LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String[] load() {
            return WalletFacade.this.delegate.getLabels();
         }
      });
   }

   /**
    * Checks the name directly rather than through LogHelper. An empty name throws code 49; the
    * inner catch-all rethrows it unchanged, the outer catch converts it to
    * InvalidWalletParameterException, and sneakyThrow lets that checked type escape undeclared.
    * Any other failure from the delegate passes through as it was.
    */
   public synchronized InputStream openStream(final String name) {
      try {
         try {
            if (StringUtils2.isEmpty(name)) {
               throw new ServiceStateWalletException((byte)1, 49);
            } else {
               InputStream stream = this.delegate.openStream(name);
               return stream;
            }
         } catch (Throwable error) {
            throw error;
         }
      } catch (ServiceStateWalletException e) {
         throw sneakyThrow(new InvalidWalletParameterException(e));
      }
   }

   /**
    * Lenient counterpart of openStream: an empty name is not an error but yields the shared
    * EMPTY_STREAM, and a non-empty name goes to delegate.openResource, not openStream.
    */
   public synchronized InputStream readFile(String name) {
      try {
         InputStream stream;
         if (StringUtils2.isEmpty(name)) {
            // Every caller with an empty name receives this same stream object.
            stream = EMPTY_STREAM;
            return stream;
         } else {
            stream = this.delegate.openResource(name);
            return stream;
         }
      } catch (Throwable e) {
         throw e;
      }
   }

   public synchronized WalletCategory[] getCategories() {
      return (WalletCategory[])LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public WalletCategory[] load() {
            return WalletFacade.this.delegate.getCategories();
         }
      });
   }

   /**
    * A script matching none of the three types comes back as it is, and null stays null because
    * instanceof is false for null.
    */
   private static Script wrapScript(Script script) {
      // The instanceof checks run in order M4mScript, M4mV2Script, CrsChannel, so an object
      // that is more than one of these gets the first matching wrapper.
      return (Script)(script instanceof M4mScript ? new AidChannelWrapper((M4mScript)script) : (script instanceof M4mV2Script ? new SessionChannelWrapper((M4mV2Script)script) : (script instanceof CrsChannel ? new CrsChannelWrapper((CrsChannel)script) : script)));
   }

   /**
    * A null category makes load throw code 50, which is rethrown as
    * InvalidWalletParameterException; otherwise the delegate's script for that category is passed
    * through wrapScript. The outer catch-all lets that checked exception, or any other, leave
    * through sneakyThrow.
    */
   public synchronized Script getWallet(final WalletCategory category) {
      try {
         try {
            return (Script)LogHelper.supply(new LogHelper.Supplier() {
               @Override
               public Object get() {
                  return this.load();
               }

               public Script load() {
                  if (category == null) {
                     throw new ServiceStateWalletException((byte)1, 50);
                  } else {
                     return WalletFacade.wrapScript(WalletFacade.this.delegate.getWallet(category));
                  }
               }
            });
         } catch (ServiceStateWalletException e) {
            throw new InvalidWalletParameterException(e);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public synchronized String getLanguage() {
      return (String)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String load() {
            return WalletFacade.this.delegate.getErrorName();
         }
      });
   }

   public synchronized String getOperator() {
      return (String)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String load() {
            return WalletFacade.this.delegate.getStopName();
         }
      });
   }

   public synchronized String getRegion() {
      return (String)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String load() {
            return WalletFacade.this.delegate.getStartName();
         }
      });
   }

   public synchronized String getCountry() {
      return (String)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String load() {
            return WalletFacade.this.delegate.getResumeName();
         }
      });
   }

   public synchronized String getModel() {
      return (String)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String load() {
            return WalletFacade.this.delegate.getName();
         }
      });
   }

   public synchronized String getManufacturer() {
      return (String)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public String load() {
            return WalletFacade.this.delegate.getErrorDetail();
         }
      });
   }

   public synchronized UiAction getConfig() {
      return (UiAction)LogHelper.supply(new LogHelper.Supplier() {
         @Override
         public Object get() {
            return this.load();
         }

         public UiAction load() {
            return WalletFacade.this.delegate.getState();
         }
      });
   }

   /**
    * A null listener makes run throw code 51. Otherwise the listener is wrapped, together with the
    * caller name from LogHelper.resolve(2), in a MainThreadCallback and handed to
    * delegate.onError. ServiceStateWalletException becomes InvalidWalletParameterException,
    * ServiceErrorWalletException becomes IllegalWalletStateException, and both leave undeclared
    * via sneakyThrow.
    */
   public synchronized void startOperation(final WalletStateListener listener) {
      try {
         try {
            LogHelper.runSafely(new Runnable() {
               @Override
               public void run() {
                  if (listener == null) {
                     throw new ServiceStateWalletException((byte)1, 51);
                  } else {
                     String caller = LogHelper.resolve(2);
                     // A fresh MainThreadCallback is built on each call, so each start request
                     // owns its own wrapper around the listener.
                     WalletFacade.this.delegate.onError(new MainThreadCallback(listener, caller));
                  }
               }
            });
         } catch (ServiceStateWalletException e) {
            throw new InvalidWalletParameterException(e);
         } catch (ServiceErrorWalletException e) {
            throw new IllegalWalletStateException(e);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Same flow as startOperation, with code 52 for a null listener and the callback handed to
    * delegate.onPause.
    */
   public synchronized void startUpdate(final WalletStateListener listener) {
      try {
         try {
            LogHelper.runSafely(new Runnable() {
               @Override
               public void run() {
                  if (listener == null) {
                     throw new ServiceStateWalletException((byte)1, 52);
                  } else {
                     String caller = LogHelper.resolve(2);
                     WalletFacade.this.delegate.onPause(new MainThreadCallback(listener, caller));
                  }
               }
            });
         } catch (ServiceStateWalletException e) {
            throw new InvalidWalletParameterException(e);
         } catch (ServiceErrorWalletException e) {
            throw new IllegalWalletStateException(e);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Same flow as startOperation, with code 53 for a null listener and the callback handed to
    * delegate.onResume.
    */
   public synchronized void startSync(final WalletStateListener listener) {
      try {
         try {
            LogHelper.runSafely(new Runnable() {
               @Override
               public void run() {
                  if (listener == null) {
                     throw new ServiceStateWalletException((byte)1, 53);
                  } else {
                     String caller = LogHelper.resolve(2);
                     WalletFacade.this.delegate.onResume(new MainThreadCallback(listener, caller));
                  }
               }
            });
         } catch (ServiceStateWalletException e) {
            throw new InvalidWalletParameterException(e);
         } catch (ServiceErrorWalletException e) {
            throw new IllegalWalletStateException(e);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Same flow as startOperation, with code 54 for a null listener and the callback handed to
    * delegate.onStop.
    */
   public synchronized void startInstall(final WalletStateListener listener) {
      try {
         try {
            LogHelper.runSafely(new Runnable() {
               @Override
               public void run() {
                  if (listener == null) {
                     throw new ServiceStateWalletException((byte)1, 54);
                  } else {
                     String caller = LogHelper.resolve(2);
                     WalletFacade.this.delegate.onStop(new MainThreadCallback(listener, caller));
                  }
               }
            });
         } catch (ServiceStateWalletException e) {
            throw new InvalidWalletParameterException(e);
         } catch (ServiceErrorWalletException e) {
            throw new IllegalWalletStateException(e);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Same flow as startOperation, with code 55 for a null listener and the callback handed to
    * delegate.onStart.
    */
   public synchronized void startDownload(final WalletStateListener listener) {
      try {
         try {
            LogHelper.runSafely(new Runnable() {
               @Override
               public void run() {
                  if (listener == null) {
                     throw new ServiceStateWalletException((byte)1, 55);
                  } else {
                     String caller = LogHelper.resolve(2);
                     WalletFacade.this.delegate.onStart(new MainThreadCallback(listener, caller));
                  }
               }
            });
         } catch (ServiceStateWalletException e) {
            throw new InvalidWalletParameterException(e);
         } catch (ServiceErrorWalletException e) {
            throw new IllegalWalletStateException(e);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Same flow as startOperation, with code 56 for a null listener and the callback handed to
    * delegate.onFinish.
    */
   public synchronized void startActivation(final WalletStateListener listener) {
      try {
         try {
            LogHelper.runSafely(new Runnable() {
               @Override
               public void run() {
                  if (listener == null) {
                     throw new ServiceStateWalletException((byte)1, 56);
                  } else {
                     String caller = LogHelper.resolve(2);
                     WalletFacade.this.delegate.onFinish(new MainThreadCallback(listener, caller));
                  }
               }
            });
         } catch (ServiceStateWalletException e) {
            throw new InvalidWalletParameterException(e);
         } catch (ServiceErrorWalletException e) {
            throw new IllegalWalletStateException(e);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Same error mapping as the start methods: a null map throws code 68, otherwise the same map
    * object goes to the delegate, with no copy made here and no caller name attached.
    */
   public synchronized void setParameters(final Map<String, String> parameters) {
      try {
         try {
            LogHelper.runSafely(new Runnable() {
               @Override
               public void run() {
                  if (parameters == null) {
                     throw new ServiceStateWalletException((byte)1, 68);
                  } else {
                     WalletFacade.this.delegate.setParameters(parameters);
                  }
               }
            });
         } catch (ServiceStateWalletException e) {
            throw new InvalidWalletParameterException(e);
         } catch (ServiceErrorWalletException e) {
            throw new IllegalWalletStateException(e);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
      // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
      // treats that path as ending.
      throw (T) thrown;
   }
}
