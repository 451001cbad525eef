/*
 * Runs one playback action through the registry's PlaybackController. With a controller present,
 * an enabled action pauses playback and a disabled one seeks to the stored index;
 * ActionRegistry.access$2300 is then called on the registry. When the controller is null, both
 * calls are skipped. The static state and seed values are shared by all instances and carried from
 * run to run. Caught exceptions are held in cause or error and thrown again, so they propagate
 * unchanged.
 */
package app.core;

final class ActionRegistry$3 implements Runnable {
   private static int state = 0;
   /**
    * Seek target used when the action is disabled.
    */
   private int index;
   private static int seed = 1;
   private boolean enabled;

   ActionRegistry$3(boolean enabled, int index) {
      try {
         this.enabled = enabled;
      } catch (IndexOutOfBoundsException caught) {
         throw caught;
      }

      try {
         this.index = index;
      } catch (IndexOutOfBoundsException caught) {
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
            // On a first run state is 0, so next is 121 and seed becomes 121.
            next = state + 121;
            nextSeed = next % 128;
         } catch (RuntimeException caught) {
            error = caught;
            break failed;
         }

         try {
            try {
               seed = nextSeed;
               int parity = next % 2;
            } catch (RuntimeException caught) {
               error = caught;
               break failed;
            }
         } catch (NullPointerException caught) {
            error = caught;
            break failed;
         }

         ActionRegistry registry;
         try {
            registry = ActionRegistry.access$3900();
         } catch (NumberFormatException caught) {
            error = caught;
            break failed;
         }

         RuntimeException cause;
         notified: {
            int presence;
            try {
               // presence 10 means there is no controller: the switch breaks straight to the final
               // seed update without pausing, seeking or calling access$2300.
               presence = ActionRegistry.access$4200(registry) != null ? 21 : 10;
            } catch (NullPointerException caught) {
               cause = caught;
               break notified;
            }

            switch(presence) {
            case 10:
               break;
            default: {
               int current = state;
               // ((a | b) << 1) - (a ^ b) is a + b, so seed becomes (state + 51) % 128; with state
               // 0 that is 51.
               int mixed = ((current | 0x33) << 1) - (current ^ 0x33);
               seed = mixed % 128;
               if (mixed % 2 == 0) {
               }

               int mode;
               try {
                  // 67 pauses; 54 falls to default and seeks to index.
                  mode = this.enabled ? 67 : 54;
               } catch (IllegalStateException caught) {
                  cause = caught;
                  break notified;
               }

               switch(mode) {
               case 67: {
                  int base;
                  try {
                     base = state;
                  } catch (RuntimeException caught) {
                     cause = caught;
                     break notified;
                  }

                  // On a first run base is 0 and sum is 115, which is odd, so the switch takes the
                  // default arm and pauses through a freshly fetched controller.
                  int sum = base + 115;
                  int reduced = sum % 128;
                  try {
                     seed = reduced;
                  } catch (RuntimeException caught) {
                     cause = caught;
                     break notified;
                  }

                  switch(sum % 2 == 0 ? 97 : 92) {
                  case 97:
                     ActionRegistry.access$4200(ActionRegistry.access$3900()).pause();
                     try {
                        ((ActionRegistry$3) null).superHashCode();
                        break;
                     } catch (Throwable thrown) {
                        throw thrown;
                     }
                  default: {
                     ActionRegistry instance;
                     try {
                        instance = ActionRegistry.access$3900();
                     } catch (RuntimeException caught) {
                        error = caught;
                        break failed;
                     }

                     PlaybackController controller;
                     try {
                        controller = ActionRegistry.access$4200(instance);
                     } catch (NullPointerException caught) {
                        cause = caught;
                        break notified;
                     }

                     try {
                        try {
                           // This break leaves the sum switch; the next break then leaves the mode
                           // switch to reach access$2300.
                           controller.pause();
                           break;
                        } catch (NullPointerException caught) {
                           cause = caught;
                           break notified;
                        }
                     } catch (UnsupportedOperationException caught) {
                        error = caught;
                        break failed;
                     }
                  }
                  }

                  int spare = 2 % 2;
                  break;
               }
               default:
                  // Seeks to the stored index, without the seed update done on the pause path.
                  ActionRegistry.access$4200(ActionRegistry.access$3900()).seek(this.index);
                  break;
               }

               // Runs after a pause or a seek; skipped when no controller exists.
               ActionRegistry.access$2300(ActionRegistry.access$3900());
               // After a first enabled run seed is 115, so following is 220 and state becomes 92;
               // after a disabled one seed is 51, giving 156 and state 28.
               int following = seed + 105;
               state = following % 128;
               switch(following % 2 != 0 ? 0 : 1) {
               case 0:
                  break;
               default: {
                  int spare = 2 % 2;
                  break;
               }
               }
               break;
            }
            }

            // After a first enabled run state is 92, so last is 203, which is odd, and run returns
            // through the default arm; with no controller and state 0, last is 111, also odd.
            int last = state + 112 - 1;
            seed = last % 128;
            switch(last % 2 == 0 ? 0 : 1) {
            case 0:
               try {
                  int length = ((Object[]) null).length;
                  return;
               } catch (Throwable thrown) {
                  throw thrown;
               }
            default:
               return;
            }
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
