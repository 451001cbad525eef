/*
 * Runnable that captures a flag, two ints and three strings and passes them to
 * AppActivity.access$3600 when run. The ints, count then index, sit between enabled and the
 * strings; swapping them at construction would still compile but would pass each in the other's
 * role.
 */
package app.core;

class ThemeTask implements Runnable {
    private final AppActivity owner;
    private final boolean enabled;
    private final int count;
    private final int index;
    private final String first;
    private final String second;
    private final String third;

    public ThemeTask(AppActivity owner, boolean enabled, int count, int index, String first, String second, String third) {
        this.owner = owner;
        this.enabled = enabled;
        this.count = count;
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        AppActivity.access$3600(owner, enabled, count, index, first, second, third);
    }
}
