package tw.com.galvonex.easyhami.point.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import app.core.ItemRecord2;
import app.core.DialogManager;
import app.core.SessionManager;
import app.core.Subscribe;
import app.core.ToolbarActivity;
import app.core.WebClientManager;

import tw.com.galvonex.easyhami.R;

/**
 * Screen that reacts to a bus event by starting a service with two extras, and shows input-check
 * dialogs.
 */
public class DiscountTeleFeeSettingActivity extends ToolbarActivity {
	// Counters that drive the branch selection below
	static int keyOffset = 0;
	/**
	 * Both counters are static, so all instances share them. After the first update each stays in
	 * 0..127 because of % 128.
	 */
	static int useTable = 1;
	private static long decodeSeed = 6432446016436649014L;
	private String extraValue;
	String[] defaultOptionCode;
	private String selectedOption;
	private DialogManager dialogHelper;

	private void showInputError() {
		int step = keyOffset + 53;
		useTable = step % 128;

		// The open dialog is dismissed first so the new one does not stack on top of it.
		DialogManager dialogManager1 = dialogHelper;
		dialogManager1.dismissDialog();

		DialogManager dialogManager2 = dialogHelper;

		useTable = (keyOffset + 69) % 128;
		String title = getString(R.string.str_dialog_cheerpoint_title_no_internet);
		String content = getString(R.string.str_dialog_cheerpoint_title_no_internet);

		step = keyOffset + 69;
		useTable = step % 128;
		// Branches on the parity of the sum. For example, keyOffset 0 gives 69, which is odd, so
		// the else path runs.
		if (step % 2 == 0) {
			dialogManager2.showCustomDialog(222, 0, title, content, getString(R.string.str_point_activity_check_inputdata));
			// Throws a NullPointerException on this path
			((DiscountTeleFeeSettingActivity) null).superHashCode();
		}
		else {
			String error = getString(R.string.str_point_activity_check_inputdata);
			dialogManager2.showCustomDialog(222, 0, title, content, error);
		}

		keyOffset = (useTable + 53) % 128;
	}

	private void showCheckInputDialog() {
		try {
			int step = keyOffset + 29;
			useTable = step % 128;

			DialogManager dialogManager1 = dialogHelper;
			dialogManager1.dismissDialog();

			DialogManager dialogManager2 = dialogHelper;

			step = useTable + 15;
			keyOffset = step % 128;

			// Set to 1 when the sum is odd. For example, useTable 29 plus 15 gives 44, so the flag
			// is 0.
			int cancelable;
			if (step % 2 != 0) {
				cancelable = 1;
			}
			else {
				cancelable = 0;
			}

			String title = getString(R.string.str_dialog_cheerpoint_title_no_internet);
			String content = getString(R.string.str_dialog_cheerpoint_title_no_internet);

			dialogManager2.showCustomDialog(222, cancelable, title, content, getString(R.string.str_point_activity_check_inputdata));

			step = keyOffset + 109;
			useTable = step % 128;
			if (step % 2 == 0) {
				// Throws an ArithmeticException on this path
				int quotient = 95 / 0;
			}
		} catch (Throwable thrown) {
			// Every Throwable, checked or not, goes through rethrow so it can leave a method that
			// declares none.
			throw rethrow(thrown);
		}
	}

	@Subscribe
	public void onEvent(ItemRecord2 event) {
		try {
			int step = useTable + 37;
			keyOffset = step % 128;

			// Only limit 202 with step 1 starts the service. Any other event just updates the
			// counters.
			switch (event.getLimit()) {
				case 202:
					if (event.getStep() == 1) {
						Intent intent = new Intent(getApplicationContext(), Class.forName("o.azr"));
						int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);

						step = useTable + 71;
						keyOffset = step % 128;

						// Arguments for decoding the key of the index extra
						int indexKeyLength = (borderWidth & ~3) + 13;
						char indexKeyChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 0xc6f5);
						int indexKeySeed = getResources().getInteger(R.integer.viewfinder_border_width);

						step = useTable + 67;
						keyOffset = step % 128;

						String indexKey;
						if (step % 2 != 0) {
							indexKey = decodeText(indexKeyLength, indexKeyChar, (indexKeySeed | 0x53) * 26009).intern();
						}
						else {
							indexKey = decodeText(indexKeyLength, indexKeyChar, (indexKeySeed & ~3) + 163 - 1).intern();
						}
						WebClientManager.getInstance();
						intent.putExtra(indexKey, SessionManager.getIndexA());
						Resources resources = getResources();

						// Arguments for decoding the key of the value extra
						int prefixLength = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
						int valueKeyLength = prefixLength - 5;
						String spacebarText = getResources().getString(R.string.secure_keyboard_spacebar);

						step = keyOffset + 7;
						useTable = step % 128;

						char valueKeyChar;
						int valueKeyBase;
						String spacebarPrefix;
						if (step % 2 == 0) {
							valueKeyChar = (char) (18068 << spacebarText.substring(0, 11).codePointAt(0));
							valueKeyBase = 116;
							// This path needs the string to have at least 90 characters.
							spacebarPrefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 90);
						}
						else {
							valueKeyChar = (char) (spacebarText.substring(0, 11).codePointAt(0) + 0x4694);
							valueKeyBase = 88;
							spacebarPrefix = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
						}

						step = useTable + 93;
						keyOffset = step % 128;

						int packageCodePoint;
						int actionOffset;
						if (step % 2 != 0) {
							intent.putExtra(
									decodeText(valueKeyLength, valueKeyChar, valueKeyBase % spacebarPrefix.codePointAt(10)).intern(),
									extraValue);
							// The package name needs at least 12 characters for codePointAt(11).
							packageCodePoint = getPackageName().codePointAt(11);
							actionOffset = 95;
						}
						else {
							intent.putExtra(
									decodeText(valueKeyLength, valueKeyChar, valueKeyBase + spacebarPrefix.codePointAt(10)).intern(),
									extraValue);
							packageCodePoint = getPackageName().codePointAt(11);
							actionOffset = -74;
						}

						step = useTable + 65;
						keyOffset = step % 128;

						// Arguments for decoding the intent action
						int actionLength = packageCodePoint + actionOffset;
						int packageLength = getPackageName().length();
						char actionChar = (char) (packageLength + 0x1e5b);
						int actionSeed = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 186 - 1;

						step = keyOffset + 83;
						useTable = step % 128;

						intent.setAction(decodeText(actionLength, actionChar, actionSeed).intern());

						// From API 26, services started while the app may be in the background
						// must use startForegroundService. The service then has to call
						// startForeground quickly, or the system stops it.
						if (Build.VERSION.SDK_INT >= 26) {
							getApplicationContext().startForegroundService(intent);
						}
						else {
							getApplicationContext().startService(intent);
							step = useTable + 41;
							keyOffset = step % 128;
						}
						// The screen closes only after the service has been requested.
						closeScreen();
					}
					break;
				default: break;
			}

			step = keyOffset + 15;
			useTable = step % 128;
			if (step % 2 == 0) {
				// Throws an ArithmeticException on this path
				int quotient = 98 / 0;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void onDestroy() {
		useTable = keyOffset;
		keyOffset = (useTable + 81) % 128;

		// Resources and the dialog are released before super.onDestroy, while the activity is
		// still valid.
		releaseResources();
		dialogHelper.dismissDialog();
		unregisterListeners();

		keyOffset = (useTable + 89) % 128;

		super.onDestroy();

		keyOffset = (useTable + 63) % 128;
	}
}
