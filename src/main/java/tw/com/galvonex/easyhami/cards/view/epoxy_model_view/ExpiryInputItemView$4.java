package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;

import app.core.ContainerHolder;
import app.core.Dispatcher2;

import tw.com.galvonex.easyhami.R;

/**
 * Attached by setEditTextListener: a required field left empty shows its error when it loses
 * focus, and every focus change is sent on with the field's container, as in InputItemView.
 */
class ExpiryInputItemView$4 implements View.OnFocusChangeListener {
    final ExpiryInputItemView itemView;

    ExpiryInputItemView$4(ExpiryInputItemView expiryInputItemView) {
        this.itemView = expiryInputItemView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (itemView.required && !hasFocus && itemView.editText.getText().length() == 0) {
            itemView.textInputLayout.setErrorEnabled(true);
            itemView.textInputLayout.setError(itemView.getContext().getString(R.string.required));
        }
        ContainerHolder holder = new ContainerHolder();
        holder.setVisible(hasFocus);
        holder.setContainer(itemView.linearLayout);
        Dispatcher2.getInstance().dispatch(holder);
    }
}
