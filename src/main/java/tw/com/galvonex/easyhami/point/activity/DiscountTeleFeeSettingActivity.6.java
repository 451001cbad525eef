package tw.com.galvonex.easyhami.point.activity;

import app.core.DialogManager;
import app.core.ToolbarActivity;

import tw.com.galvonex.easyhami.R;

/**
 * Dialogs shown here go through cipherHolder and only while isLoading() is false; this class never
 * assigns cipherHolder, so it must be set before any of these run.
 */
public class DiscountTeleFeeSettingActivity extends ToolbarActivity {

	static int keyOffset = 0;
	static int useTable = 1;
	String environment;
	private String label;
	private String config;
	String[] mode;
	private DialogManager cipherHolder;

	private void showTelefeeSuccess() {

		// Skipped entirely while loading, so a result arriving mid-load shows nothing and is not
		// queued.
		if (!isLoading()) {

			// Any open dialog is closed first so the new one replaces it rather than stacking.
			cipherHolder.dismissDialog();
			cipherHolder.showCustomDialog(221, 1,
					getString(R.string.str_dialog_cheerpoint_title_no_internet)
					, getString(R.string.str_dialog_cheerpoint_title_no_internet)
					, getString(R.string.str_point_activity_discount_telefee_success_msg));

			return;
		}

		return;
	}

	private void showDetailedError(String data[]) {

		if (!isLoading()) {

			cipherHolder.dismissDialog();
			// Only the first 11 characters of secure_keyboard_spacebar are read, so that string
			// must keep at least 11 characters or substring throws.
			cipherHolder.showFailure(decodeText(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9) - 83
					, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11)
					, 422 + getPackageName().codePointAt(15)).intern()
					, getString(R.string.str_dialog_cheerpoint_title_no_internet)
					, getString(R.string.str_point_general_errormsg_discount_telefee_error)
					, true, decodeText(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3) - 86
							, (char) (getApplicationInfo().targetSdkVersion + 49701)
							, getPackageName().length() + 548).intern() + data[0]);

			return;
		}

		return;
	}

	private void showConnectFailedDialog() {

		if (!isLoading()) {

			cipherHolder.dismissDialog();
			// The & ~3 clears the two low bits, so viewfinder_border_width values 4 to 7 give the
			// same result as 4.
			cipherHolder.showFailure(decodeText(6 + (getResources().getInteger(R.integer.viewfinder_border_width) & ~3)
							, (char) (0xb130 + getApplicationInfo().targetSdkVersion)
							, (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 553).intern()
					, getString(R.string.str_dialog_connect_failed_title)
					, getString(R.string.str_dialog_connect_failed_content)
					, true, "");

			return;
		}
		return;

	}

	private void showErrorCode(int code) {

		if (!isLoading()) {

			cipherHolder.dismissDialog();

			int colonPos = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(6)
					- 83;

			char passKey = (char) (getApplicationInfo().targetSdkVersion - 26);
			int passKeyLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();

			String passKeyVal = decodeText(colonPos
					, passKey
					, 515 + passKeyLength).intern();


			String titleVal = getString(R.string.str_dialog_cheerpoint_title_no_internet);
			String contentVal = getString(R.string.str_point_general_errormsg_discount_telefee_error);

			StringBuilder sb = new StringBuilder();

			String contentCEKeyword = decodeText(getApplicationInfo().targetSdkVersion - 16
					, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4)
					, 536 + getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length()).intern();
			// The code is appended after contentCEKeyword in decimal, so -1 appears as "-1".
			cipherHolder.showFailure(passKeyVal, titleVal, contentVal, true, sb.append(contentCEKeyword).append(code).toString());
		}

		return;

	}

}
