/*
 * Loads the native library "e" in the static initializer. That library backs the native method a.
 * Before loading, initTables fills data and keyIndex. Any call to a first triggers this class's
 * initialization, so the library is already loaded when the native code runs.
 */
package app.core;

// Loads the native library "e"; the counters below only drive opaque branches.
public class LibraryLoader {
   /**
    * Set by initTables to 173 or 3560, depending on the branch taken.
    */
   private static int keyIndex;
   /**
    * Both branches of initTables assign an array with the same contents.
    */
   private static    byte[] data = null;
   private static int stateA;
   private static int stateB;
   private static int stateC;
   private static int stateD;

   static {
      try {
         stateA = 0;
         stateB = 1;
         stateC = 0;
         stateD = 1;
         // Must run before loadLibrary. If it throws, the class fails to initialize and the
         // library is never loaded.
         initTables();
         // A failed load throws UnsatisfiedLinkError. That is an Error, not an Exception, so the
         // catch below does not see it and the error escapes the initializer.
         System.loadLibrary("e");
         int step = stateA + 85;
         stateB = step % 128;
         byte branch = step % 2 == 0 ? (byte)0 : 1;
         switch(branch) {
         case 0: {
            int pad = 4 % 3;
            break;
         }
         default: {
            int pad = 2 % 2;
         }
         }

         step = stateC;
         // From stateC 0 this gives 94 - 47 = 47, which is odd, so the else branch runs and flag
         // becomes 0.
         step = ((step ^ 47 | step & 47) << 1) - (~(step & 47) & (step | 47));
         stateD = step % 128;
         byte flag;
         if (step % 2 == 0) {
            int pad = 2 % 2;
            step = (stateA & 1) + (stateA | 1);
            stateB = step % 128;
            flag = 1;
            step = stateA + 50 - 1;
            stateB = step % 128;
            branch = step % 2 == 0 ? (byte)0 : 1;
            switch(branch) {
            case 0:
               break;
            default: {
               int padding = 2 % 2;
            }
            }
         } else {
            step = stateA + 66 - 1;
            stateB = step % 128;
            flag = 0;
            step = stateA + 11;
            stateB = step % 128;
            branch = step % 2 == 0 ? (byte)44 : 85;
            switch(branch) {
            case 85: {
               int pad = 2 % 2;
            }
            default:
            }
         }

         // With flag 0 from the trace above, this switch takes the break case.
         switch(flag) {
         case 0:
            break;
         default:
            step = stateB + 99;
            stateA = step % 128;
            int pad = step % 2;
         }
      } catch (Exception e) {
         throw e;
      }
   }

   /**
    * Implemented in the loaded library. Calling it before the library loads would throw
    * UnsatisfiedLinkError.
    */
   private static native long a(int value);

   private static void initTables() {
      try {
         int pad = 2 % 2;
         int step = stateA;
         // From stateA 0, step is 69, which is odd, so branch 1 is chosen and keyIndex becomes
         // 173.
         step = step + 70 - 1;
         stateB = step % 128;
         byte branch;
         if (step % 2 == 0) {
            branch = 0;
         } else {
            branch = 1;
         }

         switch(branch) {
         case 1:
            data = new byte[]{123, 39, 37, 74, -1, 48, -41, 40, 3, -47, 44, -49, 2, -1, -3, 1, 43, 1, -51, 48, -53, 0, -56, 67, -4, -14, 19, -73, 50, 12, -11, 13, -4, -7, -6, -55, 73, -9, -2, 3, -15, -2, -55, 41, -22, 27, -19, 23, 14, -13, 6, -12, -29, 38, -1, -5, 0, -56, 67, -4, -14, 19, -73, 50, 12, -11, 13, -4, -7, -6, -55, 73, -9, -2, 3, -15, -2, -55, 41, 23, -2, 3, -15, -2, -35, 47, -10, -6, 2, -3, -1, 7, -3, 43, -50, 0, 0, 0, 45, -40, -39, 8, -12, 17, -1, -46, 40, 2, -37, 18, 11, -9};
            keyIndex = 173;
            break;
         default:
            data = new byte[]{123, 39, 37, 74, -1, 48, -41, 40, 3, -47, 44, -49, 2, -1, -3, 1, 43, 1, -51, 48, -53, 0, -56, 67, -4, -14, 19, -73, 50, 12, -11, 13, -4, -7, -6, -55, 73, -9, -2, 3, -15, -2, -55, 41, -22, 27, -19, 23, 14, -13, 6, -12, -29, 38, -1, -5, 0, -56, 67, -4, -14, 19, -73, 50, 12, -11, 13, -4, -7, -6, -55, 73, -9, -2, 3, -15, -2, -55, 41, 23, -2, 3, -15, -2, -35, 47, -10, -6, 2, -3, -1, 7, -3, 43, -50, 0, 0, 0, 45, -40, -39, 8, -12, 17, -1, -46, 40, 2, -37, 18, 11, -9};
            keyIndex = 3560;
         }

         step = stateA;
         // From stateA 0 this equals 0 + 51 = 51, which is odd, so the method returns before the
         // dereference below.
         step = (step ^ 51) + ((step & 51) << 1);
         stateB = step % 128;
         if (step % 2 != 0) {
            return;
         }

         // Deliberately fails with a NullPointerException on this branch.
         LibraryLoader instance = null;
         instance.hashCode();
      } catch (Throwable e) {
         throw e;
      }
   }
}
