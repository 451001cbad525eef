/*
 * Fragment showing push messages in two tabs, public and private, whose lists are read from the
 * ApiClient5 singleton. onResume starts a fetch when ApiClient5 validates, with a
 * DiscountFeeViewTask receiving the callbacks. Every redraw goes through postUiUpdate, which posts
 * a RefreshRunnable2 to the main looper instead of drawing in place. The attached flag is set in
 * onAttach and cleared in onDetach. Both the callbacks and the list display check it before
 * touching views. Tab taps reach the private click handlers through the static bridge methods at
 * the end.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import tw.com.galvonex.easyhami.R;

public class PushInboxFragment extends Fragment {
    TextView leftTextView;
    TextView rightTextView;
    View leftLine;
    View rightLine;
    TextView noMsgView;
    RecyclerView recyclerView;

    private PushInboxAdapter adapter;
    private boolean privateMode;
    /**
     * True only between onAttach and onDetach; guards every path that would use getActivity or the
     * views after detachment.
     */
    boolean attached;

    /**
     * Shared with DiscountFeeViewTask, which dismisses its dialog or reports failures through it.
     */
    DialogPresenter presenter = new DialogPresenter();

    /**
     * Key and char table read only by decodeString(int, char, int).
     */
    private static long decodeKey = -7864652680611937668L;
    private static char[] encodedChars = {};

    public static PushInboxFragment newInstance() {
        PushInboxFragment fragment = new PushInboxFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so a callback that arrives during detachment already sees
        // false.
        attached = false;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Dismisses any dialog still showing so it does not outlive the fragment.
        presenter.dismissDialog();
        super.onDestroy();
    }

    /**
     * The mode changes at once, but the tabs are redrawn later, when the posted refresh runs on
     * the main thread.
     */
    public void setPrivateMode(boolean pm) {
        privateMode = pm;
        postUiUpdate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pushinbox, container, false);
        noMsgView = (TextView) view.findViewById(R.id.textviewNoMsg);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        leftLine = view.findViewById(R.id.leftLine);
        rightLine = view.findViewById(R.id.rightLine);
        leftTextView = (TextView) view.findViewById(R.id.leftTextView);
        rightTextView = (TextView) view.findViewById(R.id.rightTextView);
        // Set up click listeners for the tabs
        leftTextView.setOnClickListener(new ButtonClickListener(this));
        rightTextView.setOnClickListener(new ActionClickListener(this));
        return view;
    }

    private void onPublicClick(View v) {
        // Acts only on a real switch, so tapping the tab that is already selected neither redraws
        // nor sends a tracking event.
        if (privateMode) {
            privateMode = false;
            postUiUpdate();
            CardTracker.reportCardEvent(R.string.page_tracking_notification_category,
                    R.string.page_tracking_notification_msg_type_public);
        }
    }

    private void onPrivateClick(View v) {
        if (!privateMode) {
            privateMode = true;
            postUiUpdate();
            CardTracker.reportCardEvent(R.string.page_tracking_notification_category,
                    R.string.page_tracking_notification_msg_type_private);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When validation fails, no fetch starts, but the refresh still runs with whatever lists
        // ApiClient5 already holds.
        if (ApiClient5.getInstance().validate()) {
            registerListener();
        }
        postUiUpdate();
    }

    /**
     * Each call posts a separate refresh, so several calls in a row redraw several times, each
     * after the current main-thread message finishes.
     */
    final void postUiUpdate() {
        Handler handler = new Handler(Looper.getMainLooper());
        RefreshRunnable2 r = new RefreshRunnable2(this);
        handler.post(r);
    }

    /**
     * Picks the list for the current mode and styles the tabs. The active tab's underline gets its
     * accent colour and its text turns white. The inactive tab's underline is white and its text
     * light gray.
     */
    final void updateTabStyle() {
        List<ReportClient> list;
        if (privateMode) {
            list = ApiClient5.getInstance().privateMessages;
            rightLine.setBackgroundColor(ColorResolver.getColor(MainApplication.getInstance().getApplicationContext(),
                    R.color.nt_btn_color2));
            leftLine.setBackgroundColor(ColorResolver.getColor(MainApplication.getInstance().getApplicationContext(),
                    R.color.white));
            rightTextView.setTextColor(ColorResolver.getColor(MainApplication.getInstance().getApplicationContext(),
                    R.color.white));
            leftTextView.setTextColor(ColorResolver.getColor(MainApplication.getInstance().getApplicationContext(),
                    R.color.light_gray));
            // Clear the stored flag once it has been set
            if (SPUtils.getInstance().getBoolean(decodeString(32, '\0', 9).intern(), false)) {
                // The removal repeats each time the private tab is drawn while the flag reads
                // true.
                SPUtils.getInstance().remove(decodeString(32, '\0', 9).intern());
            }
        } else {
            list = ApiClient5.getInstance().publicMessages;
            leftLine.setBackgroundColor(ColorResolver.getColor(MainApplication.getInstance().getApplicationContext(),
                    R.color.nt_btn_color1));
            rightLine.setBackgroundColor(ColorResolver.getColor(MainApplication.getInstance().getApplicationContext(),
                    R.color.white));
            leftTextView.setTextColor(ColorResolver.getColor(MainApplication.getInstance().getApplicationContext(),
                    R.color.white));
            rightTextView.setTextColor(ColorResolver.getColor(MainApplication.getInstance().getApplicationContext(),
                    R.color.light_gray));
        }
        showMessages(list);
    }

    private void registerListener() {
        // Shows the presenter's display before the fetch; DiscountFeeViewTask.onMessage later
        // calls dismissDialog on the same presenter.
        presenter.showOnUiThread(decodeString(9, '\u9d42', 0).intern());
        ApiClient5.getInstance().fetchItems(new DiscountFeeViewTask(this));
    }

    private void showMessages(List<ReportClient> items) {
        // A null list, a missing activity or a detached fragment all lead to the empty-message
        // view; an empty but non-null list still shows the RecyclerView.
        if (items != null && getActivity() != null && attached) {
            // A new adapter is built on every refresh rather than updating the old one.
            adapter = new PushInboxAdapter(getActivity(), items);
            setupRecyclerView();
            recyclerView.setVisibility(View.VISIBLE);
            noMsgView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.GONE);
        noMsgView.setVisibility(View.VISIBLE);
    }

    private void setupRecyclerView() {
        if (getActivity() != null && attached) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Char i is encodedChars[offset + i] XOR (i * decodeKey) XOR key, truncated to 16 bits; for i
     * = 0 the key product is zero, so the first char is just the table entry XOR key.
     */
    private static String decodeString(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Static bridges that let the listener classes in this package reach the private handlers and
     * updateTabStyle.
     */
    static void handlePublicClick(PushInboxFragment fragment, View view) {
        fragment.onPublicClick(view);
    }

    static void refreshTabs(PushInboxFragment fragment) {
        fragment.updateTabStyle();
    }

    static void handlePrivateClick(PushInboxFragment fragment, View view) {
        fragment.onPrivateClick(view);
    }
}
