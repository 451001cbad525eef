/*
 * Implements the TransactionListener callbacks onFailure, onResult and onComplete, which on their
 * main branches build a debug message and pass it to HceHelper.logDebug. Each decodes a tag and
 * text pieces through decodeLiteral, then appends CrashLogger.formatElapsed of a decoded prefix
 * and the stored accountId. onResult also adds the error's message as the third log argument. The
 * static counters slot and seed are advanced at each step and kept mod 128, and their parity picks
 * which branch runs. decodeLiteral reads and writes the same counters, so the order of calls
 * changes which branches are taken.
 */
package app.core;

public class ReportSender2 implements TransactionListener {
   /**
    * Shared counters, static and so common to every instance. Each update stores a sum mod 128,
    * keeping them in 0 to 127.
    */
   private static int slot = 0;
   private static int seed = 1;
   /**
    * Four keys, passed to CipherUtil.decodePair in the order keyD, keyA, keyC, keyB.
    */
   private static char keyA = 202;
   private static char keyB = '\ucbef';
   private static char keyC = '\u8140';
   private static char keyD = 3086;
   /**
    * Passed as the second argument to CrashLogger.formatElapsed in all three callbacks.
    */
   private long accountId;

   public ReportSender2(long accountId) {
      try {
         this.accountId = accountId;
      } catch (RuntimeException e) {
         throw e;
      }
   }

   @Override
   public void onFailure(String message) {
      try {
         int unused = 2 % 2;
         String tag = decodeLiteral(new char[0]).intern();
         StringBuilder builder = new StringBuilder();
         int counter = seed;
         // (c & 15) + (c | 15) equals c + 15. For example, c = 1 gives 1 + 15 = 16, which is even,
         // so the switch takes the default case.
         int next = (counter & 15) + (counter | 15);
         slot = next % 128;
         String prefix;
         switch(next % 2 != 0 ? 'C' : '>') {
         case 'C':
            builder.append(decodeLiteral(new char[0]).intern());
            prefix = decodeLiteral(new char[0]);
            int length = ((Object[])null).length;
            break;
         default:
            builder.append(decodeLiteral(new char[0]).intern());
            prefix = decodeLiteral(new char[0]);
         }

         next = seed + 68 - 1;
         slot = next % 128;
         if (next % 2 == 0) {
         }

         // The message is the decoded text followed by formatElapsed of the decoded prefix and
         // accountId.
         String text = builder.append(CrashLogger.formatElapsed(prefix.intern(), this.accountId)).toString();
         counter = seed;
         // This sum equals counter + 61. For example, 1 gives 62, which is even, so branch 23 logs
         // and returns.
         next = (counter & 61) + (counter | 61);
         slot = next % 128;
         byte branch;
         if (next % 2 != 0) {
            branch = 79;
         } else {
            branch = 23;
         }

         switch(branch) {
         case 23:
            HceHelper.logDebug(tag, text, "");
            return;
         default:
            HceHelper.logDebug(tag, text, "");
            int trap = 0 / 0;
            return;
         }
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public void onResult(ApiError error) {
      try {
         int unused = 2 % 2;
         String tag = decodeLiteral(new char[0]).intern();
         StringBuilder builder = new StringBuilder();
         int next = seed + 100 - 1;
         slot = next % 128;
         int parity = next % 2;
         builder.append(decodeLiteral(new char[0]).intern());
         String prefix = decodeLiteral(new char[0]);
         int counter = slot;
         // ((c | 89) << 1) - (c ^ 89) equals c + 89. For example, 100 gives 189, which stored mod
         // 128 becomes 61; 189 is odd, so branch 42 builds the text.
         next = ((counter | 89) << 1) - (counter ^ 89);
         seed = next % 128;
         byte branch;
         if (next % 2 == 0) {
            branch = 82;
         } else {
            branch = 42;
         }

         String text;
         switch(branch) {
         case 42:
            text = builder.append(CrashLogger.formatElapsed(prefix.intern(), this.accountId)).toString();
            break;
         default:
            try {
               builder.append(CrashLogger.formatElapsed(prefix.intern(), this.accountId)).toString();
            } catch (RuntimeException e) {
               throw e;
            }

            int trap = 92 / 0;
            return;
         }

         StringBuilder detail = new StringBuilder();
         String label = decodeLiteral(new char[0]).intern();
         // Dividing by 1 leaves seed + 1 unchanged.
         next = (seed + 1) / 1;
         slot = next % 128;
         if (next % 2 != 0) {
         }

         // The third log argument is a decoded label followed by error.getMessage(), so error must
         // be non-null.
         HceHelper.logDebug(tag, text, detail.append(label).append(error.getMessage()).toString());
         counter = seed;
         // This sum equals counter + 33. For example, 61 gives 94, which is even, so the default
         // case runs and the method returns normally.
         next = ((counter | 33) << 1) - (counter ^ 33);
         slot = next % 128;
         switch(next % 2 != 0 ? 0 : 1) {
         case 0:
            int trap = 95 / 0;
         default:
         }
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public void onComplete() {
      try {
         int unused = 2 % 2;
         String tag = decodeLiteral(new char[0]).intern();
         StringBuilder builder = new StringBuilder();
         // With slot 0 this gives 65, which is odd, so case 94 appends and breaks.
         int next = slot + 66 - 1;
         seed = next % 128;
         switch(next % 2 == 0 ? 43 : 94) {
         case 94:
            builder.append(decodeLiteral(new char[0]).intern());
            break;
         default:
            builder.append(decodeLiteral(new char[0]).intern());
            ((ReportSender2)null).superHashCode();
         }

         int counter = slot;
         // This sum equals counter + 75. For example, 0 gives 75, which is odd, so the default
         // branch takes the prefix and id.
         next = ((counter | 75) << 1) - (counter ^ 75);
         seed = next % 128;
         String prefix;
         long id;
         switch(next % 2 == 0 ? 0 : 1) {
         case 0:
            prefix = decodeLiteral(new char[0]).intern();
            id = this.accountId;
            int trap = 60 / 0;
            break;
         default:
            prefix = decodeLiteral(new char[0]).intern();
            id = this.accountId;
         }

         next = slot + 5;
         seed = next % 128;
         if (next % 2 == 0) {
         }

         String text = builder.append(CrashLogger.formatElapsed(prefix, id)).toString();
         counter = slot;
         // This sum equals counter + 51. An odd result selects 35, the default, which logs and
         // falls through to the end.
         next = (counter & 51) + (counter | 51);
         seed = next % 128;
         switch(next % 2 == 0 ? 74 : 35) {
         case 74:
            HceHelper.logDebug(tag, text, "");
            int length = ((Object[])null).length;
            return;
         default:
            HceHelper.logDebug(tag, text, "");
         }
      } catch (Throwable e) {
         throw e;
      }
   }

   // Decodes an encoded literal two chars at a time; the first decoded char holds the length.
   private static String decodeLiteral(char[] encoded) {
      int unused = 2 % 2;
      int next = slot + 89;
      seed = next % 128;
      char[] decoded;
      int index;
      char[] pair;
      // Both branches size decoded to the input length. Only the first two slots of pair are used.
      if (next % 2 == 0) {
         decoded = new char[encoded.length];
         index = 0;
         pair = new char[5];
      } else {
         decoded = new char[encoded.length];
         index = 0;
         pair = new char[2];
      }

      int unusedLoop = 2 % 2;

      while(true) {
         // Once all pairs are decoded, decoded[0] is the count of chars returned from offset 1, so
         // it must not exceed encoded.length - 1.
         if (index >= encoded.length) {
            char length = decoded[0];
            return new String(decoded, 1, length);
         }

         int step = seed + 87;
         slot = step % 128;
         if (step % 2 != 0) {
         }

         // Two chars are read per step, so the encoded length must be even.
         pair[0] = encoded[index];
         pair[1] = encoded[index + 1];
         // The pair is decoded in place and written back to the same two positions.
         CipherUtil.decodePair(pair, keyD, keyA, keyC, keyB);
         decoded[index] = pair[0];
         decoded[index + 1] = pair[1];
         index += 2;
      }
   }

   /**
    * Returns the hashCode inherited from the superclass, because this class does not override it.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
