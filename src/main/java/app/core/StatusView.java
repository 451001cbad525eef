/*
 * Wraps inflated content in a FrameLayout with an extra vertical panel holding a spinner, picture,
 * title, description and retry button. Every show call fills and reveals that panel and hides the
 * other children, and showContent reverses this. The three State objects only store what their
 * setters get, so a change takes effect on the next showEmpty, showError or initialize call.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a list's content (its children in the layout) and, over it, the state of the list:
 * loading, empty, error or no network, each with a picture, a title, a description and an
 * optional retry button.
 */
public class StatusView extends FrameLayout {
    private final LinearLayout panel;
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final Button retryButton;

    private final State empty = new State();
    private final State error = new State();
    private final State network = new State();

    /** A configured state: picture, title and description resources (-1 for none), retry. */
    private static final class State {
        /**
         * -1 means none: text turns it into null, and showPanel then hides the matching view.
         */
        int image = -1;
        int title = -1;
        int description = -1;
        boolean retry;
    }

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The panel is built but not attached, because XML children are added after the
        // constructor runs and attaching it now would leave it beneath them.
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        descriptionView = new TextView(context);
        descriptionView.setGravity(Gravity.CENTER);
        retryButton = new Button(context);
        retryButton.setText(android.R.string.ok);
        panel.addView(progressBar);
        panel.addView(imageView);
        panel.addView(titleView);
        panel.addView(descriptionView);
        panel.addView(retryButton);
        // Hidden until a show call, so a freshly inflated view shows its content.
        panel.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaching after inflation makes the panel the last child, which FrameLayout draws over
        // the content.
        addPanel();
    }

    private void addPanel() {
        // The guard lets showPanel call this on every show and covers views built in code, where
        // onFinishInflate never runs; adding a view that already has a parent would throw.
        if (panel.getParent() == null) {
            addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != panel) {
                // INVISIBLE rather than GONE keeps the content in layout, so its size still counts
                // while the panel covers it.
                child.setVisibility(visible ? VISIBLE : INVISIBLE);
            }
        }
    }

    private void showPanel(boolean loading, int image, CharSequence title, CharSequence description, boolean retry) {
        addPanel();
        setVisibility(VISIBLE);
        setContentVisible(false);
        // The spinner shows only while loading, which is how hideLoading tells loading apart from
        // the other states.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        imageView.setVisibility(image != -1 ? VISIBLE : GONE);
        if (image != -1) {
            imageView.setImageResource(image);
        }
        titleView.setVisibility(title != null ? VISIBLE : GONE);
        titleView.setText(title);
        descriptionView.setVisibility(description != null ? VISIBLE : GONE);
        descriptionView.setText(description);
        retryButton.setVisibility(retry ? VISIBLE : GONE);
        panel.setVisibility(VISIBLE);
    }

    private CharSequence text(int res) {
        return res != -1 ? getContext().getText(res) : null;
    }

    private void showState(State state) {
        showPanel(false, state.image, text(state.title), text(state.description), state.retry);
    }

    private static void set(State state, int image, int title, int description, boolean retry) {
        state.image = image;
        state.title = title;
        state.description = description;
        state.retry = retry;
    }

    public void setEmptyDataView(int image, int title, int description, boolean retry) {
        set(empty, image, title, description, retry);
    }

    public void setErrorView(int image, int title, int description, boolean retry) {
        set(error, image, title, description, retry);
    }

    public void setNetworkUnavailableView(int image, int title, int description, boolean retry) {
        set(network, image, title, description, retry);
    }

    public void setRetryButtonOnClickListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    /** Shows loading, or the no-network state when the device is offline. */
    public void initialize() {
        // A missing ConnectivityManager counts as offline, as does no active network or one that
        // is not connected; only a connected network leads to loading.
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            showState(network);
        } else {
            showLoading();
        }
    }

    public void showLoading() {
        showPanel(true, -1, null, null, false);
    }

    /** Ends loading: the content shows unless another state has replaced the loading one. */
    public void hideLoading() {
        // A visible panel with a visible spinner means loading is still current, so the content
        // comes back. After showError the spinner is already GONE and the error stays; after
        // showContent or hide the panel is GONE and only the spinner is reset.
        if (panel.getVisibility() == VISIBLE && progressBar.getVisibility() == VISIBLE) {
            showContent();
        } else {
            progressBar.setVisibility(GONE);
        }
    }

    public void showCompleted() {
        hideLoading();
    }

    public void showContent() {
        setVisibility(VISIBLE);
        panel.setVisibility(GONE);
        setContentVisible(true);
    }

    public void refresh() {
        showContent();
        requestLayout();
    }

    public void reset() {
        showContent();
    }

    public void showEmpty() {
        showState(empty);
    }

    public void showEmptyView() {
        showState(empty);
    }

    public void showError() {
        showState(error);
    }

    /**
     * Takes texts rather than resource ids: a null title or description hides that view, and image
     * -1 hides the picture.
     */
    public void showError(int image, String title, String description, boolean retry) {
        showPanel(false, image, title, description, retry);
    }

    public void showNotice(int image, String title, String description, boolean retry) {
        showPanel(false, image, title, description, retry);
    }

    public void hide() {
        // Hides the whole view, content included; a later show call or showContent makes it
        // VISIBLE again.
        setVisibility(GONE);
    }
}
