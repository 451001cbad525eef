/*
 * Stores a code, two strings and a flag for a BaseActivity and, when run, forwards them with the
 * owner to BaseActivity.access$3500 in the order they were given to the constructor.
 */
package app.core;

class DeferredIntTask implements Runnable {
    private final BaseActivity owner;
    private final int code;
    private final String firstText;
    private final String secondText;
    private final boolean flag;

    public DeferredIntTask(BaseActivity owner, int code, String firstText, String secondText, boolean flag) {
        this.owner = owner;
        this.code = code;
        this.firstText = firstText;
        this.secondText = secondText;
        this.flag = flag;
    }

    @Override
    public void run() {
        BaseActivity.access$3500(owner, code, firstText, secondText, flag);
    }
}
