package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.BankAccountAdapter;
import app.core.BaseActivity2;
import app.core.ColorResolver;
import app.core.DrawableDividerDecoration;
import app.core.JsonElement;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.RecyclerTapListener;

import tw.com.galvonex.easyhami.R;

/**
 * Lists bank accounts, in one of two adapter modes chosen by whether an account name arrived in
 * the launching intent.
 */
public class SpayBankAccountListActivity extends BaseActivity2 {
    static int sFlowCounter = 0;
    static int sFlowParity = 1;

    @BindView RecyclerView mRecyclerView;

    BankAccountAdapter accountAdapter;
    View rootView;
    String bankCode;
    String accountName;
    String payload;
    String selectedValue;
    int selectedPosition;
    JsonObject account;
    boolean isPaying;
    boolean isLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before mRecyclerView is touched further
        // down.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spay_bankaccount);
        ButterKnife.bind(this);

        // The extra keys are decoded at runtime from values derived below.
        Intent intent = getIntent();
        // Each extra key is computed from resources, targetSdkVersion and the package name, so
        // changing any of those changes which key is looked up.
        int borderWidth = -(getResources().getInteger(R.integer.viewfinder_border_width) & ~3);
        int offset = (-borderWidth ^ 0xfffffffe) + ((-borderWidth & ~1) << 1);
        char seed = (char) (57074 - ~getApplicationInfo().targetSdkVersion - 1);
        // substring(0, 11) requires secure_keyboard_spacebar to be at least 11 characters, or it
        // throws.
        int spaceCode = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4);
        bankCode = intent.getStringExtra(decodeString(offset, seed,
                ((-spaceCode | 0xffffffa1) << 1) - (-spaceCode ^ 0xffffffa1)).intern());

        Intent nameIntent = getIntent();
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int negatedSdkVersion = -getApplicationInfo().targetSdkVersion;
        String nameExtra = nameIntent.getStringExtra(decodeString((targetSdkVersion & ~0x11) + (targetSdkVersion | 0xffffffee),
                (char) (((-negatedSdkVersion | 0xd7a0) << 1) - (-negatedSdkVersion ^ 0xd7a0)), getPackageName().length() - 17).intern());
        accountName = nameExtra;

        Intent payloadIntent = getIntent();
        int payloadSdkVersion = -getApplicationInfo().targetSdkVersion;
        int payloadOffset = (-payloadSdkVersion ^ 0xffffffec) + ((-payloadSdkVersion & ~0x13) << 1);
        int payloadBase = 28909;
        Resources resources = getResources();
        char payloadSeed = (char) (payloadBase + resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length());
        int packageCode = getPackageName().codePointAt(3);
        payload = payloadIntent.getStringExtra(decodeString(payloadOffset, payloadSeed,
                ((packageCode | 0xffffffa7) << 1) - (packageCode ^ 0xffffffa7)).intern());

        // The account JSON is read and parsed only when an account name was supplied, so account
        // stays null otherwise.
        if (accountName != null) {
            JsonParser parser = new JsonParser();
            Intent accountIntent = getIntent();
            String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
            int spacebarCode = spacebar.substring(0, 11).codePointAt(2);
            int accountOffset = (spacebarCode ^ 0xffffffa6) + ((spacebarCode & ~0x59) << 1);
            ApplicationInfo applicationInfo = getApplicationInfo();
            int accountSdkVersion = applicationInfo.targetSdkVersion;
            String accountKey = decodeString(accountOffset, (char) ((accountSdkVersion & ~0x19) + (accountSdkVersion | 0xffffffe6)),
                    (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 12).intern();
            String accountJson = accountIntent.getStringExtra(accountKey);
            JsonElement element = parser.parse(accountJson);
            account = element.getAsJsonObject();
        }

        // Extras are read before this point because the adapter mode depends on accountName.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        int adapterMode;
        // Mode 1 is used without an account name and mode 0 with one.
        if (accountName == null) {
            adapterMode = 1;
        } else {
            adapterMode = 0;
        }
        accountAdapter = new BankAccountAdapter(this, adapterMode);
        mRecyclerView.setAdapter(accountAdapter);
        SpayBankAccountListActivity$4 itemClickListener = new SpayBankAccountListActivity$4(this);
        // Taps are detected by a touch listener on the RecyclerView and passed on to
        // itemClickListener.
        mRecyclerView.addOnItemTouchListener(new RecyclerTapListener(this, mRecyclerView, itemClickListener));
        Drawable divider = ColorResolver.getDrawable(this, R.drawable.bg_divider_spay);
        mRecyclerView.addItemDecoration(new DrawableDividerDecoration(divider));
        // The toolbar is set up before the first data request starts.
        initToolbar();
        requestAccountData();
    }

    @Override
    public void onDestroy() {
        // refreshList runs before super.onDestroy, while the activity's state is still intact.
        refreshList();
        super.onDestroy();
    }
}
