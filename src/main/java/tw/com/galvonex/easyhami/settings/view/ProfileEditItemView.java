package tw.com.galvonex.easyhami.settings.view;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

/**
 * One editable field of the profile: a text field inside a layout that shows its label and
 * errors.
 */
public class ProfileEditItemView extends LinearLayout {

    EditText editText;
    TextInputLayout textInputLayout;

    public ProfileEditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_profile_edit_item, this);
        ButterKnife.bind(this);
    }
}
