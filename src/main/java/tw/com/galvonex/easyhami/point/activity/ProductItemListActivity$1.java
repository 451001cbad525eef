/*
 * Routes the loader's results back into the owning list activity. A non-empty item list goes to
 * the adapter and closes the progress dialog, while an empty list calls prepare. An error code
 * calls refreshStatus, and completion dismisses the status view.
 */
package tw.com.galvonex.easyhami.point.activity;

import java.util.ArrayList;

import app.core.TaskListCallback;
import app.core.TrackInfo;

class ProductItemListActivity$1 implements TaskListCallback
{

    @Override
    public void onItemsLoaded(ArrayList<TrackInfo> items)
    {
        // An empty result is handled apart from a failure, because failures come through
        // onErrorCode instead.
        if(items.size() == 0)
        {
            activity.prepare();
        } else
        {
            activity.presenter.setItems(items);
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onErrorCode(int i)
    {
        activity.refreshStatus();
    }

    @Override
    public void onComplete()
    {
        activity.dismissStatusView();
    }

    final ProductItemListActivity activity;

    ProductItemListActivity$1(ProductItemListActivity productitemlistactivity)
    {
        activity = productitemlistactivity;
    }
}
