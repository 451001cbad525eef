/*
 * Asks the user to allow a partner's query. The request text from the extras is shown, and each of
 * two buttons gets a click listener. onAgreeClick ends the screen with RESULT_OK and a copy of the
 * incoming extras, so the caller gets the request back. onRejectClick ends it with RESULT_CANCELED
 * and no data.
 */
package tw.com.galvonex.easyhami.third_party_query;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.core.AgreeClickListener;
import app.core.BaseActivity2;

import tw.com.galvonex.easyhami.R;

/**
 * Asks the user whether a partner app may query the wallet: shows the request and answers
 * RESULT_OK when the user agrees, RESULT_CANCELED when the user rejects.
 */
public class ThirdPartyAgreeActivity extends BaseActivity2 {

    public static final String EXTRA_REQUEST = "request";

    View mRequestContent;
    Button mAgree;
    Button mReject;

    public static Intent createIntent(Context context, String request) {
        return new Intent(context, ThirdPartyAgreeActivity.class).putExtra(EXTRA_REQUEST, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_party_agree);
        ButterKnife.bind(this);
        String request = getIntent().getStringExtra(EXTRA_REQUEST);
        // The content is written only when the view is a TextView; a missing request or another
        // view type leaves the layout's own content.
        if (request != null && mRequestContent instanceof TextView) {
            ((TextView) mRequestContent).setText(request);
        }
        mAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAgreeClick(ThirdPartyAgreeActivity.this, view);
            }
        });
        // The reject listener is built from this activity, not as an inline class like the agree
        // button's.
        mReject.setOnClickListener(new AgreeClickListener(this));
    }

    static void onAgreeClick(ThirdPartyAgreeActivity activity, View view) {
        // putExtras(Intent) copies the starting intent's extras into the reply.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtras(activity.getIntent()));
        activity.finish();
    }

    public static void onRejectClick(ThirdPartyAgreeActivity activity, View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
