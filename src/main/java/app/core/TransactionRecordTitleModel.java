/*
 * Epoxy row model that binds a title resource and an optional show-more listener to its view,
 * hiding the control when the listener is null. Setters go through onMutation so Epoxy can catch
 * writes after the model was added, and each returns this for chaining.
 */
package app.core;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.TransactionRecordTitleView;

/**
 * The Epoxy model of a {@link TransactionRecordTitleView}: a section title and its "show more" action, shown only
 * when a listener is set.
 */
public class TransactionRecordTitleModel extends EpoxyModel<TransactionRecordTitleView> {
    private int titleRes;
    private View.OnClickListener showMoreListener;

    public TransactionRecordTitleModel withTitleRes(int titleRes) {
        onMutation();
        this.titleRes = titleRes;
        return this;
    }

    public TransactionRecordTitleModel withShowMoreListener(View.OnClickListener listener) {
        onMutation();
        this.showMoreListener = listener;
        return this;
    }

    /**
     * Same effect as withShowMoreListener, offered under the name of the view's own setter.
     */
    public TransactionRecordTitleModel withOnClickShowMoreListener(View.OnClickListener listener) {
        return withShowMoreListener(listener);
    }

    public TransactionRecordTitleModel withId(long id) {
        id(id);
        return this;
    }

    @Override
    public void bind(TransactionRecordTitleView view) {
        view.setTitle(titleRes);
        view.setOnClickShowMoreListener(showMoreListener);
        // A null listener means GONE, so the row collapses the control's space instead of leaving
        // a blank gap.
        view.setShowMoreVisibility(showMoreListener != null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_transaction_record_title;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TransactionRecordTitleModel) || !super.equals(other)) {
            return false;
        }
        TransactionRecordTitleModel that = (TransactionRecordTitleModel) other;
        // Listeners are compared only by presence: two models with different non-null listeners
        // are equal, and hashCode below matches that by adding 1 or 0.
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
