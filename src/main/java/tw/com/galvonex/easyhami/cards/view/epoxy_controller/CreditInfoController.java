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

import app.core.ApiError;
import app.core.AppUtils2;
import app.core.AsyncRequestTask;
import app.core.CardTracker;
import app.core.CreditInfoClickListener;
import app.core.CreditInfoIntentClickListener;
import app.core.CreditInfoItemModel;
import app.core.CreditInfoLabelClickListener;
import app.core.CreditInfoOnlyClickListener;
import app.core.CreditInfoStringClickListener;
import app.core.CreditInfoTagClickListener;
import app.core.DialogManager;
import app.core.InstallAppModel;
import com.airbnb.epoxy.EpoxyController;
import app.core.SukEpoxyModel;

import tw.com.galvonex.easyhami.R;

public class CreditInfoController extends EpoxyController {

    private static final String URL_PI_POLICY = "https://www.piapp.com.tw/service_policy.html";

    private static long xorKey = 6067364657470621789L;
    private static char[] selectText = {};

    SukEpoxyModel sukViewModel;
    InstallAppModel installAppItem;
    CreditInfoItemModel visaECommTokenItem;
    CreditInfoItemModel callItem;
    CreditInfoItemModel policyItem;
    CreditInfoItemModel privacyItem;
    CreditInfoItemModel deleteCardItem;
    CreditInfoItemModel piPolicyItem;

    private final Context mContext;
    private DialogManager mDialogHelper;
    private AsyncRequestTask mCardInfo;

    public CreditInfoController(Context context, AsyncRequestTask cardInfo, DialogManager dialogHelper) {
        mContext = context;
        mCardInfo = cardInfo;
        mDialogHelper = dialogHelper;
    }

    @Override
    public void buildModels() {
        boolean validated = mCardInfo.validate(new ApiError.ErrorDetail(decodeString(20, '\u0000', 11).intern(), decodeString(11, '\u1f8d', 0).intern()));
        boolean disabled = mCardInfo.isDisabled();
        if (!validated && !disabled) {
            String packageName = mCardInfo.getDetail();
            if (!TextUtils.isEmpty(packageName)) {
                String appTitle = mCardInfo.getSummary();
                Drawable appIcon = new ColorDrawable(Color.TRANSPARENT);
                PackageManager packageManager;
                try {
                    packageManager = (PackageManager) Context.class
                            .getMethod(decodeString(17, '\u0000', 31).intern(), (Class<?>[]) null)
                            .invoke(mContext, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName,
                            PackageManager.GET_META_DATA);
                    appTitle = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
                    appIcon = packageManager.getApplicationIcon(applicationInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    if (TextUtils.isEmpty(appTitle)) {
                        appTitle = mCardInfo.getTitle2();
                    }
                }

                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                installAppItem.setTitle(appTitle)
                        .setIconDrawable(appIcon)
                        .setInstallButtonTitleRes(intent == null ? R.string.install_app : R.string.launch_app)
                        .setClickListener(new CreditInfoIntentClickListener(this, intent))
                        .restoreState(this);
            }

            String phoneNumber = mCardInfo.getFooter();
            if (!TextUtils.isEmpty(phoneNumber)) {
                callItem.setTitleRes(R.string.credit_info_call)
                        .setClickListener(new CreditInfoStringClickListener(this, phoneNumber))
                        .restoreState(this);
            }

            String url = mCardInfo.getHint();
            if (!TextUtils.isEmpty(url)) {
                policyItem.setTitleRes(R.string.credit_info_policy)
                        .setClickListener(new CreditInfoLabelClickListener(this, url))
                        .restoreState(this);
            }

            url = mCardInfo.getLabel2();
            if (!TextUtils.isEmpty(url)) {
                privacyItem.setTitleRes(R.string.credit_info_privacy)
                        .setClickListener(new CreditInfoTagClickListener(this, url))
                        .restoreState(this);
            }

            if (mCardInfo.verifyEntryOrigin()) {
                piPolicyItem.setTitleRes(R.string.credit_info_pi_policy)
                        .setClickListener(new CreditInfoOnlyClickListener(this))
                        .restoreState(this);
            }
        }

        deleteCardItem.setTitleRes(R.string.credit_info_delete_card)
                .setTitleColor(R.color.red)
                .setClickListener(new CreditInfoClickListener(this))
                .restoreState(this);

        String sukContent = String.format(decodeString(14, '\u1bd5', 48).intern(),
                mCardInfo.getResult(),
                mCardInfo.hasField(Integer.valueOf(2)) ? decodeString(1, '\u0000', 62).intern() : decodeString(1, '\u0000', 63).intern(),
                mCardInfo.hasField(Integer.valueOf(3)) ? decodeString(1, '\u0000', 62).intern() : decodeString(1, '\u0000', 63).intern(),
                mCardInfo.hasField(Integer.valueOf(5)) ? decodeString(1, '\u0000', 62).intern() : decodeString(1, '\u0000', 63).intern());
        if (!disabled) {
            sukViewModel.setSuk(sukContent).restoreState(this);
        }
    }

    private void launchBankApp(Intent intent, View view) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category, R.string.page_tracking_creditcard_launch_bankapp);
        if (intent == null) {
            intent = new Intent(decodeString(26, '\uddd2', 93).intern(), Uri.parse(mCardInfo.getSubtitle()));
        }
        mContext.startActivity(intent);
    }

    private void dialNumber(String dialNumber, View view) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category, R.string.page_tracking_creditcard_callbank);
        Intent intent = new Intent(decodeString(26, '\u9d90', 163).intern(),
                Uri.parse(decodeString(4, '\u0000', 189).intern() + dialNumber));
        mContext.startActivity(intent);
    }

    private void openTermsPage(String strUrl, View view) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category, R.string.page_tracking_creditcard_terms);
        Intent intent = new Intent(decodeString(26, '\uddd2', 93).intern(), Uri.parse(strUrl));
        mContext.startActivity(intent);
    }

    private void openPrivacyPage(String strUrl, View view) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category, R.string.page_tracking_creditcard_terms);
        Intent intent = new Intent(decodeString(26, '\uddd2', 93).intern(), Uri.parse(strUrl));
        mContext.startActivity(intent);
    }

    private void openPiPolicyPage(View view) {
        CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category, R.string.page_tracking_creditcard_pi_policy);
        Intent intent = new Intent(decodeString(26, '\uddd2', 93).intern(), Uri.parse(decodeString(44, '\u0000', 119).intern()));
        mContext.startActivity(intent);
    }

    private void confirmDeleteCard(View view) {
        if (!AppUtils2.isNetworkAvailable()) {
            mDialogHelper.showFailure(
                    decodeString(9, '\ud8bb', 64).intern(),
                    mContext.getString(R.string.str_dialog_error_title_default),
                    mContext.getString(R.string.str_dialog_c_100_net),
                    true,
                    "");
            return;
        }
        Bundle args = new Bundle();
        args.putString(decodeString(20, '\u0000', 73).intern(), mCardInfo.getNote());
        if (!mCardInfo.hasStoredCard()) {
            mDialogHelper.showFormattedMessage(107, mContext.getString(R.string.str_cards_delete_confirm),
                    mContext.getString(R.string.str_cards_single_delete_confirm_description), true, args);
            CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category, R.string.page_tracking_creditcard_removecard);
        } else {
            mDialogHelper.showFormattedMessage(107, mContext.getString(R.string.str_cards_delete_confirm),
                    mContext.getString(R.string.str_cards_single_delete_confirm_description_only_credit_default_card), true, args);
            CardTracker.reportCardEvent(R.string.page_tracking_creditcard_moreinfo_category, R.string.page_tracking_creditcard_removecard);
        }
    }

    public static void onPiPolicyClick(CreditInfoController controller, View view) {
        controller.openPiPolicyPage(view);
    }

    public static void onPolicyClick(CreditInfoController controller, String strUrl, View view) {
        controller.openTermsPage(strUrl, view);
    }

    public static void onInstallAppClick(CreditInfoController controller, Intent intent, View view) {
        controller.launchBankApp(intent, view);
    }

    public static void onDeleteCardClick(CreditInfoController controller, View view) {
        controller.confirmDeleteCard(view);
    }

    public static void onPrivacyClick(CreditInfoController controller, String strUrl, View view) {
        controller.openPrivacyPage(strUrl, view);
    }

    public static void onCallClick(CreditInfoController controller, String dialNumber, View view) {
        controller.dialNumber(dialNumber, view);
    }

    // Decodes a string stored XOR-encoded in the character table.
    private static String decodeString(int n, char c, int i) {
        char[] cArr = new char[n];
        int i2 = 0;
        while (i2 < n) {
            cArr[i2] = (char) (selectText[i + i2] ^ i2 * xorKey ^ c);
            i2++;
        }
        return new String(cArr);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
