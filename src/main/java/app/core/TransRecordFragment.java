/*
 * A fragment that shows transaction records in a list, with loading, empty and error states.
 * newInstance stores a mode number in the arguments. onCreate reads it back and registers the
 * fragment with a PrefsManager through one of two call pairs: one for mode 0, one for every other
 * value. onDestroy makes the matching call for the same mode. Results come back through the
 * StoreWriter callbacks, which update the adapter and StatusView built in onCreateView. Those
 * callbacks therefore rely on onCreateView having run first.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tw.com.galvonex.easyhami.R;

public class TransRecordFragment extends Fragment implements StoreWriter {
    /**
     * Used twice by decodeName: as the mask key passed to CharCodec.unmask, and as the multiplier
     * in the per-character XOR.
     */
    private static long decodeKey = 1509596850980104910L;

    PrefsManager presenter;
    private TransactionAdapter adapter;
    StatusView statusView;

    BannerLifecycle host;
    private BannerEventListener listener;
    /**
     * Holds -1 from the constructor until onCreate reads the argument. Only 0 and not-0 are told
     * apart.
     */
    int mode;

    public static TransRecordFragment newInstance(int i) {
        Bundle bundle = new Bundle();
        // onCreate reads the value back with an identical decodeName call, so both calls must
        // produce the same key.
        bundle.putInt(decodeName(new char[]{}).intern(), i);
        TransRecordFragment fr = new TransRecordFragment();
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host activity implements BannerLifecycle
        // and BannerEventListener.
        this.host = (BannerLifecycle) context;
        this.listener = (BannerEventListener) context;
    }

    public TransRecordFragment() {
        mode = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle1 = getArguments();
        this.mode = bundle1.getInt(decodeName(new char[]{}).intern());
        this.presenter = new PrefsManager();
        // Mode 0 goes to case 0. Every other value, including the default -1, falls to the other
        // branch.
        switch (this.mode == 0 ? 0 : 1) {
            case 0:
                this.presenter.submitState(this);
                this.presenter.refreshState();
                return;
            default:
                this.presenter.putState(this);
                this.presenter.finishState();
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout contentView = (FrameLayout) inflater.inflate(tw.com.galvonex.easyhami.R.layout.layout_datalist, null);
        this.adapter = new TransactionAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        DividerDecoration2 decoration = new DividerDecoration2(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(decoration);
        this.statusView = (StatusView) contentView.findViewById(R.id.status_view);
        // The list starts out loading. onComplete hides that state, and setStyle or setTitle5
        // replace it with content, empty or notice views.
        this.statusView.showLoading();
        this.statusView.setEmptyDataView(R.drawable.im_point, R.string.activity_trans_record_action_bar_title, R.string.activity_trans_record_empty_view_description, false);
        this.statusView.setRetryButtonOnClickListener(new TransRecordRetryClickListener(this));
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Here case 1 catches every nonzero mode, pairing runState with putState/finishState and
        // applyState with the mode-0 path in onCreate.
        switch (this.mode == 0 ? 0 : 1) {
            case 1:
                this.presenter.runState(this);
                return;
            default:
                this.presenter.applyState(this);
                return;
        }
    }

    @Override
    public void setStyle(EntryList2 entryList) {
        // An empty result shows the empty view and leaves the adapter's earlier items in place.
        if (entryList.getEntries().size() > 0) {
            this.adapter.setItems(entryList.getEntries());
            this.statusView.showContent();
            return;
        }
        this.statusView.showEmptyView();
    }

    @Override
    public void setTitle5(String specTransOldError) {
        // A null or empty message falls back to the generic API error string.
        if (TextUtils.isEmpty(specTransOldError)) {
            specTransOldError = getString(R.string.activity_trans_record_api_err_msg);
        }
        this.statusView.showNotice(R.drawable.ic_loading_error, getString(R.string.status_view_notice_title), specTransOldError, true);
    }

    @Override
    public void onComplete() {
        this.statusView.hideLoading();
    }

    @Override
    public void setOptions(StringHolder entryList) {
        // Forwards to the listener captured in onAttach.
        this.listener.onEvent2(entryList);
    }

    // The first four decoded chars act as the key for the remaining ones.
    private static String decodeName(char[] data) {
        data = CharCodec.unmask(decodeKey, data);
        int i = 4;
        while (i < data.length) {
            // For i = 4 the offset term is 0, so only data[0] applies. For i = 5 the char is XORed
            // with data[1] and 1 × decodeKey. The long result is cast back to char, which keeps
            // only its low 16 bits.
            data[i] = (char) (((data[i] ^ data[i % 4]) ^ ((i - 4) * decodeKey)));
            i++;
        }
        // Skips the four leading key characters.
        return new String(data, 4, data.length - 4);
    }
}
