/*
 * Declares a cancellable call that runs either synchronously through execute or asynchronously
 * through enqueue, plus a factory for creating calls.
 */
package app.core;

public interface Call  extends Cloneable
{
    Request request();

    Response execute();

    boolean isCanceled();

    void cancel();

    void enqueue(Callback responseCallback);

   interface Factory
   {
       Call  newCall(Request paramRequest);
   }
}
