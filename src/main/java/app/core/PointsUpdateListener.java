/*
 * Relays a string result from an AppUtils2 callback, through access$4300, to the
 * PointProductInfoActivity captured at construction.
 */
package app.core;

class PointsUpdateListener implements AppUtils2.ResultCallback {

    private final PointProductInfoActivity points;

    public PointsUpdateListener(PointProductInfoActivity points) {
        this.points = points;
    }

    @Override
    public void onMessage(String result) {
        PointProductInfoActivity.access$4300(points, result);
    }

}//class PointsUpdateListener
