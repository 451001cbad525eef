/*
 * Runnable that calls PointCardController.update with the stored controller and string value each
 * time it runs, deferring the update to its executor.
 */
package app.core;

class UpdateRunnable implements Runnable {
    private final PointCardController controller;
    private final String value;

    public UpdateRunnable(PointCardController controller, String value) {
        this.controller = controller;
        this.value = value;
    }

    @Override
    public void run() {
        PointCardController.update(controller, value);
    }
}
