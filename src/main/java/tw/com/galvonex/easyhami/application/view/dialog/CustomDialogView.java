/*
 * Inflates the dialog layout into this LinearLayout and binds its icon, text and check box; each
 * setter then changes just one of those views.
 */
package tw.com.galvonex.easyhami.application.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.core.CheckBoxView;

import tw.com.galvonex.easyhami.R;

/**
 * The body of the app's message dialogs: an icon, the message and an optional "don't show again"
 * check box.
 */
public class CustomDialogView extends LinearLayout {

    /**
     * Left non-private so ButterKnife's generated binding can assign them; they stay null until
     * bind runs in the constructor.
     */
    ImageView iconView;
    TextView descTextView;
    CheckBoxView checkBox;

    public CustomDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated first, because bind looks the views up among these children.
        inflate(context, R.layout.view_custom_dialog, this);
        ButterKnife.bind(this);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDesc(CharSequence desc) {
        descTextView.setText(desc);
    }

    public void setCheckboxVisible(boolean visible) {
        checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
