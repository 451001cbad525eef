/*
 * Reacts to a request result for LandingActivity: success and most failures go to its error
 * handling and turn the toggler off, while a device-changed failure is handled according to the
 * session mode. While isReady is false nothing is done to the activity, apart from onFailure
 * setting the load state.
 */
package tw.com.galvonex.easyhami.entry.activity;

import app.core.DeviceInfo6;
import app.core.Event;
import app.core.EventSource;
import app.core.PageLoader;
import app.core.Sessions;

class LandingActivity$3 implements EventSource.ResultListener2 {

	private static long cipherKey = -8236125506508752583L;

	LandingActivity$3(LandingActivity this$0) {
		landingActivity = this$0;
	}

	@Override
	public void onSuccess(Event event) {
		if (!landingActivity.isReady()) {
			return;
		} else {
			landingActivity.handleError(event);
			landingActivity.getToggler().setState(Boolean.valueOf(false));
			return;
		}
		
	}

	@Override
	public void onFailure(Event event) {
		boolean ready = landingActivity.isReady();
		// This is set before the ready check, so loading ends even when the result is otherwise
		// ignored.
		landingActivity.setLoadState(PageLoader.LoadState.LOADED);
		if (!ready)
			return;
		if (event.mode != Event.ApiErrorCode.DEVICE_CHANGED) {
			landingActivity.getToggler().setState(Boolean.valueOf(false));
			landingActivity.handleError(event);
			return;
		}
		// Mode 0 caches the new details before resetting the session and leaves the toggler on;
		// any other mode turns it off and shows a message.
		if (Sessions.label().mode(landingActivity) == 0) {
			DeviceInfo6.cache().config(event.details);
			landingActivity.resetSession();
			landingActivity.getToggler().setState(Boolean.valueOf(true));
		} else {
			landingActivity.getToggler().setState(Boolean.valueOf(false));
			landingActivity.showMessage(decode(new char[]{}).intern());
		}
	}

	final LandingActivity landingActivity;

	// Decodes an obfuscated string literal; the first char is the seed.
	private static String decode(char[] chars) {
		char seed = chars[0];
		char[] result = new char[chars.length - 1];
		for (int i = 1; i < chars.length; i++) {
			long value = chars[i] ^ i * seed;
			result[i - 1] = (char) (int) (value ^ cipherKey);
		}
		return new String(result);
	}
}
