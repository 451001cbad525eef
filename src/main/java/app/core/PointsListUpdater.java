/*
 * Defers delivery of a JSON array to a PointProductInfoActivity: when run, it passes the activity
 * and the array captured at construction to access$4500.
 */
package app.core;

import org.json.JSONArray;

class PointsListUpdater implements Runnable {

    private final PointProductInfoActivity points;
    private final JSONArray array;

    public PointsListUpdater(PointProductInfoActivity points, JSONArray array) {
        this.points = points;
        this.array = array;
    }

    @Override
    public void run() {
        PointProductInfoActivity.access$4500(points, array);
    }

}//class PointsListUpdater
