/*
 * Holds the agree checkboxes and keeps the send button in step with them. onCreate disables
 * sending and posts a PointCardAgreeTermsRunnable. showTerms reveals both terms, handleTerms fills
 * their texts, and every change to a term or to "agree to all" ends in updateSendButton.
 * Unchecking one term also unchecks "agree to all", but checking both terms by hand leaves it as
 * is. Read-more opens the matching terms URL from the intent, and closing answers RESULT_CANCELED.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.PointCardAgreeCheckChangeListener;
import app.core.PointCardAgreeCloseClickListener;
import app.core.PointCardAgreeSwitchListener;
import app.core.PointCardAgreeTermsRunnable;
import app.core.PointCardAgreeToggleListener;
import app.core.PointCardAgreeViewClickListener;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.AllTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.MoreLineTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.WarningView;

/**
 * The terms a point card asks to agree to before it is added: the stored-value (money) terms and
 * the ticket terms. Each can be read in full; the send button is usable once both are checked,
 * and it answers RESULT_OK.
 */
public class PointCardAgreePointCardTermsActivity extends BaseActivity2 {

    /**
     * Extras holding the two terms URLs; read when read-more is tapped and copied into the OK
     * result.
     */
    public static final String EXTRA_MONEY_TERMS_URL = "money_terms_url";
    public static final String EXTRA_TICKET_TERMS_URL = "ticket_terms_url";

    AppToolbar toolbar;
    AllTermCheckBoxItemView checkAllTerms;
    MoreLineTermCheckBoxItemView moneyTermsView;
    MoreLineTermCheckBoxItemView ticketTermsView;
    Button sendButton;
    TextView infoTitle;
    TextView agreeTxt;
    WarningView termsWarningView;

    /**
     * Main-thread handler for the posted setup task; onDestroy clears whatever is still pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ToolbarUtils iconProvider = new ToolbarUtils();

    public static Intent createIntent(Context context, String moneyTermsUrl, String ticketTermsUrl) {
        return new Intent(context, PointCardAgreePointCardTermsActivity.class)
                .putExtra(EXTRA_MONEY_TERMS_URL, moneyTermsUrl)
                .putExtra(EXTRA_TICKET_TERMS_URL, ticketTermsUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_card_agree_terms);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(iconProvider.getCloseIconPrimary());
        toolbar.setNavigationOnClickListener(new PointCardAgreeCloseClickListener(this));
        checkAllTerms.setCheckedChangeListener(new PointCardAgreeCheckChangeListener(this));
        moneyTermsView.setCheckedChangeListener(new PointCardAgreeSwitchListener(this));
        ticketTermsView.setCheckedChangeListener(new PointCardAgreeToggleListener(this));
        moneyTermsView.setOnClickShowMoreListener(new PointCardAgreeViewClickListener(this));
        ticketTermsView.setOnClickShowMoreListener(new PointCardAgreeViewClickListener(this));
        // Both terms start unchecked, so sending starts disabled.
        sendButton.setEnabled(false);
        handler.post(new PointCardAgreeTermsRunnable(this));
    }

    @Override
    protected void onDestroy() {
        // Drops a setup task that has not yet run, so it cannot touch views after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The send button: the terms are agreed to. */
    void onViewClicked() {
        // Copies every extra of the starting intent, the terms URLs included, into the result.
        setResult(Activity.RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }

    private void updateSendButton() {
        // Only the two individual terms count; "agree to all" alone does not enable sending.
        boolean agreed = moneyTermsView.isChecked() && ticketTermsView.isChecked();
        sendButton.setEnabled(agreed);
        // The warning shows exactly when sending is disabled.
        termsWarningView.setVisibility(agreed ? View.GONE : View.VISIBLE);
    }

    /** Shows the two terms, both still unchecked. */
    public static void showTerms(PointCardAgreePointCardTermsActivity activity) {
        activity.moneyTermsView.setVisibility(View.VISIBLE);
        activity.ticketTermsView.setVisibility(View.VISIBLE);
        activity.updateSendButton();
    }

    /** The terms' texts: index 0 is the money terms, any other the ticket terms. */
    public static void handleTerms(PointCardAgreePointCardTermsActivity activity, int index, String title,
                                   String desc) {
        // Index 1, or any other non-zero value, goes to the ticket terms.
        MoreLineTermCheckBoxItemView view = index == 0 ? activity.moneyTermsView : activity.ticketTermsView;
        // A null title or description keeps the view's current text.
        if (title != null) {
            view.setTitle(title);
        }
        if (desc != null) {
            view.setDesc(desc);
        }
    }

    public static void showText(PointCardAgreePointCardTermsActivity activity, String text) {
        activity.agreeTxt.setText(text);
    }

    /** "Read more" of one of the terms opens its full text. */
    public static void onViewClicked(PointCardAgreePointCardTermsActivity activity, View view) {
        // Looks the clicked view up by id inside the money terms view; when nothing matches there,
        // the ticket URL is used.
        boolean money = activity.moneyTermsView.findViewById(view.getId()) == view;
        String url = activity.getIntent().getStringExtra(money ? EXTRA_MONEY_TERMS_URL : EXTRA_TICKET_TERMS_URL);
        // A null title leaves the terms screen's own title.
        activity.startActivity(ShowPointCardTermsActivity.createIntent(activity, null, url));
    }

    /** Checking "agree to all" checks both terms; unchecking it clears both. */
    public static void onAgreeChanged(PointCardAgreePointCardTermsActivity activity, CompoundButton button,
                                      boolean checked) {
        // Sets both terms whichever way the box went, then refreshes the button.
        activity.moneyTermsView.setChecked(checked);
        activity.ticketTermsView.setChecked(checked);
        activity.updateSendButton();
    }

    public static void onSwitchChanged(PointCardAgreePointCardTermsActivity activity, CompoundButton button,
                                       boolean checked) {
        onTermChanged(activity, checked);
    }

    public static void onToggle(PointCardAgreePointCardTermsActivity activity, CompoundButton button, boolean checked) {
        onTermChanged(activity, checked);
    }

    private static void onTermChanged(PointCardAgreePointCardTermsActivity activity, boolean checked) {
        // Only unchecking clears "agree to all", and only if it was checked.
        if (!checked && activity.checkAllTerms.isChecked()) {
            activity.checkAllTerms.setChecked(false);
        }
        activity.updateSendButton();
    }

    public static void onCloseClicked(PointCardAgreePointCardTermsActivity activity, View view) {
        // Closing counts as not agreeing, so the caller gets RESULT_CANCELED.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
