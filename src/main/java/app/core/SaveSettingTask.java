/*
 * Runnable that defers PointRequestManager.saveSetting, passing the owner and value captured at
 * construction when some thread runs it.
 */
package app.core;

class SaveSettingTask implements Runnable {
    private final PointRequestManager owner;
    private final String value;

    public SaveSettingTask(PointRequestManager owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        PointRequestManager.saveSetting(this.owner, this.value);
    }
}
