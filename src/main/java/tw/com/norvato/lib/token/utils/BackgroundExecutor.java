package tw.com.norvato.lib.token.utils;

/**
 * Runs a long-lived loop, such as a {@link TaskQueue}'s worker, on a thread of its own, so that it
 * takes no thread from a bounded pool.
 */
final class BackgroundExecutor {

    private BackgroundExecutor() {
    }

    static void execute(Runnable runnable) {
        Thread thread = new Thread(runnable, BackgroundExecutor.class.getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }
}
