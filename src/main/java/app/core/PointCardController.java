package app.core;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;

import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointCardController {
    // Counters stepped by the inserted branch checks.
    static int stateCounter = 0;
    static int stateStep = 1;
    // Key and data for the encoded strings.
    private static long cipherKey = -6533836448687745379L;
    private static char[] encodedChars = {};

    PointBalanceHeader header;
    private String cardLabel;
    private Bitmap cardBitmap;
    Context context;
    private Resources resources;
    Handler handler;
    ApiClient apiClient;
    PointDatabase database;
    private long lastUpdateTime;
    String cardTitle;
    String cardNumber;
    private String imagePath;
    Integer cardType;
    private Integer defaultCardType;

}
