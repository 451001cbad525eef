/*
 * Finishes the RedeemModReadmeActivity passed at construction whenever the toolbar navigation icon
 * it is attached to is clicked, besides updating the static counters.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {

    private static int evenCounter = 0;
    private static int oddCounter = 1;
    final RedeemModReadmeActivity activity;

    NavigationClickListener(RedeemModReadmeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        oddCounter = (evenCounter + 3) % 128;

        this.activity.finish();
        oddCounter = (evenCounter + 115) % 128;
    }
}
