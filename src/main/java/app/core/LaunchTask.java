/*
 * Runnable whose run calls AlertUtil.access$2300 with no arguments.
 */
package app.core;

class LaunchTask implements Runnable {

    public static final LaunchTask INSTANCE = new LaunchTask();

    public LaunchTask() {}

    @Override
    public void run() {
        AlertUtil.access$2300();
    }
}
