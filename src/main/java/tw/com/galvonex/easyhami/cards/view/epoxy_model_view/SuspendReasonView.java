package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class SuspendReasonView extends LinearLayout {

  // Rolling state for the branch checks; a failing check calls into a null reference.
  private static int stateCounter = 0;
  private static int stateIndex = 1;

  /**
   * The Reason text view.
   */
  @BindView(R.id.reasonTextView)
  TextView reasonTextView;

  /**
   * The Option button.
   */
  @BindView(R.id.optionButton)
  Button optionButton;

  /**
   * Instantiates a new Suspend reason view.
   *
   * @param context the context
   * @param attrs the attrs
   */
  public SuspendReasonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(attrs);
  }

  /**
   * Initialize the view
   *
   * @param attrs attribute list
   */
  private void initView(AttributeSet attrs) {
    int ignored = 2 % 2;
    int step = stateIndex + 119;
    stateCounter = step % 128;
    inflate(getContext(), R.layout.view_card_suspend_reason, this);
    if (step % 2 != 0) {
      ((SuspendReasonView) null).superHashCode();
    }
    step = stateCounter + 90 - 1;
    stateIndex = step % 128;
    ButterKnife.bind(this);
    if (step % 2 == 0) {
      ((SuspendReasonView) null).superHashCode();
    }

    step = stateCounter + 91;
    stateIndex = step % 128;
  }

  /**
   * Sets the reason text.
   *
   * @param currentReason the reason text
   */
  public void setReason(String currentReason) {
    int ignored = 2 % 2;
    int step = ((stateCounter | 29) << 1) - (stateCounter ^ 29);
    stateIndex = step % 128;
    switch (step % 2 == 0 ? 0 : 1) {
      default:
        reasonTextView.setText(currentReason);
        break;
      case 0:
        reasonTextView.setText(currentReason);
        ((SuspendReasonView) null).superHashCode();
        break;
    }
  }

  /**
   * Sets option button.
   *
   * @param optionTitle the option title
   */
  public void setOptionButton(String optionTitle) {
    int ignored = 2 % 2;
    int step = (stateCounter ^ 1) + ((stateCounter & 1) << 1);
    stateIndex = step % 128;
    optionButton.setText(optionTitle);

    step = (stateCounter & 41) + (stateCounter | 41);
    stateIndex = step % 128;
    if (step % 2 == 0) {
      ((SuspendReasonView) null).superHashCode();
    }
  }

  /**
   * Sets option visible.
   *
   * @param visibility whether the option button is shown
   */
  public void setOptionVisible(boolean visibility) {
    int ignored = 2 % 2;
    int step = stateCounter + 27;
    stateIndex = step % 128;
    if (!visibility) {
      optionButton.setVisibility(View.GONE);

      step = ((stateIndex | 91) << 1) - (stateIndex ^ 91);
      stateCounter = step % 128;
      return;
    }
    step = stateCounter + 45;
    stateIndex = step % 128;
    optionButton.setVisibility(View.VISIBLE);

    step = ((stateCounter | 85) << 1) - (stateCounter ^ 85);
    stateIndex = step % 128;
  }

  /**
   * Sets option click listener.
   *
   * @param onClickListener the on click listener
   */
  public void setOptionClickListener(final OnClickListener onClickListener) {
    int ignored = 2 % 2;
    int step = (stateIndex ^ 87) + ((stateIndex & 87) << 1);
    stateCounter = step % 128;
    optionButton.setOnClickListener(onClickListener);

    step = (stateIndex ^ 89) + ((stateIndex & 89) << 1);
    stateCounter = step % 128;
    if (step % 2 != 0) {
      int trap = 87 / 0;
    }
  }

  /**
   * Calls the superclass hash code; invoked on a null reference by the branch checks.
   */
  private int superHashCode() {
    return super.hashCode();
  }

}
