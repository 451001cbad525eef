/*
 * Runnable that stores a visibility flag, a count, two strings and a second flag, then passes all
 * of them to AppActivity.access$3500 on its owner when run, in the constructor's argument order.
 */
package app.core;

class VisibilityTask implements Runnable {
    private final AppActivity owner;
    private final boolean visible;
    private final int count;
    private final String first;
    private final String second;
    private final boolean flag;

    public VisibilityTask(AppActivity owner, boolean visible, int count, String first, String second, boolean flag) {
        this.owner = owner;
        this.visible = visible;
        this.count = count;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        AppActivity.access$3500(owner, visible, count, first, second, flag);
    }
}
