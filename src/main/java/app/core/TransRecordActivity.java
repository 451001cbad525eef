/*
 * Activity that lists transaction records. onCreate checks the launching Intent for a required
 * extra and copies one string extra into a new Bundle. It then connects a TransactionAdapter, an
 * empty view and a retry listener, and finally passes the Bundle to the inherited loader. The
 * StoreWriter callbacks below update the screen: setStyle fills the adapter, setTitle5 shows an
 * error status, and onComplete hides it. onCreate calls loader.removeState(this) and onDestroy
 * calls loader.syncState(this), so the two calls bracket the activity's lifetime.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import tw.com.galvonex.easyhami.R;

public class TransRecordActivity extends PointDataListActivity implements StoreWriter {
    static int stateA = 0, stateB = 1;
    private TransactionAdapter recordAdapter;
    /**
     * Request bundle built in onCreate and kept so that ReloadClickListener can resend exactly the
     * same data on retry.
     */
    Bundle extras;

    /**
     * Package-level accessor used by ReloadClickListener. It returns null if called before
     * onCreate has assigned extras.
     */
    static Bundle getExtras(TransRecordActivity activity) {
        int i = 2 % 2;
        int counter = stateB + 11;
        stateA = counter % 128;
        Bundle bundle = activity.extras;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return bundle;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = 2 % 2;
        int counter = stateA + 107;
        stateB = counter % 128;
        super.onCreate(bundle);
        setToolbarTitleRes(R.string.activity_trans_detail_action_bar_title);
        Intent intent = getIntent();
        char[] extraKey = new char[]{};
        if (counter % 2 == 0) {
            ((TransRecordActivity) null).hashCode();
        }
        counter = stateA + 75;
        stateB = counter % 128;
        boolean hasExtra = intent.hasExtra(decryptString(extraKey).intern());
        if (counter % 2 == 0) {
            int i0 = 83 / 0;
        }
        // finish() does not return from onCreate, so when the extra is missing the rest of the
        // method still runs, including the loader dispatch.
        if (!hasExtra) {
            finish();
            counter = stateA + 47;
            stateB = counter % 128;
        }
        // A fresh Bundle is made on each onCreate. getStringExtra yields null when the extra is
        // absent, so the stored value can be null.
        this.extras = new Bundle();
        Bundle bundle2 = this.extras;
        counter = stateB + 119;
        stateA = counter % 128;
        String key = decryptString(new char[]{}).intern();
        intent = getIntent();
        counter = stateB + 101;
        stateA = counter % 128;
        bundle2.putString(key, intent.getStringExtra(decryptString(new char[]{}).intern()));
        this.recordAdapter = new TransactionAdapter();
        PrefsManager loader = this.loader;
        counter = stateB + 69;
        stateA = counter % 128;
        // Paired with syncState in onDestroy; each activity instance passes itself to both calls.
        loader.removeState(this);
        showEmptyView(R.drawable.im_buy, R.string.activity_trans_record_action_bar_title, R.string.activity_trans_record_empty_view_description, false);
        // The adapter, empty view and retry listener are set up before the dispatch below, so
        // results arriving through the callbacks find them ready.
        setupRecyclerView(this.recordAdapter, true);
        ReloadClickListener reloadClickListener = new ReloadClickListener(this);
        counter = stateB + 77;
        stateA = counter % 128;
        setRetryListener(reloadClickListener);
        // The dispatch comes last, once every view the callbacks touch exists.
        this.loader.dispatchBundle(this.extras);
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int counter = stateA + 73;
        stateB = counter % 128;
        super.onDestroy();
        this.loader.syncState(this);
        counter = stateA + 107;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public boolean hasData() {
        int i = 2 % 2;
        int counter = stateA + 73;
        stateB = counter % 128;
        boolean z = counter % 2 == 0;
        counter = stateA + 1;
        stateB = counter % 128;
        return z;
    }

    @Override
    public void setOptions(StringHolder stringHolder) {
        int i = 2 % 2;
        int counter = stateA + 1;
        stateB = counter % 128;
        prepare();
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        counter = stateB + 17;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            ((TransRecordActivity) null).hashCode();
        }
    }

    @Override
    public void setStyle(EntryList2 entryList) {
        int i = 2 % 2;
        int counter = stateA + 51;
        stateB = counter % 128;
        // An empty entry list goes to prepare() and leaves any progress dialog open. A non-empty
        // list replaces the adapter items and then dismisses the dialog.
        boolean hasEntries = entryList.getEntries().size() > 0;
        if (counter % 2 == 0) {
            int i0 = 29 / 0;
        }
        if (!hasEntries) {
            prepare();
            counter = stateB + 107;
            stateA = counter % 128;
        } else {
            counter = stateB + 59;
            stateA = counter % 128;
            this.recordAdapter.setItems(entryList.getEntries());
            dismissProgressDialog();
            if (counter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        counter = stateB + 97;
        stateA = counter % 128;
    }

    @Override
    public void setTitle5(String lbl) {
        int i = 2 % 2;
        int counter = stateA + 101;
        stateB = counter % 128;
        String message = lbl;
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the generic
        // API error text.
        boolean empty = TextUtils.isEmpty(lbl);
        if (counter % 2 == 0) {
            ((TransRecordActivity) null).hashCode();
        }
        if (empty) {
            counter = stateB + 85;
            stateA = counter % 128;
            message = getString(R.string.activity_trans_record_api_err_msg);
            if (counter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        String str = getString(R.string.status_view_notice_title);
        counter = stateA + 23;
        stateB = counter % 128;
        showStatusMessage(R.drawable.ic_loading_error, str, message, true);
        if (counter % 2 == 0) {
            ((TransRecordActivity) null).hashCode();
        }
        counter = stateA + 105;
        stateB = counter % 128;
    }

    @Override
    public void onComplete() {
        int z = 2 % 2;
        int counter = stateB + 1;
        stateA = counter % 128;
        dismissStatusView();
        counter = stateB + 87;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
    /**
     * Key passed to StringCipher.decode and mixed into each decoded character below.
     */
    private static long cipherKey = 4141697282443862731L;


    // Decodes an encrypted string literal; the first four chars of the decoded buffer are skipped.
    private static String decryptString(char[] cryptBuffer) {
        int tmp = 2 % 2;
        stateA = (67 + stateB) % 128;

        // The buffer is replaced by StringCipher's output. The later steps index this returned
        // array, not the input.
        cryptBuffer = StringCipher.decode(cipherKey, cryptBuffer);
        int i = 4;
        int tmp1 = 2 % 2;
        // stateA is not changed inside the loop, so step, and therefore the branch taken, stays
        // the same for every pass.
        while (i < cryptBuffer.length) {
            int step = stateA + 25;
            stateB = step % 128;

            int tmp2 = step % 2 == 0 ? 40 : 46;
            if (tmp2 == 46) {
                //noinspection NumericOverflow
                cryptBuffer[i] = (char) (((cryptBuffer[i]) ^ cryptBuffer[i % 4]) ^ (i - 4) * cipherKey);
                i++;
            } else {
                cryptBuffer[i] = (char) ((cryptBuffer[i] | cryptBuffer[i % 3]) ^ i * 3 * cipherKey);
                i += 68;
            }
        }

        // The first four chars serve only as the mask, so they are dropped from the returned
        // String.
        return new String(cryptBuffer, 4, cryptBuffer.length - 4);
    }
}
