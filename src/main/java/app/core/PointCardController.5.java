package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;
import java.io.FileNotFoundException;
import java.io.InputStream;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

/**
 * 優惠卡片 Controller
 * 負責處理卡片圖片顯示、卡片資料更新與餘額查詢等邏輯
 */
public class PointCardController {

    // ==================== Constants ====================

    /**
     * 卡片資料刷新間隔閾值（15 天 = 1,296,000,000 毫秒）
     */
    private static final long CARD_REFRESH_INTERVAL_THRESHOLD = 1296000000L;

    // ==================== Fields ====================

    /** 優惠卡片標題視圖 */
    PointBalanceHeader header;

    /** 卡片圖片檔案路徑 */
    private String imagePath;

    /** 卡片背景圖片 Bitmap */
    private Bitmap cardBitmap;

    /** Application Context */
    Context context;

    private Resources resources;

    /** UI Handler */
    Handler handler;

    AlertUtil database;

    /** API 客戶端 */
    ApiClient7 apiClient;

    private long lastUpdateTime;

    // ==================== Public Methods ====================

    /**
     * 載入使用者選擇的卡片照片，縮放並處理後顯示
     * 1. 根據 IV_cardHd 的尺寸縮放照片
     * 2. 以 rotateBitmapByExif 處理照片
     * 3. 顯示到 IV_cardHd
     * 4. 交由 Handler 處理佈局
     *
     * @param alertDialog 包含卡片設定 UI 的對話框
     */
    public void loadCardImage(AlertDialog alertDialog) {
        int step = PointCardController.xorKey + 35;
        PointCardController.guardC = step % 128;

        // 1. 取得卡片設定佈局與卡片圖片視圖
        final RelativeLayout cardSettingLayout = (RelativeLayout) alertDialog.findViewById(R.id.RL_cardSetting);
        final CardImageView cardImageView = (CardImageView) cardSettingLayout.findViewById(R.id.IV_cardHd);

        // 取得目標寬度和高度
        int targetWidth = cardImageView.getWidth();
        int targetHeight = cardImageView.getHeight();

        // 2. 使用 BitmapFactory.Options 讀取圖片尺寸（不載入完整圖片，節省記憶體）
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // 取得原始圖片寬度和高度
        int imageWidth = options.outWidth;
        step = PointCardController.guardC + 65;
        PointCardController.xorKey = step % 128;
        int imageHeight = options.outHeight;

        // 3. 計算縮放比例
        int sampleSize;
        if (step % 2 == 0) {
            sampleSize = Math.min(imageWidth / targetWidth, imageHeight / targetHeight);
        } else {
            sampleSize = Math.min(imageWidth - targetWidth, imageHeight - targetHeight);
        }
        step = PointCardController.guardC + 3;
        PointCardController.xorKey = step % 128;

        // 設定縮放比例並實際載入圖片
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPurgeable = true;

        // 4. 重新載入縮放後的圖片並處理
        step = PointCardController.guardC + 49;
        PointCardController.xorKey = step % 128;
        this.cardBitmap = BitmapFactory.decodeFile(imagePath, options);
        step = PointCardController.guardC + 77;
        PointCardController.xorKey = step % 128;
        this.cardBitmap = rotateBitmapByExif(cardBitmap, imagePath);

        // 5. 將處理後的圖片顯示到 IV_cardHd
        cardImageView.setImageBitmap(cardBitmap);

        // 6. 交由 Handler 處理佈局
        handler.post(new ApplyLayoutTask(this, cardSettingLayout));
        step = PointCardController.xorKey + 83;
        PointCardController.guardC = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    } // loadCardImage()

    /**
     * context 存在時強制刷新佈局
     * @param layout 要刷新的佈局
     */
    private void invalidateLayout2(RelativeLayout layout) {
        int step = PointCardController.guardC + 93;
        PointCardController.xorKey = step % 128;
        if (context == null) {
            return;
        }
        step = PointCardController.xorKey + 117;
        PointCardController.guardC = step % 128;
        layout.invalidate();
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    } // invalidateLayout2()

    /**
     * 從相簿選擇的 URI 設置卡片圖片
     * @param alertDialog 包含卡片設定 UI 的對話框
     * @param imageUri 相簿照片的 URI
     */
    public void setCardImageFromUri(AlertDialog alertDialog, Uri imageUri) {
        int step = PointCardController.xorKey + 3;
        PointCardController.guardC = step % 128;

        try {
            // 1. 取得卡片設定佈局
            RelativeLayout cardSettingLayout = (RelativeLayout) alertDialog.findViewById(R.id.RL_cardSetting);
            step = PointCardController.guardC + 41;
            PointCardController.xorKey = step % 128;
            CardImageView cardImageView = (CardImageView) cardSettingLayout.findViewById(R.id.IV_cardHd);
            step = PointCardController.guardC + 27;
            PointCardController.xorKey = step % 128;

            // 2. 從 URI 解碼圖片（不縮放）
            InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
            cardBitmap = BitmapFactory.decodeStream(inputStream);

            cardImageView.setImageBitmap(cardBitmap);

            // 3. 交由 Handler 刷新佈局
            InvalidateTask invalidateTask = new InvalidateTask(this, cardSettingLayout);
            step = PointCardController.xorKey + 51;
            PointCardController.guardC = step % 128;
            handler.post(invalidateTask);
            step = PointCardController.guardC + 25;
            PointCardController.xorKey = step % 128;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        step = PointCardController.guardC + 39;
        PointCardController.xorKey = step % 128;
    } // setCardImageFromUri()

    /**
     * 刷新卡片佈局
     * @param layout 要刷新的佈局
     */
    private void refreshCardLayout(RelativeLayout layout) {
        int step = PointCardController.guardC + 19;
        PointCardController.xorKey = step % 128;
        if (step % 2 != 0) {
            int quotient = 69 / 0;
        }
        if (context != null) {
            layout.invalidate();
        }

        step = PointCardController.guardC + 9;
        PointCardController.xorKey = step % 128;
        if (step % 2 != 0) {
            ((PointCardController) null).super$hashCode();
        }
    } // refreshCardLayout()

    public void refreshIfStale() {
        int step = PointCardController.guardC + 77;
        PointCardController.xorKey = step % 128;
        String tag;
        if (step % 2 != 0) {
            tag = decodeString(2, '\u0000', 32113).intern();
        } else {
            tag = decodeString(21, '\u0000', 130).intern();
        }
        CrashLogger.logCrashWithIds(tag);

        SPUtils spUtils = SPUtils.getInstance();
        step = PointCardController.xorKey + 57;
        PointCardController.guardC = step % 128;
        String key = decodeString(23, '\u0000', 151).intern();
        long lastScreenTime = spUtils.getLong(key, 0L);

        if (lastUpdateTime - lastScreenTime < CARD_REFRESH_INTERVAL_THRESHOLD) {
            step = PointCardController.xorKey + 79;
            PointCardController.guardC = step % 128;
            CrashLogger.logCrashWithIds(decodeString(33, '\0', 174).intern());
            step = PointCardController.xorKey + 39;
            PointCardController.guardC = step % 128;
            String cardKey = decodeString(22, '\0', 207).intern();
            step = PointCardController.xorKey + 81;
            PointCardController.guardC = step % 128;
            handleCardCode(cardKey, "", header.getCardBg());
        } else {
            refreshBalance();
            RefreshTask4 refreshTask = new RefreshTask4(this);
            step = PointCardController.xorKey + 79;
            PointCardController.guardC = step % 128;
            AppUtils2.requestValue(refreshTask);
        }
    } // refreshIfStale()

    private void loadBalance(String code) {
        int step = PointCardController.xorKey + 19;
        PointCardController.guardC = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        if (TextUtils.isEmpty(code)) {
            requestInitialData();
        } else {
            BalanceCallback balanceListener = new BalanceCallback(this, code);
            TaskQueue.getInstance().enqueue(balanceListener);
            step = PointCardController.guardC + 67;
            PointCardController.xorKey = step % 128;
        }

        step = PointCardController.guardC + 91;
        PointCardController.xorKey = step % 128;
        if (step % 2 != 0) {
            ((PointCardController) null).super$hashCode();
        }
    }

    private void sendRequest(String filters, String tags) {
        int step = PointCardController.guardC + 11;
        PointCardController.xorKey = step % 128;
        apiClient.enqueue(apiClient.buildRequest(filters, tags),
        new PointListCallback(this)
        );

        step = PointCardController.xorKey + 27;
        PointCardController.guardC = step % 128;
        if (step % 2 == 0) {
            int quotient = 7 / 0;
        }
    }


    // ==================== Static Fields ====================

    /** 控制流程用的計數器 */
    static int xorKey = 0;

    /** 控制流程用的計數器 */
    static int guardC = 1;

}
