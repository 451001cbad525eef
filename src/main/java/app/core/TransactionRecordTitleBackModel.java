/*
 * Epoxy row model binding a title resource and an optional show-more listener to its view. Each
 * setter calls onMutation before writing, which lets Epoxy catch changes made after the model was
 * added to a controller. Equality and hash cover the title and only whether a listener is set, so
 * replacing one listener with another leaves the model equal for Epoxy's diffing.
 */
package app.core;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.TransactionRecordTitleBackView;

/**
 * The Epoxy model of a {@link TransactionRecordTitleBackView}: a section title and its "show more" action, shown only
 * when a listener is set.
 */
public class TransactionRecordTitleBackModel extends EpoxyModel<TransactionRecordTitleBackView> {
    private int titleRes;
    private View.OnClickListener showMoreListener;

    public TransactionRecordTitleBackModel setTitle(int titleRes) {
        onMutation();
        this.titleRes = titleRes;
        return this;
    }

    public TransactionRecordTitleBackModel setShowMoreListener(View.OnClickListener listener) {
        onMutation();
        this.showMoreListener = listener;
        return this;
    }

    public TransactionRecordTitleBackModel withId(long id) {
        // Sets the Epoxy id, which identifies this row across diffs; returns this so calls can
        // chain.
        id(id);
        return this;
    }

    @Override
    public void bind(TransactionRecordTitleBackView view) {
        view.setTitle(titleRes);
        view.setOnClickShowMoreListener(showMoreListener);
        // Hidden with GONE, not INVISIBLE, so a row without a listener takes no space for the
        // control.
        view.setShowMoreVisibility(showMoreListener != null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_transaction_record_title_back;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TransactionRecordTitleBackModel) || !super.equals(other)) {
            return false;
        }
        TransactionRecordTitleBackModel that = (TransactionRecordTitleBackModel) other;
        return titleRes == that.titleRes && (showMoreListener == null) == (that.showMoreListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + titleRes;
        result = 31 * result + (showMoreListener != null ? 1 : 0);
        return result;
    }
}
