package tw.com.galvonex.easyhami.home_page.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.EInvoiceActivity;
import app.core.FragmentBase;
import app.core.HceHelper;
import app.core.HomePageClickListener1;
import app.core.HomePageClickListener2;
import app.core.HomePageClickListener3;
import app.core.HomePageClickListener4;
import app.core.HomePageClickListener5;
import app.core.HomePageClickListener6;
import app.core.HomePageClickListener7;
import app.core.HomePageClickListener8;
import app.core.HomePageClickListener9;
import app.core.HomePageRefreshRunnable;
import app.core.HomePageTaskRunnable1;
import app.core.HomePageTaskRunnable2;
import app.core.HomePageTouchListener;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.activity.InputCreditCardActivity;
import tw.com.galvonex.easyhami.pi.SelectCardActivity;

/**
 * The home tab: the card list at the top, the selected card's details (balance, number, last
 * update, last consumption and deposit, Hami points, punch records) and the floating credit card
 * buttons (add card, Pi pay, pay, BLE pay).
 */
public class HomePageFragment extends FragmentBase {

    /** The fragment on screen, for the refresh that the preference sync asks for. */
    private static HomePageFragment shown;

    ImageButton mBtnDrawer;
    ImageButton mBtnInvoice;
    ImageButton mBtnHCE;
    ImageButton mBtnPersonalNotification;
    TextView mTvCompanyName;
    TextView mTvCardUpdateTimeContent;
    TextView mTvCardUpdateTimeTitle;
    TextView mTvCardAmount;
    TextView mTvCardAmountClass;
    TextView mTvCardIdNumber;
    TextView mTvCardTip;
    RecyclerView mCardListRecyclerView;
    ImageView mIvDefaultCard;
    ImageButton mIbAutoLoadIcon;
    TextView mTvLastConsumptionRecordItemName;
    TextView mTvLastConsumptionRecordUnit;
    TextView mTvLastConsumptionRecordTime;
    TextView mTvLastDepositRecordItemName;
    TextView mTvLastDepositRecordUnit;
    TextView mTvLastDepositRecordTime;
    View mConsumptionRecordLayoutContainer;
    View mBottomContainer;
    View mDepositRecordContainer;
    View mHamiPointContainer;
    TextView mTvHamiPointBalance;
    View mPunchRecordLayoutContainer;
    View mPunchRecordTipContainer;
    RecyclerView mPunchRecordRecycleView;
    ImageButton mBtnAddCard;
    ImageButton mBtnPiPay;
    ImageButton mBtnPay;
    ImageButton mBtnBlePay;
    ImageButton mBtnRefreshCard;
    LinearLayout mCreditCardFloatingButtonContainer;
    View mActionBar;
    View mBottomView;
    View mCardDetailTopBottomContainer;
    View mPopupWindowStatusBar;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View rootView;
    private Unbinder unbinder;
    private int selectedPosition;

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    /** Called after the synced settings were stored: shows the page again with them. */
    public static void refreshFromPreferences() {
        HomePageFragment fragment = shown;
        if (fragment != null) {
            fragment.handler.post(new HomePageRefreshRunnable(fragment));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        mBtnDrawer.setOnClickListener(new HomePageClickListener1(this));
        mBtnInvoice.setOnClickListener(new HomePageClickListener2(this));
        mBtnHCE.setOnClickListener(new HomePageClickListener3(this));
        mBtnPersonalNotification.setOnClickListener(new HomePageClickListener4(this));
        mBtnAddCard.setOnClickListener(new HomePageClickListener5(this));
        mBtnPiPay.setOnClickListener(new HomePageClickListener6(this));
        mBtnPay.setOnClickListener(new HomePageClickListener7(this));
        mBtnBlePay.setOnClickListener(new HomePageClickListener8(this));
        mBtnRefreshCard.setOnClickListener(new HomePageClickListener9(this));
        mPopupWindowStatusBar.setOnTouchListener(new HomePageTouchListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mCardListRecyclerView.setLayoutManager(layoutManager);
        mCardListRecyclerView.addOnScrollListener(new HomePageFragment$2(this, layoutManager));
        mCardListRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new HomePageFragment$1(this));
        mCardDetailTopBottomContainer.getViewTreeObserver().addOnGlobalLayoutListener(new HomePageFragment$3(this));
        mPunchRecordRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = this;
        handler.post(new HomePageTaskRunnable1(this));
    }

    @Override
    public void onPause() {
        if (shown == this) {
            shown = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
        super.onDestroyView();
    }

    /** The top view of the window the page shows in, which also holds the activity's bottom bar. */
    View getRootView() {
        return rootView == null ? null : rootView.getRootView();
    }

    /** The card at the given list position came to rest: the floating credit card buttons show for it. */
    void showOrHideIcMoreOptions(int position) {
        selectedPosition = position;
        RecyclerView.Adapter adapter = mCardListRecyclerView.getAdapter();
        boolean hasCards = adapter != null && adapter.getItemCount() > 0;
        mCreditCardFloatingButtonContainer.setVisibility(hasCards && position >= 0 ? View.VISIBLE : View.GONE);
        mIvDefaultCard.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void startActivitySafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            mTvCardTip.setText(e.getMessage());
        }
    }

    private static boolean isShown(HomePageFragment fragment) {
        return fragment.rootView != null && fragment.isAdded();
    }

    // Clicks: the drawer, invoice, default HCE and notification buttons of the action bar, then
    // the floating credit card buttons and the refresh button of the card.

    public static void handleClick1(HomePageFragment fragment, View view) {
        View drawer = fragment.getActivity().findViewById(R.id.support_DrawerLayout);
        if (drawer instanceof DrawerLayout) {
            ((DrawerLayout) drawer).openDrawer(GravityCompat.START);
        }
    }

    public static void handleClick2(HomePageFragment fragment, View view) {
        fragment.startActivitySafely(new Intent(fragment.getActivity(), EInvoiceActivity.class));
    }

    public static void handleClick3(HomePageFragment fragment, View view) {
        fragment.startActivitySafely(HceHelper.isHceReady() ? HceHelper.createPaymentIntent()
                : HceHelper.createNfcSettingsIntent());
    }

    public static void handleClick4(HomePageFragment fragment, View view) {
        fragment.mPopupWindowStatusBar.setVisibility(
                fragment.mPopupWindowStatusBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static void handleClick5(HomePageFragment fragment, View view) {
        fragment.startActivitySafely(InputCreditCardActivity.createIntent(fragment.getActivity()));
    }

    public static void handleClick6(HomePageFragment fragment, View view) {
        fragment.startActivitySafely(new Intent(fragment.getActivity(), SelectCardActivity.class));
    }

    public static void handleClick7(HomePageFragment fragment, View view) {
        fragment.startActivitySafely(HceHelper.createPaymentIntent());
    }

    public static void handleClick8(HomePageFragment fragment, View view) {
        fragment.startActivitySafely(HceHelper.createNfcSettingsIntent());
    }

    public static void handleClick9(HomePageFragment fragment, View view) {
        runRefresh(fragment);
    }

    /** Takes a click on a part of the page that does nothing itself, so it reaches no view below. */
    public static void onViewClick(View view) {
    }

    /** A touch on the status bar of the card popup closes it. */
    public static boolean handleTouch(HomePageFragment fragment, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onPopupDismissed(fragment);
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN;
    }

    public static void onPopupDismissed(HomePageFragment fragment) {
        if (isShown(fragment)) {
            fragment.mPopupWindowStatusBar.setVisibility(View.GONE);
        }
    }

    /** Shows the page again: the card list and the selected card's parts. */
    public static void runRefresh(HomePageFragment fragment) {
        if (!isShown(fragment)) {
            return;
        }
        RecyclerView.Adapter adapter = fragment.mCardListRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        runTask2(fragment);
        runTask3(fragment);
    }

    // The steps of showing the page, each posted on its own.

    /** First showing: the card list, then the selected card. */
    public static void runTask1(HomePageFragment fragment) {
        runRefresh(fragment);
        fragment.handler.post(new HomePageTaskRunnable2(fragment));
    }

    /** The selected card's buttons. */
    public static void runTask2(HomePageFragment fragment) {
        if (isShown(fragment)) {
            fragment.showOrHideIcMoreOptions(fragment.selectedPosition);
        }
    }

    /** The records: each part shows only when it has content. */
    public static void runTask3(HomePageFragment fragment) {
        if (!isShown(fragment)) {
            return;
        }
        showWhenFilled(fragment.mConsumptionRecordLayoutContainer, fragment.mTvLastConsumptionRecordItemName);
        showWhenFilled(fragment.mDepositRecordContainer, fragment.mTvLastDepositRecordItemName);
        showWhenFilled(fragment.mHamiPointContainer, fragment.mTvHamiPointBalance);
        runTask4(fragment);
    }

    /** The punch records, or the tip that there are none. */
    public static void runTask4(HomePageFragment fragment) {
        RecyclerView.Adapter adapter = fragment.mPunchRecordRecycleView.getAdapter();
        boolean hasRecords = adapter != null && adapter.getItemCount() > 0;
        fragment.mPunchRecordRecycleView.setVisibility(hasRecords ? View.VISIBLE : View.GONE);
        fragment.mPunchRecordTipContainer.setVisibility(hasRecords ? View.GONE : View.VISIBLE);
    }

    /** The card's balance line: shown only when the card has a balance. */
    public static void runTask5(HomePageFragment fragment) {
        boolean hasAmount = fragment.mTvCardAmount.getText().length() > 0;
        fragment.mTvCardAmount.setVisibility(hasAmount ? View.VISIBLE : View.GONE);
        fragment.mTvCardAmountClass.setVisibility(hasAmount ? View.VISIBLE : View.GONE);
    }

    /** The last update line: shown only when the card was updated. */
    public static void runTask6(HomePageFragment fragment) {
        boolean updated = fragment.mTvCardUpdateTimeContent.getText().length() > 0;
        fragment.mTvCardUpdateTimeTitle.setVisibility(updated ? View.VISIBLE : View.GONE);
        fragment.mTvCardUpdateTimeContent.setVisibility(updated ? View.VISIBLE : View.GONE);
    }

    /** Sizes the card details again after the layout changed. */
    public static void runTask7(HomePageFragment fragment) {
        if (isShown(fragment)) {
            fragment.mCardDetailTopBottomContainer.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new HomePageFragment$3(fragment));
            fragment.mCardDetailTopBottomContainer.requestLayout();
        }
    }

    private static void showWhenFilled(View container, TextView content) {
        container.setVisibility(content.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
