/*
 * Attaches three views of the agreement screen to fields of the given activity when constructed,
 * and clears them again on unbind. The constructor looks up each view by resource id, hands
 * findRequiredView a string built by the private decode helper, and stores the typed result in the
 * target. Unbind works only once: it drops the target reference and throws if called again. The
 * static counters are updated inside decode but never take part in building its result.
 */
package tw.com.galvonex.easyhami.third_party_query;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class ThirdPartyAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards, which unbind treats as already cleared.
   */
  private ThirdPartyAgreeActivity target;

  public ThirdPartyAgreeActivity_ViewBinding(ThirdPartyAgreeActivity target, View source) {
    this.target = target;
    try {
		// The third argument is the interned output of decode; the false flag means decode skips
		// its reversal step.
		target.mRequestContent = ViewFinder.findRequiredView(source, R.id.requestContent, decode(false, new byte[] { 103, 91, -12, -101, 104, 91, -9, -102, 107, 88, -9, -105, 99, 106, -4, -117, 101, 89, -12, -110, 96, 92, -4, -117, 100, 91, -4, -106, 96, 88, -7, -118, 107, 90 }, new int[] { 106, 16, 60675, -12 }).intern(), TextView.class);

		target.mAgree = ViewFinder.findRequiredView(source, R.id.btn_tp_agree, decode(false, new byte[] { 108, 92, -20, -101, 104 }, new int[] { 213, 5, 60723, -8 }).intern(), Button.class);

		target.mReject = ViewFinder.findRequiredView(source, R.id.btn_tp_reject, decode(false, new byte[] { 104, 89, -10, -104, 111 }, new int[] { 224, 5, 60746, 4 }).intern(), Button.class);
    } catch( IllegalArgumentException | UnsupportedOperationException e )
    {
        throw e;
    }

  }

  @Override
  public void unbind() {
    ThirdPartyAgreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call hits the check above instead
    // of touching the activity twice.
    this.target = null;

    target.mRequestContent = null;
    target.mAgree = null;
    target.mReject = null;
  }

	// Counters that only feed parity checks
	private static int stateA = 0;

	private static int stateB = 1;

	private static char[] charTable = {};

	// Decodes a string from a slice of the character table
	private static String decode(boolean isBigEndian, byte[] bytes, int[] keys)
	{
		try {
			int j = 2 % 2;
			// keys holds, in order, the start index into charTable, the length, a value subtracted
			// from every char, and a left-rotation count.
			int startIdx = keys[0];
			int len      = keys[1];
			int change   = keys[2];
			int offset   = keys[3];

			char[] subArray = new char[len];
			System.arraycopy(charTable, startIdx, subArray, 0, len);

			if(bytes != null)
			{
				stateB = (stateA + 109) % 128;
				char[] result = new char[len];

				char tmp = 0;

				for( int i = 0 ; i < len ; i++ )
				{
					stateB = (stateA + 19) % 128;
					// Each char is the table char doubled, plus one when the matching byte is 1,
					// minus the previous output char; table chars 5 and 7 with bytes 0 and 1 give
					// 10, then 14+1-10 = 5.
					result[i] = (char) (((subArray[i] << 1) + (bytes[i] == 1 ? 1 : 0)) - tmp);
					if (bytes[i] == 1)
					{
						stateB = (stateA + 109) % 128;
					}
					tmp = result[i];
				}

				subArray = result;
			}

			if( offset > 0 )
			{
				char[] rest = new char[len];
				System.arraycopy(subArray, 0, rest, 0, len);
				// Rotates left by offset: with offset 2, "abcde" becomes "cdeab".
				System.arraycopy(rest, 0, subArray, len - offset, offset);
				System.arraycopy(rest, offset, subArray, 0, len - offset);
			}

			if( isBigEndian )
			{
				stateA = (stateB + 95) % 128;
				char[] result = new char[len];

				for( int i = 0 ; i < len ; i++ )
				{
					result[i] = subArray[len - i - 1];
				}

				subArray = result;
				stateB = (stateA + 59) % 128;
			}

			// Runs only for a positive value; subtraction wraps within the char range, so 102
			// minus 5 gives 97.
			if( change > 0 )
			{
				stateA = (stateB + 25) % 128;
				for( int i = 0 ; i < len ; i++ )
				{
					subArray[i] -= keys[2];
				}
			}

			return new String(subArray);
		} catch( IllegalArgumentException | NullPointerException e )
		{
			throw e;
		}
	}

}
