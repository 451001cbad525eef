/*
 * Runnable that captures two booleans and four strings and later passes them to
 * AppActivity.access$3700 on its owner. Order matters, since several arguments share a type:
 * enabled, then first to third, then flag, then fourth, exactly as the constructor takes them.
 */
package app.core;

class PreferenceTask implements Runnable {
    private final AppActivity owner;
    private final boolean enabled;
    private final String first;
    private final String second;
    private final String third;
    private final boolean flag;
    private final String fourth;

    public PreferenceTask(AppActivity owner, boolean enabled, String first, String second, String third, boolean flag, String fourth) {
        this.owner = owner;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        AppActivity.access$3700(owner, enabled, first, second, third, flag, fourth);
    }
}
