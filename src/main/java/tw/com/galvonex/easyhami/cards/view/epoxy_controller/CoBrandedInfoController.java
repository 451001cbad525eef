/*
 * Builds the rows of a co-branded card's info screen and handles the actions behind them.
 * buildModels reads the CardUpdateTask passed to the constructor. When validate rejects a decoded
 * detail, it sets up a bank-app row plus call, terms, privacy and pi-policy rows for whichever
 * values the card has. It then adds a delete row unless resolveType returns 4, and always a suk
 * row. The public static on...Click methods forward to private handlers, which record a tracking
 * event and start an intent from the stored Context or, for removal, run a WalletResponse.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core.CardTracker;
import app.core.CardUpdateTask;
import app.core.AppUtils2;
import app.core.Dispatcher2;
import app.core.ApiError;
import app.core.CoBrandedInfoStringClickListener;
import app.core.CoBrandedInfoOnlyClickListener;
import app.core.CreditInfoItemModel;
import app.core.InstallAppModel;
import app.core.CoBrandedInfoIntentClickListener;
import app.core.CoBrandedInfoLinkClickListener;
import app.core.CoBrandedInfoTextClickListener;
import app.core.CoBrandedInfoClickListener;
import app.core.SukEpoxyModel;
import app.core.WalletResponse;
import com.airbnb.epoxy.EpoxyController;

import tw.com.galvonex.easyhami.R;

public class CoBrandedInfoController extends EpoxyController {
    /**
     * Set up by buildModels only when the card reports a non-empty package name.
     */
    InstallAppModel installAppItem;

    SukEpoxyModel sukViewModel;

    // credit card info
    CreditInfoItemModel callItem;
    CreditInfoItemModel policyItem;
    CreditInfoItemModel privacyItem;
    CreditInfoItemModel piPolicyItem;
    CreditInfoItemModel deleteCardItem;
    CreditInfoItemModel visaECommTokenItem;

    private static final String URL_PI_POLICY = "https://www.piapp.com.tw/service_policy.html";
    private static long stringKey = -6615573575730526389L;
    /**
     * Table read by decrypt; each call needs offset plus length to stay within its bounds.
     */
    private static char[] encryptedChars = {};
    private final Context context;
    private CardUpdateTask mCardInfo;
    private Dispatcher2 mEventBus;

    /**
     * The context is kept both for getting the package manager and for starting every intent
     * below.
     */
    public CoBrandedInfoController(Context context, CardUpdateTask cardInfo) {
        this.context = context;
        mCardInfo = cardInfo;

        mEventBus = Dispatcher2.getInstance();
    }

    @Override
    public void buildModels() {
        // The same detail object is passed to both validate and resolveType, so both checks see
        // identical inputs.
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decrypt(23, '\0', 11).intern(),
                decrypt(11, '\0', 0).intern());
        // All rows inside this block appear only when validate returns false; the delete and suk
        // rows below are decided separately.
        if (!mCardInfo.validate(detail)) {
            // bank app
            String packageName = mCardInfo.getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                String appName = mCardInfo.getAppLabel();
                Drawable icon = new ColorDrawable(Color.TRANSPARENT);
                PackageManager pm;
                try {
                    // the package manager is obtained through a reflective call
                    pm = (PackageManager) Context.class.getMethod(decrypt(17, '\ub80b', 34).intern())
                            .invoke(context);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                try {
                    ApplicationInfo ai = pm.getApplicationInfo(packageName,
                            PackageManager.GET_META_DATA);
                    appName = String.valueOf(pm.getApplicationLabel(ai));
                    icon = pm.getApplicationIcon(ai);
                } catch (PackageManager.NameNotFoundException e) {
                    if (TextUtils.isEmpty(appName)) {
                        appName = mCardInfo.getDefaultName();
                    }
                }

                // use package name to launch app
                // if app isnt installed, show installed message, if installed, jump to app.
                Intent intent = pm.getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    // The new-task flag lets the intent start from any Context, including one that
                    // is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                installAppItem
                        .setTitle(appName)
                        .setIconDrawable(icon)
                        .setInstallButtonTitleRes(intent == null ? R.string.install_app : R.string.launch_app)
                        .setClickListener(new CoBrandedInfoIntentClickListener(this, intent))
                        .applyBinding(this);
            }

            // card info
            String phone_number = mCardInfo.getPhone();
            // Each row below is added only when its value is non-empty, so a card with no phone
            // number shows no call row.
            if (!TextUtils.isEmpty(phone_number)) {
                callItem.setTitleRes(R.string.credit_info_call)
                        .setClickListener(new CoBrandedInfoStringClickListener(this, phone_number))
                        .unbind(this);
            }
            String policy_url = mCardInfo.getPolicyUrl();
            if (!TextUtils.isEmpty(policy_url)) {
                policyItem.setTitleRes(R.string.credit_info_policy)
                        .setClickListener(new CoBrandedInfoTextClickListener(this, policy_url))
                        .unbind(this);
            }
            String privacy_url = mCardInfo.getPrivacyUrl();
            if (!TextUtils.isEmpty(privacy_url)) {
                privacyItem.setTitleRes(R.string.credit_info_privacy)
                        .setClickListener(new CoBrandedInfoLinkClickListener(this, privacy_url))
                        .unbind(this);
            }
            if (mCardInfo.hasPiPolicy()) {
                piPolicyItem.setTitleRes(R.string.credit_info_pi_policy)
                        .setClickListener(new CoBrandedInfoClickListener(this))
                        .unbind(this);
            }
        }

        // delete card
        if (mCardInfo.resolveType(detail) != 4) {
            deleteCardItem.setTitleRes(R.string.credit_info_delete_card)
                    .setTitleColor(R.color.red)
                    .setClickListener(new CoBrandedInfoOnlyClickListener(this))
                    .unbind(this);
        }

        // The decoded template receives the result and three one-character markers, each chosen by
        // flags 2, 3 and 5, so a card with only flag 3 set gets the offset-65 string in the second
        // slot and offset-66 in the others.
        String suk = String.format(decrypt(14, '\u8353', 51).intern(),
                mCardInfo.getResult(),
                mCardInfo.hasFlag(2) ? decrypt(1, '\0', 65).intern() : decrypt(1, '\0', 66).intern(),
                mCardInfo.hasFlag(3) ? decrypt(1, '\0', 65).intern() : decrypt(1, '\0', 66).intern(),
                mCardInfo.hasFlag(5) ? decrypt(1, '\0', 65).intern() : decrypt(1, '\0', 66).intern());
        sukViewModel.setSuk(suk)
                .detach(this);
    }

    private void startIntent(Intent intent, View v) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category,
                R.string.page_tracking_creditcard_launch_bankapp);
        Context context = this.context;
        // A null intent means the bank app had no launch intent when the rows were built, so the
        // card's URL is opened with a decoded action instead.
        if (intent == null) {
            intent = new Intent(decrypt(26, '\0', 87).intern(), Uri.parse(mCardInfo.getUrl()));
        }

        context.startActivity(intent);
    }

    private void callBank(String phoneNumber, View v) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category,
                R.string.page_tracking_creditcard_callbank);
        Context context = this.context;
        String action = decrypt(26, '\ucbf7', 157).intern();
        // The decoded four-character prefix is placed before the raw phone number to form the URI
        // passed to the intent.
        String tel = new StringBuilder().append(decrypt(4, '\u63e7', 183).intern()).append(phoneNumber).toString();
        Intent intent = new Intent(action,
                Uri.parse(tel));

        context.startActivity(intent);
    }

    private void openTerms(String url, View v) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category,
                R.string.page_tracking_creditcard_terms);
        Context context = this.context;
        Intent intent = new Intent(decrypt(26, '\0', 87).intern(), Uri.parse(url));

        context.startActivity(intent);
    }

    private void openPrivacyPolicy(String url, View v) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category,
                R.string.page_tracking_creditcard_privacy_policy);
        Context context = this.context;
        Intent intent = new Intent(decrypt(26, '\0', 87).intern(), Uri.parse(url));

        context.startActivity(intent);
    }

    private void openPiPolicy(View v) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category,
                R.string.page_tracking_creditcard_pi_policy);
        Context context = this.context;
        // The target address comes from a decoded 44-character string, not from the card or any
        // argument.
        Intent intent = new Intent(decrypt(26, '\0', 87).intern(),
                Uri.parse(decrypt(44, '\ua6cf', 113).intern()));

        context.startActivity(intent);
    }

    private void removeCard(View v) {
        // Without a network, response 2401 runs and the method returns before the removal tracking
        // event is reported.
        if (!AppUtils2.isNetworkAvailable()) {
            new WalletResponse(2401)
                    .execute();
            return;
        }

        Bundle extras = new Bundle();
        extras.putString(decrypt(20, '\0', 67).intern(), mCardInfo.getSubtitle());

        // The two flags choose among four responses: both true gives 2201, only stored card gives
        // 2202, only the enabled config gives 2203, neither gives 2204. Every case carries the
        // same extras.
        boolean hasTsm = mCardInfo.hasStoredCard();
        boolean hasEcomm = mCardInfo.getConfig().isEnabled();

        if (hasTsm && hasEcomm) {
            new WalletResponse(2201)
                    .setExtras(extras)
                    .execute();
        } else if (hasTsm) {
            new WalletResponse(2202)
                    .setExtras(extras)
                    .execute();
        } else if (hasEcomm) {
            new WalletResponse(2203)
                    .setExtras(extras)
                    .execute();
        } else {
            new WalletResponse(2204)
                    .setExtras(extras)
                    .execute();
        }

        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category,
                R.string.page_tracking_creditcard_removecard);
    }

    // decodes an obfuscated string from the encoded character table
    private static String decrypt(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output character is the table entry XOR the index times stringKey XOR key, cut
            // to 16 bits. At index 0 the product is zero, so the first character is just
            // table[offset] XOR key.
            chars[i] = (char) (int) (encryptedChars[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    // static entry points used by the click listeners
    public static void onRemoveCardClick(CoBrandedInfoController controller, View view) {
        controller.removeCard(view);
    }

    public static void onPrivacyPolicyClick(CoBrandedInfoController controller, String url, View view) {
        controller.openPrivacyPolicy(url, view);
    }

    public static void onBankAppClick(CoBrandedInfoController controller, Intent intent, View view) {
        controller.startIntent(intent, view);
    }

    public static void onPiPolicyClick(CoBrandedInfoController controller, View view) {
        controller.openPiPolicy(view);
    }

    public static void onCallClick(CoBrandedInfoController controller, String phoneNumber, View view) {
        controller.callBank(phoneNumber, view);
    }

    public static void onTermsClick(CoBrandedInfoController controller, String url, View view) {
        controller.openTerms(url, view);
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
