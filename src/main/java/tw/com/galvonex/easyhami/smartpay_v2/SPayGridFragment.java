package tw.com.galvonex.easyhami.smartpay_v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.ConfigState;
import app.core.FragmentBase;
import app.core.GridSelectListener;
import app.core.ServiceFeeItem;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity;

/**
 * The smart pay home grid: nine tiles, one per kind of bill. The tiles come from the grid settings
 * that ConfigState loads; a tap on a tile shows its fee notice and, once the user agrees, opens the
 * query page of that kind of bill.
 */
public class SPayGridFragment extends FragmentBase {

    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    TextView textView5;
    TextView textView6;
    TextView textView7;
    TextView textView8;
    TextView textView9;

    /** The tile frames in grid order, matched against the clicked view. */
    private static final int[] TILE_IDS = {
            R.id.FL_smartPay_grid_1, R.id.FL_smartPay_grid_2, R.id.FL_smartPay_grid_3,
            R.id.FL_smartPay_grid_4, R.id.FL_smartPay_grid_5, R.id.FL_smartPay_grid_6,
            R.id.FL_smartPay_grid_7, R.id.FL_smartPay_grid_8, R.id.FL_smartPay_grid_9};

    private Unbinder unbinder;

    public static SPayGridFragment newInstance() {
        return new SPayGridFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_spay_grid, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        ConfigState.getInstance().setFragment(this);
        onDataChanged();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        ConfigState.getInstance().setFragment(null);
        unbinder.unbind();
        super.onDestroyView();
    }

    /** Shows the names of the loaded tiles; tiles without an item stay empty. */
    public void onDataChanged() {
        if (textView1 == null) {
            return;
        }
        List<ServiceFeeItem> items = ConfigState.getInstance().getServiceItems();
        TextView[] views = {textView1, textView2, textView3, textView4, textView5, textView6, textView7,
                textView8, textView9};
        for (int i = 0; i < views.length; i++) {
            views[i].setText(items != null && i < items.size() ? items.get(i).getName() : "");
        }
    }

    void onViewClicked(View view) {
        List<ServiceFeeItem> items = ConfigState.getInstance().getServiceItems();
        int index = tileIndex(view.getId());
        if (items == null || index < 0 || index >= items.size()) {
            return;
        }
        ServiceFeeItem item = items.get(index);
        GridSelectListener listener = new GridSelectListener(this, item.getKey(), item);
        if (TextUtils.isEmpty(item.getFeeNotice())) {
            listener.onResult(true);
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(item.getName())
                .setMessage(item.getFeeNotice())
                .setPositiveButton(android.R.string.ok, new GridAnswerListener(listener, true))
                .setNegativeButton(android.R.string.cancel, new GridAnswerListener(listener, false))
                .show();
    }

    static int tileIndex(int viewId) {
        for (int i = 0; i < TILE_IDS.length; i++) {
            if (TILE_IDS[i] == viewId) {
                return i;
            }
        }
        return -1;
    }

    /** The user answered the fee notice: a yes opens the query page of the tile. */
    private void onGridResult(String key, ServiceFeeItem option, boolean confirmed) {
        if (!confirmed || getActivity() == null) {
            return;
        }
        ConfigState.getInstance().setQueryType(key);
        startActivity(new Intent(getActivity(), SpayQueryActivity.class));
    }

    public static void handleGridResult(SPayGridFragment fragment, String key, ServiceFeeItem option,
                                        boolean confirmed) {
        fragment.onGridResult(key, option, confirmed);
    }
}
