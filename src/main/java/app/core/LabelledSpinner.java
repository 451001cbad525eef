package app.core;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.galvonex.easyhami.R;

/**
 * A spinner with a label above it. The label takes the primary colour while the spinner has the
 * focus, and each chosen item is reported to the {@link ResultCallback}.
 */
public class LabelledSpinner extends LinearLayout implements AdapterView.OnItemSelectedListener {

    /** Told of the item that was chosen in the spinner. */
    public interface ResultCallback {
        void onItemSelected(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id);
    }

    private final TextView label;
    private final AppCompatSpinner spinner;
    private ResultCallback callback;

    public LabelledSpinner(Context context) {
        this(context, null);
    }

    public LabelledSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        spinner = new AppCompatSpinner(context);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner.setOnItemSelectedListener(this);
        setFocusState(false);
    }

    public AppCompatSpinner getSpinner() {
        return spinner;
    }

    public void setOnItemChosenListener(ResultCallback callback) {
        this.callback = callback;
    }

    /** Colours the label to show whether the spinner has the focus. */
    public void setFocusState(boolean focused) {
        label.setTextColor(ContextCompat.getColor(getContext(), focused ? R.color.colorPrimary : R.color.gray));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View itemView, int position, long id) {
        if (callback != null) {
            callback.onItemSelected(this, adapterView, itemView, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
