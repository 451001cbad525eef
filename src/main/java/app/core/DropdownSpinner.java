package app.core;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text field that is filled by choosing from a drop-down list: a click opens the whole list of
 * its adapter, and the chosen item becomes the text. It can't be typed into.
 */
public class DropdownSpinner extends AppCompatAutoCompleteTextView implements View.OnClickListener {

    public DropdownSpinner(Context context) {
        this(context, null);
    }

    public DropdownSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_NULL);
        setKeyListener(null);
        setCursorVisible(false);
        super.setOnClickListener(this);
    }

    /** The whole list is shown, whatever the text. */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (getAdapter() != null) {
            showDropDown();
        }
    }
}
