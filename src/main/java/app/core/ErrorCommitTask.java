package app.core;

/**
 * Runnable that passes one fixed error to a committer; a null committer makes run do nothing.
 */
final class ErrorCommitTask implements Runnable {
    final ApiClient3 client;
    private final ApiError arg;
    final Committer committer;

    ErrorCommitTask(ApiClient3 ApiClient3, ApiError arg, Committer committer) {
        this.client = ApiClient3;
        this.committer = committer;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (committer != null) {
            committer.commit(arg);
        }
    }
}
