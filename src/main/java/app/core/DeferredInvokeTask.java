/*
 * Keeps four strings and a flag for a BaseActivity and, when run, hands them with the owner to
 * BaseActivity.access$3600 in constructor order, with the flag between the third and fourth
 * string.
 */
package app.core;

class DeferredInvokeTask implements Runnable {
    private final BaseActivity owner;
    private final String firstArg;
    private final String secondArg;
    private final String thirdArg;
    private final boolean flag;
    private final String fourthArg;

    public DeferredInvokeTask(BaseActivity owner, String firstArg, String secondArg, String thirdArg, boolean flag, String fourthArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
        this.fourthArg = fourthArg;
    }

    @Override
    public void run() {
        BaseActivity.access$3600(owner, firstArg, secondArg, thirdArg, flag, fourthArg);
    }
}
