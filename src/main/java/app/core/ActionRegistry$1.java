/*
 * Runs one selection action against the registry's SelectionCallback. If the callback is present,
 * an enabled action clears the selection and a disabled one selects the stored index; either way,
 * ActionRegistry.access$3600 is then called on the registry. When the callback is null, run does
 * nothing. The static state and seed counters are shared by all instances, and seed is never
 * assigned here, so it stays 1 and fixes which branches run. Exceptions caught inside run are kept
 * in cause or error and thrown again, so they reach the caller unchanged.
 */
package app.core;

final class ActionRegistry$1 implements Runnable {
   private static int state = 0;
   /**
    * Only read in this class, so it keeps its initial value 1; every arithmetic step in run starts
    * from it.
    */
   private static int seed = 1;
   /**
    * True means clear the selection; false means select index.
    */
   private boolean enabled;
   /**
    * Passed to select when the action is disabled.
    */
   private int index;

   /**
    * Both catch blocks rethrow what they catch, so the constructor just stores its two arguments.
    */
   ActionRegistry$1(boolean enabled, int index) {
      try {
         this.enabled = enabled;
      } catch (NullPointerException caught) {
         throw caught;
      }

      try {
         this.index = index;
      } catch (NullPointerException caught) {
         throw caught;
      }
   }

   @Override
   public final void run() {
      int unused = 2 % 2;
      // With seed at 1, next is 54, so state becomes 54.
      int next = seed + 54 - 1;
      state = next % 128;
      if (next % 2 != 0) {
      }

      // Case 16 runs only when the registry has a SelectionCallback; otherwise the switch falls to
      // default and run returns without touching the registry.
      switch(ActionRegistry.access$3500(ActionRegistry.access$3900()) != null ? 16 : 42) {
      case 16: {
         // branchSeed is 1 + 97 = 98, so branchSeed % 2 is 0 and the switch below takes case 7.
         int branchSeed = seed + 97;
         state = branchSeed % 128;
         done: {
            RuntimeException error;
            rethrowError: {
               RuntimeException cause;
               rethrowCause: {
                  selectIndex: {
                     switch(branchSeed % 2 != 0 ? 63 : 7) {
                     case 7:
                        // An enabled action leaves this switch and goes on to clear the selection;
                        // a disabled one breaks out of selectIndex and reaches the select call
                        // further down.
                        switch(this.enabled ? 1 : 0) {
                        case 1:
                           break;
                        default:
                           break selectIndex;
                        }
                        break;
                     default: {
                        boolean flag = this.enabled;
                        int flagCase;
                        try {
                           ((ActionRegistry$1) null).superHashCode();
                           flagCase = flag ? 0 : 1;
                        } catch (Throwable thrown) {
                           throw thrown;
                        }

                        switch(flagCase) {
                        case 0:
                           break;
                        default:
                           break selectIndex;
                        }
                        break;
                     }
                     }

                     int current;
                     try {
                        current = seed;
                     } catch (ClassCastException caught) {
                        cause = caught;
                        break rethrowCause;
                     }

                     // ((a | b) << 1) - (a ^ b) equals a + b, so with seed 1 mixed is 1 + 117 =
                     // 118, state becomes 118, and parity is 0, which picks case 0.
                     int mixed = ((current | 0x75) << 1) - (current ^ 0x75);
                     int nextState = mixed % 128;
                     int parity;
                     try {
                        state = nextState;
                        parity = mixed % 2 != 0 ? 1 : 0;
                     } catch (ClassCastException caught) {
                        error = caught;
                        break rethrowError;
                     }

                     switch(parity) {
                     case 0: {
                        ActionRegistry registry;
                        // Each catch here stores the exception and uses a labelled break to reach
                        // the matching throw after done, so callers see the original exception.
                        try {
                           registry = ActionRegistry.access$3900();
                        } catch (ArrayStoreException caught) {
                           error = caught;
                           break rethrowError;
                        }

                        SelectionCallback callback;
                        try {
                           callback = ActionRegistry.access$3500(registry);
                        } catch (ArrayStoreException caught) {
                           cause = caught;
                           break rethrowCause;
                        }

                        try {
                           try {
                              // The break leaves the parity switch, and the break done after it
                              // skips the select call and both throws.
                              callback.clear();
                              break;
                           } catch (ArrayStoreException caught) {
                              cause = caught;
                              break rethrowCause;
                           }
                        } catch (ClassCastException caught) {
                           error = caught;
                           break rethrowError;
                        }
                     }
                     default: {
                        ActionRegistry registry;
                        try {
                           registry = ActionRegistry.access$3900();
                        } catch (IllegalStateException caught) {
                           cause = caught;
                           break rethrowCause;
                        }

                        SelectionCallback callback;
                        try {
                           try {
                              callback = ActionRegistry.access$3500(registry);
                           } catch (IllegalStateException caught) {
                              cause = caught;
                              break rethrowCause;
                           }
                        } catch (NullPointerException caught) {
                           error = caught;
                           break rethrowError;
                        }

                        try {
                           try {
                              try {
                                 callback.clear();
                              } catch (IllegalStateException caught) {
                                 cause = caught;
                                 break rethrowCause;
                              }
                           } catch (NullPointerException caught) {
                              error = caught;
                              break rethrowError;
                           }
                        } catch (RuntimeException caught) {
                           error = caught;
                           break rethrowError;
                        }

                        try {
                           int length = ((Object[]) null).length;
                           break;
                        } catch (Throwable thrown) {
                           throw thrown;
                        }
                     }
                     }

                     int spare = 2 % 2;
                     break done;
                  }

                  // Reached only when the action is disabled.
                  ActionRegistry registry;
                  try {
                     registry = ActionRegistry.access$3900();
                  } catch (IndexOutOfBoundsException caught) {
                     error = caught;
                     break rethrowError;
                  }

                  try {
                     try {
                        // Selects the stored index; break done then skips both throws and goes to
                        // the final registry call.
                        ActionRegistry.access$3500(registry).select(this.index);
                        break done;
                     } catch (IndexOutOfBoundsException caught) {
                        error = caught;
                        break rethrowError;
                     }
                  } catch (ArrayStoreException caught) {
                     cause = caught;
                  }
               }

               // Reached through break rethrowCause or by falling out of the last catch, with
               // cause set.
               throw cause;
            }

            // Reached only through break rethrowError, with error set.
            throw error;
         }

         // Runs after either a clear or a select, once neither has thrown.
         ActionRegistry.access$3600(ActionRegistry.access$3900());
         break;
      }
      default:
         break;
      }
   }

   // Only ever called on a null receiver, so it raises a NullPointerException.
   private int superHashCode() {
      return super.hashCode();
   }
}
