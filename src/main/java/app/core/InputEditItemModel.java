/*
 * Holds the settings of one text input row and applies them to an InputItemView when the list
 * binds it. The setters only store a value and return the model, so calls can be chained while the
 * list is built. Nothing reaches a view until bind copies all six values across.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.InputItemView;

/** The list model of one text field (an {@link InputItemView}): its hint, text, input rules and listener. */
public class InputEditItemModel extends EpoxyModel<InputItemView> {

    private int hint;
    /**
     * bind hands this same StringBuffer object to the view; this model makes no copy of it.
     */
    private StringBuffer text;
    private int inputType;
    private BufferWriter listener;
    private boolean required;
    private int maxLength;

    public InputEditItemModel setHint(int hint) {
        this.hint = hint;
        return this;
    }

    public InputEditItemModel setText(StringBuffer text) {
        this.text = text;
        return this;
    }

    public InputEditItemModel setKeyboardInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public InputEditItemModel setEditTextListener(BufferWriter listener) {
        this.listener = listener;
        return this;
    }

    public InputEditItemModel setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public InputEditItemModel setMaxLength(int maxLength) {
        this.maxLength = maxLength;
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
        // The view is built in code with a null attribute set rather than from XML attributes.
        return new InputItemView(parent.getContext(), null);
    }

    @Override
    public void bind(InputItemView view) {
        // All six fields are pushed on each bind, so a recycled view does not keep a value from a
        // model bound before it; fields never set go across as 0, false or null.
        view.setHint(hint);
        view.setText(text);
        view.setKeyboardInputType(inputType);
        view.setEditTextListener(listener);
        view.setRequired(required);
        view.setMaxLength(maxLength);
    }
}
