/*
 * Runnable that, when run, passes its captured BankAccountAdapter to a static method of that
 * class.
 */
package app.core;

class CacheReloadRunnable implements Runnable {
    private final BankAccountAdapter cache;

    public CacheReloadRunnable(BankAccountAdapter cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        BankAccountAdapter.access$2300(cache);
    }
}
