/*
 * A LinearLayout compound view that shows a title and an image the user can tap to see more
 * choices. The constructor inflates view_ota_morechoice into the view itself and then lets
 * ButterKnife fill the two annotated fields. This must finish before setTitle or
 * setOnClickShowMoreListener runs, since both call methods on those fields. The static stateIndex
 * and stateCounter are updated on every call and are shared by all instances.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class CreditCardOTAMoreChoiceView extends LinearLayout {
  // State of the opaque branch predicates; stateIndex stays even, stateCounter odd.
  private static int stateIndex = 0;
  private static int stateCounter = 1;
  @BindView(R.id.titleTextView)
  TextView titleTextView;
  @BindView(R.id.showMoreImageView)
  ImageView showMoreImageView;

  public CreditCardOTAMoreChoiceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(attrs);
  }

  private void initViews(AttributeSet attrs) {
    int next = stateCounter + 65;
    stateIndex = next % 128;
    // Passing this as the root attaches the inflated children to this layout, which
    // ButterKnife.bind needs in order to find the IDs on the next line.
    inflate(getContext(), R.layout.view_ota_morechoice, this);
    ButterKnife.bind(this);
    if (next % 2 != 0) {
      int unused = 25 / 0;
    }
  }

  public void setTitle(int textRes) {
    stateCounter = (stateIndex + 53) % 128;
    // textRes is a string resource ID, not the text itself.
    titleTextView.setText(textRes);
    int next = stateCounter + 73;
    stateIndex = next % 128;
    if (next % 2 != 0) {
      int unused = 92 / 0;
    }
  }

  public void setOnClickShowMoreListener(View.OnClickListener onClickListener) {
    stateIndex = (stateCounter + 121) % 128;
    // Any listener set earlier on the image is replaced.
    showMoreImageView.setOnClickListener(onClickListener);
    stateCounter = (stateIndex + 85) % 128;
  }
}
