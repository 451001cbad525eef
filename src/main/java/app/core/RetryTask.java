/*
 * Captures a key, an AtomicReference, a RetryListener, an AtomicInteger and a retry limit, and on
 * each run passes them to RetryWorker.access$2300. The reference and counter are stored as given,
 * so tasks built with the same instances share their state between runs.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

class RetryTask implements Runnable {
    private final String key;
    private final AtomicReference holder;
    private final RetryListener callback;
    private final AtomicInteger counter;
    private final int retries;

    public RetryTask(String key, AtomicReference holder, RetryListener callback, AtomicInteger counter, int retries) {
        this.key = key;
        this.holder = holder;
        this.callback = callback;
        this.counter = counter;
        this.retries = retries;
    }

    @Override
    public void run(){
        RetryWorker.access$2300(key,holder,callback,counter,retries);
    }


}
