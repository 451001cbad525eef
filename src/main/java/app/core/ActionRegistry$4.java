/*
 * Runs one scroll action through the registry's ScrollController. When a controller exists, a
 * disabled action scrolls to the stored index and an enabled one stops the controller;
 * ActionRegistry.access$3400 is then called on the registry. A null controller skips both calls.
 * seed is never assigned in this class, so it stays 1, while state is rewritten from it several
 * times. Caught exceptions are held in cause or error and thrown again unchanged.
 */
package app.core;

final class ActionRegistry$4 implements Runnable {
   private static int state = 0;
   /**
    * Scroll position used when the action is disabled.
    */
   private int index;
   /**
    * Only read here, so it keeps its initial value 1.
    */
   private static int seed = 1;
   /**
    * True stops the controller; false scrolls to index.
    */
   private boolean enabled;

   /**
    * The catch rethrows, so the constructor simply stores both arguments.
    */
   ActionRegistry$4(boolean enabled, int index) {
      try {
         this.enabled = enabled;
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
         int nextState;
         try {
            int current = seed;
            // (a & b) + (a | b) equals a + b, so next is 1 + 125 = 126 and state becomes 126.
            next = (current & 0x7d) + (current | 0x7d);
            nextState = next % 128;
         } catch (IllegalStateException caught) {
            error = caught;
            break failed;
         }

         RuntimeException cause;
         notified: {
            int branch;
            try {
               try {
                  state = nextState;
                  // next is 126, which is even, so branch is 65 and the default arm below runs.
                  branch = next % 2 != 0 ? 94 : 65;
               } catch (IllegalStateException caught) {
                  error = caught;
                  break failed;
               }
            } catch (RuntimeException caught) {
               cause = caught;
               break notified;
            }

            dispatched: {
               switch(branch) {
               case 94: {
                  ScrollController controller = ActionRegistry.access$4000(ActionRegistry.access$3900());
                  int presence;
                  try {
                     ((ActionRegistry$4) null).superHashCode();
                     presence = controller != null ? 50 : 52;
                  } catch (Throwable thrown) {
                     throw thrown;
                  }

                  switch(presence) {
                  case 52:
                     break dispatched;
                  default:
                     break;
                  }
                  break;
               }
               default:
                  // 93 means a controller is present and execution continues to the mode switch;
                  // 94 leaves dispatched, skipping the controller calls and access$3400.
                  switch(ActionRegistry.access$4000(ActionRegistry.access$3900()) != null ? 93 : 94) {
                  case 94:
                     break dispatched;
                  default:
                     break;
                  }
                  break;
               }

               int mode;
               try {
                  // Disabled actions (0) scroll; enabled actions (1) go to default and stop.
                  mode = this.enabled ? 1 : 0;
               } catch (IllegalArgumentException caught) {
                  error = caught;
                  break failed;
               }

               switch(mode) {
               case 0: {
                  ActionRegistry registry;
                  try {
                     registry = ActionRegistry.access$3900();
                  } catch (IndexOutOfBoundsException caught) {
                     error = caught;
                     break failed;
                  }

                  ScrollController controller;
                  try {
                     try {
                        controller = ActionRegistry.access$4000(registry);
                     } catch (IndexOutOfBoundsException caught) {
                        error = caught;
                        break failed;
                     }
                  } catch (IllegalArgumentException caught) {
                     cause = caught;
                     break notified;
                  }

                  int position;
                  try {
                     try {
                        try {
                           position = this.index;
                        } catch (IndexOutOfBoundsException caught) {
                           error = caught;
                           break failed;
                        }
                     } catch (IllegalArgumentException caught) {
                        cause = caught;
                        break notified;
                     }
                  } catch (UnsupportedOperationException caught) {
                     error = caught;
                     break failed;
                  }

                  try {
                     try {
                        try {
                           // After scrolling, the break leaves the mode switch and goes on to
                           // access$3400.
                           controller.scrollTo(position);
                           break;
                        } catch (IndexOutOfBoundsException caught) {
                           error = caught;
                           break failed;
                        }
                     } catch (IllegalArgumentException caught) {
                        cause = caught;
                        break notified;
                     }
                  } catch (ArrayStoreException caught) {
                     error = caught;
                     break failed;
                  }
               }
               default: {
                  int current = seed;
                  // combined is 1 + 79 = 80, so state becomes 80 before stop is called.
                  int combined = (current & 0x4f) + (current | 0x4f);
                  state = combined % 128;
                  if (combined % 2 != 0) {
                  }

                  ActionRegistry.access$4000(ActionRegistry.access$3900()).stop();
                  int latest = seed;
                  // (a ^ b) + ((a & b) << 1) is again a + b, so 1 + 67 = 68 and state ends at 68.
                  int result = (latest ^ 0x43) + ((latest & 0x43) << 1);
                  state = result % 128;
                  if (result % 2 != 0) {
                  }

                  int spare = 2 % 2;
                  break;
               }
               }

               try {
                  // Called only after scrollTo or stop returned normally.
                  ActionRegistry.access$3400(ActionRegistry.access$3900());
               } catch (UnsupportedOperationException caught) {
                  cause = caught;
                  break notified;
               }
            }

            int following;
            int reduced;
            try {
               // following is 1 + 77 = 78, which becomes the final state whether or not a
               // controller was found.
               following = seed + 78 - 1;
               reduced = following % 128;
            } catch (IllegalArgumentException caught) {
               error = caught;
               break failed;
            }

            try {
               try {
                  state = reduced;
                  int parity = following % 2;
                  return;
               } catch (IllegalArgumentException caught) {
                  error = caught;
                  break failed;
               }
            } catch (ClassCastException caught) {
               error = caught;
               break failed;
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
