/*
 * Runs one step action against the registry's StepCallback. When a callback exists, an enabled
 * action calls onStart and a disabled one reports the stored index through onStep;
 * ActionRegistry.access$3300 is then called on the registry. A null callback makes run return
 * before any of these calls. The static state and seed values are shared by all instances, and
 * each run starts from what the previous one left. Caught exceptions are kept in cause or error
 * and thrown again, so callers see them unchanged.
 */
package app.core;

final class ActionRegistry$5 implements Runnable {
   private static int state = 0;
   private static int seed = 1;
   /**
    * Passed to onStep when the action is disabled.
    */
   private int index;
   /**
    * True calls onStart; false calls onStep with index.
    */
   private boolean enabled;

   ActionRegistry$5(boolean enabled, int index) {
      try {
         this.enabled = enabled;
      } catch (ClassCastException caught) {
         throw caught;
      }

      try {
         this.index = index;
      } catch (RuntimeException caught) {
         throw caught;
      }
   }

   @Override
   public final void run() {
      int unused = 2 % 2;
      RuntimeException error;
      failed: {
         int next;
         int nextSeed;
         try {
            int current = state;
            // (a ^ b) + ((a & b) << 1) is a + b, so next is state + 103; on a first run that is
            // 103, and seed becomes 103.
            next = (current ^ 0x67) + ((current & 0x67) << 1);
            nextSeed = next % 128;
         } catch (NumberFormatException caught) {
            error = caught;
            break failed;
         }

         RuntimeException cause;
         notified: {
            try {
               try {
                  seed = nextSeed;
               } catch (NumberFormatException caught) {
                  error = caught;
                  break failed;
               }
            } catch (IllegalStateException caught) {
               cause = caught;
               break notified;
            }

            int branch;
            try {
               // next is 103, which is odd, so branch is 0 and the default arm performs the
               // callback check.
               branch = next % 2 == 0 ? 1 : 0;
            } catch (NumberFormatException caught) {
               error = caught;
               break failed;
            }

            switch(branch) {
            case 1: {
               StepCallback callback = ActionRegistry.access$4100(ActionRegistry.access$3900());
               int presence;
               try {
                  ((ActionRegistry$5) null).superHashCode();
                  presence = callback != null ? 7 : 92;
               } catch (Throwable thrown) {
                  throw thrown;
               }

               switch(presence) {
               case 7:
                  break;
               default:
                  return;
               }
               break;
            }
            default:
               // A null callback returns at once, so access$3300 and the state update are skipped
               // too.
               switch(ActionRegistry.access$4100(ActionRegistry.access$3900()) != null ? 0 : 1) {
               case 0:
                  break;
               default:
                  return;
               }
               break;
            }

            switch(this.enabled ? 0 : 1) {
            case 0: {
               int current;
               try {
                  current = seed;
               } catch (ArrayStoreException caught) {
                  error = caught;
                  break failed;
               }

               // (a & b) + (a | b) is a + b: with seed 103 mixed is 192, state becomes 64, and the
               // even value selects case 1.
               int mixed = (current & 0x59) + (current | 0x59);
               int nextState = mixed % 128;
               try {
                  state = nextState;
               } catch (ClassCastException caught) {
                  cause = caught;
                  break notified;
               }

               switch(mixed % 2 != 0 ? 0 : 1) {
               case 1:
                  // Starts the callback; the breaks lead out of both switches to access$3300.
                  ActionRegistry.access$4100(ActionRegistry.access$3900()).onStart();
                  break;
               default:
                  ActionRegistry.access$4100(ActionRegistry.access$3900()).onStart();
                  try {
                     ((ActionRegistry$5) null).superHashCode();
                     break;
                  } catch (Throwable thrown) {
                     throw thrown;
                  }
               }

               int spare = 2 % 2;
               break;
            }
            default: {
               ActionRegistry registry;
               try {
                  registry = ActionRegistry.access$3900();
               } catch (ClassCastException caught) {
                  cause = caught;
                  break notified;
               }

               StepCallback callback;
               try {
                  try {
                     callback = ActionRegistry.access$4100(registry);
                  } catch (ClassCastException caught) {
                     cause = caught;
                     break notified;
                  }
               } catch (RuntimeException caught) {
                  cause = caught;
                  break notified;
               }

               int step;
               try {
                  try {
                     step = this.index;
                  } catch (ClassCastException caught) {
                     cause = caught;
                     break notified;
                  }
               } catch (ArrayStoreException caught) {
                  cause = caught;
                  break notified;
               }

               try {
                  try {
                     try {
                        // Reports the stored index; UnsupportedOperationException goes to error
                        // and the other exceptions listed here go to cause, and both are rethrown.
                        callback.onStep(step);
                     } catch (ClassCastException caught) {
                        cause = caught;
                        break notified;
                     }
                  } catch (ArrayStoreException caught) {
                     cause = caught;
                     break notified;
                  }
               } catch (UnsupportedOperationException caught) {
                  error = caught;
                  break failed;
               }

               int latest;
               try {
                  latest = state;
               } catch (IndexOutOfBoundsException caught) {
                  cause = caught;
                  break notified;
               }

               // seed becomes (state + 57) % 128; on a first disabled run state is 0, so seed is
               // 57.
               int sum = latest + 58 - 1;
               int reduced = sum % 128;
               try {
                  seed = reduced;
               } catch (ClassCastException caught) {
                  cause = caught;
                  break notified;
               }

               if (sum % 2 == 0) {
               }

               int spare = 2 % 2;
               break;
            }
            }

            // Runs after either onStart or onStep has returned.
            ActionRegistry.access$3300(ActionRegistry.access$3900());
            // After a first enabled run seed is 103, so following is 220 and state becomes 92;
            // after a disabled one seed is 57, giving 174 and state 46.
            int following = seed + 117;
            state = following % 128;
            switch(following % 2 != 0 ? 1 : 0) {
            case 0: {
               int spare = 2 % 2;
               break;
            }
            default:
               break;
            }

            return;
         }

         // Reached only through break notified, with cause set.
         throw cause;
      }

      // Reached only through break failed, with error set.
      throw error;
   }

   // Only ever called on a null receiver, so it raises a NullPointerException.
   private int superHashCode() {
      return super.hashCode();
   }
}
