package app.core;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/** The pay button of a bank account row; it carries the kind of payment that it starts. */
public class GoPayButton extends AppCompatButton {
    private String type;

    public GoPayButton(Context context) {
        super(context);
    }

    public GoPayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
