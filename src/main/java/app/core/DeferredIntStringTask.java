/*
 * Holds two ints and three strings for a BaseActivity and, when run, passes them with the owner to
 * BaseActivity.access$3400 in constructor order; every field is final, so repeated runs pass
 * identical values.
 */
package app.core;

class DeferredIntStringTask implements Runnable {
    private final BaseActivity owner;
    private final int firstCode;
    private final int secondCode;
    private final String firstText;
    private final String secondText;
    private final String thirdText;

    public DeferredIntStringTask(BaseActivity owner, int firstCode, int secondCode, String firstText, String secondText, String thirdText) {
        this.owner = owner;
        this.firstCode = firstCode;
        this.secondCode = secondCode;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public void run() {
        // The order must match access$3400 exactly, because both ints and all three strings share
        // a type and a swapped pair would still compile.
        BaseActivity.access$3400(owner, firstCode, secondCode, firstText, secondText, thirdText);
    }
}
