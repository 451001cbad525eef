package tw.com.galvonex.easyhami.cards.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import java.util.TimerTask;
import app.core.AppSession;
import app.core.BaseActivity2;
import app.core.CardItem;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.PanelController;
import app.core.ScreenLockHelper;
import app.core.SelectionItem;
import app.core.SessionManager2;
import app.core.SettingsStore3;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CardDetailToolBar;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

public class SingleCardDetailActivity extends BaseActivity2 {

    @BindView(R.id.codeButton)
    ImageView codeButton;
    @BindView(R.id.infoButton)
    ImageView infoButton;
    @BindView(R.id.balanceTextView)
    TextView balanceTextView;
    @BindView(R.id.pointCardNumberTextView)
    TextView pointCardNumberTextView;
    @BindView(R.id.cardToolbar)
    CardDetailToolBar cardToolbar;
    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.refreshIcon)
    ImageView refreshIcon;
    private DialogManager dialogHelper;
    private SelectionItem cardData;
    private int cardIndex;
    private String cardNumber;
    private CardDetailTransactionController transactionController;
    static int FLAG_OPEN = 1;
    private int cardIndex2;
    private CardDetailEpoxyController epoxyController;
    private Dispatcher2 dispatcher;
    private boolean cardLoaded;

    static int sequenceCounter = 0;

    TimerTask refreshTask;
    PanelController cardInfo;


    /**
     * Enables pay-by-reader on the toolbar when the current card supports it.
     */
    private void updatePayByReader() {
        // When tryShowCardDetail() returns true it has taken over the display, so the toolbar is
        // left as it is.
        if(tryShowCardDetail()){
            return;
        }
        // Pay-by-reader is only configured for card index 2; other card types never change the
        // toolbar's setting.
        if(cardIndex != 2){
            return;
        }
        // A null cardData disables pay-by-reader. A non-null value must be a CardItem, or the cast
        // throws.
        cardToolbar.setPayByReaderEnable(cardData != null && ((CardItem) cardData).isPayByReaderSupported());
    }


    @Override
    public void onBackPressed() {
        // 如果卡片說明已展開，則收回說明
        if (cardInfo == null || !cardInfo.tryCollapse()) {
            super.onBackPressed();
        }
    }




    @Override
    public void onDestroy() {
        // 結束卡片特殊畫面呈現物件
        if (cardInfo != null) {
            // The panel is released before super.onDestroy() so it is torn down while the activity
            // is still valid.
            cardInfo.releasePanel();
        }
        refreshUi();
        super.onDestroy();
    }




    /**
     * 使用者介面元件點擊處理方法。
     */
    @OnClick({R.id.codeButton, R.id.infoButton, R.id.refreshIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.codeButton:
                // 顯示需升級 Android 才能使用的說明
                if (SessionManager2.isCreditCardSupported()) {
                    String title = getString(R.string.str_cards_fragment_add_card_info_need_upgrade_android_to_use_creditcard_title);
                    String desc = getString(R.string.str_cards_fragment_add_card_info_need_upgrade_android_to_use_creditcard_desc);

                    showDialog(0x88, 2, title, desc);
                } else {
                    // Without the reader enabled, the user must first pass lock-screen
                    // verification. Its result arrives under request code 9991, and the reader
                    // flow is not started here.
                    if (!SessionManager2.isReaderEnabled()) {
                        ScreenLockHelper.launchVerify(this, 9991);
                        return;
                    }
                    SessionManager2.startReaderFlow(dialogHelper, this, false);
                }
                break;
            case R.id.infoButton:
                Intent intent  =  CreditInfoActivity
                        .createIntent(SingleCardDetailActivity.this, cardNumber);
                startActivity(intent);
                break;
            case R.id.refreshIcon:
                //重新整理
                if (cardIndex != 1) {
                    return;
                }

                // A valid session shows the card-info dialog; otherwise a card query is scheduled
                // instead.
                if(AppSession.getInstance().isSessionValid()) {
                    showCardInfoDialog(0x79);
                }else{
                    scheduleCardQuery();

                }
                break;
        }
    }



    /**
     * Updates the card views for the current card type.
     */
    final void updateCardDisplay() {
        Resources resources = getResources();
        // substring(0, 11) throws if the resource string is shorter than 11 characters. Otherwise
        // count is always 11 + 0x18 = 35.
        int count = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 0x18;
        String spacebar = resources.getString(R.string.secure_keyboard_spacebar);
        char key = (char) (spacebar.substring(0, 11).codePointAt(2) - 94 - 1);
        // Clearing the low two bits rounds the width down to a multiple of 4, e.g. width 6 gives
        // 528 + 4 = 532.
        int offset = 528 + (resources.getInteger(R.integer.viewfinder_border_width) & ~3);
        String decoded = decodeString(count, key, offset).intern();
        CrashLogger.logCrashWithIds(decoded + cardIndex2);


        // A new SettingsStore3 is created on every call; no state is kept between calls.
        SettingsStore3 session = new SettingsStore3();
        // Values other than 1 to 4 leave all views unchanged.
        switch (cardIndex2) {
            case 1:
            case 2:
            case 3:
                balanceTextView.setText(session.getText(cardIndex2));
                pointCardNumberTextView.setText(session.describeText(cardIndex2));
                break;
            // Card type 4 shows a name and avatar instead of a balance.
            case 4:
                pointCardNumberTextView.setText(session.describeText(cardIndex2));
                nameTextView.setText(session.fetchText(cardIndex2));

                loadAvatar();
                break;
        }
    }
}
