/*
 * A FrameLayout header for a transaction record section, showing a title from a string resource, a
 * show-more icon whose visibility callers set, and a clickable title row. Construction inflates
 * the layout and binds the three child views, after which the setters can be used.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class TransactionRecordTitleBackView extends FrameLayout {
 @BindView(R.id.titleTextView) TextView titleTextView;
 @BindView(R.id.transactionTitleLayout) LinearLayout transactionTitleLayout;
 @BindView(R.id.showMoreImageView) ImageView showMoreImageView;

  public TransactionRecordTitleBackView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(attrs);
  }

  private void initViews(AttributeSet attrs) {
    inflate(getContext(), R.layout.view_transaction_record_title_back, this);
    // Binding must come after inflating so the three ids resolve among the newly added children.
    ButterKnife.bind(this);
  }
  public void setTitle(int titleId) {
    titleTextView.setText(titleId);
  }
  public void setShowMoreVisibility(int type) {
    // type goes straight to setVisibility, so callers pass View.VISIBLE, View.INVISIBLE or
    // View.GONE.
    showMoreImageView.setVisibility(type);
  }
 public void setOnClickShowMoreListener(View.OnClickListener listener) {
    // The listener is set on the whole title row rather than the icon, so a tap anywhere on that
    // row triggers it.
    transactionTitleLayout.setOnClickListener(listener);
  }
}
