/*
 * Forwards a request's outcome to a second listener, logging a line with CrashLogger before each
 * call. onResult logs a fixed text and passes the event on unchanged; onError logs a prefix
 * followed by the event's error, or a placeholder text when there is none, and then passes the
 * event on. The two static counters are shared by every instance and are stepped modulo 128 on
 * each call, and their parity picks which branch runs. decode builds each logged text from a char
 * array, an offset and the shift field, then rotates it and may reverse it.
 */
package app.core;

class QueueResultForwarder implements ApiClient4.ResultListener {
   private static int branchState = 0;
   private static int branchSeed = 1;
   private static int charShift = 112;
   final TaskQueue queue;
   final ApiClient4.ResultListener2 listener;

   QueueResultForwarder(TaskQueue queue, ApiClient4.ResultListener2 listener) {
      super();
      this.queue = queue;
      this.listener = listener;
   }

   @Override
   public void onResult(Event event) {
      // The parity of the seed plus 33 picks one of two logged texts. With the starting seed of 1
      // this gives 34, which is even, so the second text is used.
      int first = branchSeed + 33;
      branchState = first % 128;
      String message;
      if (first % 2 != 0) {
         message = decode(16, true, 80, new char[]{}, 11589).intern();
      } else {
         message = decode(10, false, 26, new char[]{}, 208).intern();
      }

      int second = branchSeed + 103;
      branchState = second % 128;
      CrashLogger.logCrashWithIds(message);
      // The event reaches the wrapped listener only after the log line is written.
      this.listener.onResult(event);
      int third = branchState + 65;
      branchSeed = third % 128;
   }

   @Override
   public void onError(Event event) {
      StringBuilder builder = new StringBuilder();
      int step = branchSeed + 89;
      branchState = step % 128;
      String prefix = decode(22, true, 27, new char[]{}, 209).intern();
      step = branchSeed + 31;
      branchState = step % 128;
      StringBuilder withPrefix = builder.append(prefix);
      String detail;
      // A null error takes the placeholder branch, because calling toString on it would throw a
      // NullPointerException.
      if (event.error == null) {
         step = branchSeed + 29;
         branchState = step % 128;
         String placeholder = decode(4, false, 6, new char[]{}, 199);
         step = branchSeed + 21;
         branchState = step % 128;
         detail = placeholder.intern();
         step = branchSeed + 75;
         branchState = step % 128;
      } else {
         detail = event.error.toString();
      }

      CrashLogger.logCrashWithIds(withPrefix.append(detail).toString());
      ApiClient4.ResultListener2 target = this.listener;
      step = branchState + 33;
      branchSeed = step % 128;
      target.onError(event);
      step = branchState + 29;
      branchSeed = step % 128;
      if (step % 2 != 0) {
         return;
      }

      int unused = 67 / 0;
   }

   // Shifts each char by the offset and charShift, rotates left by "rotate" and optionally reverses.
   private static String decode(int rotate, boolean reverse, int length, char[] data, int offset) {
      int step = branchSeed + 27;
      branchState = step % 128;
      char[] out = new char[length];
      int index = 0;

      while (index < length) {
         step = branchSeed + 37;
         branchState = step % 128;
         if (step % 2 != 0) {
            out[index] = (char) (offset + data[index]);
            out[index] += charShift;
            index += 13;
         } else {
            out[index] = (char) (offset + data[index]);
            out[index] = (char) (out[index] - charShift);
            index++;
         }
      }

      // This rotates the chars left by rotate. For example, with length 5 and rotate 2, "abcde"
      // becomes "cdeab".
      if (rotate > 0) {
         char[] copy = new char[length];
         System.arraycopy(out, 0, copy, 0, length);
         System.arraycopy(copy, 0, out, length - rotate, rotate);
         System.arraycopy(copy, rotate, out, 0, length - rotate);
      }

      // Reversing fills a new array from back to front and then replaces out with it.
      if (reverse) {
         step = branchState + 83;
         branchSeed = step % 128;
         char[] reversed = new char[length];
         int position = step % 2 == 0 ? 1 : 0;

         while (position < length) {
            reversed[position] = out[length - position - 1];
            position++;
         }

         out = reversed;
      }

      return new String(out);
   }
}
