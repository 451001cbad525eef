package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import app.core.BaseActivity2;
import app.core.CardUpdateTask;
import app.core.CoBrandedInfoReloadTask;
import app.core.ModuleRegistry2;
import app.core.SelectionItem;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedInfoController;

/**
 * The information sheet of a co-branded card, over its detail screen: the issuer's contacts,
 * terms, privacy policy and app, and the way to remove the card. A tap on the dimmed background
 * or on the close button closes it.
 */
public class CoBrandedInfoActivity extends BaseActivity2 {

    public static final String EXTRA_CARD_NUMBER = "card_number";

    RecyclerView recyclerView;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CoBrandedInfoController controller;
    private CardUpdateTask card;

    public static Intent newIntent(Context context, String cardNumber) {
        return new Intent(context, CoBrandedInfoActivity.class).putExtra(EXTRA_CARD_NUMBER, cardNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_cobranded_info);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        handler.post(new CoBrandedInfoReloadTask(this));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The background and the close button. */
    void onViewClicked(View view) {
        finish();
    }

    /** Looks the card up again and shows its information; a card that is gone closes the sheet. */
    public static void reload(CoBrandedInfoActivity activity) {
        SelectionItem item = ModuleRegistry2.getInstance()
                .findByName(activity.getIntent().getStringExtra(EXTRA_CARD_NUMBER));
        if (!(item instanceof CardUpdateTask)) {
            activity.finish();
            return;
        }
        activity.card = (CardUpdateTask) item;
        activity.controller = new CoBrandedInfoController(activity, activity.card);
        activity.recyclerView.setAdapter(activity.controller.getAdapter());
        refresh(activity);
    }

    public static void refresh(CoBrandedInfoActivity activity) {
        if (activity.controller != null) {
            activity.controller.requestModelBuild();
        }
    }
}
