/*
 * Builds the point tab's view and keeps it current. onCreateView inflates the layout, creates a
 * PointCardController and attaches click listeners. onResume reloads the data and schedules
 * refreshTask four seconds later on a main-thread Handler, and onPause cancels that task.
 * onDestroyView cancels everything still posted and releases the controller and the dialog.
 * reloadData is the central step: it checks the network, shows the snapshot's loading state, asks
 * the controller for data and refreshes the balance. The static methods take the fragment
 * explicitly and act on its fields; the access$ methods return or call its private members.
 */
package tw.com.galvonex.easyhami.point.fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.core.AppToolbar;
import app.core.AppUtils2;
import app.core.DialogManager;
import app.core.FragmentBase;
import android.support.v4.app.FragmentActivity;
import app.core.PointCardController;
import app.core.PointClickListener;
import app.core.PointFragmentRunnable;
import app.core.PointHeaderClickListener;
import app.core.PointHeaderClickListener2;
import app.core.PointHeaderRefresher;
import app.core.PointLayoutTask;
import app.core.ToolbarUtils;
import app.core.VoucherStoreSnapshotView;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.point.activity.ChtProductActivity;
import tw.com.galvonex.easyhami.point.activity.VoucherStoreActivity;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

/**
 * The Hami point tab: the balance header with the member card, the point entries, the voucher
 * store snapshot and the way to the point history. The balance is refreshed every few seconds
 * while the tab is shown.
 */
public class PointFragment extends FragmentBase {

    /** How long the balance stays before it is fetched again. */
    private static final long REFRESH_INTERVAL_MS = 4000L;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ToolbarUtils toolbarUtils = new ToolbarUtils();
    /**
     * Shared by startActivitySafely for its error message and dismissed in onDestroyView.
     */
    private final DialogManager dialogHelper = new DialogManager();

    /** Fetches the balance again and plans the next fetch. */
    final Runnable refreshTask = new PointFragment$5(this);

    /**
     * The view fields are set in onCreateView and are only valid between it and onDestroyView.
     */
    private View rootView;
    private PointBalanceHeader balanceHeader;
    private VoucherStoreSnapshotView snapshotView;
    private RelativeLayout pointsLayout;
    private PointCardController cardController;

    public static PointFragment newInstance() {
        return new PointFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_point, container, false);
        balanceHeader = (PointBalanceHeader) rootView.findViewById(R.id.pointBalanceHeader);
        snapshotView = (VoucherStoreSnapshotView) rootView.findViewById(R.id.voucherStoreSnapshotView);
        pointsLayout = (RelativeLayout) rootView.findViewById(R.id.pointsLayout);
        // Built from the host activity, so getActivity must be non-null when the view is created.
        cardController = new PointCardController(getActivity());

        snapshotView.setRetryButtonOnClickListener(new PointFragment$1(this));
        rootView.findViewById(R.id.pointHistoryButton).setOnClickListener(new PointFragment$4(this));
        rootView.findViewById(R.id.chtProductButton).setOnClickListener(new PointClickListener(this));
        balanceHeader.getQrCode().setOnClickListener(new PointHeaderClickListener2(this, balanceHeader));
        balanceHeader.getEditPointCard().setOnClickListener(new PointHeaderClickListener2(this, balanceHeader));
        // One listener instance serves both the show and the hide icon of the card.
        View.OnClickListener cardToggle = new PointFragment$9(this);
        balanceHeader.IV_showPointCard.setOnClickListener(cardToggle);
        balanceHeader.IV_hidePointCard.setOnClickListener(cardToggle);
        // Posted rather than run now, so the task runs after the layout pass and the layout has
        // its size.
        pointsLayout.post(new PointLayoutTask(pointsLayout));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched on every resume, not only on first creation.
        reloadData();
        // The first periodic refresh comes 4000 ms after the resume.
        handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
    }

    @Override
    public void onPause() {
        // Only refreshTask is removed here; other posts, such as the header refresher, may still
        // run until onDestroyView.
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message on this handler, including
        // refreshTask and PointHeaderRefresher posts.
        handler.removeCallbacksAndMessages(null);
        if (cardController != null) {
            cardController.release();
        }
        dialogHelper.dismissDialog();
        super.onDestroyView();
    }

    /** The activity that hosts the tab, or null once the fragment is detached. */
    public FragmentActivity getHostActivity() {
        return (FragmentActivity) getActivity();
    }

    /** Starts an activity; a target that is not installed is ignored. */
    public void startActivitySafely(Intent intent) {
        // When no activity can handle the intent, the exception's message is shown through
        // dialogHelper instead of the error propagating.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            dialogHelper.showMessage(e.getMessage());
        }
    }

    /** Fetches the balance and the voucher store again. */
    public void reloadData() {
        // Without a network the snapshot shows its offline state and neither the controller nor
        // the balance is asked for data.
        if (!AppUtils2.isNetworkAvailable()) {
            snapshotView.showNetUnavailable();
            return;
        }
        snapshotView.showLoading();
        cardController.requestInitialData();
        refreshBalance();
    }

    private void refreshBalance() {
        cardController.refreshBalance();
        // The header update is queued after the controller call, so it runs on a later pass of the
        // main thread.
        handler.post(new PointHeaderRefresher(this, balanceHeader));
    }

    /** Shows a message dialog on the page. */
    private void showMessageDialog(String title, String message, String detail, boolean cancelable, boolean flag) {
        // A fragment that is not attached has no activity to build a dialog on, so the call does
        // nothing.
        if (!isAdded()) {
            return;
        }
        // A non-empty detail is appended on a new line: message "A" and detail "B" give "A\nB".
        // The dialog is cancelable when either cancelable or flag is true.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(detail != null && !detail.isEmpty() ? message + "\n" + detail : message)
                .setCancelable(cancelable || flag)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void onHeaderClick(PointFragment fragment, PointBalanceHeader header, View view) {
        // Compared by identity with the header's edit-card view; any other view, such as the QR
        // code, falls through to a balance refresh.
        if (view == header.getEditPointCard()) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setItems(R.array.point_card_edit_options, new PointHeaderClickListener(fragment, header))
                    .show();
        } else {
            fragment.refreshBalance();
        }
    }

    /** The member card options: 0 takes a picture of the card, any other clears it. */
    public static void onBalanceHeaderDialogClick(PointFragment fragment, PointBalanceHeader header,
                                                  DialogInterface dialog, int which) {
        dialog.dismiss();
        // Option 0 makes a new image file for the card; any other index clears the stored path and
        // removes the card picture. For example, which = 1 clears it.
        if (which == 0) {
            fragment.cardController.createImageFile();
        } else {
            fragment.cardController.clearImagePath();
            header.getCardBg().setImageDrawable(null);
        }
    }

    public static void refreshBalanceHeader(PointFragment fragment, PointBalanceHeader header) {
        // Shows the header and ends the snapshot's loading state together.
        header.setVisibility(View.VISIBLE);
        fragment.snapshotView.hideLoading();
    }

    public static void handleResult(PointFragment fragment, boolean ok) {
        if (ok) {
            fragment.snapshotView.showContent();
        } else {
            fragment.snapshotView.showNetworkError();
        }
    }

    public static void handleBundle(PointFragment fragment, Bundle bundle) {
        // A null bundle keeps the current arguments, but the data is reloaded either way.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        fragment.reloadData();
    }

    public static void handleText(PointFragment fragment, String text) {
        fragment.balanceHeader.getNowPoint().setText(text);
    }

    public static void performUpdate(PointFragment fragment) {
        fragment.reloadData();
    }

    public static void updatePoint(PointFragment fragment, int pageIndex, int cardType, String title, String message,
                                   String extra) {
        // The balance text arrives as message; title and extra are used only for the dialog below.
        fragment.balanceHeader.setBalance(message, cardType);
        // A dialog appears only when extra has text, and then it shows title and extra and can be
        // cancelled.
        if (extra != null && !extra.isEmpty()) {
            fragment.showMessageDialog(title, extra, null, true, false);
        }
    }

    public static void showDialog(PointFragment fragment, String title, String message, String code, boolean flag,
                                  String note) {
        // The note becomes the dialog's second line and flag decides whether it can be cancelled.
        fragment.showMessageDialog(title, message, note, flag, false);
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The CHT product entry. */
    public static void handleClick(PointFragment fragment, View view) {
        fragment.startActivitySafely(ChtProductActivity.createIntent(fragment.getActivity()));
    }

    /** The voucher store entry. */
    public static void handleAltClick(PointFragment fragment, View view) {
        fragment.startActivitySafely(VoucherStoreActivity.createIntent(fragment.getActivity()));
    }

    public static void onFragmentClick(PointFragment fragment, View view) {
        fragment.reloadData();
    }

    public static void onFragmentTap(PointFragment fragment, View view) {
        fragment.refreshBalance();
    }

    public static void handleFragmentClick(PointFragment fragment, View view) {
        // Forces the loading state first; without a network, reloadData then replaces it with the
        // offline state.
        fragment.snapshotView.showLoading();
        fragment.reloadData();
    }

    public static void onFragmentViewClick(PointFragment fragment, View view) {
        // Same target as handleAltClick: the voucher store.
        handleAltClick(fragment, view);
    }

    /** Spreads the point entries over the layout once it has its size. */
    public static void layoutPoints(RelativeLayout layout) {
        layout.requestLayout();
    }

    public static void updateLayout(RelativeLayout layout) {
        // Redraws with the current size, then asks for a new measure and layout pass.
        layout.invalidate();
        layout.requestLayout();
    }

    // Accessors for the inner classes

    static ToolbarUtils access$2300(PointFragment fragment) {
        return fragment.toolbarUtils;
    }

    static void access$3300(PointFragment fragment) {
        fragment.refreshBalance();
    }

    static void access$3400(PointFragment fragment, String title, String message, String detail, boolean cancelable,
                            boolean flag) {
        fragment.showMessageDialog(title, message, detail, cancelable, flag);
    }

    static PointBalanceHeader access$3500(PointFragment fragment) {
        return fragment.balanceHeader;
    }

    /** The host's toolbar, or null when the host has none. */
    static AppToolbar access$3600(PointFragment fragment) {
        FragmentActivity host = fragment.getHostActivity();
        // The cast throws if the view under R.id.toolbar is not an AppToolbar; a layout without
        // that id yields null.
        return host == null ? null : (AppToolbar) host.findViewById(R.id.toolbar);
    }

    static Handler access$3700(PointFragment fragment) {
        return fragment.handler;
    }

    static VoucherStoreSnapshotView access$3800(PointFragment fragment) {
        return fragment.snapshotView;
    }
}
