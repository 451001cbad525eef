/*
 * Runs one progress action against the registry's ProgressCallback. When the callback exists, a
 * disabled action reports the stored index through update and an enabled one calls finish; both
 * then call ActionRegistry.access$3700 on the registry. Nothing happens when the callback is null.
 * The static seed and state values are shared by all instances, and each step feeds the next, so
 * which branches run depends on earlier runs. The whole body sits in a catch of Throwable that
 * hands anything thrown to rethrow, so exceptions leave run unchanged even though run declares
 * none.
 */
package app.core;

final class ActionRegistry$2 implements Runnable {
   /**
    * True selects finish; false selects update with index.
    */
   private boolean enabled;
   /**
    * Starts at 1; run rewrites it several times, and the next run reads it first.
    */
   private static int seed = 1;
   private static int state = 0;
   private int index;

   ActionRegistry$2(boolean enabled, int index) {
      try {
         this.enabled = enabled;
      } catch (IllegalStateException caught) {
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
      try {
         int unused = 2 % 2;
         // On a first run seed is 1, so next is 100 and state becomes 100.
         int next = seed + 99;
         state = next % 128;
         if (next % 2 != 0) {
         }

         // Case 0 runs only with a non-null ProgressCallback; otherwise run falls to default and
         // returns.
         switch(ActionRegistry.access$3800(ActionRegistry.access$3900()) != null ? 0 : 1) {
         case 0: {
            Exception error;
            failed: {
               // The mapping is inverted: false gives 1 and the update branch, while true gives 0
               // and the finish branch below.
               switch(this.enabled ? 0 : 1) {
               case 1: {
                  ActionRegistry.access$3800(ActionRegistry.access$3900()).update(this.index);
                  int current = state;
                  // ((a | b) << 1) - (a ^ b) equals a + b, so seed becomes (state + 19) % 128;
                  // with state 100 that is 119.
                  int mixed = ((current | 0x13) << 1) - (current ^ 0x13);
                  seed = mixed % 128;
                  switch(mixed % 2 == 0 ? 93 : 27) {
                  case 93: {
                     int spare = 3 % 5;
                     break;
                  }
                  default: {
                     int spare = 2 % 2;
                     break;
                  }
                  }
                  break;
               }
               default: {
                  int current = state;
                  // (a & b) + (a | b) equals a + b, so mixed is state + 3; on a first run 100 + 3
                  // = 103, which is odd, so the switch takes case 57.
                  int mixed = (current & 3) + (current | 3);
                  seed = mixed % 128;
                  finished: {
                     Exception cause;
                     // Any exception caught inside this switch is stored in cause, and the plain
                     // break leads to the throw after the switch; only a finish that returns
                     // normally reaches break finished.
                     switch(mixed % 2 == 0 ? 30 : 57) {
                     case 57: {
                        ActionRegistry registry;
                        try {
                           registry = ActionRegistry.access$3900();
                        } catch (NullPointerException caught) {
                           cause = caught;
                           break;
                        }

                        ProgressCallback callback;
                        try {
                           callback = ActionRegistry.access$3800(registry);
                        } catch (Exception caught) {
                           cause = caught;
                           break;
                        }

                        try {
                           try {
                              // break finished jumps past throw cause to the seed and state
                              // update.
                              callback.finish();
                              break finished;
                           } catch (Exception caught) {
                              cause = caught;
                              break;
                           }
                        } catch (NullPointerException caught) {
                           cause = caught;
                           break;
                        }
                     }
                     default: {
                        ActionRegistry registry;
                        try {
                           registry = ActionRegistry.access$3900();
                        } catch (ArrayStoreException caught) {
                           cause = caught;
                           break;
                        }

                        ProgressCallback callback;
                        try {
                           try {
                              callback = ActionRegistry.access$3800(registry);
                           } catch (ArrayStoreException caught) {
                              cause = caught;
                              break;
                           }
                        } catch (IndexOutOfBoundsException caught) {
                           cause = caught;
                           break;
                        }

                        try {
                           try {
                              try {
                                 callback.finish();
                              } catch (ArrayStoreException caught) {
                                 cause = caught;
                                 break;
                              }
                           } catch (IndexOutOfBoundsException caught) {
                              cause = caught;
                              break;
                           }
                        } catch (Exception caught) {
                           error = caught;
                           break failed;
                        }

                        try {
                           ((ActionRegistry$2) null).superHashCode();
                           break finished;
                        } catch (Throwable thrown) {
                           throw thrown;
                        }
                     }
                     }

                     // Reached only after a catch in the switch, with cause set.
                     throw cause;
                  }

                  int following;
                  int nextState;
                  try {
                     // seed + 39 reduced mod 128 becomes the next state; with seed 103 that is
                     // 142, so state becomes 14.
                     following = seed + 40 - 1;
                     nextState = following % 128;
                  } catch (IllegalArgumentException caught) {
                     error = caught;
                     break failed;
                  }

                  int parity;
                  try {
                     try {
                        state = nextState;
                        parity = following % 2 != 0 ? 0 : 1;
                     } catch (IllegalArgumentException caught) {
                        error = caught;
                        break failed;
                     }
                  } catch (NullPointerException caught) {
                     error = caught;
                     break failed;
                  }

                  switch(parity) {
                  case 1: {
                     int spare = 2 % 2;
                     break;
                  }
                  default:
                     break;
                  }
                  break;
               }
               }

               // Called after either update or finish.
               ActionRegistry.access$3700(ActionRegistry.access$3900());
               int parity;
               try {
                  int current = state;
                  // Again a + b, so seed becomes (state + 43) % 128; both parity cases then
                  // return.
                  int mixed = (current & 0x2b) + (current | 0x2b);
                  seed = mixed % 128;
                  parity = mixed % 2 == 0 ? 0 : 1;
               } catch (RuntimeException caught) {
                  error = caught;
                  break failed;
               }

               switch(parity) {
               case 0:
                  return;
               default: {
                  int spare = 2 % 2;
                  return;
               }
               }
            }

            // Reached only through break failed, carrying the caught exception.
            throw error;
         }
         default:
            break;
         }
      } catch (Throwable undeclared) {
         // rethrow throws its argument itself and never returns; the throw keyword only lets this
         // statement end the method as far as Java is concerned.
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Only ever called on a null receiver, so it raises a NullPointerException.
   private int superHashCode() {
      return super.hashCode();
   }
}
