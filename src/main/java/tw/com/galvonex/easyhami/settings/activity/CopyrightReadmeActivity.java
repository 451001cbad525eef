/*
 * Shows a notice passed in through the extras. createIntent packs a title and a content text.
 * onCreate binds the views with ButterKnife, gives the toolbar a back arrow, and writes the title
 * into both the toolbar's title text and the heading, with the content below. handleClick finishes
 * the screen.
 */
package tw.com.galvonex.easyhami.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CopyrightReadmeClickListener;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

/**
 * Shows one copyright or licence notice: its title in the toolbar and the heading, its text
 * below.
 */
public class CopyrightReadmeActivity extends BaseActivity2 {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    TextView toolbarTitleTextView;
    AppToolbar toolbar;
    TextView ProductDes;
    TextView ProductDesTitle;

    private final ToolbarUtils iconProvider = new ToolbarUtils();

    public static Intent createIntent(Context context, String title, String content) {
        return new Intent(context, CopyrightReadmeActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_copyright_readme);
        // Binding must come before any use of the four view fields, which stay null until then.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(iconProvider.getBackArrowPrimary());
        toolbar.setNavigationOnClickListener(new CopyrightReadmeClickListener(this));
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing title extra gives null, which a TextView shows as empty text.
        toolbarTitleTextView.setText(title);
        ProductDesTitle.setText(title);
        ProductDes.setText(getIntent().getStringExtra(EXTRA_CONTENT));
    }

    /** The toolbar's back arrow. */
    public static void handleClick(CopyrightReadmeActivity activity, android.view.View view) {
        activity.finish();
    }
}
