/*
 * Finds each view of the home page fragment's layout by resource ID under a given root view and
 * stores it in the matching field of the fragment; unbind later sets those fields back to null.
 * The constructor does every lookup in one pass, so the root must already hold the inflated
 * layout. unbind can succeed only once, because it clears the stored target and a second call
 * throws. Each lookup, and the unbind error, builds its message text with decodeString, which
 * takes a slice of one shared static character table by length and offset and XORs each character
 * with a key that depends on its index.
 */
package tw.com.galvonex.easyhami.home_page.fragment;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tw.com.galvonex.easyhami.R;

public class HomePageFragment_ViewBinding implements Unbinder {

    /**
     * decodeString sets this from callCounter on every call and reads it back at the end. It
     * always holds a value in the range 0 to 127.
     */
    private static int callCounterShadow = 0;
    /**
     * Starts at 1. decodeString rewrites it on each call, and the value chooses where the decode
     * loop begins.
     */
    private static int callCounter = 1;
    /**
     * The 64-bit multiplier in the per-index key. Only the low 16 bits of each product survive the
     * char cast in decodeString.
     */
    private static long xorKey = 4687702016076800964L;
    /**
     * The shared source table that every decodeString slice reads, addressed by a start offset and
     * a length.
     */
    private static char[] encodedChars = {};

    /**
     * The fragment whose fields get the bound views. It is held from construction until unbind,
     * which uses null to mean that unbinding has already happened.
     */
    private HomePageFragment target;

    /**
     * Binds all views at construction. If any ID is missing from source, or a view has the wrong
     * class, the ButterKnife lookup throws and the fragment is left partly bound.
     */
    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        // The decoded string is the description that ButterKnife puts into its error message when
        // the view is missing. intern() returns the pooled canonical instance of that text.
        target.mBtnDrawer = Utils.findRequiredViewAsType(source, R.id.home_page_drawer_button, decodeString(18, '\0', 0).intern(), ImageButton.class);
        // Offsets chain, so each slice starts where the one before ended: length 18 at offset 0
        // covers indices 0 to 17, so this slice starts at 18. A change in one length shifts every
        // later offset.
        target.mBtnInvoice = Utils.findRequiredViewAsType(source, R.id.home_page_invoice_button, decodeString(19, '\u879c', 18).intern(), ImageButton.class);
        target.mBtnHCE = Utils.findRequiredViewAsType(source, R.id.home_page_default_hce_button, decodeString(15, '\0', 37).intern(), ImageButton.class);
        target.mBtnPersonalNotification = Utils.findRequiredViewAsType(source, R.id.home_page_person_notification_button, decodeString(32, '\0', 52).intern(), ImageButton.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.home_page_card_company_name, decodeString(22, '\ub18d', 84).intern(), TextView.class);
        target.mTvCardUpdateTimeContent = Utils.findRequiredViewAsType(source, R.id.home_page_card_last_update_time_content, decodeString(32, '\0', 106).intern(), TextView.class);
        target.mTvCardUpdateTimeTitle = Utils.findRequiredViewAsType(source, R.id.home_page_card_last_update_time_title, decodeString(30, '\uc5ef', 138).intern(), TextView.class);
        target.mTvCardAmount = Utils.findRequiredViewAsType(source, R.id.home_page_card_amount, decodeString(21, '\ue214', 168).intern(), TextView.class);
        target.mTvCardAmountClass = Utils.findRequiredViewAsType(source, R.id.home_page_card_amount_class, decodeString(26, '\0', 189).intern(), TextView.class);
        target.mTvCardIdNumber = Utils.findRequiredViewAsType(source, R.id.home_page_card_id_number, decodeString(23, '\u09ba', 215).intern(), TextView.class);
        target.mTvCardTip = Utils.findRequiredViewAsType(source, R.id.home_page_card_tip, decodeString(18, '\ub656', 238).intern(), TextView.class);
        target.mCardListRecyclerView = Utils.findRequiredViewAsType(source, R.id.homePageCardListRecyclerView, decodeString(29, '\ub290', 256).intern(), RecyclerView.class);

        target.mIvDefaultCard = Utils.findRequiredViewAsType(source, R.id.home_page_card_default_icon, decodeString(22, '\uaea9', 285).intern(), ImageView.class);
        target.mIbAutoLoadIcon = Utils.findRequiredViewAsType(source, R.id.home_page_card_auto_load_icon, decodeString(23, '\0', 307).intern(), ImageButton.class);
        target.mTvLastConsumptionRecordItemName = Utils.findRequiredViewAsType(source, R.id.home_page_last_consumption_record_content_item_name, decodeString(40, '\0', 330).intern(), TextView.class);
        target.mTvLastConsumptionRecordUnit = Utils.findRequiredViewAsType(source, R.id.home_page_last_consumption_record_content_unit, decodeString(36, '\ue018', 370).intern(), TextView.class);
        target.mTvLastConsumptionRecordTime = Utils.findRequiredViewAsType(source, R.id.home_page_last_consumption_record_time, decodeString(36, '\u212c', 406).intern(), TextView.class);
        target.mTvLastDepositRecordItemName = Utils.findRequiredViewAsType(source, R.id.home_page_last_deposit_record_content_item_name, decodeString(36, '\0', 442).intern(), TextView.class);
        target.mTvLastDepositRecordUnit = Utils.findRequiredViewAsType(source, R.id.home_page_last_deposit_record_content_unit, decodeString(32, '\u262b', 478).intern(), TextView.class);
        target.mTvLastDepositRecordTime = Utils.findRequiredViewAsType(source, R.id.home_page_last_deposit_record_time, decodeString(32, '\u6f69', 510).intern(), TextView.class);
        // Plain findRequiredView skips the type check, so this field receives the view as a
        // generic View.
        target.mConsumptionRecordLayoutContainer = Utils.findRequiredView(source, R.id.fragment_home_page_consumption_record_layout_container, decodeString(41, '\0', 542).intern());
        target.mBottomContainer = Utils.findRequiredView(source, R.id.home_page_bottom_layout_container, decodeString(24, '\0', 583).intern());
        target.mDepositRecordContainer = Utils.findRequiredView(source, R.id.fragment_home_page_deposit_record_container, decodeString(31, '\0', 607).intern());

        target.mHamiPointContainer = Utils.findRequiredView(source, R.id.fragment_home_page_hami_point_container, decodeString(27, '\0', 638).intern());
        target.mTvHamiPointBalance = Utils.findRequiredViewAsType(source, R.id.home_page_hami_point_balance, decodeString(27, '\0', 665).intern(), TextView.class);

        target.mPunchRecordLayoutContainer = Utils.findRequiredView(source, R.id.home_page_punch_record_layout_container, decodeString(35, '\0', 692).intern());
        target.mPunchRecordTipContainer = Utils.findRequiredView(source, R.id.home_page_punch_record_not_exist_tip_container, decodeString(32, '\ud6d7', 727).intern());
        target.mPunchRecordRecycleView = Utils.findRequiredViewAsType(source, R.id.home_page_punch_record_recycle_view, decodeString(31, '\uef89', 759).intern(), RecyclerView.class);

        target.mBtnAddCard = Utils.findRequiredViewAsType(source, R.id.add_card_icon, decodeString(19, '\u31c7', 790).intern(), ImageButton.class);
        target.mBtnPiPay = Utils.findRequiredViewAsType(source, R.id.credit_card_pi_pay_icon, decodeString(17, '\u5aeb', 809).intern(), ImageButton.class);
        target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.credit_card_pay_icon, decodeString(15, '\u5324', 826).intern(), ImageButton.class);
        target.mBtnBlePay = Utils.findRequiredViewAsType(source, R.id.credit_card_ble_pay_icon, decodeString(18, '\0', 841).intern(), ImageButton.class);
        target.mBtnRefreshCard = Utils.findRequiredViewAsType(source, R.id.home_page_refresh_card_content, decodeString(23, '\u21ce', 859).intern(), ImageButton.class);

        // Requested as LinearLayout, so the layout must declare this ID on a LinearLayout or a
        // subclass of it.
        target.mCreditCardFloatingButtonContainer = Utils.findRequiredViewAsType(source, R.id.credit_card_floating_btn_container, decodeString(42, '\0', 882).intern(), LinearLayout.class);
        target.mActionBar = Utils.findRequiredView(source, R.id.fragment_home_page_action_bar, decodeString(18, '\u86f2', 924).intern());
        target.mBottomView = Utils.findRequiredView(source, R.id.fragment_home_page_card_detail_bottom_view, decodeString(19, '\0', 942).intern());
        target.mCardDetailTopBottomContainer = Utils.findRequiredView(source, R.id.fragment_home_page_card_detail_top_bottom_container, decodeString(37, '\u787c', 961).intern());
        // The last constructor slice, of length 29 at offset 998, ends at index 1026. The unbind
        // message reads from a separate region starting at 2748.
        target.mPopupWindowStatusBar = Utils.findRequiredView(source, R.id.popup_window_status_bar, decodeString(29, '\u3a8b', 998).intern());
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the view references reachable while the field itself is cleared.
        HomePageFragment target = this.target;
        // A null target means unbind has already run, so a repeated call throws instead of passing
        // silently.
        if (target == null) {
            java.lang.String obj = decodeString(38, 'w', 2748).intern();
            throw new NullPointerException(obj);
        }

        // The target is cleared before the fields, so a second call fails the null check above.
        this.target = null;

        // Each bound field is set to null so the fragment no longer keeps views from a layout that
        // has been destroyed.
        target.mBtnDrawer = null;
        target.mBtnInvoice = null;
        target.mBtnHCE = null;
        target.mBtnPersonalNotification = null;
        target.mTvCompanyName = null;
        target.mTvCardUpdateTimeContent = null;
        target.mTvCardUpdateTimeTitle = null;
        target.mTvCardAmount = null;
        target.mTvCardAmountClass = null;
        target.mTvCardIdNumber = null;
        target.mTvCardTip = null;
        target.mCardListRecyclerView = null;

        target.mIvDefaultCard = null;
        target.mIbAutoLoadIcon = null;
        target.mTvLastConsumptionRecordItemName = null;
        target.mTvLastConsumptionRecordUnit = null;
        target.mTvLastConsumptionRecordTime = null;
        target.mTvLastDepositRecordItemName = null;
        target.mTvLastDepositRecordUnit = null;
        target.mTvLastDepositRecordTime = null;
        target.mConsumptionRecordLayoutContainer = null;
        target.mBottomContainer = null;
        target.mDepositRecordContainer = null;

        target.mHamiPointContainer = null;
        target.mTvHamiPointBalance = null;

        target.mPunchRecordLayoutContainer = null;
        target.mPunchRecordTipContainer = null;
        target.mPunchRecordRecycleView = null;

        target.mBtnAddCard = null;
        target.mBtnPiPay = null;
        target.mBtnPay = null;
        target.mBtnBlePay = null;
        target.mBtnRefreshCard = null;

        target.mCreditCardFloatingButtonContainer = null;

        target.mActionBar = null;
        target.mBottomView = null;
        target.mCardDetailTopBottomContainer = null;
        target.mPopupWindowStatusBar = null;
    }

    // Decodes a slice of the XOR-encoded character table; the index-dependent key is i * xorKey ^ n2.
    private static String decodeString(int n, char n2, int start) {
        // n6 is callCounter + 85. Because callCounter stays odd (1, 73, 17, 89, ...), n6 is always
        // even; for example, 1 + 85 = 86.
        int n6 = callCounter + 85;
        callCounterShadow = n6 % 128;

        char[] charArray = new char[n];
        // An odd n6 would start the loop at 1 and leave element 0 as the default char. With the
        // even values traced above, the loop starts at 0.
        int i = n6 % 2 != 0 ? 1 : 0;

        for (; i < n; ++i) {
            // The XOR runs in long arithmetic, encoded char ^ (i * xorKey) ^ n2, and the cast
            // keeps the low 16 bits. When n2 is '\0', only the index term changes the character.
            charArray[i] = (char) (encodedChars[start + i] ^ i * xorKey ^ n2);
        }

        // The length of the result is always n, whatever start offset is used.
        String decodedStr = new String(charArray);

        // callCounterShadow is even here, and adding 115 makes the sum odd. Reducing modulo 128
        // keeps it odd, so the next call's n6 is even again: 86 + 115 = 201, and 201 % 128 = 73.
        int n4 = callCounterShadow + 115;
        callCounter = n4 % 128;
        return decodedStr;
    }
}
