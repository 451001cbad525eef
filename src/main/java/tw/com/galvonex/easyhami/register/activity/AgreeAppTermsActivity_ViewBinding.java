/*
 * Connects AgreeAppTermsActivity to its two term views, its "check all" box and its send button,
 * and routes a send click to onViewClicked. The send button is looked up once and used both for
 * the field and for the listener. That view is kept in sendButtonView so unbind can detach the
 * listener as well as clear the fields.
 */
package tw.com.galvonex.easyhami.register.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.MoreLineTermCheckBoxItemView;

/** Binds the views of AgreeAppTermsActivity and its send button's click, as ButterKnife does. */
public class AgreeAppTermsActivity_ViewBinding implements Unbinder {
    private AgreeAppTermsActivity target;
    /**
     * Holds the button that got the click listener, so unbind can remove it; it is null after
     * unbind.
     */
    private View sendButtonView;

    /**
     * Searches the window's decor view, so the content view must already be set when this runs.
     */
    public AgreeAppTermsActivity_ViewBinding(AgreeAppTermsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgreeAppTermsActivity_ViewBinding(final AgreeAppTermsActivity target, View source) {
        this.target = target;
        target.appTermsView = Utils.findRequiredViewAsType(source, R.id.appTermsView, "field 'appTermsView'", MoreLineTermCheckBoxItemView.class);
        target.userTermsView = Utils.findRequiredViewAsType(source, R.id.userTermsView, "field 'userTermsView'", MoreLineTermCheckBoxItemView.class);
        target.checkAllTerms = Utils.findRequiredViewAsType(source, R.id.checkAllTerms, "field 'checkAllTerms'", CheckBox.class);
        // The description names both the field and the method, since a missing button breaks both.
        View view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'onViewClicked'");
        // Checks that the found view is a Button before storing it in the field.
        target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", Button.class);
        sendButtonView = view;
        // The debouncing listener drops further clicks that arrive before the main thread moves
        // on, so a quick double tap sends once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AgreeAppTermsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.appTermsView = null;
        target.userTermsView = null;
        target.checkAllTerms = null;
        target.sendButton = null;
        // Detaching the listener stops the button from calling into an activity whose bindings are
        // gone.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
