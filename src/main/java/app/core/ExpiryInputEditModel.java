package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.ExpiryInputItemView;

/**
 * The list model of the expiry field (an {@link ExpiryInputItemView}): its hint, the expiry text
 * (e.g. "12/25") and its listener.
 */
public class ExpiryInputEditModel extends EpoxyModel<ExpiryInputItemView> {

    private int hint;
    private String text;
    private BufferWriter listener;
    private boolean required;

    public ExpiryInputEditModel setHint(int hint) {
        this.hint = hint;
        return this;
    }

    /** The expiry shown in the field. */
    public ExpiryInputEditModel setTag(CharSequence text) {
        this.text = text == null ? null : text.toString();
        return this;
    }

    public ExpiryInputEditModel setEditListener(BufferWriter listener) {
        this.listener = listener;
        return this;
    }

    public ExpiryInputEditModel setRequired(boolean required) {
        this.required = required;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_input_edit_item;
    }

    /** The view builds itself, so its type is told apart by this class. */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected View buildView(ViewGroup parent) {
        return new ExpiryInputItemView(parent.getContext(), null);
    }

    @Override
    public void bind(ExpiryInputItemView view) {
        view.setHint(hint);
        view.setText(text == null ? null : new StringBuffer(text));
        view.setEditTextListener(listener);
        view.setRequired(required);
    }
}
