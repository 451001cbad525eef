/*
 * Shows a scrolling list of point transactions and switches one status view between loading,
 * content, empty, error and completed states. newInstance stores an integer list type in the
 * arguments, and onCreate reads it back, builds the adapter and hands one shared listener to the
 * presenter. The list type picks which pair of presenter calls runs in onCreate, in retry and in
 * onDestroy. The listener's callbacks fill the adapter, update the status view and pass detail
 * events to the hosting context.
 */
package app;

import app.core.BannerEventListener;
import app.core.BannerLifecycle;
import app.core.Detail;
import app.core.DetailCallback2;
import app.core.DividerDecoration2;
import app.core.PointTransactionAdapter;
import app.core.PrefsManager;
import app.core.StatusView;
import app.core.StringHolder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import tw.com.galvonex.easyhami.R;

public class PointTransactionFragment extends Fragment {
    /**
     * Tables and constants read only by decodeStr; decodeTable is consulted only when decodeBytes
     * is null.
     */
    private static short[] decodeTable;
    private static int decodeBase = -1337260226;
    private static byte[] decodeBytes = {-97, -99, 111, 0};
    private static int decodeShift = 72;
    private static int decodeKey = -29838366;
    /**
     * host and loader both hold the attached context and are assigned in onAttach.
     */
    BannerLifecycle host;
    BannerEventListener loader;
    PointTransactionAdapter adapter;
    StatusView statusView;
    PrefsManager presenter;
    /**
     * A value of 1 selects one branch of presenter calls; any other value selects the other.
     */
    int listType;
    /**
     * The same instance is given to the presenter in onCreate and again in onDestroy, so it must
     * not be replaced in between.
     */
    private DetailCallback2 listener = new DetailCallback2() {
        @Override
        public void onItemsReady(int timestamp, ArrayList<Detail.Transaction> items) {
            // An empty result leaves the adapter unchanged, so any earlier rows stay in it behind
            // the empty state.
            if (items.size() > 0) {
                adapter.setItems(items);
                statusView.showContent();
            } else {
                statusView.showEmpty();
            }
        }

        @Override
        public void onDetail(int timestamp, StringHolder holder) {
            // loader stays null until onAttach runs, so detail events that arrive earlier are
            // dropped.
            if (loader != null) {
                loader.onEvent2(holder);
            }
        }

        @Override
        public void onStatus(int timestamp, String message, String data) {
            // message and data fill the query-failed format string as its first and second
            // arguments.
            statusView.showError(R.drawable.ic_loading_error,
                    getString(R.string.point_trans_dialog_title_query_failed),
                    String.format(getString(R.string.point_trans_dialog_msg_query_failed), message, data),
                    true);
        }

        @Override
        public void onComplete() {
            statusView.showCompleted();
        }
    };

    public static Fragment newInstance(int listType) {
        PointTransactionFragment fragment = new PointTransactionFragment();
        Bundle args = new Bundle();
        // The key built here must match the one read back in onCreate, so both calls pass identical
        // arguments.
        String arg = decodeStr((byte) 106, 29838482, (short) 0, 1337260226, -68).intern();
        args.putInt(arg, listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting Activity must implement both interfaces, or these casts throw
        // ClassCastException.
        host = (BannerLifecycle) context;
        loader = (BannerEventListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments returns null unless the fragment came from newInstance, and then this line
        // throws NullPointerException.
        listType = args.getInt(decodeStr((byte) 106, 29838482, (short) 0, 1337260226, -68).intern());
        adapter = new PointTransactionAdapter(listType);
        presenter = new PrefsManager();
        // The task registered here is paired with the call in onDestroy for the same listType, so both
        // branches must change together.
        if (listType == 1) {
            presenter.submitTask(listener);
            presenter.clearState();
        } else {
            presenter.retryTask(listener);
            presenter.resetState();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout parameters are not taken from container.
        View v = inflater.inflate(R.layout.layout_datalist, null);
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.recyclerView);
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(lm);
        rv.setAdapter(adapter);
        DividerDecoration2 dd = new DividerDecoration2(getContext(), lm.getOrientation());
        rv.addItemDecoration(dd);
        statusView = (StatusView) v.findViewById(R.id.status_view);
        // Loading stays visible until a listener callback switches the state.
        statusView.showLoading();
        statusView.setRetryButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                // host.prepare runs before the presenter state is reset again.
                host.prepare();
                // Retry repeats the reset that onCreate performed for the same listType.
                if (listType == 1) {
                    presenter.clearState();
                } else {
                    presenter.resetState();
                }
            }
        });
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the branch in onCreate so that each listType's listener is handled by its counterpart
        // call.
        if (listType == 1) {
            presenter.cancelTask(listener);
        } else {
            presenter.runTask(listener);
        }
    }

    // Decodes an obfuscated string from the static byte/short tables
    private static String decodeStr(byte xorKey, int firstChar, short delta, int position, int lengthSeed) {
        StringBuilder builder = new StringBuilder();
        // The length is decodeShift plus lengthSeed, and the sum -1 means the length is read from
        // the table at decodeBase plus position.
        int length = decodeShift + lengthSeed;
        boolean lengthInTable = length == -1;
        if (lengthInTable) {
            if (decodeBytes != null) {
                length = (byte) (decodeBytes[decodeBase + position] + decodeShift);
            } else {
                length = (short) (decodeTable[decodeBase + position] + decodeShift);
            }
        }
        if (length > 0) {
            // index points at the last table entry the string uses and walks backward; the extra 1
            // skips the entry that held the length.
            int index = position + length - 2 + decodeBase + (lengthInTable ? 1 : 0);
            // The first character comes only from firstChar plus decodeKey and uses no table
            // entry.
            char c = (char) (decodeKey + firstChar);
            builder.append(c);
            for (int j = 1; j < length; j++) {
                if (decodeBytes != null) {
                    // Each character adds the previous one to the entry plus delta, cast to a byte
                    // and XORed with xorKey, so one wrong entry shifts every later character.
                    c = (char) (((byte) (decodeBytes[index--] + delta) ^ xorKey) + c);
                } else {
                    c = (char) (((short) (decodeTable[index--] + delta) ^ xorKey) + c);
                }
                builder.append(c);
            }
        }
        // A computed length of zero or less returns an empty string.
        return builder.toString();
    }
}
