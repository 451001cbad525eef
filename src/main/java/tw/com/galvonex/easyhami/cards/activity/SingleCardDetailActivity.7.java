package tw.com.galvonex.easyhami.cards.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.core.BaseActivity2;
import app.core.CrashLogger;
import app.core.DialogManager;
import app.core.EventConstants;
import app.core.PanelController;
import app.core.SelectionItem;
import app.core.ToolbarUtils;
import butterknife.BindView;
import com.blankj.utilcode.util.ScreenUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailTransactionController;

/**
 * 卡片詳細頁 -  SingleCardDetailActivity
 */

public class SingleCardDetailActivity extends BaseActivity2 {
    // rolling counters, updated on every call and used to pick branches
    static int sequenceCounter = 0;
    static int FLAG_OPEN = 1;
    private static long decodeSeed = -1528354757646972388L;

    
    private SelectionItem payload; // data
    private CardDetailEpoxyController environment; // point detail controller
    private CardDetailTransactionController cache; // transaction controller

    
    @BindView
    EventConstants slidingLayout;
    @BindView
    LinearLayout dragView;
    @BindView
    FrameLayout maskView;
    @BindView
    RecyclerView recyclerView;
    @BindView
    RecyclerView recyclerView2;
    PanelController config; // panel control
    private DialogManager dialogManager;
    private ToolbarUtils toolbarUtils;
    
    /**
     * set up transaction controller
     */
    final void setUpTransactionController() {
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        // Both counters are always reduced modulo 128, so they stay in 0..127; the parity of each
        // new value picks the branch taken later.
        FLAG_OPEN = (sequenceCounter + 119) % 128;
        // Clearing the low two bits rounds down to a multiple of 4; a border width of 10 gives 8,
        // so start is 32.
        int start = (borderWidth & ~3) + 24;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        sequenceCounter = (FLAG_OPEN + 21) % 128;
        char key = (char) (spacebar.substring(0, 11).length() + 49518);
        sequenceCounter = (FLAG_OPEN + 45) % 128;
        int end = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 200;
        CrashLogger.logCrashWithIds(decodeString(start, key, end).intern());

        // The transaction controller needs the payload at construction, so payload must be set
        // before this runs; the model is built before the listener is attached.
        cache = new CardDetailTransactionController(this, payload);
        cache.requestModelBuild();
        CardDetailTransactionController.OnPointCardClickShowMoreListener listener =
                new CardDetailTransactionController.OnPointCardClickShowMoreListener() {
            @Override
            public void handleMaskBehavior() {
                hideMask();
            }

            @Override
            public void hideSlidingPanel() {
                config.hide();
            }
        };
        sequenceCounter = (FLAG_OPEN + 13) % 128;
        cache.setOnPointCardClickShowMoreListener(listener);
        int check = sequenceCounter + 15;
        FLAG_OPEN = check % 128;
        if (check % 2 == 0) {
            int crash = 23 / 0;
        }
    }

    
    private void setupSlidingPanel() {
        FLAG_OPEN = (sequenceCounter + 33) % 128;
        // The drawer height comes from the screen height; on a 1920 px screen the odd branch gives
        // 1920 >>> 5 = 60 and the even branch gives 960.
        ViewGroup.LayoutParams layoutParams = dragView.getLayoutParams();
        int screenHeight = ScreenUtils.getScreenHeight();
        int check = FLAG_OPEN + 73;
        sequenceCounter = check % 128;
        // 判斷根據螢幕尺寸，調整下方抽屜的高度
        if (check % 2 != 0) {
            layoutParams.height = screenHeight >>> 5;
            dragView.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = screenHeight / 2;
            dragView.setLayoutParams(layoutParams);
        }
        // 建立PanelLayout
        PanelController controller = new PanelController(this, slidingLayout);
        sequenceCounter = (FLAG_OPEN + 5) % 128;
        config = controller;
        // The panel is set up before the callback is attached, so slide events only reach the mask
        // after setup.
        config.setUpPanel();
        config.setPanelCallback(new PanelController.SuperPanelListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // 半透明黑色背景逐漸顯現
                maskView.setVisibility(View.VISIBLE);
                // alpha值隨slideOffset變化
                maskView.setAlpha(slideOffset);
            }

            @Override
            public void onPanelCollapsed(View panel) {
                // 半透明黑色背景逐漸消失
                maskView.setVisibility(View.GONE);
            }
        });
        sequenceCounter = (FLAG_OPEN + 107) % 128;
    }

    
    /**
     * show translucent mask
     */
    final void showMask() {
        sequenceCounter = (FLAG_OPEN + 103) % 128;
        // Only visibility is set here; the alpha stays at whatever the last slide event left.
        maskView.setVisibility(View.VISIBLE);
        FLAG_OPEN = (sequenceCounter + 51) % 128;
    }

    
    
    final void hideMask() {
        int check = FLAG_OPEN + 119;
        sequenceCounter = check % 128;
        if (check % 2 != 0) {
            maskView.setVisibility(51);
        } else {
            maskView.setVisibility(View.GONE);
        }
        int next = sequenceCounter + 85;
        FLAG_OPEN = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * set up recycler views
     */
    private void setupRecyclerView() {
        FLAG_OPEN = (sequenceCounter + 37) % 128;
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        int check = sequenceCounter + 23;
        FLAG_OPEN = check % 128;

        int offset;
        int apiVersion;
        if (check % 2 != 0) {
            offset = (borderWidth & ~3) + 15;
            apiVersion = this.getApplicationInfo().targetSdkVersion;
        } else {
            // For an int, Java shifts by the amount modulo 32, so >> 119 shifts by 23 and a small
            // border width becomes 0.
            offset = (borderWidth & ~3) >> 119;
            apiVersion = this.getApplicationInfo().targetSdkVersion;
        }
        char x = (char) (apiVersion + 0xb68f);
        int y = this.getApplicationInfo().targetSdkVersion + 206;
        FLAG_OPEN = (sequenceCounter + 43) % 128;
        CrashLogger.logCrashWithIds(decodeString(offset, x, y).intern());

        // The adapter comes from the detail controller, so environment must be built before this
        // method runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FLAG_OPEN = (sequenceCounter + 89) % 128;
        recyclerView.setAdapter(environment.getAdapter());
        int next = sequenceCounter + 105;
        FLAG_OPEN = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * setup second recycler view
     */
    final void setupSecondRecyclerView() {
        sequenceCounter = (FLAG_OPEN + 25) % 128;
        int codePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4);
        int check = FLAG_OPEN + 75;
        sequenceCounter = check % 128;
        int offset;
        char x;
        if (check % 2 != 0) {
            // An int shift by -65 uses the amount -65 & 31 = 31, so only the top bit of codePoint
            // remains.
            offset = codePoint >>> -65;
            // A left shift by the target SDK level also wraps modulo 32, and the cast to char
            // keeps only the low 16 bits.
            x = (char) (5379 << this.getApplicationInfo().targetSdkVersion);
        } else {
            offset = codePoint - 65;
            int apiVersion = this.getApplicationInfo().targetSdkVersion;
            x = (char) (apiVersion + 0x782d);
        }
        sequenceCounter = (FLAG_OPEN + 41) % 128;
        String spacebar = getResources().getString(R.string.secure_keyboard_spacebar);
        sequenceCounter = (FLAG_OPEN + 41) % 128;
        int y = spacebar.substring(0, 11).codePointAt(1) + 156;
        FLAG_OPEN = (sequenceCounter + 49) % 128;
        CrashLogger.logCrashWithIds(decodeString(offset, x, y).intern());
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        int next = FLAG_OPEN + 53;
        sequenceCounter = next % 128;
        // The second list shows the transaction controller's adapter, so
        // setUpTransactionController must run first or cache is still null.
        recyclerView2.setAdapter(cache.getAdapter());
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
