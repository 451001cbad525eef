/*
 * Result callback that forwards each message it receives, together with its controller, to
 * PointCardController.handleRefresh.
 */
package app.core;

class RefreshTask4 implements AppUtils2.ResultCallback {
    private final PointCardController controller;

    public RefreshTask4(PointCardController controller) {
        this.controller = controller;
    }

    @Override
    public void onMessage(String message) {
        PointCardController.handleRefresh(controller, message);
    }
}
