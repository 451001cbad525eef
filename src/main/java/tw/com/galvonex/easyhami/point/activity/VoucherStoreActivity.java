package tw.com.galvonex.easyhami.point.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;

/**
 * The voucher store that the snapshot on the point page opens with its "more" link: the list of
 * vouchers on offer.
 */
public class VoucherStoreActivity extends BaseActivity2 {

    private RecyclerView recyclerView;

    public static Intent createIntent(Context context) {
        return new Intent(context, VoucherStoreActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_voucher_store);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
