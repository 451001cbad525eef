/*
 * Shows the product items for one brand, loaded through the inherited loader. onCreate reads two
 * parameters, key and brandID, either from the intent's data URI or from intent extras. It uses
 * brandID in the toolbar title, registers the callback with the loader, and dispatches a bundle
 * holding key. Results come back through the callback, which fills the adapter created at the end
 * of onCreate. onDestroy unregisters that same callback object. Every parameter and bundle name is
 * produced at run time by decodeString.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.core.PointDataListActivity;
import app.core.ProductListAdapter;
import app.core.TaskListCallback;

import tw.com.galvonex.easyhami.R;

public class ProductItemListActivity extends PointDataListActivity {

    ProductListAdapter presenter;
    private TaskListCallback listener;

    public ProductItemListActivity() {
        // The callback is built once per instance, so the same object reaches both submitEvent and
        // cancelEvent.
        listener = new ProductItemListActivity$1(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String key = "", brandID = "";
        Uri data = getIntent().getData();
        if (data != null) {
            // Parameters are taken from the intent's data URI.
            try {
                // Each decodeString argument is computed from targetSdkVersion, the package name
                // and a resource integer. The expression (x & ~3) clears the low two bits, so 13
                // becomes 12.
                key = data.getQueryParameter(decodeString(getApplicationInfo().targetSdkVersion - 18, (char) (getPackageName().length() - 19), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4).intern()
                );

                brandID = data.getQueryParameter(decodeString(getPackageName().length() - 9, (char) (getApplicationInfo().targetSdkVersion + 783), getPackageName().codePointAt(14) - 113).intern()
                );

            } catch (Exception e) {
                // If parsing fails, key and brandID keep whatever values were assigned before the
                // failure.
                e.printStackTrace();
            }
        } else {
            // Without a data URI, a particular extra is required. finish() does not return early,
            // so the rest of onCreate still runs.
            if (!getIntent().hasExtra(decodeString(getPackageName().length() - 11, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), getPackageName().length() - 19).intern()
            )) {
                finish();
            } else {
                key = getIntent().getStringExtra(decodeString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(8) - 87, (char) (getApplicationInfo().targetSdkVersion - 26), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4).intern()
                );

                brandID = getIntent().getStringExtra(decodeString(getApplicationInfo().targetSdkVersion - 16, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 805), getPackageName().codePointAt(4) - 103).intern()
                );
            }
        }

        // brandID may be null here when the URI lacks that query parameter.
        String title = String.format(getString(R.string.activity_product_item_list_action_bar_title), brandID);

        setToolbarTitle(title);

        loader.submitEvent(listener);

        final Bundle bundle = new Bundle();
        // Both input paths meet at this check, and when key is null or empty, no request is
        // dispatched.
        if (TextUtils.isEmpty(key)) {
            finish();
        } else {
            bundle.putString(decodeString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4, (char) (getPackageName().length() - 19), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4).intern(), key);
            loader.dispatchEvent(bundle);
        }

        showEmptyView(R.drawable.im_outofstock, R.string.activity_product_item_list_empty_view_main_description, R.string.activity_product_item_list_empty_view_sub_description, false);
        showErrorView(R.drawable.ic_loading_error, R.string.str_dialog_cheerpoint_title_no_internet, R.string.str_point_general_errormsg_query_brandlist_error, true);
        // Retry reuses this bundle instance, so every retry sends the same key.
        setRetryListener(new ProductItemListActivity$2(this, bundle));

        presenter = new ProductListAdapter(title);

        setupRecyclerView(presenter, true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters the exact callback that was registered in onCreate, so no results reach
        // a destroyed activity.
        loader.cancelEvent(listener);
    }

    private static long decodeKey = 4303315500337722757L;
    private static char[] encodedChars = {
    };

    // Each character is XORed with its index times decodeKey and with the given key.
    private static String decodeString(int length, char key, int offset) {
        // The method reads length chars starting at offset. If offset+length goes past
        // encodedChars, an ArrayIndexOutOfBoundsException is thrown.
        char[] charArray = new char[length];
        for (int i = 0; i < length; i++) {
            // Only the low 16 bits of the long product survive the char cast. At i=0 the product
            // is zero, so that char is just encodedChars[offset] ^ key.
            charArray[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(charArray);
    }
}
