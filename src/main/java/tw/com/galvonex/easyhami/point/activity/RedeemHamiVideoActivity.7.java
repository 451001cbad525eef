package tw.com.galvonex.easyhami.point.activity;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import app.core.AppUtils2;
import app.core.ButtonGridAdapter;
import app.core.BrandInfo;
import app.core.DialogManager;
import app.core.ToolbarActivity;

import tw.com.galvonex.easyhami.R;

public class RedeemHamiVideoActivity extends ToolbarActivity {

    @BindView(R.id.tx_product_des_title)
    TextView TX_ProductDesTitle;

    @BindView(R.id.grid_video)
    GridView hamiVideoGrid;

    private DialogManager dialogHelper;

    private static int counterA=0;

    private static int counterB=1;
    /**
     * brandInfo list
     */
    private List<BrandInfo> videoList;

    /**
     * Grid adapter
     */
    private ButtonGridAdapter adapter;

    private ArrayList<String> videoTitles;

    /**
     * Product descripion title
     */
    private String productTitle;

    /**
     * Show dialog for redeem
     */
    private void showRedeemFailedDialog() {
        int counterRedAttemptA = counterB;
        // This equals counterB + 55, because xor plus the doubled AND is plain addition. With the
        // starting counterB of 1 the sum is 56, and counterA becomes 56.
        int counterRedAttemptE = (counterRedAttemptA ^ 0x37) + ((counterRedAttemptA & 0x37) << 1);
        counterA = counterRedAttemptE % 128;
        // The dialog is built only while isLoading() is false. Case 32 leaves without showing
        // anything.
        int dialogRedCaseVar = !isLoading() ? 84 : 32;
        switch (dialogRedCaseVar)
        {
            case 32:
                break;
            default:
                int counterRedATA = counterA;
                // This equals counterA + 31. The parity of the sum picks which expression gives
                // the first ordinal below.
                int counterRedATE = ((counterRedATA | 0x1f) << 1) - (counterRedATA ^ 0x1f);
                counterB = counterRedATE % 128;
                DialogManager dialog;
                int dialogRedCOrd;
                switch (counterRedATE % 2 == 0 ? 8: 99) {
                    case 99:
                        dialog = dialogHelper;
                        int packageNameLength = getPackageName().length();
                        // OR-shift minus xor is addition, so this is the package name length minus
                        // 10. A 20-character name gives 10.
                        dialogRedCOrd = ((packageNameLength | 0xfffffff6) << 1) - (packageNameLength ^ 0xfffffff6);
                        break;
                    default:
                        dialog = dialogHelper;
                        // In this branch the ordinal is the package name length plus 110, so the
                        // two branches give different values.
                        dialogRedCOrd = getPackageName().length() + 110;
                        break;
                }
                int counterRedA = counterA;
                int counterRedC = ((counterRedA | 0x25) << 1) - (counterRedA ^ 0x25);
                counterB = counterRedC % 128;
                // The first key depends on the target SDK, so a different targetSdkVersion changes
                // the decoded title.
                char firstKey = (char) (getApplicationInfo().targetSdkVersion + 2807);
                String packageName = getPackageName();
                int counterRedD = counterA;
                int counterRedF = (counterRedD ^ 0x55) + ((counterRedD & 0x55) << 1);
                counterB = counterRedF % 128;
                int nameLength = packageName.length();
                // The third argument equals nameLength + 451 (0x1c3). A 20-character name gives
                // 471.
                String firstMessage = decryptString(dialogRedCOrd, firstKey, ((nameLength | 0x1c3) << 1) - (nameLength ^ 0x1c3)).intern();
                String failedText = getString(R.string.str_point_redeem_mod_failed);
                String errorText = getString(R.string.str_point_mod_errmsg_modnnet);
                String packageName1 = getPackageName();
                int counterRedG = counterB + 31;
                counterA = counterRedG % 128;
                // The second decoded string starts six below the package name length.
                int lastOrd = packageName1.length() - 6;
                Resources resources = getResources();
                int counterRedH = counterB;
                // (x & 9) + (x | 9) equals x + 9, and its parity chooses how the last key is
                // formed.
                int counterRedI = (counterRedH & 9) + (counterRedH | 9);
                counterA = counterRedI % 128;
                char lastKey;
                int lastLengthBase;
                ApplicationInfo applicationInfo;
                switch (counterRedI % 2 != 0 ? 1 : 0) {
                    case 1:
                        // The shift amount is the border-width integer masked with 0x66, so the
                        // key depends on that resource value.
                        lastKey = (char) (34908 >> (resources.getInteger(R.integer.viewfinder_border_width) & 0x66));
                        lastLengthBase = 30515;
                        applicationInfo = getApplicationInfo();
                        break;
                    default:
                        int borderWidth = -(resources.getInteger(R.integer.viewfinder_border_width) & ~3);
                        // This sum equals the masked border width plus 0x885c, because AND plus OR
                        // is addition.
                        lastKey = (char) ((-borderWidth & 0x885c) + (-borderWidth | 0x885c));
                        lastLengthBase = 453;
                        applicationInfo = getApplicationInfo();
                        break;
                }
                int counterRedJ = counterA;
                int counterRedK = (counterRedJ & 0x13) + (counterRedJ | 0x13);
                counterB = counterRedK % 128;
                // Both branches show the same failure dialog. They differ only in whether the SDK
                // version is added to lastLengthBase or multiplied by it.
                switch (counterRedK % 2 == 0 ? 73 : 20) {
                    case 20:
                        dialog.showFailure(firstMessage, failedText, errorText, true,
                                decryptString(lastOrd, lastKey, applicationInfo.targetSdkVersion + lastLengthBase).intern());
                        break;
                    default:
                        dialog.showFailure(firstMessage, failedText, errorText, true,
                                decryptString(lastOrd, lastKey, lastLengthBase * applicationInfo.targetSdkVersion).intern());
                        break;
                }
        }
    }


    /**
     * Connection error
     */
    private void showConnectionError() {
        // Odd sums take the default branch. Even sums only check isLoading().
        int counterReq = counterB + 81;
        counterA = counterReq % 128;
        int callShowConErrCaseVar = counterReq % 2 != 0 ? 73 : 10;
        switch (callShowConErrCaseVar) {
            case 10:
                if (isLoading()) {
                    return;
                }
                break;
            default:
                boolean loading = isLoading();
                // always throws NullPointerException
                ((RedeemHamiVideoActivity) null).hashCode();
                if (loading) {
                    return;
                }
                break;
        }
        String callShowConErrVar1 = getString(R.string.str_point_activity_connection_failed);
        ToastUtils.showShort(callShowConErrVar1);
        int counterCon = counterA;
        // This equals counterA + 81.
        int counterCon2 = counterCon + 82 - 1;
        counterB = counterCon2 % 128;
    }

    /**
     * Setup video grid
     */
    private void setupVideoGrid(ArrayList videoTitles, ArrayList thumbnailUrlList) {
        // While loading, the grid is left untouched and only the counters are advanced.
        if (!isLoading()) {
            adapter = new ButtonGridAdapter(RedeemHamiVideoActivity.this, videoTitles, thumbnailUrlList);
            int counterSetG2 = counterA;
            // This equals counterA + 25.
            int counterSetC = ((counterSetG2 | 0x19) << 1) - (counterSetG2 ^ 0x19);
            counterB = counterSetC % 128;
            int size;
            switch (counterSetC % 2 == 0 ? 32 : 67) {
            case 67:
                hamiVideoGrid.setAdapter(adapter);
                size = videoList.size();
                break;
            default:
                hamiVideoGrid.setAdapter(adapter);
                size = videoList.size();
                // always throws NullPointerException
                ((RedeemHamiVideoActivity) null).hashCode();
                break;
            }
            int numRows;
            // An odd number of items needs one extra row. For 7 items, halfCount is 3 and numRows
            // is 4.
            switch (size % 2 == 0 ? 29 : 41) {
            case 41:
                int halfCount = videoList.size() / 2;
                // OR-shift minus xor adds 1 to halfCount.
                numRows = ((halfCount | 1) << 1) - (halfCount ^ 1);
                int counterSetH = counterA + 85;
                counterB = counterSetH % 128;
                break;

            default:
                int counterSetG3 = counterB;
                int counterSetF3 = ((counterSetG3 | 0x6b) << 1) - (counterSetG3 ^ 0x6b);
                counterA = counterSetF3 % 128;
                switch (counterSetF3 % 2 != 0 ? 64 : 10) {
                    case 10:
                        numRows = videoList.size() / 2;
                        break;
                    default:
                        // In this branch the row count is the remainder modulo 4 rather than half
                        // the item count.
                        numRows = videoList.size() % 4;
                        break;
                }
                int counterSetH3 = counterA;
                int counterSetI3 = ((counterSetH3 | 0x2f) << 1) - (counterSetH3 ^ 0x2f);
                counterB = counterSetI3 % 128;
                break;
            }
            final float numOfRowsInPx;
            // With zero rows the grid height is set to 0 dp.
            switch (numRows == 0 ? 0 :1) {
            case 1:
                // ((n | -1) << 1) - ~n equals n - 1, so the height is 100 dp per row plus 20 dp
                // between rows plus 5 dp. For 3 rows that is 300 + 40 + 5 = 345 dp.
                numOfRowsInPx = numRows * 100 + (((numRows | 0xffffffff) << 1) - ~numRows) * 20 + 6 - 1;
                break;
            default:
                int counterSetC2 = counterA;
                int counterSetD2 = (counterSetC2 & 0x5d) + (counterSetC2 | 0x5d);
                counterB = counterSetD2 % 128;
                numOfRowsInPx = 0.0F;
                int counterSetH4 = counterA + 41;
                counterB = counterSetH4 % 128;
                break;
            }
            ViewGroup.LayoutParams params = hamiVideoGrid.getLayoutParams();
            // The height is given in dp and converted to pixels before it is applied to the layout
            // params.
            params.height = (int) AppUtils2.dpToPx(numOfRowsInPx);
            hamiVideoGrid.setLayoutParams(params);
        }
        int counterSetI2 = counterA;
        int counterSetJ2 = (counterSetI2 & 0x49) + (counterSetI2 | 0x49);
        counterB = counterSetJ2 % 128;
        switch (counterSetJ2 % 2 == 0 ? 18 : 97) {
            case 18:
                // always throws NullPointerException
                ((RedeemHamiVideoActivity) null).hashCode();
                return;
            default:
                return;
        }
    }

    /**
     * Notify connection failed
     */
    private void notifyConnectionFailed() {
        int counterNot = counterA;
        // (a ^ b) + ((a & b) << 1) is a + b, here counterA + 21.
        int counterNot1 = (counterNot ^ 0x15) + ((counterNot & 0x15) << 1);
        counterB = counterNot1 % 128;
        switch (counterNot1 % 2 == 0 ? 1 : 0) {
            case 1:
                boolean loading = isLoading();
                // always throws NullPointerException
                int length = ((Object[]) null).length;
                // The toast is skipped while isLoading() is true.
                if (loading) {
                    return;
                }
                break;
            default:
                if (isLoading()) {
                    return;
                }
                break;
        }
        int counterNotify = counterA;
        int counterNotify2 = (counterNotify & 0x43) + (counterNotify | 0x43);
        counterB = counterNotify2 % 128;
        switch (counterNotify2 % 2 == 0 ? 1 : 0) {
        case 0:
            ToastUtils.showShort(
                    getString(R.string.str_point_activity_connection_failed));
            break;
        default:
            ToastUtils.showShort(
                    getString(R.string.str_point_activity_connection_failed));
            int divideByZero = 83 / 0;
            break;
        }
    }

    /**
     * Showing connection error toast
     */
    private void showConnectionErrorToast() {
        int ShowConErrA = counterA;
        // This equals counterA + 45.
        int ShowConErrC = (ShowConErrA ^ 0x2d) + ((ShowConErrA & 0x2d) << 1);
        counterB = ShowConErrC % 128;
        // The toast appears only when not loading. Otherwise only the default case runs.
        int ShowConErrCaseVar = !isLoading() ? 1: 0;
        switch (ShowConErrCaseVar) {
            case 1:
                int ShowConErr1 = counterA;
                int ShowConErrC1 = ShowConErr1 + 86 - 1;
                counterB = ShowConErrC1 % 128;
                switch (ShowConErrC1 % 2 == 0 ? 0 : 1) {
                    case 0:
                        String ShowConErrVax = getString(R.string.str_point_activity_connection_failed);
                        ToastUtils.showShort(ShowConErrVax);
                        // always throws NullPointerException
                        int length = ((Object[]) null).length;
                        break;
                    default:
                        ToastUtils.showShort(getString(R.string.str_point_activity_connection_failed));
                        break;
                }
                int ShowConErr2 = counterA;
                int ShowConErrC2 = (ShowConErr2 ^ 0x4d) + ((ShowConErr2 & 0x4d) << 1);
                counterB = ShowConErrC2 % 128;
                // falls through
            default:
                int ShowConErr3 = counterA + 27;
                counterB = ShowConErr3 % 128;
        }
    }

    /**
     * Update product description title
     */
    private void updateProductTitle() {
        int updateProductTB = counterA + 13;
        counterB = (updateProductTB) % 128;
        // The title is set only when not loading. Case 28 leaves the text view unchanged.
        int updateProductCaseVar = !isLoading() ? 95: 28;
        switch (updateProductCaseVar) {
            case 28:
                break;
            default:
                int counterShow = counterA;
                // This equals counterA + 29, and its parity chooses the branch.
                int counterShow1 = ((counterShow | 0x1d) << 1) - (counterShow ^ 0x1d);
                counterB = counterShow1 % 128;
                switch (counterShow1 % 2 == 0 ? 95: 88) {
                case 88:
                    TX_ProductDesTitle.setText(productTitle);
                    break;
                default:
                    TX_ProductDesTitle.setText(productTitle);
                    int updateProductTitleC = 78 / 0;
                    break;
                }
                break;
        }
        int sCounterU = counterA;
        // This equals counterA + 89. Only an odd sum returns through case 1.
        int sCounterV = sCounterU + 90 - 1;
        counterB = sCounterV % 128;
        switch (sCounterV % 2 == 0 ? 0: 1) {
            case 1:
                return;
            default:
                int UPH = 47 / 0;
                return;
        }
    }
}
