/*
 * Overrides the CardWidgetProvider2 hooks for a second card widget: a drawable resource as its
 * layout, the fixed id 2, WidgetBroadcaster.primaryAction as its action, and a provider name and
 * preference key rebuilt by decodeString from an index array and the static table sortToc.
 */
package tw.com.galvonex.easyhami.widget.provider;

import app.core.CardWidgetProvider2;
import app.core.WidgetBroadcaster;

import tw.com.galvonex.easyhami.R;

/**
 * IPASS卡桌面小工具
 */
public class IPassCardWidgetProvider extends CardWidgetProvider2 {
	private static char[] sortToc = {};
	private static boolean getPredicateBuiltinsQ = true;
	private static boolean getInfixOpQ = true;
	/**
	 * Offset subtracted from each char looked up in sortToc.
	 */
	private static int getMultipleAnswersQ = 108;
    @Override
    public int getLayoutId() {
        return R.drawable.im_ipass_widget;
    }

    @Override
    public int getWidgetId() {
        return 2;
    }

    @Override
    public String getProviderName() {
        return decodeString(127, new byte[] {}, null, null).intern();
    }

    @Override
    public String getActionName() {
    	return WidgetBroadcaster.primaryAction;
    }

    @Override
    public String getPreferenceKey() {
        return decodeString(127, new byte[] {}, null, null).intern();
    }

	// Looks each index up in the table, in reverse order, and subtracts the fixed offset
	private static String decodeString(int messageIndex, byte[] bytes, char[] chars, int[] ints) {
		char[] tempChar2 = sortToc;
		int offset1 = getMultipleAnswersQ;

		// getInfixOpQ starts true and nothing here changes it, so this branch runs and the chars
		// and ints arguments are never read, which is why callers can pass null for them.
		if (getInfixOpQ) {
			int length = bytes.length;
			char[] message = new char[length];
			for (int i = 0; i < length; i++) {
				// Output position i reads bytes[length-1-i], so the result comes out reversed;
				// with messageIndex 127, a byte of 3 selects sortToc[130], and 108 is then
				// subtracted.
				message[i] = (char) (tempChar2[bytes[length - 1 - i]
				                                + messageIndex] - offset1);
			}
			return new String(message);
		}
		if (getPredicateBuiltinsQ) {
			int length = chars.length;
			char[] message = new char[length];
			for (int i = 0; i < length; i++) {
				// Unlike the byte branch, this branch and the int branch subtract messageIndex
				// from the index instead of adding it.
				message[i] = (char) (tempChar2[chars[length - 1
				                                     - i]
						- messageIndex] - offset1);
			}
			return new String(message);
		}
		int length = ints.length;
		char[] message = new char[length];
		for (int i = 0; i < length; i++) {
			message[i] = (char) (tempChar2[ints[length - 1
			                                    - i]
					- messageIndex] - offset1);
		}
		return new String(message);
	}

}
