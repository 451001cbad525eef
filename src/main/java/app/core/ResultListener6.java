/*
 * Callback that receives an ApiError together with a list of CardRecord entries.
 */
package app.core;

import java.util.ArrayList;

public interface ResultListener6 {
    void deliver(ApiError error, ArrayList<CardRecord> cardRecords);
}
