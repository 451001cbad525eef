package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import butterknife.BindView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core.BaseActivity2;
import app.core.CardManager;
import app.core.CrashLogger;
import app.core.DeviceInfo6;
import app.core.DialogManager;
import app.core.ErrorInfo;
import app.core.ImageTile;
import app.core.LoadingHelper;
import app.core.ScreenHelper;
import app.core.Subscribe;
import app.core.ToastMessage;

import org.greenrobot.eventbus.ThreadMode;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

public class FPIDCardDetailActivity extends BaseActivity2 {
	// Control-flow state counters.
	private static int stateCounter = 0;
	private static int stepCounter = 1;
	private static long decryptKey = 4317677281950822234L;
	@BindView
	ImageView avatarImageView;
	@BindView
	ImageView logoImageView;
	private CardManager cardManager;
	private ScreenHelper screenHelper;
	private String cardId;
	private int cardType;
	private int cardIndex;
	private CardDetailEpoxyController epoxyController;
	private LoadingHelper loadingHelper;
	private DialogManager alertDialogHelper;

	@Subscribe(config = ThreadMode.MAIN)
	public void onEvent(ImageTile event) {
		// Every event is logged and the view refreshed before dispatch, whatever its count or
		// position. The count selects the outcome: 0 is success, 7 carries an error, 8 has no
		// error detail, and any other count is passed into the dialog as text.
		CrashLogger.logCrashWithIds(decryptString(getPackageName().length() + 12, (char) (getPackageName().codePointAt(14) - 121), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 333).intern() + event.getCount());
		refreshView();
		// Inside each count, position picks the target: 1 is the avatar, 2 is the logo, and
		// anything else is the card itself.
		switch (event.getCount()) {
			case 0:
				if (event.getPosition() == 1) {
					// Avatar: show it and keep it Base64-encoded
					Bitmap b = event.getBitmap();
					this.avatarImageView.setImageBitmap(b);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// Quality 100 has no effect for PNG, which is lossless. The whole bitmap is
					// held in memory twice here, once as bytes and once as Base64 text.
					b.compress(Bitmap.CompressFormat.PNG, 100, baos);
					String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
					// Base64.DEFAULT inserts line breaks, so whoever reads the avatar data must
					// accept wrapped Base64.
					DeviceInfo6.getInstance().setAvatarData(new StringBuffer(base64));
				} else if (event.getPosition() == 2) {
					// Logo: show it and cache it in app storage once
					Bitmap b = event.getBitmap();
					this.logoImageView.setImageBitmap(b);
					String PicPath = event.getName() + decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 7, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(4) - 95), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 322).intern();
					// If a file with this name is already in app storage, this break leaves the
					// switch. The existing file is never overwritten, so a changed logo under the
					// same name stays stale.
					if (getApplicationContext().getFileStreamPath(PicPath).exists()) {
						break;
					}
					FileOutputStream fos = null;
					try {
						fos = openFileOutput(PicPath, Context.MODE_PRIVATE);
						b.compress(Bitmap.CompressFormat.PNG, 100, fos);
						// This close runs before the success log. The finally block closes the
						// stream again, and a second close of a FileOutputStream has no further
						// effect.
						fos.close();
						CrashLogger.logCrashWithIds(decryptString(getApplicationInfo().targetSdkVersion - 9, (char) (getApplicationInfo().targetSdkVersion + 0x5a64), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 364).intern());
					} catch (Exception e) {
						// A failed write is only logged; the logo already shown on screen stays. A
						// partly written file may remain and would then be skipped by the
						// existence check on later events.
						CrashLogger.logCrashWithIds(decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 21, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() + 400).intern() + e.toString());
					} finally {
						if (fos != null) {
							try {
								fos.close();
							} catch (IOException e) {
								CrashLogger.logCrashWithIds(decryptString(getPackageName().codePointAt(9) - 90, (char) (getPackageName().length() - 19), getPackageName().codePointAt(15) + 281).intern() + e.toString());
							}
						}
					}
				} else {
					String filePath = event.getPath();
					// The card path is stored before the detail view is built from it.
					DeviceInfo6.getInstance().setCardPath(new StringBuffer(filePath));
					showCardDetail(filePath, false);
				}
				break;
			case 7: {
				ErrorInfo error = event.getError();
				// The error is read for every position but dereferenced only in branches 1 and 3.
				// A null error would throw there.
				if (event.getPosition() == 1) {
					DialogManager helper = alertDialogHelper;
					String dialogTag = decryptString(getPackageName().codePointAt(6) - 35, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11), getApplicationInfo().targetSdkVersion + 410).intern();
					String title = getString(R.string.str_dialog_error_title_default);
					String message = getString(R.string.str_dialog_ec_559_fpic);
					String detail = decryptString(getApplicationInfo().targetSdkVersion - 19, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), getApplicationInfo().targetSdkVersion + 445).intern() + error.message;
					helper.showFailure(dialogTag, title, message, true, detail);
				} else if (event.getPosition() == 2) {
					// When the logo fails to load, the built-in placeholder is shown, so the logo
					// slot is never left empty. The 8 and default branches do the same.
					this.logoImageView.setImageResource(R.drawable.im_logo_fp);
					new ToastMessage(decryptString(getPackageName().length() - 7, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 11), getApplicationInfo().targetSdkVersion + 452).intern() + error.message).show();
				} else {
					DialogManager helper = alertDialogHelper;
					String dialogTag = decryptString(getApplicationInfo().targetSdkVersion - 14, (char) (getApplicationInfo().targetSdkVersion - 26), getPackageName().codePointAt(16) + 362).intern();
					String title = getString(R.string.str_dialog_error_title_default);
					String message = getString(R.string.str_dialog_ec_559_finfo);
					String detail = decryptString(getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length() - 4, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), getPackageName().length() + 452).intern() + error.message;
					helper.showFailure(dialogTag, title, message, true, detail);
				}
				break;
			}
			case 8:
				if (event.getPosition() == 1) {
					// The empty second argument means no error code is attached. The default
					// branch passes the count instead.
					showDetailDialog(decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 7, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 432).intern(), "");
				} else if (event.getPosition() == 2) {
					this.logoImageView.setImageResource(R.drawable.im_logo_fp);
					new ToastMessage(decryptString((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 8, (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(7) - 95), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(5) + 352).intern()).show();
				} else {
					showDetailDialog(decryptString(getPackageName().length() - 7, (char) (getPackageName().length() - 19), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 455).intern(), "");
				}
				break;
			default:
				if (event.getPosition() == 1) {
					showDetailDialog(decryptString(getApplicationInfo().targetSdkVersion - 15, (char) (getPackageName().length() - 19), getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(3) + 341).intern(), String.valueOf(event.getCount()));
				} else if (event.getPosition() == 2) {
					this.logoImageView.setImageResource(R.drawable.im_logo_fp);
					new ToastMessage(decryptString(getApplicationInfo().targetSdkVersion - 14, (char) (getApplicationInfo().targetSdkVersion - 26), getApplicationInfo().targetSdkVersion + 464).intern()).show();
				} else {
					showDetailDialog(decryptString(getApplicationInfo().targetSdkVersion - 14, (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) - 4), (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 455).intern(), String.valueOf(event.getCount()));
				}
				break;
		}
	}
}
