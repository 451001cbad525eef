package app.core;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import net.sqlcipher.database.SQLiteMisuseException;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointCardController {

    static int branchSeed = 0;
    static int branchCounter = 1;
    Context context;
    Handler handler;
    PointBalanceHeader header;
    PointApiClient apiClient;
    private Resources resources;
    // Layout resource chosen from the card URL
    Integer cardType;
    AlertUtil database;
    String cardNumber;
    String cardTitle;
    
    private void loadCardImage(ImageView targetView, String imageUrl) {
        showCardImage(context, targetView, imageUrl);
    }

    public void handleCardCode(String cardCode, String cardUrl, ImageView targetView) {
        CrashLogger.logError(decodeString(26, '“', 366).intern() + cardCode);
        if (database != null) {
            try {
                String cardNumberKey = decodeString(22, '\0', 207);
                // The context check is needed before getString; without a context this branch
                // skips the direct lookup and goes straight to the background task.
                if (cardCode.equals(cardNumberKey.intern()) && context != null) {
                    if (queryAndShow(cardCode, new String[]{context.getString(R.string.str_point_card_user_cardcode_card)}, targetView)) {
                        return;
                    }
                } else {
                    String cardHeadKey = decodeString(14, '\0', 352);
                    if (cardCode.equals(cardHeadKey.intern())) {
                        if (context != null && queryAndShow(cardCode, new String[]{context.getString(R.string.str_point_card_user_cardcode_head)}, targetView)) {
                            return;
                        }
                    }
                }
                // Reached when no direct lookup returned true, including a lookup that ran but
                // found nothing.
                BackgroundExecutor.runInBackground(new CardQueryTask(this, cardCode, cardUrl, targetView));
            } catch (SQLiteMisuseException e) {
                CrashLogger.logError(decodeString(49, '\u0844', 392).intern() + e.getMessage());
            }
        }
    }

    private void requestPhoto(String photoUrl2, String photoType, ImageView targetView, String photoUrl) {
        // Empty or null photo URLs are dropped before anything is queued, so no callback fires for
        // them.
        if (TextUtils.isEmpty(photoUrl)) {
            return;
        }
        TaskQueue.getInstance().submit(new PhotoCallback(this, photoUrl2, photoType, targetView, photoUrl));
    }

    private void requestCardInfo(String cardCode, String cardUrl, ImageView targetView, String errorMessage, String targetUrl) {
        apiClient.enqueue(apiClient.loadImage(cardCode, cardUrl, targetView, errorMessage, targetUrl), new PointLoadTask(this, cardCode, targetView));
    }

    final void bindCard(Context context, String url) {
        this.cardNumber = url;
        // The first match wins: a URL that would match both the first and the third substring gets
        // the kind-0 layout, and a URL matching none also falls back to kind 0.
        this.cardType = cardNumber.contains(decodeString(11, '\ub0e6', 441).intern()) ? layoutForKind(0) : (cardNumber.contains(decodeString(13, '\0', 452).intern()) ? layoutForKind(2) : cardNumber.contains(decodeString(13, '\0', 465).intern()) ? layoutForKind(1) : layoutForKind(0));
        if (context != null) {
            View cardView = LayoutInflater.from(context).inflate(cardType, null);
            ((TextView) cardView.findViewById(R.id.TV_nowPoint)).setText(cardTitle);
            // Old card views are removed first so repeated binds never stack layouts in the
            // container.
            header.RL_cardInfo.removeAllViews();
            header.RL_cardInfo.addView(cardView);

            // The same substring that picks the kind-1 layout also triggers handleResponse on the
            // header and the head-code lookup below, so these three checks must stay in step.
            if (cardNumber.contains(decodeString(13, '\0', 465).intern())) {
                handleResponse((View) header);
            }
            header.RL_cardInfo.invalidate();
            Glide.with(context).load(url).into(header.getCardImageView());
            if (url.contains(decodeString(13, '\0', 465).intern())) {
                handleCardCode(decodeString(14, '\0', 352).intern(), "", header.getCodeImageView());
            }
        }
    }
}
