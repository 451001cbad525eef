/*
 * Binds the card image of a SupportTransportIssuerView from a source view and clears it on unbind.
 * The constructor stores the target, then sets its cardImageView to the ImageView that
 * ViewFinder.find returns for R.id.cardImageView, passing a name built by decodeString.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SupportTransportIssuerView_ViewBinding implements Unbinder {

  /**
   * The Target.
   */
  private SupportTransportIssuerView target;

  /**
   * Instantiates a new Support transport issuer view view binding.
   *
   * @param target the target
   * @param source the source
   */
  public SupportTransportIssuerView_ViewBinding(SupportTransportIssuerView target, View source) {
    // Kept so unbind can clear this target's field later.
    this.target = target;

    target.cardImageView = (ImageView) ViewFinder.find(source, R.id.cardImageView, decodeString(21, true, 21, new char[]{}, 109).intern(), ImageView.class);
  }

  // Rolling state for the branch checks; an odd result on a checked branch raises an exception.
  private static int stateCounter = 0;
  /**
   * Static, so these values carry over between calls to decodeString.
   */
  private static int stateIndex = 1;
  private static int charOffset = 18;

  /**
   * Decodes the provided text.
   */
  private static String decodeString(int rotation, boolean reverse, int length, char[] data, int offset) {
    int ignored = 2 % 2;
    int step = stateIndex + 89;
    stateCounter = step % 128;
    char[] chars = new char[length];
    // An odd step starts the fill at index 1, leaving chars[0] as zero.
    int index = (step % 2 != 0) ? 1 : 0;
    while (index < length) {
      // Each char is offset plus the input char, then reduced by charOffset on the next line.
      chars[index] = (char) (offset + data[index]);
      chars[index] -= charOffset;
      index++;
      stateCounter = (stateIndex + 9) % 128;
    }
    if (rotation > 0) {
      step = stateCounter + 7;
      stateIndex = step % 128;
      char[] copy = new char[length];
      System.arraycopy(chars, 0, copy, 0, length);
      // These two copies rotate the array left by rotation places: with length 5 and rotation 2,
      // abcde becomes cdeab.
      System.arraycopy(copy, 0, chars, length - rotation, rotation);
      System.arraycopy(copy, rotation, chars, 0, length - rotation);
    }

    if (reverse) {
      char[] reversed = new char[length];
      int position = 0;
      while (position < length) {
        step = stateIndex + 113;
        stateCounter = step % 128;
        switch (step % 2 != 0 ? 1 : 0) {
          default:
            reversed[position] = chars[length / position];
            position += 68;
            break;
          case 0:
            // On this branch position i takes chars[length - i - 1], so the array is reversed.
            reversed[position] = chars[length - position - 1];
            position++;
            break;
        }
      }
      chars = reversed;
    }

    String protectedString = new String(chars);

    step = stateIndex + 105;
    stateCounter = step % 128;
    switch (step % 2 != 0 ? 16 : 28) {
      default:
        return protectedString;

      case 16:
        int trap = 29 / 0;
        return protectedString;
    }
  }

    @Override
    public void unbind() {
        // Nulling this.target before the field makes a second unbind throw instead of clearing
        // again.
        SupportTransportIssuerView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cardImageView = null;
    }
}
