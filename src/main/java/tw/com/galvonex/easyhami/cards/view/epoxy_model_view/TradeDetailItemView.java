/*
 * A LinearLayout row with a title and a subtitle, where the title comes from a string resource and
 * the subtitle's color from a color resource. The constructor inflates the layout and binds both
 * TextViews, so the setters can be used once the view is constructed.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ColorResolver;

import tw.com.galvonex.easyhami.R;

public class TradeDetailItemView extends LinearLayout {
  @BindView(R.id.titleTextView) TextView titleTextView;
  @BindView(R.id.subtitleTextView) TextView subtitleTextView;

  public TradeDetailItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(attrs);
  }

  private void initViews(AttributeSet attrs) {
    inflate(getContext(), R.layout.view_cards_epoxy_trade_detail_item, this);
    // Binding has to follow inflation, because the bound ids exist only after the layout is
    // attached as children of this view.
    ButterKnife.bind(this);
  }

  public void setTitle(int titleId) {
    // TextView.setText(int) treats titleId as a string resource id, not as a number to print.
    titleTextView.setText(titleId);
  }

  public void setSubtitle(String subtitle) {
    subtitleTextView.setText(subtitle);
  }

  public void setSubtitleColor(int subtitleColorId) {
    // The argument is a color resource id, resolved through ColorResolver with this view's context
    // before it is applied.
    subtitleTextView.setTextColor(ColorResolver.getColor(getContext(), subtitleColorId));
  }
}
