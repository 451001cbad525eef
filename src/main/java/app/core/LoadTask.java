/*
 * Runnable that defers a call to AppActivity.access$3300, passing the owner and the two strings in
 * the order they were given to the constructor.
 */
package app.core;

class LoadTask implements Runnable {
    private final AppActivity owner;
    private final String first;
    private final String second;

    public LoadTask(AppActivity owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        AppActivity.access$3300(owner, first, second);
    }
}
