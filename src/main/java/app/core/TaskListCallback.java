/*
 * ListCallback fixed to TrackInfo, so onItemsLoaded receives an ArrayList of TrackInfo.
 */
package app.core;

public interface TaskListCallback extends ListCallback<TrackInfo> {
}
