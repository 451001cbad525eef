/*
 * Retry click handler: it resets the toolbar, then sends the same request bundle that onCreate
 * built back through the activity's loader.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.os.Bundle;
import android.view.View;

class ProductItemListActivity$2
    implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        activity.setupToolbar();
        activity.loader.dispatchEvent(bundle);
    }

    final ProductItemListActivity activity;
    final Bundle bundle;

    ProductItemListActivity$2(ProductItemListActivity productitemlistactivity, Bundle bundle1)
    {
        activity = productitemlistactivity;
        bundle = bundle1;
    }
}
